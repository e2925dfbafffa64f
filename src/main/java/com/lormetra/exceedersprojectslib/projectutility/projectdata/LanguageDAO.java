/*
 * Write-only pair of a language string and a user id; nothing here reads them, so they leave only
 * through serialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class LanguageDAO implements Serializable {

    private String language;
    private int userId;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
