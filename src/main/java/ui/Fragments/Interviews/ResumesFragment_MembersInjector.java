/*
 * Fills the @Inject fields of ResumesFragment from four providers. injectMembers sets the
 * base-class preference manager through BaseFragment_MembersInjector, then assigns the resume
 * manager, an OkHttpClient and the vacancies manager. create wraps the constructor with the same
 * four providers, and a null fragment is rejected before any assignment.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import okhttp3.OkHttpClient;

import rest.ResumeManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ResumesFragment_MembersInjector implements MembersInjector<ResumesFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  /**
   * Supplies the fragment's client field, which is an OkHttpClient rather than one of the REST
   * managers.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public ResumesFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.clientProvider = clientProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<ResumesFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new ResumesFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        resumeManagerProvider,
        clientProvider,
        vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(ResumesFragment instance) {
    // Throwing here keeps a null fragment from reaching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, so the three fields below are filled after it.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.resumeManager = resumeManagerProvider.get();
    // The OkHttpClient comes from its own provider, separately from the managers on the lines
    // around it.
    instance.client = clientProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
