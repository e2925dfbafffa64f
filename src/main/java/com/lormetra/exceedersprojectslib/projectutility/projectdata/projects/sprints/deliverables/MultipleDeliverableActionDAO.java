/*
 * Pairs an action string with a list of deliverable records and a list of sprint deliverable post
 * objects in one serializable object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import java.io.Serializable;
import java.util.List;

public class MultipleDeliverableActionDAO implements Serializable {

    /**
     * The action is free text, and nothing here checks its value.
     */
    private String action;
    private List<MyDeliverablesDAO> deliverablesDAO;
    private List<SprintDelivareablesPostDAO> posts;

    public String getAction() {
        return action;
    }

    /**
     * Getters return the stored list references and setters keep the lists they are given, so no
     * copy is made and either list can be null.
     */
    public List<MyDeliverablesDAO> getDeliverablesDAO() {
        return deliverablesDAO;
    }

    public List<SprintDelivareablesPostDAO> getPosts() {
        return posts;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeliverablesDAO(List<MyDeliverablesDAO> deliverablesDAO) {
        this.deliverablesDAO = deliverablesDAO;
    }

    public void setPosts(List<SprintDelivareablesPostDAO> posts) {
        this.posts = posts;
    }
}
