/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each abstract method describes
 * one request: a form post, a raw JSON body, a multipart upload, or a GET, PUT or DELETE with
 * query or path values. Each method returns an RxJava Observable of the bean that the configured
 * converter builds from the response body. Because the Observable is cold, nothing is sent until a
 * caller subscribes. Most annotations carry an absolute URL, which Retrofit uses in place of the
 * instance's base URL; relative paths resolve against whatever base URL the Retrofit instance was
 * built with. The only shared state is the string constants at the top of the interface.
 */
package com.ly.teacher.lyteacher.api;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.BannerBean;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.BaseCodeBean;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.bean.ChangeIdBean;
import com.ly.teacher.lyteacher.bean.ChartBean;
import com.ly.teacher.lyteacher.bean.CheckBean;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.ClassTotalBean;
import com.ly.teacher.lyteacher.bean.CreateEasyResultBean;
import com.ly.teacher.lyteacher.bean.DirectoryBean;
import com.ly.teacher.lyteacher.bean.DownLoadBean;
import com.ly.teacher.lyteacher.bean.EasyClassBean;
import com.ly.teacher.lyteacher.bean.EasyPicBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;
import com.ly.teacher.lyteacher.bean.EasyRankListBean;
import com.ly.teacher.lyteacher.bean.EditEasySuccessBean;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamPushListBean;
import com.ly.teacher.lyteacher.bean.FeedbackTypeBean;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.GetScoreReadSentenceBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.GetTextParagraphBean;
import com.ly.teacher.lyteacher.bean.HomeworkDetailBean;
import com.ly.teacher.lyteacher.bean.JoinListBean;
import com.ly.teacher.lyteacher.bean.LocationBean;
import com.ly.teacher.lyteacher.bean.MiddleImgBean;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;
import com.ly.teacher.lyteacher.bean.MonthTagBean;
import com.ly.teacher.lyteacher.bean.MsgDetailBean;
import com.ly.teacher.lyteacher.bean.MsgListBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.NoVipBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.bean.ParagraphScoreBean;
import com.ly.teacher.lyteacher.bean.PdfDetailBean;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.bean.PermissionBean;
import com.ly.teacher.lyteacher.bean.PhoneBean;
import com.ly.teacher.lyteacher.bean.PicBean;
import com.ly.teacher.lyteacher.bean.PlanDetailBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.bean.PushExamBean;
import com.ly.teacher.lyteacher.bean.QuestionStatusBean;
import com.ly.teacher.lyteacher.bean.RankListBean;
import com.ly.teacher.lyteacher.bean.ResourceTypeBean;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.ScoreExamBean;
import com.ly.teacher.lyteacher.bean.SendBean;
import com.ly.teacher.lyteacher.bean.ShareInfoBean;
import com.ly.teacher.lyteacher.bean.ShareRecordBean;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.StudentExamRecorderBean;
import com.ly.teacher.lyteacher.bean.StudentManagerBean;
import com.ly.teacher.lyteacher.bean.SubQuestionBeans;
import com.ly.teacher.lyteacher.bean.SubjectiveBean;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.bean.TestScoreBean;
import com.ly.teacher.lyteacher.bean.TimeListBean;
import com.ly.teacher.lyteacher.bean.Type25DetailBean;
import com.ly.teacher.lyteacher.bean.Type25StudentBean;
import com.ly.teacher.lyteacher.bean.TypesBean;
import com.ly.teacher.lyteacher.bean.UnReadBean;
import com.ly.teacher.lyteacher.bean.UpAudioPathBean;
import com.ly.teacher.lyteacher.bean.UpEnterBean;
import com.ly.teacher.lyteacher.bean.UpLoadFileBean;
import com.ly.teacher.lyteacher.bean.UpStudentBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.bean.WordScoreBean;
import com.ly.teacher.lyteacher.bean.WrongBookDetailBean;
import com.ly.teacher.lyteacher.bean.WrongConfigBean;
import com.ly.teacher.lyteacher.bean.WrongListBean;
import com.ly.teacher.lyteacher.bean.WrongQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WrongTaskBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through a dynamic proxy, so methods here have no
 * bodies. Adding a method only needs a correct HTTP annotation and parameter annotations, and
 * Retrofit checks these when the method is first invoked. Overloads are allowed, as with the two
 * upSoonForScore methods, because each Java signature gets its own request description.
 */
public interface ExamApiservice {
    /**
     * Interface fields are implicitly public static final. String literals like these are
     * compile-time constants, so code that references them gets the value inlined when it compiles
     * and must be rebuilt to see a change.
     */
    String BASEURL = "https://mobilapi.school-api.example//";

    String BASEURL_SWAGGER = "http://easy.school-api.example/";

    /**
     * These hosts are the same ones several annotations below spell out in full. Changing a
     * constant therefore does not move those annotated methods, whose URLs are literal text inside
     * the annotation.
     */
    String REDUCE = "https://resourceapi.school-api.example/";
    String SERVICE_URL = "https://learning-web.example/";
    String NEWCONTAINER = "https://gateway.school-api.example/";
    String BASEURL_EASY_PRACTICE = "https://general.school-api.example/";
    /**
     * For the three values that contain a '#', any path appended after that character becomes the
     * URL fragment. Under the URL standard, the fragment is not sent to the server in the HTTP
     * request.
     */
    String PDF_WEB = "http://weixin.learning-web.example/activity/";
    String TYPE25_WEB = "http://h5.learning-web.example";
    String BASEURL_WEB = "http://weixin.learning-web.example/activity/#/";
    String BASEURL_CLOZE_WEB = "http://weixin.learning-web.example/activity/#/";
    String BASE_SHARE_URL = "https://weixin.school-api.example/activity/#";
    String OVERRIDE_CONNECT_TIMEOUT = "OVERRIDE_CONNECT_TIMEOUT";
    String OVERRIDE_READ_TIMEOUT = "OVERRIDE_READ_TIMEOUT";
    String OVERRIDE_WRITE_TIMEOUT = "OVERRIDE_WRITE_TIMEOUT";

    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/finishHomework")
    Observable<UpEnterBean> SubmitQuestion(@Field("homeworkId") int homworkId, @Field("userId") String userId);

    /**
     * This overload sends only the part map and no file part. It also carries no override headers,
     * unlike the two-argument version further down that targets the same scoring endpoint.
     */
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreone")
    Observable<SoonScoreBean> upSoonForScore(@PartMap Map<String, RequestBody> resource_type);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/teacher/EditHomework")
    Observable<SaveShoppingBean> editHomework(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/shopping/saveIncrementShopping")
    Observable<SaveShoppingBean> saveSingleShopping(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/shopping/removeShopping")
    Observable<SaveShoppingBean> removeShopping(@Body RequestBody body);

    /**
     * This path has no scheme or host, so it resolves against the Retrofit instance's base URL.
     * The removeShopping call above names its host in full.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("shopping/removeUnirecordShopping")
    Observable<SaveShoppingBean> removeSingleShopping(@Body RequestBody body);


    /**
     * This is a relative path like the one above. Its single int field is sent as decimal text,
     * for example 42 becomes SubId=42.
     */
    @FormUrlEncoded
    @POST("ClientUserScore/GetObjectAnswerContent")
    Observable<ObjectAnswerContentBean> getObjectAnswerContent(@Field("SubId") int subId);


    /**
     * Each of the three custom headers carries the same short value that this method alone uses.
     * Retrofit adds them as ordinary request headers. Sibling scoring methods differ from one
     * another only in this value, so keep the value unique per method when copying one.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: la", "OVERRIDE_WRITE_TIMEOUT: la", "OVERRIDE_READ_TIMEOUT: la"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreone")
    Observable<SoonScoreBean> upSoonForScoreLong(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    /**
     * This targets the same endpoint as the one-argument upSoonForScore. It adds an unnamed file
     * part, which must be a MultipartBody.Part that already carries its own form-data name and
     * filename.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ksyd", "OVERRIDE_WRITE_TIMEOUT: ksyd", "OVERRIDE_READ_TIMEOUT: ksyd"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreone")
    Observable<SoonScoreBean> upSoonForScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    /**
     * This posts to the newer scoring path and parses the reply as WordScoreBean. The method below
     * hits the same URL with the same bean and differs only in its header value.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddc", "OVERRIDE_WRITE_TIMEOUT: lddc", "OVERRIDE_READ_TIMEOUT: lddc"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreonenew")
    Observable<WordScoreBean> upWordForScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ldjz", "OVERRIDE_WRITE_TIMEOUT: ldjz", "OVERRIDE_READ_TIMEOUT: ldjz"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreonenew")
    Observable<WordScoreBean> upSentenceForScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    /**
     * This uses the same endpoint as upSoonForScore. The reply is mapped to SoonScoreBean, while
     * the next method maps the same endpoint's reply to ParagraphScoreBean.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: fs", "OVERRIDE_WRITE_TIMEOUT: fs", "OVERRIDE_READ_TIMEOUT: fs"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreone")
    Observable<SoonScoreBean> upRepeatForScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    /**
     * The bean type decides which JSON fields the converter keeps. Two methods on one URL can
     * therefore read different parts of the same response.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddl", "OVERRIDE_WRITE_TIMEOUT: lddl", "OVERRIDE_READ_TIMEOUT: lddl"})
    @Multipart
    @POST("https://voicescore.school-api.example/score/scoreone")
    Observable<ParagraphScoreBean> upParagraphForScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);


        /**
         * Retrofit adds every element of the list as its own part, in list order. An empty list
         * produces a multipart body with no parts.
         */
        @Multipart
        @POST("http://easy.school-api.example/Upload/Res/UploadImages")
        Observable<EasyPicBean> upLoadEasyPic(@Part List<MultipartBody.Part> picList);

    @Multipart
    @POST("https://score.school-api.example/TextCompare/AndriodUpload")
    Observable<UpLoadFileBean> upLoadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://teachscore.school-api.example/score/UploadFile")
    Observable<NoVipBean> noVipUploadFile(@Part MultipartBody.Part file);

    /**
     * The reply is returned as a Gson JsonObject rather than a bean. Callers read fields by name,
     * and a missing field shows up as null from get(name) instead of a default value.
     */
    @FormUrlEncoded
    @POST("http://teachscore.school-api.example/score/logscore")
    Observable<JsonObject> upStudentScore(@Field("HomeworkId") int homeworkId, @Field("QuestionId") int questionId, @Field("UserId") String userId, @Field("requestSource") int requestSource, @Field("Message") String message);

    /**
     * The file part and the map parts are sent together in one multipart body. Each map key
     * becomes a part name and each RequestBody becomes its content.
     */
    @Multipart
    @POST("http://teachscore.school-api.example/score/fakescore")
    Observable<TestScoreBean> upTestScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);

    @Multipart
    @POST("https://voicescore.school-api.example/Score/GetScoreReadSentence")
    Observable<GetScoreReadSentenceBean> UpLoadingRecoderForIse_NEW(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> resource_type);


    /**
     * The second argument, named classid, is sent as ResourceId. The fifth argument, classId, is
     * sent as ClassId, so these two ints are easy to swap at a call site. This is a relative path.
     */
    @GET("Easy/ClassScoreLevel/StudentTotal")
    Observable<ChartBean> getChart(@Query("TeacherId") int teacherId, @Query("ResourceId") int classid, @Query("ContainerId") int containerId, @Query("SchoolId") int schoolId, @Query("ClassId") int classId, @Query("HomeworkId") int homeworkId);

    /**
     * This is the same endpoint, headers and bean as getRevokeHomeworkList near the end of the
     * interface. The two methods differ only in name.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getHomeList(@Body RequestBody body);

    /**
     * The parameter named reviewId is sent as GradeSemesterId. CurrentUserId is a primitive int,
     * so it is always sent, while the String values are dropped from the query when null.
     */
    @GET("Easy/ResourceContainer/TeacherList")
    Observable<TeacherListBean> getList(@Query("TeachingMaterialId") String teachingMaterialId, @Query("GradeSemesterId") String reviewId, @Query("TeachContentType") String teachContentType, @Query("CurrentUserId") int currentUserId, @Query("SchoolId") String schoolId);


    /**
     * This is a relative path with seven query values. Type and Source are primitive ints and
     * always appear, while a null String parameter is left out of the URL.
     */
    @GET("teacher/getArticleTeachStageList")
    Observable<AllQuestionListBean> getAllQuestiongList(@Query("Token") String Token, @Query("ArticleId") String ArticleId, @Query("UnitId") String UnitId, @Query("StageId") String StageId, @Query("Type") int Type, @Query("SchoolId") String SchoolId, @Query("Source") int Source);


    /**
     * Score is a float, and Retrofit writes it with Java's String.valueOf, so 3.5f becomes "3.5"
     * and 3f becomes "3.0". The star field is spelled "starlevel" here.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/PhScore")
    Observable<UpdateSentenceBean> UpDateWordScore(@Field("HomeworkId") int homeworkId, @Field("UserId") String userId, @Field("QuestionId") int questionId, @Field("Score") float score, @Field("MaxScore") int maxScore, @Field("AudioPath") String audioPath, @Field("PhonogramArray") String phonogramArray, @Field("Answer") String answer, @Field("starlevel") int starLevel);

    /**
     * This is the same endpoint as UpDateDuanluoScore. That method adds three sub-scores and
     * spells its star field "starlevel", while this one sends "StarLevel".
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> UpDateIseScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String userId, @Field("QuestionId") int questionId, @Field("Score") float score, @Field("MaxScore") int maxScore, @Field("AudioPath") String audioPath, @Field("Answer") String answer, @Field("JsonObject") String obj, @Field("StarLevel") int starLevel);

    /**
     * Compared with UpDateIseScore, this method sends three extra float fields: accuracyScore,
     * fluencyScore and integrityScore. It posts to the same IseScore path.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> UpDateDuanluoScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String userId, @Field("QuestionId") int questionId, @Field("Score") float score, @Field("MaxScore") int maxScore, @Field("AudioPath") String audioPath, @Field("Answer") String answer, @Field("JsonObject") String jsonObject, @Field("starlevel") int starLevel, @Field("accuracyScore") float accuracyScore, @Field("fluencyScore") float fluencyScore, @Field("integrityScore") float integrityScore);

    /**
     * The field names are lowercase here except "UserId". They go out exactly as spelled.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/SmallProgram/UpdateAudioPath")
    Observable<UpAudioPathBean> UpdateAudioPath(@Field("homeworkId") int HomeworkId, @Field("UserId") String userId, @Field("questionId") int questionId, @Field("audioPath") String audioPath);

    @GET("https://teacherapi.school-api.example/api/teacher/getArticleIndentation")
    Observable<GetArticleIndenTationBean> getArticleId(@Query("Token") String Token, @Query("UserId") int UserId);

    /**
     * Token is an int in this signature, while getArticleId sends Token as a String. The value is
     * written as decimal text either way.
     */
    @GET("https://teacherapi.school-api.example/api/teacher/getArticleSearchStage")
    Observable<DirectoryBean> getDirectoryList(@Query("ArticleId") String articleId, @Query("UserId") int userId, @Query("Type") int type, @Query("Token") int token);

    /**
     * The JSON body goes to the collection path. The GET below reads a single record by placing
     * two values in its path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/WisdomScore")
    Observable<BaseData> buzhiType25(@Body RequestBody body);

    /**
     * Path values are URL-encoded by default. A '/' inside id or classId becomes %2F instead of
     * adding a path segment, and a null value throws rather than leaving the placeholder empty.
     */
    @GET("http://easy.school-api.example/Easy/WisdomScore/{id}/{classId}")
    Observable<Type25DetailBean> getType25Detail(@Path("id") String id, @Path("classId") String classId);

    @GET("http://easy.school-api.example/Easy/WisdomScoreRelation")
    Observable<Type25StudentBean> getType25StudentList(@Query("ClassId") String classId, @Query("WsId") String wsId);


    @GET("https://teacherapi.school-api.example/api/homeworkCheck/GetDiyQuestion")
    Observable<SubQuestionBeans> getSubQuestionId(@Query("homeworkId") int homeworkId);

    /**
     * This takes the same six int query parameters, in the same order, as getChart and
     * getRankList. Each is always present in the URL because the parameters are primitives.
     */
    @GET("Easy/StudentExamScore/ClassQuestionTypeSummary")
    Observable<TypesBean> getTypeList(@Query("TeacherId") int TeacherId, @Query("ResourceId") int ResourceId, @Query("ContainerId") int ContainerId, @Query("SchoolId") int SchoolId, @Query("ClassId") int ClassId, @Query("HomeworkId") int HomeworkId);

    @GET("Easy/StudentExam/StudentScoreLevelMerge")
    Observable<RankListBean> getRankList(@Query("TeacherId") int TeacherId, @Query("ResourceId") int ResourceId, @Query("ContainerId") int ContainerId, @Query("SchoolId") int SchoolId, @Query("ClassId") int ClassId, @Query("HomeworkId") int HomeworkId);

    /**
     * This call and cancelRecommend post a caller-built JSON body to sibling paths. Both map the
     * reply to BaseData.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/PictureBookExamRecommend")
    Observable<BaseData> recommend(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/PictureBookExamRecommend/Cancel")
    Observable<BaseData> cancelRecommend(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/PictureBookExerciseExam/{id}/Like")
    Observable<BaseData> commend(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/WisdomScoreTeaQue")
    Observable<BaseData> comment(@Body RequestBody body);

    /**
     * The last argument, named homeworkName, is sent under the field name "homeworkType".
     */
    @FormUrlEncoded
    @POST("https://teacherapi.school-api.example/api/homeworkmaster/RemindHomework")
    Observable<BigCodeBean> remindHw(@Field("homeworkId") int homeworkId, @Field("classId") int classId, @Field("TeacherId") int teacherId, @Field("TeacherName") String teacherName, @Field("homeworkType") String homeworkName);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/teacher/ReviewHomework")
    Observable<BigCodeBean> reviewHomework(@Body RequestBody body);

    /**
     * This uses the same teacher host as reviewHomework, but its reply maps to BaseBean instead of
     * BigCodeBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/teacher/RecoverHomework")
    Observable<BaseBean> revokeHomework(@Body RequestBody body);

    @GET("http://easy.school-api.example/Easy/ResourcePackage/CatalogTags")
    Observable<MiddleTagBean> getTagSetListByCatalogId(@Query("catalogId") int catalogId);

    /**
     * The int argument named ResourceId is sent as the query key "id".
     */
    @GET("https://resourceapi.school-api.example/articleinfo/getarticleinfobyid")
    Observable<MiddleImgBean> getMiddleCoverImg(@Query("id") int ResourceId);

    /**
     * Two tag names narrow the list under one catalog. A null tag name is left out of the query
     * entirely rather than sent empty.
     */
    @GET("http://easy.school-api.example/Easy/ResourceContainer/TeacherByCatalogTags")
    Observable<TeacherListBean> getMiddleExamList(@Query("CatalogId") int CatalogId, @Query("TagLevel1Name") String TagLevel1Name, @Query("TagLevel2Name") String TagLevel2Name, @Query("TeacherId") int TeacherId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/H5ShareRecord")
    Observable<ShareRecordBean> recordShare(@Body RequestBody body);

    @GET("https://studentapi.school-api.example/ErrorBook/GetErrorBookInfoById")
    Observable<WrongBookDetailBean> getWrongBookDetail(@Query("Id") int id);

    /**
     * UserId is an int in this method, while most form calls on the student host send it as a
     * String. Both forms reach the server as plain text.
     */
    @FormUrlEncoded
    @POST("https://teacherapi.school-api.example/api/teacher/RedoHomework")
    Observable<BaseBeans> redoHomework(@Field("UserId") int UserId, @Field("HomeworkId") int HomeworkId);

    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/Student/UpdateAnswerContent")
    Observable<BaseBeans> updateAnswer(@Field("homeworkId") int HomeworkId, @Field("userId") String UserId, @Field("questionId") int QuestionId, @Field("answer") String Answer);

    /**
     * State is sent as an int. The meaning of each value is defined by the server, which is not
     * shown.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/ErrorBook/SetErrorBookMaster")
    Observable<BaseBeans> setGrasp(@Field("Id") int Id, @Field("State") int State);

    /**
     * This DELETE carries no body. The record is chosen only by the id in the path, and the reply
     * maps to BaseBean.
     */
    @DELETE("http://easy.school-api.example/Easy/StudyPlanJoin/{id}")
    Observable<BaseBean> deletePlan(@Path("id") int id);

    /**
     * This call and deleteStudentEasyPractice delete on sibling collections of the same host. They
     * take the same int path id, so check which collection a caller's id belongs to.
     */
    @DELETE("https://general.school-api.example/GeneralExam/OnlineExam/{id}")
    Observable<BaseBean> deleteEasyPractice(@Path("id") int id);

    @DELETE("https://general.school-api.example/GeneralExam/OnlineStudentExam/{id}")
    Observable<BaseBean> deleteStudentEasyPractice(@Path("id") int id);

    /**
     * The deletion is done with a form POST that carries Id, not with an HTTP DELETE.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/ErrorBook/DeleteErrorBook")
    Observable<BaseBeans> deleteWrong(@Field("Id") int id);

    /**
     * The id fills the path and the JSON body is sent alongside it. Publishing and the CanReviewed
     * change below follow the same shape on different sub-paths.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/OnlineExam/{id}/Publish")
    Observable<BaseBean> openEasyStatus(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/OnlineExam/{id}/CanReviewed")
    Observable<BaseBean> changeEasyPracticeInfo(@Path("id") int id, @Body RequestBody body);

    /**
     * PUT sends the caller's JSON body to the item path. Unlike the POST updates around it, the
     * reply maps to EditEasySuccessBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("https://general.school-api.example/GeneralExam/OnlineExam/{id}")
    Observable<EditEasySuccessBean> editEasyExam(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/OnlineExam/{id}/UpdateSubQAnswers")
    Observable<BaseBean> editPushedEasyExam(@Path("id") int id, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/teacher/SetEasyExamHomework")
    Observable<BaseBeans> assignExamHomework(@Body RequestBody body);

    /**
     * This posts to the collection-level PushHomework path with no id in the URL, so any target
     * must travel inside the JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/PushHomework")
    Observable<BaseBean> pushEasyExam(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/StudentContainer/PushUnLock")
    Observable<PushExamBean> pushExam(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/StudentContainer/PushOrderUnLock")
    Observable<BaseBean> pushMiddleExam(@Body RequestBody body);

    /**
     * This is the POST on the same collection path that getEasyPracticeList reads and editEasyExam
     * updates by id. It maps the reply to CreateEasyResultBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/OnlineExam")
    Observable<CreateEasyResultBean> createEasyExam(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://general.school-api.example/GeneralExam/OnlineStudentExam/Redo")
    Observable<BaseBean> redoEasyExam(@Body RequestBody body);

    /**
     * The call goes to the user host and maps the reply to BaseCodeBean, a different bean from the
     * BaseBean and BaseBeans used by most other JSON posts.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://user.school-api.example/usermediate/api/user/manageGroup")
    Observable<BaseCodeBean> changeGroupInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/UserMessage")
    Observable<SendBean> sendMsg(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/ResourceContainer/RevokePushContainer")
    Observable<BaseBean> recallExam(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://studentapi.school-api.example/Feedback/SaveFeedback")
    Observable<BaseBeans> saveFeedback(@Body RequestBody body);

    /**
     * Six fields are sent. The two int ids are always included, while a null String field is
     * omitted from the form body.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/log/SaveErrorMessage")
    Observable<SaveErrorBean> saveError(@Field("UserId") String UserId, @Field("Type") int Type, @Field("Content") String Content, @Field("Message") String Message, @Field("QuestionId") int QuestionId, @Field("HomeworkId") int Homeworkid);


    /**
     * recordTime is an int field, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/updateUserStatistics")
    Observable<UpStudentBean> updateStudent(@Field("userId") String UserId, @Field("recordTime") int recordTime);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/PicBookStuRcvFlowerRecord")
    Observable<BaseData> updateFlower(@Body RequestBody body);

    /**
     * questionIds travels as one String field. The caller must join multiple ids into whatever
     * form the server expects.
     */
    @FormUrlEncoded
    @POST("https://studentapi.school-api.example/smallProgram/CheckScore")
    Observable<CheckBean> checkScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionIds") String questionIds);

    /**
     * This names its host in full, so it is not affected by the BASEURL constant even though the
     * text is the same.
     */
    @FormUrlEncoded
    @POST("https://mobilapi.school-api.example//Examination/GetExaminationByExam")
    Observable<ExamByIdBean> GetExaminationByExam(@Field("Id") int Id);

    @GET("https://teacherapi.school-api.example/api/shopping/getShopping")
    Observable<GetShoppingBean> getShopping(@Query("Token") String Token, @Query("UserId") int UserId);

    /**
     * A boolean field is written as "true" or "false". StudentLevel is an int and is always
     * present.
     */
    @FormUrlEncoded
    @POST("https://score.school-api.example/score/GetScoreReadParagraph")
    Observable<GetTextParagraphBean> getTextParagraphBean(@Field("rightanswer") String rightansWer, @Field("AsrContent") String AsrContent, @Field("MultiDimension") boolean MultiDimension, @Field("StudentLevel") int StudentLevel);

    /**
     * The three fields are sent form-encoded. The reply maps to NewNetworkVoiceBean.
     */
    @FormUrlEncoded
    @POST("https://teachscore.school-api.example/tts/GetTTSConvert")
    Observable<NewNetworkVoiceBean> getNetworkVoice_New(@Field("text") String Text, @Field("SecretToken") String SecretToken, @Field("StudentLevel") int StudentLevel);

    /**
     * This GET fetches a script file but still maps the body to DownLoadBean. The converter must
     * be able to parse whatever that file returns, or the Observable errors.
     */
    @GET("https://weixin.learning-web.example/downLoad/appcheck_teacher.js")
    Observable<DownLoadBean> requestDownLoadApk();

    /**
     * There are no parameters, so every call sends an identical request.
     */
    @GET("https://adminapi.school-api.example/Examination/GetExaminationIdsByIsScoreType")
    Observable<ScoreExamBean> requestScoreExam();

    /**
     * A single unnamed part is uploaded. The caller-built MultipartBody.Part supplies the
     * form-data name and filename.
     */
    @Multipart
    @POST("http://easy.school-api.example/Upload/Streaming/UploadFile")
    Observable<PicBean> upComment(@Part MultipartBody.Part addImgName);

    @Multipart
    @POST("http://easy.school-api.example/Upload/Res")
    Observable<PicBean> uploadPic(@Part MultipartBody.Part addImgName);

    /**
     * This is a relative path. Token is an int in this signature.
     */
    @GET("Easy/ResourcePackage/ExistsResourceTypes")
    Observable<ResourceTypeBean> getTypes(@Query("UserId") int UserId, @Query("Token") int Token);

    /**
     * This is a paged listing using Take and PageIndex. All ints are sent even when zero, for
     * example PageIndex=0.
     */
    @GET("http://easy.school-api.example/Easy/StudyPlan")
    Observable<PlanListBean> getPlanList(@Query("TeacherId") int teacherId, @Query("Take") int take, @Query("PageIndex") int pageIndex, @Query("GradeIds") String gradeIds,
                                         @Query("Sort") String sort, @Query("Order") String order, @Query("Published") int Published, @Query("PlanType") int PlanType);

    @GET("http://easy.school-api.example/Easy/TeachingVideo/{id}")
    Observable<PlanDetailBean> getVideo(@Path("id") String id);

    /**
     * Joining posts a JSON body to StudyPlanJoin. getJoinList reads that same path with GET, and
     * deletePlan removes entries by id under it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("http://easy.school-api.example/Easy/StudyPlanJoin")
    Observable<BaseBean> joinPlan(@Body RequestBody body);

    @GET("http://easy.school-api.example/Easy/StudyPlanJoin")
    Observable<JoinListBean> getJoinList(@Query("take") int take, @Query("pageIndex") int pageIndex, @Query("dataState") String dataState, @Query("StudyPlanId") int StudyPlanId, @Query("TeacherId") int TeacherId);

    @GET("http://easy.school-api.example/Easy/PictureBookExam/ClassExamFlowLike")
    Observable<FlowerListBean> getFlowerRankList(@Query("PictureBookId") int PictureBookId, @Query("ClassId") int ClassId, @Query("CurrentUserId") int CurrentUserId, @Query("SourceType") int type);

    @GET("http://easy.school-api.example/Easy/ResourceContainer/TeacherPushHistory")
    Observable<ExamPushListBean> getPushExamList(@Query("teacherId") int teacherId, @Query("loginType") int type, @Query("take") int take, @Query("pageIndex") int page, @Query("classId") int classId);

    /**
     * The fixed query values are written into the annotation, so the method takes no arguments.
     * Retrofit keeps that query text as written.
     */
    @GET("http://easy.school-api.example/Easy/DataDictionary?DataState=normal&DictType=DIY_RECORD_TIME&Token=222")
    Observable<TimeListBean> getTimeList();

    /**
     * LastId and Take are boxed Integers, so passing null drops them from the query. This lets the
     * first page be requested without a LastId.
     */
    @GET("http://easy.school-api.example/Easy/UserMessage/Read")
    Observable<MsgDetailBean> getMsgDetail(@Query("Receiver") String Receiver, @Query("ReceiverName") String receiverName, @Query("UserType") String userType, @Query("Sender") String Sender, @Query("Sort") String Sort, @Query("LastId") Integer lastId, @Query("Take") Integer take,
                                           @Query("Order") String Order);


    /**
     * The parameter named SortP is sent as the query key "Sort".
     */
    @GET("http://easy.school-api.example/Easy/UserMessageRelation")
    Observable<MsgListBean> getMsgList(@Query("Author") String Author, @Query("AuthorName") String AuthorName, @Query("Sort") String SortP, @Query("Order") String Order, @Query("Take") int Take, @Query("UserType") int UserType);

    /**
     * This carries the same author identity parameters as getMsgList. UserType is a String here
     * and an int in getMsgList.
     */
    @GET("http://easy.school-api.example/Easy/UserMessageRelation/MessageCount")
    Observable<UnReadBean> getUnReadMsg(@Query("Author") String Author, @Query("AuthorName") String AuthorName, @Query("UserType") String UserType);

    /**
     * This uses a relative-looking path under the easy host, written as a full URL with take and
     * pageIndex for paging.
     */
    @GET("http://easy.school-api.example/user/GradeInfo")
    Observable<ChangeIdBean> changId(@Query("take") int take, @Query("pageIndex") int pageIndex, @Query("dataState") String dataState, @Query("status") int status);

    @GET("https://user.school-api.example/usermediate/api/user/getShareInfoByTeacherId")
    Observable<ShareInfoBean> getShareInfo(@Query("TeacherId") String teacherId, @Query("ClassId") String classId);

    @GET("https://gateway.school-api.example/newcontainer/HighSchoolEntrance/GetCatalogSetByCatalogId")
    Observable<LocationBean> getLocation(@Query("catalogId") int catalogId);

    /**
     * month is a primitive int and is always sent, so a caller cannot omit it.
     */
    @GET("https://gateway.school-api.example/newcontainer/HighSchoolEntrance/GetMonthTagSetByCatalogId")
    Observable<MonthTagBean> getMonthTagList(@Query("catalogId") int catalogId, @Query("month") int month);

    @GET("https://user.school-api.example/usermediate/api/user/GetGroupStudentList")
    Observable<StudentManagerBean> getStudentManagerList(@Query("GroupId") String groupId, @Query("ClassId") String classId);

    @GET("https://user.school-api.example/usermediate/api/user/getStudentList")
    Observable<ClassListBean> getStudentList(@Query("UserId") int userId);

    @GET("https://user.school-api.example/usermediate/api/user/getPhoneByAccount")
    Observable<PhoneBean> getPhoneNumber(@Query("Account") String account);

    /**
     * Take is a String in this method, unlike the int paging parameters elsewhere. A null take is
     * left out of the query.
     */
    @GET("http://easy.school-api.example/Easy/PictureBookExerciseExam/Latest")
    Observable<PdfHomeworkBean> getPdfHomework(@Query("UserId") String userId, @Query("DataState") String dataState, @Query("PictureBookId") String pictureBookId, @Query("Take") String take,
                                               @Query("Sort") String sort, @Query("Order") String order, @Query("sourceType") int type);

    @GET("http://easy.school-api.example/Easy/PictureBook/{id}")
    Observable<PdfDetailBean> getPdfDetail(@Path("id") String id);

    /**
     * The id is a String placed in the path and URL-encoded by default.
     */
    @GET("https://general.school-api.example/GeneralExam/OnlineExam/{id}")
    Observable<EasyPracticeBean> getEasyPracticeDetail(@Path("id") String id);


    /**
     * ClassNameList is a single String query value. A null value omits it.
     */
    @GET("https://general.school-api.example/GeneralExam/OnlineStudentExam/ClassSummary")
    Observable<ClassTotalBean> getTotalStudentList(@Query("OnlineExamId") int Id, @Query("ClassNameList") String className);

    /**
     * The path id selects the record and level is added as a query value on the same request.
     */
    @GET("https://general.school-api.example/GeneralExam/OnlineStudentExam/{id}/SubQuestionList")
    Observable<StudentExamRecorderBean> getEasyStudentList(@Path("id") int id, @Query("level") int level);

    /**
     * Eight query values are sent. The ints are always present, while null Strings such as
     * className are omitted.
     */
    @GET("https://general.school-api.example/GeneralExam/OnlineStudentExam")
    Observable<EasyRankListBean> getEasyrankList(@Query("take") int take, @Query("PageIndex") int PageIndex, @Query("dataState") String dataState, @Query("sort") String sort, @Query("order") String order,
                                                 @Query("ClassName") String className, @Query("OnlineExamId") int Id, @Query("examStatus") int status);

    @GET("https://general.school-api.example/GeneralExam/OnlineExam/{id}/ClassList")
    Observable<EasyClassBean> getEasyrankClassList(@Path("id") int id);

    /**
     * The parameter named orderP is sent as the query key "order".
     */
    @GET("https://general.school-api.example/GeneralExam/OnlineExam")
    Observable<EasyPracticeListBean> getEasyPracticeList(@Query("take") int take, @Query("PageIndex") int PageIndex, @Query("dataState") String dataState, @Query("sort") String sort, @Query("order") String orderP, @Query("teacherId") int teacherId);

    @GET("https://studentapi.school-api.example/student/GetBannerList")
    Observable<BannerBean> getSplashImage(@Query("Type") String type);

    @GET("http://easy.school-api.example/User/UserEasyModule/All")
    Observable<PermissionBean> getPermission(@Query("UserId") int UserId);

    /**
     * minRate and maxRate are boxed Doubles, so null leaves either bound out of the query. A value
     * such as 0.5 is written as "0.5".
     */
    @GET("https://teacherapi.school-api.example/api/ErrorBookTeacher/GetErrorQuestionList")
    Observable<WrongTaskBean> getErrorQuestionList(@Query("teacherId") int teacherId, @Query("schoolId") String schoolId, @Query("typeId") int typeId, @Query("minRate") Double minRate, @Query("maxRate") Double maxRate,
                                                   @Query("recentDays") int recentDays, @Query("classIds") String classIds, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * errorBookTeacherIds is one String query value. Any list must be joined by the caller before
     * the call.
     */
    @GET("https://teacherapi.school-api.example/api/ErrorBookTeacher/GetErrorQuestionDetail")
    Observable<WrongQuestionDetailBean> getErrorQuestionDetail(@Query("teacherId") int teacherId, @Query("schoolId") String schoolId, @Query("gradeId") int gradeId, @Query("recentDays") int recentDays,
                                                               @Query("typeId") int typeId, @Query("questionId") int questionId, @Query("errorBookTeacherIds") String errorBookTeacherIds);

    @GET("https://teacherapi.school-api.example/api/ErrorBookTeacher/GetSearchConfig")
    Observable<WrongConfigBean> getWrongConfig();

    @GET("https://teacherapi.school-api.example/api/ErrorBookTeacher/GetQuestionTypeSummary")
    Observable<WrongListBean> getWrongListData(@Query("teacherId") int teacherId);

    /**
     * The group name is fixed in the annotation's query, so this method takes no arguments.
     */
    @GET("https://studentapi.school-api.example/DataCategory/GetListByGroupName?groupName=FeedBackCategory")
    Observable<FeedbackTypeBean> getFeedbackList();

    @GET("https://teacherapi.school-api.example/api/teacher/GetPreviewHomeworkQuestion")
    Observable<NewHwBean> getPreviewHwAllList(@Query("teacherId") String teacherId);

    @GET("https://studentapi.school-api.example/Student/GetQuestionAnswers")
    Observable<SubjectiveBean> getQuestionAnswer(@Query("questionId") String questionId, @Query("maxCount") int maxCount, @Query("source") int source);

    /**
     * questionIds is sent as one form field next to the int teacherId.
     */
    @FormUrlEncoded
    @POST("https://teacherapi.school-api.example/api/teacher/GetQuestionStatus")
    Observable<QuestionStatusBean> getQuestionStatus(@Field("teacherId") int teacherId, @Field("questionIds") String questionIds);

    @GET("https://teacherapi.school-api.example/api/teacher/GetHomeworkDetail")
    Observable<HomeworkDetailBean> getChooseHomework(@Query("homeworkId") int homeworkId, @Query("teacherId") int teacherId);

    /**
     * This is the same URL, headers and bean as getHomeList, under a second method name.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://teacherapi.school-api.example/api/HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getRevokeHomeworkList(@Body RequestBody body);

    // Names the callers use (BaseKtDialogFragment.api), each on an endpoint declared above.
    @GET("https://studentapi.school-api.example/DataCategory/GetListByGroupName?groupName=FeedBackCategory")
    Observable<FeedbackTypeBean> getFeedbackTypes();
    /**
     * This is the same request as updateAnswer, so a change to its URL or field names must be made
     * in both methods.
     */
    @FormUrlEncoded @POST("https://studentapi.school-api.example/Student/UpdateAnswerContent")
    Observable<BaseBeans> updateAnswerContent(@Field("homeworkId") int HomeworkId, @Field("userId") String UserId, @Field("questionId") int QuestionId, @Field("answer") String Answer);
    /**
     * This is the same request as uploadPic. Each keeps its own annotation, so editing one URL
     * does not update the other.
     */
    @Multipart @POST("http://easy.school-api.example/Upload/Res")
    Observable<PicBean> uploadFile(@Part MultipartBody.Part addImgName);
}
