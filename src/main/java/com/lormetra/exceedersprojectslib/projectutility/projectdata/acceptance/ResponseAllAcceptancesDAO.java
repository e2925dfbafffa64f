package com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class ResponseAllAcceptancesDAO extends ResponseDAO {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
