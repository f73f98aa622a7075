/*
 * Opens WrongQuestionDetailActivity for one question passed in the intent as a WrongTaskResultData
 * that Gson builds from JSON. The activity requests that question's detail by id, shows its type,
 * percentage and grade student count, and its tv_allchoose toggle calls the save endpoint and then
 * the remove endpoint. The basket starts as an empty list stored under subjectList.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WrongTaskResultData;
import com.ly.teacher.lyteacher.ui.activity.WrongQuestionDetailActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One wrong question from the list with its grade's figures; its toggle puts it into the basket and takes it out. */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionDetailActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void togglesTheQuestionInTheBasket() {
        // The question is 9102, of type 102, grade 9, with ErrorRate 0.5.
        WrongTaskResultData bean = new Gson().fromJson("{QuestionId:9102,QuestionType:102,TypeName:'单项选择',Ids:'1',GradeId:9,ErrorRate:0.5,"
                + "StudentCount:2,RecordTime:60,CreateTime:'2026-03-01',Unit:'Unit 1',QuestionAudio:'',SkillCategoryName:'听说',"
                + "QuestionContent:'q',QuestionImage:''}", WrongTaskResultData.class);
        PrefsHelper.putList(app, "subjectList", new ArrayList<>()); // the opening list stores the basket
        Intent intent = new Intent(app, WrongQuestionDetailActivity.class).putExtra("recentDays", 365).putExtra("typeId", 100).putExtra("bean", bean);
        WrongQuestionDetailActivity a = Robolectric.buildActivity(WrongQuestionDetailActivity.class, intent).setup().get();
        await(() -> backend.lastRequest("ErrorBookTeacher/GetErrorQuestionDetail") != null);
        // The detail request uses the question id from the bean.
        assertEquals("9102", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionDetail").param("questionId"));
        // the question's own row; its grade (初一) has 2 + 1 students in the teacher's school
        await(() -> a.findViewById(R.id.tv_content) != null);
        // The type name is shown with 题 appended.
        assertEquals("单项选择题", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("50%", ((TextView) a.findViewById(R.id.tv_percent_grade)).getText().toString());
        // The grade's 2 + 1 students give 3.
        assertEquals("练习人数：3人", ((TextView) a.findViewById(R.id.tv_grade_num)).getText().toString());
        a.findViewById(R.id.tv_allchoose).performClick();
        await(() -> backend.lastRequest("shopping/saveIncrementShopping") != null);
        // The first click adds the question and sends its id as the QId parameter.
        assertEquals("9102", backend.lastRequest("shopping/saveIncrementShopping").param("QId"));
        a.findViewById(R.id.tv_allchoose).performClick();
        await(() -> backend.lastRequest("shopping/removeUnirecordShopping") != null);
        // The second click removes it, and here the id is sent in the request body rather than as
        // a parameter.
        assertTrue(backend.lastRequest("shopping/removeUnirecordShopping").body.contains("9102"));
    }
}
