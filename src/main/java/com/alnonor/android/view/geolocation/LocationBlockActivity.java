/*
 * Blocks the app while location services are off or the location permission is missing, and steers
 * the user toward fixing both. It leaves itself by calling finish() as soon as location is on and
 * permission is granted. It checks this in four places: on resume, on a system broadcast that
 * location providers changed, on return from a settings screen, and after a runtime permission
 * request. While it exists it marks itself as shown through LocationAvailabilityService, setting
 * the flag in onCreate and clearing it in finish and onDestroy.
 */
package com.alnonor.android.view.geolocation;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityLocationBlockBinding;
import com.alnonor.android.services.AndroidPreferencesUtils;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;

import javax.inject.Inject;

public class LocationBlockActivity extends BaseActivity {

    /**
     * Request code for returning from the system settings screen opened by the settings button;
     * onActivityResult only handles this code.
     */
    public static final int LOCATION_SERVICES_REQUEST_CODE = 6;
    /**
     * Request code under which callers of startActivityForResult launch this screen.
     */
    public static final int LOCATION_BLOCK_REQUEST_CODE = 7;
    private ActivityLocationBlockBinding binding;
    private LocationErrorViewModel viewModel;
    /**
     * True between onResume and onPause. It gates the permission prompt in the broadcast receiver
     * so the prompt is never raised while the screen is hidden.
     */
    private boolean isInForeground;
    @Inject
    LocationAvailabilityService locationAvailabilityService;

    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, LocationBlockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, LOCATION_BLOCK_REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);

        // Injection has to run before the service is used on the next line.
        MainApplication.getComponent().inject(this);
        locationAvailabilityService.setLocationBlockScreenShown(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_block);
        viewModel = ViewModelProviders.of(this).get(LocationErrorViewModel.class);
        getLifecycle().addObserver(viewModel);
        // Registered here and unregistered in onDestroy, so the receiver stays active even while
        // the screen is in the background.
        registerReceiver(gpsSettingsChanged, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        initUI();
        initClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        //Handle settings state change when screen was in background
        if (PermissionUtils.isLocationPermissionGranted(this) &&
                AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(gpsSettingsChanged);
        locationAvailabilityService.setLocationBlockScreenShown(false);
        super.onDestroy();
    }

    /**
     * Fires when location providers change. If location is now usable it closes the screen.
     * Otherwise, only in the foreground, it asks for permission when location is on but permission
     * is missing. If location is still off, it waits for a later broadcast.
     */
    private BroadcastReceiver gpsSettingsChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isPossibleToUseLocation()) {
                finish();
            } else if (isInForeground) {
                if (!PermissionUtils.isLocationPermissionGranted(context) &&
                        AndroidPreferencesUtils.isLocationEnabled(context)) {

                    requestLocationPermission();
                }
            }
        }
    };

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        /*NO OP*/
    }

    @Override
    public void finish() {
        // Clears the shown flag before finishing, so the flag drops as soon as the screen starts
        // closing rather than only when it is destroyed.
        locationAvailabilityService.setLocationBlockScreenShown(false);
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from the settings screen. Example: the user turns location on but
        // permission is still denied, so the permission prompt is raised next.
        if (requestCode == LOCATION_SERVICES_REQUEST_CODE) {
            if (isPossibleToUseLocation()) {
                finish();
            } else if (!PermissionUtils.isLocationPermissionGranted(this) &&
                    AndroidPreferencesUtils.isLocationEnabled(this)) {

                requestLocationPermission();
            }
        }
    }

    /**
     * Finishes only if permission was granted and location is still enabled when the result
     * arrives; otherwise the screen stays up.
     */
    private void requestLocationPermission() {
        PermissionUtils.requestLocationPermission(this)
                .subscribe(
                        (success) -> {
                            if (success && AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
                                finish();
                            }
                        }
                );
    }

    private void initUI() {
        binding.btnGotoSettings.setOnClickListener(getOnClickListener());
    }

    private void initClickListeners() {
        binding.smsGoToSite.setOnClickListener(
                (view) -> {
                    viewModel.gotoHomePageSite(this);
                }
        );
    }

    /**
     * Chooses which settings screen to open from the current state. If location is off, it opens
     * the location-source settings with no data. If location is on, it opens this app's details
     * page through a package URI, whether or not permission is granted.
     */
    private View.OnClickListener getOnClickListener() {
        return (view) -> {
            Intent intent = new Intent();
            String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

            if (!AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
                action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
            } else {
                if (!PermissionUtils.isLocationPermissionGranted(this)) {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                }
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }

            intent.setAction(action);
            startActivityForResult(intent, LOCATION_SERVICES_REQUEST_CODE);
        };
    }

    /**
     * Both conditions must hold: location on and permission granted.
     */
    private boolean isPossibleToUseLocation() {
        return AndroidPreferencesUtils.isLocationEnabled(getApplicationContext()) &&
                PermissionUtils.isLocationPermissionGranted(this);
    }
}
