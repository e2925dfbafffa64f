/*
 * Gives one callback to each action in the options menu of a candidate row. Every callback gets
 * the candidate and its position in the list, so the receiver knows which row the action came from
 * without searching.
 */
package interfaces.adaptersListeners;

import models.VacanciesModels.VacancyCandidate;

/**
 * The options menu of a candidate row.
 */
public interface CandidateCellOptionMenuClicked {
    /**
     * The receiver gets the position as it was when the menu was opened.
     */
    void onHandShakeClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onRevokeHandShakeClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onShortListClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onReopenClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onHiredClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onBackToSuggestedClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onDisengage(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onCandidateDisengage(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onCommentClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onRateClicked(VacancyCandidate vacancyCandidate, int candidatePosition);

    void onDisqualifyClicked(VacancyCandidate vacancyCandidate, int candidatePosition);
}
