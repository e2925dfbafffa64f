/*
 * Keeps at most one modal ProgressDialog in a static field shared by all callers. Showing a new
 * one first dismisses and clears the previous one, and dismiss does nothing when none is open.
 */
package ui.CustomDialogs;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDailog {

    static private ProgressDialog sProgressDailog;

    public static void dismiss()
    {
        if(sProgressDailog != null)
        {
            sProgressDailog.dismiss();
            sProgressDailog.hide();
            sProgressDailog=null;
        }
    }

    public static void showProgressDailog(Activity context, String title, String message)
    {
        try {
            dismiss();
            sProgressDailog = new ProgressDialog(context);
            // The dialog cannot be closed by the back key or an outside touch, so only dismiss()
            // removes it.
            sProgressDailog.setCancelable(false);
            sProgressDailog.setCanceledOnTouchOutside(false);
            sProgressDailog.setTitle(title);
            sProgressDailog.setMessage(message);
            if (!sProgressDailog.isShowing())
                sProgressDailog.show();
        }catch (Exception e)
        {
            // Any exception while creating or showing the dialog is printed and not rethrown, so
            // callers continue without a progress dialog.
            e.printStackTrace();
        }
    }
}
