/*
 * Bundles an applicant's profile with the dynamic form that describes it. The outer object holds
 * the applicant, the form, its sections and the section values. The nested Applicant holds its own
 * saved answers as ApplicantSection entries, each with a section id and a list of Values keyed by
 * section field id. Every class is Serializable, so the whole tree can go into a Bundle.
 */
package com.valrelia.models.profile;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO;
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDetailsDAO;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO;

public class ESP_LIB_ApplicationProfileDAO  implements Serializable {
    private Applicant applicant;
    private ESP_LIB_DynamicFormDAO form;
    /**
     * Kept beside sections, so the form's layout and the entered values are two separate lists.
     * Neither list is created here, and both are null until set.
     */
    private List<ESP_LIB_DynamicSectionValuesDAO> sectionValues;
    private List<ESP_LIB_DynamicFormSectionDAO> sections;

    public List<ESP_LIB_DynamicFormSectionDAO> getSections() { return sections; }
    public void setSections(List<ESP_LIB_DynamicFormSectionDAO> sections) { this.sections = sections; }

    public Applicant getApplicant() { return applicant; }
    public void setApplicant(Applicant applicant) { this.applicant = applicant; }
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
    public List<ESP_LIB_DynamicSectionValuesDAO> getSectionValues() { return sectionValues; }
    public void setSectionValues(List<ESP_LIB_DynamicSectionValuesDAO> sectionValues) { this.sectionValues = sectionValues; }
    /**
     * A static key string, shared by all instances, for putting this profile into a Bundle. Writer
     * and reader must use the same key.
     */
    public static String BUNDLE_KEY = "ApplicationProfileDAO";
    /**
     * The applicant the profile belongs to, with its saved answers per section.
     */
    public static class Applicant implements Serializable {
        private Integer id;
        private String name;
        private String emailAddress;
        private String imageUrl;
        private String idenediKey;
        private String profileTemplateString;
        private boolean isProfileSubmitted;
        private List<ApplicantSection> applicantSections;
        /**
         * id, emailAddress, idenediKey and isProfileSubmitted have getters but no setters, so
         * outside code can only read them. They stay null or false unless the fields are filled
         * directly, as a field-reflecting deserializer would do.
         */
        public Integer getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getEmailAddress() { return emailAddress; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getIdenediKey() { return idenediKey; }
        /**
         * The profile template is kept as one string, and unlike the fields above it is settable.
         */
        public String getProfileTemplateString() { return profileTemplateString; }
        public void setProfileTemplateString(String value) { this.profileTemplateString = value; }
        public boolean isProfileSubmitted() { return isProfileSubmitted; }
        public List<ApplicantSection> getApplicantSections() { return applicantSections; }
        public void setApplicantSections(List<ApplicantSection> sections) { this.applicantSections = sections; }
    }
    /** The applicant's saved values of one profile section. */
    public static class ApplicantSection implements Serializable {
        private Integer sectionId;
        private List<Values> values;
        public Integer getSectionId() { return sectionId; }
        public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
        public List<Values> getValues() { return values; }
        public void setValues(List<Values> values) { this.values = values; }
    }
    /**
     * One saved answer: the section field it belongs to, the raw value, a numeric type, a lookup
     * value and optional details, all nullable.
     */
    public static class Values implements Serializable {
        private Integer sectionFieldId;
        private String value;
        private Integer type;
        private String lookupValue;
        private ESP_LIB_DynamicFormValuesDetailsDAO details;
        public String getLookupValue() { return lookupValue; }
        public void setLookupValue(String lookupValue) { this.lookupValue = lookupValue; }
        public ESP_LIB_DynamicFormValuesDetailsDAO getDetails() { return details; }
        public void setDetails(ESP_LIB_DynamicFormValuesDetailsDAO details) { this.details = details; }
        public Integer getSectionFieldId() { return sectionFieldId; }
        public void setSectionFieldId(Integer sectionFieldId) { this.sectionFieldId = sectionFieldId; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
    }
}
