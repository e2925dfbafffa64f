/*
 * Connects an AddEditSlideActivity to the views of its layout and sends their events back to it.
 * The constructor looks up each view by id and stores it in a field of the activity. It attaches a
 * TextWatcher to thirteen text fields that passes every edit to the activity's onTextChanged, and
 * a debouncing click listener to eight views that passes each tap to its onClickListener. Each
 * view that gets a listener, and each watcher, is also kept in a field here so that unbind can
 * detach exactly those listener instances later. Binding must happen once the layout is in place,
 * and unbind may run only once; after it the activity's view fields are null.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the binding state for one activity instance, from construction to a single unbind call.
 */
public class AddEditSlideActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null is what makes a second unbind call throw.
   */
  private AddEditSlideActivity target;

  /**
   * Views and watchers are stored in pairs so unbind can pass removeTextChangedListener the same
   * watcher instance that was added; a new watcher with the same behaviour would not match and
   * would stay attached.
   */
  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View etTitleView;

  private TextWatcher etTitleTextWatcher;

  private View etSubtitleView;

  private TextWatcher etSubtitleTextWatcher;

  private View etDescView;

  private TextWatcher etDescTextWatcher;

  private View etBtnLabelView;

  private TextWatcher etBtnLabelTextWatcher;

  private View etBtnLinkView;

  private TextWatcher etBtnLinkTextWatcher;

  /**
   * Views given click listeners are kept only for unbind, which clears their listener by setting
   * it to null.
   */
  private View btnAttachAPhotoView;

  private View llAttachmentContView;

  private View btnSaveView;

  private View etContactTitleView;

  private TextWatcher etContactTitleTextWatcher;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View etWhatsappView;

  private TextWatcher etWhatsappTextWatcher;

  private View etLocationView;

  private TextWatcher etLocationTextWatcher;

  private View etLocationLinkView;

  private TextWatcher etLocationLinkTextWatcher;

  private View etwebaddressView;

  private TextWatcher etwebaddressTextWatcher;

  private View btnContactAttachAPhotoView;

  private View llContactAttachmentContView;

  /**
   * ibMore, ibContactMore and btnCancel have no matching field on the activity; these references
   * are the only place the binding keeps them.
   */
  private View ibMoreView;

  private View ibContactMoreView;

  private View btnCancelView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public AddEditSlideActivity_ViewBinding(AddEditSlideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every required view under source in a fixed sequence, writes it into the activity,
   * then wires its listener. A missing id or a view of the wrong class makes findRequiredView or
   * castView throw IllegalStateException, which stops the binding partway with the earlier fields
   * already set on the activity.
   */
  public AddEditSlideActivity_ViewBinding(final AddEditSlideActivity target, View source) {
    this.target = target;

    // These three ids resolve through the imported R class of the attachments module. Every other
    // id below is written against com.belralor.lormetra.R, so changing the import changes which
    // ids these three lookups use.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.tilName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilName, "field 'tilName'", TextInputLayout.class);
    // One local is reused for each view that also gets a listener: it is found as a plain View
    // first, cast for the activity's field, and the uncast reference is stored for unbind.
    View view;
    // The description names both the field and the method, so the error for a missing etName
    // mentions both.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etName, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, com.belralor.lormetra.R.id.etName, "field 'etName'", TextInputEditText.class);
    etNameView = view;
    // Every watcher below has the same shape: only onTextChanged does anything, and it passes just
    // the new text, not which field changed or the start, before and count positions. The activity
    // therefore gets the same call for edits in any of the thirteen fields and must read the views
    // itself if it needs to know which one changed.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for every change to the text, whether typed or set from code with setText, so
        // filling the field in code also triggers the activity's handler.
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // tilContactTitle is bound here between etName and etTitle; each lookup is independent, so
    // this position has no effect on the result.
    target.tilContactTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilContactTitle, "field 'tilContactTitle'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    etTitleView = view;
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    // etSubtitle, etDesc, etBtnLabel and etBtnLink follow, each wired exactly like etName.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etSubtitle, "field 'etSubtitle' and method 'onTextChanged'");
    target.etSubtitle = Utils.castView(view, com.belralor.lormetra.R.id.etSubtitle, "field 'etSubtitle'", TextInputEditText.class);
    etSubtitleView = view;
    etSubtitleTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSubtitleTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc' and method 'onTextChanged'");
    // etDesc is a rich-text AREditText rather than a TextInputEditText; the later cast to TextView
    // needs AREditText to be a TextView subclass, or it throws ClassCastException.
    target.etDesc = Utils.castView(view, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", AREditText.class);
    etDescView = view;
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    target.tilBtnLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilBtnLabel, "field 'tilBtnLabel'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etBtnLabel, "field 'etBtnLabel' and method 'onTextChanged'");
    target.etBtnLabel = Utils.castView(view, com.belralor.lormetra.R.id.etBtnLabel, "field 'etBtnLabel'", TextInputEditText.class);
    etBtnLabelView = view;
    etBtnLabelTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etBtnLabelTextWatcher);
    target.tilBtnLink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilBtnLink, "field 'tilBtnLink'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etBtnLink, "field 'etBtnLink' and method 'onTextChanged'");
    target.etBtnLink = Utils.castView(view, com.belralor.lormetra.R.id.etBtnLink, "field 'etBtnLink'", TextInputEditText.class);
    etBtnLinkView = view;
    etBtnLinkTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etBtnLinkTextWatcher);
    // Click handlers for all eight clickable views go to one onClickListener method with the
    // clicked view, so the activity must tell them apart by the view or its id.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAttachAPhoto, "field 'btnAttachAPhoto' and method 'onClickListener'");
    target.btnAttachAPhoto = Utils.castView(view, com.belralor.lormetra.R.id.btnAttachAPhoto, "field 'btnAttachAPhoto'", TextView.class);
    btnAttachAPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still being handled. The guard is shared across listeners and is
    // re-enabled by a posted runnable after the current event, so a quick tap on Save and then
    // Cancel delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // The attachment container is itself clickable and goes to the same handler as the attach
    // button.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llAttachmentCont, "field 'llAttachmentCont' and method 'onClickListener'");
    target.llAttachmentCont = Utils.castView(view, com.belralor.lormetra.R.id.llAttachmentCont, "field 'llAttachmentCont'", LinearLayout.class);
    llAttachmentContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // The image, name and size views of the attachment preview are bound without listeners; only
    // btnAttachAPhoto and llAttachmentCont react to taps in this group.
    target.ivAttachedImage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivAttachedImage, "field 'ivAttachedImage'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
    target.cvRichToolBar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cvRichToolBar, "field 'cvRichToolBar'", CardView.class);
    // areToolbar is typed by the IARE_Toolbar interface, so findRequiredViewAsType casts the found
    // view to that interface and the view in the layout must implement it.
    target.areToolbar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.areToolbar, "field 'areToolbar'", IARE_Toolbar.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // These fields get only a reference, with no listener attached here; etSelectRequest and
    // actType in particular get no watcher, so their edits do not reach onTextChanged.
    target.cbaddontop = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cbaddontop, "field 'cbaddontop'", CheckBox.class);
    target.iplSelectType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectType, "field 'iplSelectType'", TextInputLayout.class);
    target.llsimpleslidedata = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llsimpleslidedata, "field 'llsimpleslidedata'", LinearLayout.class);
    target.iplSelectRequest = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectRequest, "field 'iplSelectRequest'", TextInputLayout.class);
    target.etSelectRequest = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSelectRequest, "field 'etSelectRequest'", TextInputEditText.class);
    target.actType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actType, "field 'actType'", AppCompatAutoCompleteTextView.class);
    // contactview is taken as a plain View with no cast, so a view of any class with that id is
    // accepted.
    target.contactview = Utils.findRequiredView(source, com.belralor.lormetra.R.id.contactview, "field 'contactview'");
    // The contact block repeats the same watcher pattern for its seven text fields, all sharing
    // the one onTextChanged handler with the slide fields above.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etContactTitle, "field 'etContactTitle' and method 'onTextChanged'");
    target.etContactTitle = Utils.castView(view, com.belralor.lormetra.R.id.etContactTitle, "field 'etContactTitle'", TextInputEditText.class);
    etContactTitleView = view;
    etContactTitleTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContactTitleTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, com.belralor.lormetra.R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etPhone, "field 'etPhone' and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, com.belralor.lormetra.R.id.etPhone, "field 'etPhone'", TextInputEditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etWhatsapp, "field 'etWhatsapp' and method 'onTextChanged'");
    target.etWhatsapp = Utils.castView(view, com.belralor.lormetra.R.id.etWhatsapp, "field 'etWhatsapp'", TextInputEditText.class);
    etWhatsappView = view;
    etWhatsappTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etWhatsappTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLocation, "field 'etLocation' and method 'onTextChanged'");
    target.etLocation = Utils.castView(view, com.belralor.lormetra.R.id.etLocation, "field 'etLocation'", TextInputEditText.class);
    etLocationView = view;
    etLocationTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLocationTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLocationLink, "field 'etLocationLink' and method 'onTextChanged'");
    target.etLocationLink = Utils.castView(view, com.belralor.lormetra.R.id.etLocationLink, "field 'etLocationLink'", TextInputEditText.class);
    etLocationLinkView = view;
    etLocationLinkTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLocationLinkTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etwebaddress, "field 'etwebaddress' and method 'onTextChanged'");
    target.etwebaddress = Utils.castView(view, com.belralor.lormetra.R.id.etwebaddress, "field 'etwebaddress'", TextInputEditText.class);
    etwebaddressView = view;
    etwebaddressTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etwebaddressTextWatcher);
    // The contact section has its own attach button and container, both sent to the shared click
    // handler.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnContactAttachAPhoto, "field 'btnContactAttachAPhoto' and method 'onClickListener'");
    target.btnContactAttachAPhoto = Utils.castView(view, com.belralor.lormetra.R.id.btnContactAttachAPhoto, "field 'btnContactAttachAPhoto'", TextView.class);
    btnContactAttachAPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llContactAttachmentCont, "field 'llContactAttachmentCont' and method 'onClickListener'");
    target.llContactAttachmentCont = Utils.castView(view, com.belralor.lormetra.R.id.llContactAttachmentCont, "field 'llContactAttachmentCont'", LinearLayout.class);
    llContactAttachmentContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // ivContactFileType exists only for the contact attachment; the slide attachment above has no
    // matching file-type image.
    target.ivContactAttachedImage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivContactAttachedImage, "field 'ivContactAttachedImage'", ImageView.class);
    target.tvContactFileName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvContactFileName, "field 'tvContactFileName'", TextView.class);
    target.ivContactFileType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivContactFileType, "field 'ivContactFileType'", ImageView.class);
    target.tvContactFileSize = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvContactFileSize, "field 'tvContactFileSize'", TextView.class);
    // The description mentions only the method because this view is not stored on the activity;
    // the error for a missing ibMore names the method that needed it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibMore, "method 'onClickListener'");
    ibMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibContactMore, "method 'onClickListener'");
    ibContactMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // As the last lookup, a missing btnCancel id throws only after every other field on the
    // activity has been assigned.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  /**
   * Undoes the binding in two passes: first every view field on the activity is nulled, then every
   * watcher and click listener added by the constructor is removed from its view. The listeners
   * capture the activity passed to the constructor, not this.target, so clearing target alone
   * would leave each view still holding the activity through its listener.
   */
  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared at once; any later unbind call then sees
    // null and throws instead of running the removals again on references that are already null.
    AddEditSlideActivity target = this.target;
    // Calling unbind twice is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that runs after unbind and touches these fields
    // throws NullPointerException.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.tilName = null;
    target.etName = null;
    target.tilContactTitle = null;
    target.etTitle = null;
    target.etSubtitle = null;
    target.etDesc = null;
    target.tilBtnLabel = null;
    target.etBtnLabel = null;
    target.tilBtnLink = null;
    target.etBtnLink = null;
    target.btnAttachAPhoto = null;
    target.llAttachmentCont = null;
    target.ivAttachedImage = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.cvRichToolBar = null;
    target.areToolbar = null;
    target.btnSave = null;
    target.cbaddontop = null;
    target.iplSelectType = null;
    target.llsimpleslidedata = null;
    target.iplSelectRequest = null;
    target.etSelectRequest = null;
    target.actType = null;
    target.contactview = null;
    target.etContactTitle = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etWhatsapp = null;
    target.etLocation = null;
    target.etLocationLink = null;
    target.etwebaddress = null;
    target.btnContactAttachAPhoto = null;
    target.llContactAttachmentCont = null;
    target.ivContactAttachedImage = null;
    target.tvContactFileName = null;
    target.ivContactFileType = null;
    target.tvContactFileSize = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;

    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    etTitleView = null;

    ((TextView) etSubtitleView).removeTextChangedListener(etSubtitleTextWatcher);
    etSubtitleTextWatcher = null;
    etSubtitleView = null;

    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;

    ((TextView) etBtnLabelView).removeTextChangedListener(etBtnLabelTextWatcher);
    etBtnLabelTextWatcher = null;
    etBtnLabelView = null;

    ((TextView) etBtnLinkView).removeTextChangedListener(etBtnLinkTextWatcher);
    etBtnLinkTextWatcher = null;
    etBtnLinkView = null;

    // Setting the click listener to null drops the debouncing listener and its hold on the
    // activity; the view stays clickable, since setOnClickListener does not reset that flag.
    btnAttachAPhotoView.setOnClickListener(null);
    btnAttachAPhotoView = null;
    llAttachmentContView.setOnClickListener(null);
    llAttachmentContView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    ((TextView) etContactTitleView).removeTextChangedListener(etContactTitleTextWatcher);
    etContactTitleTextWatcher = null;
    etContactTitleView = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;

    ((TextView) etWhatsappView).removeTextChangedListener(etWhatsappTextWatcher);
    etWhatsappTextWatcher = null;
    etWhatsappView = null;

    ((TextView) etLocationView).removeTextChangedListener(etLocationTextWatcher);
    etLocationTextWatcher = null;
    etLocationView = null;

    ((TextView) etLocationLinkView).removeTextChangedListener(etLocationLinkTextWatcher);
    etLocationLinkTextWatcher = null;
    etLocationLinkView = null;

    ((TextView) etwebaddressView).removeTextChangedListener(etwebaddressTextWatcher);
    etwebaddressTextWatcher = null;
    etwebaddressView = null;

    btnContactAttachAPhotoView.setOnClickListener(null);
    btnContactAttachAPhotoView = null;
    llContactAttachmentContView.setOnClickListener(null);
    llContactAttachmentContView = null;
    // ibMore, ibContactMore and btnCancel were never stored on the activity, so removing their
    // listener and this reference is the only cleanup they need.
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    ibContactMoreView.setOnClickListener(null);
    ibContactMoreView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
