/*
 * Declares a serializable type with no fields, so its instances carry no state.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import java.io.Serializable;

public class SprintDeliverablesFilterResponseDAO implements Serializable {


}
