/*
 * Wraps a GestureDetector that sorts flings into three empty callbacks, which subclasses override.
 * onTouch records the touched view, because the right-edge test needs its width, and then passes
 * each event to the detector.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells of horizontal swipes on a view: from the left or right edge, or leftwards anywhere. The
 * touches still reach the view.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE_DP = 60;
    private static final int EDGE_DP = 24;

    private final GestureDetector gestureDetector;
    private final float density;
    private View view;

    public OnSwipeTouchListener(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // A fling must cover at least 60 dp horizontally and move further across than
                // down. At density 2.0 that is 120 px, so a 100 px flick is ignored.
                if (Math.abs(dx) < SWIPE_DISTANCE_DP * density || Math.abs(dx) < Math.abs(dy)) {
                    return false;
                }
                float edge = EDGE_DP * density;
                // Edge starts take precedence. A rightward fling that starts within 24 dp of the
                // left edge, or a leftward one within 24 dp of the right edge, goes to a side
                // callback. Other leftward flings go to onSwipeLeft, and other rightward flings
                // trigger nothing.
                if (dx > 0 && start.getX() <= edge) {
                    onSwipeFromLeftSide();
                } else if (dx < 0 && view != null && start.getX() >= view.getWidth() - edge) {
                    onSwipeFromRightSide();
                } else if (dx < 0) {
                    onSwipeLeft();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public void onSwipeFromLeftSide() {
    }

    public void onSwipeFromRightSide() {
    }

    public void onSwipeLeft() {
    }
}
