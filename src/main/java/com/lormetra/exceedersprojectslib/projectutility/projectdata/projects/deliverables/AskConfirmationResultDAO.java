/*
 * Holds two booleans for a confirmation outcome, both false by default; only isOk can be read
 * back, while cancel has a setter but no getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;

public class AskConfirmationResultDAO implements Serializable {

    private boolean cancel;
    private boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setOk(boolean isOk) {
        this.isOk = isOk;
    }
}
