/*
 * Bundles the option lists an option dialog shows: plain strings, position levels and employment
 * types. It also receives the dialog's callbacks as a listener, and stores the most recently
 * selected option item when a selection arrives.
 */
package models;

import interfaces.OptionDialog.OptionDialogClickListener;

import java.util.ArrayList;

import models.VacanciesModels.VacancyLookups;

public class OptionDialogModel implements OptionDialogClickListener {

    /**
     * All three lists start out empty rather than null, so the getters return a usable list unless
     * a setter replaces it with null.
     */
    private ArrayList<String> stringOptions=new ArrayList<>();
    private ArrayList<VacancyLookups.PositionLevel> postionLevels =new ArrayList<>();
    private ArrayList<VacancyLookups.EmploymentType> employmnetTypes=new ArrayList<>();
    private OptionItem mOptionItem;

    public ArrayList<String> getStringOptions() {
        return stringOptions;
    }

    public void setStringOptions(ArrayList<String> stringOptions) {
        this.stringOptions = stringOptions;
    }

    public ArrayList<VacancyLookups.PositionLevel> getPostionLevels() {
        return postionLevels;
    }

    public void setPostionLevels(ArrayList<VacancyLookups.PositionLevel> postionLevels) {
        this.postionLevels = postionLevels;
    }

    public ArrayList<VacancyLookups.EmploymentType> getEmploymnetTypes() {
        return employmnetTypes;
    }

    public void setEmploymnetTypes(ArrayList<VacancyLookups.EmploymentType> employmnetTypes) {
        this.employmnetTypes = employmnetTypes;
    }

    @Override
    public void onOptionDialogClicked(int position, int type, Object object) {
    }

    @Override
    public void onOptionDialogSelected(int position, boolean isCheked, OptionItem optionItem) {
        // Each selection overwrites the last one, so only the most recent option item is kept.
        this.mOptionItem=optionItem;
    }
}
