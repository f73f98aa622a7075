/*
 * Movement method that fires a ClickableSpan as soon as a finger lands on it and consumes both the
 * down and the up event on that span. Touches that land elsewhere clear the text selection and
 * fall back to LinkMovementMethod.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class BlankLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: padding is removed and scroll is
            // added. The result is then mapped to a line and a character offset in that line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

            if (spans.length != 0) {
                // 按下时直接触发点击
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    spans[0].onClick(widget);
                }
                // Consuming UP as well keeps the base class from firing the same span a second
                // time on release.
                return true;
            } else {
                Selection.removeSelection(buffer); // 取消文本选中
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
