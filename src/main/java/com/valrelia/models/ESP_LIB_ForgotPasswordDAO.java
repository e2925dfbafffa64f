/*
 * A serializable bean holding one email address, which stays null until setEmailAddress is called.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ForgotPasswordDAO  implements Serializable {
    private String emailAddress;

    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
}
