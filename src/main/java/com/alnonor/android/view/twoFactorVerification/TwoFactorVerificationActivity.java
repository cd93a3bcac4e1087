/*
 * Hosts the second login step and leaves the choice of screen to
 * TwoFactorVerificationActivityViewModel. openActivity packs the auth type, first-step token,
 * blocked flag and optional login data into extras. show reads them back and passes them to
 * showScreen. show runs on the first creation and again for each new intent, while a recreated
 * activity keeps the screens it already had.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivitySmsVerificationBinding;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

/**
 * The second login step: the code entry, or the too-many-attempts screen for a blocked account. A
 * new code (a resend) arrives as a new intent to the same screen.
 */
public class TwoFactorVerificationActivity extends BaseActivity {

    private static final String EXTRA_AUTH_TYPE = "auth_type";
    private static final String EXTRA_FIRST_STEP_TOKEN = "first_step_token";
    private static final String EXTRA_BLOCKED = "blocked";
    private static final String EXTRA_LOGIN_DATA = "login_data";

    private TwoFactorVerificationActivityViewModel viewModel;

    public static void openActivity(Activity activity, AuthType authType, String firstStepToken, boolean blocked, @Nullable LoginData loginData) {
        Intent intent = new Intent(activity, TwoFactorVerificationActivity.class);
        // SINGLE_TOP delivers a repeat launch to onNewIntent of the instance already on top
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_AUTH_TYPE, authType);
        intent.putExtra(EXTRA_FIRST_STEP_TOKEN, firstStepToken);
        intent.putExtra(EXTRA_BLOCKED, blocked);
        intent.putExtra(EXTRA_LOGIN_DATA, loginData);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());
        ActivitySmsVerificationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_verification);
        viewModel = ViewModelProviders.of(this).get(TwoFactorVerificationActivityViewModel.class);
        binding.setViewModel(viewModel);
        if (savedInstanceState == null) {
            show(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest extras for anything that reads them
        // later.
        setIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        // A missing blocked extra reads as false, and a missing auth type or login data reads as
        // null.
        viewModel.showScreen(this, (AuthType) intent.getSerializableExtra(EXTRA_AUTH_TYPE),
                intent.getStringExtra(EXTRA_FIRST_STEP_TOKEN), intent.getBooleanExtra(EXTRA_BLOCKED, false),
                intent.getParcelableExtra(EXTRA_LOGIN_DATA));
    }
}
