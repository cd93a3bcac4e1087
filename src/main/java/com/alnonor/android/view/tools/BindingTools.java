/*
 * Static helpers that layouts call through data binding to set a view's visibility, image,
 * gradient background, menu value and input error.
 */
package com.alnonor.android.view.tools;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.android.customViews.NativeLoadingGradientView;
import com.alnonor.android.entities.config.cms.Gradient;
import com.bumptech.glide.Glide;

/**
 * The binding adapters of the app's layouts.
 */
public class BindingTools {

    public static void setVisibility(View view, boolean visible) {
        // false uses GONE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty URL clears the image.
     */
    public static void loadImageFromUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            // Clearing through Glide cancels any load still pending, so a late result cannot put
            // an old image back.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void setNativeLoadingBackground(NativeLoadingGradientView view, Gradient gradient) {
        // A null gradient falls back to Gradient.getDefault().
        view.setGradient(gradient == null ? Gradient.getDefault() : gradient);
    }

    public static void setButtonValue(UserMenuButton button, String value) {
        button.setValue(value);
    }

    /**
     * A null message clears the error.
     */
    public static void setErrorMessage(TextInputLayout layout, String message) {
        layout.setError(message);
        layout.setErrorEnabled(message != null);
    }
}
