/*
 * Fills a HigherResumeDetails screen with a shared-preferences manager, through the BaseFragment
 * helper, and a ResumeManager set on its own field. Both providers are stored when the injector is
 * built and are asked for values again on every injectMembers call.
 */
package ui.Fragments.resume.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ResumeManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherResumeDetails_MembersInjector implements MembersInjector<HigherResumeDetails> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  public HigherResumeDetails_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
  }

  public static MembersInjector<HigherResumeDetails> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    return new HigherResumeDetails_MembersInjector(
        sharedPreferanceManagerProvider, resumeManagerProvider);
  }

  @Override
  public void injectMembers(HigherResumeDetails instance) {
    // Null input fails fast with a NullPointerException, and neither provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled first, then resumeManager.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.resumeManager = resumeManagerProvider.get();
  }
}
