/*
 * Holds one guideline id on top of BaseDAO; the id stays 0 until setGuideLineId is called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class GetGuidelinePost extends BaseDAO {

    private int guideLineId;

    public int getGuideLineId() {
        return guideLineId;
    }

    public void setGuideLineId(int guideLineId) {
        this.guideLineId = guideLineId;
    }
}
