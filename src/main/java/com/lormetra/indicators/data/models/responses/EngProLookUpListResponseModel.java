/*
 * Gson fills a nested holder from the lookup-list answer, and callers step through getResult() and
 * then getLookupLists(). Either getter returns null when its key is absent.
 */
package com.lormetra.indicators.data.models.responses;

import com.lormetra.indicators.data.models.engagementpro.EngProLookUpList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The EngagementPro lookup-list answer: {"Result": {"LookupLists": [...]}}.
 */
public class EngProLookUpListResponseModel {

    @SerializedName(value = "Result", alternate = {"result"})
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * The lowercase alternate binds to this field too. If both spellings appear, Gson keeps
         * the value it reads last.
         */
        @SerializedName(value = "LookupLists", alternate = {"lookupLists"})
        @Expose
        private List<EngProLookUpList> lookupLists;

        public List<EngProLookUpList> getLookupLists() {
            return lookupLists;
        }
    }
}
