/*
 * Renders a shopping cart as a list of shop groups, and each row holds its own nested RecyclerView
 * of products driven by MyChildAdapter. setGroupData copies the group data in. Checkbox and
 * quantity events from a child list are forwarded, together with the group position, to the
 * CheckInterface and ModifyCountInterface set by the owner. A group's own checkbox updates its
 * GroupInfo in place before it notifies the check interface. Both interfaces should be set before
 * rows are bound, because the child callbacks call them without a null check.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.GroupInfo;
import com.obnotor.masterblack.model.ProductInfo;
import com.obnotor.masterblack.ui.view.CheckInterface;
import com.obnotor.masterblack.ui.view.ModifyCountInterface;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyGroupViewHolder> {

    private static final String TAG = "";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 组元素绑定的数据
     */
    private List<GroupInfo> groupBeans = new ArrayList<>();
    /**
     * 商品选中状态改变时的接口
     */
    private CheckInterface checkInterface;
    /**
     * 商品选中数量改变时的接口
     */
    private ModifyCountInterface modifyCountInterface;

    public CartAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_group_item, parent, false);
        return new MyGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGroupViewHolder holder, int position) {
        GroupInfo groupInfo = groupBeans.get(position);

        holder.gName.setText(groupInfo.getShopName());

        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous group's products or listener.
        holder.goods.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        MyChildAdapter childAdapter = new MyChildAdapter(groupInfo.getCartlist());
        holder.goods.setAdapter(childAdapter);
        childAdapter.setListener(new MyChildAdapter.IChildClickListener() {
            @Override
            public void childListener(int childPosition, boolean isCheck) {
                // position is captured from this bind; for example, tapping the second product of
                // the first group reports checkChild(0, 1, isCheck).
                checkInterface.checkChild(position, childPosition, isCheck);
            }

            @Override
            public void doChildIncrease(int childPosition, boolean isDelete) {
                modifyCountInterface.doIncrease(position, childPosition, isDelete);
            }

            @Override
            public void doChildDecrease(int childPosition, boolean isDelete) {
                modifyCountInterface.doDecrease(position, childPosition, isDelete);
            }

            @Override
            public void doClear() {
                // Removes this group from the adapter's list and redraws all rows; neither
                // interface is told about the removal.
                groupBeans.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.state.setOnClickListener(v -> {
            // The group flag is written before the interface call, so the listener already sees
            // the new state in the model.
            groupInfo.setChoosed(((CheckBox) v).isChecked());
            if (checkInterface != null) {
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });
        //设置购物车商品分组是否被选中
        holder.state.setChecked(groupInfo.isChoosed());
    }

    @Override
    public int getItemCount() {
        return groupBeans != null ? groupBeans.size() : 0;
    }

    /**
     * Casts the product entry to ProductInfo; an out-of-range group or child position throws
     * IndexOutOfBoundsException.
     */
    public ProductInfo getChild(int groupPosition, int childPosition) {
        return (ProductInfo) groupBeans.get(groupPosition).getCartlist().get(childPosition);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to groupData go unseen
     * until it is called again.
     */
    public void setGroupData(List<GroupInfo> groupData) {
        this.groupBeans.clear();
        this.groupBeans.addAll(groupData);
        notifyDataSetChanged();
    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }


    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public class MyGroupViewHolder extends RecyclerView.ViewHolder {

        TextView gName;
        RecyclerView goods;
        CheckBox state;

        public MyGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            gName = itemView.findViewById(R.id.cart_group_name_item);
            goods = itemView.findViewById(R.id.rv_cart_child_item);
            state = itemView.findViewById(R.id.iv_cart_normal);

        }
    }
}
