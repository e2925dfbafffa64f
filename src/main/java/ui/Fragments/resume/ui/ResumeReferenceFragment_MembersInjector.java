/*
 * Fills a ResumeReferenceFragment with the shared-preferences manager, through the BaseFragment
 * helper, and a ResumeManager on its own field. The providers are kept from the constructor or
 * create and are read only when injectMembers runs.
 */
package ui.Fragments.resume.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ResumeManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ResumeReferenceFragment_MembersInjector implements MembersInjector<ResumeReferenceFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  public ResumeReferenceFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
  }

  public static MembersInjector<ResumeReferenceFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    return new ResumeReferenceFragment_MembersInjector(
        sharedPreferanceManagerProvider, resumeManagerProvider);
  }

  @Override
  public void injectMembers(ResumeReferenceFragment instance) {
    // Null input throws immediately, and neither provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field comes first, then resumeManager.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.resumeManager = resumeManagerProvider.get();
  }
}
