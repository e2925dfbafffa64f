/*
 * Fills an InterviewContactFragment's injected fields from two stored providers. Construction only
 * keeps the providers. injectMembers rejects a null target, lets BaseFragment_MembersInjector set
 * the shared-preferences field, then assigns resumeManager from its provider.
 */
package ui.Fragments.Interviews.InterviewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ResumeManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewContactFragment_MembersInjector
    implements MembersInjector<InterviewContactFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  public InterviewContactFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
  }

  public static MembersInjector<InterviewContactFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ResumeManager> resumeManagerProvider) {
    return new InterviewContactFragment_MembersInjector(
        sharedPreferanceManagerProvider, resumeManagerProvider);
  }

  @Override
  public void injectMembers(InterviewContactFragment instance) {
    // A null target is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // resumeManager is read from its provider only now, at injection time, not when the injector
    // is created.
    instance.resumeManager = resumeManagerProvider.get();
  }
}
