package com.alnonor.android.services;

import android.content.Context;
import android.util.TypedValue;

public class ColorHelper {

    /**
     * The colour the context's theme gives the attribute.
     */
    public static int getColorFromAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);
        return value.data;
    }
}
