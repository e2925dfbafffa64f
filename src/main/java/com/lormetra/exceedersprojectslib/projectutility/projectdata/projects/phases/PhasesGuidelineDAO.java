/*
 * Holds one guideline answer entry as a ResponseDAO subclass: the answer text, who created it and
 * when, whether and by whom it was marked as the answer, the question title, and the guideline and
 * answer ids. Every member is a plain getter or setter over its own field, so no value is checked,
 * derived or copied. Unset ints read as 0, the boolean as false and strings as null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class PhasesGuidelineDAO extends ResponseDAO {
    /**
     * Public, non-final and static, so one value is shared by every instance; either direct
     * assignment or setBundleKey changes it for all callers in the process.
     */
    public static String BUNDLE_KEY = "PhasesQuestionsAnswersDAO";
    private String answer;
    private int createdById;
    private String createdBy;
    private String userAction;

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    private int guideLineAnswerId;

    /**
     * Read through isMarkedAsAnswer and written through setMarkedAsAnswer; the accessor names drop
     * the field's is prefix.
     */
    private boolean isMarkedAsAnswer;

    private int markedAsAnswerById;
    private String markedAsAnswerBy;
    /**
     * Kept as the text it was given; nothing here parses or checks its format.
     */
    private String createdOnDate;
    private String questionTitle;

    public static String getBundleKey() {
        return BUNDLE_KEY;
    }

    public static void setBundleKey(String bundleKey) {
        BUNDLE_KEY = bundleKey;
    }

    public boolean isMarkedAsAnswer() {
        return isMarkedAsAnswer;
    }

    public void setMarkedAsAnswer(boolean markedAsAnswer) {
        isMarkedAsAnswer = markedAsAnswer;
    }

    public int getMarkedAsAnswerById() {
        return markedAsAnswerById;
    }

    public void setMarkedAsAnswerById(int markedAsAnswerById) {
        this.markedAsAnswerById = markedAsAnswerById;
    }

    public String getMarkedAsAnswerBy() {
        return markedAsAnswerBy;
    }

    public void setMarkedAsAnswerBy(String markedAsAnswerBy) {
        this.markedAsAnswerBy = markedAsAnswerBy;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public int getGuidelineId() {
        return guidelineId;
    }

    public void setGuidelineId(int guidelineId) {
        this.guidelineId = guidelineId;
    }

    private int guidelineId;

    public int getGuideLineAnswerId() {
        return guideLineAnswerId;
    }

    public void setGuideLineAnswerId(int guideLineAnswerId) {
        this.guideLineAnswerId = guideLineAnswerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
}
