// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart view: holds its data, axis, legend and description, and draws them in {@link #onDraw}.
 * Subclasses work out their layout in {@link #notifyDataSetChanged()} and on size changes.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    /** The area the data is drawn in. */
    protected final RectF mContentRect = new RectF();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data: ranges, labels and layout. Call invalidate() to redraw. */
    public abstract void notifyDataSetChanged();

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Centre of the drawing area, in pixels. */
    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mData != null) {
            notifyDataSetChanged();
        }
    }

    /** A touchable chart takes the whole gesture (as the library's touch handling does). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims the gesture but acts on none of it: no tap highlighting, dragging or pinch zoom
        // happens here, unlike the library.
        super.onTouchEvent(event);
        return mData != null && mTouchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Height the legend takes above the content (0 when it is off or drawn inside). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null || mData.getDataSetCount() == 0) {
            return 0f;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        return Math.max(mLegend.getFormSize(), mTextPaint.getFontSpacing()) + Utils.convertDpToPixel(4f);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(5f);
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing());
        boolean top = mLegend.getVerticalAlignment() != Legend.LegendVerticalAlignment.BOTTOM;
        float y = top ? getPaddingTop() + Utils.convertDpToPixel(2f) : getHeight() - getPaddingBottom() - lineHeight;
        float x = getPaddingLeft() + gap;
        // Draws one form per data set, in set.getColor(); the library draws one form per colour of
        // a multi-colour set and writes the label only after the last one.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mFormPaint.setColor(set.getColor());
            float formTop = y + (lineHeight - form) / 2f;
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, formTop + form / 2f, form / 2f, mFormPaint);
            } else {
                // Any form other than CIRCLE, LINE included, becomes a filled square here; the
                // library draws LINE as a short stroked line.
                canvas.drawRect(x, formTop, x + form, formTop + form, mFormPaint);
            }
            x += form + gap;
            String label = set.getLabel() != null ? set.getLabel() : "";
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y + lineHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            x += mTextPaint.measureText(label) + 2 * gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float pad = Utils.convertDpToPixel(5f);
        canvas.drawText(text, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad, mTextPaint);
    }
}
