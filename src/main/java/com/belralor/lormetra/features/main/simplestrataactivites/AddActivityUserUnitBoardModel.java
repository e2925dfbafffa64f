/*
 * A Gson-mapped user or unit entry that accepts either "UserName" or "Name" and either "Id" or
 * "UserId" as keys. It can also be built directly from a name and a numeric id.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddActivityUserUnitBoardModel implements Serializable {



    public AddActivityUserUnitBoardModel(String name, int id) {
        // Stores the id as its decimal string, the same string form that Gson fills in.
        this.id =""+id;
        this.name = name;
    }

    @SerializedName(value = "UserName",alternate ={"Name"})
    private String name;
    @SerializedName(value = "Id", alternate ={"UserId"})
    private String id;

    @SerializedName("Position")
    private String position;
    @SerializedName("UserPicture")
    private String userPicutre;

    /**
     * The stored name may itself hold JSON. If Gson parses it into a MultiLingualName, that
     * object's value is returned; if parsing yields null or throws, for example on plain text, the
     * raw name is returned instead.
     */
    public String getName() {
        try {
            String str = name;
            Gson gson = new Gson();
            MultiLingualName  multiLingualName =  gson.fromJson(str, MultiLingualName.class);

            if (multiLingualName!=null){
                return multiLingualName.getValue();
            }else {
                return name;
            }

        }catch (Exception e){
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Parses the stored string on every call, so it throws NumberFormatException when the id is
     * null or not numeric; getStringId returns the id unparsed.
     */
    public int getId() {
        return   Integer.parseInt(id);
    }
    public String getStringId() {
        return   id;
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
