package com.valrelia.models.profile;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO;

public class ESP_LIB_ApplicationProfileDAO  implements Serializable {
    private Applicant applicant;
    private ESP_LIB_DynamicFormDAO form;
    private List<ESP_LIB_DynamicSectionValuesDAO> sectionValues;

    public Applicant getApplicant() { return applicant; }
    public void setApplicant(Applicant applicant) { this.applicant = applicant; }
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
    public List<ESP_LIB_DynamicSectionValuesDAO> getSectionValues() { return sectionValues; }
    public void setSectionValues(List<ESP_LIB_DynamicSectionValuesDAO> sectionValues) { this.sectionValues = sectionValues; }
    public static String BUNDLE_KEY = "ApplicationProfileDAO";
    public static class Applicant implements Serializable {
        private Integer id;
        private String name;
        private String emailAddress;
        private String imageUrl;
        private String idenediKey;
        private String profileTemplateString;
        private boolean isProfileSubmitted;
        private List<Object> applicantSections;
        public Integer getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getEmailAddress() { return emailAddress; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getIdenediKey() { return idenediKey; }
        public String getProfileTemplateString() { return profileTemplateString; }
        public boolean isProfileSubmitted() { return isProfileSubmitted; }
        public List<Object> getApplicantSections() { return applicantSections; }
    }
    public static class Values implements Serializable {
        private Integer sectionFieldId;
        private String value;
        private Integer type;
        public Integer getSectionFieldId() { return sectionFieldId; }
        public void setSectionFieldId(Integer sectionFieldId) { this.sectionFieldId = sectionFieldId; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
    }
}
