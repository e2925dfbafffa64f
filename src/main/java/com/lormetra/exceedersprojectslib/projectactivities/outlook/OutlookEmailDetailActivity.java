/*
 * Shows one Outlook email, received as a serialized OutlookEmailsDAO in the launching intent, in a
 * read-only screen. onCreate reads the email, binds the views through initView, and then fills the
 * sender, subject, body and recipient fields. The body appears twice: as HTML in a read-only
 * RichEditor with links and images removed, and as parsed HTML in a text view. The Cc row is
 * hidden when there are no Cc recipients, and the toolbar back button closes the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.outlook;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook.OutlookEmailAddressDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook.OutlookEmailsDAO;

import jp.wasabeef.richeditor.RichEditor;

public class OutlookEmailDetailActivity extends LocalizationActivity {

    AppCompatTextView tvBody, tvSubject, tvToolbarTitle, tvToUser, tvCcUsers, tvFromUser;
    RichEditor editor;
    OutlookEmailsDAO outlookEmailsDAO;
    ImageView ivAttachment;
    LinearLayout ccLayout;
    ImageButton ibToolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);

        super.onCreate(savedInstanceState);

        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        setContentView(R.layout.activity_outlook_email_detail);

        // When the extra is missing, the cast result is null and every field except the back
        // button keeps its layout defaults.
        outlookEmailsDAO = ((OutlookEmailsDAO) getIntent().getSerializableExtra(OutlookEmailsDAO.BUNDLE_KEY));
        // Must run before the fields are used below, since they stay null until findViewById
        // assigns them.
        initView();
        if(outlookEmailsDAO != null) {

            if (outlookEmailsDAO.getHasAttachments())
                ivAttachment.setVisibility(View.VISIBLE);
            else
                ivAttachment.setVisibility(View.GONE);

            tvFromUser.setText(outlookEmailsDAO.getFrom().getEmailAddress().getAddress() + ";");
            tvToolbarTitle.setText(getString(R.string.outlook_detail));
            tvSubject.setText(outlookEmailsDAO.getSubject());
            // Parses the HTML content into a Spannable so its spans can be removed before it is
            // turned back into HTML.
            SpannableStringBuilder body = new SpannableStringBuilder(HtmlCompat.fromHtml(outlookEmailsDAO.getBody().getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // toHtml writes link and image addresses into attributes unescaped, so both are left out
            for (URLSpan link : body.getSpans(0, body.length(), URLSpan.class))
                body.removeSpan(link);
            // The span array is read once before any deletion, so removing the text under one
            // image doesn't change which spans the loop visits.
            for (ImageSpan image : body.getSpans(0, body.length(), ImageSpan.class))
                body.delete(body.getSpanStart(image), body.getSpanEnd(image));
            // Turns the filtered text back into HTML for the editor, which is then made read-only
            // so the message can't be edited.
            editor.setHtml(HtmlCompat.toHtml(body, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));
            editor.setInputEnabled(false);
            // The text view gets the full parsed body, without the link and image filtering used
            // for the editor.
            tvBody.setText(HtmlCompat.fromHtml(outlookEmailsDAO.getBody().getContent(),HtmlCompat.FROM_HTML_MODE_LEGACY));
            // A null or empty Cc list hides the whole Cc row. Otherwise each address is followed
            // by ";  ", so two addresses a and b give "a;  b;  ".
            if(outlookEmailsDAO.getCcRecipients() != null && outlookEmailsDAO.getCcRecipients().size() != 0)
            {
                ccLayout.setVisibility(View.VISIBLE);
                StringBuilder cc =new StringBuilder();
                for(OutlookEmailAddressDAO cDao :  outlookEmailsDAO.getCcRecipients())
                {
                    cc.append(cDao.getEmailAddress().getAddress());
                    cc.append(";  ");
                }
                tvCcUsers.setText(cc);
            } else  ccLayout.setVisibility(View.GONE);

            // Built the same way as the Cc line. When there are no To recipients, tvToUser keeps
            // its layout text, and no row is hidden.
            if(outlookEmailsDAO.getToRecipients() != null && outlookEmailsDAO.getToRecipients().size() != 0)
            {
                StringBuilder to =new StringBuilder();
                for(OutlookEmailAddressDAO cDao :  outlookEmailsDAO.getToRecipients())
                {
                    to.append(cDao.getEmailAddress().getAddress());
                    to.append(";  ");
                }
                tvToUser.setText(to);
            }
        }


    }
    /**
     * Adds the given style resource to the activity's current theme and lets it override existing
     * attributes.
     */
    public void SetTheme(int newTheme) {
        getTheme().applyStyle(newTheme, true);
    }

    /**
     * Looks up every view this screen uses and makes the toolbar back button visible, with a click
     * that finishes the activity.
     */
    private void initView() {
        tvBody = findViewById(R.id.tvBody);
        tvSubject = findViewById(R.id.tvSubject);
        editor = findViewById(R.id.editor);
        ivAttachment = findViewById(R.id.ivAttachment);
        tvCcUsers = findViewById(R.id.tvCcUsers);
        tvToUser = findViewById(R.id.tvToUser);
        ccLayout = findViewById(R.id.ccLayout);
        tvFromUser = findViewById(R.id.tvFromUser);
        ibToolbarBack = findViewById(R.id.ibToolbarBack);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> {
            finish();
        });
    }
    /**
     * On API 21 and above, true lays the content out under the status bar. In either case the
     * status bar background is drawn transparent.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if(drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
