/*
 * Dagger members injector for UpdatedResumeFragment, holding four providers. One vacancies
 * provider feeds two fields, vacanciesManager and vacancyManager, with a separate get() call for
 * each. The shared-preferences provider is used twice: once by the base-fragment helper and once
 * by this class's own helper, which writes the sharedPreferanceManager field through the
 * UpdatedResumeFragment type. Each field is written by a public static helper, and injectMembers
 * calls them in a fixed order after a null check.
 */
package ui.Fragments.Tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class UpdatedResumeFragment_MembersInjector implements MembersInjector<UpdatedResumeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Single provider shared by the vacanciesManager and vacancyManager fields; both helpers receive
   * this same provider.
   */
  private final Provider<VacanciesManager> vacanciesManagerAndVacancyManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public UpdatedResumeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerAndVacancyManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerAndVacancyManagerProvider = vacanciesManagerAndVacancyManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  public static MembersInjector<UpdatedResumeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerAndVacancyManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new UpdatedResumeFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerAndVacancyManagerProvider, resumeManagerProvider, interviewManagerProvider);
  }

  @Override
  public void injectMembers(UpdatedResumeFragment instance) {
    if (instance == null) {
      // A null target throws before any helper is called, so no field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helper runs first; the subclass helpers below follow in the order vacancies,
    // shared preferences, resume, interview, vacancy.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    injectVacanciesManager(instance, vacanciesManagerAndVacancyManagerProvider);
    // Same provider as the line two above, used here through this class's own helper.
    injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    injectResumeManager(instance, resumeManagerProvider);
    injectInterviewManager(instance, interviewManagerProvider);
    // Second get() on the shared vacancies provider; vacanciesManager and vacancyManager each hold
    // the value returned by their own call.
    injectVacancyManager(instance, vacanciesManagerAndVacancyManagerProvider);
  }

  /**
   * Writes the vacanciesManager field from one get() call; injectVacancyManager writes the other
   * vacancies field in the same way.
   */
  public static void injectVacanciesManager(UpdatedResumeFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Assigns the sharedPreferanceManager field as seen through UpdatedResumeFragment, taking a
   * fresh get() result rather than reusing the base helper's value.
   */
  public static void injectSharedPreferanceManager(UpdatedResumeFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  public static void injectResumeManager(UpdatedResumeFragment instance,
      Provider<ResumeManager> resumeManagerProvider) {
    instance.resumeManager = resumeManagerProvider.get();
  }

  public static void injectInterviewManager(UpdatedResumeFragment instance,
      Provider<InterviewManager> interviewManagerProvider) {
    instance.interviewManager = interviewManagerProvider.get();
  }

  /**
   * Takes the same provider type as injectVacanciesManager but writes the vacancyManager field
   * instead.
   */
  public static void injectVacancyManager(UpdatedResumeFragment instance,
      Provider<VacanciesManager> vacancyManagerProvider) {
    instance.vacancyManager = vacancyManagerProvider.get();
  }
}
