/*
 * Filter for an attachment listing: a list of module ids, a list of uploader ids and one
 * visibility int. The lists are stored and returned by reference, so a caller that edits a list
 * after passing it in also changes this filter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;
import java.util.ArrayList;

public class AllInOnAttachmentsFilterObjectPostDAO implements Serializable {

    private ArrayList<Integer> module;
    private ArrayList<Integer> uploadedBy;
    /**
     * Starts at 0 when setVisibility is never called.
     */
    private int visibility;

    public ArrayList<Integer> getModule() {
        return module;
    }

    public ArrayList<Integer> getUploadedBy() {
        return uploadedBy;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setModule(ArrayList<Integer> module) {
        this.module = module;
    }

    public void setUploadedBy(ArrayList<Integer> uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
