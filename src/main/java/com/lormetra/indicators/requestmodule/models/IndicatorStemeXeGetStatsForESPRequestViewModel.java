/*
 * Gson maps the stats response onto these fields by their SerializedName keys, not by the Java
 * field names. Because the fields start initialized, a response with no Stats key still yields an
 * empty Stats, and a missing count reads as 0.
 */
package com.lormetra.indicators.requestmodule.models;

import com.google.gson.annotations.SerializedName;

/**
 * The activity counts and the effort sum (in minutes) that the stats call returns.
 */
public class IndicatorStemeXeGetStatsForESPRequestViewModel {

    @SerializedName("Stats")
    private Stats stats = new Stats();

    public Stats getStats() {
        return stats;
    }

    public static class Stats {
        @SerializedName("OpenCount")
        private int openCount;
        @SerializedName("OverdueCount")
        private int overdueCount;
        @SerializedName("PlannedCount")
        private int plannedCount;
        @SerializedName("BacklogCount")
        private int backlogCount;
        /**
         * Boxed, but it starts at 0.0, so getEffortSum gives 0.0 rather than null when the key is
         * absent.
         */
        @SerializedName("EffortSum")
        private Double effortSum = 0.0;

        public int getOpenCount() {
            return openCount;
        }

        public int getOverdueCount() {
            return overdueCount;
        }

        public int getPlannedCount() {
            return plannedCount;
        }

        public int getBacklogCount() {
            return backlogCount;
        }

        public Double getEffortSum() {
            return effortSum;
        }
    }
}
