/*
 * Groups two lists into one serializable object: searchable key/value pairs, and definitions that
 * each carry an Integer id and a list of key/field-path pairs.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LibraryDefinitionFiltersDAO  implements Serializable {
    private List<SearchableValue> searchableValues;
    private List<Definition> definitions;

    public List<SearchableValue> getSearchableValues() { return searchableValues; }
    public void setSearchableValues(List<SearchableValue> searchableValues) { this.searchableValues = searchableValues; }
    public List<Definition> getDefinitions() { return definitions; }
    public void setDefinitions(List<Definition> definitions) { this.definitions = definitions; }
    /**
     * The nested types expose getters only, and nothing in this file assigns their fields, so they
     * stay null unless something outside the class sets them.
     */
    public static class SearchableValue implements Serializable {
        private String key;
        private String value;
        public String getKey() { return key; }
        public String getValue() { return value; }
    }
    public static class SearchableField implements Serializable {
        private String key;
        private String fieldPath;
        public String getKey() { return key; }
        public String getFieldPath() { return fieldPath; }
    }
    /**
     * Definition.id is an Integer, so a definition without one yields null rather than zero; unbox
     * it only after a null check.
     */
    public static class Definition implements Serializable {
        private Integer id;
        private List<SearchableField> searchableFields;
        public Integer getId() { return id; }
        public List<SearchableField> getSearchableFields() { return searchableFields; }
    }
}
