/*
 * Injects an EditCommentFragment with a comments manager and, through
 * BaseFragment_MembersInjector, a preferences manager. Both providers are stored at construction.
 * injectMembers makes one get() call on the comments provider, and the static
 * injectMCommentManager sets that one field alone from a provider the caller passes in.
 */
package ui.Fragments.Comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.CommentsManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class EditCommentFragment_MembersInjector
    implements MembersInjector<EditCommentFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<CommentsManager> mCommentManagerProvider;

  public EditCommentFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mCommentManagerProvider = mCommentManagerProvider;
  }

  /**
   * The argument order matches the constructor: preferences provider first, then the comments
   * provider.
   */
  public static MembersInjector<EditCommentFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider) {
    return new EditCommentFragment_MembersInjector(
        sharedPreferanceManagerProvider, mCommentManagerProvider);
  }

  @Override
  public void injectMembers(EditCommentFragment instance) {
    // A null target throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences go only through the base helper. This injector has no direct preferences
    // assignment of its own.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.mCommentManager = mCommentManagerProvider.get();
  }

  /**
   * Assigns only mCommentManager and leaves the base-class field untouched.
   */
  public static void injectMCommentManager(
      EditCommentFragment instance, Provider<CommentsManager> mCommentManagerProvider) {
    instance.mCommentManager = mCommentManagerProvider.get();
  }
}
