/*
 * Placeholder fragment that displays the text passed to newInstance. The text travels in the
 * fragment's arguments under "MSG" and is set into the message view once the view exists. It needs
 * no presenter.
 */
package com.obnotor.masterblack.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;

/**
 * A placeholder page showing only the message it was made with.
 */
public class EmptyFragment extends XFragment {

    /**
     * Keeping the message in the arguments Bundle lets it survive the system recreating the
     * fragment, which constructor parameters would not.
     */
    public static EmptyFragment newInstance(String msg) {
        Bundle b = new Bundle();
        b.putString("MSG", msg);
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment must be made through newInstance: otherwise getArguments() returns null and
        // the next line throws.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_empty_fragment_msg)).setText(getArguments().getString("MSG"));
    }
}
