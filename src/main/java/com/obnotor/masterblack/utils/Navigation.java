/*
 * Opens the app's screens from one place. Each public method takes the caller's Context or
 * Activity, asks the target screen's static createIntent factory to build an Intent from the
 * arguments, and starts it. Arguments are passed through unchanged and in the same order, so each
 * parameter's meaning is set by the target factory, not here. A single eagerly built instance is
 * reached through getInstance; it has no fields, so calls share no state and need no order. Only
 * two methods need an Activity: one overrides the transition animation and one launches for a
 * result.
 */
package com.obnotor.masterblack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.OutWebActivity;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.CmShopListModel;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.model.bean.PayNeedBean;
import com.obnotor.masterblack.qb.DayAnswerCardActivity;
import com.obnotor.masterblack.qb.VAnswerCardActivity;
import com.obnotor.masterblack.qb.VAnswerEvaluationActivity;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.record.RecordVideoActivity;
import com.obnotor.masterblack.ui.activity.AddAddressActivity;
import com.obnotor.masterblack.ui.activity.AddressManagerActivity;
import com.obnotor.masterblack.ui.activity.ApplyRefundActivity;
import com.obnotor.masterblack.ui.activity.CartActivity;
import com.obnotor.masterblack.ui.activity.MyCoursesActivity;
import com.obnotor.masterblack.ui.activity.NewsMoreActivity;
import com.obnotor.masterblack.ui.activity.OidPayActivity;
import com.obnotor.masterblack.ui.activity.OrderDetailActivity;
import com.obnotor.masterblack.ui.activity.RefundSuccessActivity;
import com.obnotor.masterblack.ui.activity.SearchActivity;
import com.obnotor.masterblack.ui.activity.ServiceDesActivity;
import com.obnotor.masterblack.ui.activity.ServiceOwnerActivity;
import com.obnotor.masterblack.ui.activity.ServicePayActivity;
import com.obnotor.masterblack.ui.activity.UploadServiceActivity;
import com.obnotor.masterblack.ui.activity.WebActivity;
import com.obnotor.masterblack.ui.activity.askdoc.AnswerDesActivity;
import com.obnotor.masterblack.ui.activity.askdoc.DocDesActivity;
import com.obnotor.masterblack.ui.activity.askdoc.DoctorListActivity;
import com.obnotor.masterblack.ui.activity.askdoc.IssueDesActivity;
import com.obnotor.masterblack.ui.activity.askdoc.MyAnswerActivity;
import com.obnotor.masterblack.ui.activity.askdoc.TopicDesActivity;
import com.obnotor.masterblack.ui.activity.askdoc.TopicSquareActivity;
import com.obnotor.masterblack.ui.activity.college.CoursePayActivity;
import com.obnotor.masterblack.ui.activity.college.MyDrmCourseDesActivity;
import com.obnotor.masterblack.ui.activity.mall.MallOwnActivity;
import com.obnotor.masterblack.ui.activity.msg.MsgActivity;
import com.obnotor.masterblack.ui.activity.service.ServiceOwnNoDataActvity;
import com.obnotor.masterblack.ui.activity.shop.GoodsDetailActivity;
import com.obnotor.masterblack.ui.activity.shop.UploadGoodsActivity;
import com.obnotor.masterblack.ui.player.NiceFreePlayerActivity;
import com.obnotor.masterblack.v2.DrmCourseActivity;
import com.obnotor.masterblack.v2.PayStateActivity;
import com.obnotor.masterblack.v2.college.FreeCourseMoreActivity;
import com.obnotor.masterblack.v2.college.MoreCourseActivity;
import com.obnotor.masterblack.v2.drsearch.DrSearchActivity;
import com.obnotor.masterblack.v2.live.LivePlayActivity;
import com.obnotor.masterblack.v2.nearby.NearByDesActivity;
import com.obnotor.masterblack.v2.nearby.NearbyHomeActivity;
import com.obnotor.masterblack.v2.player.SpeedIjkMediaPlayActivity;
import com.obnotor.masterblack.v2.question.EmptyActivity;
import com.obnotor.masterblack.v2.shortvideo.AllShortVideoActivity;
import com.obnotor.masterblack.v2.ui.ProfessionActivity;
import com.obnotor.masterblack.v2.ui.PublishExperActivity;
import com.obnotor.masterblack.v2.ui.VAnswerDesActivity;
import com.obnotor.masterblack.v2.ui.answercard.AnswerCardActivity;
import com.obnotor.masterblack.v2.ui.answercard.AnswerEvaluationActivity;
import com.obnotor.masterblack.v2.ui.answercard.ChapterPracticeActivity;
import com.obnotor.masterblack.v2.ui.circle.MoreExperAskActivity;
import com.obnotor.masterblack.v2.ui.circle.VCircleDesActivity;
import com.obnotor.masterblack.v2.ui.job.JobDesActivity;
import com.obnotor.masterblack.v2.ui.job.PublishJobActivity;
import com.obnotor.masterblack.v2.ui.login.VLoginActivity;
import com.obnotor.masterblack.v2.ui.order.VOlderActivity;
import com.obnotor.masterblack.v3.ui.BkdActivity;
import com.obnotor.masterblack.v4.ui.PraRecordActivity;

import java.util.ArrayList;

/**
 * 导航类
 */
public class Navigation {

    /**
     * Built during class initialization, which the JVM runs once and under its own lock, so
     * getInstance never returns null and needs no synchronization.
     */
    private static final Navigation ourInstance = new Navigation();

    /**
     * Returns the same instance on every call; since Navigation holds no fields, keeping the
     * reference across screens carries no per-caller data.
     */
    public static Navigation getInstance() {
        return ourInstance;
    }

    /**
     * Private so that the static field stays the only instance.
     */
    private Navigation() {
    }

    /**
     * 搜索
     *
     * @param context
     */
    public void startSearchActivity(Context context) {
        // 跳转到SearchActivity
        Intent intent = SearchActivity.createIntent(context);
        // If the caller passes a non-Activity Context such as the application context, the
        // platform can reject this launch unless the Intent carries FLAG_ACTIVITY_NEW_TASK, which
        // this class never adds; callers normally pass an Activity.
        context.startActivity(intent);
    }

    /**
     * 添加地址
     *
     * @param context
     */
    public void startAddAddressActivity(Context context, AddressModel.DataBean item) {
        // 跳转到AddAddressActivity
        Intent intent = AddAddressActivity.createIntent(context, item);
        // item is forwarded as is with no null check, so how a null item is handled is left to
        // AddAddressActivity.createIntent.
        context.startActivity(intent);
    }

    /**
     * 登录
     *
     * @param context
     */
    public void startLoginActivity(Context context) {
        // 跳转到VLoginActivity
        Intent intent = VLoginActivity.createIntent(context);
        // A plain startActivity is used, so no login outcome is delivered to the caller's
        // onActivityResult.
        context.startActivity(intent);
    }

    /**
     * 服务详情
     *
     * @param context
     */
    public void startServiceDesActivity(Context context, String sid) {
        // 跳转到ServiceDesActivity
        Intent intent = ServiceDesActivity.createIntent(context, sid);
        // sid goes through unchecked; an empty or null id reaches ServiceDesActivity unchanged.
        context.startActivity(intent);
    }

    /**
     * 服务支付
     *
     * @param context
     */
    public void startServicePayActivity(Context context, PayNeedBean bean) {
        // 跳转到ServicePayActivity
        Intent intent = ServicePayActivity.createIntent(context, bean);
        // The PayNeedBean reference is handed to the factory; this method does not read or change
        // it.
        context.startActivity(intent);
    }

    /**
     * 商品详情
     *
     * @param context
     */
    public void startGoodsDesActivity(Context context, String badsId) {
        // 跳转到GoodsDetailActivity
        Intent intent = GoodsDetailActivity.createIntent(context, badsId);
        // badsId is the only detail passed, so GoodsDetailActivity receives just the id and no
        // goods object.
        context.startActivity(intent);
    }

    /**
     * 购物车
     *
     * @param context
     */
    public void startCartActivity(Context context) {
        // 跳转到CartActivity
        Intent intent = CartActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 地址管理
     *
     * @param context
     */
    public void startAddressManagerActivity(Context context) {
        // 跳转到AddressManagerActivity
        Intent intent = AddressManagerActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 医生详情
     *
     * @param context
     */
    public void startDocDesActivity(Context context, String id) {
        // 跳转到DocDesActivity
        Intent intent = DocDesActivity.createIntent(context, id);
        // id is forwarded without checking it, like the other id-based launchers here.
        context.startActivity(intent);
    }

    /**
     * 专题广场
     *
     * @param context
     */
    public void startTopicActivity(Context context) {
        // 跳转到TopicSquareActivity
        Intent intent = TopicSquareActivity.createIntent(context);
        context.startActivity(intent);
    }


    //*****************************问答模块*****************************//

    /**
     * 医生列表
     *
     * @param context
     */
    public void startDocListActivity(Context context, String type) {
        // 跳转到DoctorListActivity
        Intent intent = DoctorListActivity.createIntent(context, type);
        // type is a free String passed straight to DoctorListActivity; no set of allowed values is
        // checked here.
        context.startActivity(intent);
    }

    /**
     * 提问医生
     *
     * @param context
     */
    public void startAskDorActivity(Context context, String docId) {
        // 跳转到IssueDesActivity
        Intent intent = IssueDesActivity.createIntent(context, docId);
        context.startActivity(intent);
    }

    /**
     * 我的问答
     *
     * @param context
     */
    public void startMyInterrogationActivity(Context context, String type1, String type2) {
        // 跳转到MyAnswerActivity
        Intent intent = MyAnswerActivity.createIntent(context, type1, type2);
        // type1 and type2 are both Strings, so swapping them compiles silently; keep the order
        // MyAnswerActivity.createIntent expects.
        context.startActivity(intent);
    }

    /**
     * 问答详情
     *
     * @param context
     */
    public void startAskDesActivity(Context context, String type1, String type2) {
        // 跳转到AnswerDesActivity
        Intent intent = AnswerDesActivity.createIntent(context, type1, type2);
        // Same two-String shape as the method above but opens AnswerDesActivity, so the two are
        // not interchangeable despite the matching signature.
        context.startActivity(intent);
    }

    //*****************************我的订单*****************************//
    public void startAllOrderActivity(Context context, int type) {
        // 跳转到全部订单
        Intent intent = VOlderActivity.createIntent(context, type);
        // type is an int forwarded to VOlderActivity.createIntent; for example
        // startAllOrderActivity(ctx, 2) becomes VOlderActivity.createIntent(ctx, 2).
        context.startActivity(intent);
    }

    //*****************************上传服务/商品*****************************//

    /**
     * 上传服务
     *
     * @param context
     */
    public void startUploadServiceActivity(Context context, String type1, String type2) {
        // 上传服务
        Intent intent = UploadServiceActivity.createIntent(context, type1, type2);
        // type1 and type2 pass through in order; UploadServiceActivity and UploadGoodsActivity
        // share this signature but are separate screens.
        context.startActivity(intent);
    }

    /**
     * 上传商品
     *
     * @param context
     */
    public void startUploadGoodsActivity(Context context, String type1, String type2) {
        // 上传商品
        Intent intent = UploadGoodsActivity.createIntent(context, type1, type2);
        context.startActivity(intent);
    }

    /**
     * 支付页
     *
     * @param context
     */
    public void startOidPay(Context context, String oid, String price, String id) {
        // 跳转到OidPayActivity
        Intent intent = OidPayActivity.createIntent(context, oid, price, id);
        // price is a String, not a number, so a value such as "12.00" reaches OidPayActivity
        // exactly as written; oid, price and id keep this order.
        context.startActivity(intent);
    }

    //*****************************订单详情*****************************//

    /**
     * 订单详情
     *
     * @param context
     */
    public void startOrderDesActivity(Context context, String orderid) {
        // 跳转到OrderDetailActivity
        Intent intent = OrderDetailActivity.createIntent(context, orderid);
        // orderid is the only link to the order; OrderDetailActivity gets no order object from
        // here.
        context.startActivity(intent);
    }

    //*****************************申请退款*****************************//

    /**
     * 申请退款
     *
     * @param context
     */
    public void startRefundActivity(Context context, String orderid) {
        // 跳转到ApplyRefundActivity
        Intent intent = ApplyRefundActivity.createIntent(context, orderid);
        // Uses the same orderid String as the order detail launcher, so a caller can pass one id
        // to both.
        context.startActivity(intent);
    }


    /**
     * 我的退款
     *
     * @param context
     */
    public void startRefundSuccessActivity(Context context) {
        // 跳转到RefundSuccessActivity
        Intent intent = RefundSuccessActivity.createIntent(context);
        context.startActivity(intent);
    }

    //*****************************课程*****************************//

    /**
     * 课程详情
     *
     * @param context
     */
    public void startCoursesActivity(Context context, String courseId, int status) {
        // 跳转到DrmCourseActivity
        Intent intent = DrmCourseActivity.createIntent(context, courseId, status);
        // status is an int passed next to courseId; for example (ctx, "c1", 0) becomes
        // DrmCourseActivity.createIntent(ctx, "c1", 0).
        context.startActivity(intent);
    }

    /**
     * 报名/支付
     *
     * @param context
     */
    public void startCoursePayActivity(Context context, double totalPrice, ArrayList<CourseClassModel.DataBean.CourselistBean> cids, int type) {
        // 跳转到CoursePayActivity
        Intent intent = CoursePayActivity.createIntent(context, totalPrice, cids, type);
        // totalPrice is a double forwarded with no rounding or recomputation from cids; a call
        // with 99.5 and a two-item list gives CoursePayActivity exactly 99.5, whatever the items
        // hold.
        context.startActivity(intent);
    }

    /**
     * 播放页
     *
     * @param context
     */
    public void startPlayerActivity(Context context, String hdurl, String title, String id, String videoId, String type) {
        // 跳转到NiceFreePlayerActivity
        Intent intent = NiceFreePlayerActivity.createIntent(context, hdurl, title, id, videoId, type);
        // All five detail arguments are Strings, so a misordered hdurl, title, id, videoId or type
        // still compiles; the order must match NiceFreePlayerActivity.createIntent.
        context.startActivity(intent);
    }

    /**
     * 商铺
     *
     * @param context
     */
    public void startMallActvity(Context context, String userId) {
        // 跳转到MallOwnActivity
        Intent intent = MallOwnActivity.createIntent(context, userId);
        // Takes a userId like startServiceOwnActvity but opens MallOwnActivity; the two differ
        // only in the target screen.
        context.startActivity(intent);
    }

    /**
     * 服务详情里面的商铺
     *
     * @param context
     */
    public void startServiceOwnActvity(Context context, String userId) {
        // 跳转到ServiceOwnerActivity
        Intent intent = ServiceOwnerActivity.createIntent(context, userId);
        // Same String userId input as the shop launcher above, routed to ServiceOwnerActivity
        // instead.
        context.startActivity(intent);
    }

    /**
     * 我的课程
     *
     * @param context
     */
    public void startMyCourseActivity(Context context, int type) {
        // 跳转到MyCoursesActivity
        Intent intent = MyCoursesActivity.createIntent(context, type);
        // type is an int forwarded to MyCoursesActivity with no range check.
        context.startActivity(intent);
    }

    /**
     * 网页
     *
     * @param context
     */
    public void startWebActivity(Context context, String url) {
        // 跳转到WebActivity
        Intent intent = WebActivity.createIntent(context, url);
        // Opens the url in WebActivity; startOutWebActivity takes the same String but opens
        // OutWebActivity, so the caller picks the screen by picking the method.
        context.startActivity(intent);
    }

    /**
     * 专题详情
     *
     * @param context
     */
    public void startTopicDesActivity(Context context, TopicSqureModel.DataBean bean) {
        // 跳转到TopicDesActivity
        Intent intent = TopicDesActivity.createIntent(context, bean);
        // The whole TopicSqureModel.DataBean is handed over rather than an id, so the caller must
        // already hold the loaded topic.
        context.startActivity(intent);
    }

    /**
     * 学术头条
     *
     * @param context
     */
    public void startNewsMoreActivity(Context context) {
        // 跳转到NewsMoreActivity
        Intent intent = NewsMoreActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 消息页
     *
     * @param context
     */
    public void startMsgActivity(Context context) {
        // 跳转到MsgActivity
        Intent intent = MsgActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 外部网页
     *
     * @param context
     */
    public void startOutWebActivity(Context context, String url) {
        // 跳转到OutWebActivity
        Intent intent = OutWebActivity.createIntent(context, url);
        // url goes through unchanged; nothing here checks its scheme or whether it is empty.
        context.startActivity(intent);
    }

// *******************************实习广场 *********************************//

    /**
     * 专业/科室选择
     *
     * @param context
     */
    public void startProfressionActivity(Activity context) {
        // 跳转到ProfessionActivity
        Intent intent = ProfessionActivity.createIntent(context);
        // Needs an Activity, because overridePendingTransition below exists only on Activity.
        context.startActivity(intent);
        // overridePendingTransition applies only when called right after startActivity; the first
        // animation is for the incoming screen and the second for the outgoing one.
        context.overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit);
    }

    /**
     * 考试
     */
    public void startAnswerEvalutionActivity(Context context, String examId, String examNmae, int type, String courseId, ArrayList<ExamModel.DataBean.AListBean> listA, ArrayList<ExamModel.DataBean.AListBean> listB, ArrayList<ExamModel.DataBean.DListBean> point, ArrayList<ExamModel.DataBean.DListBean> point2) {
        // Eight values pass positionally; here type comes before courseId, while
        // startVAnswerEvalutionActivity takes courseId before type.
        Intent intent = AnswerEvaluationActivity.createIntent(context, examId, examNmae, type, courseId, listA, listB, point, point2);
        context.startActivity(intent);
    }

    /**
     * V问答详情
     */
    public void startVAskDesActivity(Context context, String id) {
        Intent intent = VAnswerDesActivity.createIntent(context, id);
        // Only the id is passed, whereas startAskDesActivity passes two Strings to a different
        // screen.
        context.startActivity(intent);
    }

    /**
     * VCircleDesActivity
     */
    public void startVCircleDesActivity(Context context, AskExModel model) {
        Intent intent = VCircleDesActivity.createIntent(context, model);
        // The whole AskExModel is forwarded, so VCircleDesActivity gets the object rather than an
        // id.
        context.startActivity(intent);
    }

    /**
     * 工作招聘详情
     */
    public void startJobDesActivity(Context context, JobModel model) {
        Intent intent = JobDesActivity.createIntent(context, model);
        // The JobModel is handed over whole, like the circle detail launcher above.
        context.startActivity(intent);
    }

    /**
     * 实习经验
     */
    public void startPublishExperActivity(Context context) {
        Intent intent = PublishExperActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 录制视频
     */
    public void startRecordActivity(Context context) {
        Intent intent = RecordVideoActivity.createIntent(context);
        // No arguments are passed; RecordVideoActivity starts with whatever defaults its factory
        // sets.
        context.startActivity(intent);
    }

    /**
     * 发布工作
     */
    public void startPublishJobActivity(Context context) {
        Intent intent = PublishJobActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 精品课程
     */
    public void startMoreCourseActivity(Context context, String type) {
        Intent intent = MoreCourseActivity.createIntent(context, type);
        // type is forwarded as a String; MoreCourseActivity and FreeCourseMoreActivity share this
        // shape but are different screens.
        context.startActivity(intent);
    }

    /**
     * 免费课
     */
    public void startFreeCourseActivity(Context context, String type) {
        Intent intent = FreeCourseMoreActivity.createIntent(context, type);
        context.startActivity(intent);
    }

    /**
     * 更多经验提问
     */
    public void startMoreExperAskActivity(Context context, String type) {
        Intent intent = MoreExperAskActivity.createIntent(context, type);
        context.startActivity(intent);
    }

    /**
     * 暂无问题
     */
    public void startEmptyActivity(Context context, String id) {
        Intent intent = EmptyActivity.createIntent(context, id);
        // id goes through unchanged to EmptyActivity.
        context.startActivity(intent);
    }

    /**
     * 直播
     */
    public void startLivePlayActivity(Context context, String url) {
        Intent intent = LivePlayActivity.createIntent(context, url);
        // url is forwarded untouched to LivePlayActivity; this method does not check the stream
        // address.
        context.startActivity(intent);
    }

    /**
     * 支付页
     */
    public void startPayStateActivity(Context context, String type) {
        Intent intent = PayStateActivity.createIntent(context, type);
        // type is the only input to PayStateActivity; nothing about the payment itself is passed
        // here.
        context.startActivity(intent);
    }

    /**
     * 商铺
     */
    public void startServiceOwnNoDataActvity(Context context, CmShopListModel.DataBean item) {
        Intent intent = ServiceOwnNoDataActvity.createIntent(context, item);
        // Unlike the userId-based shop launchers, this passes a full CmShopListModel.DataBean
        // item.
        context.startActivity(intent);
    }

    /**
     * 搜索页
     */
    public void startDrSearchActivity(Context context) {
        Intent intent = DrSearchActivity.createIntent(context);
        context.startActivity(intent);
    }

    /**
     * 考试
     */
    public void startExamActivity(Context context, String courseId, int type, String title) {
        Intent intent = AnswerCardActivity.createIntent(context, courseId, type, title);
        // Order here is courseId, int type, title; startVExamActivity uses courseId, title, int
        // type, so the two cannot be swapped by name alone.
        context.startActivity(intent);
    }

    /**
     * 全部短视频
     */
    public void startAllShortVideoActivity(Context context, String id) {
        Intent intent = AllShortVideoActivity.createIntent(context, id);
        // id is passed through to AllShortVideoActivity unchanged.
        context.startActivity(intent);
    }

    /**
     * 课程详情
     *
     * @param context
     */
    public void startMyCourseDesActivity(Context context, MyCourseModel.DataBean item) {
        // 跳转到MyDrmCourseDesActivity
        Intent intent = MyDrmCourseDesActivity.createIntent(context, item);
        // Passes the MyCourseModel.DataBean item, whereas startCoursesActivity passes a courseId
        // and status.
        context.startActivity(intent);
    }

    /**
     * 短视频
     */
    public void startIjkPlayerActivity(Context context, String url, boolean isCache) {
        // 跳转到SpeedIjkMediaPlayActivity
        Intent intent = SpeedIjkMediaPlayActivity.createIntent(context, url, isCache);
        // isCache is forwarded as given; for example (ctx, url, true) becomes
        // SpeedIjkMediaPlayActivity.createIntent(ctx, url, true).
        context.startActivity(intent);
    }

    /**
     * 大师考点
     */
    public void startExamSiteActivity(Context context) {
        // 跳转到BkdActivity
        Intent intent = BkdActivity.createIntent(context);
        context.startActivity(intent);
    }
    //*****************************附近*****************************//

    /**
     * 附近医院
     *
     * @param mType
     */
    public void startNearByActivity(Context context, String mType) {
        // 跳转到NearbyHomeActivity
        Intent intent = NearbyHomeActivity.createIntent(context, mType);
        // mType is forwarded unchanged to NearbyHomeActivity.
        context.startActivity(intent);
    }

    /**
     * 医院详情
     *
     * @param item
     */
    public void startNearByDesActivity(Context context, PoiItem item) {
        // 跳转到NearByDesActivity
        Intent intent = NearByDesActivity.createIntent(context, item);
        // The PoiItem, a point-of-interest result type from the AMap search SDK, is handed over
        // whole to NearByDesActivity.
        context.startActivity(intent);
    }

    /**
     * 按工病章闯关
     *
     * @param type
     */
    public void startChapterPracticeActivity(Context context, String type) {
        // 跳转到ChapterPracticeActivity
        Intent intent = ChapterPracticeActivity.createIntent(context, type);
        // Uses ChapterPracticeActivity.createIntent with only type; startChapterPracticeActivity1
        // opens the same screen through createIntent1 with more inputs.
        context.startActivity(intent);
    }

    /**
     * 考试提交页
     */
    public void startVAnswerEvalutionActivity(Activity context, String examId, String examNmae, String courseId, int type, long longtime, ArrayList<VExamModel.DataBean> mListDatas) {
        Intent intent = VAnswerEvaluationActivity.createIntent(context, examId, examNmae, courseId, type, longtime, mListDatas);
        // Launched for a result with request code 101, so the caller's onActivityResult must match
        // 101 to read the outcome; this is why the parameter is an Activity.
        context.startActivityForResult(intent, 101);
    }

    /**
     * V考试
     */
    public void startVExamActivity(Context context, String courseId, String title, int type, String questionCourseId, int level) {
        Intent intent = VAnswerCardActivity.createIntent(context, courseId, title, type, questionCourseId, level);
        // level is the last int, after questionCourseId; type comes after title here, unlike in
        // startExamActivity.
        context.startActivity(intent);
    }

    /**
     * 练习记录
     *
     * @param context
     * @param type
     */
    public void startPraRecodeActivity(Context context, int type) {
        Intent intent = PraRecordActivity.createIntent(context, type);
        // type is an int forwarded to PraRecordActivity.
        context.startActivity(intent);
    }

    /**
     * 每日一练
     *
     * @param context
     */
    public void startDayActivity(Context context, String courseId) {
        Intent intent = DayAnswerCardActivity.createIntent(context, courseId);
        // courseId is the only input to DayAnswerCardActivity.
        context.startActivity(intent);
    }

    /**
     * 按工病章闯关
     *
     * @param type
     */
    public void startChapterPracticeActivity1(Context context, String type, String mStudent, String mBuy, ArrayList<String> ids) {
        // 跳转到ChapterPracticeActivity
        Intent intent = ChapterPracticeActivity.createIntent1(context, type, mStudent, mBuy, ids);
        // Goes through createIntent1, adding mStudent, mBuy and ids, which the plain createIntent
        // call above does not pass; ids is an ArrayList of Strings forwarded unchanged.
        context.startActivity(intent);
    }

}
