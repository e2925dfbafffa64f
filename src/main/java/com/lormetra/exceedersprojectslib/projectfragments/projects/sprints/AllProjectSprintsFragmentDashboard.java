package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import java.io.Serializable;

public class AllProjectSprintsFragmentDashboard implements Serializable {


}
