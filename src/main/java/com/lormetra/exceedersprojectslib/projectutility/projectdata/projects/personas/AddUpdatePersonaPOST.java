package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;

public class AddUpdatePersonaPOST implements Serializable {


}
