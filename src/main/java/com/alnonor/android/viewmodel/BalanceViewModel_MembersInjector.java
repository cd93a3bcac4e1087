/*
 * Fills the three injected fields of a BalanceViewModel (app config, State and user model) from
 * Dagger providers. injectMembers takes one value from each provider and hands it to the matching
 * static setter. Each setter only assigns a field that BalanceViewModel keeps package-visible, so
 * a caller can also set a single field directly without building providers. create is a static
 * factory that builds the same injector from the three providers.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BalanceViewModel_MembersInjector implements MembersInjector<BalanceViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * The providers are kept and only read when injectMembers runs, so each injection asks them
   * again for a value.
   */
  public BalanceViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(BalanceViewModel instance) {
    // The three assignments are independent of one another, so their order has no effect on the
    // result.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  public static MembersInjector<BalanceViewModel> create(Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<UserModel> userModelProvider) {
    return new BalanceViewModel_MembersInjector(appConfigModelProvider, stateProvider, userModelProvider);
  }

  public static void injectAppConfigModel(BalanceViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(BalanceViewModel instance, State state) {
    instance.state = state;
  }

  public static void injectUserModel(BalanceViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
