package com.obnotor.masterblack.v2.adapter.cp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.QuestionUnityModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.v4.fragment.HPraFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of one chapter, shown when ChapterPracticeAdapter expands the chapter. A tap on a unit
 * passes the access gate (logged in; student or bought, with the chosen course among the bought
 * types, as HPraFragment checks) and opens the unit's exam: a chapter ("章节") run in
 * VAnswerCardActivity, a past or mock paper (type "1"/"2", from ChapterPracticeActivity) in
 * AnswerCardActivity.
 */
public class MyChapterChildAdapter extends RecyclerView.Adapter<MyChapterChildAdapter.UnitViewHolder> {

    private List<QuestionUnityModel.DataBean> mData = new ArrayList<>();
    private String type;
    private String categoryId;
    private String mStudent;
    private String mIsBuy;
    private ArrayList<String> mList;

    public MyChapterChildAdapter(String type, String categoryId, String mStudent, String mIsBuy, ArrayList<String> mList) {
        this.type = type;
        this.categoryId = categoryId;
        this.mStudent = mStudent;
        this.mIsBuy = mIsBuy;
        this.mList = mList;
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_chapter_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        QuestionUnityModel.DataBean bean = mData.get(position);
        holder.name.setText(bean.getName());
        holder.count.setText("已做" + bean.getBankCount() + "/总题数" + bean.getTotalBank());
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            if (StringUtils.isEmpty(SpUtils.getString(context, "user_id", ""))) {
                Toast.makeText(context, "请登录后使用此功能", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isOpen = ("1".equals(mStudent) || "1".equals(mIsBuy))
                    && mList != null && mList.contains(SpUtils.getString(context, "course_name", ""));
            if (!isOpen) {
                showUnlock(context);
                return;
            }
            // times is the unit's limit in seconds; the exams take minutes (0 = untimed).
            if ("章节".equals(type)) {
                Navigation.getInstance().startVExamActivity(context, categoryId, bean.getId(), bean.getTimes() / 60, type, 9);
            } else {
                Navigation.getInstance().startExamActivity(context, bean.getId(), bean.getTimes() / 60, type);
            }
        });
    }

    /**
     * The unlock dialog belongs to the question-bank tab (HPraFragment, which holds the price); on
     * a screen without it the dialog's message is shown instead.
     */
    private void showUnlock(Context context) {
        if (context instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HPraFragment) {
                    ((HPraFragment) fragment).ShowPayDialog();
                    return;
                }
            }
        }
        Toast.makeText(context, "解锁此功能需要付费", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the units with those of the answer.
     */
    public void setData(QuestionUnityModel model) {
        mData.clear();
        mData.addAll(model.getData());
        notifyDataSetChanged();
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        TextView name, count;

        public UnitViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_unit_name);
            count = itemView.findViewById(R.id.tv_unit_count);
        }
    }
}
