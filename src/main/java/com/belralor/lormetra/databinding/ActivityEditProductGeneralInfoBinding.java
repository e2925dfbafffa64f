/*
 * Binds the product general-info edit form: a LinearLayout root holding four autocomplete fields,
 * six text inputs, eleven TextInputLayouts, two checkboxes, three buttons, a rounded product
 * image, a tag entry view and a NestedScrollView. inflate builds the view tree and hands it to
 * bind, which resolves the 29 children by ID in a fixed order and throws on the first one absent;
 * llParent is the root itself. Every field is checked before the constructor runs, so callers may
 * use any field without null checks.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEditProductGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four act fields are autocomplete pickers, and each has a til field with the same suffix
   * (tilAccessList, tilOwner, tilType, tillanguage). However, bind looks these up separately, and
   * nothing here ties one to the other.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actAccessList;

  @NonNull
  public final AppCompatAutoCompleteTextView actOwner;

  @NonNull
  public final AppCompatAutoCompleteTextView actType;

  @NonNull
  public final AppCompatAutoCompleteTextView actlanguage;

  /**
   * Buttons are exposed only as views, since the binding sets no listeners. Click handling must be
   * attached by the code that holds this binding.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnUpdateImage;

  /**
   * bind reads no checked state. These fields are plain references, and the holder of the binding
   * reads and writes their values.
   */
  @NonNull
  public final CheckBox cbOpenForOwnerShip;

  @NonNull
  public final CheckBox cbshowdefualtsection;

  /**
   * The six et fields are the editable text views. Each has a til field with the same suffix,
   * which bind also looks up on its own.
   */
  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etProductName;

  @NonNull
  public final TextInputEditText etProductOwnerDesignation;

  @NonNull
  public final TextInputEditText etVideoUrl;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final TextInputEditText etmetadata;

  /**
   * Unlike the other TextInputLayouts, this one uses the ipl prefix. It is still a required
   * lookup, placed after etmetadata in bind's order.
   */
  @NonNull
  public final TextInputLayout iplmetadataTags;

  @NonNull
  public final RoundedImageView ivProduct;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * The field name is camel case, but the resource ID is nacho_text_view_with_metadata_tags, so
   * search for that ID when editing the layout.
   */
  @NonNull
  public final NachoTextView nachoTextViewWithMetadataTags;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextInputLayout tilAccessList;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilOwner;

  @NonNull
  public final TextInputLayout tilProductName;

  @NonNull
  public final TextInputLayout tilProductOwnerDesignation;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final TextInputLayout tilVideoUrl;

  @NonNull
  public final TextInputLayout tilWebsite;

  @NonNull
  public final TextInputLayout tillanguage;

  @NonNull
  public final TextInputLayout tilmetadata;

  /**
   * The constructor is private so that only bind can build an instance, after every argument has
   * been checked non-null. Many parameters share a type, so a swapped argument in bind would
   * compile silently and bind the wrong view.
   */
  private ActivityEditProductGeneralInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actAccessList,
      @NonNull AppCompatAutoCompleteTextView actOwner, @NonNull AppCompatAutoCompleteTextView actType,
      @NonNull AppCompatAutoCompleteTextView actlanguage, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnUpdateImage,
      @NonNull CheckBox cbOpenForOwnerShip, @NonNull CheckBox cbshowdefualtsection,
      @NonNull TextInputEditText etDesc, @NonNull TextInputEditText etProductName,
      @NonNull TextInputEditText etProductOwnerDesignation, @NonNull TextInputEditText etVideoUrl,
      @NonNull TextInputEditText etWebsite, @NonNull TextInputEditText etmetadata,
      @NonNull TextInputLayout iplmetadataTags, @NonNull RoundedImageView ivProduct,
      @NonNull LinearLayout llParent, @NonNull NachoTextView nachoTextViewWithMetadataTags,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextInputLayout tilAccessList,
      @NonNull TextInputLayout tilDesc, @NonNull TextInputLayout tilOwner,
      @NonNull TextInputLayout tilProductName,
      @NonNull TextInputLayout tilProductOwnerDesignation, @NonNull TextInputLayout tilType,
      @NonNull TextInputLayout tilVideoUrl, @NonNull TextInputLayout tilWebsite,
      @NonNull TextInputLayout tillanguage, @NonNull TextInputLayout tilmetadata) {
    this.rootView = rootView;
    this.actAccessList = actAccessList;
    this.actOwner = actOwner;
    this.actType = actType;
    this.actlanguage = actlanguage;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnUpdateImage = btnUpdateImage;
    this.cbOpenForOwnerShip = cbOpenForOwnerShip;
    this.cbshowdefualtsection = cbshowdefualtsection;
    this.etDesc = etDesc;
    this.etProductName = etProductName;
    this.etProductOwnerDesignation = etProductOwnerDesignation;
    this.etVideoUrl = etVideoUrl;
    this.etWebsite = etWebsite;
    this.etmetadata = etmetadata;
    this.iplmetadataTags = iplmetadataTags;
    this.ivProduct = ivProduct;
    this.llParent = llParent;
    this.nachoTextViewWithMetadataTags = nachoTextViewWithMetadataTags;
    this.nestedScrollview = nestedScrollview;
    this.tilAccessList = tilAccessList;
    this.tilDesc = tilDesc;
    this.tilOwner = tilOwner;
    this.tilProductName = tilProductName;
    this.tilProductOwnerDesignation = tilProductOwnerDesignation;
    this.tilType = tilType;
    this.tilVideoUrl = tilVideoUrl;
    this.tilWebsite = tilWebsite;
    this.tillanguage = tillanguage;
    this.tilmetadata = tilmetadata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProductGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProductGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added manually. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_product_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProductGeneralInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every search so that, on break, it still holds the ID that was not found.
      // The lookups run in order of field name, and only the first missing view is reported even
      // if several are absent.
      id = R.id.actAccessList;
      AppCompatAutoCompleteTextView actAccessList = ViewBindings.findChildViewById(rootView, id);
      if (actAccessList == null) {
        break missingId;
      }

      id = R.id.actOwner;
      AppCompatAutoCompleteTextView actOwner = ViewBindings.findChildViewById(rootView, id);
      if (actOwner == null) {
        break missingId;
      }

      id = R.id.actType;
      AppCompatAutoCompleteTextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.actlanguage;
      AppCompatAutoCompleteTextView actlanguage = ViewBindings.findChildViewById(rootView, id);
      if (actlanguage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpdateImage;
      AppCompatButton btnUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateImage == null) {
        break missingId;
      }

      id = R.id.cbOpenForOwnerShip;
      CheckBox cbOpenForOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenForOwnerShip == null) {
        break missingId;
      }

      id = R.id.cbshowdefualtsection;
      CheckBox cbshowdefualtsection = ViewBindings.findChildViewById(rootView, id);
      if (cbshowdefualtsection == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etProductName;
      TextInputEditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.etProductOwnerDesignation;
      TextInputEditText etProductOwnerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (etProductOwnerDesignation == null) {
        break missingId;
      }

      id = R.id.etVideoUrl;
      TextInputEditText etVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (etVideoUrl == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      TextInputEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.etmetadata;
      TextInputEditText etmetadata = ViewBindings.findChildViewById(rootView, id);
      if (etmetadata == null) {
        break missingId;
      }

      id = R.id.iplmetadataTags;
      TextInputLayout iplmetadataTags = ViewBindings.findChildViewById(rootView, id);
      if (iplmetadataTags == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      // If the view with this ID is not a RoundedImageView, the typed assignment throws
      // ClassCastException, not the missing-ID error.
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // There is no lookup for llParent: the root is cast and reused. A root that is not a
      // LinearLayout therefore fails here with ClassCastException before the remaining lookups
      // run.
      LinearLayout llParent = (LinearLayout) rootView;

      // This ID name differs from the field name, and a failure is reported under the ID's
      // resource name.
      id = R.id.nacho_text_view_with_metadata_tags;
      NachoTextView nachoTextViewWithMetadataTags = ViewBindings.findChildViewById(rootView, id);
      if (nachoTextViewWithMetadataTags == null) {
        break missingId;
      }

      // Views are found at any depth below the root, not only among direct children, so these
      // lookups do not depend on where the scroll view sits in the tree.
      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      // The ten til lookups come last in the order. If both an et field and its til field were
      // missing, the et one is the view reported.
      id = R.id.tilAccessList;
      TextInputLayout tilAccessList = ViewBindings.findChildViewById(rootView, id);
      if (tilAccessList == null) {
        break missingId;
      }

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      id = R.id.tilOwner;
      TextInputLayout tilOwner = ViewBindings.findChildViewById(rootView, id);
      if (tilOwner == null) {
        break missingId;
      }

      id = R.id.tilProductName;
      TextInputLayout tilProductName = ViewBindings.findChildViewById(rootView, id);
      if (tilProductName == null) {
        break missingId;
      }

      id = R.id.tilProductOwnerDesignation;
      TextInputLayout tilProductOwnerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tilProductOwnerDesignation == null) {
        break missingId;
      }

      id = R.id.tilType;
      TextInputLayout tilType = ViewBindings.findChildViewById(rootView, id);
      if (tilType == null) {
        break missingId;
      }

      id = R.id.tilVideoUrl;
      TextInputLayout tilVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilVideoUrl == null) {
        break missingId;
      }

      id = R.id.tilWebsite;
      TextInputLayout tilWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tilWebsite == null) {
        break missingId;
      }

      id = R.id.tillanguage;
      TextInputLayout tillanguage = ViewBindings.findChildViewById(rootView, id);
      if (tillanguage == null) {
        break missingId;
      }

      id = R.id.tilmetadata;
      TextInputLayout tilmetadata = ViewBindings.findChildViewById(rootView, id);
      if (tilmetadata == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root appears twice, once
      // as rootView and once as llParent.
      return new ActivityEditProductGeneralInfoBinding((LinearLayout) rootView, actAccessList,
          actOwner, actType, actlanguage, btnCancel, btnSave, btnUpdateImage, cbOpenForOwnerShip,
          cbshowdefualtsection, etDesc, etProductName, etProductOwnerDesignation, etVideoUrl,
          etWebsite, etmetadata, iplmetadataTags, ivProduct, llParent, nachoTextViewWithMetadataTags,
          nestedScrollview, tilAccessList, tilDesc, tilOwner, tilProductName,
          tilProductOwnerDesignation, tilType, tilVideoUrl, tilWebsite, tillanguage, tilmetadata);
    }
    // getResourceName converts the saved ID to package:type/entry form. The message is then the
    // fixed prefix followed by that name for the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
