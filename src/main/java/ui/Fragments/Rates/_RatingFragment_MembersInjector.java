/*
 * Fills the injected fields of _RatingFragment from Dagger Providers: the base fragment's
 * shared-preference manager, then the rating, interview and resume managers. The four providers
 * are fixed at construction, either through the constructor or through create(). injectMembers
 * calls get() on each one once per injection. The static inject methods each set a single field,
 * so one dependency can be supplied without the others.
 */
package ui.Fragments.Rates;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;
import rest.RatingManager;
import rest.ResumeManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class _RatingFragment_MembersInjector implements MembersInjector<_RatingFragment> {
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

    private final Provider<RatingManager> ratingManagerProvider;

    private final Provider<InterviewManager> mInterviewManagerProvider;

    private final Provider<ResumeManager> resumeManagerProvider;

    /**
     * Only stores the providers; no dependency is resolved until injectMembers runs.
     */
    public _RatingFragment_MembersInjector(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<RatingManager> ratingManagerProvider,
            Provider<InterviewManager> mInterviewManagerProvider,
            Provider<ResumeManager> resumeManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.mInterviewManagerProvider = mInterviewManagerProvider;
        this.resumeManagerProvider = resumeManagerProvider;
    }

    public static MembersInjector<_RatingFragment> create(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<RatingManager> ratingManagerProvider,
            Provider<InterviewManager> mInterviewManagerProvider,
            Provider<ResumeManager> resumeManagerProvider) {
        return new _RatingFragment_MembersInjector(
                sharedPreferanceManagerProvider,
                ratingManagerProvider,
                mInterviewManagerProvider,
                resumeManagerProvider);
    }

    @Override
    public void injectMembers(_RatingFragment instance) {
        // Fails before any field is touched, so a null instance never ends up half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass field is filled first through the base fragment's injector, then this
        // class's own fields.
        BaseFragment_MembersInjector.injectSharedPreferanceManager(
                instance, sharedPreferanceManagerProvider);
        // get() is called at injection time, so whether the fragment receives a shared or a fresh
        // manager depends on the provider's scope.
        instance.ratingManager = ratingManagerProvider.get();
        instance.mInterviewManager = mInterviewManagerProvider.get();
        instance.resumeManager = resumeManagerProvider.get();
    }

    /**
     * Sets only this one field; the base field and the other managers are left as they were.
     */
    public static void injectRatingManager(
            _RatingFragment instance, Provider<RatingManager> ratingManagerProvider) {
        instance.ratingManager = ratingManagerProvider.get();
    }

    public static void injectMInterviewManager(
            _RatingFragment instance, Provider<InterviewManager> mInterviewManagerProvider) {
        instance.mInterviewManager = mInterviewManagerProvider.get();
    }

    public static void injectResumeManager(
            _RatingFragment instance, Provider<ResumeManager> resumeManagerProvider) {
        instance.resumeManager = resumeManagerProvider.get();
    }
}
