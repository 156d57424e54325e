/*
 * Shows the answer options of one sub-question in a GridView, giving each cell its option label
 * and an optional image while leaving the answer text blank. The label cell's background reflects
 * the grid's checked cell until marking is switched on. After that it shows right, wrong or
 * neutral cards. setMap stores the chosen option string and the marking flag, then triggers a
 * redraw, and every getView routes through updateBackground.
 */
package com.obnotor.masterblack.v2.adapter.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ExamModel;

import java.util.ArrayList;

public class COptionsListAdapter extends BaseAdapter {

    private static final String TAG = "CC";
    private Context mContext;
    private ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean> aListBean;
    /**
     * Grid whose checked position sets the pre-marking background; the owning adapter sets it,
     * this one only reads it.
     */
    GridView lv;

    public COptionsListAdapter(Context mContext, ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean> aListBeans, GridView lv) {
        this.mContext = mContext;
        aListBean = aListBeans;
        this.lv = lv;
    }

    @Override
    public int getCount() {
        return aListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new cell and ignores convertView, so nothing is reused between
        // positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        CheckedTextView tvOption = view.findViewById(R.id.ctv_name);
        TextView tvDes = view.findViewById(R.id.tv_option);

        ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean bean = aListBean.get(position);
        ImageView tvOptionPic = view.findViewById(R.id.iv_option_pic);
        // The image appears only for a non-null, non-empty URL; otherwise it is GONE.
        if (bean.getTitleimg() != null && !bean.getTitleimg().equals("")) {
            Glide.with(parent.getContext()).load(bean.getTitleimg()).into(tvOptionPic);
            tvOptionPic.setVisibility(View.VISIBLE);
        } else {
            tvOptionPic.setVisibility(View.GONE);
        }
        tvOption.setText(bean.getOptions());
        // The answer text is cleared, so only the option label shows in each cell.
        tvDes.setText("");
        updateBackground(position, tvOption, bean);
        return view;
    }

    /**
     * 更新背景
     */
    public void updateBackground(int position, CheckedTextView tvState, ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean bean) {
        int res;

        // Marking starts only when isCheck is true; a stored choice with isCheck false still draws
        // the pre-marking state.
        if (isCheck) {
            // map can be null when the owner passes a missing lookup, so the null test comes
            // before equals.
            if (!bean.isCorrect() && map != null && map.equals(bean.getOptions())) {
                res = R.mipmap.card_wrong;
            } else if (bean.isCorrect()) {
                res = R.mipmap.card_right;

            } else {
                res = R.mipmap.card_noanswer;

            }
        } else {
            // Before marking, the checked cell gets card_wjx and all others the neutral card.
            if (lv.isItemChecked(position)) {
                res = R.mipmap.card_wjx;

            } else {
                res = R.mipmap.card_noanswer;

            }
        }

        Drawable drawable = mContext.getResources().getDrawable(res);

        tvState.setBackgroundDrawable(drawable);

    }

    /**
     * The chosen option string; it starts non-null, but setMap can replace it with null.
     */
    private String map = "";
    private boolean isCheck = false;

    /**
     * The flag comes first and the string second, the reverse of CDOptionsListAdapter.setMap.
     */
    public void setMap(boolean check, String map) {
        this.map = map;
        isCheck = check;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }


}
