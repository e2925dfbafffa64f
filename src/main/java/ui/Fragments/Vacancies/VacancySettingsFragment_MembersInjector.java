/*
 * Fills the injected fields of a VacancySettingsFragment from three providers held from
 * construction on: shared preferences, vacancies and account. injectMembers rejects a null target
 * and sets the base-class shared preferences manager through BaseFragment_MembersInjector. It then
 * sets vacanciesManager, accountManager and sharedPreferanceManager on the instance. The shared
 * preferences provider is therefore asked twice per call. create is a plain static factory taking
 * the same three providers.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class VacancySettingsFragment_MembersInjector
    implements MembersInjector<VacancySettingsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public VacancySettingsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<VacancySettingsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new VacancySettingsFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(VacancySettingsFragment instance) {
    if (instance == null) {
      // Fails fast, before any provider is asked or any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    // A second get on the same provider. Whether it returns the object given to the base injector
    // depends on that provider's scope.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}
