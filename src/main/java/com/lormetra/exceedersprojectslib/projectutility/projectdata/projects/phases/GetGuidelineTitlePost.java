/*
 * Holds a list of guideline ids on top of BaseDAO; the list is null until set, and the getter
 * hands back that same list object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class GetGuidelineTitlePost extends BaseDAO {

    List<Integer> guideLineIds;

    public List<Integer> getGuideLineIds() {
        return guideLineIds;
    }

    public void setGuideLineIds(List<Integer> guideLineIds) {
        this.guideLineIds = guideLineIds;
    }
}
