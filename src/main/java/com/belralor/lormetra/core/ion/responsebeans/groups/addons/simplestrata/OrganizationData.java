/*
 * Maps one organization entry from JSON through Gson, plus a local selection flag that has no
 * SerializedName key. getName is the only member with logic: it turns a name that may hold a JSON
 * object of localized names into plain text and stores the result back in the field.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OrganizationData {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("IdenediGroupId")
    private String IdenediGroupId;
    @SerializedName("IsHidden")
    private boolean isHidden;

    /**
     * Has no SerializedName key, so it is not tied to any named JSON field; it is set and read
     * through setSelected and isSelected.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIdenediGroupId() {
        return IdenediGroupId;
    }

    public void setIdenediGroupId(String idenediGroupId) {
        IdenediGroupId = idenediGroupId;
    }

    /**
     * The name may hold either plain text or a JSON object with localized names
     * (see {@link NameObject}); in the latter case the localized name is returned.
     *
     * @return - Returns the name, never null.
     */
    public String getName() {
        // An empty or missing name is replaced by "" first, so the method never returns null; Gson
        // parses "" to null, so the next check skips it.
        if (CommonObjects.testEmpty(name))
            name = "";

        try {
            // For a value such as {"en":"Sales","ar":"..."} this yields a NameObject and the name
            // becomes "Sales"; plain text such as Sales is not a JSON object, so Gson throws and
            // the catch leaves the name as it was.
            NameObject nameObj = new Gson().fromJson(name, NameObject.class);
            // The parsed name overwrites the field, so later calls see plain text and take the
            // catch path.
            if (null != nameObj)
                name = nameObj.getName();
        } catch (Exception e) {
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    private class NameObject {
        private String en;
        private String ar;

        protected String getName() {
            // Prefers en, falls back to ar, and gives "" when both are empty.
            if (!CommonObjects.testEmpty(en)) {
                return en;
            } else if (!CommonObjects.testEmpty(ar)) {
                return ar;
            }
            return "";
        }
    }
}
