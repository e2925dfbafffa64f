/*
 * Dagger members injector for OwnedAssignedTaskFragment. It takes one interview provider and sets
 * only the interviewManager field, and no base-fragment helper is called here.
 */
package ui.Fragments.Tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.InterviewManager;

public final class OwnedAssignedTaskFragment_MembersInjector implements MembersInjector<OwnedAssignedTaskFragment> {
  private final Provider<InterviewManager> interviewManagerProvider;

  public OwnedAssignedTaskFragment_MembersInjector(Provider<InterviewManager> interviewManagerProvider) {
    this.interviewManagerProvider = interviewManagerProvider;
  }

  public static MembersInjector<OwnedAssignedTaskFragment> create(
      Provider<InterviewManager> interviewManagerProvider) {
    return new OwnedAssignedTaskFragment_MembersInjector(interviewManagerProvider);
  }

  @Override
  public void injectMembers(OwnedAssignedTaskFragment instance) {
    // A null fragment throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; nothing else is set by this injector.
    instance.interviewManager = interviewManagerProvider.get();
  }
}
