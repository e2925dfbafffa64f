/*
 * Mutable holder for one named stage entry with its owner ids, comments and day count.
 */
package com.valrelia.models

import java.util.ArrayList

class ESP_LIB_AskaQuestionDAO {

        var name ="";
        var isExpended= false;
        var stageId=0;
        var ownerId = 0;
        var ownerIdJobRole = 0;
        /**
         * Starts as an empty list, never null.
         */
        var comments =  ArrayList<String>();
        var isEnabled = false;
        var daysToComplete = 0;
    }
