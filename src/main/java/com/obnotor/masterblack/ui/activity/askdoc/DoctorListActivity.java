/*
 * Lists the doctors of one office. The office value from the intent is shown as the title and
 * sent, with a fixed page and empty filters, as a query map to the presenter. The presenter's
 * success callback fills the RecyclerView. The back icon closes the screen.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyGridAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.ui.presenter.DorListPresenter;
import com.obnotor.masterblack.ui.view.IDorListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorListActivity extends XActivity<DorListPresenter> implements IDorListView {

    @BindView(R.id.tv_ask_dr_title)
    TextView title;

    @BindView(R.id.et_ask_dr_search)
    TextView drSearch;

    @BindView(R.id.rv_dr_list)
    RecyclerView drList;

    @BindView(R.id.tv_recommend_content)
    TextView recommend;

    /**
     * Query parameters for the doctor-list request; its keys are the ones put in initView.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void initView() {
        String offID = getIntent().getStringExtra("OFF_ID");
        // The same extra value serves as the visible title and as the offices filter below.
        title.setText(offID);

        // Always asks for the first page. The address, professional and name filters are sent as
        // empty strings.
        map.put("page", "1");
        map.put("offices", offID);
        map.put("address", "");
        map.put("professional", "");
        map.put("name", "");
        // The result comes back through onDorListSuccess or onDorListFailed.
        mvpPresenter.getDorList(map);
    }

    @Override
    protected DorListPresenter createPresenter() {
        return new DorListPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_doctor_list;
    }

    @OnClick({R.id.iv_dr_list_back})
    void drListClick(View view) {
        // Only the back icon is bound, but the switch by ID leaves room for more bound views.
        switch (view.getId()) {
            case R.id.iv_dr_list_back:
                finish();
                break;
        }
    }

    /**
     * Uses the same extra key that initView reads.
     */
    public static Intent createIntent(Context context, String officeId) {
        Intent intent = new Intent(context, DoctorListActivity.class);
        intent.putExtra("OFF_ID", officeId);
        return intent;
    }

    @Override
    public void onDorListSuccess(List<DorListModel.DataBean> data) {
        // A new layout manager and adapter are built for each successful result. The data is
        // handed to the adapter after it is attached.
        drList.setLayoutManager(new LinearLayoutManager(this));
        MyGridAdapter adapter = new MyGridAdapter(this,2);
        drList.setAdapter(adapter);
        adapter.setDorListData(data);
    }

    @Override
    public void onDorListFailed() {

    }

}
