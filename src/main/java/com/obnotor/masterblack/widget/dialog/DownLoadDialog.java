/*
 * Shows a bottom-anchored dialog that is full width and as tall as its content, listing the
 * sections passed in under "DOWN_COURSE". No network request is made, since the rows come straight
 * from the arguments. Tapping a row passes that section's video id and name to the listener set
 * through setListener.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.model.CourseChapterAllListModel;

import java.util.ArrayList;
import java.util.List;

public class DownLoadDialog extends BaseDialogFragment {
    private ICheckSubmitClickListener listener;
    private RecyclerView downloadRecycler;
    /**
     * Holds the section list read from the arguments in initView, and is handed directly to the
     * adapter.
     */
    private ArrayList<CourseChapterAllListModel.DataBean.CourseSectionsBean> data;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.download_dialog_item;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Unlike the course variant, the height wraps the content, so a short list gives a short
        // sheet at the bottom.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView(View view) {
        downloadRecycler = view.findViewById(R.id.rv_download_dialog);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        downloadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The argument must be an ArrayList of section beans, since the cast is unchecked. A
        // missing value yields null, and the adapter then reports zero rows.
        data = (ArrayList<CourseChapterAllListModel.DataBean.CourseSectionsBean>) getArguments().getSerializable("DOWN_COURSE");
        MySectionAdapter adapter = new MySectionAdapter(data);
        downloadRecycler.setAdapter(adapter);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void initEvent() {
        // A click on the recycler view itself dismisses the dialog, but only when a listener has
        // been set.
        downloadRecycler.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
            }
        });
    }


    /**
     * One row per section. Each bind shows the name, hides the marker and play icon, and wires the
     * row's click to the listener.
     */
    private class MySectionAdapter extends RecyclerView.Adapter<MySectionAdapter.MySectionViewHolder> {
        private List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data;

        public MySectionAdapter(List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public DownLoadDialog.MySectionAdapter.MySectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MySectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DownLoadDialog.MySectionAdapter.MySectionViewHolder holder, int position) {
            final CourseChapterAllListModel.DataBean.CourseSectionsBean bean = data.get(position);
            holder.seactionName.setText(bean.getSectionName());
            holder.seactionShow.setVisibility(View.GONE);
            // INVISIBLE keeps the play icon's space in the row layout, whereas GONE on the marker
            // removes its space.
            holder.play.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // With no listener set, tapping a section does nothing and the dialog stays open.
                if (listener != null) {
                    listener.checkListener(bean.getVideoId(), bean.getSectionName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        public class MySectionViewHolder extends RecyclerView.ViewHolder {
            TextView seactionName;
            ImageView seactionShow, play;

            public MySectionViewHolder(@NonNull View view) {
                super(view);
                seactionName = (TextView) view.findViewById(R.id.tv_seaction_name);//小节名称
                seactionShow = (ImageView) view.findViewById(R.id.iv_seaction_isshow);//是否为会员课程和限免小节标识
                play = (ImageView) view.findViewById(R.id.iv_play_icon_seaction);
            }
        }
    }


    /**
     * Callback for a chosen section, carrying its video id and section name.
     */
    public interface ICheckSubmitClickListener {
        void checkListener(String videoId, String sectionName);
    }

    public ICheckSubmitClickListener getListener() {
        return listener;
    }

    public void setListener(ICheckSubmitClickListener listener) {
        this.listener = listener;
    }
}
