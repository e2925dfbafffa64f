package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * One organization of an EngagementPro sign-in, sent back as the OrganizationToken of the next
 * requests. It keeps the JSON value exactly as the server sent it and writes it back unchanged.
 */
@JsonAdapter(OrganizationList.Adapter.class)
public class OrganizationList implements Serializable {
    private final String json;

    public OrganizationList(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }

    static class Adapter extends TypeAdapter<OrganizationList> {
        @Override
        public void write(JsonWriter out, OrganizationList value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.json);
            }
        }

        @Override
        public OrganizationList read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            return element.isJsonNull() ? null : new OrganizationList(element.toString());
        }
    }
}
