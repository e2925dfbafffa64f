package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_OnBehalfDAO  implements Serializable {
    /**
     * The request a submission is made on behalf of: the id of the submission whose child
     * applicants are loaded with the definition.
     */
    public static class ESP_LIB_OnBehalfSubmissionDAO implements Serializable {
        private Integer id;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
    }
}
