package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectSettingDAO implements Serializable {

    public static String BUNDLE_KEY = "ProjectSettingDAO";
}
