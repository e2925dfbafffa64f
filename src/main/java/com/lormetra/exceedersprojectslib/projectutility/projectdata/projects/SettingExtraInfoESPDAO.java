/*
 * Holds setting details made up of several id-and-name groups: payment, risk and issue each pair a
 * single int id with a name, while requirement, forms, records, system and project hold their ids
 * as lists of Integer, some with a name beside them. All members are plain accessors. The lists
 * are stored by reference, so a caller that changes a list after setting it also changes what this
 * object holds.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class SettingExtraInfoESPDAO extends ResponseDAO {

    private int paymentDefinitionId;

    public int getPaymentDefinitionId() {
        return paymentDefinitionId;
    }

    public void setPaymentDefinitionId(int paymentDefinitionId) {
        this.paymentDefinitionId = paymentDefinitionId;
    }

    private String paymentName;

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    /**
     * A List of Integer, so entries can be null, and unboxing such an entry into an int would
     * throw a NullPointerException; the list itself is null until set.
     */
    private List<Integer> requirementId;

    public List<Integer> getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(List<Integer> requirementId) {
        this.requirementId = requirementId;
    }

    /**
     * One name field sits beside a list of ids; nothing here ties formName to a particular entry
     * of formsId.
     */
    private List<Integer> formsId;

    public List<Integer> getFormsId() {
        return formsId;
    }

    public void setFormsId(List<Integer> formsId) {
        this.formsId = formsId;
    }

    private String formName;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    private List<Integer> recordsDefinitionId;

    public List<Integer> getRecordsDefinitionId() {
        return recordsDefinitionId;
    }

    public void setRecordsDefinitionId(List<Integer> recordsDefinitionId) {
        this.recordsDefinitionId = recordsDefinitionId;
    }

    /**
     * Single int id, 0 when unset, unlike the list-valued ids around it.
     */
    private int riskDefinitionId;

    public int getRiskDefinitionId() {
        return riskDefinitionId;
    }

    public void setRiskDefinitionId(int riskDefinitionId) {
        this.riskDefinitionId = riskDefinitionId;
    }

    private String riskName;

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    private int issueDefinitionId;

    public int getIssueDefinitionId() {
        return issueDefinitionId;
    }

    public void setIssueDefinitionId(int issueDefinitionId) {
        this.issueDefinitionId = issueDefinitionId;
    }

    private String issueName;

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    /**
     * System ids are held as a list with one systemName; how the name pairs with the entries is
     * left to callers.
     */
    private List<Integer> systemDefinitionId;

    public List<Integer> getSystemDefinitionId() {
        return systemDefinitionId;
    }

    public void setSystemDefinitionId(List<Integer> systemDefinitionId) {
        this.systemDefinitionId = systemDefinitionId;
    }

    private String systemName;

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    private List<Integer> projectDefinitionId;

    public List<Integer> getProjectDefinitionId() {
        return projectDefinitionId;
    }

    public void setProjectDefinitionId(List<Integer> projectDefinitionId) {
        this.projectDefinitionId = projectDefinitionId;
    }

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Static and not final, so reassigning it affects every user of the class.
     */
    public static String BUNDLE_KEY = "SettingExtraInfoESPDAO";
}
