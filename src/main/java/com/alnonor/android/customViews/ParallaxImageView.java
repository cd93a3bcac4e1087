/*
 * Shows an image enlarged by 10% and slides it in response to gyroscope readings, clamped to the
 * margin that the enlargement leaves on each side. The host calls registerSensorManager to start
 * readings and unregisterSensorManager to stop them. With no sensor service or no gyroscope
 * nothing is registered, and the image stays where it is.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A background image that shifts a little as the phone tilts.
 */
public class ParallaxImageView extends AppCompatImageView implements SensorEventListener {

    /**
     * Converted to pixels with the display density in onSensorChanged.
     */
    private static final float SHIFT_DP_PER_RADIAN = 40;
    /**
     * Scaling by 1.1 about the centre pushes 5% of the width and height past each edge, and that
     * overhang bounds the translation.
     */
    private static final float SCALE = 1.1f;

    private final SensorManager sensorManager;

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        setScaleType(ScaleType.CENTER_CROP);
        setScaleX(SCALE);
        setScaleY(SCALE);
    }

    public void registerSensorManager() {
        // A missing sensor service or gyroscope gives null, and registration is then skipped.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorManager() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Each reading moves the image by the turn since the last one, kept within the margin the
     * scale-up leaves.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float density = getResources().getDisplayMetrics().density;
        // For example, a 1000 px wide view gives limitX = 1000 * 0.1 / 2 = 50 px, so the
        // horizontal shift stays within [-50, 50].
        float limitX = getWidth() * (SCALE - 1) / 2;
        float limitY = getHeight() * (SCALE - 1) / 2;
        // Rotation about the y axis (values[1]) moves the image sideways and rotation about the x
        // axis (values[0]) moves it up and down. Each reading adds to the current translation, so
        // offsets build up until they reach the clamp.
        setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + event.values[1] * SHIFT_DP_PER_RADIAN * density * 0.02f)));
        setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + event.values[0] * SHIFT_DP_PER_RADIAN * density * 0.02f)));
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
