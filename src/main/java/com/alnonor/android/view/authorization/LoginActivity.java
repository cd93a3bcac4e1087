/*
 * Login screen that shows one tab per supported login provider, each tab's fragment built by that
 * provider and optionally given a LoginException to display. openLoginActivity starts it for a
 * result. onCreate applies the login theme, attaches LoginViewModel as a lifecycle observer, binds
 * the layout and builds the pager from the launching Intent's exception. A later Intent carrying
 * an exception rebuilds the pager through onNewIntent. The screen ends with RESULT_CANCELED from
 * the toolbar back button, or with RESULT_OK and an Endpoint action from finishActivityAndSetUrl.
 */
package com.alnonor.android.view.authorization;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.databinding.ActivityLoginBinding;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.services.Constants;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.login.LoginViewModel;

public class LoginActivity extends BaseActivity {

    /**
     * Key for a Serializable LoginException that is handed to every provider fragment.
     */
    public static final String EXTRA_EXCEPTION = "exception";

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;
    private ViewPager viewPager;
    private LoginProvidersPagerAdapter pagerAdapter;

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task, which then
     * gets onNewIntent instead of stacking a new copy. The caller sees REQUEST_CODE_LOGIN in
     * onActivityResult. A null exception leaves the extra absent.
     */
    public static void openLoginActivity(final Activity activity, @Nullable final LoginException loginException) {
        final Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (loginException != null){
            intent.putExtra(EXTRA_EXCEPTION, loginException);
        }

        activity.startActivityForResult(intent, Constants.REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);

        // Applied before the data-binding layout is inflated.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());

        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // From here on the view model receives this activity's lifecycle events, before its own
        // onCreate is called.
        getLifecycle().addObserver(viewModel);
        viewModel.onCreate(this);

        // Inflated only after the view model exists, so setViewModel binds an already initialised
        // model.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setViewModel(viewModel);

        LoginException loginException = (LoginException) getIntent().getSerializableExtra(EXTRA_EXCEPTION);
        initUI(loginException);
        initClickListeners();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        LoginException loginException = (LoginException) intent.getSerializableExtra(EXTRA_EXCEPTION);
        // An Intent without an exception keeps the current pager; only a new exception triggers a
        // rebuild.
        if (loginException != null){
            initUI(loginException);
        }
    }

    private void initUI(@Nullable LoginException loginException) {

        viewPager = findViewById(R.id.login_pager);
        // A new adapter replaces any previous one, so pages are rebuilt and all provider tabs
        // receive the same exception.
        pagerAdapter = new LoginProvidersPagerAdapter(getSupportFragmentManager(), loginException);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabs = findViewById(R.id.login_pager_tabs);

        // With zero or one provider the tab strip is hidden, so a single provider shows as one
        // page without tabs.
        if (viewModel.getSupportedLoginProviders().size() < 2){
            tabs.setVisibility(View.GONE);
        }

        // Tab labels come from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager);

        binding.loginToolbar.toolbarTitle.setText(R.string.title_login);
    }

    private void initClickListeners() {
        binding.loginToolbar.toolbarBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Returns RESULT_OK with the action wrapped in an Endpoint, with an empty string as its second
     * argument, under MainActivity.EXTRA_ACTION. The caller reads it in onActivityResult for
     * REQUEST_CODE_LOGIN.
     */
    void finishActivityAndSetUrl(final String action) {
        Intent intent = new Intent();
        intent.putExtra(MainActivity.EXTRA_ACTION, new Endpoint(action, ""));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every method reads the view model's provider list afresh, so page positions map directly to
     * indexes in that list.
     */
    private class LoginProvidersPagerAdapter extends FragmentStatePagerAdapter {

        private LoginException loginException;

        LoginProvidersPagerAdapter(final FragmentManager fm, LoginException loginException) {
            super(fm);
            this.loginException = loginException;
        }

        @Override
        public Fragment getItem(final int position) {
            // The pager may ask for a position again after discarding its page, and the fragment
            // is then rebuilt with the same stored exception.
            LoginProvider loginProvider = viewModel.getSupportedLoginProviders().get(position);
            return loginProvider.getConfiguredUi(loginException);
        }

        @Override
        public int getCount() {
            return viewModel.getSupportedLoginProviders().size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            LoginProvider loginProvider = viewModel.getSupportedLoginProviders().get(position);
            return loginProvider.getProviderName(LoginActivity.this);
        }
    }

}
