package com.belralor.lormetra.features.main.profile.groups.connectapps;

/**
 * Mutable bean with a no-argument constructor and setters, so it can be built empty and filled
 * field by field. Field names keep their capitalised form.
 */
public class SimpleStrataAddOnJsonData {

    private int Id;
    private String IdenediGroupId;
    /**
     * Stored as an int, not a boolean.
     */
    private int IsHidden;
    private String Name;

    public SimpleStrataAddOnJsonData(){}

    /**
     * Method to get the id of the JSON object
     *
     */
    public int getId() {
        return Id;
    }
    /**
     * Method to set the id of the JSON object
     *
     */
    public void setId(int id) {
        Id = id;
    }
    /**
     * Method to get the IdenediGroupId of the JSON object
     *
     */
    public String getIdenediGroupId() {
        return IdenediGroupId;
    }
    /**
     * Method to set the IdenediGroupId of the JSON object
     *
     */
    public void setIdenediGroupId(String idenediGroupId) {
        IdenediGroupId = idenediGroupId;
    }
    /**
     * Method to get the IsHidden of the JSON object
     *
     */
    public int getIsHidden() {
        return IsHidden;
    }
    /**
     * Method to set the IsHidden of the JSON object
     *
     */
    public void setIsHidden(int isHidden) {
        IsHidden = isHidden;
    }
    /**
     * Method to get the Name of the JSON object
     *
     */
    public String getName() {
        return Name;
    }
    /**
     * Method to set the Name of the JSON object
     *
     */
    public void setName(String name) {
        Name = name;
    }
}
