/*
 * Extends the ResponseDAO envelope (code, message, record count) with a list of AllAcceptancesDAO
 * rows. getResult returns that list uncopied, and it is null until populated.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class ResponseAllAcceptancesDAO extends ResponseDAO {

    private List<AllAcceptancesDAO> result;

    public List<AllAcceptancesDAO> getResult() {
        return result;
    }
}
