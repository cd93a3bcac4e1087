/*
 * Collects a second-factor login code from an on-screen digit pad or the clipboard and submits it
 * with the first-step token taken from the fragment arguments. newInstance packs the token, login
 * data and auth type into the arguments. onCreateView reads the login data and auth type back
 * before initUI and initClickListeners, which depend on them. When the code view fires its action
 * callback, verifyTwoFactorCode runs, and the resend button runs actionResendCode. Both network
 * flows are kept in one CompositeDisposable that onDestroyView clears, and a successful login
 * opens MainActivity.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.customViews.InputCodeView;
import com.alnonor.android.databinding.FragmentTwoFactorVerificationBinding;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TwoFactorVerificationFragment extends AbstractTwoFactorVerificationBaseFragment {

    public static final String TOKEN_FIRST_STEP_ARG = "token_first_step_arg";
    public static final String LOGIN_CREDENTIAL_ARG = "login_credential_arg";
    public static final String AUTH_TYPE_ARG = "auth_type_arg";

    private FragmentTwoFactorVerificationBinding binding;
    private TwoFactorVerificationViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Kept so that a repeated resend or verify can remove the earlier subscription from
     * disposables. CompositeDisposable.remove also disposes it, which cancels a request still in
     * flight before the new one is added.
     */
    private Disposable disposableResendCode;
    private Disposable disposableLogin;
    private CompositeDisposable disposables;
    private AuthType authType;
    private LoginData loginData;

    /**
     * The argument keys must match the reads in onCreateView and verifyTwoFactorCode. authType is
     * stored as Serializable and loginData as Parcelable, so the reads must use the matching
     * getters.
     */
    public static Fragment newInstance(String tokenFirstStep, AuthType authType, LoginData loginData) {
        TwoFactorVerificationFragment twoFactorVerificationFragment = new TwoFactorVerificationFragment();
        Bundle args = new Bundle();
        args.putString(TwoFactorVerificationFragment.TOKEN_FIRST_STEP_ARG, tokenFirstStep);
        args.putParcelable(TwoFactorVerificationFragment.LOGIN_CREDENTIAL_ARG, loginData);
        args.putSerializable(TwoFactorVerificationFragment.AUTH_TYPE_ARG, authType);
        twoFactorVerificationFragment.setArguments(args);
        return twoFactorVerificationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_two_factor_verification, container, false);
        // Created for each view before any listener can add to it, and cleared in onDestroyView.
        disposables = new CompositeDisposable();
        // The ViewModel is scoped to this fragment, and registering it as a lifecycle observer
        // lets it receive this fragment's lifecycle events.
        viewModel = ViewModelProviders.of(this).get(TwoFactorVerificationViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);

        // These reads must happen before initUI, which switches on authType. If AUTH_TYPE_ARG is
        // missing, authType is null and that switch throws a NullPointerException.
        loginData = getArguments().getParcelable(LOGIN_CREDENTIAL_ARG);
        authType = (AuthType) getArguments().getSerializable(AUTH_TYPE_ARG);

        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so a code copied while the fragment was not in the
        // foreground shows up on the paste button.
        togglePasteButton();
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes any pending resend or login subscription, so their callbacks no longer
        // touch the binding once the view is gone. The dialog is also dismissed so it is not left
        // showing.
        disposables.clear();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void initClickListeners() {
        binding.smsResendCode.setOnClickListener(view -> actionResendCode());
        // Inserts the clipboard text only if getCodeFromClipboard accepts it; otherwise putDigits
        // receives "".
        binding.smsPaste.setOnClickListener((view -> binding.smsInputVerificationCode.putDigits(getCodeFromClipboard())));
        // Each button sends its own label text, so the digit entered is whatever the layout shows
        // on that button.
        binding.bt0.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt0.getText().toString()));
        binding.bt1.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt1.getText().toString()));
        binding.bt2.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt2.getText().toString()));
        binding.bt3.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt3.getText().toString()));
        binding.bt4.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt4.getText().toString()));
        binding.bt5.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt5.getText().toString()));
        binding.bt6.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt6.getText().toString()));
        binding.bt7.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt7.getText().toString()));
        binding.bt8.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt8.getText().toString()));
        binding.bt9.setOnClickListener(view -> binding.smsInputVerificationCode.putDigits(binding.bt9.getText().toString()));
        binding.ibRemove.setOnClickListener(view -> binding.smsInputVerificationCode.removeLastDigit());
    }

    private void initUI() {
        // SMS and Email share the resend UI. GA hides the resend button with INVISIBLE, so it
        // still keeps its layout space. Any other AuthType value leaves the label and the button
        // as the layout set them.
        switch (authType) {
            case SMS:
            case Email:
                binding.smsLabel.setText(R.string.label_sms_verification);
                binding.smsResendCode.setVisibility(View.VISIBLE);
                break;
            case GA:
                binding.smsLabel.setText(R.string.label_ga_verification);
                binding.smsResendCode.setVisibility(View.INVISIBLE);
        }

        animationUtils.fadeInAndMoveTopToBottom(binding.clHeader);
        animationUtils.fadeInAndMoveBottomToTop(binding.clInputContent);

        // Not cancelable, so the user cannot close it while the login call is pending;
        // verifyTwoFactorCode shows it and dismisses it on either outcome.
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getString(R.string.label_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        binding.smsInputVerificationCode.setActionCallBackListener(new InputCodeView.DoAction() {
            @Override
            public void positionChanged() {
                // Any change of input position clears the error, while the resend button comes
                // back only for the SMS and Email types.
                if (authType == AuthType.SMS || authType == AuthType.Email) {
                    binding.smsResendCode.setVisibility(View.VISIBLE);
                }
                binding.smsError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void action() {
                // The code view calls action to submit, so verification uses whatever getCode
                // returns at that moment.
                verifyTwoFactorCode();
            }
        });
    }

    private void actionResendCode() {
        // Locks input during the request by showing the spinner and the keyboard overlay, clearing
        // the typed code and dimming the input to half opacity.
        binding.smsProgressBar.setVisibility(View.VISIBLE);
        binding.smsResendCode.setVisibility(View.INVISIBLE);
        binding.lockedKeyboardView.setVisibility(View.VISIBLE);
        binding.smsInputVerificationCode.clearInputCode();
        binding.smsInputVerificationCode.setAlpha(0.5f);

        if (disposableResendCode != null) {
            disposables.remove(disposableResendCode);
        }
        disposableResendCode = viewModel.resendCode((AppCompatActivity) getActivity(), loginData)
                .doOnEvent((info, error) -> {
                    // doOnEvent runs on both success and error, so the lock is always lifted
                    // before doOnError picks which message to show.
                    binding.smsProgressBar.setVisibility(View.GONE);
                    binding.lockedKeyboardView.setVisibility(View.GONE);
                    binding.smsInputVerificationCode.setAlpha(1.0f);
                })
                .doOnError(error -> {
                    // A SecondStepAuthorizationApiException leads to the "resent" confirmation
                    // state. Any other error shows its message and marks the code view as being in
                    // error.
                    if (error instanceof SecondStepAuthorizationApiException) {
                        showCompletableViewStateAndMoveToDefaultViewState();
                    } else {
                        binding.smsResendCode.setVisibility(View.INVISIBLE);
                        binding.smsError.setVisibility(View.VISIBLE);
                        binding.smsError.setText(error.getMessage());
                        binding.smsInputVerificationCode.showError();
                    }
                })
                .subscribe();
        disposables.add(disposableResendCode);
    }

    private void verifyTwoFactorCode() {
        progressDialog.show();
        if (disposableLogin != null) {
            disposables.remove(disposableLogin);
        }
        // If the token argument is missing, an empty string is sent. The code is read from the
        // input view at the moment of the call.
        disposableLogin = viewModel.performTwoFactorLogin((AppCompatActivity) getActivity(), getArguments().getString(TOKEN_FIRST_STEP_ARG, ""),
                binding.smsInputVerificationCode.getCode())
                .doOnEvent((info, error) -> progressDialog.dismiss())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(loginInfo -> {
                    // Runs only on success and after observeOn, so navigation happens on the main
                    // thread.
                    MainActivity.openMainActivity(getActivity());
                })
                .doOnError(error -> {
                    // The error keeps the resend button hidden and shows the failure message under
                    // the code view.
                    binding.smsResendCode.setVisibility(View.INVISIBLE);
                    binding.smsError.setVisibility(View.VISIBLE);
                    binding.smsError.setText(error.getMessage());
                    binding.smsInputVerificationCode.showError();
                })
                .subscribe();
        disposables.add(disposableLogin);
    }

    /**
     * Shows the check icon and the "resent" text, then 2000 ms later on the main thread restores
     * the plain "resend" text. The timer's onComplete and onError do the same restore, so the
     * button returns to its default state either way.
     */
    private void showCompletableViewStateAndMoveToDefaultViewState() {
        binding.smsResendCode.setVisibility(View.VISIBLE);
        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_okay, 0, 0, 0);
        binding.smsResendCode.setText(getText(R.string.button_resent_code));
        Completable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // not needed
                    }

                    @Override
                    public void onComplete() {
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getText(R.string.button_resend_code));
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getText(R.string.button_resend_code));
                    }
                });
    }

    private void togglePasteButton() {
        // The clipboard is read a second time for the displayed text, so that text comes from a
        // separate call to getCodeFromClipboard.
        if (getCodeFromClipboard().isEmpty()) {
            binding.smsPaste.setVisibility(View.INVISIBLE);
        } else {
            binding.smsPaste.setVisibility(View.VISIBLE);
            binding.smsPasteCode.setText(getCodeFromClipboard());
        }
    }

    /**
     * Returns the first clipboard item only if, after trimming, it is exactly CODE_LENGTH (6)
     * digits. Otherwise it returns "". Example: " 123456\n" gives "123456", while "12345" or
     * "12a456" gives "".
     */
    private String getCodeFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Both checks are needed: with no primary clip, or a clip with zero items, the method
        // returns "" without calling getItemAt.
        if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            String code = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(getContext()).toString().trim();
            return code.length() == InputCodeView.CODE_LENGTH && code.matches("[0-9]+") ? code : "";
        } else return "";
    }
}
