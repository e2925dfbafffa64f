/*
 * Holds one comment made on a criterion: its id, text, author, creation time and image address,
 * whether the applicant may see it, and its attachments. The attachment list holds field-detail
 * objects and is kept by reference, null until set.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicStagesCriteriaCommentsListDAO  implements Serializable {

    /**
     * Primitive, so a new comment starts with this flag false until the setter changes it.
     */
    private boolean visibletoApplicant;
    public boolean isVisibletoApplicant() { return visibletoApplicant; }
    public void setVisibletoApplicant(boolean visibletoApplicant) { this.visibletoApplicant = visibletoApplicant; }

    private Integer id;
    private String comment;
    private String createdBy;
    /**
     * The creation time is kept as an unparsed string.
     */
    private String createdOn;
    private String imageUrl;
    /**
     * The element type is spelled Dyanmic, and references to it must use that exact spelling.
     */
    private List<ESP_LIB_DyanmicFormSectionFieldDetailsDAO> attachments;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public List<ESP_LIB_DyanmicFormSectionFieldDetailsDAO> getAttachments() { return attachments; }
    public void setAttachments(List<ESP_LIB_DyanmicFormSectionFieldDetailsDAO> attachments) { this.attachments = attachments; }
}
