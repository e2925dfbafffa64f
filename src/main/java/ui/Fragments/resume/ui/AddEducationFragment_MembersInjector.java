/*
 * Injects the single ResumeManager field of an AddEducationFragment from the provider stored by
 * the constructor or create. It sets no shared-preferences manager, unlike the injectors here that
 * also fill BaseFragment fields.
 */
package ui.Fragments.resume.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.ResumeManager;

public final class AddEducationFragment_MembersInjector implements MembersInjector<AddEducationFragment> {
  private final Provider<ResumeManager> resumeManagerProvider;

  public AddEducationFragment_MembersInjector(Provider<ResumeManager> resumeManagerProvider) {
    this.resumeManagerProvider = resumeManagerProvider;
  }

  public static MembersInjector<AddEducationFragment> create(
      Provider<ResumeManager> resumeManagerProvider) {
    return new AddEducationFragment_MembersInjector(resumeManagerProvider);
  }

  @Override
  public void injectMembers(AddEducationFragment instance) {
    // A null fragment throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resumeManager = resumeManagerProvider.get();
  }
}
