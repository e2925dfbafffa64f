/*
 * Declares no fields or methods, so an instance carries no state of its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class CreateNewSprintRecurringObjectPostDAO implements Serializable {


}
