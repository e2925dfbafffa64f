package ui.Fragments.Vacancies.filters;

/**
 * The candidate filter the user applied.
 */
public interface CandidateFilterListner {
    void onFilterApplied(CandidateFilterData candidateFilterData);
}
