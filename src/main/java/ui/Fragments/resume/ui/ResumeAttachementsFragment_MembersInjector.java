/*
 * Fills a ResumeAttachementsFragment with two dependencies. The shared-preferences manager reaches
 * the inherited BaseFragment field through that class's helper, and a CommentsManager is assigned
 * to the fragment's own field. The providers given to the constructor or create are held and only
 * read when injectMembers runs.
 */
package ui.Fragments.resume.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.CommentsManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ResumeAttachementsFragment_MembersInjector implements MembersInjector<ResumeAttachementsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<CommentsManager> commentsManagerProvider;

  public ResumeAttachementsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> commentsManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.commentsManagerProvider = commentsManagerProvider;
  }

  public static MembersInjector<ResumeAttachementsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> commentsManagerProvider) {
    return new ResumeAttachementsFragment_MembersInjector(
        sharedPreferanceManagerProvider, commentsManagerProvider);
  }

  @Override
  public void injectMembers(ResumeAttachementsFragment instance) {
    // A null fragment throws before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class preferences are injected before the fragment's commentsManager field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.commentsManager = commentsManagerProvider.get();
  }
}
