/*
 * One form label: a keyword, its form section and module, and its text in two variants,
 * labelValueAr and labelValueEn.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.languages;

import java.io.Serializable;

public class ProjectsLanguageFormDAO implements Serializable {

    /**
     * All five fields are read-only here and start as null.
     */
    private String formSection;
    private String labelKeyword;
    private String labelValueAr;
    private String labelValueEn;
    private String module;

    public String getFormSection() {
        return formSection;
    }

    public String getLabelKeyword() {
        return labelKeyword;
    }

    public String getLabelValueAr() {
        return labelValueAr;
    }

    public String getLabelValueEn() {
        return labelValueEn;
    }

    public String getModule() {
        return module;
    }
}
