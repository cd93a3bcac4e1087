/*
 * Declares typed handles to the views of the password login layout and a slot for its view model,
 * which a concrete subclass fills. The static inflate and bind methods go through DataBindingUtil
 * with the default component and the fragment_login_password layout id, and DataBindingUtil uses
 * that id to pick the concrete binding. The protected constructor only stores the views the
 * subclass hands it. Callers read the final view fields directly and change the model only through
 * the abstract setViewModel, so the subclass can schedule a rebind. getViewModel returns whatever
 * was last stored.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View overlayBirthdayView;
  @NonNull
  public final android.widget.EditText passwordBirth;
  @NonNull
  public final android.support.design.widget.TextInputLayout passwordBirthdayLayout;
  @NonNull
  public final android.widget.EditText passwordCaptchaDigits;
  @NonNull
  public final android.widget.ImageView passwordCaptchaImage;
  @NonNull
  public final android.widget.TextView passwordCaptchaLabel;
  @NonNull
  public final android.widget.ScrollView passwordContent;
  @NonNull
  public final android.widget.TextView passwordError;
  @NonNull
  public final android.widget.TextView passwordFingerprintLabel;
  @NonNull
  public final android.widget.Switch passwordFingerprintSwitch;
  @NonNull
  public final android.widget.Button passwordForgot;
  @NonNull
  public final android.widget.Button passwordLogin;
  @NonNull
  public final android.support.design.widget.TextInputEditText passwordPassword;
  @NonNull
  public final android.support.design.widget.TextInputLayout passwordPasswordLayout;
  @NonNull
  public final android.widget.Button passwordRegister;
  @NonNull
  public final android.widget.TextView passwordRememberLabel;
  @NonNull
  public final android.widget.Switch passwordRememberSwitch;
  @NonNull
  public final android.support.design.widget.TextInputEditText passwordSsn;
  @NonNull
  public final android.support.design.widget.TextInputLayout passwordSsnLayout;
  @NonNull
  public final android.support.design.widget.TextInputEditText passwordUsername;
  @NonNull
  public final android.support.design.widget.TextInputLayout passwordUsernameLayout;
  @NonNull
  public final android.widget.TextView passwordVersion;
  @NonNull
  public final android.support.design.widget.TextInputEditText passwordZip;
  @NonNull
  public final android.support.design.widget.TextInputLayout passwordZipLayout;
  @NonNull
  public final android.widget.TextView txtGamblingDisclaimer;
  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The views are stored in parameter order, so a subclass must pass them in exactly this
   * order, or each field will hold the wrong view.
   */
  protected FragmentLoginPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount,
      android.view.View overlayBirthdayView,
      android.widget.EditText passwordBirth,
      android.support.design.widget.TextInputLayout passwordBirthdayLayout,
      android.widget.EditText passwordCaptchaDigits,
      android.widget.ImageView passwordCaptchaImage,
      android.widget.TextView passwordCaptchaLabel,
      android.widget.ScrollView passwordContent,
      android.widget.TextView passwordError,
      android.widget.TextView passwordFingerprintLabel,
      android.widget.Switch passwordFingerprintSwitch,
      android.widget.Button passwordForgot,
      android.widget.Button passwordLogin,
      android.support.design.widget.TextInputEditText passwordPassword,
      android.support.design.widget.TextInputLayout passwordPasswordLayout,
      android.widget.Button passwordRegister,
      android.widget.TextView passwordRememberLabel,
      android.widget.Switch passwordRememberSwitch,
      android.support.design.widget.TextInputEditText passwordSsn,
      android.support.design.widget.TextInputLayout passwordSsnLayout,
      android.support.design.widget.TextInputEditText passwordUsername,
      android.support.design.widget.TextInputLayout passwordUsernameLayout,
      android.widget.TextView passwordVersion,
      android.support.design.widget.TextInputEditText passwordZip,
      android.support.design.widget.TextInputLayout passwordZipLayout,
      android.widget.TextView txtGamblingDisclaimer) {
    super(bindingComponent, root_, localFieldCount);
    this.overlayBirthdayView = overlayBirthdayView;
    this.passwordBirth = passwordBirth;
    this.passwordBirthdayLayout = passwordBirthdayLayout;
    this.passwordCaptchaDigits = passwordCaptchaDigits;
    this.passwordCaptchaImage = passwordCaptchaImage;
    this.passwordCaptchaLabel = passwordCaptchaLabel;
    this.passwordContent = passwordContent;
    this.passwordError = passwordError;
    this.passwordFingerprintLabel = passwordFingerprintLabel;
    this.passwordFingerprintSwitch = passwordFingerprintSwitch;
    this.passwordForgot = passwordForgot;
    this.passwordLogin = passwordLogin;
    this.passwordPassword = passwordPassword;
    this.passwordPasswordLayout = passwordPasswordLayout;
    this.passwordRegister = passwordRegister;
    this.passwordRememberLabel = passwordRememberLabel;
    this.passwordRememberSwitch = passwordRememberSwitch;
    this.passwordSsn = passwordSsn;
    this.passwordSsnLayout = passwordSsnLayout;
    this.passwordUsername = passwordUsername;
    this.passwordUsernameLayout = passwordUsernameLayout;
    this.passwordVersion = passwordVersion;
    this.passwordZip = passwordZip;
    this.passwordZipLayout = passwordZipLayout;
    this.txtGamblingDisclaimer = txtGamblingDisclaimer;
  }

  /**
   * Returns the last model stored, or null before any is set; reading it never triggers a rebind.
   */
  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<FragmentLoginPasswordBinding>inflate(inflater, R.layout.fragment_login_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_login_password without inflating again; the view
   * must come from that layout for the cast to hold.
   */
  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return (FragmentLoginPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_password);
  }
}
