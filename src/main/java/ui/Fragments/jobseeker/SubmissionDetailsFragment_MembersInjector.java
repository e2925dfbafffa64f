/*
 * Gives a SubmissionDetailsFragment its vacancies manager, read from a provider stored by the
 * constructor or the create factory. No base-class injection is performed.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.VacanciesManager;

public final class SubmissionDetailsFragment_MembersInjector implements MembersInjector<SubmissionDetailsFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public SubmissionDetailsFragment_MembersInjector(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<SubmissionDetailsFragment> create(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new SubmissionDetailsFragment_MembersInjector(vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(SubmissionDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field set here. The provider's get runs once per injectMembers call, after
    // the null check.
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
