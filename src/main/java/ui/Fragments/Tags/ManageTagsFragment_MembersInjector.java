/*
 * Dagger members injector for ManageTagsFragment, holding the same two providers as the other
 * tag-screen injectors. Injection rejects null, sends the shared-preferences provider to the
 * base-fragment helper, and then assigns vacancyManager from the vacancies provider.
 */
package ui.Fragments.Tags;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ManageTagsFragment_MembersInjector implements MembersInjector<ManageTagsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacancyManagerProvider;

  public ManageTagsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacancyManagerProvider = vacancyManagerProvider;
  }

  public static MembersInjector<ManageTagsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    return new ManageTagsFragment_MembersInjector(sharedPreferanceManagerProvider, vacancyManagerProvider);
  }

  @Override
  public void injectMembers(ManageTagsFragment instance) {
    // A null fragment stops injection here, so neither provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base state comes first; vacancyManager is set only after the base helper returns.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacancyManager = vacancyManagerProvider.get();
  }
}
