/*
 * Shows two tabs of answer lists in a ViewPager, keyed either by a user id or by a doc id taken
 * from the launching intent. createIntent stores both ids as extras, and initView reads them back.
 * A null or empty doc id picks the user-keyed title and tabs; any other value picks the doc-keyed
 * ones. initView then builds one AnswerFragment per tab and joins the adapter, pager and tab
 * strip.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.ui.fragment.dr.AnswerFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends XActivity {
    private static final String TAG = "MyAnswerActivity";
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.stab_my_answer)
    SlidingTabLayout answer;
    @BindView(R.id.vp_answer)
    ViewPager viewPager;
    private String[] tabs;
    /**
     * Holds the tab fragments, index-aligned with tabs, so tabs[i] titles pagers.get(i); initView
     * clears it first so a repeated call does not double the pages.
     */
    private List<Fragment> pagers = new ArrayList<>();

    @Override
    protected void initView() {
        Intent intent = getIntent();
        final String userId = intent.getStringExtra("USERID");
        final String docId = intent.getStringExtra("DOCID");
        Log.e(TAG, "initView: " + userId );
        Log.e(TAG, "initView: " + docId );
        pagers.clear();
        // Only one of the two ids reaches the fragments, and the other is passed as ""; the two
        // fragments in each branch differ only in the third argument, "0" for the first tab and
        // "1" for the second.
        if (docId == null || docId.equals("")) {
            title.setText("我的问诊");
            tabs = new String[]{"进行中", "已解决"};
            pagers.add(AnswerFragment.newInstance(userId, "", "0"));
            pagers.add(AnswerFragment.newInstance(userId, "", "1"));
        } else {
            title.setText("我的回复");
            tabs = new String[]{"待解决", "已解决"};
            pagers.add(AnswerFragment.newInstance("", docId, "0"));
            pagers.add(AnswerFragment.newInstance("", docId, "1"));
        }

        // The adapter must be on the pager before answer.setViewPager, because the tab strip
        // builds its tabs from the pager's adapter.
        MyTabPagerAdapter adapter = new MyTabPagerAdapter(getSupportFragmentManager(), tabs, pagers);
        viewPager.setAdapter(adapter);
        answer.setViewPager(viewPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_answer;
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    /**
     * The extra keys must match the ones read in initView; passing null or "" as docId gives the
     * user-keyed tabs.
     */
    public static Intent createIntent(Context context, String userId, String docId) {
        Intent intent = new Intent(context, MyAnswerActivity.class);
        intent.putExtra("USERID", userId);
        intent.putExtra("DOCID", docId);
        return intent;
    }
}
