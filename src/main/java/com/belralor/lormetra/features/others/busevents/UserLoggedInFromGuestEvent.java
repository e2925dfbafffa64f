package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.auth.RequiresLoginAction;

/** Posted when a guest signed in to perform an action; the action goes on after sign-in. */
public class UserLoggedInFromGuestEvent {

    private final RequiresLoginAction actionWasPerformed;

    public UserLoggedInFromGuestEvent(RequiresLoginAction actionWasPerformed) {
        this.actionWasPerformed = actionWasPerformed;
    }

    public RequiresLoginAction getActionWasPerformed() {
        return actionWasPerformed;
    }
}
