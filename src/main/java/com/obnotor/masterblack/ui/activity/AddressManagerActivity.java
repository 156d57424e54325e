/*
 * Shows the user's addresses in a pull-to-refresh list that loads pages through the presenter. A
 * page counter field is reset to 1 by refresh and stepped up by load-more. Each answer either
 * replaces or extends the shared address list, which the inner adapter reads directly for its
 * rows. Tapping a row posts that address on EventBus and closes the screen, its edit button opens
 * AddAddressActivity, and its delete button sends the request and removes the row locally.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.ui.presenter.AddressPresenter;
import com.obnotor.masterblack.ui.view.IAddressView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: lists, edits and deletes the user's addresses. Tapping one posts it on EventBus (for
 * OrderPayActivity) and closes the screen.
 */
public class AddressManagerActivity extends XActivity<AddressPresenter> implements IAddressView {

    private SmartRefreshLayout refresh;
    private TextView empty;
    private AddressAdapter adapter;
    /**
     * Backs the adapter directly: every change here must be followed by a notify call, or the
     * RecyclerView reads stale positions.
     */
    private List<AddressModel.DataBean> addresses = new ArrayList<>();
    /**
     * The page the next request asks for; 1 is the first page.
     */
    private int page = 1;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddressManagerActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("收货地址");
        empty = findViewById(R.id.tv_address_empty);
        refresh = findViewById(R.id.srl_address);
        RecyclerView list = findViewById(R.id.rv_address);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        // No load is started here; the first request comes from initResume.
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_address_add).setOnClickListener(v ->
                Navigation.getInstance().startAddAddressActivity(this, null));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down starts over from the first page and replaces what is shown.
                page = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so the call asks for the next page and its
                // answer is appended.
                page++;
                loadData(true);
            }
        });
    }

    /** Reloads the first page on every return, e.g. after adding or editing an address. */
    @Override
    public void initResume() {
        super.initResume();
        page = 1;
        loadData(false);
    }

    private void loadData(boolean isload) {
        // The flag is passed to the presenter: true for a load-more request, false for a
        // first-page request.
        mvpPresenter.getAddressInfo(SpUtils.getString(this, "user_id", ""), page, isload);
    }

    @Override
    public void onAddressSuccess(AddressModel model, boolean isDelect) {
        if (!isDelect) {
            // With isDelect false the old rows are dropped first; with true they stay, so 10 shown
            // plus a page of 10 gives 20.
            addresses.clear();
        }
        addresses.addAll(model.getData());
        adapter.notifyDataSetChanged();
        empty.setVisibility(View.GONE);
        // Both finish calls run whichever gesture started the load, so no spinner stays up.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /** Also the answer to an empty page: the list has no (more) addresses. */
    @Override
    public void onAddressFailed(boolean isDelect) {
        if (isDelect) {
            // With isDelect true the rows stay, and the footer shows there is nothing more to
            // load.
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            // With isDelect false the list is emptied and the empty hint is shown.
            addresses.clear();
            adapter.notifyDataSetChanged();
            empty.setVisibility(View.VISIBLE);
            refresh.finishRefresh();
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

        @NonNull
        @Override
        public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.address_manager_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
            AddressModel.DataBean item = addresses.get(position);
            holder.name.setText(item.getReceiver());
            holder.mobile.setText(item.getMobile());
            holder.address.setText(item.getAddress());
            holder.itemView.setOnClickListener(v -> {
                // The DataBean itself is the event; the screen closes right after posting it.
                EventBus.getDefault().post(item);
                finish();
            });
            // AddAddressActivity fills its form from this item and saves with its id.
            holder.edit.setOnClickListener(v ->
                    Navigation.getInstance().startAddAddressActivity(AddressManagerActivity.this, item));
            // The delete request reports nothing back, so the row goes at once.
            holder.delete.setOnClickListener(v -> {
                mvpPresenter.deleteAddress(item.getId());
                addresses.remove(item);
                notifyDataSetChanged();
                // Removing the last row brings back the empty hint.
                empty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        class AddressViewHolder extends RecyclerView.ViewHolder {
            TextView name, mobile, address, edit, delete;

            AddressViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_address_name);
                mobile = itemView.findViewById(R.id.tv_address_mobile);
                address = itemView.findViewById(R.id.tv_address_detail);
                edit = itemView.findViewById(R.id.tv_address_edit);
                delete = itemView.findViewById(R.id.tv_address_delete);
            }
        }
    }
}
