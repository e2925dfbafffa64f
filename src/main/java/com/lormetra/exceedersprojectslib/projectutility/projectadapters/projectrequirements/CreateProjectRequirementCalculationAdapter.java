package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

/**
 * The requirement screens keep a field of this type for the calculation grid; they call none of
 * its members (the grid is built by GenerateGridLayout).
 */
public class CreateProjectRequirementCalculationAdapter {
}
