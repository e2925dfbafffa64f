/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class DeleteCheckListPost implements Serializable {


}
