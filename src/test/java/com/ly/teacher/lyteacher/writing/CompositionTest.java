/*
 * Seeds composition topics into the backend's writing routes and drives the topic list, the topic
 * form, the scale picker and the scale creator. Each screen is built from the intent the previous
 * one recorded, and results are fed back with receiveResult so the list reloads. Tests wait for
 * named backend requests or for a screen to finish before checking toasts, rows and the backend
 * lists the routes change.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.CompositionListActivity;
import com.ly.teacher.lyteacher.ui.activity.CreateScaleActivity;
import com.ly.teacher.lyteacher.ui.activity.CustomPropositionActivity;
import com.ly.teacher.lyteacher.ui.activity.ScaleSelectionActivity;

import backend.WritingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Composition topics, their scoring scale, a custom scale. */
@RunWith(RobolectricTestRunner.class)
public class CompositionTest extends WritingEnv {

    private WritingRoutes.Proposition topic(String title) {
        WritingRoutes.Proposition p = new WritingRoutes.Proposition();
        // Ids are 50 plus the current count, so topics added in order get 50, 51 and so on.
        p.id = 50 + writing.propositions.size();
        p.userId = teacherId;
        p.title = title;
        p.requirement = "不少于80词";
        writing.propositions.add(p);
        return p;
    }

    private CompositionListActivity openList() {
        CompositionListActivity list = Robolectric.buildActivity(CompositionListActivity.class).setup().get();
        // Rows come from this request, so the list is only returned after it has been served.
        awaitRequest("Easy/WritingProposition");
        return list;
    }

    @Test
    public void job32_listCreateAndDeleteTopics() {
        topic("My Hometown");
        topic("A Letter to a Friend");
        CompositionListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        assertEquals(2, rows(rv));
        assertTrue(texts(row(rv, 1)).contains("A Letter to a Friend"));

        // Opening the form is recorded, not performed, so the intent is taken and replayed to
        // build the form.
        click(list.findViewById(R.id.tv_create));
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomPropositionActivity.class.getName(), create.getComponent().getClassName());
        ActivityController<CustomPropositionActivity> c = Robolectric.buildActivity(CustomPropositionActivity.class, create).setup();
        CustomPropositionActivity form = c.get();
        // The literary-form choices come from this request, so it must arrive before the picker is
        // opened.
        awaitRequest("Easy/DataDictionary");
        click(form.findViewById(R.id.tv_literary_form));
        // Item 1 is expected to be saved as the literary form checked below on the new topic.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) form.findViewById(R.id.et_title)).setText("My Dream");
        ((EditText) form.findViewById(R.id.et_requirement)).setText("写一写你的梦想");
        click(form.findViewById(R.id.tv_confirm));
        // The form finishes after a successful save, which is when the toast and backend state are
        // checked.
        await(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Index 2 because two topics were seeded before this one.
        assertEquals("议论文", writing.propositions.get(2).literaryForm);

        // Feeding RESULT_OK back to the list makes it reload, so a third row appears.
        shadowOf(list).receiveResult(create, android.app.Activity.RESULT_OK, null);
        await(() -> rows(rv) == 3);

        click(row(rv, 0).findViewById(R.id.tv_delete));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Lets the confirm dialog be created before its button is looked up.
        idleSoon();
        click(confirm.getDialog().findViewById(R.id.tv_sure));
        await(() -> rows(rv) == 2);
        assertEquals(2, writing.propositions.size());
        // Deleting the first row removes the first topic, so the second seeded one moves to index
        // 0.
        assertEquals("A Letter to a Friend", writing.propositions.get(0).title);
    }

    @Test
    public void job32_topicWithoutTitleIsRefused() {
        CompositionListActivity list = openList();
        // With no topics the empty view shows, and both create buttons stay available.
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(list.findViewById(R.id.tv_create).isShown() && list.findViewById(R.id.tv_write_translation).isShown());
        click(list.findViewById(R.id.tv_create));
        CustomPropositionActivity form = Robolectric.buildActivity(CustomPropositionActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        awaitRequest("Easy/DataDictionary");
        click(form.findViewById(R.id.tv_literary_form));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The title is left blank, so saving is refused with a toast and no topic reaches the
        // backend.
        click(form.findViewById(R.id.tv_confirm));
        assertEquals("请输入作文题目", ShadowToast.getTextOfLatestToast());
        assertTrue(writing.propositions.isEmpty());
    }

    @Test
    public void job33_job34_createScaleAndSetItOnTopic() {
        WritingRoutes.Proposition topic = topic("My Hometown");
        CompositionListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        click(row(rv, 0).findViewById(R.id.tv_set_scale));
        Intent pick = shadowOf(list).getNextStartedActivity();
        ScaleSelectionActivity scales = Robolectric.buildActivity(ScaleSelectionActivity.class, pick).setup().get();
        awaitRequest("Scale/GetHomeworkScales");
        RecyclerView scaleList = scales.findViewById(R.id.rv_scales);
        // One scale is listed although the new scale later lands at index 0 of the backend's scale
        // list.
        assertEquals(1, rows(scaleList));

        click(scales.findViewById(R.id.btn_create_scale));
        Intent createIntent = shadowOf(scales).getNextStartedActivity();
        CreateScaleActivity create = Robolectric.buildActivity(CreateScaleActivity.class, createIntent).setup().get();
        ((EditText) create.findViewById(R.id.create_scale_name)).setText("记叙文量表");
        RecyclerView dims = create.findViewById(R.id.create_scale_dimension_list);
        ((EditText) row(dims, 0).findViewById(R.id.dimension_name)).setText("内容");
        click(create.findViewById(R.id.create_scale_save));
        await(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("记叙文量表", writing.scales.get(0).title);

        // The picker reloads on RESULT_OK, so the new scale becomes its second row.
        shadowOf(scales).receiveResult(createIntent, android.app.Activity.RESULT_OK, null);
        await(() -> rows(scaleList) == 2);
        click(row(scaleList, 1).findViewById(R.id.tv_use_scale));
        await(scales::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Using the scale is expected to set the topic's scaleId on the same object held in the
        // backend list.
        assertEquals(writing.scales.get(0).id, topic.scaleId);
    }
}
