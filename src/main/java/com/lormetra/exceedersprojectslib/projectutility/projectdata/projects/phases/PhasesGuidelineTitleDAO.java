/*
 * Holds one guideline title with its list of PhasesGuidelineDAO answers, plus a count, position,
 * subtitle, user action and display flags for expansion and loading. Some fields are only written
 * (createdBy, createdById, createdOn), some only read (count, extraInfo1, the answered flag), and
 * the rest both. Nothing here checks or derives values, so each getter returns exactly what was
 * last set, or the Java default of null, 0 or false.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class PhasesGuidelineTitleDAO implements Serializable {

    /**
     * Static, so it belongs to the class rather than to an instance and is not part of the
     * serialized state; its text equals the simple class name.
     */
    public static String BUNDLE_KEY = "PhasesGuidelineTitleDAO";
    private List<PhasesGuidelineDAO> answer;
    private int count;
    private String createdBy;
    private int createdById;
    private String createdOn;
    private String extraInfo1;
    private int guidelineId;
    private boolean isAnswered;
    private boolean isExpaned;
    private boolean isShowLoader;
    private int position;
    private boolean showLoader;
    private String subTitle;
    private String title;
    private String userAction;

    public List<PhasesGuidelineDAO> getAnswer() {
        return answer;
    }

    public int getCount() {
        return count;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public int getGuidelineId() {
        return guidelineId;
    }

    public int getPosition() {
        return position;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAction() {
        return userAction;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setAnswer(List<PhasesGuidelineDAO> answer) {
        this.answer = answer;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Writes the flag read by isExpaned; the parameter has the field's name, so the this. prefix
     * is what makes the value reach the field.
     */
    public void setExpaned(boolean isExpaned) {
        this.isExpaned = isExpaned;
    }

    public void setGuidelineId(int guidelineId) {
        this.guidelineId = guidelineId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores into isShowLoader, the same field that isShowLoader() returns.
     */
    public void setShowLoader(boolean showLoader) {
        this.isShowLoader = showLoader;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
