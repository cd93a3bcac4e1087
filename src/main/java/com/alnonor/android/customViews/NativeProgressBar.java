/*
 * Draws a 270-degree accent-coloured arc that turns 8 degrees each frame while the view is
 * visible. onDraw both paints the arc and, when visible, advances the angle and schedules the next
 * frame about 16 ms later, so the spin lasts only as long as drawing keeps happening.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.ColorHelper;

/**
 * A spinning arc, drawn in the theme's accent colour while it is shown.
 */
public class NativeProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public NativeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels with the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ColorHelper.getColorFromAttribute(context, R.attr.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The oval is inset by the full stroke width on every side, so the stroke stays inside the
        // view's edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // The modulo keeps the angle in [0, 360); for example 352 + 8 = 360 wraps to 0.
            angle = (angle + 8) % 360;
            // Once the view is not VISIBLE, no further frame is requested and the arc stays still.
            postInvalidateDelayed(16);
        }
    }
}
