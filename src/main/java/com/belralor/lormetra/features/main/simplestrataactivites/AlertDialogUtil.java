/*
 * Shows a two-button alert dialog through one shared instance and restyles it once it is on
 * screen. The message, title and button views are looked up in the dialog window after show().
 * Their buttons are set to mixed case, and all four views get an Arabic font for right-to-left
 * layouts or a Latin font otherwise.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belralor.lormetra.R;

public class AlertDialogUtil {

    private static AlertDialogUtil instance = new AlertDialogUtil();


    public static AlertDialogUtil getInstance() {
        return instance;
    }

    public void showMessage(Context context,
                            String title,
                            String message,
                            String positiveText,
                            DialogInterface.OnClickListener positiveListener,
                            String negativeText,
                            DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyleAvenir)
                .create();
        // Set non-cancellable while the dialog is built; it is made cancellable again after
        // show(), so the dialog ends up cancellable.
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, positiveListener);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, negativeListener);
        dialog.show();

        // These lookups come after show(), which creates the dialog's content views;
        // android.R.id.button1 and button2 are the positive and negative buttons.
        TextView messageLabel = dialog.getWindow().findViewById(android.R.id.message);
        TextView alertTitle = dialog.getWindow().findViewById(R.id.alertTitle);
        Button positiveButton = (Button) dialog.getWindow().findViewById(android.R.id.button1);
        Button negativeButton = (Button) dialog.getWindow().findViewById(android.R.id.button2);
        positiveButton.setAllCaps(false);
        negativeButton.setAllCaps(false);
        dialog.setCancelable(true);
        // getLayoutDirection needs API 17, so older devices always get the Latin font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // The font file is loaded from assets each time a dialog is shown.
                Typeface arSlabRegular = Typeface.createFromAsset(context.getAssets(), "fonts/NotoKufiArabic-Regular.ttf");

                messageLabel.setTypeface(arSlabRegular);
                alertTitle.setTypeface(arSlabRegular);
                positiveButton.setTypeface(arSlabRegular);
                negativeButton.setTypeface(arSlabRegular);


            } else {
                Typeface enSlabRegular = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");

                messageLabel.setTypeface(enSlabRegular);
                alertTitle.setTypeface(enSlabRegular);
                positiveButton.setTypeface(enSlabRegular);
                negativeButton.setTypeface(enSlabRegular);

            }
        } else {
            Typeface enSlabRegular = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");

            messageLabel.setTypeface(enSlabRegular);
            alertTitle.setTypeface(enSlabRegular);
            positiveButton.setTypeface(enSlabRegular);
            negativeButton.setTypeface(enSlabRegular);
        }
    }


}
