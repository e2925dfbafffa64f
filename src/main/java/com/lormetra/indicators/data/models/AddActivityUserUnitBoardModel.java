/*
 * Describes a user picked on a unit board, read by Gson from JSON in which each field accepts
 * either of two key names, and gives a display name plus the id in int and String form.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddActivityUserUnitBoardModel implements Serializable {

    @SerializedName(value = "Id", alternate = "UserId")
    private String id;

    @SerializedName(value = "UserName", alternate = "Name")
    private String name;

    @SerializedName(value = "Position")
    private String position;

    @SerializedName(value = "UserPicture")
    private String userPicutre;


    /**
     * The int id is kept as its decimal string, so 42 is stored as "42".
     */
    public AddActivityUserUnitBoardModel(String name, int id) {
        this.id = String.valueOf(id);
        this.name = name;
    }

    public String getName() {
        // A name holding a JSON object yields its MultiLingualName getValue result; a null parse
        // result or any exception returns the raw string.
        try {
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(name, MultiLingualName.class);
            if (multiLingualName != null) {
                return multiLingualName.getValue();
            } else {
                return name;
            }
        } catch (Exception e) {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        // Throws NumberFormatException when the stored id is null or not a decimal integer.
        return Integer.parseInt(this.id);
    }

    public String getStringId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUserPicutre() {
        return userPicutre;
    }

    public void setUserPicutre(String userPicutre) {
        this.userPicutre = userPicutre;
    }
}
