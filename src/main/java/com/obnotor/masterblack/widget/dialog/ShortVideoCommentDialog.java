/*
 * The comment sheet for one short video. It takes two-thirds of the screen height, and a typed
 * ShortVideoPresenter drives all loading and posting. page, noMore and the comments list are
 * shared between the scroll listener and the presenter callbacks. A scroll to the bottom asks for
 * page+1, a page-1 result replaces the list, later pages append to it, and an empty page stops
 * further requests. A successful like or post calls refresh, which reloads from page 1; a reply
 * target picked in the adapter is held in replyId until a post succeeds.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.model.ShortVideoCommentModel;
import com.obnotor.masterblack.model.bean.VideoCommentBean;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.ShortVideoCommentAdapter;
import com.obnotor.masterblack.v2.presenter.ShortVideoPresenter;
import com.obnotor.masterblack.v2.view.IShortVideoView;

import java.util.ArrayList;

/**
 * Bottom comment sheet of the short video passed under "VID": its comments page by page as the list
 * is scrolled to the end, liking a comment, and posting a comment or a reply to one.
 */
public class ShortVideoCommentDialog extends BaseDialogFragment implements IShortVideoView {

    private RecyclerView list;
    private TextView empty, send;
    private EditText input;
    private ShortVideoPresenter mPresenter;
    private ShortVideoCommentAdapter adapter;
    private final ArrayList<ShortVideoCommentModel.DataBean> comments = new ArrayList<>();
    private String vid;
    private String userId;
    private int page = 1;
    /** Set when a page comes back empty, so scrolling to the end asks for no further page. */
    private boolean noMore;
    /** The comment being answered, "" for a new comment. */
    private String replyId = "";

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Height is two-thirds of the display height, e.g. 1920 px gives 1280 px.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity),
                activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.short_video_comment_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept typed for the view callbacks; the base class stores the same object and detaches it
        // in onDestroyView.
        mPresenter = new ShortVideoPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView(View view) {
        list = view.findViewById(R.id.rv_sv_comment);
        empty = view.findViewById(R.id.tv_sv_comment_empty);
        input = view.findViewById(R.id.et_sv_comment);
        send = view.findViewById(R.id.tv_sv_comment_send);
        vid = bundle.getString("VID");
        // "" is the fallback passed in case no "user_id" is stored.
        userId = SpUtils.getString(activity, "user_id", "");
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShortVideoCommentAdapter();
        list.setAdapter(adapter);
        // Safe to call here because createPresenter ran before initView, so mPresenter is set.
        refresh();
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) being false means the list is at its bottom; the idle
                // check asks only once the scroll settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !noMore) {
                    // Advanced before the request; onShortCommentFailed steps it back if the load
                    // fails.
                    page++;
                    mPresenter.getComment(page, userId, vid);
                }
            }
        });
        adapter.setListener(new ShortVideoCommentAdapter.IShortVideoClickListener() {
            @Override
            public void zan(String id, int num) {
                // Type 2 marks a comment on the like endpoint, where a video is type 1.
                mPresenter.zanCommentAction(userId, id, num, 2);
            }

            @Override
            public void reply(String id, String vid, String name) {
                // The next send posts under this comment, and the hint shows whom the user is
                // answering.
                replyId = id;
                input.setHint("回复 " + name);
                input.requestFocus();
            }
        });
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            VideoCommentBean bean = new VideoCommentBean();
            bean.setUserId(userId);
            bean.setVid(vid);
            bean.setComments(text);
            // "" posts a top-level comment; otherwise the comment id picked in reply().
            bean.setParentId(replyId);
            mPresenter.addComment(bean);
        });
    }

    /** Reloads from the first page, so new comments and likes show. */
    private void refresh() {
        // Resetting page makes onSvCommentSuccess clear the list instead of appending, and
        // clearing noMore re-enables paging.
        page = 1;
        noMore = false;
        mPresenter.getComment(page, userId, vid);
    }

    @Override
    protected void onCancel() {
    }

    @Override
    public void onSvCommentSuccess(ArrayList<ShortVideoCommentModel.DataBean> dataBeans) {
        // Only page 1 replaces the list. For example, page 3 adds its items after those of pages 1
        // and 2.
        if (page == 1) {
            comments.clear();
        }
        // An empty page stops the scroll listener from asking again until the next refresh.
        noMore = dataBeans.isEmpty();
        comments.addAll(dataBeans);
        adapter.setData(comments);
        // The empty text shows only when no comments are loaded at all, not when a later page
        // comes back empty.
        empty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShortCommentFailed() {
        // Undoes the increment, e.g. a failed page 2 returns page to 1, so the next scroll to the
        // bottom asks for page 2 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        Toast.makeText(activity, "评论加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onZanSuccess() {
        // Reloads so the new like count shows.
        refresh();
    }

    @Override
    public void onZanFailed(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddCommentSuccess() {
        Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
        // Puts the input back into new-comment mode: empty text, default hint and no reply target.
        input.setText("");
        input.setHint("说点什么吧");
        replyId = "";
        refresh();
    }

    @Override
    public void onAddCommentFailed() {
        Toast.makeText(activity, "评论失败", Toast.LENGTH_SHORT).show();
    }
}
