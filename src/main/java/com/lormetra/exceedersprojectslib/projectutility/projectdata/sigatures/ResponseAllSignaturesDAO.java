package com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/Project/GetAllSignatures: the signatures given on one entity, each as it was
 * posted by AddSignature.
 */
public class ResponseAllSignaturesDAO extends ResponseDAO {

    private List<ProjectSignPostDAO> result;

    public List<ProjectSignPostDAO> getResult() {
        return result;
    }
}
