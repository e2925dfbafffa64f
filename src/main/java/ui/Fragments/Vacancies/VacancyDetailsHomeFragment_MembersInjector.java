/*
 * A Dagger members injector that sets the fragment's vacanciesManager field from a Provider,
 * calling get once for each injection. injectMembers throws NullPointerException for a null
 * instance before touching any field. The static injectVacanciesManager sets the same field
 * without that check.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.VacanciesManager;

public final class VacancyDetailsHomeFragment_MembersInjector implements MembersInjector<VacancyDetailsHomeFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyDetailsHomeFragment_MembersInjector(Provider<VacanciesManager> vacanciesManagerProvider) {
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyDetailsHomeFragment> create(Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyDetailsHomeFragment_MembersInjector(vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyDetailsHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectVacanciesManager(VacancyDetailsHomeFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
