/*
 * One acceptance criterion row with an id, a description and a userAction string. The description
 * and userAction have setters, but id does not, so id comes only from population and otherwise
 * stays 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance;

import java.io.Serializable;

public class AllAcceptancesDAO implements Serializable {

    public static String BUNDLE_KEY = "AllAcceptancesDAO";
    private String description;
    private int id;
    private String userAction;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
