/*
 * Fills the @Inject fields of HigherResumeFragment from four providers. After
 * BaseFragment_MembersInjector sets the base-class preference manager, injectMembers assigns five
 * fields of this class. vacanciesManager and vacancyManager both come from the one vacancies
 * provider, each through its own get(), and sharedPreferanceManager takes a second value from the
 * preference provider. The static inject methods repeat each assignment one field at a time, and
 * create wraps the constructor.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherResumeFragment_MembersInjector
    implements MembersInjector<HigherResumeFragment> {
  /**
   * Used twice per injection: once by the base-class helper and once for this class's
   * sharedPreferanceManager field.
   */
  private final Provider<SharedPreferanceManager>
      sharedPreferanceManagerProvider;

  /**
   * This provider feeds two fields, vacanciesManager and vacancyManager.
   */
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public HigherResumeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  public static MembersInjector<HigherResumeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new HigherResumeFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        vacanciesManagerProvider,
        resumeManagerProvider,
        interviewManagerProvider);
  }

  @Override
  public void injectMembers(HigherResumeFragment instance) {
    // A null fragment is rejected before any of the four providers is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, ahead of the five assignments below.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // Set after the base-class call, with a separate get() on the same preference provider.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.resumeManager = resumeManagerProvider.get();
    instance.interviewManager = interviewManagerProvider.get();
    // This is the second field filled from the vacancies provider. Whether it holds the same
    // object as vacanciesManager depends on how that provider scopes its result.
    instance.vacancyManager = vacanciesManagerProvider.get();
  }

  /**
   * Each static method below sets one field from one provider, matching the corresponding line in
   * injectMembers.
   */
  public static void injectVacanciesManager(
      HigherResumeFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectSharedPreferanceManager(
      HigherResumeFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  public static void injectResumeManager(
      HigherResumeFragment instance, Provider<ResumeManager> resumeManagerProvider) {
    instance.resumeManager = resumeManagerProvider.get();
  }

  public static void injectInterviewManager(
      HigherResumeFragment instance, Provider<InterviewManager> interviewManagerProvider) {
    instance.interviewManager = interviewManagerProvider.get();
  }

  /**
   * Fills vacancyManager from the vacancies provider, the same source that injectVacanciesManager
   * uses.
   */
  public static void injectVacancyManager(
      HigherResumeFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacancyManager = vacanciesManagerProvider.get();
  }
}
