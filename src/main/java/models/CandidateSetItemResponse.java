/*
 * Holds one response to an interview set item: who gave it, whether they are a responder, a rating
 * or a written response, and a threshold.
 */
package models;

/**
 * One response to an interview set item: who gave it, the rating or the answer.
 */
public class CandidateSetItemResponse {
    /**
     * The flag is a primitive boolean, so it reads false when never set, and its accessors are
     * isResponder and setResponder.
     */
    private boolean isResponder;
    private String respondBy;
    /**
     * The rating and the threshold are boxed, so they can be null for a response that carries only
     * text.
     */
    private Float rating;
    private String response;
    private Double thresholdvalue;

    public boolean isResponder() {
        return isResponder;
    }

    public void setResponder(boolean isResponder) {
        this.isResponder = isResponder;
    }

    public String getRespondBy() {
        return respondBy;
    }

    public void setRespondBy(String respondBy) {
        this.respondBy = respondBy;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Double getThresholdvalue() {
        return thresholdvalue;
    }

    public void setThresholdvalue(Double thresholdvalue) {
        this.thresholdvalue = thresholdvalue;
    }
}
