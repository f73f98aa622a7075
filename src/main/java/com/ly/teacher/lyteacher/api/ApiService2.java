/*
 * Declares the Retrofit endpoint table for the teacher app's remote services, covering homework,
 * exams, scoring, shopping lists, messages, writing photos and wrong-question books. Each method
 * maps one HTTP call to an RxJava Observable of a response bean. Nothing is sent until a caller
 * subscribes, and each subscription issues its own request. Payloads come as query strings, form
 * fields, multipart parts, or a prebuilt RequestBody whose JSON content type comes from @Headers.
 * An absolute URL replaces the Retrofit base URL, while a bare path like
 * "GeneratePaper/AddShopping" is resolved against it. Many routes are declared again further down
 * under other names with the same annotations, so changing a route or its parameters means editing
 * each copy.
 */
package com.ly.teacher.lyteacher.api;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.ArticleUnitBean;
import com.ly.teacher.lyteacher.bean.AsrTypeBean;
import com.ly.teacher.lyteacher.bean.BannerBean;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.BaseCodeBean;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.bean.CausalAnalysisBean;
import com.ly.teacher.lyteacher.bean.ChangeIdBean;
import com.ly.teacher.lyteacher.bean.ChartBean;
import com.ly.teacher.lyteacher.bean.CheckBean;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.ClassTotalBean;
import com.ly.teacher.lyteacher.bean.CreateEasyResultBean;
import com.ly.teacher.lyteacher.bean.DirectoryBean;
import com.ly.teacher.lyteacher.bean.DiyCommentBean;
import com.ly.teacher.lyteacher.bean.DoubleNewExamBean;
import com.ly.teacher.lyteacher.bean.DoubleNewHwBean;
import com.ly.teacher.lyteacher.bean.DownLoadBean;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.EasyClassBean;
import com.ly.teacher.lyteacher.bean.EasyPicBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;
import com.ly.teacher.lyteacher.bean.EasyRankListBean;
import com.ly.teacher.lyteacher.bean.EditEasySuccessBean;
import com.ly.teacher.lyteacher.bean.ErrorAnalyseBean;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamPushListBean;
import com.ly.teacher.lyteacher.bean.FeedbackTypeBean;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.GetScoreReadSentenceBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.GradeInfoBean;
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
import com.ly.teacher.lyteacher.bean.OssBean;
import com.ly.teacher.lyteacher.bean.ParagraphScoreBean;
import com.ly.teacher.lyteacher.bean.PdfDetailBean;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.bean.PermissionListBean;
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
import com.ly.teacher.lyteacher.bean.ScaleCategoryBean;
import com.ly.teacher.lyteacher.bean.ScaleListBean;
import com.ly.teacher.lyteacher.bean.ScaleSaveResultBean;
import com.ly.teacher.lyteacher.bean.ScoreExamBean;
import com.ly.teacher.lyteacher.bean.SendBean;
import com.ly.teacher.lyteacher.bean.ShareInfoBean;
import com.ly.teacher.lyteacher.bean.ShareRecordBean;
import com.ly.teacher.lyteacher.bean.ShoppingBean;
import com.ly.teacher.lyteacher.bean.ShoppingResponseBean;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.StudentExamRecorderBean;
import com.ly.teacher.lyteacher.bean.StudentManagerBean;
import com.ly.teacher.lyteacher.bean.SubQuestionBeans;
import com.ly.teacher.lyteacher.bean.SubjectiveBean;
import com.ly.teacher.lyteacher.bean.TTSBean;
import com.ly.teacher.lyteacher.bean.TTSRequestBody;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.bean.TeacherModuleBean;
import com.ly.teacher.lyteacher.bean.TimeListBean;
import com.ly.teacher.lyteacher.bean.TotalSkillsBean;
import com.ly.teacher.lyteacher.bean.TranslationQuestionsBean;
import com.ly.teacher.lyteacher.bean.Type25DetailBean;
import com.ly.teacher.lyteacher.bean.TypesBean;
import com.ly.teacher.lyteacher.bean.UnReadBean;
import com.ly.teacher.lyteacher.bean.UnitListBean;
import com.ly.teacher.lyteacher.bean.UpAudioPathBean;
import com.ly.teacher.lyteacher.bean.UpEnterBean;
import com.ly.teacher.lyteacher.bean.UpLoadFileBean;
import com.ly.teacher.lyteacher.bean.UpStudentBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.bean.WordBaseTypeBean;
import com.ly.teacher.lyteacher.bean.WordBookTypeBean;
import com.ly.teacher.lyteacher.bean.WordCardDetailBean;
import com.ly.teacher.lyteacher.bean.WordHomeworkListBean;
import com.ly.teacher.lyteacher.bean.WordScoreBean;
import com.ly.teacher.lyteacher.bean.WriteLevelsBean;
import com.ly.teacher.lyteacher.bean.WriteListBean;
import com.ly.teacher.lyteacher.bean.WritePhotoBatchBean;
import com.ly.teacher.lyteacher.bean.WritePhotoHasDataBean;
import com.ly.teacher.lyteacher.bean.WritePhotoStudentsBean;
import com.ly.teacher.lyteacher.bean.WriteResultBean;
import com.ly.teacher.lyteacher.bean.WriteShoppingBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.bean.WritingLiteraryFormBean;
import com.ly.teacher.lyteacher.bean.WritingModuleBean;
import com.ly.teacher.lyteacher.bean.WritingPropositionBean;
import com.ly.teacher.lyteacher.bean.WritingRequirementImageBean;
import com.ly.teacher.lyteacher.bean.WrongBookDetailBean;
import com.ly.teacher.lyteacher.bean.WrongCategoriesBean;
import com.ly.teacher.lyteacher.bean.WrongCausalAnalysisBean;
import com.ly.teacher.lyteacher.bean.WrongConfigBean;
import com.ly.teacher.lyteacher.bean.WrongListBean;
import com.ly.teacher.lyteacher.bean.WrongQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WrongTaskBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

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
import retrofit2.http.QueryMap;

/**
 * The interface holds no state and no method depends on another. Retrofit's create method builds a
 * proxy whose methods only describe a request; the returned Observable carries either the
 * converted bean or the network or HTTP error.
 */
public interface ApiService2 {
    /**
     * The name clearShopping is overloaded. Java picks the target by argument types: a RequestBody
     * goes to GeneratePaper/ClearShopping under the base URL, and (int, String) goes to
     * WordHomeworkshopping/removeShopping. Renaming or retyping either overload silently moves
     * callers to the other route.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("GeneratePaper/ClearShopping")
    Observable<BaseBeans> clearShopping(@Body RequestBody body);

    /**
     * The absolute URL overrides the base URL. The int HomeworkId cannot be null, so it is always
     * sent, with 0 sent as "0". Retrofit leaves a null UserId or QuestionIds out of the form body
     * entirely. checkHomework further down declares the same request.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/smallProgram/CheckScore")
    Observable<CheckBean> checkScore(@Field("HomeworkId") int HomeworkId,
                              @Field("UserId") String UserId,
                              @Field("QuestionIds") String QuestionIds
    );

    @Headers({"OVERRIDE_CONNECT_TIMEOUT: fs",
            "OVERRIDE_WRITE_TIMEOUT: fs",
            "OVERRIDE_READ_TIMEOUT: fs"})
    @Multipart
    @POST("https://scoring.example/score/scoreone")
    Observable<SoonScoreBean> submitScoreOne(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    @Multipart
    @POST("https://gwapi.example/Upload/Streaming/UploadFile")
    Observable<PicBean> uploadStreamingFile(@Part MultipartBody.Part file);

    /**
     * Unlike the scoreone uploads, this sentence-scoring request has no OVERRIDE_* headers. It
     * also returns GetScoreReadSentenceBean rather than SoonScoreBean. getScoreReadSentence
     * repeats it.
     */
    @Multipart
    @POST("https://scoring.example/Score/GetScoreReadSentence")
    Observable<GetScoreReadSentenceBean> getReadSentenceScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * This variant sends twelve form fields. The star level goes under the lowercase key
     * starlevel, and three sub-scores are added; submitReadingScoreBasic sends StarLevel instead,
     * and Retrofit sends key names exactly as written. Floats are written with String.valueOf, so
     * 87.5f becomes "87.5" and 90f becomes "90.0". updateParagraphScore is the identical
     * declaration.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> submitReadingScore(
            @Field("HomeworkId") int HomeworkId,
            @Field("UserId") String UserId,
            @Field("QuestionId") int QuestionId,
            @Field("Score") float Score,
            @Field("MaxScore") int MaxScore,
            @Field("AudioPath") String AudioPath,
            @Field("Answer") String Answer,
            @Field("JsonObject") String JsonObject,//json原始值
            @Field("starlevel") int level,
            @Field("accuracyScore") float accuracyScore,
            @Field("fluencyScore") float fluencyScore,
            @Field("integrityScore") float integrityScore
    );

    //申请STS token
    @GET("https://user.example/usermediate/api/sts/AssumeRole")
    Observable<OssBean> getOssAssumeRole();

    /**
     * Retrofit omits a query parameter whose value is null. A call with a null Token therefore
     * sends only dictType, and a null dictType leaves the query with just Token.
     */
    @GET("https://adminapi.example/api/DataDictionary/GetConfig")
    Observable<AsrTypeBean> getAsrConfig(
            @Query("dictType") String dictType,
            @Query("Token") String Token
    );

    // 数据字典
    @GET("https://gwapi.example/Easy/DataDictionary")
    Observable<WritingLiteraryFormBean> getWritingLiteraryForms(
            @Query("DictType") String DictType,
            @Query("Token") String Token
    );

    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ksyd",
            "OVERRIDE_WRITE_TIMEOUT: ksyd",
            "OVERRIDE_READ_TIMEOUT: ksyd"})
    @POST("https://scoring.example/score/scoreone")
    @Multipart
    Observable<SoonScoreBean> submitScoreOneKsyd(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * This is the scoreone request with the la tag on all three OVERRIDE_* headers. getNoteScore
     * repeats it exactly.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: la",
            "OVERRIDE_WRITE_TIMEOUT: la",
            "OVERRIDE_READ_TIMEOUT: la"})
    @POST("https://scoring.example/score/scoreone")
    @Multipart
    Observable<SoonScoreBean> submitScoreOneLa(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * The body is a bean rather than a RequestBody, so the registered Retrofit converter
     * serialises it. No Content-Type is fixed here. convertTextToSpeech is a different route that
     * posts form fields to GetTTSConvert instead.
     */
    @POST("https://teachscore.example/tts/tts")
    Observable<TTSBean> requestTextToSpeech(@Body TTSRequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/WisdomScore")
    Observable<BaseData> submitWisdomScore(
            @Body RequestBody body);

    /**
     * This route differs from WisdomScore only by the TeaQue suffix. saveInterpretation and
     * submitInterpretation are identical declarations.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/WisdomScoreTeaQue")
    Observable<BaseData> submitWisdomScoreTeacherQuestion(
            @Body RequestBody body);

    /**
     * Everything goes through the map: there is no file part and none of the OVERRIDE_* headers.
     * With an empty map OkHttp refuses to build a multipart body with no parts, so the call fails
     * through onError instead of sending. submitSoonScore is the same request.
     */
    @Multipart
    @POST("https://scoring.example/score/scoreone")
    Observable<SoonScoreBean> submitScoreOneUnsigned(@PartMap Map<String, RequestBody> args);

    //学生端统计时长
    @FormUrlEncoded
    @POST("https://studentapi.example/smallProgram/updateUserStatistics")
    Observable<UpStudentBean> updateUserStatistics(
            @Field("userId") String userId,
            @Field("recordTime") int recordTime
    );

    /**
     * This returns the same PicBean as uploadStreamingFile but posts to Upload/Res. uploadPicture
     * repeats it.
     */
    @Multipart
    @POST("https://gwapi.example/Upload/Res")
    Observable<PicBean> uploadResource(@Part MultipartBody.Part file);



    /**
     * The single Part is sent to the text-compare upload route. uploadFile is the matching
     * declaration.
     */
    @Multipart
    @POST("https://score.example/TextCompare/AndriodUpload")
    Observable<UpLoadFileBean> uploadTextCompareFile(@Part MultipartBody.Part file);


    //上传图片
    @Multipart
    @POST("https://gwapi.example/Upload/Res/UploadImages")
    Observable<EasyPicBean> uploadImages(@Part List<MultipartBody.Part> parts);



    /**
     * The int catalogId is always present in the query. getWriteLevels declares the same request.
     */
    @GET("https://adminapi.example/api/Directory/GetTwoLevel")
    Observable<WriteLevelsBean> getDirectoryTwoLevel(
            @Query("catalogId") int catalogId
    );

    //上传作业音频
    @FormUrlEncoded
    @POST("https://studentapi.example/SmallProgram/UpdateAudioPath")
    Observable<UpAudioPathBean> updateAudioPath(
            @Field("homeworkId") int HomeworkId,
            @Field("UserId") String UserId,
            @Field("questionId") int questionId,
            @Field("audioPath") String audioPath
    );

    //上传作答文字
    @FormUrlEncoded
    @POST("https://studentapi.example/Student/UpdateAnswerContent")
    Observable<BaseBeans> updateAnswerContent(
            @Field("homeworkId") int HomeworkId,
            @Field("userId") String UserId,
            @Field("questionId") int questionId,
            @Field("answer") String answer
    );

    //获取红花列表
    @GET("https://gwapi.example/Easy/PictureBookExam/ClassExamFlowLike")
    Observable<FlowerListBean> getClassExamFlowLikes(
            @Query("PictureBookId") int PictureBookId,
            @Query("ClassId") int ClassId,
            @Query("CurrentUserId") int CurrentUserId,
            @Query("SourceType") int SourceType
    );


    //教师-文章信息列表-文章单元列表
    @GET("https://teacherapi.example/api/teacher/getArticleUnit")
    Observable<ArticleUnitBean> getArticleUnitsTeacher(
            @Query("FilterStarter") int FilterStarter,
            @Query("ArticleId") String ArticleId,
            @Query("Type") int Type,
            @Query("UserId") int UserId,
            @Query("Token") String Token
    );


    //教师-文章信息列表-文章缩进
    @GET("https://teacherapi.example/api/teacher/getArticleIndentation")
    Observable<GetArticleIndenTationBean> getArticleIndentation(
            @Query("Token") String Token,
            @Query("UserId") int UserId
    );

    /**
     * This relative path is resolved against the base URL. Retrofit requires that URL to end with
     * "/", and it must point at the API root that contains teacher/. String arguments that are
     * null are dropped from the query, while Type and Source are always sent. getAllQuestionList
     * repeats it.
     */
    @GET("teacher/getArticleTeachStageList")
    Observable<AllQuestionListBean> getArticleTeachStages(
            @Query("Token") String Token,
            @Query("ArticleId") String ArticleId,
            @Query("UnitId") String UnitId,
            @Query("StageId") String StageId,
            @Query("Type") int Type,
            @Query("SchoolId") String SchoolId,
            @Query("Source") int Source
    );

    //教师-文章信息列表-文章目录列表
    @GET("teacher/getArticleUnit")
    Observable<ArticleUnitBean> getArticleUnits(
            @Query("FilterStarter") int FilterStarter,
            @Query("ArticleId") String ArticleId,
            @Query("Type") int Type,
            @Query("UserId") int UserId,
            @Query("Token") String Token
    );

    /**
     * Paging uses take and pageIndex. All five arguments are ints, so each is always sent and the
     * key names must match what the server expects. getExamPushList is the same declaration.
     */
    @GET("https://gwapi.example/Easy/ResourceContainer/TeacherPushHistory")
    Observable<ExamPushListBean> getTeacherPushHistory(
            @Query("teacherId") int teacherId,
            @Query("loginType") int loginType,
            @Query("take") int take,
            @Query("pageIndex") int pageIndex,
            @Query("classId") int classId
    );

    /**
     * This nine-field form sends the capitalised key StarLevel and no sub-scores. updateIseScore,
     * updateScore, updateSentence, updateSentenceScore, uploadIseScore and uploadScore are all
     * identical to it, so a field change here must be copied to each of them.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> submitReadingScoreBasic(
            @Field("HomeworkId") int HomeworkId,
            @Field("UserId") String UserId,
            @Field("QuestionId") int QuestionId,
            @Field("Score") float Score,
            @Field("MaxScore") int MaxScore,
            @Field("AudioPath") String AudioPath,
            @Field("Answer") String Answer,
            @Field("JsonObject") String JsonObject,//json原始值
            @Field("StarLevel") int starLevel
    );
    /**
     * The response is parsed into a raw Gson JsonObject, not a bean, so callers read values by
     * key. Field order is HomeworkId, QuestionId, UserId, which differs from the order in
     * saveErrorMessage. reportScoreError, uploadErrorCode and upLogScore repeat this request.
     */
    @FormUrlEncoded
    @POST("http://teachscore.example/score/logscore")
    Observable<JsonObject> logScore(
            @Field("HomeworkId") int HomeworkId,
            @Field("QuestionId") int QuestionId,
            @Field("UserId") String UserId,
            @Field("requestSource") int requestSource,
            @Field("Message") String Message
    );

    /**
     * getSubQuestionList with one int and getSubQuestions post nothing new; both call this same
     * GetDiyQuestion request.
     */
    @GET("https://teacherapi.example/api/homeworkCheck/GetDiyQuestion")
    Observable<SubQuestionBeans> getDiyQuestions(
            @Query("homeworkId") int homeworkId
    );

    /**
     * The Token query parameter is the only input, and a null Token sends the request with no
     * query at all.
     */
    @GET("https://resourceapi.example/api/WordBookType/all")
    Observable<WordBookTypeBean> getWordBookTypes(
            @Query("Token") String Token
    );
    /**
     * Both id and Token go in the query string; id is an int and is always present.
     */
    @GET("https://resourceapi.example/api/WordQuestionBank/GetWordCardDetail")
    Observable<WordCardDetailBean> getWordCardDetail(
            @Query("id") int id,
            @Query("Token") String Token
    );

    /**
     * The path is relative to the base URL. Token is declared as an int here, so it is sent as its
     * decimal digits rather than as a string token.
     */
    @GET("Easy/ResourcePackage/ExistsResourceTypes")
    Observable<ResourceTypeBean> getExistingResourceTypes(
            @Query("UserId") int UserId,
            @Query("Token") int Token,
            @Query("SubjectId") int SubjectId
    );

    /**
     * This is a GET with a single int UserId, returning the class list bean.
     */
    @GET("https://user.example/usermediate/api/user/getStudentList")
    Observable<ClassListBean> getStudentList(
            @Query("UserId") int UserId
    );

    /**
     * Both identifiers are Strings, and a null one is omitted from the query. getGroupStudents is
     * the identical declaration, and manageGroup is the route that writes group changes.
     */
    @GET("https://user.example/usermediate/api/user/GetGroupStudentList")
    Observable<StudentManagerBean> getGroupStudentList(
            @Query("GroupId") String GroupId,
            @Query("ClassId") String ClassId
    );

    /**
     * getLocationList and getLocations are two more declarations of this same catalog-set request.
     */
    @GET("https://gateway.example/newcontainer/HighSchoolEntrance/GetCatalogSetByCatalogId")
    Observable<LocationBean> getCatalogSet(
            @Query("catalogId") int catalogId
    );

    /**
     * month is an int, so it cannot be omitted, and 0 is sent as month=0. getMonthTags repeats
     * this request.
     */
    @GET("https://gateway.example/newcontainer/HighSchoolEntrance/GetMonthTagSetByCatalogId")
    Observable<MonthTagBean> getMonthTagSet(
            @Query("catalogId") int catalogId,
            @Query("month") int month
    );

    /**
     * TeacherId and ClassId are both Strings, and a null value is left out of the query.
     */
    @GET("https://user.example/usermediate/api/user/getShareInfoByTeacherId")
    Observable<ShareInfoBean> getShareInfo(
            @Query("TeacherId") String TeacherId,
            @Query("ClassId") String ClassId
    );

    /**
     * The name starts with get, but the call is a form-encoded POST, so the two values travel in
     * the body and not in the URL.
     */
    @FormUrlEncoded
    @POST("https://teacherapi.example/api/teacher/GetQuestionStatus")
    Observable<QuestionStatusBean> getQuestionStatus(
            @Field("teacherId") int teacherId,
            @Field("questionIds") String questionIds
    );

    /**
     * LastId and Take are boxed Integers, so passing null drops them from the query, while 0 is
     * still sent. For example, LastId null with Take 20 sends only Take=20. The parameter Type
     * maps to the key UserType. getMessageList and getMsgDetail repeat this request.
     */
    @GET("https://gwapi.example/Easy/UserMessage/Read")
    Observable<MsgDetailBean> getUserMessageDetail(
            @Query("Receiver") String Receiver,
            @Query("ReceiverName") String ReceiverName,
            @Query("UserType") String Type,
            @Query("Sender") String Sender,
            @Query("Sort") String Sort,
            @Query("LastId") Integer LastId,
            @Query("Take") Integer Take,
            @Query("Order") String Order
    );

    /**
     * UserType is a String here but an int in getMessageRelations, under the same key name.
     */
    @GET("https://gwapi.example/Easy/UserMessageRelation/MessageCount")
    Observable<UnReadBean> getUnreadMessageCount(
            @Query("Author") String Author,
            @Query("AuthorName") String AuthorName,
            @Query("UserType") String UserType
    );

    /**
     * The JSON header fixes the body's content type. sendMessage posts the same request.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/UserMessage")
    Observable<SendBean> sendUserMessage(@Body RequestBody body);

    /**
     * Take and UserType are primitive ints, so unlike getUserMessageDetail they cannot be left
     * out. getMsgList is the identical declaration.
     */
    @GET("https://gwapi.example/Easy/UserMessageRelation")
    Observable<MsgListBean> getMessageRelations(
            @Query("Author") String Author,
            @Query("AuthorName") String AuthorName,
            @Query("Sort") String Sort,
            @Query("Order") String Order,
            @Query("Take") int Take,
            @Query("UserType") int UserType
    );

    /**
     * This sends six form fields, ending with QuestionId and HomeworkId. saveError and
     * saveErrorLog post exactly the same request.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/log/SaveErrorMessage")
    Observable<SaveErrorBean> saveErrorMessage(@Field("UserId") String UserId,
                                        @Field("Type") int Type,
                                        @Field("Content") String Content,
                                        @Field("Message") String Message,
                                        @Field("QuestionId") int QuestionId,
                                        @Field("HomeworkId") int HomeworkId);

    /**
     * The article lookup by int id is parsed into MiddleImgBean. getMiddleImage repeats it.
     */
    @GET("https://resourceapi.example/articleinfo/getarticleinfobyid")
    Observable<MiddleImgBean> getArticleInfoById(@Query("id") int id);

    /**
     * The parameter Content is sent under the key text. StudentLevel is an int and always
     * included. getTtsVoice is the identical declaration.
     */
    @FormUrlEncoded
    @POST("https://teachscore.example/tts/GetTTSConvert")
    Observable<NewNetworkVoiceBean> convertTextToSpeech(@Field("text") String Content,
                                                 @Field("SecretToken") String SecretToken,
                                                 @Field("StudentLevel") int StudentLevel);


    /**
     * This takes no parameters and fetches a fixed .js file. The converter must be able to parse
     * that file's body into DownLoadBean, or the Observable errors.
     */
    @GET("http://download.example/downLoad/appcheck_teacher.js")
    Observable<DownLoadBean> getDownloadInfo();

    /**
     * This starts the writing-photo routes, keyed by homeworkId and classId. The readers are
     * LatestBatch, PhotoStudents, Overview, OverviewByBatch and HasData. The writers are Save,
     * ManualMatch, RemoveMatch, Delete and CompleteBatch. getWritePhotoBatch repeats this one.
     */
    @GET("https://teacherapi.example/api/TeachWriting/Photo/LatestBatch")
    Observable<WritePhotoBatchBean> getLatestPhotoBatch(@Query("homeworkId") int homeworkId,@Query("classId") int classId);
    /**
     * This takes the same two ints as LatestBatch. getWritePhotoStudents is the identical
     * declaration.
     */
    @GET("https://teacherapi.example/api/TeachWriting/Photo/PhotoStudents")
    Observable<WritePhotoStudentsBean> getPhotoStudents(@Query("homeworkId") int homeworkId,@Query("classId") int classId);
    /**
     * Overview and OverviewByBatch take the same three ints and return the same bean; only the
     * route differs. getWriteResult repeats this one.
     */
    @GET("https://teacherapi.example/api/TeachWriting/Photo/Overview")
    Observable<WriteResultBean> getPhotoOverview(@Query("homeworkId") int homeworkId,@Query("classId") int classId,@Query("batchNo") int batchNo);
    /**
     * getBatchWriteResult and getWriteBatchResult both repeat this OverviewByBatch request.
     */
    @GET("https://teacherapi.example/api/TeachWriting/Photo/OverviewByBatch")
    Observable<WriteResultBean> getPhotoOverviewByBatch(@Query("homeworkId") int homeworkId,@Query("classId") int classId,@Query("batchNo") int batchNo);

    /**
     * This takes the same homework and class pair. hasWritePhotoData is the identical declaration.
     */
    @GET("https://teacherapi.example/api/TeachWriting/Photo/HasData")
    Observable<WritePhotoHasDataBean> hasPhotoData(@Query("homeworkId") int homeworkId, @Query("classId") int classId);

    /**
     * Account is the only input, and a null Account sends the GET without a query. findPhone
     * repeats it.
     */
    @GET("https://user.example/usermediate/api/user/getPhoneByAccount")
    Observable<PhoneBean> getPhoneByAccount(@Query("Account") String Account);
    /**
     * Take is a String here, so null drops it instead of sending a number. The parameter source
     * maps to the key sourceType and, as an int, is always sent. getPdfHomeworkList is the same
     * request.
     */
    @GET("https://gwapi.example/Easy/PictureBookExerciseExam/Latest")
    Observable<PdfHomeworkBean> getLatestPictureBookExercises(@Query("UserId") String UserId,
                                                       @Query("DataState") String DataState,
                                                       @Query("PictureBookId") String PictureBookId,
                                                       @Query("Take") String Take,
                                                       @Query("Sort") String Sort,
                                                       @Query("Order") String Order,
                                                       @Query("sourceType") int source);


    //获取老师模块权限
    @GET("https://gwapi.example/User/UserEasyModule/UserAll")
    Observable<PermissionListBean> getUserPermissions(@Query("UserId") int UserId);

    /**
     * The image goes as a JSON RequestBody, not as a multipart part.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/WritingRequirementImage")
    Observable<WritingRequirementImageBean> uploadWritingRequirementImage(@Body RequestBody body);

    /**
     * Each map entry becomes a query parameter using the value's toString. Retrofit throws
     * IllegalArgumentException for a null key or value, so callers must drop empty filters before
     * calling. getWritingPropositions uses a different route, GetWritingPropositions.
     */
    @GET("https://gwapi.example/Easy/WritingProposition")
    Observable<WritingPropositionBean> listWritingPropositions(@QueryMap Map<String, Object> params);

    // 保存H5分享记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/H5ShareRecord")
    Observable<ShareRecordBean> saveH5ShareRecord(@Body RequestBody body);

    /**
     * stageId is an int and is always sent, while a null Token is omitted.
     */
    @GET("https://gwapi.example/Easy/WritingPropositionModule/GetWritingModules")
    Observable<WritingModuleBean> getWritingModules(@Query("stageId") int stageId, @Query("Token") String Token);

    //教师端资源容器列表
    @GET("Easy/ResourceContainer/TeacherList")
    Observable<TeacherListBean> listTeacherResources(
            @Query("TeachingMaterialId") String TeachingMaterialId,
            @Query("GradeSemesterId") String GradeSemesterId,
            @Query("TeachContentType") String TeachContentType,
            @Query("CurrentUserId") int CurrentUserId,
            @Query("SchoolId") String SchoolId
    );

    /**
     * HomeworkModule is the only primitive, so it is the only argument that is always sent; each
     * null String filter is dropped. getTeacherModules repeats this request.
     */
    @GET("https://gwapi.example/Easy/TeachingModule/List")
    Observable<TeacherModuleBean> getTeachingModules(
            @Query("Token") String Token,
            @Query("TeachMaterialId") String TeachMaterialId,
            @Query("GradeId") String GradeId,
            @Query("SemesterName") String SemesterName,
            @Query("UnitId") String UnitId,
            @Query("DataState") String DataState,
            @Query("HomeworkModule") int HomeworkModule
    );

    /**
     * The teachingModuleId argument is the same id that getBindExaminations accepts.
     * getDoubleNewVideo is the identical declaration.
     */
    @GET("https://gwapi.example/Easy/TeachingVideo/Videos")
    Observable<DoubleNewExamBean> listTeachingVideos(
            @Query("teachingModuleId") int teachingModuleId,
            @Query("Token") String Token
    );
    /**
     * Published and PlanType are ints and therefore always present, so there is no way to request
     * plans without those two filters. getPlanList repeats this request.
     */
    @GET("https://gwapi.example/Easy/StudyPlan")
    Observable<PlanListBean> getStudyPlans(
            @Query("TeacherId") int TeacherId,
            @Query("Take") int Take,
            @Query("PageIndex") int PageIndex,
            @Query("GradeIds") String GradeIds,
            @Query("Sort") String Sort,
            @Query("Order") String Order,
            @Query("Published") int Published,
            @Query("PlanType") int PlanType
    );
    @GET("https://gwapi.example/Easy/TeachingVideo/{id}")
    Observable<PlanDetailBean> getTeachingVideoDetail(@Path("id") String id);

    /**
     * The userId here is an int, whereas most student-side calls in this interface send UserId as
     * a String.
     */
    @FormUrlEncoded
    @POST("https://teacherapi.example/api/teacher/RedoHomework")
    Observable<BaseBeans> redoHomework(
            @Field("UserId") int UserId,
            @Field("HomeworkId") int HomeworkId
    );

    /**
     * This relative route takes six ints. getClassScoreLevelTotal and getStudentScoreLevelMerge
     * take the identical list, so only the route and the result bean differ between the three.
     */
    @GET("Easy/StudentExamScore/ClassQuestionTypeSummary")
    Observable<TypesBean> getClassQuestionTypeSummary(
            @Query("TeacherId") int teacherId,
            @Query("ResourceId") int resourceId,
            @Query("ContainerId") int containerId,
            @Query("SchoolId") int schoolId,
            @Query("ClassId") int classId,
            @Query("HomeworkId") int homeworkId
    );
    /**
     * This sends the same six ints as getClassQuestionTypeSummary, with the result read into
     * ChartBean.
     */
    @GET("Easy/ClassScoreLevel/StudentTotal")
    Observable<ChartBean> getClassScoreLevelTotal(
            @Query("TeacherId") int teacherId,
            @Query("ResourceId") int resourceId,
            @Query("ContainerId") int containerId,
            @Query("SchoolId") int schoolId,
            @Query("ClassId") int classId,
            @Query("HomeworkId") int homeworkId
    );
    /**
     * This sends the same six ints again, with the result read into RankListBean.
     */
    @GET("Easy/StudentExam/StudentScoreLevelMerge")
    Observable<RankListBean> getStudentScoreLevelMerge(
            @Query("TeacherId") int teacherId,
            @Query("ResourceId") int resourceId,
            @Query("ContainerId") int containerId,
            @Query("SchoolId") int schoolId,
            @Query("ClassId") int classId,
            @Query("HomeworkId") int homeworkId
    );
    // 获取年级信息
    @GET("https://gwapi.example/user/GradeInfo")
    Observable<GradeInfoBean> getGradeInfoPage(
            @Query("pageIndex") int pageIndex,
            @Query("take") int take,
            @Query("dataState") String dataState,
            @Query("status") int status,
            @Query("Token") String Token
    );

    /**
     * This uses the same GradeInfo route as getGradeInfoPage, but the two ints come in the
     * opposite order and there is no Token. For example, (1, 20) sends take=1&pageIndex=20 here
     * but pageIndex=1&take=20 there. getGradeList repeats this order.
     */
    @GET("https://gwapi.example/user/GradeInfo")
    Observable<ChangeIdBean> getGradeInfoList(
            @Query("take") int take,
            @Query("pageIndex") int pageIndex,
            @Query("dataState") String dataState,
            @Query("status") int status
    );

    /**
     * This is built from a QueryMap like listWritingPropositions. A null map key or value makes
     * Retrofit throw before anything is sent.
     */
    @GET("https://gwapi.example/Easy/WritingPropositionModule/GetTranslationQuestions")
    Observable<TranslationQuestionsBean> getTranslationQuestions(@QueryMap Map<String, Object> params);

    /**
     * The path segment is writingProposition with a lowercase w, unlike the other
     * WritingProposition routes. Retrofit sends the path exactly as written.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://gwapi.example/Easy/writingProposition")
    Observable<BaseBean> submitWritingProposition(@Body RequestBody body);

    /**
     * getShopping repeats this request, and both pass the token first and the user id second.
     */
    @GET("https://teacherapi.example/api/shopping/getShopping")
    Observable<GetShoppingBean> getTeacherShopping(@Query("Token") String token, @Query("UserId") int userId);

    //获取主观题信息
    @GET("https://studentapi.example/Student/GetQuestionAnswers")
    Observable<SubjectiveBean> getQuestionAnswers(
            @Query("questionId") String questionId,
            @Query("maxCount") int maxCount,
            @Query("source") int source
    );

    // 保存增量订单
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/shopping/saveIncrementShopping")
    Observable<SaveShoppingBean> saveIncrementShopping(@Body RequestBody body);

    /**
     * removeAllShopping is the identical declaration.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/shopping/removeShopping")
    Observable<SaveShoppingBean> removeShopping(@Body RequestBody body);
    /**
     * This relative path resolves against the base URL. removeSingleShopping posts to the absolute
     * teacherapi URL with the same final segments, so the two reach the same server only if the
     * base URL is the teacherapi root.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shopping/removeUnirecordShopping")
    Observable<SaveShoppingBean> removeUnirecordShopping(@Body RequestBody body);

    /**
     * The GeneratePaper basket routes are AddShopping here, GetShopping, RemoveShopping and
     * ClearShopping, all relative to the base URL. addWriteQuestion repeats this request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("GeneratePaper/AddShopping")
    Observable<BaseBeans> addShopping(@Body RequestBody body);
    /**
     * This opens the WordHomeworkshopping basket, which is read here, added to by saveWordShopping
     * and removed from by removeWordShopping and removeWordUnirecordShopping. getShoppingList is
     * the identical declaration.
     */
    @GET("WordHomeworkshopping/getShopping")
    Observable<ShoppingBean> getWordShopping(
            @Query("UserId") int UserId,
            @Query("Token") String Token
    );

    // 通过id查找试卷
    @FormUrlEncoded
    @POST("https://mobileapi.example//Examination/GetExaminationByExam")
    Observable<ExamByIdBean> getExaminationById(@Field("Id") int id);

    /**
     * Nine of the eleven form fields are ints and always sent; only Name and Token can be dropped
     * by passing null. addShoppingItem must be kept in step, because it declares the same fields
     * in the same order.
     */
    @FormUrlEncoded
    @POST("WordHomeworkshopping/saveIncrementShopping")
    Observable<ShoppingResponseBean> saveWordShopping(
            @Field("UserId") int UserId,
            @Field("Name") String Name,
            @Field("QTimes") int QTimes,
            @Field("ArticleId") int ArticleId,
            @Field("QId") int QId,
            @Field("TaskId") int TaskId,
            @Field("QType") int QType,
            @Field("Unit") int Unit,
            @Field("UnSort") int UnSort,
            @Field("ConTypeId") int ConTypeId,
            @Field("Token") String Token
    );
    /**
     * clearShopping with (int, String) reaches this same route.
     */
    @FormUrlEncoded
    @POST("WordHomeworkshopping/removeShopping")
    Observable<ShoppingResponseBean> removeWordShopping(
            @Field("UserId") int UserId,
            @Field("Token") String token
    );
    /**
     * An entry is identified by Name, TaskId and QId. removeShoppingItem repeats this request.
     */
    @FormUrlEncoded
    @POST("WordHomeworkshopping/removeUnirecordShopping")
    Observable<ShoppingResponseBean> removeWordUnirecordShopping(
            @Field("UserId") int UserId,
            @Field("Name") String name,
            @Field("TaskId") int taskId,
            @Field("QId") int qId,
            @Field("Token") String Token
    );

    /**
     * Despite its name, this is a GET that only reads the GeneratePaper basket, with the query key
     * spelled userId. getWriteShopping is identical to it.
     */
    @GET("GeneratePaper/GetShopping")
    Observable<WriteShoppingBean> saveWriteShopping(
            @Query("userId") int UserId
    );
    /**
     * removeWriteQuestion posts the same JSON request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("GeneratePaper/RemoveShopping")
    Observable<BaseBeans> removeWriteShopping(@Body RequestBody body);
    /**
     * The body is posted as JSON and the result is read into WriteListBean. getWriteList repeats
     * it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://adminapi.example/api/GeneratePaper/HighSchoolEntranceQuestions")
    Observable<WriteListBean> generateEntranceQuestionPaper(@Body RequestBody body);

    /**
     * The JSON body is posted to the teacher homework route; nothing else in this interface
     * reaches SetWritingHomework.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/SetWritingHomework")
    Observable<BaseBeans> setWritingHomework(@Body RequestBody body);

    /**
     * This takes no parameters. getScoreExamList is the identical declaration.
     */
    @GET("https://adminapi.example/Examination/GetExaminationIdsByIsScoreType")
    Observable<ScoreExamBean> getScoreExaminationIds();

    /**
     * PushOrderUnLock returns BaseBean, whereas PushUnLock in pushUnlock returns PushExamBean.
     * pushMiddleExam repeats this request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/StudentContainer/PushOrderUnLock")
    Observable<BaseBean> pushOrderUnlock(@Body RequestBody body);

    /**
     * The editing result is read into SaveShoppingBean, the same bean the shopping routes use.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/EditHomework")
    Observable<SaveShoppingBean> editHomework(@Body RequestBody body);

    @POST("WordHomework/setHomework")
    Observable<BaseBeans> setWordHomework(@Body RequestBody body);

    /**
     * The groupName query value is fixed inside the URL, which Retrofit keeps as is, so this
     * method takes no arguments.
     */
    @GET("https://studentapi.example/DataCategory/GetListByGroupName?groupName=FeedBackCategory")
    Observable<FeedbackTypeBean> getFeedbackTypes();
    /**
     * 保存问题反馈
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://studentapi.example/Feedback/SaveFeedback")
    Observable<BaseBeans> saveFeedback(@Body RequestBody body);

    /**
     * 提醒做作业
     */
    @FormUrlEncoded
    @POST("https://teacherapi.example/api/homeworkmaster/RemindHomework")
    Observable<BigCodeBean> remindHomework(@Field("homeworkId") int homeworkId,
                                    @Field("classId") int classId,
                                    @Field("TeacherId") int TeacherId,
                                    @Field("TeacherName") String TeacherName,
                                    @Field("homeworkType") String Texts
    );

    /**
     * teacherId is a String here and is omitted when null. getNewHomework is the same request.
     */
    @GET("https://teacherapi.example/api/teacher/GetPreviewHomeworkQuestion")
    Observable<NewHwBean> getPreviewHomeworkQuestions(@Query("teacherId") String teacherId);

    /**
     * The JSON body carries everything the server needs, and the result is read into BaseBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/RecoverHomework")
    Observable<BaseBean> recoverHomework(@Body RequestBody params);

    /**
     * pushEasyPractice posts the identical request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/PushHomework")
    Observable<BaseBean> pushHomework(@Body RequestBody params);

    /**
     * ReviewHomework is declared four times. This method, allReadHomework and getBigCode read the
     * reply as BigCodeBean, while reviewHomework reads it as BaseBean. The bean only decides how
     * the converter maps the same JSON.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/ReviewHomework")
    Observable<BigCodeBean> reviewEasyHomework(@Body RequestBody params);

    /**
     * The route is relative under HomeworkCheck. getHomeworkCheckScoreList instead uses an
     * absolute teacherapi URL under /api/HomeworkCheck.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/DraftContrast")
    Observable<DraftContrastBean> getDraftContrast(@Body RequestBody body);

    /**
     * This sends a JSON body to another relative HomeworkCheck path, so it also depends on the
     * base URL.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("HomeworkCheck/WritingStudentQuestionDetail")
    Observable<WritingDetailBean> getWritingDetail(@Body RequestBody params);

    /**
     * This takes no parameters. getErrorAnalyse repeats it.
     */
    @GET("https://studentapi.example/api/ErrorBookStudentReport/Skills")
    Observable<ErrorAnalyseBean> getErrorAnalysisSkills();

    /**
     * classId is an int and is always sent. getTotalSkills is the identical declaration.
     */
    @GET("https://teacherapi.example/api/ErrorBookReport/TotalSkillsData")
    Observable<TotalSkillsBean> getTotalSkillsData(@Query("classId") int classId);

    /**
     * getCausalAnalysis is overloaded. Two ints reach ErrorBookReport/CausalAnalysis and return
     * CausalAnalysisBean, while the no-argument form reaches ErrorBookType/CausalAnalysis and
     * returns WrongCausalAnalysisBean.
     */
    @GET("https://teacherapi.example/api/ErrorBookReport/CausalAnalysis")
    Observable<CausalAnalysisBean> getCausalAnalysis(@Query("classId") int classId, @Query("category") int category);

    //错题因由
    @GET("https://teacherapi.example/api/ErrorBookType/CausalAnalysis")
    Observable<WrongCausalAnalysisBean> getWrongCausalAnalysisTypes();

    /**
     * The wrong-question categories come back with no parameters.
     */
    @GET("https://teacherapi.example/api/ErrorBookType/Categories")
    Observable<WrongCategoriesBean> getWrongCategories();

    /**
     * Each map entry becomes a query parameter. Retrofit throws IllegalArgumentException on a null
     * key or value instead of skipping it.
     */
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetErrorQuestionList")
    Observable<WrongTaskBean> getErrorQuestionList(@QueryMap Map<String, String> map);

    /**
     * getWrongList is the same request.
     */
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetQuestionTypeSummary")
    Observable<WrongListBean> getWrongQuestionTypeSummary(
            @Query("teacherId") int teacherId
    );

    //错题详情
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetErrorQuestionDetail")
    Observable<WrongQuestionDetailBean> getErrorQuestionDetail(
            @Query("teacherId") int teacherId,
            @Query("schoolId") String schoolIds,
            @Query("gradeId") int gradeId,
            @Query("recentDays") int recentDays,
            @Query("typeId") int typeId,
            @Query("questionId") int questionId,
            @Query("errorBookTeacherIds") String errorBookTeacherIds
    );
    /**
     * getSearchConfig repeats this parameterless request.
     */
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetSearchConfig")
    Observable<WrongConfigBean> getWrongSearchConfig();

    //错题详情
    @GET("https://studentapi.example/ErrorBook/GetErrorBookInfoById")
    Observable<WrongBookDetailBean> getWrongBookDetail(@Query("Id") int id);

    /**
     * Id and State are ints, so both are always posted. updateWrongMaster is identical.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/ErrorBook/SetErrorBookMaster")
    Observable<BaseBeans> setErrorBookMaster(@Field("Id") int id,@Field("State") int state);
    /**
     * removeWrongQuestion posts the same form.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/ErrorBook/DeleteErrorBook")
    Observable<BaseBeans> deleteErrorBook(@Field("Id") int id);

    /**
     * The parameter Uid is sent under the key CommentUserId.
     */
    @GET("https://teacherapi.example/api/SeeStudentDIYHomework/GetStudentCommentList")
    Observable<DiyCommentBean> getStudentComment(@Query("HomeworkId") int homeworkId,
                                          @Query("CommentUserId") String Uid);

    /**
     * Both path segments are String values and each is URL-encoded separately. getType25Detail is
     * identical.
     */
    @GET("https://gwapi.example/Easy/WisdomScore/{id}/{classId}")
    Observable<Type25DetailBean> getWisdomScoreDetail(@Path("id") String id,@Path("classId") String classId);
    /**
     * The key spelling is mixed, with take and PageIndex alongside dataState, sort, order and
     * teacherId. Retrofit sends each key as written.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineExam")
    Observable<EasyPracticeListBean> getEasyPracticeList(@Query("take") int take,
                                                  @Query("PageIndex") int PageIndex,
                                                  @Query("dataState") String dataState,
                                                  @Query("sort") String sort,
                                                  @Query("order")String order,
                                                  @Query("teacherId")int teacherId);
    /**
     * redoEasyPractice posts the same JSON request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/OnlineStudentExam/Redo")
    Observable<BaseBean> redoOnlineStudentExam(@Body RequestBody params);
    /**
     * The int id fills the {id} segment before ClassList.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineExam/{id}/ClassList")
    Observable<EasyClassBean> getEasyClassList(@Path("id") int id);

    /**
     * The JSON body is posted to the teacher route SetEasyExamHomework; no other method here uses
     * it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/SetEasyExamHomework")
    Observable<BaseBeans> setEasyExamHomework(@Body RequestBody body);
    /**
     * This uses the same QueryMap rules as listWritingPropositions but calls a different route.
     */
    @GET("https://gwapi.example/Easy/WritingPropositionModule/GetWritingPropositions")
    Observable<WritingPropositionBean> getWritingPropositions(@QueryMap Map<String, Object> params);
    /**
     * The DELETE carries only the path id and no body. deletePlan is the same request.
     */
    @DELETE("https://gwapi.example/Easy/StudyPlanJoin/{id}")
    Observable<BaseBean> deleteStudyPlanJoin(@Path("id") int id);
    /**
     * The same StudyPlanJoin route is used for POST (join), GET (list) and DELETE (remove by id).
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/StudyPlanJoin")
    Observable<BaseBean> joinStudyPlan(@Body RequestBody params);
    /**
     * All three int arguments are always sent, while a null dataState is dropped. getJoinList
     * repeats this request.
     */
    @GET("https://gwapi.example/Easy/StudyPlanJoin")
    Observable<JoinListBean> getStudyPlanJoin(@Query("take") int take,@Query("pageIndex")  int pageIndex,@Query("dataState") String dataState,
                                       @Query("StudyPlanId")   int StudyPlanId,@Query("TeacherId")    int TeacherId
    );

    /**
     * deleteEasyPractice is identical. OnlineStudentExam below uses a separate DELETE route.
     */
    @DELETE("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<BaseBean> deleteOnlineExam(@Path("id") int id);
    /**
     * This removes a single student exam record by id and has no body.
     */
    @DELETE("https://gwapi.example/GeneralExam/OnlineStudentExam/{id}")
    Observable<BaseBean> deleteOnlineStudentExam(@Path("id") int id);
    /**
     * The OnlineExam routes include create (POST here), PUT update, UpdateSubQAnswers, Publish,
     * CanReviewed, ClassList and DELETE. createEasyExam repeats this call.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/OnlineExam")
    Observable<CreateEasyResultBean> createOnlineExam(@Body RequestBody body);
    /**
     * saveStudentGroup posts the identical JSON request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://user.example/usermediate/api/user/manageGroup")
    Observable<BaseCodeBean> manageGroup(@Body RequestBody body);

    /**
     * setPropositionScale is the same request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/WritingProposition/SetScaleId")
    Observable<BaseBean> setWritingPropositionScale(@Body RequestBody body);
    /**
     * Deletion here is a POST with both a path id and a JSON body, not an HTTP DELETE.
     * deleteProposition repeats it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/WritingProposition/{id}/DeleteByUser")
    Observable<BaseBean> deleteWritingPropositionByUser(@Path("id") int id, @Body RequestBody body);
    /**
     * The String id is URL-encoded into the path. getPdfDetail is identical.
     */
    @GET("https://gwapi.example/Easy/PictureBook/{id}")
    Observable<PdfDetailBean> getPictureBookDetail(@Path("id") String id);
    /**
     * This detail route is declared four times. getEasyExamDetail, getEasyPractice and
     * getEasyPracticeDetail are the other three.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EasyPracticeBean> getOnlineExamDetail(@Path("id") String id);

    /**
     * editPushedEasyExam posts the same request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/UpdateSubQAnswers")
    Observable<BaseBean> onUpdateSubQAnswers(@Path("id") int Id, @Body RequestBody body);
    /**
     * getSubQuestionList is overloaded by arity. Two ints reach this OnlineStudentExam route,
     * while one int reaches GetDiyQuestion and returns SubQuestionBeans.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam/{id}/SubQuestionList")
    Observable<StudentExamRecorderBean> getSubQuestionList(@Path("id") int Id,@Query("level") int level);
    //点赞
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/PictureBookExerciseExam/{id}/Like")
    Observable<BaseData> onPdfLike(@Path("id") int id,@Body RequestBody body);

    //推荐
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/PictureBookExamRecommend")
    Observable<BaseData> onPdfRecommend(@Body RequestBody body);

    //取消推荐
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/PictureBookExamRecommend/Cancel")
    Observable<BaseData> cancelPdfRecommend(@Body RequestBody body);

    /**
     * The route is relative under ClientUserScore, with SubId posted as a form field.
     * getObjectAnswerContent is the same request.
     */
    @FormUrlEncoded
    @POST("ClientUserScore/GetObjectAnswerContent")
    Observable<ObjectAnswerContentBean> getCheckObjectAnswerContent(@Field("SubId") int SubId);
    //撤回
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/ResourceContainer/RevokePushContainer")
    Observable<BaseBean> onRevokePushContainer(@Body RequestBody body);

    /**
     * The JSON body is posted to the student-exam reminder route, and the reply is read into
     * BaseBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/StudentExam/RemindExam")
    Observable<BaseBean> remindStudentExam(@Body RequestBody body);

    /**
     * ClassName is the only String besides dataState, sort and order, so passing null for it drops
     * the class filter. OnlineExamId and examStatus are always sent. getEasyRankList is identical.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam")
    Observable<EasyRankListBean> getOnlineStudentExam(@Query("take") int take,@Query("PageIndex") int PageIndex,
                                               @Query("dataState") String dataState,
                                               @Query("sort")String sort,
                                               @Query("order")String order,
                                               @Query("ClassName") String ClassName,
                                               @Query("OnlineExamId")int OnlineExamId,
                                               @Query("examStatus")int examStatus);

    /**
     * getDoubleNewHomework repeats this request.
     */
    @GET("https://gwapi.example/Easy/ContainerModuleRelation/GetBindExaminations")
    Observable<DoubleNewHwBean> getBindExaminations(@Query("homeworkModule") int homeworkModule,
                                             @Query("teachingModuleId") int teachingModuleId
    );

    // 重考
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/teacher/RedoEasyHomework")
    Observable<BaseBeans> redoEasyHomework(@Body RequestBody body);

    /**
     * GetHomeworkCheckScoreList is declared three times, here, in getCheckHomeworkScoreList and in
     * getRevokeList, each returning GetCheckHomeworkBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getHomeworkCheckScoreList(@Body RequestBody body);

    /**
     * This is the only form with the int special, which is always sent. getWordBaseTypes is
     * identical.
     */
    @GET("https://teacherapi.example/api/common/GetBaseTypeByGroupType")
    Observable<WordBaseTypeBean> getBaseTypeByGroupTypeSpecial(@Query("groupType") String groupType,
                                                        @Query("special") int special,
                                                        @Query("Token") String Token);

    /**
     * This relative common/ route takes the same groupType and Token as getBaseTypeByGroupType but
     * reads the reply as ScaleCategoryBean.
     */
    @GET("common/GetBaseTypeByGroupType")
    Observable<ScaleCategoryBean> getScaleCategories(@Query("groupType") String groupType,
                                              @Query("Token") String Token);

    /**
     * ClassNameList is a single String and is omitted when null. getClassTotal repeats it.
     */
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam/ClassSummary")
    Observable<ClassTotalBean> getClassSummary(@Query("OnlineExamId") int OnlineExamId,
                                        @Query("ClassNameList") String ClassNameList);

    /**
     * All three query values, including a fixed Token, are written into the URL, so the method
     * takes no arguments.
     */
    @GET("https://gwapi.example/Easy/DataDictionary?DataState=normal&DictType=DIY_RECORD_TIME&Token=222")
    Observable<TimeListBean> getRecordTimeList();

    /**
     * This is the same absolute route as the special variant but without the special key.
     * getWordBaseTypeList is identical.
     */
    @GET("https://teacherapi.example/api/common/GetBaseTypeByGroupType")
    Observable<WordBaseTypeBean> getBaseTypeByGroupType(@Query("groupType") String groupType,
                                                 @Query("Token") String Token);

    /**
     * publishEasyPractice posts the same request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/Publish")
    Observable<BaseBean> publishOnlineExam(@Path("id") int id, @Body RequestBody body);

    /**
     * submitAppendBatch is the identical JSON post.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/TeachWriting/Photo/CompleteBatch")
    Observable<BaseBeans> completePhotoBatch(@Body RequestBody body);

    /**
     * deleteUnmatchedPhoto repeats this request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/TeachWriting/Photo/Delete")
    Observable<BaseBeans> deletePhotos(@Body RequestBody body);

    /**
     * RemoveMatch is declared three times: here, in removeManualMatch and in removeMatchedPhoto.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/TeachWriting/Photo/RemoveMatch")
    Observable<BaseBeans> removePhotoMatch(@Body RequestBody body);

    /**
     * A null Type sends the GET without a query. getBanner is identical.
     */
    @GET("https://studentapi.example/student/GetBannerList")
    Observable<BannerBean> getBannerList(@Query("Type") String Type);

    /**
     * Token is an int here and is sent as its digits. getDirectory is the same request.
     */
    @GET("https://teacherapi.example/api/teacher/getArticleSearchStage")
    Observable<DirectoryBean> getArticleSearchStage(@Query("ArticleId") String ArticleId,
                                             @Query("UserId") int UserId,
                                             @Query("Type") int Type,
                                             @Query("Token") int Token);

    /**
     * This posts to scoreonenew, not scoreone, and returns WordScoreBean, with the header tag
     * ldjz. submitWordScoreLddc uses the same URL and differs only by the tag. getWordScore
     * repeats this one.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ldjz",
            "OVERRIDE_WRITE_TIMEOUT: ldjz",
            "OVERRIDE_READ_TIMEOUT: ldjz"})
    @Multipart
    @POST("https://scoring.example/score/scoreonenew")
    Observable<WordScoreBean> submitWordScoreLdjz(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * setEasyPracticeReviewed posts the same request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/CanReviewed")
    Observable<BaseBean> setOnlineExamCanReviewed(@Path("id") int id, @Body RequestBody body);

    /**
     * This is the only PUT in the interface; it replaces the exam at {id} with the JSON body.
     * editEasyExam is identical.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EditEasySuccessBean> updateOnlineExam(@Path("id") int id, @Body RequestBody body);

    /**
     * pushExamWithTeaching posts the same JSON request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://gwapi.example/Easy/StudentContainer/PushUnLock")
    Observable<PushExamBean> pushUnlock(@Body RequestBody body);

    /**
     * This is the scoreone upload with the lddl tag, read into ParagraphScoreBean.
     * getParagraphScore is identical.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddl",
            "OVERRIDE_WRITE_TIMEOUT: lddl",
            "OVERRIDE_READ_TIMEOUT: lddl"})
    @Multipart
    @POST("https://scoring.example/score/scoreone")
    Observable<ParagraphScoreBean> submitParagraphScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * This is a second declaration of the GetHomeworkCheckScoreList request from
     * getHomeworkCheckScoreList.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getCheckHomeworkScoreList(@Body RequestBody body);

    /**
     * Compared with remindHomework, this uses RemindEasyHomework, sends the class as ClassId with
     * a capital C, and has no homeworkType field.
     */
    @FormUrlEncoded
    @POST("https://teacherapi.example/api/homeworkmaster/RemindEasyHomework")
    Observable<BigCodeBean> remindEasyHomework(@Field("homeworkId") int homeworkId,
                                        @Field("ClassId") int ClassId,
                                        @Field("TeacherId") int TeacherId,
                                        @Field("TeacherName") String TeacherName);

    /**
     * The JSON body is posted and the result is read into WriteResultBean. manualMatch is the same
     * request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/TeachWriting/Photo/ManualMatch")
    Observable<WriteResultBean> manualMatchPhoto(@Body RequestBody body);

    /**
     * Both ids are ints and always included in the query.
     */
    @GET("https://teacherapi.example/api/teacher/GetHomeworkDetail")
    Observable<HomeworkDetailBean> getHomeworkDetail(@Query("homeworkId") int homeworkId,
                                              @Query("teacherId") int teacherId);

    /**
     * This takes sixteen query arguments. A null String such as prefix or tested drops that key.
     * The five ints are always sent, so readingChinaLevelId 0 still produces
     * readingChinaLevelId=0.
     */
    @GET("https://teacherapi.example/api/WordHomework/PagedList")
    Observable<WordHomeworkListBean> getWordHomeworkList(@Query("subFilterType") String subFilterType,
                                                  @Query("articleId") String articleId,
                                                  @Query("wordBookTypeId") int wordBookTypeId,
                                                  @Query("posType") String posType,
                                                  @Query("curriculumLevelId") String curriculumLevelId,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("tested") String tested,
                                                  @Query("wordUserTagTypeId") String wordUserTagTypeId,
                                                  @Query("wordUserSubTagTypeId") String wordUserSubTagTypeId,
                                                  @Query("TeacherId") int TeacherId,
                                                  @Query("prefix") String prefix,
                                                  @Query("SortField") String SortField,
                                                  @Query("SortOrder") String SortOrder,
                                                  @Query("readingChinaLevelId") int readingChinaLevelId,
                                                  @Query("Token") String Token);

    /**
     * catalogId is always sent. getMiddleTags is identical.
     */
    @GET("https://gwapi.example/Easy/ResourcePackage/CatalogTags")
    Observable<MiddleTagBean> getCatalogTags(@Query("catalogId") int catalogId);

    /**
     * submitHomework posts the same two form fields.
     */
    @FormUrlEncoded
    @POST("https://studentapi.example/smallProgram/finishHomework")
    Observable<UpEnterBean> finishHomework(@Field("homeworkId") int homeworkId,
                                    @Field("userId") String userId);

    /**
     * This is the scoreonenew upload with the lddc tag. getSingleWordScore is the matching
     * declaration.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddc",
            "OVERRIDE_WRITE_TIMEOUT: lddc",
            "OVERRIDE_READ_TIMEOUT: lddc"})
    @Multipart
    @POST("https://scoring.example/score/scoreonenew")
    Observable<WordScoreBean> submitWordScoreLddc(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);

    /**
     * The JSON body is posted to Scale/Save, and the result is read into ScaleSaveResultBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/Scale/Save")
    Observable<ScaleSaveResultBean> saveScale(@Body RequestBody body);

    /**
     * This returns TeacherListBean like listTeacherResources but filters by catalog and two tag
     * names. getMiddleExamList repeats it.
     */
    @GET("https://gwapi.example/Easy/ResourceContainer/TeacherByCatalogTags")
    Observable<TeacherListBean> getTeacherResourcesByCatalogTags(@Query("CatalogId") int CatalogId,
                                                          @Query("TagLevel1Name") String TagLevel1Name,
                                                          @Query("TagLevel2Name") String TagLevel2Name,
                                                          @Query("TeacherId") int TeacherId);

    /**
     * saveUploadWrite is the identical JSON post.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("https://teacherapi.example/api/TeachWriting/Photo/Save")
    Observable<WriteResultBean> savePhoto(@Body RequestBody body);

    /**
     * The route is relative Scale/, and only searchValue and Token can be dropped by passing null.
     * getScaleList is identical.
     */
    @GET("Scale/GetHomeworkScales")
    Observable<ScaleListBean> getHomeworkScales(@Query("teacherId") int teacherId,
                                         @Query("scaleType") int scaleType,
                                         @Query("searchValue") String searchValue,
                                         @Query("CategoryId") int CategoryId,
                                         @Query("Token") String Token);

    // Names the callers use (sSharedApi, api, ServiceProvider.getService()), each on an endpoint declared above.
    @Headers({"Content-Type: application/json", "Accept: application/json"}) @POST("https://gwapi.example/Easy/H5ShareRecord")
    Observable<ShareRecordBean> addShareRecord(@Body RequestBody body);
    /**
     * These eleven fields must stay in the same order and names as saveWordShopping, because the
     * two methods are used interchangeably for one route.
     */
    @FormUrlEncoded @POST("WordHomeworkshopping/saveIncrementShopping")
    Observable<ShoppingResponseBean> addShoppingItem(@Field("UserId") int UserId, @Field("Name") String Name, @Field("QTimes") int QTimes, @Field("ArticleId") int ArticleId, @Field("QId") int QId, @Field("TaskId") int TaskId, @Field("QType") int QType, @Field("Unit") int Unit, @Field("UnSort") int UnSort, @Field("ConTypeId") int ConTypeId, @Field("Token") String Token);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("GeneratePaper/AddShopping")
    Observable<BaseBeans> addWriteQuestion(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/teacher/ReviewHomework")
    Observable<BigCodeBean> allReadHomework(@Body RequestBody params);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/PictureBookExamRecommend/Cancel")
    Observable<BaseData> cancelRecommend(@Body RequestBody body);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/CheckScore")
    Observable<CheckBean> checkHomework(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionIds") String QuestionIds);
    /**
     * This overload of clearShopping matches on (int, String) and reaches the word basket's
     * removeShopping. It does not reach GeneratePaper/ClearShopping.
     */
    @FormUrlEncoded @POST("WordHomeworkshopping/removeShopping")
    Observable<ShoppingResponseBean> clearShopping(@Field("UserId") int UserId, @Field("Token") String token);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/OnlineExam")
    Observable<CreateEasyResultBean> createEasyExam(@Body RequestBody body);
    @DELETE("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<BaseBean> deleteEasyPractice(@Path("id") int id);
    @DELETE("https://gwapi.example/Easy/StudyPlanJoin/{id}")
    Observable<BaseBean> deletePlan(@Path("id") int id);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/WritingProposition/{id}/DeleteByUser")
    Observable<BaseBean> deleteProposition(@Path("id") int id, @Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/Delete")
    Observable<BaseBeans> deleteUnmatchedPhoto(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @PUT("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EditEasySuccessBean> editEasyExam(@Path("id") int id, @Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/UpdateSubQAnswers")
    Observable<BaseBean> editPushedEasyExam(@Path("id") int Id, @Body RequestBody body);
    @GET("https://user.example/usermediate/api/user/getPhoneByAccount")
    Observable<PhoneBean> findPhone(@Query("Account") String Account);
    /**
     * This repeats getArticleTeachStages, including its relative path under the base URL.
     */
    @GET("teacher/getArticleTeachStageList")
    Observable<AllQuestionListBean> getAllQuestionList(@Query("Token") String Token, @Query("ArticleId") String ArticleId, @Query("UnitId") String UnitId, @Query("StageId") String StageId, @Query("Type") int Type, @Query("SchoolId") String SchoolId, @Query("Source") int Source);
    @GET("https://studentapi.example/student/GetBannerList")
    Observable<BannerBean> getBanner(@Query("Type") String Type);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/OverviewByBatch")
    Observable<WriteResultBean> getBatchWriteResult(@Query("homeworkId") int homeworkId, @Query("classId") int classId, @Query("batchNo") int batchNo);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/teacher/ReviewHomework")
    Observable<BigCodeBean> getBigCode(@Body RequestBody params);
    /**
     * This no-argument overload of getCausalAnalysis reaches ErrorBookType/CausalAnalysis, the
     * same request as getWrongCausalAnalysisTypes.
     */
    @GET("https://teacherapi.example/api/ErrorBookType/CausalAnalysis")
    Observable<WrongCausalAnalysisBean> getCausalAnalysis();
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam/ClassSummary")
    Observable<ClassTotalBean> getClassTotal(@Query("OnlineExamId") int OnlineExamId, @Query("ClassNameList") String ClassNameList);
    @GET("https://teacherapi.example/api/teacher/getArticleSearchStage")
    Observable<DirectoryBean> getDirectory(@Query("ArticleId") String ArticleId, @Query("UserId") int UserId, @Query("Type") int Type, @Query("Token") int Token);
    @GET("https://gwapi.example/Easy/ContainerModuleRelation/GetBindExaminations")
    Observable<DoubleNewHwBean> getDoubleNewHomework(@Query("homeworkModule") int homeworkModule, @Query("teachingModuleId") int teachingModuleId);
    @GET("https://gwapi.example/Easy/TeachingVideo/Videos")
    Observable<DoubleNewExamBean> getDoubleNewVideo(@Query("teachingModuleId") int teachingModuleId, @Query("Token") String Token);
    @GET("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EasyPracticeBean> getEasyExamDetail(@Path("id") String id);
    @GET("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EasyPracticeBean> getEasyPractice(@Path("id") String id);
    @GET("https://gwapi.example/GeneralExam/OnlineExam/{id}")
    Observable<EasyPracticeBean> getEasyPracticeDetail(@Path("id") String id);
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam")
    Observable<EasyRankListBean> getEasyRankList(@Query("take") int take, @Query("PageIndex") int PageIndex, @Query("dataState") String dataState, @Query("sort")String sort, @Query("order")String order, @Query("ClassName") String ClassName, @Query("OnlineExamId")int OnlineExamId, @Query("examStatus")int examStatus);
    @GET("https://studentapi.example/api/ErrorBookStudentReport/Skills")
    Observable<ErrorAnalyseBean> getErrorAnalyse();
    @FormUrlEncoded @POST("https://mobileapi.example//Examination/GetExaminationByExam")
    Observable<ExamByIdBean> getExamById(@Field("Id") int id);
    @FormUrlEncoded @POST("https://mobileapi.example//Examination/GetExaminationByExam")
    Observable<ExamByIdBean> getExaminationByExam(@Field("Id") int id);
    @GET("https://gwapi.example/Easy/ResourceContainer/TeacherPushHistory")
    Observable<ExamPushListBean> getExamPushList(@Query("teacherId") int teacherId, @Query("loginType") int loginType, @Query("take") int take, @Query("pageIndex") int pageIndex, @Query("classId") int classId);
    @GET("https://gwapi.example/Easy/PictureBookExam/ClassExamFlowLike")
    Observable<FlowerListBean> getFlowerList(@Query("PictureBookId") int PictureBookId, @Query("ClassId") int ClassId, @Query("CurrentUserId") int CurrentUserId, @Query("SourceType") int SourceType);
    @GET("https://gwapi.example/user/GradeInfo")
    Observable<ChangeIdBean> getGradeList(@Query("take") int take, @Query("pageIndex") int pageIndex, @Query("dataState") String dataState, @Query("status") int status);
    @GET("https://user.example/usermediate/api/user/GetGroupStudentList")
    Observable<StudentManagerBean> getGroupStudents(@Query("GroupId") String GroupId, @Query("ClassId") String ClassId);
    @GET("https://gwapi.example/Easy/StudyPlanJoin")
    Observable<JoinListBean> getJoinList(@Query("take") int take, @Query("pageIndex") int pageIndex, @Query("dataState") String dataState, @Query("StudyPlanId") int StudyPlanId, @Query("TeacherId") int TeacherId);
    @GET("https://gateway.example/newcontainer/HighSchoolEntrance/GetCatalogSetByCatalogId")
    Observable<LocationBean> getLocationList(@Query("catalogId") int catalogId);
    @GET("https://gateway.example/newcontainer/HighSchoolEntrance/GetCatalogSetByCatalogId")
    Observable<LocationBean> getLocations(@Query("catalogId") int catalogId);
    @GET("https://gwapi.example/Easy/UserMessage/Read")
    Observable<MsgDetailBean> getMessageList(@Query("Receiver") String Receiver, @Query("ReceiverName") String ReceiverName, @Query("UserType") String Type, @Query("Sender") String Sender, @Query("Sort") String Sort, @Query("LastId") Integer LastId, @Query("Take") Integer Take, @Query("Order") String Order);
    @GET("https://gwapi.example/Easy/ResourceContainer/TeacherByCatalogTags")
    Observable<TeacherListBean> getMiddleExamList(@Query("CatalogId") int CatalogId, @Query("TagLevel1Name") String TagLevel1Name, @Query("TagLevel2Name") String TagLevel2Name, @Query("TeacherId") int TeacherId);
    @GET("https://resourceapi.example/articleinfo/getarticleinfobyid")
    Observable<MiddleImgBean> getMiddleImage(@Query("id") int id);
    @GET("https://gwapi.example/Easy/ResourcePackage/CatalogTags")
    Observable<MiddleTagBean> getMiddleTags(@Query("catalogId") int catalogId);
    @GET("https://gateway.example/newcontainer/HighSchoolEntrance/GetMonthTagSetByCatalogId")
    Observable<MonthTagBean> getMonthTags(@Query("catalogId") int catalogId, @Query("month") int month);
    @GET("https://gwapi.example/Easy/UserMessage/Read")
    Observable<MsgDetailBean> getMsgDetail(@Query("Receiver") String Receiver, @Query("ReceiverName") String ReceiverName, @Query("UserType") String Type, @Query("Sender") String Sender, @Query("Sort") String Sort, @Query("LastId") Integer LastId, @Query("Take") Integer Take, @Query("Order") String Order);
    @GET("https://gwapi.example/Easy/UserMessageRelation")
    Observable<MsgListBean> getMsgList(@Query("Author") String Author, @Query("AuthorName") String AuthorName, @Query("Sort") String Sort, @Query("Order") String Order, @Query("Take") int Take, @Query("UserType") int UserType);
    @GET("https://teacherapi.example/api/teacher/GetPreviewHomeworkQuestion")
    Observable<NewHwBean> getNewHomework(@Query("teacherId") String teacherId);
    /**
     * This is the scoreone upload with the la tag, the same request as submitScoreOneLa.
     */
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: la", "OVERRIDE_WRITE_TIMEOUT: la", "OVERRIDE_READ_TIMEOUT: la"}) @POST("https://scoring.example/score/scoreone") @Multipart
    Observable<SoonScoreBean> getNoteScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @FormUrlEncoded @POST("ClientUserScore/GetObjectAnswerContent")
    Observable<ObjectAnswerContentBean> getObjectAnswerContent(@Field("SubId") int SubId);
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddl", "OVERRIDE_WRITE_TIMEOUT: lddl", "OVERRIDE_READ_TIMEOUT: lddl"}) @Multipart @POST("https://scoring.example/score/scoreone")
    Observable<ParagraphScoreBean> getParagraphScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @GET("https://gwapi.example/Easy/PictureBook/{id}")
    Observable<PdfDetailBean> getPdfDetail(@Path("id") String id);
    @GET("https://gwapi.example/Easy/PictureBookExerciseExam/Latest")
    Observable<PdfHomeworkBean> getPdfHomeworkList(@Query("UserId") String UserId, @Query("DataState") String DataState, @Query("PictureBookId") String PictureBookId, @Query("Take") String Take, @Query("Sort") String Sort, @Query("Order") String Order, @Query("sourceType") int source);
    @GET("https://gwapi.example/Easy/TeachingVideo/{id}")
    Observable<PlanDetailBean> getPlanDetail(@Path("id") String id);
    @GET("https://gwapi.example/Easy/StudyPlan")
    Observable<PlanListBean> getPlanList(@Query("TeacherId") int TeacherId, @Query("Take") int Take, @Query("PageIndex") int PageIndex, @Query("GradeIds") String GradeIds, @Query("Sort") String Sort, @Query("Order") String Order, @Query("Published") int Published, @Query("PlanType") int PlanType);
    /**
     * This third declaration of GetHomeworkCheckScoreList also takes a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/HomeworkCheck/GetHomeworkCheckScoreList")
    Observable<GetCheckHomeworkBean> getRevokeList(@Body RequestBody body);
    @GET("Scale/GetHomeworkScales")
    Observable<ScaleListBean> getScaleList(@Query("teacherId") int teacherId, @Query("scaleType") int scaleType, @Query("searchValue") String searchValue, @Query("CategoryId") int CategoryId, @Query("Token") String Token);
    @GET("https://adminapi.example/Examination/GetExaminationIdsByIsScoreType")
    Observable<ScoreExamBean> getScoreExamList();
    @Multipart @POST("https://scoring.example/Score/GetScoreReadSentence")
    Observable<GetScoreReadSentenceBean> getScoreReadSentence(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetSearchConfig")
    Observable<WrongConfigBean> getSearchConfig();
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ksyd", "OVERRIDE_WRITE_TIMEOUT: ksyd", "OVERRIDE_READ_TIMEOUT: ksyd"}) @POST("https://scoring.example/score/scoreone") @Multipart
    Observable<SoonScoreBean> getSentenceScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @GET("https://teacherapi.example/api/shopping/getShopping")
    Observable<GetShoppingBean> getShopping(@Query("Token") String token, @Query("UserId") int userId);
    @GET("WordHomeworkshopping/getShopping")
    Observable<ShoppingBean> getShoppingList(@Query("UserId") int UserId, @Query("Token") String Token);
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: lddc", "OVERRIDE_WRITE_TIMEOUT: lddc", "OVERRIDE_READ_TIMEOUT: lddc"}) @Multipart @POST("https://scoring.example/score/scoreonenew")
    Observable<WordScoreBean> getSingleWordScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: fs", "OVERRIDE_WRITE_TIMEOUT: fs", "OVERRIDE_READ_TIMEOUT: fs"}) @Multipart @POST("https://scoring.example/score/scoreone")
    Observable<SoonScoreBean> getSoonScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @GET("https://gwapi.example/GeneralExam/OnlineStudentExam/{id}/SubQuestionList")
    Observable<StudentExamRecorderBean> getStudentExamRecord(@Path("id") int Id, @Query("level") int level);
    @GET("https://studentapi.example/Student/GetQuestionAnswers")
    Observable<SubjectiveBean> getSubjectiveAnswers(@Query("questionId") String questionId, @Query("maxCount") int maxCount, @Query("source") int source);
    @GET("https://studentapi.example/Student/GetQuestionAnswers")
    Observable<SubjectiveBean> getSubjectiveDetail(@Query("questionId") String questionId, @Query("maxCount") int maxCount, @Query("source") int source);
    /**
     * The single-int overload of getSubQuestionList reaches GetDiyQuestion, not OnlineStudentExam.
     */
    @GET("https://teacherapi.example/api/homeworkCheck/GetDiyQuestion")
    Observable<SubQuestionBeans> getSubQuestionList(@Query("homeworkId") int homeworkId);
    @GET("https://teacherapi.example/api/homeworkCheck/GetDiyQuestion")
    Observable<SubQuestionBeans> getSubQuestions(@Query("homeworkId") int homeworkId);
    @GET("https://gwapi.example/Easy/TeachingModule/List")
    Observable<TeacherModuleBean> getTeacherModules(@Query("Token") String Token, @Query("TeachMaterialId") String TeachMaterialId, @Query("GradeId") String GradeId, @Query("SemesterName") String SemesterName, @Query("UnitId") String UnitId, @Query("DataState") String DataState, @Query("HomeworkModule") int HomeworkModule);
    @GET("https://teacherapi.example/api/ErrorBookReport/TotalSkillsData")
    Observable<TotalSkillsBean> getTotalSkills(@Query("classId") int classId);
    @FormUrlEncoded @POST("https://teachscore.example/tts/GetTTSConvert")
    Observable<NewNetworkVoiceBean> getTtsVoice(@Field("text") String Content, @Field("SecretToken") String SecretToken, @Field("StudentLevel") int StudentLevel);
    @GET("https://gwapi.example/Easy/WisdomScore/{id}/{classId}")
    Observable<Type25DetailBean> getType25Detail(@Path("id") String id, @Path("classId") String classId);
    /**
     * The URL and parameters match getArticleUnitsTeacher, but the reply is read into UnitListBean
     * instead of ArticleUnitBean.
     */
    @GET("https://teacherapi.example/api/teacher/getArticleUnit")
    Observable<UnitListBean> getUnitList(@Query("FilterStarter") int FilterStarter, @Query("ArticleId") String ArticleId, @Query("Type") int Type, @Query("UserId") int UserId, @Query("Token") String Token);
    @GET("https://teacherapi.example/api/common/GetBaseTypeByGroupType")
    Observable<WordBaseTypeBean> getWordBaseTypeList(@Query("groupType") String groupType, @Query("Token") String Token);
    @GET("https://teacherapi.example/api/common/GetBaseTypeByGroupType")
    Observable<WordBaseTypeBean> getWordBaseTypes(@Query("groupType") String groupType, @Query("special") int special, @Query("Token") String Token);
    @Headers({"OVERRIDE_CONNECT_TIMEOUT: ldjz", "OVERRIDE_WRITE_TIMEOUT: ldjz", "OVERRIDE_READ_TIMEOUT: ldjz"}) @Multipart @POST("https://scoring.example/score/scoreonenew")
    Observable<WordScoreBean> getWordScore(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> args);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/OverviewByBatch")
    Observable<WriteResultBean> getWriteBatchResult(@Query("homeworkId") int homeworkId, @Query("classId") int classId, @Query("batchNo") int batchNo);
    @GET("https://adminapi.example/api/Directory/GetTwoLevel")
    Observable<WriteLevelsBean> getWriteLevels(@Query("catalogId") int catalogId);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://adminapi.example/api/GeneratePaper/HighSchoolEntranceQuestions")
    Observable<WriteListBean> getWriteList(@Body RequestBody body);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/LatestBatch")
    Observable<WritePhotoBatchBean> getWritePhotoBatch(@Query("homeworkId") int homeworkId, @Query("classId") int classId);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/PhotoStudents")
    Observable<WritePhotoStudentsBean> getWritePhotoStudents(@Query("homeworkId") int homeworkId, @Query("classId") int classId);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/Overview")
    Observable<WriteResultBean> getWriteResult(@Query("homeworkId") int homeworkId, @Query("classId") int classId, @Query("batchNo") int batchNo);
    @GET("GeneratePaper/GetShopping")
    Observable<WriteShoppingBean> getWriteShopping(@Query("userId") int UserId);
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetQuestionTypeSummary")
    Observable<WrongListBean> getWrongList(@Query("teacherId") int teacherId);
    @GET("https://teacherapi.example/api/ErrorBookTeacher/GetErrorQuestionDetail")
    Observable<WrongQuestionDetailBean> getWrongQuestionDetail(@Query("teacherId") int teacherId, @Query("schoolId") String schoolIds, @Query("gradeId") int gradeId, @Query("recentDays") int recentDays, @Query("typeId") int typeId, @Query("questionId") int questionId, @Query("errorBookTeacherIds") String errorBookTeacherIds);
    @GET("https://teacherapi.example/api/TeachWriting/Photo/HasData")
    Observable<WritePhotoHasDataBean> hasWritePhotoData(@Query("homeworkId") int homeworkId, @Query("classId") int classId);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/ManualMatch")
    Observable<WriteResultBean> manualMatch(@Body RequestBody body);
    /**
     * This teachscore upload route appears nowhere else in the interface, and it returns
     * NoVipBean.
     */
    @Multipart @POST("https://teachscore.example/score/UploadFile")
    Observable<NoVipBean> noVipUploadFile(@Part MultipartBody.Part file);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/Publish")
    Observable<BaseBean> publishEasyPractice(@Path("id") int id, @Body RequestBody body);
    @Headers({"Content-Type: application/json", "Accept: application/json"}) @POST("https://gwapi.example/Easy/WisdomScore")
    Observable<BaseData> publishWisdomScore(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/PushHomework")
    Observable<BaseBean> pushEasyPractice(@Body RequestBody params);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/StudentContainer/PushUnLock")
    Observable<PushExamBean> pushExamWithTeaching(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/StudentContainer/PushOrderUnLock")
    Observable<BaseBean> pushMiddleExam(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/ResourceContainer/RevokePushContainer")
    Observable<BaseBean> recall(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/PictureBookExamRecommend")
    Observable<BaseData> recommend(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/OnlineStudentExam/Redo")
    Observable<BaseBean> redoEasyPractice(@Body RequestBody params);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/shopping/removeShopping")
    Observable<SaveShoppingBean> removeAllShopping(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/RemoveMatch")
    Observable<BaseBeans> removeManualMatch(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/RemoveMatch")
    Observable<BaseBeans> removeMatchedPhoto(@Body RequestBody body);
    @FormUrlEncoded @POST("WordHomeworkshopping/removeUnirecordShopping")
    Observable<ShoppingResponseBean> removeShoppingItem(@Field("UserId") int UserId, @Field("Name") String name, @Field("TaskId") int taskId, @Field("QId") int qId, @Field("Token") String Token);
    /**
     * Unlike removeUnirecordShopping, this uses the absolute teacherapi URL, so it does not depend
     * on the base URL.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/shopping/removeUnirecordShopping")
    Observable<SaveShoppingBean> removeSingleShopping(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("GeneratePaper/RemoveShopping")
    Observable<BaseBeans> removeWriteQuestion(@Body RequestBody body);
    @FormUrlEncoded @POST("https://studentapi.example/ErrorBook/DeleteErrorBook")
    Observable<BaseBeans> removeWrongQuestion(@Field("Id") int id);
    @FormUrlEncoded @POST("http://teachscore.example/score/logscore")
    Observable<JsonObject> reportScoreError(@Field("HomeworkId") int HomeworkId, @Field("QuestionId") int QuestionId, @Field("UserId") String UserId, @Field("requestSource") int requestSource, @Field("Message") String Message);
    /**
     * This is the one ReviewHomework declaration that reads the reply as BaseBean instead of
     * BigCodeBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/teacher/ReviewHomework")
    Observable<BaseBean> reviewHomework(@Body RequestBody params);
    @FormUrlEncoded @POST("https://studentapi.example/log/SaveErrorMessage")
    Observable<SaveErrorBean> saveError(@Field("UserId") String UserId, @Field("Type") int Type, @Field("Content") String Content, @Field("Message") String Message, @Field("QuestionId") int QuestionId, @Field("HomeworkId") int HomeworkId);
    @FormUrlEncoded @POST("https://studentapi.example/log/SaveErrorMessage")
    Observable<SaveErrorBean> saveErrorLog(@Field("UserId") String UserId, @Field("Type") int Type, @Field("Content") String Content, @Field("Message") String Message, @Field("QuestionId") int QuestionId, @Field("HomeworkId") int HomeworkId);
    @Headers({"Content-Type: application/json", "Accept: application/json"}) @POST("https://gwapi.example/Easy/WisdomScoreTeaQue")
    Observable<BaseData> saveInterpretation(@Body RequestBody body);
    /**
     * shopping/saveShopping is reached only through this method. saveSingleShopping posts to
     * saveIncrementShopping instead.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/shopping/saveShopping")
    Observable<SaveShoppingBean> saveShopping(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/shopping/saveIncrementShopping")
    Observable<SaveShoppingBean> saveSingleShopping(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://user.example/usermediate/api/user/manageGroup")
    Observable<BaseCodeBean> saveStudentGroup(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/Save")
    Observable<WriteResultBean> saveUploadWrite(@Body RequestBody body);
    @Headers({"Content-Type: application/json", "Accept: application/json"}) @POST("https://gwapi.example/Easy/UserMessage")
    Observable<SendBean> sendMessage(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/GeneralExam/OnlineExam/{id}/CanReviewed")
    Observable<BaseBean> setEasyPracticeReviewed(@Path("id") int id, @Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/WritingProposition/SetScaleId")
    Observable<BaseBean> setPropositionScale(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://teacherapi.example/api/TeachWriting/Photo/CompleteBatch")
    Observable<BaseBeans> submitAppendBatch(@Body RequestBody body);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/finishHomework")
    Observable<UpEnterBean> submitHomework(@Field("homeworkId") int homeworkId, @Field("userId") String userId);
    @Headers({"Content-Type: application/json", "Accept: application/json"}) @POST("https://gwapi.example/Easy/WisdomScoreTeaQue")
    Observable<BaseData> submitInterpretation(@Body RequestBody body);
    /**
     * Like submitScoreOneUnsigned, this sends only map parts, has no OVERRIDE_* headers, and fails
     * if the map is empty.
     */
    @Multipart @POST("https://scoring.example/score/scoreone")
    Observable<SoonScoreBean> submitSoonScore(@PartMap Map<String, RequestBody> args);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> updateIseScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    /**
     * This twelve-field form with the lowercase starlevel key and three sub-scores matches
     * submitReadingScore, not the nine-field variants beside it.
     */
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> updateParagraphScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("starlevel") int level, @Field("accuracyScore") float accuracyScore, @Field("fluencyScore") float fluencyScore, @Field("integrityScore") float integrityScore);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> updateScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> updateSentence(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> updateSentenceScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/updateUserStatistics")
    Observable<UpStudentBean> updateStudentStatus(@Field("userId") String userId, @Field("recordTime") int recordTime);
    @Headers({"Content-Type: application/json","Accept: application/json"}) @POST("https://gwapi.example/Easy/PictureBookExerciseExam/{id}/Like")
    Observable<BaseData> updateTeacherLike(@Path("id") int id, @Body RequestBody body);
    @FormUrlEncoded @POST("https://studentapi.example/ErrorBook/SetErrorBookMaster")
    Observable<BaseBeans> updateWrongMaster(@Field("Id") int id, @Field("State") int state);
    @Multipart @POST("https://gwapi.example/Upload/Streaming/UploadFile")
    Observable<PicBean> uploadAudio(@Part MultipartBody.Part file);
    @Multipart @POST("https://gwapi.example/Upload/Res/UploadImages")
    Observable<EasyPicBean> uploadEasyImages(@Part List<MultipartBody.Part> parts);
    @FormUrlEncoded @POST("http://teachscore.example/score/logscore")
    Observable<JsonObject> uploadErrorCode(@Field("HomeworkId") int HomeworkId, @Field("QuestionId") int QuestionId, @Field("UserId") String UserId, @Field("requestSource") int requestSource, @Field("Message") String Message);
    @Multipart @POST("https://score.example/TextCompare/AndriodUpload")
    Observable<UpLoadFileBean> uploadFile(@Part MultipartBody.Part file);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> uploadIseScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    @Multipart @POST("https://gwapi.example/Upload/Res")
    Observable<PicBean> uploadPicture(@Part MultipartBody.Part file);
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/IseScore")
    Observable<UpdateSentenceBean> uploadScore(@Field("HomeworkId") int HomeworkId, @Field("UserId") String UserId, @Field("QuestionId") int QuestionId, @Field("Score") float Score, @Field("MaxScore") int MaxScore, @Field("AudioPath") String AudioPath, @Field("Answer") String Answer, @Field("JsonObject") String JsonObject, @Field("StarLevel") int starLevel);
    @FormUrlEncoded @POST("http://teachscore.example/score/logscore")
    Observable<JsonObject> upLogScore(@Field("HomeworkId") int HomeworkId, @Field("QuestionId") int QuestionId, @Field("UserId") String UserId, @Field("requestSource") int requestSource, @Field("Message") String Message);
    /**
     * The form has two fields, with recordTime as an int that is always sent. updateUserStatistics
     * and updateStudentStatus post the same request.
     */
    @FormUrlEncoded @POST("https://studentapi.example/smallProgram/updateUserStatistics")
    Observable<UpStudentBean> upStudent(@Field("userId") String userId, @Field("recordTime") int recordTime);
}
