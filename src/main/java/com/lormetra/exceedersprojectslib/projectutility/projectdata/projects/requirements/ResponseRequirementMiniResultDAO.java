/*
 * Declares no fields or methods; it is only Serializable.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ResponseRequirementMiniResultDAO implements Serializable {


}
