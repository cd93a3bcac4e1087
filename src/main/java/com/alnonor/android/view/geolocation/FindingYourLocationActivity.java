/*
 * Runs the holding screen shown while the device location is being checked, playing a ripple
 * animation and waiting for the outcome. While the screen is in the foreground it subscribes to
 * the GeoComply status stream it inherits from BaseActivity, then sends the user to the main
 * screen, the location block screen or the location error screen depending on the status. The
 * subscription and the animation both start in onResume and both stop in onPause.
 */
package com.alnonor.android.view.geolocation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityFindingYourLocationBinding;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class FindingYourLocationActivity extends BaseActivity {
    /**
     * Data-binding handle for the layout; it is set in onCreate and later gives access to the wave
     * view.
     */
    private ActivityFindingYourLocationBinding binding;
    /**
     * Holds the status subscription; it is replaced with a new container on every onResume and
     * disposed on every onPause.
     */
    private CompositeDisposable disposables;

    /**
     * Starts this screen from any context. SINGLE_TOP means that if this screen is already on top,
     * no second copy is stacked on it.
     */
    public static void openActivity(Context context) {

        Intent intent = new Intent(context, FindingYourLocationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the slide-in enter animation before the activity is set up; finish() plays the
        // mirrored slide-out.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // The theme is chosen from the app configuration before the layout is inflated on the next
        // line, so the layout is built with it.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getFindingLocationTheme());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finding_your_location);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
        // A disposed CompositeDisposable cannot be reused, so onPause's dispose() forces a fresh
        // container here each time the screen resumes.
        disposables = new CompositeDisposable();

        // Only reacts while the screen is visible; any status not listed in the switch is ignored.
        disposables.add(geoComplyService.getGeoComplyObservable().doOnNext(event -> {

            switch (event.getStatus()) {
                case SUCCESS:
                    MainActivity.openMainActivity(this);
                    break;
                case LOCATION_DISABLED:
                case NO_PERMISSIONS:
                    startActivity(new Intent(this, LocationBlockActivity.class));
                    break;
                case LOCATION_ERROR:
                    Bundle extras = new Bundle();
                    // The extra needs an ArrayList, so the rules are copied into one. A null rules
                    // list is passed on as null, and the error screen then shows its fallback
                    // text.
                    ArrayList<RulesInformation> errors = event.getRulesInformations() != null ? new ArrayList<>(event.getRulesInformations()) : null;
                    extras.putParcelableArrayList(LocationErrorActivity.KEY_ERRORS, errors);
                    Intent intent = new Intent(this, LocationErrorActivity.class);
                    // CLEAR_TOP reuses an error screen already in the task and removes the screens
                    // above it, instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(extras);
                    startActivity(intent);
                    break;
            }
        }).subscribe());
    }

    /**
     * Back is swallowed, so the user can only leave this screen through one of the status
     * transitions.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.waveView.stopRippleAnimation();
        disposables.dispose();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    private void initUI() {
        binding.waveView.startRippleAnimation();
    }
}
