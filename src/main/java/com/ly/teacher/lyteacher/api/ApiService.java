/*
 * Declares the Retrofit contract for this app's HTTP calls: each method maps to one endpoint and
 * returns an RxJava Observable that sends the request when subscribed and emits the response
 * parsed into a bean. The string constants name the hosts, and every path here is relative except
 * in the two ISE-score methods, whose full URL replaces whatever base URL the Retrofit instance
 * has. Requests take four shapes: GET with query parameters, a JSON RequestBody sent with explicit
 * JSON headers, form-encoded fields, and multipart uploads. The block at the end declares a second
 * method for many earlier endpoints, so two methods can reach the same path and each must be kept
 * in step on its own.
 */
package com.ly.teacher.lyteacher.api;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.AuthCodeBean;
import com.ly.teacher.lyteacher.bean.BannerBean;
import com.ly.teacher.lyteacher.bean.BindPhoneBean;
import com.ly.teacher.lyteacher.bean.ChangeDiyScoreBean;
import com.ly.teacher.lyteacher.bean.ClassInforBean;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.ClassesUserListBean;
import com.ly.teacher.lyteacher.bean.CompleteRegistBean;
import com.ly.teacher.lyteacher.bean.CompsitionBean;
import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.DeleteHomeworkBean;
import com.ly.teacher.lyteacher.bean.DiyDetailBean;
import com.ly.teacher.lyteacher.bean.DownLoadBean;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.ExChangeBean;
import com.ly.teacher.lyteacher.bean.ExChangeHistroyBean;
import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.bean.FindPasswordBean;
import com.ly.teacher.lyteacher.bean.FlowerBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.GrandeListBean;
import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;
import com.ly.teacher.lyteacher.bean.IntegralBean;
import com.ly.teacher.lyteacher.bean.IntegralListBean;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.NoVipBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.bean.ProvListBean;
import com.ly.teacher.lyteacher.bean.RegistBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SchoolListBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.bean.SubjectQuestionListBean;
import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;
import com.ly.teacher.lyteacher.bean.UpPicHomeworkBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.bean.UserRegisterForm;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.view.ExamListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so these constants can be read without
     * an ApiService instance. A Retrofit base URL must end in "/" for relative paths to resolve
     * under it, and this one does. A path such as "teacher/getArticleList" is appended after the
     * trailing "api/".
     */
    String BASEURL = "https://teacherapi.eduapp.example/api/";
    /**
     * This is a separate scoring host. The interface does not tie any method to it; the Retrofit
     * instance a caller builds decides which host receives the relative paths.
     */
    String SCORE_BASEURL = "https://score.eduapp.example/";
    /**
     * This is another scoring host. Like the other base URLs it ends in "/", so relative paths
     * resolve beneath it rather than replacing its last segment.
     */
    String SCORE_BASEURL_TEXTWORD = "https://wordscore.eduapp.example/";

    //无vip评分
    String SCORE_BASEURL_NOVIP = "https://teachscore.eduapp.example/";
    //登录接口
    String BASEURL_LOGIN = "https://user.eduapp.example/usermediate/";
    //下载地址
    String downLoadUrl = "http://weixin.legacyapp.example/downLoad/";
    /**
     * STUBASEURL and BANNERURL hold the same string, but they are separate constants, so changing
     * one does not change the other. The absolute URL in the two IseScore methods also repeats
     * this host as a literal, so editing this constant does not move those calls.
     */
    String STUBASEURL = "https://studentapi.eduapp.example/";
    //模拟考试
    String MOKAO_BASEURL = "https://mockexam.eduapp.example//";
    //轮播图
    String BANNERURL = "https://studentapi.eduapp.example/";
    //上传文件
    String UPIMGURL = "https://upload.eduapp.example/";

    String IMAGEURL = "";


    /**
     * 登录新接口
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/userlogin")
    Observable<NewLoginBean> Login_New(@Body RequestBody body);

    /**
     * 登录获取验证码
     */
    @FormUrlEncoded
    @POST("api/user/sendVerifyCode")
    Observable<AuthCodeBean> getAuthCode(@Field("phone") String phone, @Field("Type") int type);


    /**
     * 注册
     */
    @POST("api/user/register")
    Observable<RegistBean> regist(@Body UserRegisterForm user);


    /**
     * 第三方绑定页绑定手机号
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/forcebindphone")
    Observable<BindPhoneBean> bindPhone(@Body RequestBody body);

    /**
     * 第三方绑定再次注册
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/PerfectUserInfo")
    Observable<AuthCodeBean> registAgain(@Body RequestBody user);


    /**
     * 第三方绑定添加班级
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/AddManyClasses")
    Observable<CompleteRegistBean> completeRegist(@Body RequestBody classId);


    /**
     * 重置密码
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/resetPwd")
    Observable<ResetPswBean> resetPsw(@Body RequestBody user);

    /**
     * 获取省
     */
    @GET("api/ht/getProvList")
    Observable<ProvListBean> getProvList(@Query("LoginToken") String loginToken);

    /**
     * 获取城市
     */
    @GET("api/ht/getCityList")
    Observable<ProvListBean> getCityList(@Query("LoginToken") String loginToken,@Query("ProvId") String provId);

    /**
     * 获取区县
     */
    @GET("api/ht/getDistList")
    Observable<ProvListBean> getDistList(@Query("LoginToken") String loginToken,@Query("ProvId") String provId,@Query("CityId") String cityId);

    /**
     * 获取学校
     */
    @GET("api/ht/getSchoolList")
    Observable<SchoolListBean> getSchoolList(@Query("LoginToken") String loginToken,@Query("DistId") String distId);


    /**
     * 获取反馈历史列表
     */
    @GET("api/user/GetFeedbackList")
    Observable<IdeaHistroyBean> getIdeaHistroy(@Query("UserId") int userId,@Query("PageSize") int PageSize,@Query("PageIndex") int PageIndex);


    /**
     * 提交反馈
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/Feedback")
    Observable<SubmitBean> submit(@Body RequestBody body);

    /**
     * 获取班级
     */
    @GET("api/user/GetClassInfoList")
    Observable<ClassInforBean> getClassInfoList(@Query("UserId") int userId);



    /**
     * 获取所有范文
     */
    @GET("teacher/getArticleList")
    Observable<AllArticlesBean> getAllArticles(@Query("Token") String token);

    /**
     * 获取所有习题
     */
    @GET("teacher/getArticleTeachStageList")
    Observable<AllQuestionListBean> getAllQuestiongList(@Query("Token") String token, @Query("ArticleId") String articleId, @Query("UnitId") String unitId, @Query("StageId") String stageId, @Query("Type") int type, @Query("SchoolId") String schoolId, @Query("Source") int source);


    /**
     * 获取单篇美文
     */
    @GET("teacher/getArticleSearchextend")
    Observable<SingleArticlesBean> getSingleArticle(@Query("Token") String token, @Query("ArticleId") String articleId, @Query("Type") int type, @Query("UserId") int userId, @Query("SchoolId") String schoolId);

    /**
     * 获取练习题
     */
    @GET("teacher/getArticleQuestionList")
    Observable<SubjectQuestionListBean> getQuestionList(@Query("Token") String Token, @Query("ArticleId") String ArticleId, @Query("StageId") String StageId, @Query("UnitId") String UnitId, @Query("TrainId") String TrainId, @Query("TaskId") String TaskId, @Query("Page") String Page, @Query("Type") int Type);

    /**
     * 获取练习题 -听力部分
     */
    @GET("teacher/getArticleQuestionList")
    Observable<ListenerQuestionListBean> getQuestionListForListener(@Query("Token") String Token, @Query("ArticleId") String ArticleId, @Query("StageId") String StageId, @Query("UnitId") String UnitId, @Query("TrainId") String TrainId, @Query("TaskId") String TaskId, @Query("Page") String Page, @Query("Type") int Type, @Query("Userid") int UserId, @Query("SchoolId") String SchoolId, @Query("Source") int Source);


    /**
     * 获取个人成绩单-看姓名
     */
    @GET("api/user/getClassesUserList")
    Observable<ClassesUserListBean> getClassesUserList(@Query("ClassId") int classId);


    //个人成绩单-看成绩
    @GET("api/user/getStudentList")
    Observable<ClassListBean> getStudentList(@Query("Token") String token, @Query("UserId") int userId);


    /**
     * 删除学生
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/removeClasses")
    Observable<DeleteBean> deleteStudent(@Body RequestBody body);


    //个人成绩单- 批量修改成绩
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("homeworkCheck/DIYBatchScore")
    Observable<ChangeDiyScoreBean> changeDiyScore(@Body RequestBody body);

    //学生的多模态 DIY 作答详情（学生端接口）
    @GET("Student/GetDiyDetail")
    Observable<DiyDetailBean> getDiyDetail(@Query("studentUserId") String studentUserId, @Query("homeworkId") int homeworkId);

    //获取学生红花列表
    @GET("student/GetClassFlowerListByStudentAll")
    Observable<FlowerBean> GetClassFlowerListByStudentAll(@Query("StudentId") String studentId);

    /**
     * This method posts the JSON body to teacher/SetDIYHomework. assignDiyHomework further down
     * posts to the same path, and Java treats the two as different methods because the names
     * differ in letter case.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("teacher/SetDIYHomework")
    Observable<SaveShoppingBean> assignDIYHomework(@Body RequestBody body);

    //布置作业
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("teacher/setHomework")
    Observable<SaveShoppingBean> assignHomework(@Body RequestBody body);

    //撤销作业
    @GET("teacher/cancelHomework")
    Observable<DeleteHomeworkBean> cancelHomework(@Query("Token") String token, @Query("HomeworkId") int homeworkId);

    //获取轮播图列表
    @GET("student/GetBannerList")
    Observable<BannerBean> getBannerList(@Query("Type") String type, @Query("Count") int count);

    /**
     * 批量评分任务列表
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getCheckHomeworkList(@Body RequestBody body);

    /**
     * 草稿对比
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/DraftContrast")
    Observable<DraftContrastBean> getDraftContrast(@Body RequestBody body);


    /**
     * 绘本练习题提交
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("Easy/PictureBookExerciseExam")
    Observable<UpPicHomeworkBean> upPictureBookHomework(@Body RequestBody body);

    //获取单列学生列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("simulationExam/studentList")
    Observable<ExamClassCompleteBean> getStudentList(@Body RequestBody body);

    //获取考试列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("simulationExam/simulationExamList")
    Observable<ExamListBean> getExamList(@Body RequestBody body);

    //背诵总排名
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/GetHomeworkStudentRank")
    Observable<StudentRankBean> getStudentRank(@Body RequestBody body);
    //背诵写作总排名
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/WritingHomeworkStudentRank")
    Observable<StudentWriteRankBean> getWriteStudentRank(@Body RequestBody body);


    //写作详情
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/WritingStudentQuestionDetail")
    Observable<WritingDetailBean> getWritingStudentQuestionDetail(@Body RequestBody body);

    //背诵详情
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/GetStudentQuestionDetail")
    Observable<StudentQuestionDetailBean> getStudentQuestionDetail(@Body RequestBody body);

    //上传文件
    @Multipart
    @POST("Upload.ashx")
    Observable<UpFileBean> UpFile(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    //检查安装包更新
    @GET("LYappcheck_teacher.js")
    Observable<DownLoadBean> requestDownLoadApk();

    //无vip情况下的评分
    @Multipart
    @POST("score/UploadFile")
    Observable<NoVipBean> noVipUploadFile(@Part MultipartBody.Part file);

    //获取积分商品列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/points/GetGoodsList")
    Observable<IntegralListBean> getIntegralList(@Body RequestBody body);

    //获取积分概览
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/points/GetUserPoints")
    Observable<IntegralBean> getIntegral(@Body RequestBody body);

    //兑换
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/points/Exchange")
    Observable<ExChangeBean> exChange(@Body RequestBody body);

    //年级列表
    @GET("simulationExam/getGradeList")
    Observable<GrandeListBean> getGrandeList();
    //兑换历史
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/points/GetExchangeLogList")
    Observable<ExChangeHistroyBean> getExChangeHistroy(@Body RequestBody body);

    //      考试成绩列表
    @FormUrlEncoded
    @POST("ClientUserScore/GetScoreByUseIdAndExamID")
    Observable<ExamCompleteListBean> getExamScoreList(
            @Field("userId") int UserId,
            @Field("ExamId") int ExamId,
            @Field("SourceType") int SourceType,
            @Field("Mode") int Mode
    );


    //获取网络音频接口
    @FormUrlEncoded
    @POST("tts/GetTTSConvert")
    Observable<NewNetworkVoiceBean> getNetworkVoice_New(@Field("text") String text,
                                                        @Field("SecretToken") String SecretToken);


    /**
     * Form-encoded, so the int is sent as text in the body: id=42 becomes the body "id=42". The
     * response is parsed into ExamDetailBean by the converter on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("Examination/GetExaminationByExam")
    Observable<ExamDetailBean> getExaminationByExam(@Field("id") int id);


    //背诵  挖词、音标发音评测
    @FormUrlEncoded
    @POST("https://studentapi.eduapp.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> UpDateIseScore(
            @Field("HomeworkId") int ClassworkHomeworkId,
            @Field("UserId") String UserId,
            @Field("QuestionId") int QuestionId,
            @Field("Score") float Score,
            @Field("MaxScore") int MaxScore,
            @Field("AudioPath") String AudioPath,
            @Field("Answer") String Answer,
            @Field("JsonObject") String JsonObject,
            @Field("starlevel") int StarLevel
    );


    //无vip情况下的  主观评分客观评分
    @FormUrlEncoded
    @POST("ClientUserScore/GetObjectAnswerContent")
    Observable<ObjectAnswerContentBean> getObjectAnswerContent(
            @Field("SubId") int SubId
    );

    //获取积分购物车
    @GET("shopping/getShopping")
    Observable<GetShoppingBean> getShopping(@Query("Token") String token, @Query("UserId") int userId);


    //保存积分购物车
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shopping/saveShopping")
    Observable<SaveShoppingBean> saveShopping(@Body RequestBody body);

    //增量保存积分购物车
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shopping/saveIncrementShopping")
    Observable<SaveShoppingBean> saveSingleShopping(@Body RequestBody body);

    //删除单个积分购物车记录
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shopping/removeUnirecordShopping")
    Observable<SaveShoppingBean> removeSingleShopping(@Body RequestBody body);

    //清除积分购物车
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shopping/removeShopping")
    Observable<SaveShoppingBean> removeShopping(@Body RequestBody body);


    //保存自定义作文题目
    @FormUrlEncoded
    @POST("teacher/saveWritingProposition")
    Observable<CompsitionBean> saveCompsition(
            @Field("ConditionString") String ConditionString,
            @Field("Condition") String Condition,
            @Field("Title") String Title,
            @Field("Requirement") String Requirement,
            @Field("UserId") int UserId);


    //找回密码
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/retrievePwd")
    Observable<FindPasswordBean> FindPassword(@Body RequestBody body);

    //获取缩进课文句子数据
    @GET("teacher/getArticleIndentation")
    Observable<GetArticleIndenTationBean> getArticleIndentation(@Query("Token") String Token, @Query("UserId") int UserId);

    //保存缩进课文句子数据
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("teacher/saveArticleIndentation")
    Observable<SaveArticleIndenTationBean> saveArticleIndentation(@Body RequestBody body);

    // Names the callers use (create(ApiService.class)), each on an endpoint declared above.
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("shopping/saveIncrementShopping")
    Observable<SaveShoppingBean> addShopping(@Body RequestBody body);
    /**
     * This has the same path, headers and body type as assignDIYHomework. Changing the path on one
     * of them leaves the other calling the old endpoint.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("teacher/SetDIYHomework")
    Observable<SaveShoppingBean> assignDiyHomework(@Body RequestBody body);
    /**
     * GET with two query parameters. A call with token "t" and homeworkId 7 requests
     * teacher/cancelHomework?Token=t&HomeworkId=7, the same request cancelHomework builds. A null
     * token leaves Token out of the URL, while the primitive int is always sent.
     */
    @GET("teacher/cancelHomework")
    Observable<DeleteHomeworkBean> deleteHomework(@Query("Token") String token, @Query("HomeworkId") int homeworkId);
    // UserAccountApi.deleteUser (注销; no screen reaches it): no endpoint is declared for it, so the path is assumed.
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/user/deleteUser")
    Observable<DeleteBean> deleteUser(@Body RequestBody body);
    /**
     * This posts to shopping/saveShopping, the same path as saveShopping. addShopping, by
     * contrast, posts to shopping/saveIncrementShopping, so the two cart methods reach different
     * endpoints.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("shopping/saveShopping")
    Observable<SaveShoppingBean> editShopping(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/points/Exchange")
    Observable<ExChangeBean> exchangePoints(@Body RequestBody body);
    /**
     * This has the same path as FindPassword. The two names differ only in the case of the first
     * letter, and Java keeps them as distinct methods.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/user/retrievePwd")
    Observable<FindPasswordBean> findPassword(@Body RequestBody body);
    /**
     * This overloads the one-argument getAllArticles. That version sends only Token, while this
     * one adds Type, for example Token=t&Type=2. The compiler picks the overload from the argument
     * count at each call site.
     */
    @GET("teacher/getArticleList")
    Observable<AllArticlesBean> getAllArticles(@Query("Token") String token, @Query("Type") int type);
    /**
     * This mirrors getAllQuestiongList with the same seven query parameters in the same order. A
     * null String parameter is dropped from the URL, while Type and Source are ints and are always
     * present, even when they are 0.
     */
    @GET("teacher/getArticleTeachStageList")
    Observable<AllQuestionListBean> getAllQuestions(@Query("Token") String token, @Query("ArticleId") String articleId, @Query("UnitId") String unitId, @Query("StageId") String stageId, @Query("Type") int type, @Query("SchoolId") String schoolId, @Query("Source") int source);
    /**
     * This posts the JSON body to HomeworkCheck/GetHomeworkCheckScoreList, the same path as
     * getCheckHomeworkList, and both parse the reply into GetCheckHomeworkBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getCheckHomework(@Body RequestBody body);
    /**
     * UserId is a primitive int, so it is always in the query string: 0 is sent as UserId=0 rather
     * than being omitted. The path is the same as getClassInfoList.
     */
    @GET("api/user/GetClassInfoList")
    Observable<ClassInforBean> getClassInfo(@Query("UserId") int userId);
    /**
     * This is a GET to api/user/getStudentList, like the first getStudentList. It does not use the
     * overloaded getStudentList(RequestBody), which posts to simulationExam/studentList and
     * returns a different bean.
     */
    @GET("api/user/getStudentList")
    Observable<ClassListBean> getClassList(@Query("Token") String token, @Query("UserId") int userId);
    /**
     * This follows the same query scheme as getCityList with CityId added. For example, provId
     * "11" and cityId "1101" give api/ht/getDistList?LoginToken=…&ProvId=11&CityId=1101, and a
     * null ID is left out of the URL.
     */
    @GET("api/ht/getDistList")
    Observable<ProvListBean> getDistrictList(@Query("LoginToken") String loginToken, @Query("ProvId") String provId, @Query("CityId") String cityId);
    /**
     * This takes no parameters and fetches a file path ending in .js. The response body is still
     * handed to the converter as DownLoadBean, so the file's content has to be in the converter's
     * format for the call to succeed.
     */
    @GET("LYappcheck_teacher.js")
    Observable<DownLoadBean> getDownLoadInfo();
    /**
     * This posts the JSON body to api/points/GetExchangeLogList, the same path as
     * getExChangeHistroy, and both parse the reply into ExChangeHistroyBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/points/GetExchangeLogList")
    Observable<ExChangeHistroyBean> getExchangeHistory(@Body RequestBody body);
    /**
     * Paging is carried entirely by the two int queries. For example, PageSize 20 and PageIndex 1
     * request UserId=…&PageSize=20&PageIndex=1. Both ints are always sent.
     */
    @GET("api/user/GetFeedbackList")
    Observable<IdeaHistroyBean> getIdeaHistory(@Query("UserId") int userId, @Query("PageSize") int PageSize, @Query("PageIndex") int PageIndex);
    /**
     * This has the same path and response type as getIntegral. The JSON body is built by the
     * caller; this interface does not fix its fields.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/points/GetUserPoints")
    Observable<IntegralBean> getIntegralSummary(@Body RequestBody body);
    /**
     * This has the same path as getQuestionList but takes eleven query parameters and parses the
     * reply into ListenerQuestionListBean. Query names are sent exactly as written, so the user
     * parameter goes out as "Userid".
     */
    @GET("teacher/getArticleQuestionList")
    Observable<ListenerQuestionListBean> getListenerQuestionList(@Query("Token") String Token, @Query("ArticleId") String ArticleId, @Query("StageId") String StageId, @Query("UnitId") String UnitId, @Query("TrainId") String TrainId, @Query("TaskId") String TaskId, @Query("Page") String Page, @Query("Type") int Type, @Query("Userid") int UserId, @Query("SchoolId") String SchoolId, @Query("Source") int Source);
    /**
     * This has the same query scheme as getSchoolList: LoginToken and DistId. A null distId drops
     * that parameter from the URL rather than sending an empty value.
     */
    @GET("api/ht/getSchoolList")
    Observable<SchoolListBean> getSchools(@Query("LoginToken") String loginToken, @Query("DistId") String distId);
    /**
     * This posts the JSON body to HomeworkCheck/WritingHomeworkStudentRank, the same path as
     * getWriteStudentRank, and both parse the reply into StudentWriteRankBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("HomeworkCheck/WritingHomeworkStudentRank")
    Observable<StudentWriteRankBean> getStudentWriteRank(@Body RequestBody body);
    /**
     * This posts the JSON body to HomeworkCheck/WritingStudentQuestionDetail, the same path as
     * getWritingStudentQuestionDetail, and both parse the reply into WritingDetailBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("HomeworkCheck/WritingStudentQuestionDetail")
    Observable<WritingDetailBean> getWritingDetail(@Body RequestBody body);
    /**
     * This sends the same login request as Login_New: a JSON body to api/user/userlogin, with the
     * reply parsed into NewLoginBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/user/userlogin")
    Observable<NewLoginBean> login(@Body RequestBody body);
    @POST("api/user/register")
    Observable<RegistBean> register(@Body UserRegisterForm user);
    /**
     * This has the same path and types as resetPsw. The parameter is a ready-built RequestBody, so
     * no converter touches the body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("api/user/resetPwd")
    Observable<ResetPswBean> resetPassword(@Body RequestBody user);
    @Multipart @POST("Upload.ashx")
    Observable<UpFileBean> uploadFile(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);
    /**
     * The name says upload, but the call posts a JSON body to Easy/PictureBookExerciseExam, the
     * same path as upPictureBookHomework, and returns UpPicHomeworkBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("Easy/PictureBookExerciseExam")
    Observable<UpPicHomeworkBean> uploadHomework(@Body RequestBody body);
    @FormUrlEncoded @POST("https://studentapi.eduapp.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> uploadScore(@Field("HomeworkId") int ClassworkHomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("starlevel") int StarLevel);
}
