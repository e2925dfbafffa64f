/*
 * Fills the five injected fields of a VacancyMainActivity from Dagger providers. The constructor
 * or create keeps one provider per field. injectMembers then calls get on each provider and
 * assigns the result straight to the activity's fields, so those fields must stay non-private and
 * in the same package. The static inject methods each set a single field from a given provider and
 * skip the null check.
 */
package ui.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import models.User;

import rest.AccountManager;
import rest.VacanciesManager;

public final class VacancyMainActivity_MembersInjector implements MembersInjector<VacancyMainActivity> {
  /**
   * The providers are kept instead of their values, so each injectMembers call asks them again.
   * Whether that gives a new object or a shared one depends on the provider's binding.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<User> userInfoProvider;

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public VacancyMainActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<VacanciesManager> vacanciesManagerProvider, Provider<User> userInfoProvider,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<VacancyMainActivity> create(Provider<Gson> gsonProvider,
      Provider<VacanciesManager> vacanciesManagerProvider, Provider<User> userInfoProvider,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new VacancyMainActivity_MembersInjector(
        gsonProvider,
        vacanciesManagerProvider,
        userInfoProvider,
        sharedPreferanceManagerProvider,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(VacancyMainActivity instance) {
    // A null activity fails here with a clear message before any provider is asked for a value. If
    // a provider throws partway through, the fields already set stay set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check instance for null. A null
   * instance fails with a NullPointerException at the assignment, after the provider has already
   * been asked for its value.
   */
  public static void injectGson(VacancyMainActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectVacanciesManager(VacancyMainActivity instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectUserInfo(VacancyMainActivity instance,
      Provider<User> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }

  public static void injectSharedPreferanceManager(VacancyMainActivity instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  public static void injectAccountManager(VacancyMainActivity instance,
      Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }
}
