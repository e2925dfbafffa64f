/*
 * One email message: its body, a preview text, the sender, the to and cc recipient lists, an
 * attachment flag, the received time and the subject. All of these are only read through getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook;

import java.io.Serializable;
import java.util.List;

public class OutlookEmailsDAO implements Serializable {

    /**
     * This key is public, static and not final. Java serialization leaves it out of the serialized
     * form, and any code can reassign it.
     */
    public static String BUNDLE_KEY = "OutlookEmailsDAO";
    private OutlookEmailBodyDAO body;
    private String bodyPreview;
    private List<OutlookEmailAddressDAO> ccRecipients;
    private OutlookEmailAddressDAO from;
    private boolean hasAttachments;
    /**
     * The received time stays a String. Nothing in this class parses it.
     */
    private String receivedDateTime;
    private String subject;
    private List<OutlookEmailAddressDAO> toRecipients;

    public OutlookEmailBodyDAO getBody() {
        return body;
    }

    public String getBodyPreview() {
        return bodyPreview;
    }

    public List<OutlookEmailAddressDAO> getCcRecipients() {
        return ccRecipients;
    }

    public OutlookEmailAddressDAO getFrom() {
        return from;
    }

    /**
     * Named getHasAttachments rather than with an is-prefix. It returns the primitive flag, which
     * is false when unset.
     */
    public boolean getHasAttachments() {
        return hasAttachments;
    }

    public String getReceivedDateTime() {
        return receivedDateTime;
    }

    public String getSubject() {
        return subject;
    }

    public List<OutlookEmailAddressDAO> getToRecipients() {
        return toRecipients;
    }
}
