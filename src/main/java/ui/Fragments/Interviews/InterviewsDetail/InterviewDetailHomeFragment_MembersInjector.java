/*
 * Injects an InterviewDetailHomeFragment, whose only injected dependency is the shared-preferences
 * manager inherited from BaseFragment. The injector keeps one provider and, in injectMembers,
 * hands it to BaseFragment_MembersInjector after rejecting a null target.
 */
package ui.Fragments.Interviews.InterviewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewDetailHomeFragment_MembersInjector
    implements MembersInjector<InterviewDetailHomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public InterviewDetailHomeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
  }

  public static MembersInjector<InterviewDetailHomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    return new InterviewDetailHomeFragment_MembersInjector(sharedPreferanceManagerProvider);
  }

  @Override
  public void injectMembers(InterviewDetailHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No subclass fields are assigned; the base class's injector is the whole injection step for
    // this fragment.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
  }
}
