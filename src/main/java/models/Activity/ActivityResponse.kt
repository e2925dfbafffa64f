/*
 * Holds activity entries as a plain ArrayList of ActivityResponseItem values.
 */
package models.Activity

import java.util.ArrayList

class ActivityResponse : ArrayList<ActivityResponseItem>()
