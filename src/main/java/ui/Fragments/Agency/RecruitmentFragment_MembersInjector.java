/*
 * Fills the injectable fields of a RecruitmentFragment from three Dagger providers that are held
 * from construction onward. The constructor and create both build the injector, and injectMembers
 * pulls a value from each provider whenever a fragment is handed over. The shared preferences
 * provider is used twice: it is passed to BaseFragment_MembersInjector, then read again for a
 * direct field assignment.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class RecruitmentFragment_MembersInjector implements MembersInjector<RecruitmentFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public RecruitmentFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: preferences, vacancies, then
   * interviews.
   */
  public static MembersInjector<RecruitmentFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new RecruitmentFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(RecruitmentFragment instance) {
    // A null target fails here, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs first, so the direct assignment two lines down is the last write to
    // sharedPreferanceManager in this method.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Each provider is queried once per injectMembers call. Whether repeated calls hand back the
    // same manager depends on how the provider is bound.
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }
}
