/*
 * Fills the injected fields of a SearchCandidateFragment from two providers. After a null check,
 * injectMembers hands the shared preferences manager to the base fragment injector and then sets
 * the vacancies manager from its provider.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class SearchCandidateFragment_MembersInjector implements MembersInjector<SearchCandidateFragment> {
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;
    private final Provider<VacanciesManager> vacanciesManagerProvider;

    /**
     * Stores the providers only; nothing is resolved until injection.
     */
    public SearchCandidateFragment_MembersInjector(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.vacanciesManagerProvider = vacanciesManagerProvider;
    }

    /**
     * Static factory returning a new injector over the given providers.
     */
    public static MembersInjector<SearchCandidateFragment> create(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        return new SearchCandidateFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

    @Override
    public void injectMembers(SearchCandidateFragment instance) {
        // A null fragment is refused before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field is injected first, followed by this fragment's vacanciesManager.
        BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }
}
