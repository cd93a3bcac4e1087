/*
 * Shows why location verification failed, listing the English message of each rule received
 * through the intent extras, or a fallback text when there is none. While in the foreground it
 * listens to the GeoComply status stream: it moves to the main or location block screen when the
 * status changes, and redraws the message when a new error arrives. When the configuration
 * requires location services, it also starts the geolocation sequence in onResume and stops it in
 * onPause.
 */
package com.alnonor.android.view.geolocation;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityLocationErrorBinding;
import com.alnonor.android.services.geocomply.GeoComplyService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocationErrorActivity extends BaseActivity {
    private ActivityLocationErrorBinding binding;
    private LocationErrorViewModel viewModel;
    /**
     * Created once with the activity. onPause uses clear() rather than dispose(), so the same
     * container keeps accepting subscriptions after each resume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Extra key under which FindingYourLocationActivity passes the list of failed rules.
     */
    public static String KEY_ERRORS = "errors";

    /**
     * This field is separate from the GeoComply service inherited from BaseActivity; the injector
     * fills both.
     */
    @Inject
    GeoComplyService geoComplyService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);

        MainApplication.getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_error);
        viewModel = ViewModelProviders.of(this).get(LocationErrorViewModel.class);
        getLifecycle().addObserver(viewModel);
        initUI();
        initClickListeners();
    }

    private void initUI() {
        final Bundle extras = getIntent().getExtras();
        final String title = getString(R.string.label_location_unable_to_play);
        // With no extras or no list under the key, errors is null and the fallback text is shown.
        final ArrayList<RulesInformation> errors = extras != null ? extras.getParcelableArrayList(KEY_ERRORS) : null;
        binding.tvDescription.setText(getErrorTextFromRulesInformation(errors));
        binding.tvTitle.setText(title);
    }

    /**
     * Appends each rule's English message followed by a newline, so rules "A" and "B" give
     * "A\nB\n". A null or empty list leaves the text empty, and the fallback string is used
     * instead.
     */
    private String getErrorTextFromRulesInformation(ArrayList<RulesInformation> errors) {
        String text = "";
        if (errors != null) {
            final StringBuilder stringBuilder = new StringBuilder();
            for (final RulesInformation rulesInformation : errors) {
                stringBuilder.append(rulesInformation.getEnglishMessage()).append('\n');
            }
            text = stringBuilder.toString();
        }
        text = TextUtils.isEmpty(text) ? getString(R.string.label_location_fallback_location_error) : text;
        return text;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The subscription is added before the geolocation sequence starts below, so the observer
        // is in place when the sequence begins reporting.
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
                    final ArrayList<RulesInformation> errors = event.getRulesInformations();
                    // If an error event carries no rules but the screen was opened with extras,
                    // the text from those extras is kept instead of being replaced by the
                    // fallback.
                    if (errors == null && getIntent().getExtras() != null) {
                        return;
                    }
                    binding.tvDescription.setText(getErrorTextFromRulesInformation(errors));
                    break;
            }
        }).subscribe());

        // Start and stop are both gated by the same configuration flag, so the sequence is only
        // stopped in onPause if it was started here.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            geoComplyService.startGeoLocationSequence(this, false, "SessionStart");
        }
    }

    @Override
    protected void onPause() {
        // Stops status handling before the sequence is stopped.
        disposables.clear();
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            geoComplyService.stopGeoLocationSequence();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initClickListeners() {
        binding.smsGoToSite.setOnClickListener(
                (view) -> {
                    viewModel.gotoHomePageSite(this);
                }
        );
    }

    private void showLocationBlockScreen() {
        startActivity(new Intent(this, LocationBlockActivity.class));
    }
}
