/*
 * Declares no fields or methods of its own, so it serializes with no state.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;

public class ResponseSaveInfoFileDAO implements Serializable {


}
