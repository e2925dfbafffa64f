/*
 * Dagger member injector for MyCandidatesFilterFragmnet: create wraps a single provider, and
 * injectMembers asks it for a VacanciesManager and assigns it to the fragment's public field.
 */
package ui.Fragments.Vacancies.filters;

import dagger.MembersInjector;
import javax.inject.Provider;
import rest.VacanciesManager;

/**
 * Injects MyCandidatesFilterFragmnet's mVacancyManager.
 */
public final class MyCandidatesFilterFragmnet_MembersInjector implements MembersInjector<MyCandidatesFilterFragmnet> {
  private final Provider<VacanciesManager> mVacancyManagerProvider;

  public MyCandidatesFilterFragmnet_MembersInjector(
      Provider<VacanciesManager> mVacancyManagerProvider) {
    this.mVacancyManagerProvider = mVacancyManagerProvider;
  }

  public static MembersInjector<MyCandidatesFilterFragmnet> create(
      Provider<VacanciesManager> mVacancyManagerProvider) {
    return new MyCandidatesFilterFragmnet_MembersInjector(mVacancyManagerProvider);
  }

  @Override
  public void injectMembers(MyCandidatesFilterFragmnet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share one manager depends on
    // the provider's scope.
    instance.mVacancyManager = mVacancyManagerProvider.get();
  }
}
