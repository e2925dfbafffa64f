/*
 * Declares no fields or methods, so it has only what BaseDAO gives it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class PersonaSettingsDAO extends BaseDAO {

}
