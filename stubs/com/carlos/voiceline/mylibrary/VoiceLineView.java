// Stand-in for VoiceLineView (com.carlos.voiceline.mylibrary, jcenter only), not on Maven Central: only the members this app calls.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A recording level meter: a few sine lines across the middle whose height follows the last
 * volume given (0 to 100); each new volume moves the waves on.
 */
public class VoiceLineView extends View {
    private static final int LINES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF28A7FF);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.5f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float middle = getHeight() / 2f;
        float amplitude = Math.max(1f, middle * 0.9f * volume / 100f);
        for (int line = 0; line < LINES; line++) {
            float scale = 1f - line * 0.3f;
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // Zero at both ends, highest in the middle.
                float envelope = (float) Math.sin(Math.PI * x / width);
                float y = middle + (float) Math.sin(x / width * 4 * Math.PI + phase + line) * amplitude * scale * envelope;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setAlpha(255 - line * 70);
            canvas.drawPath(path, paint);
        }
    }
}
