/*
 * Narrows a candidate list to those with at least one tag whose id is in the filter, keeps the
 * input order, and can write the resulting count into a text view.
 */
package utils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import models.Tag;
import models.VacanciesModels.VacancyCandidate;

import ui.CustomViews.CustomTextview;

public class FiltersUtils {

    public static ArrayList<VacancyCandidate> filterCandidatesByTag(ArrayList<VacancyCandidate> candidates, List<Tag> tagsFilter, CustomTextview tvCount) {
        ArrayList<VacancyCandidate> filteredCandidates = new ArrayList<>();
        // Candidates with no tags are dropped first, since they can never match. An empty
        // tagsFilter yields an empty list.
        List<VacancyCandidate> filterCandidatesWithTag = StreamSupport.stream(candidates).filter(candidate -> candidate.getTags().size() > 0).collect(Collectors.toList());

        // a candidate is added once, on its first tag that matches the filter
        candidatesLoop:
        for (VacancyCandidate item : filterCandidatesWithTag) {
            if (item.getTags().size() > 0) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    for (int j = 0; j < tagsFilter.size(); j++) {
                        // Example: a candidate with tag ids 3 and 7, checked against a filter of 7
                        // and 9, fails on 3 and matches on 7. It is added and the loop moves to
                        // the next candidate.
                        if (item.getTags().get(i).getMyTagId() == tagsFilter.get(j).getMyTagId()) {
                            filteredCandidates.add(item);
                            continue candidatesLoop;
                        }
                    }
                }
            }
        }

        // The count view is optional; pass null to get only the list.
        if (tvCount != null) {
            tvCount.setText(String.valueOf(filteredCandidates.size()));
        }
        return filteredCandidates;
    }

}
