/*
 * Fills the five injectable fields of a UserViewModel. A caller builds it through create or the
 * constructor with one Provider per dependency, then calls injectMembers for each instance, which
 * takes one value from every provider and hands it to the matching static setter. The setters
 * write straight into the package-visible fields of UserViewModel, so they also work alone to set
 * a single field.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<State> stateProvider;

  /**
   * Providers are stored unchanged; none is queried until injectMembers runs.
   */
  public UserViewModel_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<FeedbackService> feedbackServiceProvider,
      Provider<State> stateProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<UserViewModel> create(
      Provider<UserModel> userModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<FeedbackService> feedbackServiceProvider,
      Provider<State> stateProvider) {
    return new UserViewModel_MembersInjector(
        userModelProvider,
        loginModelProvider,
        appConfigModelProvider,
        feedbackServiceProvider,
        stateProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    // Fields are filled in this fixed order, and every call replaces all five, even on an instance
    // already injected. If a provider throws, the fields after it are left as they were.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectFeedbackService(instance, feedbackServiceProvider.get());
    injectState(instance, stateProvider.get());
  }

  /**
   * Each setter assigns just its own field, so setters can be called in any order and the last
   * value written wins.
   */
  public static void injectUserModel(UserViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(UserViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(
      UserViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectFeedbackService(
      UserViewModel instance, FeedbackService feedbackService) {
    instance.feedbackService = feedbackService;
  }

  public static void injectState(UserViewModel instance, State state) {
    instance.state = state;
  }
}
