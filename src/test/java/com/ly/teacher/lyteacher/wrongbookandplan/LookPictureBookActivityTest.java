/*
 * Opens LookPictureBookActivity for book 501 and follows it into the homework preview it starts.
 * Waiting for the title proves the book's details came back from the backend, and the web view's
 * URL proves the book id reached it. The preview is built from the intent the book screen started.
 * It must list one exercise whose like control is hidden.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.tencent.smtt.sdk.WebView;
import com.ly.teacher.lyteacher.ui.activity.LookPictureBookActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A plan's picture book in the web view, titled from the backend; homework previews the book's exercise, not handed in. */
@RunWith(RobolectricTestRunner.class)
public class LookPictureBookActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void showsTheBook() {
        Intent intent = new Intent(app, LookPictureBookActivity.class).putExtra("bookId", "501").putExtra("type", 1);
        LookPictureBookActivity a = Robolectric.buildActivity(LookPictureBookActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.pdf_tv_title);
        // The title is filled only when the backend's answer is handled, so polling for it is also
        // the wait for that request.
        await(() -> "The Little Bear".contentEquals(title.getText()));
        assertTrue(((WebView) a.findViewById(R.id.webView)).getUrl().contains("/readingBook/501/"));
        a.findViewById(R.id.pdf_ll_homework).performClick();
        // The started intent is passed straight to a new activity, so the preview gets exactly the
        // extras the book screen set.
        PdfHomeworkActivity preview = Robolectric.buildActivity(PdfHomeworkActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = preview.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        assertEquals("朗读", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // The like control stays hidden because nothing has been handed in for a preview.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_like).getVisibility());
    }
}
