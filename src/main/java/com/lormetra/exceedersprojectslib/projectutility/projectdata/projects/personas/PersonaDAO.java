/*
 * Holds one persona's id, title, description and userActions text, plus a fromMenu flag.
 * Description has a getter but no setter, while every other field can be both set and read.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;

public class PersonaDAO implements Serializable {

    public static String BUNDLE_KEY = "PersonaDAO";
    private String description;
    private boolean fromMenu;
    private Integer personaId;
    private String title;
    private String userActions;

    public String getDescription() {
        return description;
    }

    /**
     * The boolean accessor uses the get prefix, so it is named getFromMenu, not isFromMenu.
     */
    public boolean getFromMenu() {
        return fromMenu;
    }

    public Integer getPersonaId() {
        return personaId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserActions() {
        return userActions;
    }

    public void setFromMenu(boolean fromMenu) {
        this.fromMenu = fromMenu;
    }

    public void setPersonaId(Integer personaId) {
        this.personaId = personaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserActions(String userActions) {
        this.userActions = userActions;
    }
}
