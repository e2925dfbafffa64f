/*
 * Dagger members injector for AddTaskFragment with two providers. Injection checks the target for
 * null, lets the base-fragment helper take the shared-preferences provider, and then sets
 * interviewsManager from a single get() on the interview provider.
 */
package ui.Fragments.Tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddTaskFragment_MembersInjector implements MembersInjector<AddTaskFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewsManagerProvider;

  public AddTaskFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewsManagerProvider = interviewsManagerProvider;
  }

  public static MembersInjector<AddTaskFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider) {
    return new AddTaskFragment_MembersInjector(sharedPreferanceManagerProvider, interviewsManagerProvider);
  }

  @Override
  public void injectMembers(AddTaskFragment instance) {
    // Refusing null here means no provider work is done for an invalid target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection precedes the subclass field, so base state is set first.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.interviewsManager = interviewsManagerProvider.get();
  }
}
