/*
 * Plain holder of seven string properties with a no-argument constructor and a getter and setter
 * for each. Nothing is validated or converted: every field starts null, and each getter returns
 * exactly what its setter last stored.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

public class AddOnJsonData {

    private String type;
    private String data;
    private String utilities;
    private String utilitiesText;
    private String footer;
    private String footerUtilities;
    private String floatingtab;

    /**
     * Empty constructor keeps a no-argument way to create the object, leaving every field null
     * until its setter is called.
     */
    public AddOnJsonData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUtilities() {
        return utilities;
    }

    public void setUtilities(String utilities) {
        this.utilities = utilities;
    }

    public String getUtilitiesText() {
        return utilitiesText;
    }

    public void setUtilitiesText(String utilitiesText) {
        this.utilitiesText = utilitiesText;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooterUtilities() {
        return footerUtilities;
    }

    public void setFooterUtilities(String footerUtilities) {
        this.footerUtilities = footerUtilities;
    }

    public String getFloatingtab() {
        return floatingtab;
    }

    public void setFloatingtab(String floatingtab) {
        this.floatingtab = floatingtab;
    }
}
