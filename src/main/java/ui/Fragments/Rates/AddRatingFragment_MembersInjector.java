/*
 * Supplies an AddRatingFragment with its shared-preferences manager and the RatingManager it uses
 * for rating requests. injectMembers rejects null, lets BaseFragment_MembersInjector fill the
 * inherited field, then sets mRatingManager. The static injectMRatingManager sets just that one
 * field from a given provider, without the null check or the base step.
 */
package ui.Fragments.Rates;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.RatingManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddRatingFragment_MembersInjector implements MembersInjector<AddRatingFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<RatingManager> mRatingManagerProvider;

  public AddRatingFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<RatingManager> mRatingManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mRatingManagerProvider = mRatingManagerProvider;
  }

  public static MembersInjector<AddRatingFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<RatingManager> mRatingManagerProvider) {
    return new AddRatingFragment_MembersInjector(
        sharedPreferanceManagerProvider, mRatingManagerProvider);
  }

  @Override
  public void injectMembers(AddRatingFragment instance) {
    // Rejecting null here means no provider is called for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.mRatingManager = mRatingManagerProvider.get();
  }

  public static void injectMRatingManager(AddRatingFragment instance,
      Provider<RatingManager> mRatingManagerProvider) {
    // Callers that use this helper alone leave the base-class field untouched.
    instance.mRatingManager = mRatingManagerProvider.get();
  }
}
