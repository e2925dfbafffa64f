/*
 * Dagger members injector that sets HandShakeDialogFragment's vacanciesManager field from a
 * Provider. create wraps the provider, and injectMembers calls provider.get() on every injection.
 */
package ui.CustomDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.VacanciesManager;

public final class HandShakeDialogFragment_MembersInjector
    implements MembersInjector<HandShakeDialogFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HandShakeDialogFragment_MembersInjector(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<HandShakeDialogFragment> create(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HandShakeDialogFragment_MembersInjector(vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HandShakeDialogFragment instance) {
    // Rejects a null target with a descriptive NullPointerException before reading the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
