/*
 * Keeps every stroke as a Path in draw order and repaints all of them in red on each draw. The
 * same three calls build a stroke whether it comes from the finger or from the PC, with mPath
 * pointing at the stroke in progress. A local stroke also records its raw points, which are
 * serialized with Gson and posted on EventBus as a SendSocketEvent when the finger lifts.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.alnerix.imaging.PathBean;
import me.alnerix.imaging.SendSocketEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The drawing layer over a projected picture (pv_canvas in fragment_draw). While touch is enabled
 * a finger draws a stroke, and each finished stroke is sent to the classroom PC as a PathBean
 * (points in this view's coordinates, with its size). Strokes from the PC arrive through
 * firstPoint / drawPath / lastPoint. undo removes the last stroke, clear all of them.
 */
public class PaletteView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draw order is also undo order: undo drops the newest entry.
     */
    private final List<Path> mPaths = new ArrayList<>();
    /**
     * Null between strokes, so a drawPath that arrives after lastPoint adds nothing.
     */
    private Path mPath;
    /**
     * A new list is made at each finger-down and handed to the sent bean, so each sent stroke
     * keeps its own points.
     */
    private List<PathBean.PointListBean> mPoints;
    /**
     * Starts false, so touches pass through to the views below until drawing is enabled.
     */
    private boolean mTouchEnable;
    private String mFilePath;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        // In pixels; this width is also sent as paintSize.
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The picture under this layer; strokes are not drawn when it cannot be decoded.
     */
    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setTouchEnable(boolean enable) {
        mTouchEnable = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnable) {
            // Returning false leaves the touch to whatever lies beneath this layer.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down event means no move or up events of this gesture
                // reach the view, so the later cases never meet a null mPoints.
                if (BitmapFactory.decodeFile(mFilePath) == null) {
                    return false;
                }
                mPoints = new ArrayList<>();
                mPoints.add(new PathBean.PointListBean(x, y));
                firstPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The down case has already created mPoints for this gesture.
                mPoints.add(new PathBean.PointListBean(x, y));
                drawPath(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mPoints.add(new PathBean.PointListBean(x, y));
                lastPoint(x, y);
                // A stroke is sent only once it is finished, with all its points.
                sendPath();
                break;
            default:
                break;
        }
        return true;
    }

    private void sendPath() {
        PathBean bean = new PathBean();
        bean.action = "drawDoodle";
        // Matches the red of mPaint.
        bean.paintColor = "#FF0000";
        bean.paintSize = mPaint.getStrokeWidth();
        bean.pointList = mPoints;
        // The view's size goes with the points, which are in this view's pixels.
        bean.width = getWidth();
        bean.height = getHeight();
        EventBus.getDefault().post(new SendSocketEvent(new Gson().toJson(bean)));
    }

    public void firstPoint(float x, float y) {
        mPath = new Path();
        mPath.moveTo(x, y);
        // The path joins the list at its start, so it shows while it is still being drawn.
        mPaths.add(mPath);
        invalidate();
    }

    public void drawPath(float x, float y) {
        if (mPath != null) {
            mPath.lineTo(x, y);
            invalidate();
        }
    }

    public void lastPoint(float x, float y) {
        // The last point extends the path before it is closed off.
        drawPath(x, y);
        mPath = null;
    }

    public void undo() {
        // Does nothing when there are no strokes.
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        mPaths.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
    }
}
