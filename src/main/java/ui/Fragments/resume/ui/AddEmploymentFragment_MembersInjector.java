/*
 * Injects only the ResumeManager field of an AddEmploymentFragment, using the provider kept from
 * the constructor or create. No base-fragment field is touched, so preferences are not injected
 * here.
 */
package ui.Fragments.resume.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.ResumeManager;

public final class AddEmploymentFragment_MembersInjector implements MembersInjector<AddEmploymentFragment> {
  private final Provider<ResumeManager> resumeManagerProvider;

  public AddEmploymentFragment_MembersInjector(Provider<ResumeManager> resumeManagerProvider) {
    this.resumeManagerProvider = resumeManagerProvider;
  }

  public static MembersInjector<AddEmploymentFragment> create(
      Provider<ResumeManager> resumeManagerProvider) {
    return new AddEmploymentFragment_MembersInjector(resumeManagerProvider);
  }

  @Override
  public void injectMembers(AddEmploymentFragment instance) {
    // A null fragment throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resumeManager = resumeManagerProvider.get();
  }
}
