/*
 * Runs a search screen with two SearchFragment pages under a sliding tab strip, plus a text box
 * whose side button toggles between cancel and search. Typing changes the button label. Tapping
 * the button either finishes the activity or posts a HomeSearchBean with the query on the default
 * EventBus, and emptying the box posts an empty query. A SearchFragment can push a value back
 * through SendMessageValue, which rewrites the box and so re-runs the text watcher.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.HomeSearchBean;
import com.obnotor.masterblack.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends XActivity implements SearchFragment.ICallBackValue {
    private static final String TAG = "SearchActivity";
    @BindView(R.id.tv_search_cancel)
    TextView edit;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.stb_search)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.fl_search_content)
    ViewPager viewPager;
    /**
     * Tab titles are matched by position with pages: index 0 goes to the fragment created with
     * "0", index 1 to the one created with "1".
     */
    private String tags[]={"全部","店铺"};
    private List<Fragment> pages;
    @Override
    protected void initView() {
        pages=new ArrayList<>();
        pages.add(SearchFragment.newInstance("0"));
        pages.add(SearchFragment.newInstance("1"));
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(),tags,pages));
        // The tab strip is given the pager only after the pager has its adapter, so the tabs can
        // be built from its pages and titles.
        slidingTabLayout.setViewPager(viewPager);
        searchEt.addTextChangedListener(new MyTextChangedListner());

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    public static Intent createIntent(Context context){
        Intent intent=new Intent(context, SearchActivity.class);
        return intent;
    }

    @OnClick(R.id.tv_search_cancel)
    void searchClick(){
        // The label set by the text watcher decides the action: the cancel label finishes, any
        // other label posts the current query, e.g. typed text "abc" posts a HomeSearchBean built
        // from "abc".
        if (edit.getText().toString().equals("取消")){
            finish();
        }else {
            HomeSearchBean bus=new HomeSearchBean(searchEt.getText().toString());
            EventBus.getDefault().post(bus);
        }
    }

    private class MyTextChangedListner implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text switches the label to search. Becoming empty, e.g. deleting the
            // last character, switches it back to cancel and immediately posts an empty
            // HomeSearchBean.
            if (s.length()!=0){
                edit.setText("搜索");
            }else {
                edit.setText("取消");
                HomeSearchBean bus=new HomeSearchBean("");
                EventBus.getDefault().post(bus);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void SendMessageValue(String strValue) {
        // setText triggers the text watcher, so a non-empty value switches the button to search;
        // the query itself is posted only when the button is tapped.
        searchEt.setText(strValue);
    }
}
