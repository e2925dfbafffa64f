package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class AddUpdateBugPOST implements Serializable {


}
