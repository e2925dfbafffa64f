/*
 * Injects the profiles manager into a JobSeekerNotificationSettings object from a provider
 * captured by the constructor or the static create factory. This injector has no base-class step.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.ProfilesManager;

public final class JobSeekerNotificationSettings_MembersInjector implements MembersInjector<JobSeekerNotificationSettings> {
  private final Provider<ProfilesManager> profilesManagerProvider;

  public JobSeekerNotificationSettings_MembersInjector(
      Provider<ProfilesManager> profilesManagerProvider) {
    this.profilesManagerProvider = profilesManagerProvider;
  }

  public static MembersInjector<JobSeekerNotificationSettings> create(
      Provider<ProfilesManager> profilesManagerProvider) {
    return new JobSeekerNotificationSettings_MembersInjector(profilesManagerProvider);
  }

  @Override
  public void injectMembers(JobSeekerNotificationSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is resolved at injection time through get. A null instance never reaches this line
    // because of the check above.
    instance.profilesManager = profilesManagerProvider.get();
  }
}
