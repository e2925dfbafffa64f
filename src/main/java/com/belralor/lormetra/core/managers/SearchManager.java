/*
 * Builds the query-parameter map for a search request: sort, filter and paging entries are added
 * to or replaced in one map that getSearchParams hands out directly. Filter values are OData-style
 * expressions already URL-encoded with %20 for spaces.
 */
package com.belralor.lormetra.core.managers;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;

import com.belralor.lormetra.core.ion.responsebeans.search.SearchCountryCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchManager {

    /**
     * Sort codes are sent as strings of these values; addSort keeps only one at a time.
     */
    public static final String SORT_TYPE_RELATIONSHIP = "2";
    public static final String SORT_TYPE_AVAILIBILITY = "4";
    public static final String SORT_TYPE_NAME = "8";
    public static final String SORT_TYPE_CONNECTIONS = "16";

    public static final String TYPE_FILTER = "filter";
    public static final String TYPE_SORT = "sort";

    public static final String FILER_TYPE_COUNTRY_CODE = "32";

    /**
     * top and skip start as null, and the constructor stores those nulls, so both keys exist from
     * the start.
     */
    private Map<String, String> searchParams = new HashMap<>();
    private String top;
    private String skip;
    private boolean shouldHideGroups;

    public SearchManager() {
        searchParams.put("top", top);
        searchParams.put("skip", skip);
    }

    public void setShouldHideGroups(boolean shouldHideGroups) {
        this.shouldHideGroups = shouldHideGroups;
    }

    /**
     * Replaces any existing sort.
     */
    public void addSort(String sortType) {
        removeSort();
        searchParams.put("sort", sortType);
    }

    public void removeSort() {
        if (searchParams.containsKey("sort")) {
            searchParams.remove("sort");
        }
    }

    /**
     * ORs one countryCodes clause per checked entry (values trimmed), adding parentheses when more
     * than one is present. It then appends the profile-image clause unless isFilterWithOutImage,
     * and the Individual-type clause when shouldHideGroups is set. Example: checked "US" and "CA"
     * gives
     * "(countryCodes/any(t:%20t%20eq%20'US'%20)%20or%20countryCodes/any(t:%20t%20eq%20'CA'%20))".
     */
    public void addFilter(ArrayList<SearchCountryCodes> values, boolean isFilterWithOutImage) {
        removeFilter();
        String searchValues = "";
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).isCheck) {
                    if (testEmpty(searchValues)) {
                        searchValues = "countryCodes/any(t:%20t%20eq%20'" + values.get(i).value.trim() + "'%20)";
                    } else {
                        searchValues = searchValues + "%20or%20countryCodes/any(t:%20t%20eq%20'" + values.get(i).value.trim() + "'%20)";
                    }
                }
            }
            if (searchValues.contains("%20or%20")) {
                searchValues = "(" + searchValues + ")";
            }
        }

        if (!testEmpty(searchValues)) {
            if (!isFilterWithOutImage) {
                searchValues = searchValues + "and%20profileImageUrl%20ne%20null";
            }
            searchParams.put("filter", searchValues);
        } else {
            // With no checked countries and isFilterWithOutImage true, no filter is stored unless
            // groups are hidden.
            if (!isFilterWithOutImage) {
                searchValues = searchValues + "profileImageUrl%20ne%20null";
                searchParams.put("filter", searchValues);
            }
        }
        // shouldHideGroups must be set before addFilter is called to take effect.
        if (shouldHideGroups) {
            if (testEmpty(searchValues)) {
                searchValues = searchValues + "type%20eq%20'Individual'";
            } else {
                searchValues = searchValues + "%20and%20type%20eq%20'Individual'";
            }
            searchParams.put("filter", searchValues);
        }
    }
    /**
     * Replaces any filter with a single group-app clause and ignores shouldHideGroups.
     */
    public void addGroupAppFilter(String searchValue) {
        removeFilter();
        String searchValues = "groupApps/any(app:%20app%20eq%20'" + searchValue + "'%20)";

        searchParams.put("filter", searchValues);
    }
    public void removeFilter() {
        searchParams.remove("filter");
    }

    public Map<String, String> getSearchParams() {
        return searchParams;
    }

    public String getSkip() {
        return skip;
    }

    /**
     * Keeps the field and the map entry in step; setTop below does the same.
     */
    public void setSkip(String skip) {
        this.skip = skip;
        this.searchParams.remove("skip");
        this.searchParams.put("skip", skip);
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
        this.searchParams.remove("top");
        this.searchParams.put("top", top);
    }
}
