/*
 * Shows the practice chapters as expandable rows, each with a name, a progress line and a nested
 * list driven by MyChapterChildAdapter. setData replaces the chapter list. Every bind resets the
 * row to collapsed and builds a fresh child adapter. Tapping the toggle on a collapsed row fetches
 * that chapter's units with examId on an IO thread, delivers the result on the main thread and
 * hands it to the child adapter when the status is "0". The same tap opens the row. A second tap
 * only hides it, and no login is needed for that.
 */
package com.obnotor.masterblack.v2.adapter.cp;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.model.QuestionUnityModel;
import com.obnotor.masterblack.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChapterPracticeAdapter extends RecyclerView.Adapter<ChapterPracticeAdapter.MyCpViewHolder> {

    /**
     * Starts empty, so the list shows nothing until setData is called.
     */
    private List<QuestionCateModel.DataBean> mData = new ArrayList<>();
    private String userId;
    private String type;
    private String mStudent;
    private String mIsBuy;
    /**
     * Passed unchanged to every child adapter together with type, mStudent and mIsBuy.
     */
    private ArrayList<String> mList;

    public ChapterPracticeAdapter(String userId, String type, String mStudent, String mIsBuy, ArrayList<String> mList) {
        this.userId = userId;
        this.type = type;
        this.mStudent = mStudent;
        this.mIsBuy = mIsBuy;
        this.mList = mList;
    }

    /**
     * This constructor leaves mStudent, mIsBuy and mList null, and those nulls reach each child
     * adapter.
     */
    public ChapterPracticeAdapter(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    @NonNull
    @Override
    public MyCpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_root_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCpViewHolder holder, int position) {
        QuestionCateModel.DataBean bean = mData.get(position);
        holder.chapter.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // Each bind resets the row to collapsed, with isExpand set to true meaning "the next tap
        // expands", so a row scrolled away and back comes back closed.
        holder.chapter.setVisibility(View.GONE);
        holder.expand.setText("展开");
        bean.setExpand(true);
        holder.name.setText(bean.getName());
        // For example, 3 done of 10 with accuracy 30 reads "已做3/总题数10;正确率30%".
        holder.des.setText("已做" + bean.getBankCount() + "/总题数" + bean.getTotalBank() + ";正确率" + bean.getAccuracy() + "%");
        // The child adapter is recreated on each bind, so units fetched earlier are dropped and
        // the next expand fetches them again.
        MyChapterChildAdapter adapter = new MyChapterChildAdapter(type, bean.getId(), mStudent, mIsBuy, mList);
        holder.chapter.setAdapter(adapter);
        holder.expand.setOnClickListener(view -> {
            if (bean.isExpand()) {
                // An empty userId shows a login toast instead of fetching, yet the row still opens
                // below with the empty child list.
                if (!StringUtils.isEmpty(userId)) {
                    // Every expand sends a new request, and its result goes to the adapter
                    // captured at bind time.
                    HttpManager.getHttpManager().getHttpService().examId(bean.getId(), userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<QuestionUnityModel>() {
                                @Override
                                public void accept(QuestionUnityModel model) throws Exception {
                                    // Only status "0" updates the child list; any other status
                                    // leaves it unchanged.
                                    if (model.getStatus().equals("0")) {
                                        adapter.setData(model);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed request is only logged, and the opened row stays
                                    // empty.
                                    Log.e("TAG", "accept: " + throwable.getMessage());
                                }
                            });
                } else {
                    Toast.makeText(holder.expand.getContext(), "请登录后使用此功能", Toast.LENGTH_LONG).show();
                }
                // The row opens right away, before the request completes.
                holder.chapter.setVisibility(View.VISIBLE);
                bean.setExpand(false);
                holder.expand.setText("收起");
            } else {
                holder.chapter.setVisibility(View.GONE);
                bean.setExpand(true);
                holder.expand.setText("展开");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears and then copies the given items, so later changes to the caller's list do not affect
     * this adapter.
     */
    public void setData(List<QuestionCateModel.DataBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public class MyCpViewHolder extends RecyclerView.ViewHolder {
        TextView name, des;
        TextView expand;
        RecyclerView chapter;

        public MyCpViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_cp_root_name);
            des = itemView.findViewById(R.id.tv_cp_des);
            expand = itemView.findViewById(R.id.iv_cp_root_clock);
            chapter = itemView.findViewById(R.id.rv_cp_chapter);
        }
    }
}
