/*
 * Draws three accent-coloured rings that grow from the centre and fade, each a third of a 2.4 s
 * cycle behind the one before. startRippleAnimation records a start time and stopRippleAnimation
 * resets it to -1. onDraw draws nothing while it is reset and otherwise redraws itself every 16
 * ms.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.ColorHelper;

/**
 * Rings that spread out from the centre and fade, while the location is being found.
 */
public class WaveView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD_MS = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means stopped; onDraw treats any negative value as off.
     */
    private long startedAt = -1;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ColorHelper.getColorFromAttribute(context, R.attr.colorAccent));
    }

    public void startRippleAnimation() {
        startedAt = System.currentTimeMillis();
        invalidate();
    }

    public void stopRippleAnimation() {
        startedAt = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startedAt < 0) {
            return;
        }
        // The rings stop at the shorter half-side, so they fit in a non-square view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startedAt;
        for (int i = 0; i < RINGS; i++) {
            // Ring i is offset by i * 800 ms. For example, at 2000 ms elapsed ring 1 gives (2000 +
            // 800) % 2400 = 400, so its progress is 400 / 2400 ≈ 0.17.
            float progress = ((elapsed + i * PERIOD_MS / RINGS) % PERIOD_MS) / (float) PERIOD_MS;
            // Alpha falls from 255 at the centre to nearly 0 at the largest radius.
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        // This reschedules unconditionally. After a stop, the next draw returns early and the loop
        // ends.
        postInvalidateDelayed(16);
    }
}
