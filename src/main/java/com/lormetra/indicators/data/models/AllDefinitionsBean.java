package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * A fixed definition offered in the filters (a status, a feedback state): its id, name, kind and value.
 */
public class AllDefinitionsBean implements Serializable {
    private final int Id;
    private final String Name;
    private final String Type;
    private final String Value;

    public AllDefinitionsBean(int id, String name, String type, String value) {
        Id = id;
        Name = name;
        Type = type;
        Value = value;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }
}
