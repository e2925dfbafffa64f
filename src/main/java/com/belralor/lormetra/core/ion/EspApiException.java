package com.belralor.lormetra.core.ion;

/**
 * An error body of the ESP API: its code in "code" and the text for the user in "clientMessage".
 */
public class EspApiException extends Error {

    public static String EXCEPTION_TYPE_USER_ALREADY_LINKED_TO_IDENEDI = "USER_ALREADY_LINKED_TO_IDENEDI";
    public static String messageForAccountAlreadyLinkedToIdenedi = "This account is already linked to another user.";

    private String code;
    private String clientMessage;

    public String getCode() {
        return code;
    }

    public String getClientMessage() {
        return clientMessage;
    }
}
