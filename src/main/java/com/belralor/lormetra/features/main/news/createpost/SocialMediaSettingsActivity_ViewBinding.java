/*
 * Binds the create-post settings screen's views to the activity and routes their events back to
 * it. The second constructor looks up each required view in a root view, stores it in the
 * activity's fields, and attaches click listeners and text watchers. Every clickable view forwards
 * to the activity's single onClickListener, and every edit field forwards to its single
 * onTextChanged, so the activity tells sources apart by the view or by reading its own fields. The
 * binding keeps its own references to each listened-to view and each TextWatcher, so unbind can
 * detach exactly those listeners. Construct it once the layout is set, and call unbind once at
 * teardown; a second unbind throws.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ButterKnife's Unbinder, and the target field doubles as the bound or unbound flag.
 */
public class SocialMediaSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which relies on null here to detect a repeated
   * call.
   */
  private SocialMediaSettingsActivity target;

  /**
   * Kept so unbind can clear this view's click listener after the activity's own field for it has
   * already been nulled.
   */
  private View viewLlBtnExpandCollapseSection1;

  private View viewEtTitle;

  /**
   * This is the exact watcher instance added to the title field, and removeTextChangedListener
   * needs that same object, so it cannot be recreated at unbind time. The other watcher fields
   * play the same role for their fields.
   */
  private TextWatcher viewEtTitleTextWatcher;

  private View viewEtDesc;

  private TextWatcher viewEtDescTextWatcher;

  private View viewBtnAttachAPhoto;

  private View viewLlAttachmentCont;

  private View viewLlBtnExpandCollapseSection2;

  private View viewEtTwitter;

  private TextWatcher viewEtTwitterTextWatcher;

  private View viewEtLinkedIn;

  private TextWatcher viewEtLinkedInTextWatcher;

  private View viewEtFacebook;

  private TextWatcher viewEtFacebookTextWatcher;

  private View viewEtInsta;

  private TextWatcher viewEtInstaTextWatcher;

  private View viewEtOthers;

  private TextWatcher viewEtOthersTextWatcher;

  private View viewBtnPost;

  /**
   * This view and the cancel button are held only here, because the activity gets no field for
   * either, just click routing.
   */
  private View viewIbRemoveAttachment;

  private View viewBtnCancel;

  /**
   * Binds against the activity's window decor view, so every id must already be present in the
   * inflated content view when this runs.
   */
  public SocialMediaSettingsActivity_ViewBinding(SocialMediaSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is missing from source or the view is not of the requested
   * class, and the quoted description goes into that error message. The results are written
   * straight into the activity's fields, so those fields cannot be private.
   */
  public SocialMediaSettingsActivity_ViewBinding(final SocialMediaSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // These three ids resolve through the imported R class, while all later ids use the fully
    // qualified com.belralor.lormetra.R.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // For views that also get a listener, the untyped view is fetched first so it can be kept for
    // unbind and then cast separately for the activity's field.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llBtnExpandCollapseSection1, "field 'llBtnExpandCollapseSection1' and method 'onClickListener'");
    target.llBtnExpandCollapseSection1 = Utils.castView(view, com.belralor.lormetra.R.id.llBtnExpandCollapseSection1, "field 'llBtnExpandCollapseSection1'", LinearLayout.class);
    viewLlBtnExpandCollapseSection1 = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until a
    // runnable posted after the first click has run. A quick double tap therefore reaches
    // onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so the activity has to tell them apart from
        // v.
        target.onClickListener(v);
      }
    });
    target.ivExpandCollapseSection1 = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivExpandCollapseSection1, "field 'ivExpandCollapseSection1'", ImageView.class);
    target.llSectionMetaData = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llSectionMetaData, "field 'llSectionMetaData'", LinearLayout.class);
    target.tilTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilTitle, "field 'tilTitle'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    viewEtTitle = view;
    // Only onTextChanged is forwarded, and only with the new text s. The start, before and count
    // values are dropped, and the other two callbacks do nothing.
    viewEtTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Title, description and the five channel fields all call this same method with just the
        // text. To know which field changed, the activity has to look at its fields.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTitleTextWatcher);
    target.tilDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilDesc, "field 'tilDesc'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc' and method 'onTextChanged'");
    target.etDesc = Utils.castView(view, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", TextInputEditText.class);
    viewEtDesc = view;
    viewEtDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtDescTextWatcher);
    // The attach button is cast to TextView rather than Button, so any TextView subclass in the
    // layout passes castView.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAttachAPhoto, "field 'btnAttachAPhoto' and method 'onClickListener'");
    target.btnAttachAPhoto = Utils.castView(view, com.belralor.lormetra.R.id.btnAttachAPhoto, "field 'btnAttachAPhoto'", TextView.class);
    viewBtnAttachAPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The attachment container as a whole is clickable, separately from the remove button bound
    // further down.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llAttachmentCont, "field 'llAttachmentCont' and method 'onClickListener'");
    target.llAttachmentCont = Utils.castView(view, com.belralor.lormetra.R.id.llAttachmentCont, "field 'llAttachmentCont'", LinearLayout.class);
    viewLlAttachmentCont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.ivAttachedImage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivAttachedImage, "field 'ivAttachedImage'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
    // This second expandable header, for the channels section, is bound the same way as the first
    // header.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llBtnExpandCollapseSection2, "field 'llBtnExpandCollapseSection2' and method 'onClickListener'");
    target.llBtnExpandCollapseSection2 = Utils.castView(view, com.belralor.lormetra.R.id.llBtnExpandCollapseSection2, "field 'llBtnExpandCollapseSection2'", LinearLayout.class);
    viewLlBtnExpandCollapseSection2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.ivExpandCollapseSection2 = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivExpandCollapseSection2, "field 'ivExpandCollapseSection2'", ImageView.class);
    target.llSectionChannels = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llSectionChannels, "field 'llSectionChannels'", LinearLayout.class);
    target.tilTwitter = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilTwitter, "field 'tilTwitter'", TextInputLayout.class);
    // The five channel fields from here on (Twitter, LinkedIn, Facebook, Insta, Others) follow the
    // title field's pattern, but only tilTwitter has its TextInputLayout bound to a field.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTwitter, "field 'etTwitter' and method 'onTextChanged'");
    target.etTwitter = Utils.castView(view, com.belralor.lormetra.R.id.etTwitter, "field 'etTwitter'", TextInputEditText.class);
    viewEtTwitter = view;
    viewEtTwitterTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTwitterTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLinkedIn, "field 'etLinkedIn' and method 'onTextChanged'");
    target.etLinkedIn = Utils.castView(view, com.belralor.lormetra.R.id.etLinkedIn, "field 'etLinkedIn'", TextInputEditText.class);
    viewEtLinkedIn = view;
    viewEtLinkedInTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtLinkedInTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etFacebook, "field 'etFacebook' and method 'onTextChanged'");
    target.etFacebook = Utils.castView(view, com.belralor.lormetra.R.id.etFacebook, "field 'etFacebook'", TextInputEditText.class);
    viewEtFacebook = view;
    viewEtFacebookTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtFacebookTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etInsta, "field 'etInsta' and method 'onTextChanged'");
    target.etInsta = Utils.castView(view, com.belralor.lormetra.R.id.etInsta, "field 'etInsta'", TextInputEditText.class);
    viewEtInsta = view;
    viewEtInstaTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtInstaTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etOthers, "field 'etOthers' and method 'onTextChanged'");
    target.etOthers = Utils.castView(view, com.belralor.lormetra.R.id.etOthers, "field 'etOthers'", TextInputEditText.class);
    viewEtOthers = view;
    viewEtOthersTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtOthersTextWatcher);
    // The post button uses the same shared click handler, so the debounce above also guards it
    // against a double submit from a quick double tap.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnPost, "field 'btnPost' and method 'onClickListener'");
    target.btnPost = Utils.castView(view, com.belralor.lormetra.R.id.btnPost, "field 'btnPost'", Button.class);
    viewBtnPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The progress bar gets no listener, so unbind only nulls its field.
    target.pbimage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pbimage, "field 'pbimage'", ProgressBar.class);
    // This view is bound only for its click. The description names no field, and the activity
    // receives no reference to it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRemoveAttachment, "method 'onClickListener'");
    viewIbRemoveAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  /**
   * Reverses the constructor. It nulls the activity's view fields, then detaches every listener
   * through the binding's own saved view references and drops those references.
   */
  @Override
  public void unbind() {
    SocialMediaSettingsActivity target = this.target;
    // A second call finds target null and throws here instead of running into null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that touches them
    // after unbind gets a NullPointerException.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.llBtnExpandCollapseSection1 = null;
    target.ivExpandCollapseSection1 = null;
    target.llSectionMetaData = null;
    target.tilTitle = null;
    target.etTitle = null;
    target.tilDesc = null;
    target.etDesc = null;
    target.btnAttachAPhoto = null;
    target.llAttachmentCont = null;
    target.ivAttachedImage = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.llBtnExpandCollapseSection2 = null;
    target.ivExpandCollapseSection2 = null;
    target.llSectionChannels = null;
    target.tilTwitter = null;
    target.etTwitter = null;
    target.etLinkedIn = null;
    target.etFacebook = null;
    target.etInsta = null;
    target.etOthers = null;
    target.btnPost = null;
    target.pbimage = null;

    // Clearing the listener releases the anonymous DebouncingOnClickListener, which captures
    // target.
    viewLlBtnExpandCollapseSection1.setOnClickListener(null);
    viewLlBtnExpandCollapseSection1 = null;
    ((TextView) viewEtTitle).removeTextChangedListener(viewEtTitleTextWatcher);
    // The watcher is removed using the same instance that was added. Nulling it afterwards drops
    // its captured reference to target.
    viewEtTitleTextWatcher = null;
    viewEtTitle = null;
    ((TextView) viewEtDesc).removeTextChangedListener(viewEtDescTextWatcher);
    viewEtDescTextWatcher = null;
    viewEtDesc = null;
    viewBtnAttachAPhoto.setOnClickListener(null);
    viewBtnAttachAPhoto = null;
    viewLlAttachmentCont.setOnClickListener(null);
    viewLlAttachmentCont = null;
    viewLlBtnExpandCollapseSection2.setOnClickListener(null);
    viewLlBtnExpandCollapseSection2 = null;
    ((TextView) viewEtTwitter).removeTextChangedListener(viewEtTwitterTextWatcher);
    viewEtTwitterTextWatcher = null;
    viewEtTwitter = null;
    ((TextView) viewEtLinkedIn).removeTextChangedListener(viewEtLinkedInTextWatcher);
    viewEtLinkedInTextWatcher = null;
    viewEtLinkedIn = null;
    ((TextView) viewEtFacebook).removeTextChangedListener(viewEtFacebookTextWatcher);
    viewEtFacebookTextWatcher = null;
    viewEtFacebook = null;
    ((TextView) viewEtInsta).removeTextChangedListener(viewEtInstaTextWatcher);
    viewEtInstaTextWatcher = null;
    viewEtInsta = null;
    ((TextView) viewEtOthers).removeTextChangedListener(viewEtOthersTextWatcher);
    viewEtOthersTextWatcher = null;
    viewEtOthers = null;
    viewBtnPost.setOnClickListener(null);
    viewBtnPost = null;
    viewIbRemoveAttachment.setOnClickListener(null);
    viewIbRemoveAttachment = null;
    // This is the last detachment. With every binding field nulled, nothing in the binding still
    // points into the view tree.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
