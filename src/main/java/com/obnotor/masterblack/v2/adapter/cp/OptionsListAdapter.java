package com.obnotor.masterblack.v2.adapter.cp;

import android.annotation.SuppressLint;
import android.content.Context;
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

/**
 * Options of a single- or multi-choice question in a ListView. Until check(true) the rows the
 * ListView has checked show as chosen; after it, the right options and the wrongly chosen ones
 * are marked.
 */
public class OptionsListAdapter extends BaseAdapter {

    private Context mContext;
    private ExamModel.DataBean.AListBean aListBean;
    private ListView lv;
    private boolean isCheck = false;

    public OptionsListAdapter(Context mContext, ExamModel.DataBean.AListBean aListBean, ListView lv) {
        this.mContext = mContext;
        this.aListBean = aListBean;
        this.lv = lv;
    }

    @Override
    public int getCount() {
        return aListBean.getAnswer().size();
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        CheckedTextView tvOption = view.findViewById(R.id.ctv_name);
        TextView tvDes = view.findViewById(R.id.tv_option);
        ImageView ivPic = view.findViewById(R.id.iv_option_pic);

        ExamModel.DataBean.AListBean.AnswerBean bean = aListBean.getAnswer().get(position);
        if (bean.getTitleimg() != null && !bean.getTitleimg().equals("")) {
            Glide.with(parent.getContext()).load(bean.getTitleimg()).into(ivPic);
            ivPic.setVisibility(View.VISIBLE);
        } else {
            ivPic.setVisibility(View.GONE);
        }
        tvOption.setText(bean.getOptions());
        tvDes.setText(bean.getAnswers());

        // Correct holds the right labels ("A", or "A C" for several); selectId the chosen ones.
        int res;
        String selectId = aListBean.getSelectId();
        if (isCheck) {
            if (aListBean.getCorrect().contains(bean.getOptions())) {
                res = R.mipmap.card_right;
            } else if (selectId != null && selectId.contains(bean.getOptions())) {
                res = R.mipmap.card_wrong;
            } else {
                res = R.mipmap.card_noanswer;
            }
        } else if (lv.isItemChecked(position)) {
            res = R.mipmap.card_wjx;
        } else {
            res = R.mipmap.card_noanswer;
        }
        tvOption.setBackgroundResource(res);
        return view;
    }

    /**
     * Turns the right/wrong marking on (true) or back to the chosen/not chosen display (false).
     */
    public void check(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }
}
