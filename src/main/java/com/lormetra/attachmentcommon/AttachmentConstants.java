package com.lormetra.attachmentcommon;

public class AttachmentConstants {

    /**
     * Style applied over the file server screen's theme; 0 keeps the screen's own theme.
     */
    public static int ThemeId = 0;

    /**
     * While false, the file server's requests and errors are written to the log.
     */
    public static boolean isLog = false;
}
