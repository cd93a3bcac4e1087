/*
 * The view is built with data binding and a LoginPasswordViewModel, and the fragment's arguments
 * supply a LoginException under "exception" and a prefilled user name under "username". showError
 * runs once at creation and again after each failed login, switching the error text and the
 * optional fields on or off. login reads every field into LoginData, has the view model validate
 * it against the optional fields that are visible, then subscribes to the view model's login and
 * keeps the Disposable so onDestroyView can cancel it. The host must be a LoginActivity for the
 * two links and an AppCompatActivity for login.
 */
package com.alnonor.android.view.authorization;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.databinding.FragmentLoginPasswordBinding;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import java.text.DateFormat;
import java.util.Calendar;

import io.reactivex.disposables.Disposable;

/**
 * The user name and password tab. The error that brought the login screen back decides which
 * extra fields (captcha, zip, ssn) show. A login hands RESULT_OK back to the main screen.
 */
public class LoginPasswordFragment extends Fragment {

    private FragmentLoginPasswordBinding binding;
    private LoginPasswordViewModel viewModel;
    /**
     * The error taken from the arguments; a later showError call may display a different one
     * without updating this field.
     */
    private LoginException exception;
    /**
     * Null until the first login attempt.
     */
    private Disposable login;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, container, false);
        viewModel = ViewModelProviders.of(this).get(LoginPasswordViewModel.class);
        binding.setViewModel(viewModel);
        // Without arguments an empty Bundle is used, so the exception is null and the user name is
        // empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        exception = (LoginException) args.getSerializable("exception");
        binding.passwordUsername.setText(args.getString("username", ""));
        showError(exception);
        binding.overlayBirthdayView.setOnClickListener(v -> pickBirthday());
        binding.passwordLogin.setOnClickListener(v -> login());
        // Both links read their address from the CMS configuration in the app's State when
        // clicked, not when the view is created.
        binding.passwordForgot.setOnClickListener(v -> ((LoginActivity) getActivity()).finishActivityAndSetUrl(cmsEndpoints().getForgotPassword().getHref()));
        binding.passwordRegister.setOnClickListener(v -> ((LoginActivity) getActivity()).finishActivityAndSetUrl(cmsEndpoints().getRegistration().getHref()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the callbacks from touching the binding after the view is gone.
        if (login != null) {
            login.dispose();
        }
        super.onDestroyView();
    }

    private void showError(@Nullable LoginException error) {
        boolean captcha = error != null && error.isShowCaptcha();
        binding.passwordError.setText(error != null ? error.getMessage() : null);
        // The text shows only when there is a message, so an error with a null message leaves it
        // hidden.
        binding.passwordError.setVisibility(error != null && error.getMessage() != null ? View.VISIBLE : View.GONE);
        binding.passwordZipLayout.setVisibility(error != null && error.isShowZip() ? View.VISIBLE : View.GONE);
        binding.passwordSsnLayout.setVisibility(error != null && error.isShowSsn() ? View.VISIBLE : View.GONE);
        binding.passwordCaptchaLabel.setVisibility(captcha ? View.VISIBLE : View.GONE);
        binding.passwordCaptchaDigits.setVisibility(captcha ? View.VISIBLE : View.GONE);
        binding.passwordCaptchaImage.setVisibility(captcha ? View.VISIBLE : View.GONE);
        // The captcha arrives Base64-encoded; when it is flagged but has no image, the view is
        // shown with whatever it held before.
        if (captcha && error.getCaptchaImage() != null) {
            byte[] image = Base64.decode(error.getCaptchaImage(), Base64.DEFAULT);
            binding.passwordCaptchaImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }

    /**
     * The birthday is written in the device's date style, which is how the login reads it.
     */
    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens eighteen years before today.
        calendar.add(Calendar.YEAR, -18);
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The picker passes zero-based months, the same as Calendar uses, so no adjustment is
            // needed.
            picked.set(year, month, day);
            binding.passwordBirth.setText(DateFormat.getDateInstance().format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void login() {
        // text turns null into "", so no LoginData field is null; hidden fields are read too.
        LoginData data = new LoginData(text(binding.passwordUsername.getText()), text(binding.passwordPassword.getText()),
                text(binding.passwordBirth.getText()), text(binding.passwordCaptchaDigits.getText()),
                text(binding.passwordZip.getText()), text(binding.passwordSsn.getText()));
        boolean zipShown = binding.passwordZipLayout.getVisibility() == View.VISIBLE;
        boolean ssnShown = binding.passwordSsnLayout.getVisibility() == View.VISIBLE;
        // Zip and ssn are checked only when their fields are visible; on a failed check the method
        // returns and nothing is sent.
        if (!viewModel.validate(data, zipShown, ssnShown)) {
            return;
        }
        // The button stays disabled until an error arrives; on success the activity finishes
        // instead.
        binding.passwordLogin.setEnabled(false);
        login = viewModel.login((AppCompatActivity) getActivity(), data,
                binding.passwordRememberSwitch.isChecked(), binding.passwordFingerprintSwitch.isChecked())
                .subscribe(userInfo -> {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, error -> {
                    binding.passwordLogin.setEnabled(true);
                    // A second step opened its own screen; nothing to show here.
                    if (!(error instanceof SecondStepAuthorizationApiException)) {
                        // Errors of any other type are wrapped in a LoginException that carries
                        // their message.
                        showError(error instanceof LoginException ? (LoginException) error : new LoginException(error.getMessage()));
                    }
                });
    }

    private com.alnonor.android.entities.config.cms.GlobalEndPointsConfiguration cmsEndpoints() {
        // Read on each call through MainApplication's static State, not through an injected one.
        return MainApplication.getState().getCmsConfig().getGlobalEndPointsConfiguration();
    }

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString();
    }
}
