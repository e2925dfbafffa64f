/*
 * Holds one string result behind a getter. It is null until filled from outside.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.chat;

import java.io.Serializable;

public class ChatResponseDAO implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }
}
