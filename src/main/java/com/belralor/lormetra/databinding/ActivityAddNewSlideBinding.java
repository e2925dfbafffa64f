/*
 * Binds the add-new-slide screen's layout to typed, final references to each of its required child
 * views, so callers reach views through fields instead of repeated id lookups. Creation runs
 * inflate, then bind, then the private constructor: inflate builds the view tree, bind looks up
 * every required id in one fixed order, and the constructor only stores what bind found. If any id
 * is absent, bind stops at the first one and throws a NullPointerException naming that id's
 * resource. Two included sub-layouts are wrapped in their own binding objects, so their inner
 * views are reached through those nested bindings.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind (directly or through inflate) because the constructor is
 * private, and every field is final, so the set of views is fixed for the object's lifetime and
 * never re-looked-up.
 */
public final class ActivityAddNewSlideBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout there; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSlide;

  @NonNull
  public final AppCompatTextView btnAttachAPhoto;

  @NonNull
  public final CheckBox cbShowInNavigation;

  @NonNull
  public final CheckBox cbaddontop;

  @NonNull
  public final TextInputLayout espLeadLineSelectRequest;

  @NonNull
  public final TextInputEditText etBtnLabel;

  @NonNull
  public final TextInputEditText etBtnLabel2;

  @NonNull
  public final TextInputEditText etBtnLink;

  @NonNull
  public final TextInputEditText etBtnLink2;

  @NonNull
  public final AREditText etDesc;

  @NonNull
  public final TextInputEditText etEspLeadLineSelectRequest;

  @NonNull
  public final AppCompatAutoCompleteTextView etLinkTopicPrimary;

  @NonNull
  public final AppCompatAutoCompleteTextView etLinkTopicSecondary;

  @NonNull
  public final TextInputEditText etQuickLink;

  @NonNull
  public final TextInputEditText etSubtitle;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final AppCompatImageButton ibMore;

  @NonNull
  public final TextInputLayout inputLayoutPrimary;

  @NonNull
  public final TextInputLayout inputLayoutSecondary;

  @NonNull
  public final TextInputLayout inputLinkTopicLayoutPrimary;

  @NonNull
  public final TextInputLayout inputLinkTopicLayoutSecondary;

  @NonNull
  public final ImageView ivAttachedImage;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivTxtAlignCenter;

  @NonNull
  public final ImageView ivTxtAlignJustify;

  @NonNull
  public final ImageView ivTxtAlignLeft;

  @NonNull
  public final ImageView ivTxtAlignRight;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * Holds a binding object, not a View: bind finds the included view with id layoutContact and
   * wraps it with ActivityContactSlideBinding.bind, so the contact section's inner views are
   * reached through this field's own members.
   */
  @NonNull
  public final ActivityContactSlideBinding layoutContact;

  @NonNull
  public final TextInputLayout layoutInputTitle;

  @NonNull
  public final LinearLayout layoutSimpleSlide;

  @NonNull
  public final LinearLayout layoutTextAlignment;

  /**
   * Nested binding for the included toolbar; note the layout id it comes from is layout_toolbar,
   * with an underscore, while the field is camel-cased.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  /**
   * Typed only as View, so bind does no narrower cast for it and any view class with id line
   * satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAttachmentCont;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilBtnLabel;

  @NonNull
  public final TextInputLayout tilBtnLabel2;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilQuickLink;

  @NonNull
  public final TextInputLayout tilSubtitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvReferToWeb;

  /**
   * Takes the root plus 44 views in a fixed positional order that the single call in bind must
   * match exactly; many neighbours share a type (TextInputEditText, TextInputLayout, ImageView),
   * so swapping two of them in that call would still compile and silently bind fields to the wrong
   * views.
   */
  private ActivityAddNewSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddSlide, @NonNull AppCompatTextView btnAttachAPhoto,
      @NonNull CheckBox cbShowInNavigation, @NonNull CheckBox cbaddontop,
      @NonNull TextInputLayout espLeadLineSelectRequest, @NonNull TextInputEditText etBtnLabel,
      @NonNull TextInputEditText etBtnLabel2, @NonNull TextInputEditText etBtnLink,
      @NonNull TextInputEditText etBtnLink2, @NonNull AREditText etDesc,
      @NonNull TextInputEditText etEspLeadLineSelectRequest,
      @NonNull AppCompatAutoCompleteTextView etLinkTopicPrimary,
      @NonNull AppCompatAutoCompleteTextView etLinkTopicSecondary,
      @NonNull TextInputEditText etQuickLink, @NonNull TextInputEditText etSubtitle,
      @NonNull TextInputEditText etTitle, @NonNull AppCompatImageButton ibMore,
      @NonNull TextInputLayout inputLayoutPrimary,
      @NonNull TextInputLayout inputLayoutSecondary,
      @NonNull TextInputLayout inputLinkTopicLayoutPrimary,
      @NonNull TextInputLayout inputLinkTopicLayoutSecondary, @NonNull ImageView ivAttachedImage,
      @NonNull ImageView ivFileType, @NonNull ImageView ivTxtAlignCenter,
      @NonNull ImageView ivTxtAlignJustify, @NonNull ImageView ivTxtAlignLeft,
      @NonNull ImageView ivTxtAlignRight, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull ActivityContactSlideBinding layoutContact,
      @NonNull TextInputLayout layoutInputTitle, @NonNull LinearLayout layoutSimpleSlide,
      @NonNull LinearLayout layoutTextAlignment, @NonNull ToolbarGradientBinding layoutToolbar,
      @NonNull View line, @NonNull LinearLayout llAttachmentCont,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilBtnLabel,
      @NonNull TextInputLayout tilBtnLabel2, @NonNull TextInputLayout tilDesc,
      @NonNull TextInputLayout tilQuickLink, @NonNull TextInputLayout tilSubtitle,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull AppCompatTextView tvReferToWeb) {
    // Plain assignments with no checks of its own: the @NonNull annotations are not enforced at
    // runtime, and non-null values are guaranteed only because bind returns before reaching the
    // constructor whenever a lookup yields null.
    this.rootView = rootView;
    this.btnAddSlide = btnAddSlide;
    this.btnAttachAPhoto = btnAttachAPhoto;
    this.cbShowInNavigation = cbShowInNavigation;
    this.cbaddontop = cbaddontop;
    this.espLeadLineSelectRequest = espLeadLineSelectRequest;
    this.etBtnLabel = etBtnLabel;
    this.etBtnLabel2 = etBtnLabel2;
    this.etBtnLink = etBtnLink;
    this.etBtnLink2 = etBtnLink2;
    this.etDesc = etDesc;
    this.etEspLeadLineSelectRequest = etEspLeadLineSelectRequest;
    this.etLinkTopicPrimary = etLinkTopicPrimary;
    this.etLinkTopicSecondary = etLinkTopicSecondary;
    this.etQuickLink = etQuickLink;
    this.etSubtitle = etSubtitle;
    this.etTitle = etTitle;
    this.ibMore = ibMore;
    this.inputLayoutPrimary = inputLayoutPrimary;
    this.inputLayoutSecondary = inputLayoutSecondary;
    this.inputLinkTopicLayoutPrimary = inputLinkTopicLayoutPrimary;
    this.inputLinkTopicLayoutSecondary = inputLinkTopicLayoutSecondary;
    this.ivAttachedImage = ivAttachedImage;
    this.ivFileType = ivFileType;
    this.ivTxtAlignCenter = ivTxtAlignCenter;
    this.ivTxtAlignJustify = ivTxtAlignJustify;
    this.ivTxtAlignLeft = ivTxtAlignLeft;
    this.ivTxtAlignRight = ivTxtAlignRight;
    this.layoutBottom = layoutBottom;
    this.layoutContact = layoutContact;
    this.layoutInputTitle = layoutInputTitle;
    this.layoutSimpleSlide = layoutSimpleSlide;
    this.layoutTextAlignment = layoutTextAlignment;
    this.layoutToolbar = layoutToolbar;
    this.line = line;
    this.llAttachmentCont = llAttachmentCont;
    this.scrollView = scrollView;
    this.tilBtnLabel = tilBtnLabel;
    this.tilBtnLabel2 = tilBtnLabel2;
    this.tilDesc = tilDesc;
    this.tilQuickLink = tilQuickLink;
    this.tilSubtitle = tilSubtitle;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvReferToWeb = tvReferToWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the root
    // returned is the inflated layout itself rather than the parent; the parent, if given, is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_new_slide, parent, false);
    // Attaching is done by hand here instead, which requires parent to be non-null whenever
    // attachToParent is true; a null parent with true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the lookups see the same tree either way; they
    // search below root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewSlideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a lookup fails, the code after the labelled block
    // still knows which id was being sought.
    int id;
    // Labelled block used as a forward jump: any break skips the return at the end and lands on
    // the error code below it.
    missingId: {
      id = R.id.btnAddSlide;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; the result is cast to the declared type on assignment, so a view of the wrong
      // class with this id throws ClassCastException here rather than reaching the missing-id
      // message.
      AppCompatButton btnAddSlide = ViewBindings.findChildViewById(rootView, id);
      // The first missing id stops the walk: if both btnAddSlide and tvFileSize were absent, the
      // exception would name btnAddSlide only, because it is checked first.
      if (btnAddSlide == null) {
        break missingId;
      }

      id = R.id.btnAttachAPhoto;
      AppCompatTextView btnAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachAPhoto == null) {
        break missingId;
      }

      id = R.id.cbShowInNavigation;
      CheckBox cbShowInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cbShowInNavigation == null) {
        break missingId;
      }

      id = R.id.cbaddontop;
      CheckBox cbaddontop = ViewBindings.findChildViewById(rootView, id);
      if (cbaddontop == null) {
        break missingId;
      }

      id = R.id.espLeadLineSelectRequest;
      TextInputLayout espLeadLineSelectRequest = ViewBindings.findChildViewById(rootView, id);
      if (espLeadLineSelectRequest == null) {
        break missingId;
      }

      id = R.id.etBtnLabel;
      TextInputEditText etBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (etBtnLabel == null) {
        break missingId;
      }

      id = R.id.etBtnLabel2;
      TextInputEditText etBtnLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (etBtnLabel2 == null) {
        break missingId;
      }

      id = R.id.etBtnLink;
      TextInputEditText etBtnLink = ViewBindings.findChildViewById(rootView, id);
      if (etBtnLink == null) {
        break missingId;
      }

      id = R.id.etBtnLink2;
      TextInputEditText etBtnLink2 = ViewBindings.findChildViewById(rootView, id);
      if (etBtnLink2 == null) {
        break missingId;
      }

      id = R.id.etDesc;
      AREditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etEspLeadLineSelectRequest;
      TextInputEditText etEspLeadLineSelectRequest = ViewBindings.findChildViewById(rootView, id);
      if (etEspLeadLineSelectRequest == null) {
        break missingId;
      }

      id = R.id.etLinkTopicPrimary;
      AppCompatAutoCompleteTextView etLinkTopicPrimary = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTopicPrimary == null) {
        break missingId;
      }

      id = R.id.etLinkTopicSecondary;
      AppCompatAutoCompleteTextView etLinkTopicSecondary = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTopicSecondary == null) {
        break missingId;
      }

      id = R.id.etQuickLink;
      TextInputEditText etQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (etQuickLink == null) {
        break missingId;
      }

      id = R.id.etSubtitle;
      TextInputEditText etSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etSubtitle == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ibMore;
      AppCompatImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.inputLayoutPrimary;
      TextInputLayout inputLayoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPrimary == null) {
        break missingId;
      }

      id = R.id.inputLayoutSecondary;
      TextInputLayout inputLayoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecondary == null) {
        break missingId;
      }

      id = R.id.inputLinkTopicLayoutPrimary;
      TextInputLayout inputLinkTopicLayoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (inputLinkTopicLayoutPrimary == null) {
        break missingId;
      }

      id = R.id.inputLinkTopicLayoutSecondary;
      TextInputLayout inputLinkTopicLayoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inputLinkTopicLayoutSecondary == null) {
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

      id = R.id.ivTxtAlignCenter;
      ImageView ivTxtAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtAlignCenter == null) {
        break missingId;
      }

      id = R.id.ivTxtAlignJustify;
      ImageView ivTxtAlignJustify = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtAlignJustify == null) {
        break missingId;
      }

      id = R.id.ivTxtAlignLeft;
      ImageView ivTxtAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtAlignLeft == null) {
        break missingId;
      }

      id = R.id.ivTxtAlignRight;
      ImageView ivTxtAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtAlignRight == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      // Looked up as a plain View because it is only passed on to the nested binding below, not
      // stored directly.
      View layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }
      // The nested binding's own bind runs at this point in the order, after every id above and
      // before the ids below, so anything it reports about its inner views surfaces before this
      // layout's later ids are checked.
      ActivityContactSlideBinding binding_layoutContact = ActivityContactSlideBinding.bind(layoutContact);

      id = R.id.layoutInputTitle;
      TextInputLayout layoutInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputTitle == null) {
        break missingId;
      }

      id = R.id.layoutSimpleSlide;
      LinearLayout layoutSimpleSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleSlide == null) {
        break missingId;
      }

      id = R.id.layoutTextAlignment;
      LinearLayout layoutTextAlignment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAlignment == null) {
        break missingId;
      }

      // The lookup uses layout_toolbar, the underscore form of the id, which the field name
      // layoutToolbar does not show.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapped the same way as layoutContact, and its inner lookups likewise run at this position
      // in the order.
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.line;
      // Any view class passes here, since the field is typed as View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAttachmentCont;
      LinearLayout llAttachmentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentCont == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilBtnLabel;
      TextInputLayout tilBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilBtnLabel == null) {
        break missingId;
      }

      id = R.id.tilBtnLabel2;
      TextInputLayout tilBtnLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tilBtnLabel2 == null) {
        break missingId;
      }

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      id = R.id.tilQuickLink;
      TextInputLayout tilQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (tilQuickLink == null) {
        break missingId;
      }

      id = R.id.tilSubtitle;
      TextInputLayout tilSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tilSubtitle == null) {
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

      id = R.id.tvReferToWeb;
      AppCompatTextView tvReferToWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvReferToWeb == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded; the root cast to ConstraintLayout happens
      // last, so a layout whose root is another class fails with ClassCastException only after
      // every child was found.
      return new ActivityAddNewSlideBinding((ConstraintLayout) rootView, btnAddSlide,
          btnAttachAPhoto, cbShowInNavigation, cbaddontop, espLeadLineSelectRequest, etBtnLabel,
          etBtnLabel2, etBtnLink, etBtnLink2, etDesc, etEspLeadLineSelectRequest,
          etLinkTopicPrimary, etLinkTopicSecondary, etQuickLink, etSubtitle, etTitle, ibMore,
          inputLayoutPrimary, inputLayoutSecondary, inputLinkTopicLayoutPrimary,
          inputLinkTopicLayoutSecondary, ivAttachedImage, ivFileType, ivTxtAlignCenter,
          ivTxtAlignJustify, ivTxtAlignLeft, ivTxtAlignRight, layoutBottom, binding_layoutContact,
          layoutInputTitle, layoutSimpleSlide, layoutTextAlignment, binding_layoutToolbar, line,
          llAttachmentCont, scrollView, tilBtnLabel, tilBtnLabel2, tilDesc, tilQuickLink,
          tilSubtitle, tvFileName, tvFileSize, tvReferToWeb);
    }
    // Reached only through a break, so id holds the one lookup that returned null; getResourceName
    // turns it into the package-qualified resource name, for example one ending in id/tvFileSize
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix joined to
    // that name, so callers catching it can tell which view was absent from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
