/*
 * Shows the images one at a time, centred in the view. Each image bounces upward once before the
 * next one takes over. A Runnable posted every 40 ms advances a frame counter and redraws the
 * view. startAnimating and stopAnimating post and remove that Runnable.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading animation: the images take turns bouncing in the middle of the view.
 */
public class NativeLoadingView extends View {

    private static final long FRAME_MS = 40;
    /**
     * At 40 ms per frame, 20 frames give each image 800 ms on screen.
     */
    private static final int FRAMES_PER_IMAGE = 20;

    private Bitmap[] images = new Bitmap[0];
    private int frame;
    private boolean animating;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (animating) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public NativeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(Bitmap[] images) {
        this.images = images;
        invalidate();
    }

    public void startAnimating() {
        if (!animating) {
            // The guard keeps a second start from posting a second tick, which would double the
            // speed.
            animating = true;
            post(tick);
        }
    }

    public void stopAnimating() {
        animating = false;
        // Pending ticks are removed, and the flag stops a tick that is already running from
        // posting again.
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (images.length == 0) {
            return;
        }
        // The image index is the number of whole 20-frame blocks, wrapped around the array. For
        // example, frame 45 with 2 images gives 45/20 = 2, which wraps to image 0.
        Bitmap image = images[(frame / FRAMES_PER_IMAGE) % images.length];
        double phase = (frame % FRAMES_PER_IMAGE) / (double) FRAMES_PER_IMAGE;
        // The phase runs from 0 to 0.95 within each image. The sine peaks at phase 0.5, lifting
        // the image by up to half the free height, which takes it from the centre up to the top
        // edge.
        float bounce = (float) (Math.abs(Math.sin(phase * Math.PI)) * (getHeight() - image.getHeight()) / 2);
        canvas.drawBitmap(image, (getWidth() - image.getWidth()) / 2f, (getHeight() - image.getHeight()) / 2f - bounce, null);
    }
}
