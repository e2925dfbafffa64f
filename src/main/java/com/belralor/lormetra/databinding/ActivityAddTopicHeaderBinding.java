/*
 * Gives typed access to the views of the add-topic-header screen layout, so callers do not repeat
 * id lookups. Each inflate overload builds the view tree and then hands it to bind. bind finds
 * every required child by id in a fixed order and wraps the included toolbar in its own binding.
 * It then either returns a fully filled instance or throws, naming the first id it could not find.
 * Every field is final and set once by the private constructor, so an instance exists only after
 * every view was found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A generated-style holder: it only stores references and does no event wiring or state handling
 * of its own, so any behaviour for these views lives in the code that uses the binding.
 */
public final class ActivityAddTopicHeaderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the inflated root to ConstraintLayout, so if
   * the layout's root element becomes another type, bind fails with a ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actBackgroundImage;

  @NonNull
  public final AppCompatButton btnAddUpdate;

  @NonNull
  public final AppCompatTextView btnAttachAPhoto;

  @NonNull
  public final TextInputEditText etActionLabel;

  @NonNull
  public final TextInputEditText etActionLink;

  @NonNull
  public final TextInputEditText etBannerSubHeading;

  @NonNull
  public final TextInputEditText etTabHeading;

  @NonNull
  public final AppCompatImageButton ibMore;

  @NonNull
  public final ImageView ivAttachedImage;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextInputLayout layoutActionLabel;

  @NonNull
  public final TextInputLayout layoutActionLink;

  @NonNull
  public final TextInputLayout layoutBannerHeading;

  @NonNull
  public final TextInputLayout layoutBannerSubHeading;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutShowHeader;

  /**
   * Stores a nested binding for the included toolbar layout, not the raw included view, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAttachmentCont;

  @NonNull
  public final SwitchCompat switchHeader;

  @NonNull
  public final TextInputLayout tilBackgroundImage;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private so that bind is the only way to create an instance, which keeps the rule that every
   * argument was looked up and is non-null.
   */
  private ActivityAddTopicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actBackgroundImage,
      @NonNull AppCompatButton btnAddUpdate, @NonNull AppCompatTextView btnAttachAPhoto,
      @NonNull TextInputEditText etActionLabel, @NonNull TextInputEditText etActionLink,
      @NonNull TextInputEditText etBannerSubHeading, @NonNull TextInputEditText etTabHeading,
      @NonNull AppCompatImageButton ibMore, @NonNull ImageView ivAttachedImage,
      @NonNull ImageView ivFileType, @NonNull TextInputLayout layoutActionLabel,
      @NonNull TextInputLayout layoutActionLink, @NonNull TextInputLayout layoutBannerHeading,
      @NonNull TextInputLayout layoutBannerSubHeading, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutShowHeader, @NonNull ToolbarGradientBinding layoutToolbar,
      @NonNull LinearLayout llAttachmentCont, @NonNull SwitchCompat switchHeader,
      @NonNull TextInputLayout tilBackgroundImage, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.actBackgroundImage = actBackgroundImage;
    this.btnAddUpdate = btnAddUpdate;
    this.btnAttachAPhoto = btnAttachAPhoto;
    this.etActionLabel = etActionLabel;
    this.etActionLink = etActionLink;
    this.etBannerSubHeading = etBannerSubHeading;
    this.etTabHeading = etTabHeading;
    this.ibMore = ibMore;
    this.ivAttachedImage = ivAttachedImage;
    this.ivFileType = ivFileType;
    this.layoutActionLabel = layoutActionLabel;
    this.layoutActionLink = layoutActionLink;
    this.layoutBannerHeading = layoutBannerHeading;
    this.layoutBannerSubHeading = layoutBannerSubHeading;
    this.layoutBottom = layoutBottom;
    this.layoutShowHeader = layoutShowHeader;
    this.layoutToolbar = layoutToolbar;
    this.llAttachmentCont = llAttachmentCont;
    this.switchHeader = switchHeader;
    this.tilBackgroundImage = tilBackgroundImage;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // parent and the tree is left detached for the caller to place, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. Passing the
    // parent still lets the inflater create layout params that suit that parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is only reported once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTopicHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that failed,
    // which the error message below relies on.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after the block. Only the success
    // path returns from inside it, so control never falls through with partial results.
    missingId: {
      id = R.id.actBackgroundImage;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which is what each null check below tests.
      AppCompatAutoCompleteTextView actBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (actBackgroundImage == null) {
        break missingId;
      }

      id = R.id.btnAddUpdate;
      AppCompatButton btnAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUpdate == null) {
        break missingId;
      }

      id = R.id.btnAttachAPhoto;
      AppCompatTextView btnAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachAPhoto == null) {
        break missingId;
      }

      id = R.id.etActionLabel;
      TextInputEditText etActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (etActionLabel == null) {
        break missingId;
      }

      id = R.id.etActionLink;
      TextInputEditText etActionLink = ViewBindings.findChildViewById(rootView, id);
      if (etActionLink == null) {
        break missingId;
      }

      id = R.id.etBannerSubHeading;
      TextInputEditText etBannerSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (etBannerSubHeading == null) {
        break missingId;
      }

      id = R.id.etTabHeading;
      TextInputEditText etTabHeading = ViewBindings.findChildViewById(rootView, id);
      if (etTabHeading == null) {
        break missingId;
      }

      id = R.id.ibMore;
      AppCompatImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivAttachedImage;
      ImageView ivAttachedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedImage == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.layoutActionLabel;
      TextInputLayout layoutActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLabel == null) {
        break missingId;
      }

      id = R.id.layoutActionLink;
      TextInputLayout layoutActionLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLink == null) {
        break missingId;
      }

      id = R.id.layoutBannerHeading;
      TextInputLayout layoutBannerHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerHeading == null) {
        break missingId;
      }

      id = R.id.layoutBannerSubHeading;
      TextInputLayout layoutBannerSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerSubHeading == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutShowHeader;
      LinearLayout layoutShowHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowHeader == null) {
        break missingId;
      }

      // This id is spelled with an underscore, unlike the others, and must match the include tag's
      // id in the layout exactly or bind will throw.
      id = R.id.layout_toolbar;
      // Looked up as a plain View because it is the root of an included layout and is turned into
      // a binding on the next step.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // ToolbarGradientBinding.bind runs its own lookups inside the toolbar and can throw on its
      // own missing views before the remaining lookups here run.
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.llAttachmentCont;
      LinearLayout llAttachmentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentCont == null) {
        break missingId;
      }

      id = R.id.switchHeader;
      SwitchCompat switchHeader = ViewBindings.findChildViewById(rootView, id);
      if (switchHeader == null) {
        break missingId;
      }

      id = R.id.tilBackgroundImage;
      TextInputLayout tilBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (tilBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order, because several parameters share a type, such as the four
      // TextInputEditText fields, and a swap would still compile.
      return new ActivityAddTopicHeaderBinding((ConstraintLayout) rootView, actBackgroundImage,
          btnAddUpdate, btnAttachAPhoto, etActionLabel, etActionLink, etBannerSubHeading,
          etTabHeading, ibMore, ivAttachedImage, ivFileType, layoutActionLabel, layoutActionLink,
          layoutBannerHeading, layoutBannerSubHeading, layoutBottom, layoutShowHeader,
          binding_layoutToolbar, llAttachmentCont, switchHeader, tilBackgroundImage, tvFileName,
          tvFileSize);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // tvFileSize is absent, every earlier lookup passes and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
