/*
 * Holds what a two-button alert needs: a title, a message, an optional image given by name, and an
 * ok and a cancel button. Each button has its text, a visibility flag and a click listener. The
 * flags default to false until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import android.view.View;
import java.io.Serializable;

public class ProjectAlertDAO implements Serializable {

    /**
     * The listeners are stored as given and may be null; the same listener object is returned to
     * whoever reads it.
     */
    private View.OnClickListener cancelClicked;
    private boolean cancelVisible;
    private String cancel_text;
    /**
     * The image is named by a string, and the image flag says whether to use it. Nothing here
     * checks that a name is set when the flag is true.
     */
    private String iMageName;
    private boolean image;
    private String message;
    private View.OnClickListener okClicked;
    private boolean okVisible;
    private String ok_text;
    private String title;

    public View.OnClickListener getCancelClicked() {
        return cancelClicked;
    }

    public String getCancel_text() {
        return cancel_text;
    }

    public String getMessage() {
        return message;
    }

    public View.OnClickListener getOkClicked() {
        return okClicked;
    }

    public String getOk_text() {
        return ok_text;
    }

    public String getTitle() {
        return title;
    }

    public String getiMageName() {
        return iMageName;
    }

    public boolean isCancelVisible() {
        return cancelVisible;
    }

    public boolean isImage() {
        return image;
    }

    public boolean isOkVisible() {
        return okVisible;
    }

    public void setCancelClicked(View.OnClickListener cancelClicked) {
        this.cancelClicked = cancelClicked;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkClicked(View.OnClickListener okClicked) {
        this.okClicked = okClicked;
    }

    public void setOkVisible(boolean okVisible) {
        this.okVisible = okVisible;
    }

    public void setOk_text(String ok_text) {
        this.ok_text = ok_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiMageName(String iMageName) {
        this.iMageName = iMageName;
    }
}
