/*
 * Declares a Serializable class with no fields or methods of its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;

public class DiliverablesFilterPostDAO implements Serializable {


}
