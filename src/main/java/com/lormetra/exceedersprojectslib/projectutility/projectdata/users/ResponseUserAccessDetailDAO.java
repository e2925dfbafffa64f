/*
 * Subtype of ResponseDAO that adds no fields or methods of its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ResponseUserAccessDetailDAO extends ResponseDAO {


}
