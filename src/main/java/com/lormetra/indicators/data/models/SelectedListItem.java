/*
 * Holds an id and a name read from the JSON keys Id and Name, either of which may be plain text or
 * a JSON object of translations.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SelectedListItem {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    /**
     * Returns the locale's translation when the text parses as a MultiLingualName. A plain id such
     * as "12" is not an object, so Gson throws and "12" is returned; a null id also comes back as
     * is.
     */
    public String getId() {
        try{
            Gson gson = new Gson();
            String name2 = id;
            MultiLingualName response = gson.fromJson(name2, MultiLingualName.class);
            if(response!=null)
                return response.getValue();
            else
                return id;
        }catch (Exception e){
            return id;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Works the same way as getId; a translation object missing the current language's key yields
     * null.
     */
    public String getName() {
        try {
            Gson gson = new Gson();
            String name2 = name;
            MultiLingualName response = gson.fromJson(name2, MultiLingualName.class);
            if (response != null)
                return response.getValue();
            else
                return name;
        } catch (Exception e) {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

}
