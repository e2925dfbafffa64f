/*
 * A custom Dialog that shows a title, a message, positive and negative buttons and a close icon,
 * and forwards button clicks to a DialogListener. The constructors only store the texts and the
 * listener. The views are looked up in onCreate, which runs when the dialog is first created or
 * shown, and setUpViews then applies the stored texts. setAlertTitle, setMessage and setAlertType
 * work on those views directly, so they only work once onCreate has run.
 */
package ui.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.landalin.vacancies.R;

import interfaces.DialogListener;

public class AlertDailog extends Dialog implements View.OnClickListener {
    /**
     * Values for setAlertType. Any value other than TYPE_ALERT or TYPE_CONFIRM is handled like
     * TYPE_MESSAGE.
     */
    public static int TYPE_ALERT=1;
    public static int TYPE_CONFIRM=2;
    public static int TYPE_MESSAGE=3;
    private String mTitleText, mMessageText, mPositiveText, mNegativeText;
    private DialogListener mDialogInterface;
      TextView mTitleTv;
      TextView mMessageTv;
      AppCompatButton mPositiveBt;
      AppCompatButton mNegativeBt ;
      ImageView closeAlert ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_message_layout);
        mTitleTv =  findViewById(R.id.tv_title);
        mMessageTv = findViewById(R.id.tv_message);
        mPositiveBt = findViewById(R.id.bt_alert_positive);
        mNegativeBt = findViewById(R.id.bt_alert_negative);
        closeAlert = findViewById(R.id.iv_close);


        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        setUpViews();
    }

    private void setUpViews() {
        mNegativeBt.setOnClickListener(this);
        mPositiveBt.setOnClickListener(this);
        closeAlert.setOnClickListener(this);

        // A null button text keeps the label defined in the layout.
        if(mNegativeText != null) mNegativeBt.setText(mNegativeText);
        if(mPositiveText != null) mPositiveBt.setText(mPositiveText);
        mTitleTv.setText(mTitleText);
        mMessageTv.setText(mMessageText);
    }


    public AlertDailog(Context context) {
        super(context);
    }

    public AlertDailog(Context context, String title, String message, DialogListener aDialogInterface)
    {
        super(context);
        this.mMessageText=message;
        this.mTitleText=title;
        this.mDialogInterface=aDialogInterface;
    }

    public AlertDailog(Context context, String title, String message)
    {
        super(context);
        this.mMessageText=message;
        this.mTitleText=title;
    }
    public  AlertDailog(Context context, String title, String message, String positive, String negative, DialogListener aDialogInterface)
    {
        super(context);
        this.mMessageText=message;
        this.mTitleText=title;
        this.mDialogInterface=aDialogInterface;
        this.mPositiveText=positive;
        this.mNegativeText=negative;
    }

    public AlertDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AlertDailog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Requires onCreate to have run, because mTitleTv is only assigned there.
     */
    public void setAlertTitle(String title)
    {
        this.mTitleTv.setText(title);
    }

    public void setMessage(String message)
    {
        this.mMessageTv.setText(message);
    }
    public void setDialogListener(DialogListener listener)
    {
        this.mDialogInterface=listener;
    }

    /**
     * TYPE_ALERT hides the negative button and TYPE_CONFIRM shows it. Any other type hides both
     * buttons and shows the close icon. Requires onCreate to have run.
     */
    public void setAlertType(int type)
    {
        if(type==TYPE_ALERT)
        {
            mNegativeBt.setVisibility(View.GONE);
        }
        else if(type==TYPE_CONFIRM)
        {
            mNegativeBt.setVisibility(View.VISIBLE);
        }
        else {
            mNegativeBt.setVisibility(View.GONE);
            mPositiveBt.setVisibility(View.GONE);
            closeAlert.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // Button clicks call the listener without dismissing. Only the close icon falls through to
        // dismiss, because the final else governs that single statement.
        if(v.getId()==R.id.bt_alert_negative)
        {
            mDialogInterface.onNegativeClicked();
        }
        else if(v.getId()==R.id.bt_alert_positive)
        {
            mDialogInterface.onPositiveClicked();
        }
        else

        dismiss();
    }
}
