/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ResponseStrategiesResultDAO implements Serializable {


}
