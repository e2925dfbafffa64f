/*
 * A serializable bean for one feedback entry. It holds an id, the application it belongs to, the
 * text, a rating, the author, the creation time as a string, an image URL and an isMine flag. The
 * Integer fields may be null when unset, while isMine is a primitive and defaults to false.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ApplicationFeedbackModel  implements Serializable {
    private Integer id;
    private Integer applicationId;
    private String feedback;
    private Integer rating;
    private String createdBy;
    private String createdOn;
    private String imageUrl;
    private boolean isMine;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
    public Integer getRating() { return rating; }
    public void setRating(Integer rating) { this.rating = rating; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    /**
     * These accessor names make the bean property "mine", while the field itself is isMine.
     */
    public boolean isMine() { return isMine; }
    public void setMine(boolean mine) { this.isMine = mine; }
}
