/*
 * Holds one question as a ResponseDAO subclass, with its id, title, module, creator, creation and
 * approval values, an answered flag and its list of PhasesQuestionsAnswersDAO answers. Position,
 * count, userAction and the isExpaned and isShowLoader flags sit beside the data fields and use
 * the same plain accessors. No accessor checks, derives or copies a value, so the answers list
 * returned is the one last set, or null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesQuestionsDAO extends ResponseDAO {
    /**
     * Public, static and non-final, so one value is shared by every instance and any code can
     * reassign it.
     */
    public static String BUNDLE_KEY = "PhasesDocumentsDAO";
    private String module;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Both createdOn and createdOnDate exist, each with its own accessor pair; setting one leaves
     * the other unchanged.
     */
    private String createdOn;
    public void setModule(String module) {
        this.module = module;
    }
    public String getModule() {
        return module;
    }
    private String approvedBy;

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public int getApprovedById() {
        return approvedById;
    }

    public void setApprovedById(int approvedById) {
        this.approvedById = approvedById;
    }

    /**
     * The isAnswered field is read through isAnswered and written through setAnswered; the same
     * pattern holds for isExpaned and isShowLoader.
     */
    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    /**
     * Stays 0 until set, which reads the same as a real id of 0.
     */
    private int approvedById;
    private int questionId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean isAnswered;
    private String title;
    private String createdOnDate;
    private int createdById;
    private String createdBy;
    private int position;
    private String userAction;
    private int count;
    private boolean isExpaned;
    private boolean isShowLoader;
    /**
     * Package-private, so classes in this package can also read or replace it without going
     * through the accessors.
     */
    List<PhasesQuestionsAnswersDAO> answers;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public void setExpaned(boolean expaned) {
        isExpaned = expaned;
    }

    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setShowLoader(boolean showLoader) {
        isShowLoader = showLoader;
    }

    public List<PhasesQuestionsAnswersDAO> getAnswers() {
        return answers;
    }

    public void setAnswers(List<PhasesQuestionsAnswersDAO> answers) {
        this.answers = answers;
    }
}
