package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class EspSettingsDAO implements Serializable {

    private List<? extends Integer> formsId;
    private int issueDefinitionId;
    private int paymentDefinitionId;
    private List<? extends Integer> projectDefinitionId;
    private List<? extends Integer> recordsDefinitionId;
    private List<? extends Integer> requirementId;
    private int riskDefinitionId;
    private String settingExtraInfo;
    private String settingValue;

    public List<? extends Integer> getFormsId() {
        return formsId;
    }

    public int getIssueDefinitionId() {
        return issueDefinitionId;
    }

    public int getPaymentDefinitionId() {
        return paymentDefinitionId;
    }

    public List<? extends Integer> getProjectDefinitionId() {
        return projectDefinitionId;
    }

    public List<? extends Integer> getRecordsDefinitionId() {
        return recordsDefinitionId;
    }

    public List<? extends Integer> getRequirementId() {
        return requirementId;
    }

    public int getRiskDefinitionId() {
        return riskDefinitionId;
    }

    public String getSettingExtraInfo() {
        return settingExtraInfo;
    }

    public String getSettingValue() {
        return settingValue;
    }
}
