/*
 * Plays one-shot property animations on Views: each method builds an ObjectAnimator or
 * AnimatorSet, configures it and starts it at once, returning nothing, so callers cannot cancel or
 * chain it. The translation methods set only an end value and start from the view's current
 * translation. The two fade-and-move methods run alpha and translation together and take their
 * offsets from the view's margin layout params. The class holds no state and is built through its
 * @Inject constructor.
 */
package com.alnonor.android.services;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import javax.inject.Inject;

public class AnimationUtils {

    @Inject
    public AnimationUtils() {

    }

    public void reapeatRotateView(View view) {
        // Turns the view from 0 to 360 degrees every 3000 ms, repeating without end; the animator
        // is neither returned nor stored.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", 0F, 360f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(3000);
        rotateAnimation.start();
    }

    public void shake(View view) {
        // Ten keyframes over 500 ms, about 55 ms apart, swing ±25, then ±15, then ±6 px, ending at
        // 0 so the view returns to where it started.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public void fadeOut(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        objectAnimator.setDuration(1500);
        objectAnimator.start();
    }


    public void fadeIn(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        objectAnimator.setDuration(1500);
        objectAnimator.start();
    }


    public void animateTopToBottom(View view, float distance) {
        // With only an end value, the view moves from its current translationY to distance, so
        // repeated calls with the same distance do not move it further.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", distance);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }


    public void animateBottomToTop(View view, float distance) {
        // Ends at -distance, e.g. 80 moves the view to 80 px above its layout position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -distance);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public void fadeInAndMoveTopToBottom(View view) {
        // Layout params hold pixels already.
        float topMargin = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin;

        // The keyframes sit at fractions 0, 1/3, 2/3 and 1, so opacity stays at or below 0.05
        // until two thirds of the way through and reaches full only in the last segment.
        ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.01f, 0.03f, 0.05f, 1.0f);
        // Starts shifted up by the top margin, e.g. a margin of 40 px runs from -40 to 0.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", -topMargin, 0.0f);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(opacityAnimator, translationAnimator);
        // The interpolator set on the AnimatorSet applies to both child animators, so alpha and
        // translation decelerate together.
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(1500);
        animationSet.start();
    }

    public void fadeInAndMoveBottomToTop(View view) {
        // Layout params hold pixels already; a wrap or match height is a negative flag, not a size.
        float topMargin = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin;
        float height = Math.max(view.getLayoutParams().height, 0);

        ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.01f, 0.03f, 0.05f, 1.0f);
        // E.g. topMargin 40 and height 120 run from 160 to 120, so the view ends offset by its
        // height, not at 0; a wrap or match height gives 0 and runs from 40 to 0.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", topMargin + height, height);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(opacityAnimator, translationAnimator);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(1500);
        animationSet.start();
    }
}
