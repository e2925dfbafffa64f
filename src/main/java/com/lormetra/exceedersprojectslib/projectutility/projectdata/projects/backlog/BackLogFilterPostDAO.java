/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog;

import java.io.Serializable;

public class BackLogFilterPostDAO implements Serializable {


}
