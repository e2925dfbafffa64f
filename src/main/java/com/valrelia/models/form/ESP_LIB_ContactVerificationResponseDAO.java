/*
 * A serializable reply to a contact verification, holding a verified flag, a status string, a
 * success flag, a message and a reference.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ContactVerificationResponseDAO  implements Serializable {

    private boolean veified;
    public boolean isVeified() { return veified; }
    public void setVeified(boolean veified) { this.veified = veified; }
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    /**
     * veified and success are separate primitive flags, both false until set, so a reply can
     * report success without being verified, or the reverse.
     */
    private boolean success;
    private String message;
    private String reference;

    public boolean isSuccess() { return success; }
    public boolean getSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }
}
