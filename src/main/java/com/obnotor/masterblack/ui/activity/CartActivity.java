/*
 * Loads the user's cart through the presenter as shop groups and hands the list to CartAdapter,
 * which calls back here for check boxes and count buttons. The groups list is shared state: check
 * and count callbacks change flags and counts on its products in place, and each change ends in
 * showTotal, which sums the checked products again. Checked products are gathered into fresh
 * groups, both for settling and for deleting. Deletion goes straight to the API and, on status
 * "0", removes the checked products and any shop left empty.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.CartAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.GroupInfo;
import com.obnotor.masterblack.model.ProductInfo;
import com.obnotor.masterblack.ui.presenter.CartPresenter;
import com.obnotor.masterblack.ui.view.CheckInterface;
import com.obnotor.masterblack.ui.view.ICartView;
import com.obnotor.masterblack.ui.view.ModifyCountInterface;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the cart grouped by shop. Checked products and their total go to OrderPayActivity.
 */
public class CartActivity extends XActivity<CartPresenter> implements ICartView, CheckInterface, ModifyCountInterface {

    private CartAdapter cartAdapter;
    private TextView total;
    private TextView empty;
    /**
     * Replaced as a whole by onCartSuccess and deleteChecked, and handed to the adapter each time.
     */
    private List<GroupInfo> groups = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, CartActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cart;
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("购物车");
        total = findViewById(R.id.tv_cart_total);
        empty = findViewById(R.id.tv_cart_empty);
        RecyclerView list = findViewById(R.id.rv_cart);
        list.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new CartAdapter(this);
        cartAdapter.setCheckInterface(this);
        cartAdapter.setModifyCountInterface(this);
        list.setAdapter(cartAdapter);
        // Shows 合计：¥ 0.00 before the cart arrives.
        showTotal();
        mvpPresenter.getCart(SpUtils.getString(this, "user_id", ""), 1, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_cart_delete).setOnClickListener(v -> deleteChecked());
        findViewById(R.id.tv_cart_settle).setOnClickListener(v -> settle());
    }

    @Override
    public void onCartSuccess(List<GroupInfo> data, boolean isControl) {
        // Copied so that dropping empty shops does not change the list the presenter passed in.
        groups = new ArrayList<>(data);
        dropEmptyGroups();
        cartAdapter.setGroupData(groups);
        empty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        showTotal();
    }

    @Override
    public void onCartFailed(String message, boolean isControl) {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Empty shops go first, so groupPosition points at the same shop the adapter showed.
        dropEmptyGroups();
        // The shop's box sets every product in it to the same state.
        for (ProductInfo product : groups.get(groupPosition).getCartlist()) {
            product.setChoosed(isChecked);
        }
        cartAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        dropEmptyGroups();
        GroupInfo group = groups.get(groupPosition);
        // Only the shop's flag is derived here, from the products' flags as they are now: true
        // only when every product is checked, so two products with one checked gives false.
        boolean all = true;
        for (ProductInfo product : group.getCartlist()) {
            all = all && product.isChoosed();
        }
        group.setChoosed(all);
        cartAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, boolean isDelete) {
        ProductInfo product = cartAdapter.getChild(groupPosition, childPosition);
        // There is no upper bound and no request here; only the local count and the total change.
        product.setCount(product.getCount() + 1);
        cartAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, boolean isDelete) {
        ProductInfo product = cartAdapter.getChild(groupPosition, childPosition);
        // The count never drops below 1; at 1 the tap does nothing.
        if (product.getCount() > 1) {
            product.setCount(product.getCount() - 1);
            cartAdapter.notifyDataSetChanged();
            showTotal();
        }
    }

    /**
     * CartAdapter drops a shop by itself once its last product is deleted in the row; dropping it
     * here too keeps the group positions it reports in step with this list.
     */
    private void dropEmptyGroups() {
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).getCartlist().isEmpty()) {
                groups.remove(i);
            }
        }
    }

    /** The checked products of each shop, as new groups holding only those products. */
    private ArrayList<GroupInfo> checkedGroups() {
        ArrayList<GroupInfo> checked = new ArrayList<>();
        for (GroupInfo group : groups) {
            List<ProductInfo> products = new ArrayList<>();
            for (ProductInfo product : group.getCartlist()) {
                if (product.isChoosed()) {
                    products.add(product);
                }
            }
            // Shops with no checked product are left out: a shop with three products, two of them
            // checked, yields a group of two.
            if (!products.isEmpty()) {
                // A new group with the same id and shop name, holding the same product objects, so
                // the source group keeps all its products.
                GroupInfo shop = new GroupInfo(group.getId(), group.getShopName());
                shop.setShopName(group.getShopName());
                shop.setCartlist(products);
                checked.add(shop);
            }
        }
        return checked;
    }

    private String totalPrice() {
        double sum = 0;
        for (GroupInfo group : checkedGroups()) {
            for (ProductInfo product : group.getCartlist()) {
                // money is parsed as a decimal string: "12.5" × 2 plus "3" × 1 gives 28.0, shown
                // as "28.00". A value that is not a number makes parseDouble throw.
                sum += Double.parseDouble(product.getMoney()) * product.getCount();
            }
        }
        // Rounded to two decimals, both for display and for the TOTAL extra.
        return String.format("%.2f", sum);
    }

    private void showTotal() {
        total.setText("合计：¥ " + totalPrice());
    }

    private void settle() {
        ArrayList<GroupInfo> checked = checkedGroups();
        // Settling with nothing checked stops here with a toast.
        if (checked.isEmpty()) {
            toastShow("请选择商品");
            return;
        }
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("CART", checked);
        // TOTAL is passed as the formatted string, not as a number.
        intent.putExtra("TOTAL", totalPrice());
        startActivity(intent);
    }

    /** Deletes the checked products through api/shopdrugcart/delete, then drops them from the list. */
    private void deleteChecked() {
        List<String> ids = new ArrayList<>();
        for (GroupInfo group : checkedGroups()) {
            for (ProductInfo product : group.getCartlist()) {
                ids.add(product.getId());
            }
        }
        if (ids.isEmpty()) {
            toastShow("请选择要删除的商品");
            return;
        }
        // The ids go out as one comma-separated string, such as "11,12".
        addSubscription(apiStores().deleteCart(TextUtils.join(",", ids)), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Any status other than "0" shows the server message and leaves the list as it
                // was.
                if (!"0".equals(model.getStatus())) {
                    toastShow(model.getMessage());
                    return;
                }
                List<GroupInfo> left = new ArrayList<>();
                for (GroupInfo group : groups) {
                    List<ProductInfo> products = group.getCartlist();
                    // Walking backwards lets remove(i) run without skipping the product that
                    // slides into its place.
                    for (int i = products.size() - 1; i >= 0; i--) {
                        if (products.get(i).isChoosed()) {
                            products.remove(i);
                        }
                    }
                    // Shops emptied by the delete are left out of the new list.
                    if (!products.isEmpty()) {
                        left.add(group);
                    }
                }
                groups = left;
                cartAdapter.setGroupData(groups);
                empty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                showTotal();
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
