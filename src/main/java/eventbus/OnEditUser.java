package eventbus;

import models.Recruiter;

/**
 * A user whose details were edited.
 */
public class OnEditUser {
    private Recruiter user;

    public OnEditUser(Recruiter user) {
        this.user = user;
    }

    public Recruiter getUser() {
        return user;
    }
}
