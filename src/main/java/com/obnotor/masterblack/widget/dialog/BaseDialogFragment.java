/*
 * A base class for dialog fragments. newInstance builds a subclass through its no-argument
 * constructor and attaches the argument Bundle. onCreate copies those arguments into bundle, and
 * onCreateView then calls the subclass hooks in a fixed order. The order is getLayoutID,
 * createPresenter, initView, setSubView, initEvent, so views found in initView already exist when
 * initEvent wires listeners. A platform cancel is forwarded to the no-argument onCancel hook, and
 * onDestroyView detaches whatever presenter createPresenter returned.
 */
package com.obnotor.masterblack.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.masterblack.base.BasePresenter;

/**
 * The base of the app's dialogs: made by newInstance with its arguments, it inflates its layout
 * and runs initView, setSubView and initEvent; a cancel runs onCancel.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the runtime subclass's simple name, e.g. "CheckDialog", not "BaseDialogFragment".
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity activity;
    protected Bundle bundle;
    protected BasePresenter presenter;

    /**
     * The class needs a public no-argument constructor. Reflection failures are rethrown unchecked
     * as IllegalArgumentException, so callers see no checked exception.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> cls, Bundle args) {
        try {
            T fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected abstract int getLayoutID();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View view);

    protected abstract void setSubView();

    protected abstract void initEvent();

    protected abstract void onCancel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored at attach so subclasses have a Context for toasts and screen sizes in every later
        // hook.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before onCreateView runs, so initView in every subclass can read its arguments from
        // bundle.
        bundle = getArguments();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Created before initView, so a subclass can keep a typed reference from createPresenter
        // and use it in initView.
        presenter = createPresenter();
        initView(view);
        setSubView();
        initEvent();
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Subclasses see only the no-argument hook; dismiss() calls do not reach it, only cancels
        // such as back or outside taps.
        onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Most subclasses return null from createPresenter, so there may be nothing to detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
