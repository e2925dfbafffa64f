package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A comment of an activity, key point or board, as the server lists it under "Comments".
 */
public class ChatViewModel implements Serializable {
    @SerializedName("Id")
    private int Id;
    @SerializedName("Text")
    private String Text;
    @SerializedName(value = "CreationDate", alternate = "CreatedDate")
    private String CreationDate;
    @SerializedName("CreatedBy")
    private CreatedBy CreatedBy;
    @SerializedName("AllowedActions")
    private List<AllowedAction> AllowedActions;

    public int getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }

    public CreatedBy getCreatedBy() {
        return CreatedBy;
    }

    public List<AllowedAction> getAllowedActions() {
        return AllowedActions == null ? new ArrayList<>() : AllowedActions;
    }

    /** The creation date read from the server's string, or null when it is missing or unreadable. */
    public Date getCreatedByDate() {
        if (CreationDate == null) {
            return null;
        }
        String value = CreationDate.length() > 19 ? CreationDate.substring(0, 19) : CreationDate;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value);
        } catch (Exception e) {
            return null;
        }
    }
}
