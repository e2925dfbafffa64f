package com.belralor.lormetra.features.main.simplestrataactivites;

import java.util.List;

/**
 * A page of the user's e-services requests.
 */
public class ESPResponseModel {
    private List<Application> applications;

    public List<Application> getApplications() {
        return applications;
    }
}
