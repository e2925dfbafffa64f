/*
 * Sets the single injected field of VacancyCandidatesHomeFragment, vacanciesManager, from a
 * provider, and throws NullPointerException for a null fragment before assigning anything. The
 * static injectVacanciesManager makes the same assignment without that check. The provider is
 * queried on each injection.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.VacanciesManager;

public final class VacancyCandidatesHomeFragment_MembersInjector
    implements MembersInjector<VacancyCandidatesHomeFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyCandidatesHomeFragment_MembersInjector(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyCandidatesHomeFragment> create(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyCandidatesHomeFragment_MembersInjector(vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyCandidatesHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is resolved here, at injection time, rather than stored as a provider.
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectVacanciesManager(VacancyCandidatesHomeFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
