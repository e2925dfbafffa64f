/*
 * An accommodation entry whose title and details may each be plain text or a JSON object of texts
 * by language.
 */
package com.valrelia.models.vvip;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_VVIPAccommodationModel  implements Serializable {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String details;
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    private String image;
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }



    /** The title in the given language when it is a JSON object of languages, else as it is. */
    public String getFormattedTitle(String language) { return inLanguage(title, language); }

    public String getFormattedDetails(String language) { return inLanguage(details, language); }

    /**
     * Takes the entry for the given language, else the entry for en, else an empty string; a null
     * language counts as en. For example, {"en":"Suite"} asked for fr gives Suite. Text that is
     * not a JSON object throws JSONException and comes back unchanged, and null text gives an
     * empty string.
     */
    private static String inLanguage(String text, String language) {
        if (text == null) return "";
        try {
            org.json.JSONObject json = new org.json.JSONObject(text);
            return json.optString(language == null ? "en" : language, json.optString("en", ""));
        } catch (org.json.JSONException e) {
            return text;
        }
    }
}
