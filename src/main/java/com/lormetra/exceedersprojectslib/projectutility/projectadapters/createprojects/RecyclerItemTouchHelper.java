package com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects;

import java.io.Serializable;

public class RecyclerItemTouchHelper implements Serializable {


}
