/*
 * Renders the answer options of one sub-question as list rows, each with an option label, its
 * answer text and an optional image. It colours the label cell to show either the current
 * selection or the marked result. Before marking, the colour comes from the checked state of the
 * ListView passed in, which the adapter only reads. After setMap stores the chosen option string,
 * each redraw compares every option with that string and with its correct flag. setMap triggers
 * notifyDataSetChanged, so each row is rebuilt through getView and updateBackground.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ExamModel;

import java.util.ArrayList;

public class CDOptionsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Options shown in order; getCount reads its size, so it must be non-null when the list lays
     * out.
     */
    private ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean> aListBean;
    /**
     * Host list whose checked positions decide the pre-marking background; this adapter never
     * checks items itself.
     */
    ListView lv;

    public CDOptionsListAdapter(Context mContext, ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean> aListBeans, ListView lv) {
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
        // The position itself is returned as the item, matching getItemId, so ids stay stable as
        // hasStableIds claims.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each row is inflated fresh and no label text, image or
        // background carries over from a recycled row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        CheckedTextView tvOption = view.findViewById(R.id.ctv_name);
        TextView tvDes = view.findViewById(R.id.tv_option);
        ImageView tvOtptionPic = view.findViewById(R.id.iv_option_pic);

        ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean bean = aListBean.get(position);
        // The image is shown only for a non-null, non-empty URL; otherwise it is GONE, so the row
        // collapses to text only.
        if (bean.getTitleimg() != null && !bean.getTitleimg().equals("")) {
            Glide.with(parent.getContext()).load(bean.getTitleimg()).into(tvOtptionPic);
            tvOtptionPic.setVisibility(View.VISIBLE);
        } else {
            tvOtptionPic.setVisibility(View.GONE);
        }
        tvOption.setText(bean.getOptions());
        tvDes.setText(bean.getAnswers());
        // The state background goes on the label cell (ctv_name), not on the answer text.
        updateBackground(position, tvOption, bean);
        return view;
    }

    /**
     * 更新背景
     */
    public void updateBackground(int position, CheckedTextView tvDes, ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean bean) {
        // The branches take precedence in order: marking first, then the list's checked row, then
        // the neutral card. For example, after setMap("B", false) where A is correct, B shows
        // card_wrong, A shows card_right and C shows card_noanswer.
        int res;

        // Marking mode starts as soon as an answer is stored, even with isCheck false. A chosen
        // option gets card_wrong only if it is not correct.
        if ((map != null || isCheck)) {
            if (!bean.isCorrect() && map != null && map.equals(bean.getOptions())) {
                res = R.mipmap.card_wrong;
            } else if (bean.isCorrect()) {
                res = R.mipmap.card_right;
            } else {
                res = R.mipmap.card_noanswer;
            }
        } else if (lv.isItemChecked(position)) {
            res = R.mipmap.card_wjx;
        } else {
            res = R.mipmap.card_noanswer;
        }

        Drawable drawable = mContext.getResources().getDrawable(res);

        tvDes.setBackgroundDrawable(drawable);
    }

    /**
     * Option string of the chosen answer, compared with getOptions(); null means no answer is
     * stored.
     */
    private String map;
    private boolean isCheck = false;

    /**
     * Both values are replaced together, and every visible row is redrawn with them.
     */
    public void setMap(String map, boolean isCheck) {
        this.map = map;
        this.isCheck = isCheck;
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
        // isEnabled still returns true for every position, so each row responds to taps.
        return false;
    }


}
