/*
 * Settings screen that shows a fingerprint switch and writes each change straight back to
 * SettingsViewModel. onCreate applies the user-menu theme, binds the layout to the view model and
 * lets the view model initialise. It then wires the listeners and sets the switch from the stored
 * value, and finish plays the reverse slide.
 */
package com.alnonor.android.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivitySettingsBinding;
import com.alnonor.android.viewmodel.SettingsViewModel;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;
    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate so that the slide-in pair applies to this activity's entry.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, so whatever it sets on the activity theme is in
        // place when the views are created.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getUserMenuTheme());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        binding.setViewModel(viewModel);

        viewModel.onCreate(this);

        initClickListeners();

        initUI();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that leaving slides back out to the right, mirroring the
        // entry.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    private void initUI() {
        binding.settingsToolbar.toolbarTitle.setText(R.string.title_settings);
        // The listener is already attached at this point, so a stored value of true makes
        // setChecked fire it once and pass that same value back to setFingerPrintEnabled.
        binding.settingsFingerprintSwitch.setChecked(viewModel.isFingerPrintEnabled());
    }

    private void initClickListeners() {
        binding.settingsToolbar.toolbarBack.setOnClickListener(view -> this.finish());
        binding.settingsFingerprintSwitch.setOnCheckedChangeListener((compoundButton, enabled) -> {
            viewModel.setFingerPrintEnabled(enabled);
        });
    }
}
