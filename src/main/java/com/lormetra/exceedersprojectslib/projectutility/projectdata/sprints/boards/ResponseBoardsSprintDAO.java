/*
 * Response wrapper that adds to ResponseDAO a list of BoardsSprintDAO entries in result, null
 * until setResult is called, with BUNDLE_KEY as its string key.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ResponseBoardsSprintDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ResponseBoardsSprintDAO";
    List<BoardsSprintDAO> result;

    public List<BoardsSprintDAO> getResult() {
        return result;
    }

    public void setResult(List<BoardsSprintDAO> result) {
        this.result = result;
    }
}
