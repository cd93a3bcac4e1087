/*
 * Sets the landing layout and adds a LandingFragment to its container only on a fresh start. After
 * a recreation, the fragment manager restores the fragment already added, so the
 * savedInstanceState check keeps a second copy from stacking on top.
 */
package com.alnonor.android.view.landing;

import android.os.Bundle;

import com.alnonor.android.R;
import com.alnonor.android.view.BaseActivity;

/**
 * The landing screen on its own; finishing it takes the screen away.
 */
public class LandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.landing_container, LandingFragment.getInstance())
                    .commit();
        }
    }
}
