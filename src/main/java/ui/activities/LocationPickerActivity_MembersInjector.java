/*
 * Injects the single VacanciesManager field of a LocationPickerActivity from the provider kept by
 * the constructor or create. The provider is asked only when injectMembers runs, and no other
 * field is touched.
 */
package ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.VacanciesManager;

public final class LocationPickerActivity_MembersInjector implements MembersInjector<LocationPickerActivity> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public LocationPickerActivity_MembersInjector(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<LocationPickerActivity> create(
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new LocationPickerActivity_MembersInjector(vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(LocationPickerActivity instance) {
    // A null activity throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}
