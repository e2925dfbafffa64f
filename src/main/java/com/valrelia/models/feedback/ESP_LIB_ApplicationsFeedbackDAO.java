/*
 * A serializable feedback entry: the writer's full name and image URL, the comment text, an owner
 * flag and a list of attachments that reuse the form value-detail type.
 */
package com.valrelia.models.feedback;

import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDetailsDAO;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ApplicationsFeedbackDAO  implements Serializable {
    private Integer id;
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    private String fullName;
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    private String imageUrl;
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    private String comment;
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    /**
     * owner defaults to false, so an entry whose flag is never set reads as not owned.
     */
    private boolean owner;
    public boolean isOwner() { return owner; }
    public void setOwner(boolean owner) { this.owner = owner; }
    /**
     * Attachments use ESP_LIB_DynamicFormValuesDetailsDAO from the form package rather than a type
     * of their own; the list starts null until set.
     */
    private List<ESP_LIB_DynamicFormValuesDetailsDAO> attachments;
    public List<ESP_LIB_DynamicFormValuesDetailsDAO> getAttachments() { return attachments; }
    public void setAttachments(List<ESP_LIB_DynamicFormValuesDetailsDAO> attachments) { this.attachments = attachments; }


}
