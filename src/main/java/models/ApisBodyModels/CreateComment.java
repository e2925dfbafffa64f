/*
 * Mutable holder for one comment's data: its text, numeric ids linking it to a job application,
 * stage, candidate and interview, attached files, email entries, tasks, a score, contact details
 * and a visibility flag. Every getter and setter reads or writes a single field with no checks.
 * The list setters keep the caller's list itself, so later changes to that list show through the
 * getters.
 */
package models.ApisBodyModels;

import java.util.ArrayList;

import models.Action;
import models.Attachement;

import ui.Fragments.Settings.actions.EmailData;

public class CreateComment {
    private int commentId;
    private String Text;
    private int JobApplicationId;
    private int StageId;
    private int PotentialCandidateId;
    private ArrayList<Attachement> files;
    /**
     * contactType, candidateContactEvent and InterviewId are boxed and start as null. Their
     * getters return int, so reading one before it has a non-null value throws
     * NullPointerException on unboxing.
     */
    private Integer contactType;
    private String contactDate;
    private Integer candidateContactEvent;
    private boolean IsPublic;
    private boolean isPublic;
    private ArrayList<EmailData> Emails;
    private Integer InterviewId;
    private float Score;
    private ArrayList<Action> Tasks;

    public ArrayList<Action> getTasks() {
        return Tasks;
    }

    public void setTasks(ArrayList<Action> tasks) {
        Tasks = tasks;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public ArrayList<EmailData> getEmails() {
        return Emails;
    }

    public void setEmails(ArrayList<EmailData> emails) {
        Emails = emails;
    }

    public int getInterviewId() {
        return InterviewId;
    }

    /**
     * Unlike the other two boxed setters, this one takes Integer, so passing null makes
     * getInterviewId throw again on its next read.
     */
    public void setInterviewId(Integer interviewId) {
        InterviewId = interviewId;
    }

    public int getCommentId() {
        return commentId;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getPotentialCandidateId() {
        return PotentialCandidateId;
    }

    public void setPotentialCandidateId(int potentialCandidateId) {
        PotentialCandidateId = potentialCandidateId;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public int getJobApplicationId() {
        return JobApplicationId;
    }

    public void setJobApplicationId(int jobApplicationId) {
        JobApplicationId = jobApplicationId;
    }

    public int getStageId() {
        return StageId;
    }

    public void setStageId(int stageId) {
        StageId = stageId;
    }

    public ArrayList<Attachement> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<Attachement> files) {
        this.files = files;
    }

    public int getContactType() {
        return contactType;
    }

    /**
     * Because this takes a plain int, getContactType can no longer hit a null once this has run.
     */
    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContactDate() {
        return contactDate;
    }

    public void setContactDate(String contactDate) {
        this.contactDate = contactDate;
    }

    public int getCandidateContactEvent() {
        return candidateContactEvent;
    }

    public void setCandidateContactEvent(int candidateContactEvent) {
        this.candidateContactEvent = candidateContactEvent;
    }
}
