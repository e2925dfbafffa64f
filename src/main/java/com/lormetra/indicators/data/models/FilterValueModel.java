/*
 * Pairs a numeric id with a display value whose stored text may be a JSON object of translations.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.Gson;

import java.io.Serializable;

public class FilterValueModel implements Serializable {
    private int Id;
    private String Value;

    public FilterValueModel(  ){
    }

    public FilterValueModel(int id, String value) {
        Id = id;
        Value = value;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Returns the current locale's translation when Value parses as a MultiLingualName. Non-JSON
     * text makes Gson throw, and a null Value makes Gson return null; both cases return the raw
     * Value. An object missing the locale's key yields null.
     */
    public String getValue() {
        try {
        Gson gson = new Gson();
        MultiLingualName obj = gson.fromJson(Value, MultiLingualName.class);
        if (obj != null) {
            return obj.getValue();
        }
        } catch (Exception e) {
            return Value;
        }
        return Value;

    }

    public void setValue(String value) {
        Value = value;
    }
}
