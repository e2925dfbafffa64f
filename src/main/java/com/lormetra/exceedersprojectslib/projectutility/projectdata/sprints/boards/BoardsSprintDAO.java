/*
 * Serializable sprint entry with a title, status, color, count, index and the ids of users who
 * signed it. Most fields are read-only. Only count and index have setters, and index has no
 * getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards;

import java.io.Serializable;
import java.util.List;

public class BoardsSprintDAO implements Serializable {

    /**
     * Public static and not final. It holds the class's simple name as a string.
     */
    public static String BUNDLE_KEY = "BoardsSprintDAO";
    private String color;
    private int count;
    private int index;
    private List<Integer> signedByUsers;
    private int sprintId;
    private String sprintStatus;
    private String sprintTitle;

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getSignedByUsers() {
        return signedByUsers;
    }

    public int getSprintId() {
        return sprintId;
    }

    public String getSprintStatus() {
        return sprintStatus;
    }

    public String getSprintTitle() {
        return sprintTitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
