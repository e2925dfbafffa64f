/*
 * Sets the single injected field of a JobSeekerAvailabilityFragment, its profiles manager, from a
 * provider kept since construction. No base-class injection step is called.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.ProfilesManager;

public final class JobSeekerAvailabilityFragment_MembersInjector implements MembersInjector<JobSeekerAvailabilityFragment> {
  private final Provider<ProfilesManager> profilesManagerProvider;

  public JobSeekerAvailabilityFragment_MembersInjector(
      Provider<ProfilesManager> profilesManagerProvider) {
    this.profilesManagerProvider = profilesManagerProvider;
  }

  public static MembersInjector<JobSeekerAvailabilityFragment> create(
      Provider<ProfilesManager> profilesManagerProvider) {
    return new JobSeekerAvailabilityFragment_MembersInjector(profilesManagerProvider);
  }

  @Override
  public void injectMembers(JobSeekerAvailabilityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injectMembers call, so injecting the same fragment again
    // replaces the field with whatever get returns at that moment.
    instance.profilesManager = profilesManagerProvider.get();
  }
}
