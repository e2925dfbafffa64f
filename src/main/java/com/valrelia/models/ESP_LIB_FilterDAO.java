/*
 * A serializable set of list-query options: paging, sort, type, search text, ids, flags and
 * several lists of filter values. Because it is Serializable it can be put in a Bundle, and
 * BUNDLE_KEY names the entry for that. Only pageNo and recordPerPage start with values. Every
 * other reference field is null and every boolean is false until set, so readers must test the
 * lists for null.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.common.RequestListTypes;

public class ESP_LIB_FilterDAO  implements Serializable {
    private Integer id;
    /**
     * A fresh filter starts at page 1 with 10 records per page. These are boxed Integers, so
     * setters may also store null.
     */
    private Integer pageNo = 1;
    private Integer recordPerPage = 10;
    private Integer sortBy;
    private Integer type;
    private String search;
    /**
     * definationId and applicantId are strings, while definitionIds holds Integers.
     */
    private String definationId;
    private String applicantId;
    private String charSequence;
    private boolean mySpace;
    private boolean myApplications;
    private boolean singleTab;
    private List<String> statuses;
    private List<Integer> definitionIds;
    private List<Integer> categoreis;
    private List<SearchValues> searchValues;
    private List<FieldValues> fieldValues;
    private ESP_LIB_ContextModel filterContext;
    private RequestListTypes requestListTypes;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getPageNo() { return pageNo; }
    public void setPageNo(Integer pageNo) { this.pageNo = pageNo; }
    public Integer getRecordPerPage() { return recordPerPage; }
    public void setRecordPerPage(Integer recordPerPage) { this.recordPerPage = recordPerPage; }
    public Integer getSortBy() { return sortBy; }
    public void setSortBy(Integer sortBy) { this.sortBy = sortBy; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getSearch() { return search; }
    public void setSearch(String search) { this.search = search; }
    public String getDefinationId() { return definationId; }
    public void setDefinationId(String definationId) { this.definationId = definationId; }
    public String getApplicantId() { return applicantId; }
    public void setApplicantId(String applicantId) { this.applicantId = applicantId; }
    public String getCharSequence() { return charSequence; }
    public void setCharSequence(String charSequence) { this.charSequence = charSequence; }
    public boolean isMySpace() { return mySpace; }
    /**
     * Each boolean has both an is- accessor and a get- accessor over the same field.
     */
    public boolean getMySpace() { return mySpace; }
    public void setMySpace(boolean mySpace) { this.mySpace = mySpace; }
    public boolean isMyApplications() { return myApplications; }
    public boolean getMyApplications() { return myApplications; }
    public void setMyApplications(boolean myApplications) { this.myApplications = myApplications; }
    public boolean isSingleTab() { return singleTab; }
    public boolean getSingleTab() { return singleTab; }
    public void setSingleTab(boolean singleTab) { this.singleTab = singleTab; }
    public List<String> getStatuses() { return statuses; }
    public void setStatuses(List<String> statuses) { this.statuses = statuses; }
    public List<Integer> getDefinitionIds() { return definitionIds; }
    public void setDefinitionIds(List<Integer> definitionIds) { this.definitionIds = definitionIds; }
    public List<Integer> getCategoreis() { return categoreis; }
    public void setCategoreis(List<Integer> categoreis) { this.categoreis = categoreis; }
    public List<SearchValues> getSearchValues() { return searchValues; }
    public void setSearchValues(List<SearchValues> searchValues) { this.searchValues = searchValues; }
    public List<FieldValues> getFieldValues() { return fieldValues; }
    public void setFieldValues(List<FieldValues> fieldValues) { this.fieldValues = fieldValues; }
    public ESP_LIB_ContextModel getFilterContext() { return filterContext; }
    public void setFilterContext(ESP_LIB_ContextModel filterContext) { this.filterContext = filterContext; }
    public RequestListTypes getRequestListTypes() { return requestListTypes; }
    public void setRequestListTypes(RequestListTypes requestListTypes) { this.requestListTypes = requestListTypes; }
    /**
     * Public and static, and shared by every caller that stores or reads this object in a Bundle.
     */
    public static String BUNDLE_KEY = "FilterDAO";
    /**
     * A static nested class, so serializing an instance does not pull in an outer
     * ESP_LIB_FilterDAO. It holds a value and a fieldPath string.
     */
    public static class FieldValues implements Serializable {
        private String value;
        private String fieldPath;
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getFieldPath() { return fieldPath; }
        public void setFieldPath(String fieldPath) { this.fieldPath = fieldPath; }
    }
    /**
     * Also static nested and serializable. It holds an id, a name and a type as boxed fields that
     * can be null.
     */
    public static class SearchValues implements Serializable {
        private Integer id;
        private String name;
        private Integer type;
        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
    }
}
