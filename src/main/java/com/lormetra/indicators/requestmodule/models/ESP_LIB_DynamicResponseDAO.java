package com.lormetra.indicators.requestmodule.models;

import java.io.Serializable;

/**
 * The e-services request that the requests stats screen is opened for: its id, name and number.
 */
public class ESP_LIB_DynamicResponseDAO implements Serializable {

    private Integer applicationId;
    private String applicationNumber;
    private String name;

    public Integer getApplicationId() {
        return applicationId;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public String getName() {
        return name;
    }
}
