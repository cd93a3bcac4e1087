/*
 * A plain View whose background is a top-to-bottom two-colour GradientDrawable built from a
 * Gradient.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnonor.android.entities.config.cms.Gradient;

/**
 * The loading screen's background when it has no image: a top-to-bottom gradient.
 */
public class NativeLoadingGradientView extends View {

    public NativeLoadingGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default gradient is set here so the view already has a background before any
        // setGradient call.
        setGradient(Gradient.getDefault());
    }

    public void setGradient(Gradient gradient) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradient.getStartColor(), gradient.getEndColor()}));
    }
}
