/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each abstract method pairs an
 * HTTP verb and a relative path with the arguments that fill the request, and returns an RxJava
 * Observable of a response model. Retrofit generates the implementation at runtime. It writes
 * arguments into the query string, a converted request body or multipart parts, and parses the
 * reply into the declared model type. With Retrofit's RxJava adapter, a request is sent only when
 * the returned Observable is subscribed, and again on each new subscription. The string constants
 * hold host roots. The annotation paths have no leading slash, so they are appended to whatever
 * base URL the Retrofit instance was built with.
 */
package com.obnotor.masterblack.http;

import com.obnotor.masterblack.model.ActivityModel;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.model.AnswerDesModel;
import com.obnotor.masterblack.model.AnswerModel;
import com.obnotor.masterblack.model.ApplyJobModel;
import com.obnotor.masterblack.model.BKDModel;
import com.obnotor.masterblack.model.BoutiqueDesModel;
import com.obnotor.masterblack.model.BoutiqueModel;
import com.obnotor.masterblack.model.CagetoryPriceModel;
import com.obnotor.masterblack.model.CalendarModel;
import com.obnotor.masterblack.model.CanUpdateModel;
import com.obnotor.masterblack.model.CartModel;
import com.obnotor.masterblack.model.CategoryListModel;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.CmShopListModel;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.CollectCategoryListModel;
import com.obnotor.masterblack.model.CollectModel;
import com.obnotor.masterblack.model.CourseChapterAllListModel;
import com.obnotor.masterblack.model.CourseChapterListModel;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.DayBannerModel;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DorDesModel;
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.model.DrCircleModel;
import com.obnotor.masterblack.model.DrSearchAllModel;
import com.obnotor.masterblack.model.DrSearchModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.DrugListModel;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.model.FreeCourseModel;
import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.model.HistoryModel;
import com.obnotor.masterblack.model.HomeModel;
import com.obnotor.masterblack.model.IdentityModel;
import com.obnotor.masterblack.model.IssureDesModel;
import com.obnotor.masterblack.model.JobListModel;
import com.obnotor.masterblack.model.LiveModel;
import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.MallModel;
import com.obnotor.masterblack.model.MsgListModel;
import com.obnotor.masterblack.model.MsgModel;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.model.NewDesModel;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.OrderCountModel;
import com.obnotor.masterblack.model.OrderDesModel;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.ProblemModel;
import com.obnotor.masterblack.model.ProvinceModel;
import com.obnotor.masterblack.model.PublishJobModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.model.QuestionUnityModel;
import com.obnotor.masterblack.model.RankListModel;
import com.obnotor.masterblack.model.RankUserModel;
import com.obnotor.masterblack.model.RegisterModel;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.model.SeactionModel;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.model.ServerRecommendModel;
import com.obnotor.masterblack.model.ServiceDesModel;
import com.obnotor.masterblack.model.ServiceGoodsModel;
import com.obnotor.masterblack.model.ServiceProductModel;
import com.obnotor.masterblack.model.ShopGoodsStateModel;
import com.obnotor.masterblack.model.ShopInfoModel;
import com.obnotor.masterblack.model.ShortVideoCommentModel;
import com.obnotor.masterblack.model.SignInModel;
import com.obnotor.masterblack.model.SplashModel;
import com.obnotor.masterblack.model.SubCategoryListModel;
import com.obnotor.masterblack.model.SubCollectCategoryListModel;
import com.obnotor.masterblack.model.SubDrugTypeModel;
import com.obnotor.masterblack.model.SwitchProModel;
import com.obnotor.masterblack.model.ThreeCourseModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.UserBookModel;
import com.obnotor.masterblack.model.UserFinishModel;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.model.WithDrawModel;
import com.obnotor.masterblack.model.bean.AddCarrtBean;
import com.obnotor.masterblack.model.bean.ApplyRefundBean;
import com.obnotor.masterblack.model.bean.CartPayBean;
import com.obnotor.masterblack.model.bean.ChangePwBean;
import com.obnotor.masterblack.model.bean.CloseWzBean;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.model.bean.CollegeBean;
import com.obnotor.masterblack.model.bean.CourseListBean;
import com.obnotor.masterblack.model.bean.DrCheckBean;
import com.obnotor.masterblack.model.bean.EvaluateDrBean;
import com.obnotor.masterblack.model.bean.ExamQuestion;
import com.obnotor.masterblack.model.bean.LoginBean;
import com.obnotor.masterblack.model.bean.OrderBean;
import com.obnotor.masterblack.model.bean.OrderItemBean;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.model.bean.PublishExperBean;
import com.obnotor.masterblack.model.bean.QBFinishSingleBean;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.model.bean.ReplyContentBean;
import com.obnotor.masterblack.model.bean.SaveAddressBean;
import com.obnotor.masterblack.model.bean.ServerCommentBean;
import com.obnotor.masterblack.model.bean.ShopTypeBean;
import com.obnotor.masterblack.model.bean.UpdateServiceBean;
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.model.bean.UploadGoodsBean;
import com.obnotor.masterblack.model.bean.UserInfoBean;
import com.obnotor.masterblack.model.bean.UserLikeBean;
import com.obnotor.masterblack.model.bean.VReplyAddBean;
import com.obnotor.masterblack.model.bean.VideoCommentBean;
import com.obnotor.masterblack.model.bean.ZanBean;
import com.obnotor.masterblack.model.bean.withDrawSaveBean;
import com.obnotor.masterblack.qb.model.VExamModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiStores {
    /**
     * This is the root for the relative paths in this interface when it is given to a Retrofit
     * builder. Retrofit requires a base URL that ends in a slash. With that slash, a path such as
     * api/user/login is appended after the root instead of replacing its last segment. As an
     * interface field it is implicitly public, static and final, so callers read it as
     * ApiStores.API_SERVER_URL without an instance.
     */
    String API_SERVER_URL = "http://api.app.example/";
    /**
     * This is a second host root, also implicitly public, static and final. No annotation in this
     * interface chooses a host. Every relative path resolves against the base URL of the Retrofit
     * instance that built the implementation. So a service built on this root sends
     * api/orders/submit to this host instead of the first one. It ends in a slash for the same
     * path resolution rule.
     */
    String API_SERVER_PAY_URL = "http://market.app.example/";
    /**
     * This root is declared beside the API roots, but no request annotation in this interface
     * targets it. Like the other two, it is a compile-time String constant, which javac inlines
     * into every class that reads it. Those classes must therefore be recompiled after the value
     * changes, or they keep the old text.
     */
    String SHARE_URL = "http://www.share.example/";

    //机构是否开通题库权限
    @GET("api/questionCategory/limitBank")
    Observable<IdentityModel> IsOpen(@Query("userId") String userId);

    //获取分类价格
    @GET("api/questionCategory/price/typename")
    Observable<CagetoryPriceModel> GetCagetoryPrice(@Query("courseTypeName") String courseTypeName);

    //查询最新一道错题
    @GET("api/QuestionBankUserFinish/newest")
    Observable<ProblemModel> GetProblem(@Query("userId") String userId, @Query("courseTypeSubclassName") String courseTypeSubclassName);

    //错题本
    @GET("api/QuestionBankUserFinish/listbank")
    Observable<VExamModel> WrongQuestion(@Query("userId") String userId, @Query("courseTypeSubclassName") String courseTypeSubclassName, @Query("types") String types);

    //删除错题
    @GET("api/QuestionBankUserFinish/deleteBank")
    Observable<CodeModel> DeleteQuestion(@Query("id") String id, @Query("types") String types);

    //晚点提醒支付
    @POST("api/orders/submitSingle")
    Observable<PayModel> PayCagetory(@Body OrderBean orderBean);

    //公众号能否关注
    @GET("api/wx/web/auth/base")
    Observable<CodeModel> WxBind(@Query("userId") String userId,
                                 @Query("code") String code);


    /**
     * 获取splash页面背景图
     *
     * @return
     */
    @GET("api/index/getUrl")
    Observable<SplashModel> splashBg(@Query("companyId") String companyId);

    /**
     * 获取首页信息
     *
     * @return
     */
    @GET("api/index/select")
    Observable<HomeModel> loadHomePagerData();

    /**
     * 获取首页学院信息
     *
     * @return
     */
    @GET("api/index/class")
    Observable<CollegeBean> loadCollege(@Query("typeName") String typeName,
                                        @Query("address") String address,
                                        @Query("userId") String userId,
                                        @Query("status") int status);

    /**
     * 获取首页心意服务信息
     *
     * @return
     */
    @GET("api/index/serve")
    Observable<ServerRecommendModel> loadChineseRecommend(@Query("address") String address);

    /**
     * 轮播图点击跳转，是否可以跳转获取
     *
     * @param classId  详情id
     * @param userId   用户id
     * @param address  是否绑定手机
     * @return
     */
    @GET("api/courseclass/single")
    Observable<CourseClassModel> classCourse(@Query("classId") String classId, @Query("userId") String userId, @Query("address") String address);

    /**
     * 注册用户
     */
    @POST("api/user/save")
    Observable<RegisterModel> registerUser(@Body RegisterBean registerBean);

    /**
     * 获取手机验证码
     * @return
     */
    @GET("api/sms/sendmobile")
    Observable<CodeModel> getMobilecode(@QueryMap Map<String,String> map);

    /**
     * 获取用户信息
     * @return
     */
    @GET("api/user/single")
    Observable<UserInfoModel> getUserInfo(@Query("userId") String userId);

    /**
     * 获取用户题本信息
     * @return
     */
    @GET("api/user/single/userbook")
    Observable<UserBookModel> userBook(@Query("userId") String userId);

    /**
     * 更新用户信息
     * @return
     */
    @POST("api/user/update")
    Observable<CodeModel> updateUserInfo(@Body UserInfoBean infoBean);

    /**
     * 更新用户信息（原始请求体）
     * @return
     */
    @POST("api/user/update")
    Observable<String> updateUser(@Body RequestBody body);

    /**
     * 修改用户密码
     * @return
     */
    @POST("api/user/update")
    Observable<CodeModel> updatePw(@Body ChangePwBean changePwBean);

    /**
     * 用户登陆
     * @return
     */
    @POST("api/user/login")
    Observable<LoginModel> userLogin(@Body LoginBean loginBean);

    /**
     * 查询微信绑定手机用户id
     * @return
     */
    @GET("api/userbinding/weixin")
    Observable<String> bingwx(@Query("userId") String userId);

    /**
     * 查询用户openid是否存在
     * @return
     */
    @GET("api/userbinding/exist")
    Observable<CodeModel> wxExit(@Query("userId") String userId);

    /**
     * 用户手机号绑定微信
     * @return
     */
    @GET("api/user/existMobile")
    Observable<String> userExits(@QueryMap Map<String,String> map);

    /**
     * 用户再次登陆
     * @return
     */
    @GET("api/user/loginAgain")
    Observable<SwitchProModel> switchCourseType(@Query("userId") String userId,@Query("courseTypeSubclassName") String courseTypeSubclassName);

    /**
     * 注销用户
     * @return
     */
    @GET("api/user/deleteUser")
    Observable<CodeModel> deleteUser(@Query("token") String token);

    /**
     * 获取用户感兴趣分类问题列表
     * @return
     */
    @GET("api/QuestionBankUserFinish/category/list")
    Observable<CategoryListModel> getCategory(@QueryMap Map<String,String> map);

    /**
     * 获取用户感兴趣二级分类列表
     * @return
     */
    @GET("api/QuestionBankUserFinish/subcategory/list")
    Observable<SubCategoryListModel> getSubCategory(@QueryMap Map<String,String> map);

    /**
     * 保存用户收藏的分类列表
     * @return
     */
    @POST("api/QuestionBankUserFinish/saveCancle/userlike")
    Observable<CodeModel> userLike(@Body UserLikeBean userLikeBean);

    /**
     * 获取用户收藏的分类问题列表
     * @return
     */
    @GET("api/QuestionBankUserFinish/userlike/category")
    Observable<CollectCategoryListModel> getCollectCategory(@QueryMap Map<String,String> map);

    /**
     * 获取用户收藏的二级分类问题列表
     * @return
     */
    @GET("api/QuestionBankUserFinish/userlike/subcategory")
    Observable<SubCollectCategoryListModel> getSubCollectCategory(@QueryMap Map<String,String> map);




    /**
     * 获取题库
     * @return
     */
    @GET("api/questionbank/select")
    Observable<VExamModel> vexamData(@Query("subId") String subId,@Query("userId") String userId);

    /**
     * 精品题库
     * @return
     */
    @GET("api/questionbank/list")
    Observable<VExamModel> zexamData(@Query("companyId") String companyId,@Query("courseTypeSubclassName") String courseTypeSubclassName);



    /**
     * 获取题库
     * @return
     */
    @GET("api/questionbank/select")
    Observable<ExamModel> examData(@Query("subId") String subId);

    /**
     * 获取题库单位一级[默认选中id为第一个]
     * @return
     */
    @GET("api/questionsubcategory/select")
    Observable<QuestionUnityModel> examId(@Query("categoryId") String categoryId,
                                          @Query("userId") String userId);

    /**
     * 获取题库真题模拟类型[默认选中id为第一个]
     * @return
     */
    @GET("api/questionCategory/select")
    Observable<QuestionCateModel> examRoot(@QueryMap Map<String, String> map);

    /**
     * 保存用户做题信息
     * @return
     */
    @POST("api/QuestionBankUserFinish/saveupdate")
    Observable<CodeModel> updateQb(@Body QBFinishSingleBean bean);

    /**
     * 获取的是保存用户做题信息的开始做题状态(类似进行中,中止等)的信息
     * @return
     */
    @GET("api/QuestionBankUserFinish/submit")
    Observable<CodeModel> submitBook(@Query("userId") String userId,
                                     @Query("totalTime") String totalTime,
                                     @Query("totalbank") String totalbank,
                                     @Query("truebank") String truebank,
                                     @Query("subId") String subId);

    /**
     * 获取提交做题做题信息的单个做题报告
     * @return
     */
    @GET("api/QuestionBankUserFinish/singlerank")
    Observable<QBReportModel> singlerrank(@Query("userId") String userId);

    /**
     * 保存题目
     * @return
     */
    @POST("api/QuestionBankUserFinish/addupdate")
    Observable<CodeModel> uploadQue(@Body ExamQuestion bean);

    /**
     * 一键领取免费课程
     * @return
     */
    @POST("api/courseclass/nofreelist")
    Observable<FreeCourseModel> freeList (@Body CourseListBean bean);

    /**
     * 查询免费课程单个课程详情ID
     * @return
     */
    @GET("api/courseclass/nofreesingle")
    Observable<FreeCoursePlayModel> freePlayId (@Query("id") String id,
                                                @Query("address") String address);



    /**
     * 获取课程分类大表
     *
     * @return
     */
    @GET("api/course/courseTypeList")
    Observable<CoursesType> courseType();

    /**
     * 获取课程分类二级表
     *
     * @param courseTypeId  一级id
     * @return
     */
    @GET("api/course/courseTypeSubclassList")
    Observable<CourseSubModel> courseSubList(@Query("courseTypeId") String courseTypeId);

    /**
     * 获取课程表
     *
     * @return
     */
    @POST("api/courseclass/list")
    Observable<CourseListModel> courseList(@Body CourseListBean bean);

    /**
     * 获取课程章节
     *
     * @return
     */
    @GET("api/course/courseChapterList")
    Observable<CourseChapterListModel> courseChapterList(@Query("courseId") String courseId);

    /**
     * 获取课程章节（只包括正赛讲义）
     *
     * @return
     */
    @GET("api/course/courseChapterListAll")
    Observable<CourseChapterAllListModel> courseChapterAllList(@Query("courseId") String courseId);

    /**
     * 获取单个节信息
     *
     * @return
     */
    @GET("api/course/courseSectionList")
    Observable<SeactionModel> courseSectionList(@Query("courseChapterId") String courseChapterId);

    /**
     * 我的课程
     *
     * @return
     */
    @GET("api/userbuycourse/select")
    Observable<MyCourseModel> myCourse(@Query("userId") String userId,
                                       @Query("companyId") String companyId);

    /**
     * 课程观看历史
     *
     * @return
     */
    @GET("api/usercoursehistory/select")
    Observable<HistoryModel> getHistory(@Query("userId") String userId,
                                        @Query("page") int page);

    /**
     * 直播列表
     *
     * @return
     */
    @GET("api/course/lineShow")
    Observable<LiveModel> liveData(@QueryMap Map<String, String> map);

    /**
     * 直播预约
     *
     * @return
     */
    @GET("api/course/acquire")
    Observable<SwitchProModel> appointLive(@Query("userId") String userId,
                                           @Query("lineShowId") String lineShowId);

    /**
     * 获取三级列表
     *
     * @param id 二级id
     * @return
     */
    @GET("api/course/selectThree")
    Observable<ThreeCourseModel> courseThree(@Query("courseTypeSubclassId") String id);

    /**
     * 获取直播倒计时
     *
     * @param name       二级分类名称
     * @param companyId  公司id
     * @return
     */
    @GET("api/calendar/list")
    Observable<CalendarModel> calendar(@Query("courseTypeSubclassName") String name,
                                       @Query("companyId") String companyId);

    /**
     * 获取心愿列表
     *
     * @param userId  用户id
     * @param page    页码
     * @return
     */
    @GET("api/withdraw/select")
    Observable<WithDrawModel> withdrawList(@Query("userId") String userId,
                                           @Query("page") int page,
                                           @Query("payStatus") String payStatus);

    /**
     * 新增心愿
     *
     * @return
     */
    @POST("api/withdraw/save")
    Observable<CodeModel> withdrawAction(@Body withDrawSaveBean withDrawSaveBean);

    /**
     * 获取活动列表
     *
     * @param page     页码
     * @return
     */
    @GET("api/activity/list")
    Observable<ActivityModel> activityList(@Query("page") int page);

    /**************************************新闻接口******************************************/

    /**
     * 获取新闻列表
     *
     * @param page     页码
     * @param typename 类型
     * @return
     */
    @GET("api/news/newLists")
    Observable<NewsMoreModel> newsList(@Query("page") int page,
                                       @Query("typename") String typename,
                                       @Query("contentType") String contentType);

    /**
     * 获取新闻详情
     *
     * @param id     新闻id
     * @param userId 用户id
     * @return
     */
    @GET("api/news/single")
    Observable<NewDesModel> newsDes(@Query("id") String id, @Query("userId") String userId);

    /**
     * 获取话题广场
     *
     * @param page     页码
     * @return
     */
    @GET("api/news/topic")
    Observable<TopicSqureModel> topicSquare(@Query("page") int page);

    /**************************************青币签到接口******************************************/

    /**
     * 签到
     *
     * @param companyId 公司ID
     * @return
     */
    @GET("api/bankDaily/saveSignin")
    Observable<CodeModel> saveSignin(@Query("userId") String userId,
                                     @Query("companyId") String companyId);

    /**
     * 签到记录列表
     *
     * @return
     */
    @GET("api/bankDaily/listSignIn")
    Observable<SignInModel> sighList(@Query("page") int page,
                                     @Query("userId") String userId,
                                     @Query("companyId") String companyId);

    /**
     * 排行列表
     *
     * @return
     */
    @GET("api/bankDaily/listRank")
    Observable<RankListModel> getRankList(@Query("page") int page,
                                          @Query("companyId") String companyId);

    /**
     * 个人记录
     *
     * @return
     */
    @GET("api/bankDaily/getUser")
    Observable<RankUserModel> getUser(@Query("userId") String userId,
                                      @Query("companyId") String companyId);

    /**************************************错题每日****************************************/

    /**
     * 每日一练key
     *
     * @return
     */
    @GET("api/bankDaily/getHomePage")
    Observable<DayHomeModel> getDayHome(@QueryMap Map<String, String> map);

    /**
     * 每日一练详情列表
     *
     * @return
     */
    @GET("api/bankDaily/list")
    Observable<VExamModel> getDayPra(@Query("courseTypeSubclassName") String courseTypeSubclassName);

    /**
     * 每日一练轮播图
     *
     * @return
     */
    @GET("api/bankDaily/listBankBanner")
    Observable<DayBannerModel> getDayBanner(@Query("userId") String userId,
                                            @Query("type") String type,
                                            @Query("companyId") String companyId);

    /**************************************先锋服务接口******************************************/
    /**
     * 一级科室分类
     *
     * @return
     */
    @GET("api/doctors/office/list")
    Observable<DoctorOfficeModel> drOffice();

    /**
     * 二级标签分类
     *
     * @return
     */
    @GET("api/doctors/info/list")
    Observable<DrTagModel> drTag();

    /**
     * 全国医生列表/附近的医生
     *
     * @return
     */
    @GET("api/doctors/list")
    Observable<DorListModel> dorList(@QueryMap Map<String, String> map);

    /**
     * 我问医生 患者的提问列表
     *
     * @return
     */
    @GET("api/doctors/listpatient")
    Observable<DrCircleModel> listPatient(@Query("userId") String userId,
                                          @Query("page") int page,
                                          @Query("types") int types,
                                          @Query("category") String category);

    /**
     * 医生的回答列表 医生的圈子
     *
     * @return
     */
    @GET("api/doctors/listpatient")
    Observable<AnswerModel> drPatientAnswer(@QueryMap Map<String, String> map);

    /**
     * 我的患者
     *
     * @return
     */
    @GET("api/doctorvisits/selectpatientlist")
    Observable<DrSearchAllModel> drAllSearch(@QueryMap Map<String, String> map);

    /**
     * 删除问题
     *
     * @return
     */
    @GET("api/doctors/deletepatient")
    Observable<CodeModel> deletePublish(@Query("userId") String userId, @Query("id") String id);

    /**
     * 先锋医生搜索
     *
     * @return
     */
    @GET("api/search/circle")
    Observable<DrSearchModel> drcirclesearch(@Query("page") int page,
                                             @Query("searchName") String searchName,
                                             @Query("types") String types);

    /**
     * 保存（第二次保存用于保存回复内容）
     *
     * @return
     */
    @POST("api/doctors/patient/saveUpdate")
    Observable<CodeModel> patientAskDr(@Body PatientQuesBean bean);

    /**
     * 问题点赞
     *
     * @return
     */
    @POST("api/doctors/patient/saveUpdate")
    Observable<CodeModel> zanAskReply(@Body ZanBean bean);

    /**
     * 文章类型问题修改
     *
     * @return
     */
    @POST("api/doctors/patient/saveUpdate")
    Observable<CodeModel> closeWz(@Body CloseWzBean bean);

    /**
     * 上传文章类型问题
     *
     * @return
     */
    @POST("api/doctors/patient/saveUpdate")
    Observable<CodeModel> publishExper(@Body PublishExperBean bean);

    /**
     * 医生认证
     *
     * @return
     */
    @POST("api/doctors/saveupdate")
    Observable<CodeModel> checkDr(@Body DrCheckBean bean);

    /**
     * 保存用户对医生的评论
     *
     * @return
     */
    @POST("api/usercomment/insertdoctor")
    Observable<CodeModel> evaluateDr(@Body EvaluateDrBean bean);

    /**
     * 保存患者用户回复
     *
     * @return
     */
    @POST("api/doctors/save/reply")
    Observable<CodeModel> replyContent(@Body ReplyContentBean bean);

    /**
     * 新增回复
     *
     * @return
     */
    @POST("api/doctors/save/reply")
    Observable<CodeModel> vReplyAdd(@Body VReplyAddBean bean);

    /**
     * 获取圈子基本详情
     *
     * @return
     */
    @GET("api/doctors/single")
    Observable<DorDesModel> drDes(@Query("id") String id, @Query("page") int page);

    /**
     * 获取单个圈子的问题详情
     *
     * @return
     */
    @GET("api/doctors/singlepatient")
    Observable<IssureDesModel> issureDes(@Query("id") String id);

    /**
     * 获取单个圈子的回复详情列表
     *
     * @return
     */
    @GET("api/doctors/reply/list")
    Observable<ReplyModel> replyList(@Query("userId") String userId,
                                     @Query("patientId") String patientId,
                                     @Query("page") int page);

    /**
     * 回复点赞
     *
     * @return
     */
    @GET("api/doctors/reply/update")
    Observable<CodeModel> zanReply(@Query("id") String id, @Query("userId") String userId);

    /**
     * 获取回复详情
     *
     * @return
     */
    @GET("api/doctors/reply/single")
    Observable<AnswerDesModel> ansDes(@QueryMap Map<String, String> map);

    /**
     * 获取首頁是否绑定医生
     *
     * @return
     */
    @GET("api/doctorvisits/select")
    Observable<DorHomeModel> dorHome(@Query("userId") String userId,
                                     @Query("issolve") String issolve,
                                     @Query("offices") String offices);

    /**************************************发现菁彩引起*****************************************/
    /**
     * 获取精彩引起
     *
     * @return
     */
    @GET("api/bankmodule/excellent/list")
    Observable<BoutiqueModel> boutiqueList(@QueryMap Map<String, String> map);

    /**
     * 精彩引起详情
     *
     * @return
     */
    @GET("api/bankmodule/excellent/single")
    Observable<BoutiqueDesModel> boutiqueDesList(@Query("id") String id,
                                                 @Query("companyId") String companyId);

    /**************************************短视频*****************************************/
    /**
     * 视屏列表
     *
     * @return
     */
    @GET("api/video/list")
    Observable<VideoListModel> videoList(@Query("userId") String userId,
                                         @Query("page") int page,
                                         @Query("types") int types);

    /**
     * 保存评论
     *
     * @return
     */
    @POST("api/video/save/comment")
    Observable<CodeModel> addcommentVideo(@Body VideoCommentBean videoCommentBean);

    /**
     * 短视频点赞
     *
     * @return 短视频点赞
     */
    @GET("api/video/update")
    Observable<CodeModel> zanShortVideoComment(@Query("userId") String userId,
                                               @Query("id") String id,
                                               @Query("likeNumber") int likeNumber,
                                               @Query("types") int types);

    /**
     * 获取视屏评论
     *
     * @return 短视频评论
     */
    @GET("api/video/list/comment")
    Observable<ShortVideoCommentModel> svComment(@Query("page") int page,
                                                 @Query("userId") String userId,
                                                 @Query("vid") String vid);

    /**
     * 视屏上传图片
     *
     * @return 短视频图片上传
     */
    @GET("api/video/update/firstimage")
    Observable<CodeModel> uploadShortImg(@Query("videoid") String videoId,
                                         @Query("firstImage") String firstImage);

    /**************************************智能题库*****************************************/
    /**
     * 查询未完成题库
     *
     * @return
     */
    @GET("api/QuestionBankUserFinish/list/userfinish")
    Observable<UserFinishModel> qbuserFinish(@QueryMap Map<String, String> map);

    /**************************************知识点大全*****************************************/

    /**
     * 知识点大全列表
     *
     * @return
     */
    @GET("api/KnowledgeVideo/list")
    Observable<BKDModel> bkdList(@Query("userId") String userId,
                                 @Query("address") String address,
                                 @Query("courseTypeSubclassName") String courseTypeSubclassName,
                                 @Query("page") int page,
                                 @Query("miniSubclassName") String miniSubclassName,
                                 @Query("companyId") String companyId);

    /**************************************智能题库*****************************************/

    /**
     * 青币章节练习/真题模考做题查错
     *
     * @return
     */
    @GET("api/QuestionBankUserFinish/listbank")
    Observable<VExamModel> wrongBankData(@Query("userId") String userId,
                                         @Query("categorySubId") String categorySubId,
                                         @Query("types") int types);

    /**************************************消息模块接口*****************************************/

    /**
     * 信息首页
     *
     * @return
     */
    @GET("api/usermessage/listType")
    Observable<MsgModel> msgHome(@Query("userId") String userId);

    /**
     * 信息列表
     *
     * @return
     */
    @GET("api/usermessage/list")
    Observable<MsgListModel> msgDes(@Query("userId") String userId,
                                    @Query("types") String types,
                                    @Query("page") int page);

    /**************************************招聘接口*****************************************/

    /**
     * 招聘列表
     *
     * @return
     */
    @GET("api/jobfair/select")
    Observable<JobListModel> joblist(@QueryMap Map<String, String> map);

    /**
     * 发布招聘
     *
     * @return
     */
    @POST("api/jobfair/insert")
    Observable<CodeModel> publishJob(@Body PublishJobModel publishJobModel);

    /**
     * 申请职位
     *
     * @return
     */
    @POST("api/jobfair/insertapply")
    Observable<CodeModel> applyJob(@Body ApplyJobModel applyJobModel);

    /**************************************青豆商城接口*****************************************/

    /**
     * 青豆商城首页
     *
     * @return
     */
    @GET("api/index/drug")
    Observable<MallModel> getMallData();

    /************************************ 我收藏的医生  ***************************************/
    /**
     * 读取我的收藏
     *
     * @return
     */
    @GET("api/userfavorite/select")
    Observable<CollectModel> myCollect(@QueryMap Map<String, String> map);

    /**
     * 新增我的收藏
     *
     * @return
     */
    @POST("api/userfavorite/save")
    Observable<CodeModel> addCollect(@Body CollectBean collectBean);

    /**
     * 取消我的收藏
     *
     * @return
     */
    @GET("api/userfavorite/delete")
    Observable<CodeModel> removeCollect(@Query("id") String id,
                                        @Query("userId") String userId,
                                        @Query("productId") String productId);

    /**************************************商城接口*****************************************/

    /**
     * 获取省列表
     *
     * @return
     */
    @GET("api/AddressPcd/selectprovince")
    Observable<ProvinceModel> getProvince();

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("api/AddressPcd/selectcity")
    Observable<CityModel> getCity(@Query("provinceId") String provinceId);

    /**
     * 获取区域列表
     *
     * @return
     */
    @GET("api/AddressPcd/selectdistrict")
    Observable<DistrictModel> getDistrict(@Query("cityId") String cityId);

    /**
     * 新增地址
     *
     * @return
     */
    @POST("api/address/save")
    Observable<CodeModel> saveAddress(@Body SaveAddressBean saveAddressBean);

    /**
     * 获取用户地址列表
     *
     * @return
     */
    @GET("api/address/select")
    Observable<AddressModel> userAddress(@Query("userId") String userId,
                                         @Query("page") int page);

    /**
     * 删除用户地址列表
     *
     * @return
     */
    @GET("api/address/delete")
    Observable<CodeModel> deleteAddress(@Query("id") String id);

    /**
     * 更新用户地址列表
     *
     * @return
     */
    @POST("api/address/update")
    Observable<CodeModel> updateAddress(@Body SaveAddressBean saveAddressBean);

    /**************************************搜索接口*****************************************/

    /**
     * 结果搜索
     *
     * @return
     */
    @GET("api/search/products")
    Observable<SearchResultModel> searchResult(@Query("searchName") String searchName,
                                               @Query("status") String status,
                                               @Query("page") int page);

    /**************************************购物车接口*****************************************/

    /**
     * 加入购物车
     *
     * @return
     */
    @POST("api/shopdrugcart/save")
    Observable<CodeModel> addCart(@Body AddCarrtBean addCarrtBean);

    /**
     * 获取购物车
     *
     * @return
     */
    @GET("api/shopdrugcart/select")
    Observable<CartModel> getCart(@Query("userId") String userId,
                                  @Query("page") int page);

    /**
     * 删除购物车
     *
     * @return
     */
    @GET("api/shopdrugcart/delete")
    Observable<CodeModel> deleteCart(@Query("id") String id);

    /**
     * 支付
     *
     * @return
     */
    @POST("api/orders/submit")
    Observable<PayModel> cartPay(@Body CartPayBean addOrderBean);


    /**************************************商品接口*****************************************/

    /**
     * 获取商品分类
     *
     * @return
     */
    @GET("api/shopdrugcategory/list")
    Observable<DrugListModel> getDrugList();

    /**
     * 获取子商品分类
     *
     * @return
     */
    @GET("api/shopdrugcategory/sublist")
    Observable<SubDrugTypeModel> getDrugChild(@Query("categoryId") String categoryId);

    /**
     * 获取商品列表
     *
     * @return
     */
    @GET("api/shopDrug/list")
    Observable<GoodsListModel> getGoods(@QueryMap Map<String, String> map);

    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("api/shopDrug/single")
    Observable<GoodsDesModel> getGoodsDes(@Query("drugId") String drugId,
                                          @Query("userId") String userId);

    /**************************************订单接口*****************************************/

    /**
     * 获取订单列表
     *
     * @return
     */
    @GET("api/orders/list")
    Observable<OrderModel> orderList(@QueryMap Map<String, String> map);

    /**
     * 获取订单详情
     *
     * @return
     */
    @GET("api/orders/single")
    Observable<OrderDesModel> orderDes(@Query("ordersId") String ordersId);

    /**
     * 获取订单数量
     *
     * @return
     */
    @GET("api/orders/count")
    Observable<OrderCountModel> orderCount(@QueryMap Map<String, String> map);

    /**
     * 购买单一课程题库
     *
     * @return
     */
    @POST("api/orders/submitSingle")
    Observable<PayModel> submitpay(@Body OrderItemBean orderItemBean);

    /**
     * 删除订单
     *
     * @return
     */
    @GET("api/orders/update")
    Observable<CodeModel> orderUpdate(@QueryMap Map<String, String> map);

    /**
     * 服务闪动Order项
     *
     * @param ordersId  订单id
     * @param userId    用户id
     * @param statusCode    状态
     * @return
     */
    @GET("api/orders/updateServe")
    Observable<CodeModel> updateServe(@Query("ordersId") String ordersId, @Query("userId") String userId, @Query("statusCode") String statusCode);

    /**
     * 退款申请
     * @return
     */
    @POST("api/ordersProduct/applyRefund")
    Observable<CodeModel> applyRefund(@Body ApplyRefundBean bean);

    /**
     * 取消订单
     * @return
     */
    @GET("api/ordersProduct/update")
    Observable<CodeModel> updateOrder(@Query("ordersProductId") String ordersProductId, @Query("statusCode") String statusCode);

    /**
     * 服务闪动提交订单流程
     *
     * @param ordersId  订单id
     * @param statusCode    之前状态
     * @return
     */
    @GET("api/ordersProduct/updateServeRefund")
    Observable<CodeModel> updateServeRefund(@Query("ordersId") String ordersId, @Query("statusCode") String statusCode);


    /******************************************商户接口*******************************************/

    /**
     * 查询可注册商户
     *
     * @return
     */
    @GET("api/shop/select")
    Observable<ShopTypeBean> getShopType();

    /**
     * 提交商户信息
     *
     * @return
     */
    @POST("api/shop/saveUpdate")
    Observable<CodeModel> updateShopInfo(@Body UpdateShopBean shopBean);

    /**
     * 获取用户商户信息
     *
     * @return
     */
    @GET("api/shop/selectByUserId")
    Observable<ShopInfoModel> getShopInfo(@Query("userId") String userId);

    /**
     * 获取商户列表
     *
     * @return
     */
    @GET("api/shop/list")
    Observable<CmShopListModel> shopList(@QueryMap Map<String, String> map);

    /**
     * 获取社交app上传图片
     *
     * @return
     */
    @Multipart
    @POST("api/upload/single")
    Observable<UploadImgModel> uploadImg(@Part MultipartBody.Part file);

    /**
     * 获取社交app上传图片list
     *
     * @return
     */
    @Multipart
    @POST("api/upload/multi")
    Observable<UploadImgMoreModel> uploadMoreImg(@Part List<MultipartBody.Part> file);

    /**
     * 更新商品描述信息
     *
     * @return
     */
    @POST("api/shopDrug/update")
    Observable<CodeModel> updateShopGoods(@Body UploadGoodsBean shopBean);

    /**
     * 上传商品信息
     *
     * @return
     */
    @POST("api/shopDrug/save")
    Observable<CodeModel> saveShopGoods(@Body UploadGoodsBean shopBean);

    /**
     * 保存服务
     *
     * @return
     */
    @POST("api/shopserve/save")
    Observable<CodeModel> saveShopService(@Body UpdateServiceBean serviceBean);

    /**
     * 服务商品列表
     *
     * @return
     */
    @GET("api/shopserve/list")
    Observable<ServiceProductModel> getServiceList(@QueryMap Map<String, String> map);

    /**
     * 根据状态获取服务商品数量[只有day]
     *
     * @return
     */
    @GET("api/shopserve/list/count")
    Observable<ShopGoodsStateModel> getServiceStateCount(@Query("shopId") String shopId);

    /**
     * 服务商品详情
     *
     * @return
     */
    @GET("api/shopserve/single")
    Observable<ServiceGoodsModel> serviceGoods(@Query("id") String serviceId);

    /**
     * 修改服务[一旦修改,例如审核、商品等,状态变为审核中]
     *
     * @return
     */
    @POST("api/shopserve/update")
    Observable<CodeModel> updateService(@Body UpdateServiceBean serviceBean);

    /**
     * 根据状态获取商品数量
     *
     * @return
     */
    @GET("api/shopDrug/count")
    Observable<ShopGoodsStateModel> getShopGoodsCount(@Query("shopId") String shopId,
                                                      @Query("types") String types);

    /**************************************扫描数量服务接口******************************************/


    /**
     * 获取商户服务信息
     *
     * @return
     */
    @GET("api/shop/single")
    Observable<ServiceDesModel> serviceDes(@Query("shopId") String shopId);

    /******************************************用户变更信息*****************************************/

    //获取最新版本信息
    @GET("api/user/android/version")
    Observable<CanUpdateModel> canUpdate(@Query("code") int code,
                                         @Query("companyId") String companyId);

    /**
     * 上传商品评论
     *
     * @return
     */
    @POST("api/usercomment/insert")
    Observable<CodeModel> commentServer(@Body ServerCommentBean serverCommentBean);

}
