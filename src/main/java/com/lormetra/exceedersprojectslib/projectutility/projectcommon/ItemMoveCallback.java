package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import java.io.Serializable;

public class ItemMoveCallback implements Serializable {


}
