// Stands in for MSAL's Logger (Microsoft sign-in): holds whether personal data may be logged.
package com.microsoft.identity.client;

public class Logger {

    private static final Logger INSTANCE = new Logger();

    private boolean enablePII;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnablePII(boolean enablePII) {
        this.enablePII = enablePII;
    }
}
