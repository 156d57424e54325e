/*
 * Search screen with two tabs under a sliding tab bar; each tab page is an AllDrSearchFragment
 * built with a different type argument. The button beside the text field changes its label with
 * the field's content. While the field is empty, a tap closes the screen. When it holds text, a
 * tap posts a DrSearchBean with that text on the default EventBus for any registered subscriber.
 * This screen has no presenter.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.DrSearchBean;
import com.obnotor.masterblack.ui.fragment.dr.AllDrSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorSearchActivity extends XActivity {
    private static final String TAG = "DoctorSearchActivity";
    @BindView(R.id.dr_search)
    SlidingTabLayout search;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.et_search)
    EditText searchContent;

    @BindView(R.id.tv_search_cancel)
    TextView cancel;

    private List<Fragment> pagers = new ArrayList<>();
    /**
     * Tab titles, in the same order as the fragments added to pagers.
     */
    private String[] tabs = {"全部", "医生"};
    /*0 全部 1 医生*/

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen makes no requests itself.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_doctor_search;
    }

    @Override
    protected void initView() {
        // The arguments follow the mapping in the comment above the field: "0" for the first tab,
        // "1" for the second.
        pagers.add(AllDrSearchFragment.newInstance("0"));
        pagers.add(AllDrSearchFragment.newInstance("1"));

        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), tabs, pagers));
        search.setViewPager(viewPager);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The watcher keeps the button label in step with the field, and the click handler below
        // depends on that label.
        searchContent.addTextChangedListener(new MyTextWatcher());

        cancel.setOnClickListener(v -> {
            // The choice rests on the label text set by MyTextWatcher, not on reading the field
            // again.
            if (cancel.getText().toString().equals("取消")) {//取消
                finish();
            } else {//搜索
                // This branch is reached only when the label was switched, that is, when the field
                // held text at the last change.
                EventBus.getDefault().post(new DrSearchBean(searchContent.getText().toString()));
            }
        });
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e(TAG, "onTextChanged: " + count);
            Log.e(TAG, "onTextChanged: " + s.toString().length());
            // Uses the whole text's length rather than count. Typing "a" gives length 1 and the
            // search label; deleting it gives 0 and the cancel label.
            if (s.toString().length() != 0)
                cancel.setText("搜索");
            else
                cancel.setText("取消");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
