package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows its first lines when collapsed and all of it when expanded; a tap switches
 * between the two and tells the listener the new state.
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;

    public interface OnCollapseListener {
        void onCollapsedChanged(boolean isCollapsed);
    }

    private boolean collapsed = true;
    private OnCollapseListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            applyState(!collapsed);
            if (listener != null) {
                listener.onCollapsedChanged(collapsed);
            }
        });
    }

    /**
     * Shows the text in the state given, e.g. the one saved with the row it belongs to.
     */
    public void setContent(CharSequence text, boolean expanded) {
        setText(text);
        applyState(!expanded);
    }

    public void setListener(OnCollapseListener listener) {
        this.listener = listener;
    }

    private void applyState(boolean collapse) {
        collapsed = collapse;
        setMaxLines(collapse ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
