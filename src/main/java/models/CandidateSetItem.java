/*
 * Holds one interview set item as it is shown for a candidate: its title, the threshold and
 * condition it is judged by, the overall rating with the number of rates behind it, and the
 * responses. isExpanded is view state kept on the item itself, so the expanded or collapsed state
 * stays with the data across rebinds.
 */
package models;

import java.util.ArrayList;

/**
 * One item of an interview set (a rating, a fact or a question) with the responses given to it.
 */
public class CandidateSetItem {
    private int id;
    private String title;
    /**
     * The threshold and the rating are boxed, so they can be null when no value was set, while the
     * int counts default to 0.
     */
    private Double thresholdvalue;
    private String condition;
    private Float evaluationRating;
    private int numberOfRates;
    /**
     * This is an int held apart from evaluationRating. Nothing here derives one from the other, so
     * whoever sets them must keep them consistent.
     */
    private int evaluationRatingProgress;
    /**
     * This starts false, so every item starts collapsed until something sets it.
     */
    private boolean isExpanded;
    private ArrayList<CandidateSetItemResponse> candidateSetItemResponse;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getThresholdvalue() {
        return thresholdvalue;
    }

    public void setThresholdvalue(Double thresholdvalue) {
        this.thresholdvalue = thresholdvalue;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Float getEvaluationRating() {
        return evaluationRating;
    }

    public void setEvaluationRating(Float evaluationRating) {
        this.evaluationRating = evaluationRating;
    }

    public int getNumberOfRates() {
        return numberOfRates;
    }

    public void setNumberOfRates(int numberOfRates) {
        this.numberOfRates = numberOfRates;
    }

    public int getEvaluationRatingProgress() {
        return evaluationRatingProgress;
    }

    public void setEvaluationRatingProgress(int evaluationRatingProgress) {
        this.evaluationRatingProgress = evaluationRatingProgress;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * The setter is named setExpanded, and the getter isExpanded, for a field that is also called
     * isExpanded.
     */
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public ArrayList<CandidateSetItemResponse> getCandidateSetItemResponse() {
        return candidateSetItemResponse;
    }

    public void setCandidateSetItemResponse(ArrayList<CandidateSetItemResponse> candidateSetItemResponse) {
        this.candidateSetItemResponse = candidateSetItemResponse;
    }
}
