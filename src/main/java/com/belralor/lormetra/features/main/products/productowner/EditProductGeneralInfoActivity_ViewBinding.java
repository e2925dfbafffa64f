/*
 * Connects the edit-product screen's views to the fields and handlers of
 * EditProductGeneralInfoActivity. The constructor looks up each view by ID in the source view,
 * casts it to the expected widget type and stores it in the activity. Three buttons get debounced
 * click listeners that call the activity's onClickListener, and seven text fields get watchers
 * that call its onTextChanged. The views that carry a listener are also kept in this object so
 * unbind can detach them. unbind must run once, after the activity no longer needs its views, and
 * it clears both the activity's fields and these listeners.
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
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

/**
 * Holds the activity until unbind. A null target marks the bindings as already cleared.
 */
public class EditProductGeneralInfoActivity_ViewBinding implements Unbinder {
  private EditProductGeneralInfoActivity target;

  /**
   * The views and watchers are kept here because unbind clears the activity's fields before
   * detaching listeners, and the cancel button has no field in the activity at all.
   */
  private View updateImageView;
  private View productNameView;
  private TextWatcher productNameWatcher;
  private View descView;
  private TextWatcher descWatcher;
  private View designationView;
  private TextWatcher designationWatcher;
  private View typeView;
  private TextWatcher typeWatcher;
  private View videoUrlView;
  private TextWatcher videoUrlWatcher;
  private View websiteView;
  private TextWatcher websiteWatcher;
  private View metadataView;
  private TextWatcher metadataWatcher;
  private View saveView;
  private View cancelView;

  /**
   * For an activity, the window's decor view is the root searched for every ID.
   */
  public EditProductGeneralInfoActivity_ViewBinding(EditProductGeneralInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProductGeneralInfoActivity_ViewBinding(final EditProductGeneralInfoActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each view that needs both a field and a listener, so it holds
    // the most recent such view between steps.
    View view;
    // Each required lookup throws with the quoted description when the ID is missing from the
    // layout, and each cast throws when the view has another type. A layout change that drops or
    // retypes one of these views therefore fails here, at bind time.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    // The update-image button needs both a field and a click handler. It is found as a plain view
    // first, then cast for the field, and kept in updateImageView for unbind.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnUpdateImage, "field 'btnUpdateImage' and method 'onClickListener'");
    target.btnUpdateImage = Utils.castView(view, com.belralor.lormetra.R.id.btnUpdateImage, "field 'btnUpdateImage'", Button.class);
    updateImageView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity, so a
    // double tap does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tilProductName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilProductName, "field 'tilProductName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etProductName, "field 'etProductName' and method 'onTextChanged'");
    target.etProductName = Utils.castView(view, com.belralor.lormetra.R.id.etProductName, "field 'etProductName'", TextInputEditText.class);
    productNameView = view;
    // Only onTextChanged forwards the event, and it passes just the text, so from this call alone
    // the activity cannot tell which of the seven fields changed. beforeTextChanged and
    // afterTextChanged do nothing.
    productNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(productNameWatcher);
    // The description, designation, video URL, website and metadata fields below follow the same
    // pattern: find the view, cast it, store it, then attach a watcher that forwards to the same
    // onTextChanged.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc' and method 'onTextChanged'");
    target.etDesc = Utils.castView(view, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", TextInputEditText.class);
    descView = view;
    descWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(descWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etProductOwnerDesignation, "field 'etProductOwnerDesignation' and method 'onTextChanged'");
    target.etProductOwnerDesignation = Utils.castView(view, com.belralor.lormetra.R.id.etProductOwnerDesignation, "field 'etProductOwnerDesignation'", TextInputEditText.class);
    designationView = view;
    designationWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(designationWatcher);
    // The type dropdown is watched like the text fields. The language, access-list and owner
    // dropdowns below get fields but no watcher.
    target.tilType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilType, "field 'tilType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.actType, "field 'actType' and method 'onTextChanged'");
    target.actType = Utils.castView(view, com.belralor.lormetra.R.id.actType, "field 'actType'", AppCompatAutoCompleteTextView.class);
    typeView = view;
    typeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(typeWatcher);
    target.tillanguage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tillanguage, "field 'tillanguage'", TextInputLayout.class);
    target.actlanguage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actlanguage, "field 'actlanguage'", AppCompatAutoCompleteTextView.class);
    target.tilAccessList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilAccessList, "field 'tilAccessList'", TextInputLayout.class);
    target.actAccessList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actAccessList, "field 'actAccessList'", AppCompatAutoCompleteTextView.class);
    target.tilVideoUrl = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilVideoUrl, "field 'tilVideoUrl'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etVideoUrl, "field 'etVideoUrl' and method 'onTextChanged'");
    target.etVideoUrl = Utils.castView(view, com.belralor.lormetra.R.id.etVideoUrl, "field 'etVideoUrl'", TextInputEditText.class);
    videoUrlView = view;
    videoUrlWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(videoUrlWatcher);
    target.tilWebsite = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilWebsite, "field 'tilWebsite'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etWebsite, "field 'etWebsite' and method 'onTextChanged'");
    target.etWebsite = Utils.castView(view, com.belralor.lormetra.R.id.etWebsite, "field 'etWebsite'", TextInputEditText.class);
    websiteView = view;
    websiteWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(websiteWatcher);
    target.tilOwner = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilOwner, "field 'tilOwner'", TextInputLayout.class);
    target.actOwner = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actOwner, "field 'actOwner'", AppCompatAutoCompleteTextView.class);
    // The checkbox gets a field but no listener here.
    target.cbOpenForOwnerShip = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cbOpenForOwnerShip, "field 'cbOpenForOwnerShip'", CheckBox.class);
    // The metadata text field is watched, but the tag input bound after it is not.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etmetadata, "field 'etmetadata' and method 'onTextChanged'");
    target.etmetadata = Utils.castView(view, com.belralor.lormetra.R.id.etmetadata, "field 'etmetadata'", TextInputEditText.class);
    metadataView = view;
    metadataWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(metadataWatcher);
    target.iplmetadataTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplmetadataTags, "field 'iplmetadataTags'", TextInputLayout.class);
    target.nacho_text_view_with_metadata_tags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.nacho_text_view_with_metadata_tags, "field 'nacho_text_view_with_metadata_tags'", NachoTextView.class);
    // Save and the update-image button both route to the same onClickListener, so the view passed
    // in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.nestedScrollview = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // Cancel is looked up only to attach the click handler. It has no activity field, so
    // cancelView is the only reference used later to detach it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditProductGeneralInfoActivity target = this.target;
    // A second call fails here because the first call cleared target. This also keeps the listener
    // removal below from running twice on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views, so they cannot be
    // reached through it after unbind.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ivProduct = null;
    target.btnUpdateImage = null;
    target.tilProductName = null;
    target.etProductName = null;
    target.etDesc = null;
    target.etProductOwnerDesignation = null;
    target.tilType = null;
    target.actType = null;
    target.tillanguage = null;
    target.actlanguage = null;
    target.tilAccessList = null;
    target.actAccessList = null;
    target.tilVideoUrl = null;
    target.etVideoUrl = null;
    target.tilWebsite = null;
    target.etWebsite = null;
    target.tilOwner = null;
    target.actOwner = null;
    target.cbOpenForOwnerShip = null;
    target.etmetadata = null;
    target.iplmetadataTags = null;
    target.nacho_text_view_with_metadata_tags = null;
    target.btnSave = null;
    target.nestedScrollview = null;

    // Listeners are removed through the saved view references because the activity fields were
    // nulled above. Each watcher must be removed using the same instance that was added, which is
    // why the watchers were stored.
    updateImageView.setOnClickListener(null);
    updateImageView = null;
    ((TextView) productNameView).removeTextChangedListener(productNameWatcher);
    productNameWatcher = null;
    productNameView = null;
    ((TextView) descView).removeTextChangedListener(descWatcher);
    descWatcher = null;
    descView = null;
    ((TextView) designationView).removeTextChangedListener(designationWatcher);
    designationWatcher = null;
    designationView = null;
    ((TextView) typeView).removeTextChangedListener(typeWatcher);
    typeWatcher = null;
    typeView = null;
    ((TextView) videoUrlView).removeTextChangedListener(videoUrlWatcher);
    videoUrlWatcher = null;
    videoUrlView = null;
    ((TextView) websiteView).removeTextChangedListener(websiteWatcher);
    websiteWatcher = null;
    websiteView = null;
    ((TextView) metadataView).removeTextChangedListener(metadataWatcher);
    metadataWatcher = null;
    metadataView = null;
    // The last two click listeners are cleared here, the cancel button's through its only
    // reference.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
