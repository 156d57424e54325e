/*
 * Shows a bottom-anchored dialog that fills the screen and lists the courses passed in under
 * "CLASS_DOWNLOAD". Each course row sends its own request for that course's chapters and fills a
 * nested chapter list when the reply arrives. Each chapter row can in turn reveal a nested list of
 * its sections. Tapping a section hands its video id and name to the listener set by the caller.
 * Every bind of a course row adds a subscription to one shared CompositeDisposable, which is
 * cleared when the dialog's view is destroyed.
 */
package com.obnotor.masterblack.widget.dialog;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.CourseChapterAllListModel;
import com.obnotor.masterblack.model.CourseClassModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DownLoadClassDialog extends BaseDialogFragment {
    /**
     * Receives section taps from MySectionAdapter. While it is null, section taps do nothing and
     * taps on the recycler itself do not dismiss.
     */
    private ICheckSubmitClickListener listener;
    private RecyclerView downloadRecycler;
    /**
     * Grows by one subscription each time a course row is bound, including rebinds after
     * scrolling. Clearing it disposes them all while leaving the container usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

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
        // The dialog window is pinned to the bottom edge and stretched to the full width and
        // height of its parent.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initView(View view) {
        downloadRecycler = view.findViewById(R.id.rv_download_dialog);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        downloadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arguments must hold a serializable course DataBean under this key, because the cast
        // and the getCourselist call below are not guarded.
        CourseClassModel.DataBean data = (CourseClassModel.DataBean) getArguments().getSerializable("CLASS_DOWNLOAD");
        List l = data.getCourselist();
        // An adapter is attached only when the course list is non-null and non-empty. Otherwise
        // the recycler has no adapter and shows no rows.
        if (l != null && l.size() > 0) {
            MyCoursesChapterAdapter adapter = new MyCoursesChapterAdapter(data.getCourselist());
            downloadRecycler.setAdapter(adapter);
        }
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void onCancel() {

    }

    @Override
    public void onDestroyView() {
        // Pending chapter requests are disposed before the view goes away, so their callbacks do
        // not reach holders of a destroyed view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void initEvent() {
        // A click on the recycler view itself closes the dialog, but only when a listener has been
        // set.
        downloadRecycler.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
            }
        });
    }

    /**
     * Binds one row per course and shows the course title at once. The row's chapter list is
     * filled later, by the asynchronous request made in onBindViewHolder.
     */
    class MyCoursesChapterAdapter extends RecyclerView.Adapter<MyCoursesChapterAdapter.MyCourseChapterViewHolder> {
        private List<CourseClassModel.DataBean.CourselistBean> courselist;

        public MyCoursesChapterAdapter(List<CourseClassModel.DataBean.CourselistBean> courselist) {
            this.courselist = courselist;
        }

        @NonNull
        @Override
        public MyCoursesChapterAdapter.MyCourseChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyCourseChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_chapter_root_item, parent, false));
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull MyCoursesChapterAdapter.MyCourseChapterViewHolder holder, int position) {
            final CourseClassModel.DataBean.CourselistBean bean = courselist.get(position);
            holder.titleName.setText(bean.getCourseName());//课程标题
            // The tag holds the exact bean object, and the response callback compares it by
            // reference. A holder that has been recycled for another course therefore ignores the
            // stale reply.
            holder.itemView.setTag(bean);
            // Detaching the previous adapter keeps a recycled row from showing another course's
            // chapters while this course's request is still pending.
            holder.childChapter.setAdapter(null);
            // Every bind sends a chapter request for this course id. The response is applied to
            // the captured holder on the main thread while it is still bound to this course.
            disposables.add(HttpManager.getHttpManager().getHttpService().courseChapterAllList(bean.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CourseChapterAllListModel>() {
                @Override
                public void accept(CourseChapterAllListModel model) throws Exception {
                    if (holder.itemView.getTag() != bean) {
                        return;
                    }
                    // Only the status "0" counts as success. With any other status, or with null
                    // data, the row stays as bind left it: title shown and no chapter list.
                    if (model.getStatus().equals("0")) {
                        if (model.getData() != null) {
                            ArrayList<CourseChapterAllListModel.DataBean> data = model.getData();
                            holder.titleCount.setText("");
                            holder.childChapter.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

                            final MyChildChapterAdapter adapter = new MyChildChapterAdapter(data, bean.getCourseStatus(), bean.getCourseTypeSubclassName());
                            holder.childChapter.setAdapter(adapter);

                            // The expand toggle appears only when there are more than two
                            // chapters. For example, three chapters show it, while two or none
                            // hide it.
                            if (data != null && data.size() > 2) {
                                holder.expandState.setVisibility(View.VISIBLE);
                            } else {
                                holder.expandState.setVisibility(View.GONE);
                            }

                            // The current state is read from the toggle's text. If the text equals
                            // the expand string, it becomes the pack-up string and setAll(true) is
                            // called. Any other text, including an unset one, leads to the expand
                            // string and setAll(false).
                            holder.expandState.setOnClickListener(v -> {
                                if (holder.expandState.getText().toString().equals(getString(R.string.expand))) {
                                    holder.expandState.setText(getString(R.string.packup));
                                    adapter.setAll(true);
                                } else {
                                    holder.expandState.setText(getString(R.string.expand));
                                    adapter.setAll(false);
                                }
                            });
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // A failed request is ignored, and the row keeps the reset state from bind with
                // its title and no chapters.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }));
        }

        @Override
        public int getItemCount() {
            // A null course list reports zero rows instead of throwing.
            return courselist != null ? courselist.size() : 0;
        }

        public class MyCourseChapterViewHolder extends RecyclerView.ViewHolder {
            TextView titleName, titleCount;
            RecyclerView childChapter;
            TextView expandState;

            public MyCourseChapterViewHolder(@NonNull View view) {
                super(view);
                titleName = (TextView) view.findViewById(R.id.title_name);//课程名称
                childChapter = (RecyclerView) view.findViewById(R.id.rv_chapter_child);
                expandState = (TextView) view.findViewById(R.id.tv_expand_state_child);//展开状态
                titleCount = (TextView) view.findViewById(R.id.tv_title_chapter_count);//章节数量
            }
        }
    }

    /**
     * Shows one row per chapter, with its name, its section count and a collapsible nested section
     * list. A tap on the row's header opens or closes that list.
     */
    class MyChildChapterAdapter extends RecyclerView.Adapter<MyChildChapterAdapter.MyChildChapterViewHolder> {

        private List<CourseChapterAllListModel.DataBean> data;
        private boolean isExpand = false;

        public MyChildChapterAdapter(ArrayList<CourseChapterAllListModel.DataBean> file, int status, String courseTypeSubclassName) {
            data = file;
        }

        @NonNull
        @Override
        public MyChildChapterAdapter.MyChildChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyChildChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_child_item, parent, false));
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull final MyChildChapterAdapter.MyChildChapterViewHolder holder, int position) {
            final CourseChapterAllListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getCourseChapterName());
            // The text is built from the section count. For example, a chapter with 5 sections
            // shows "共5节".
            holder.count.setText("共" + bean.getCourseSectionSize() + "节");
            // Every bind resets the arrow to the collapsed icon and hides the section list, so a
            // recycled row always starts out looking closed.
            holder.expand.setImageResource(R.mipmap.right_gray);
            holder.content.setVisibility(View.GONE);
            // The divider is hidden only under the last row. With four chapters, position 3 hides
            // it and positions 0 to 2 show it.
            if (position == data.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // A section adapter is attached only when the chapter has a non-null section list.
            if (bean.getCourseSections() != null) {
                holder.content.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                MySectionAdapter adapter = new MySectionAdapter(bean.getCourseSections());
                holder.content.setAdapter(adapter);
            }

            // The bean's flag is read before it is flipped. When it is true, the click opens the
            // sections with the expanded icon; when it is false, the click closes them. Inverting
            // the flag afterwards makes successive clicks alternate.
            holder.linearLayout.setOnClickListener(v -> {
                if (bean.isExpand()) {
                    holder.expand.setImageResource(R.mipmap.expand_child);
                    holder.content.setVisibility(View.VISIBLE);
                } else {
                    holder.expand.setImageResource(R.mipmap.right_gray);
                    holder.content.setVisibility(View.GONE);
                }
                bean.setExpand(!bean.isExpand());
            });

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Stores the flag, then calls notifyDataSetChanged, which rebinds every chapter row. That
         * rebind resets each row to its collapsed look.
         */
        public void setAll(boolean isExpand) {
            this.isExpand = isExpand;
            notifyDataSetChanged();
        }

        public class MyChildChapterViewHolder extends RecyclerView.ViewHolder {
            TextView name, count;
            RecyclerView content;
            ImageView expand;
            View line;
            LinearLayout linearLayout;

            public MyChildChapterViewHolder(@NonNull View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.tv_child_chapter_name);//章节名称
                count = (TextView) view.findViewById(R.id.tv_child_chapter_count);//小节数量
                content = (RecyclerView) view.findViewById(R.id.rv_child_chapter);//展开收起的小节内容
                expand = (ImageView) view.findViewById(R.id.iv_chapter_expand);
                line = view.findViewById(R.id.line);
                linearLayout = (LinearLayout) view.findViewById(R.id.ll_top_chapter);
            }
        }
    }

    /**
     * Lists a chapter's sections by name. A tap on a row passes the section's video id and name to
     * the dialog's listener.
     */
    private class MySectionAdapter extends RecyclerView.Adapter<MySectionAdapter.MySectionViewHolder> {
        private List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data;

        public MySectionAdapter(List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MySectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MySectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MySectionViewHolder holder, int position) {
            final CourseChapterAllListModel.DataBean.CourseSectionsBean bean = data.get(position);
            holder.seactionName.setText(bean.getSectionName());
            // The marker is removed from the layout, while the play icon is made INVISIBLE so that
            // it still keeps its space in the row.
            holder.seactionShow.setVisibility(View.GONE);
            holder.play.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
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
