/*
 * Centers the left compound icon and the text together by shifting the whole drawing sideways
 * before the normal button drawing runs.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose start icon sits right beside its text, the pair centred together.
 */
public class CenterIconButton extends AppCompatButton {

    public CenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 0 is the left drawable, so only a left icon triggers the shift.
        Drawable icon = getCompoundDrawables()[0];
        if (icon != null) {
            float content = getPaint().measureText(getText().toString()) + icon.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // The shift is half the free width minus the left padding the icon already sits at.
            // For example, width 300, text 100, icon 24, gap 8 and left padding 16 give a content
            // width of 132 and a shift of (300−132)/2−16 = 68.
            canvas.translate((getWidth() - content) / 2f - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
