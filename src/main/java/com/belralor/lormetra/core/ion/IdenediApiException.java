/*
 * Carries an Idenedi error as a throwable. Public fields hold the error type, message, extra info
 * and help link, and getMessage prefers the Message field. Static strings name error type codes
 * and some fixed message texts.
 */
package com.belralor.lormetra.core.ion;

/**
 * Extends Error rather than Exception, so it is unchecked and is not caught by catch (Exception e)
 * blocks.
 */
public class IdenediApiException extends Error {

    public static String INVALID_USER = "INVALID_USER";
    public static String INVALID_PASSWORD = "INVALID_PASSWORD";
    public static String INTEGRITY_VIOLATION = "INTEGRITY_VIOLATION";
    public static String LINK_KEY_EXPIRED = "LINK_KEY_EXPIRED";
    public static String INVALID_LINK_KEY = "INVALID_LINK_KEY";
    public static String PHONE_ALREADY_EXISTS = "PHONE_ALREADY_EXISTS";
    public static String INVALID_VERIFICATION_CODE = "INVALID_VERIFICATION_CODE";
    public static String NOT_SUPPORTED = "NOT_SUPPORTED";
    public static String INVALID_LICENSE_KEY = "INVALID_LICENSE_KEY";
    public static String LICENSE_KEY_ALREADY_USED = "LICENSE_KEY_ALREADY_USED";

    public static String EXCEPTION_TYPE_RECORD_NOT_FOUND = "RECORD_NOT_FOUND";
    public static String EXCEPTION_TYPE_NOT_AVAILABLE = "NOT_AVAILABLE";
    public static String EXCEPTION_TYPE_CANNOT_DELETE = "CANNOT_DELETE";
    public static String EXCEPTION_TYPE_NOT_FOUND = "NOT_FOUND";
    public static String MEMBER_HAS_ACTIVE_CONTRACT = "MEMBER_HAS_ACTIVE_CONTRACT";
    public static String USER_NOT_FOUND = "USER_NOT_FOUND";

    /**
     * Full message sentences, unlike the upper-case codes above.
     */
    public static String messageForGroupMustHaveOneAdmin = "A group must have at-least one admin.";
    public static String KEY_PHONE_NUMBER_NOT_EXIST_ISSUE_FOR_CHILD_ACCOUNT = "Upserts require a valid PartitionKey";
    public static String KEY_ONLY_GROUP_MEMBERS_CAN_ACCESS_GROUP_MEMBERS_LIST = "Only group members can see list of members for this group.";
    public static String KEY_COMMENTING_NOT_ALLOWED = "Commenting not allowed.";


    public String IdenediExceptionType;
    public String Message;
    public String ExtraInfo;
    public String HelpLink;

    /**
     * Falls back to the Throwable detail message only when Message is null; an empty Message is
     * still returned as it is.
     */
    @Override
    public String getMessage() {
        return Message != null ? Message : super.getMessage();
    }
}
