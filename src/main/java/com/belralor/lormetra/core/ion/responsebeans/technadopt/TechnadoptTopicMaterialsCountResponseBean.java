/*
 * Carries per-type counts of a topic's materials from a network response. Gson maps the five
 * counts from their JSON keys, and a key missing from the JSON leaves its count at 0.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Response bean that holds the details of the counts of the topic materials.
 * </p>
 */
public class TechnadoptTopicMaterialsCountResponseBean extends BaseNetworkResponseBean {
    @SerializedName("VideosCount")
    private int videosCount;

    @SerializedName("LinksCount")
    private int linksCount;

    @SerializedName("WebinarsCount")
    private int webinarsCount;

    @SerializedName("DocumentsCount")
    private int documentsCount;

    @SerializedName("CoursesCount")
    private int coursesCount;

    public int getVideosCount() {
        return videosCount;
    }

    public int getLinksCount() {
        return linksCount;
    }

    public int getWebinarsCount() {
        return webinarsCount;
    }

    public int getDocumentsCount() {
        return documentsCount;
    }

    public int getCoursesCount() {
        return coursesCount;
    }

    /**
     * Only the course count can be changed after parsing; the other four counts have getters only.
     */
    public void setCoursesCount(int coursesCount) {
        this.coursesCount = coursesCount;
    }
}
