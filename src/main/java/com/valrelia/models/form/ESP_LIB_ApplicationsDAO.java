/*
 * A serializable application record: identifiers for the application, its definition, its parent
 * and its status, display strings, a summary object, stage statuses, a request type, and flags for
 * how the record is presented. Every member is a plain getter or setter. No method here derives or
 * checks anything, so keeping related fields consistent, such as definitionId with definitionName,
 * is up to whatever fills the record.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.models.ESP_LIB_SummaryDAO;
import com.valrelia.common.RequestList;

public class ESP_LIB_ApplicationsDAO  implements Serializable {

    /**
     * permissions holds raw strings; nothing here tests membership, so callers check the list
     * themselves and must allow for it being null.
     */
    private List<String> permissions;
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    private String key;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }

    /**
     * All ids are Integer, so each is null until set; comparing two of them with == tests identity
     * rather than value outside the small cached range, so use equals.
     */
    private Integer id;
    private Integer definitionId;
    private Integer parentApplicationId;
    private Integer statusId;
    private String applicationNumber;
    private String applicationName;
    private String definitionName;
    private String applicantName;
    private String category;
    private String submittedOn;
    private String type;
    private String listImageUrl;
    private String charSequence;
    /**
     * summary and requestType are objects of other classes; Java serialization of this record
     * writes them too and throws NotSerializableException if either is non-null and its class is
     * not serializable.
     */
    private ESP_LIB_SummaryDAO summary;
    /**
     * Declared as ArrayList rather than List, so a caller of the setter must pass an ArrayList; a
     * List of another implementation will not compile.
     */
    private ArrayList<String> stageStatuses;
    private RequestList requestType;
    /**
     * The four flags default to false, and each has both an is- and a get- accessor reading the
     * same field, so changing a field means keeping both accessors in step.
     */
    private boolean showImage;
    private boolean showDeleteOption;
    private boolean hideLabelWhenNoValue;
    private boolean cardStack;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getDefinitionId() { return definitionId; }
    public void setDefinitionId(Integer definitionId) { this.definitionId = definitionId; }
    public Integer getParentApplicationId() { return parentApplicationId; }
    public void setParentApplicationId(Integer parentApplicationId) { this.parentApplicationId = parentApplicationId; }
    public Integer getStatusId() { return statusId; }
    public void setStatusId(Integer statusId) { this.statusId = statusId; }
    public String getApplicationNumber() { return applicationNumber; }
    public void setApplicationNumber(String applicationNumber) { this.applicationNumber = applicationNumber; }
    public String getApplicationName() { return applicationName; }
    public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
    public String getDefinitionName() { return definitionName; }
    public void setDefinitionName(String definitionName) { this.definitionName = definitionName; }
    public String getApplicantName() { return applicantName; }
    public void setApplicantName(String applicantName) { this.applicantName = applicantName; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getSubmittedOn() { return submittedOn; }
    public void setSubmittedOn(String submittedOn) { this.submittedOn = submittedOn; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getListImageUrl() { return listImageUrl; }
    public void setListImageUrl(String listImageUrl) { this.listImageUrl = listImageUrl; }
    public String getCharSequence() { return charSequence; }
    public void setCharSequence(String charSequence) { this.charSequence = charSequence; }
    public ESP_LIB_SummaryDAO getSummary() { return summary; }
    public void setSummary(ESP_LIB_SummaryDAO summary) { this.summary = summary; }
    public ArrayList<String> getStageStatuses() { return stageStatuses; }
    public void setStageStatuses(ArrayList<String> stageStatuses) { this.stageStatuses = stageStatuses; }
    public RequestList getRequestType() { return requestType; }
    public void setRequestType(RequestList requestType) { this.requestType = requestType; }
    public boolean isShowImage() { return showImage; }
    public boolean getShowImage() { return showImage; }
    public void setShowImage(boolean showImage) { this.showImage = showImage; }
    public boolean isShowDeleteOption() { return showDeleteOption; }
    public boolean getShowDeleteOption() { return showDeleteOption; }
    public void setShowDeleteOption(boolean showDeleteOption) { this.showDeleteOption = showDeleteOption; }
    public boolean isHideLabelWhenNoValue() { return hideLabelWhenNoValue; }
    public boolean getHideLabelWhenNoValue() { return hideLabelWhenNoValue; }
    public void setHideLabelWhenNoValue(boolean hideLabelWhenNoValue) { this.hideLabelWhenNoValue = hideLabelWhenNoValue; }
    public boolean isCardStack() { return cardStack; }
    public boolean getCardStack() { return cardStack; }
    public void setCardStack(boolean cardStack) { this.cardStack = cardStack; }
    /**
     * Class-wide string equal to the class name without its prefix, shared by all instances rather
     * than stored per record.
     */
    public static String BUNDLE_KEY = "ApplicationsDAO";
}
