package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * One request (application) of the e-services list that an activity can be tied to.
 */
public class Application {
    private Integer id;
    private String definitionName;
    private String applicationNumber;

    public Integer getId() {
        return id;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }
}
