package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ProjectSprintSendRequestPostDAO implements Serializable {


}
