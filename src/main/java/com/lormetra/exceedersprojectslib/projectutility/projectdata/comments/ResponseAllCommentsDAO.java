/*
 * Extends ResponseDAO with a list of AllCommentsDAO as its result. The list reference is returned
 * as is and is null until filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.comments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class ResponseAllCommentsDAO extends ResponseDAO {

    private List<AllCommentsDAO> result;

    public List<AllCommentsDAO> getResult() {
        return result;
    }
}
