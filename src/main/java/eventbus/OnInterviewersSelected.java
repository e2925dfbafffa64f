package eventbus;

import java.util.ArrayList;

import models.Recruiter;

/**
 * The users picked in a user selection screen, the kind of selection (userType) and the entity it
 * was opened for.
 */
public class OnInterviewersSelected {
    private ArrayList<Recruiter> interviewers;
    private Integer userType;
    private String entityName;

    public ArrayList<Recruiter> getInterviewers() {
        return interviewers;
    }

    public void setInterviewers(ArrayList<Recruiter> interviewers) {
        this.interviewers = interviewers;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
