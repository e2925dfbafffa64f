package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

import android.content.Context;

/**
 * The LinkedIn session of the process: the token that the last sign-in brought, until it runs out or the
 * user signs out. One instance per process.
 */
public class LISessionManager {

    /** The current session; valid while it holds a token that hasn't run out. */
    public static class LISession {
        private AccessToken accessToken;

        public AccessToken getAccessToken() {
            return accessToken;
        }

        public boolean isValid() {
            return accessToken != null && !accessToken.isExpired();
        }
    }

    private static LISessionManager instance;

    private final LISession session = new LISession();

    private LISessionManager() {
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LISessionManager();
        }
        return instance;
    }

    public void init(AccessToken accessToken) {
        session.accessToken = accessToken;
    }

    public LISession getSession() {
        return session;
    }

    public void clearSession() {
        session.accessToken = null;
    }
}
