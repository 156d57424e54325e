/*
 * Posts a review for a service. The intent supplies the service id and name; five fixed tags can
 * be multi-selected, a star bar sets the grade, and a three-column image grid opens a gallery
 * picker for up to nine images. Picked files are uploaded at once through the presenter, and the
 * returned strings replace both the local data list and the grid contents. Pressing the comment
 * button builds a ServerCommentBean and hands it to the presenter; the bean holds the user id from
 * preferences, the service id, the text, an integer grade, the uploaded image strings and the
 * selected tags.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.ServerCommentBean;
import com.obnotor.masterblack.ui.presenter.CommentPresenter;
import com.obnotor.masterblack.ui.view.ICommentView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.LabelsView;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends XActivity<CommentPresenter> implements ICommentView {

    private static final String TAG = "CommentActivity";
    @BindView(R.id.tv_shop_comment_name)
    TextView shopName;
    @BindView(R.id.comment_tag)
    LabelsView tag;
    @BindView(R.id.et_comment_content)
    EditText content;
    @BindView(R.id.rv_comment_addimg)
    RecyclerView addImg;
    /**
     * Holds the strings returned by the last successful upload; each upload replaces the list
     * rather than extending it, and commentClick turns each entry into an image item.
     */
    private List<String> data = new ArrayList<>();
    private DianMianAdapter adapter;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    @BindView(R.id.comment_star)
    BaseRatingBar star;
    /**
     * Read from the "SERVER_ID" extra in initView and sent as the shop id; it stays null if the
     * extra is absent.
     */
    private String server_id;

    @Override
    protected void initView() {
        title.setText("发布评论");
        edit.setText("取消");
        server_id = getIntent().getStringExtra("SERVER_ID");
        String server_name = getIntent().getStringExtra("SERVER_NAME");
        shopName.setText(server_name);
        initTag();
        adapter = new DianMianAdapter(this);
        addImg.setLayoutManager(new GridLayoutManager(this, 3));
        addImg.setAdapter(adapter);
        // The adapter listener opens the gallery for images only in multiple-selection mode; the
        // result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        adapter.setListener(() -> {
            PictureSelector.create(CommentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });

    }

    private void initTag() {
        List<String> testData = new ArrayList<>();
        testData.add("手法专业");
        testData.add("全身服务");
        testData.add("价格实惠");
        testData.add("服务周到");
        testData.add("环境好");
        // MULTI lets several labels be selected at once; commentClick later reads them with
        // getSelectLabelDatas for the bean's text list.
        tag.setLabels(testData);
        tag.setSelectType(LabelsView.SelectType.MULTI);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        // initView relabels the title bar's edit text as cancel, so both it and the back arrow
        // close the screen without posting.
        findViewById(R.id.tv_title_edit).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment;
    }

    @OnClick(R.id.bt_comment)
    void commentClick() {
        ServerCommentBean bean = new ServerCommentBean();
        // The user id comes from shared preferences, with "" as the default when nothing is
        // stored.
        bean.setUserId((String) SpUtils.get(CommentActivity.this, "user_id", ""));
        bean.setShopId(server_id);
        bean.setComment(content.getText().toString());
        bean.setCommentType("");
        // The rating is truncated to an int before becoming a string, so 3.5 stars is sent as "3".
        bean.setGrade((int) star.getRating() + "");

        List<ServerCommentBean.ListBean> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (String str : data) {
                // Each uploaded string becomes the third ListBean argument; the first two are
                // empty strings.
                list.add(new ServerCommentBean.ListBean("", "", str));
            }
        }
        bean.setList(list);
        bean.setTextlist(tag.getSelectLabelDatas());
        mvpPresenter.commentServer(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result list is read for any OK result, but files are uploaded only for the
        // CHOOSE_REQUEST code; each selected item's path becomes a File sent as a multipart part
        // named "file".
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    files.add(new File(selectList.get(i).getPath()));
                }
                mvpPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
            }
        }
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    /**
     * Upload failures show nothing, and data and the grid keep their previous contents.
     */
    @Override
    public void onUpLoadMoreFailed(String message) {

    }

    @Override
    public void onUploadMoreSuccess(List<String> list) {
        data.clear();
        data.addAll(list);
        adapter.setData(list);
    }

    @Override
    public void onCommentSuccess() {
        // Success only shows a toast: the screen stays open and the form is not reset.
        Toast.makeText(mActivity, "评论成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(mActivity, "评论失败", Toast.LENGTH_SHORT).show();
    }
}
