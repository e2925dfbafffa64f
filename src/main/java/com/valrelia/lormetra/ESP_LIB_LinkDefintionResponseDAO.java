/*
 * Holds a success flag and a message as a serializable bean. isSuccess and getSuccess read the
 * same field, and success is false until it is set.
 */
package com.valrelia.lormetra;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LinkDefintionResponseDAO  implements Serializable {
    private boolean success;
    private String message;

    public boolean isSuccess() { return success; }
    public boolean getSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
