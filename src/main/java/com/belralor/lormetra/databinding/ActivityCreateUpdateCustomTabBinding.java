/*
 * Looks up the views of the create-or-update custom tab screen once and keeps them in public final
 * fields, so callers can reach them without repeated findViewById calls. Callers either go through
 * inflate, which inflates R.layout.activity_create_update_custom_tab and passes the root to bind,
 * or call bind directly on a root they already have. bind fetches the required views in a fixed
 * sequence and stops at the first one that is absent, throwing with its resource name. Otherwise
 * it passes the views it found to the private constructor. Once constructed, the object only holds
 * references and does no further lookups.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

/**
 * As a ViewBinding, it exposes the hierarchy's top LinearLayout through getRoot and the named
 * children as public fields. The class is final and its constructor private, so instances come
 * only from bind.
 */
public final class ActivityCreateUpdateCustomTabBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same LinearLayout object that llParent
   * holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields from here on are assigned once in the constructor. They are non-null because
   * bind checks each looked-up view before constructing; llParent is the root itself and is not
   * looked up.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView aatSelectSubGroup;

  @NonNull
  public final AppCompatAutoCompleteTextView actType;

  @NonNull
  public final AppCompatAutoCompleteTextView actshownavigationmenu;

  @NonNull
  public final AppCompatAutoCompleteTextView actshownavigationtabs;

  /**
   * bannerLine and bannerLine2 are typed as plain View, so only base View operations are available
   * on them without a cast.
   */
  @NonNull
  public final View bannerLine;

  @NonNull
  public final View bannerLine2;

  @NonNull
  public final AppCompatButton btnAddUpdate;

  @NonNull
  public final CheckBox cbLibrary;

  @NonNull
  public final CheckBox cbMobile;

  @NonNull
  public final CheckBox cbWeb;

  @NonNull
  public final TextInputEditText etSelectRequests;

  @NonNull
  public final TextInputEditText etSelectTopic;

  @NonNull
  public final TextInputEditText etTabName;

  @NonNull
  public final TextInputEditText etmetaDesc;

  @NonNull
  public final TextInputEditText etmetaTitle;

  @NonNull
  public final TextInputLayout inputLayoutSelectRequest;

  @NonNull
  public final TextInputLayout iplFeeStream;

  @NonNull
  public final TextInputLayout iplSelectTopic;

  @NonNull
  public final TextInputLayout iplSelectType;

  @NonNull
  public final TextInputLayout iplTabName;

  @NonNull
  public final TextInputLayout iplshownavigationmenu;

  @NonNull
  public final TextInputLayout iplshownavigationtabs;

  @NonNull
  public final LinearLayout layoutMetadata;

  @NonNull
  public final ConstraintLayout layoutRequestCatalog;

  @NonNull
  public final LinearLayout layoutRequestSwitch;

  @NonNull
  public final TextInputLayout layoutSubGroup;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llContentView;

  /**
   * Not found by id: bind casts the root view itself into this field. So llParent and getRoot()
   * return the same object, and changing the visibility or children of one changes the other.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llVisibleOnSection;

  @NonNull
  public final ConstraintLayout llbanner;

  @NonNull
  public final LinearLayout lllanguagesfields;

  /**
   * NachoTextView comes from the com.hootsuite.nachos library rather than from the platform or
   * AndroidX widgets.
   */
  @NonNull
  public final NachoTextView nachoTvFeedStream;

  /**
   * This class sets neither an adapter nor a layout manager on these RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvCustomTabIcons;

  @NonNull
  public final RecyclerView rvVisibleOn;

  @NonNull
  public final RecyclerView rvlanguagesfields;

  @NonNull
  public final SwitchCompat switchRequest;

  @NonNull
  public final TextInputLayout tilCustomFeedDesign;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final AppCompatTextView tvBanner;

  @NonNull
  public final AppCompatAutoCompleteTextView tvFeedDesign;

  @NonNull
  public final TextView tvSelectRequest;

  @NonNull
  public final AppCompatTextView txtchooseicon;

  @NonNull
  public final AppCompatTextView txtviewon;

  /**
   * Private, so the only way in is bind, which has already checked each looked-up argument against
   * null. Arguments map in the same order onto the fields of the same names.
   */
  private ActivityCreateUpdateCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView aatSelectSubGroup,
      @NonNull AppCompatAutoCompleteTextView actType,
      @NonNull AppCompatAutoCompleteTextView actshownavigationmenu,
      @NonNull AppCompatAutoCompleteTextView actshownavigationtabs, @NonNull View bannerLine,
      @NonNull View bannerLine2, @NonNull AppCompatButton btnAddUpdate,
      @NonNull CheckBox cbLibrary, @NonNull CheckBox cbMobile, @NonNull CheckBox cbWeb,
      @NonNull TextInputEditText etSelectRequests, @NonNull TextInputEditText etSelectTopic,
      @NonNull TextInputEditText etTabName, @NonNull TextInputEditText etmetaDesc,
      @NonNull TextInputEditText etmetaTitle,
      @NonNull TextInputLayout inputLayoutSelectRequest,
      @NonNull TextInputLayout iplFeeStream, @NonNull TextInputLayout iplSelectTopic,
      @NonNull TextInputLayout iplSelectType, @NonNull TextInputLayout iplTabName,
      @NonNull TextInputLayout iplshownavigationmenu,
      @NonNull TextInputLayout iplshownavigationtabs,
      @NonNull LinearLayout layoutMetadata, @NonNull ConstraintLayout layoutRequestCatalog,
      @NonNull LinearLayout layoutRequestSwitch, @NonNull TextInputLayout layoutSubGroup,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llVisibleOnSection,
      @NonNull ConstraintLayout llbanner, @NonNull LinearLayout lllanguagesfields,
      @NonNull NachoTextView nachoTvFeedStream, @NonNull RecyclerView rvCustomTabIcons,
      @NonNull RecyclerView rvVisibleOn, @NonNull RecyclerView rvlanguagesfields,
      @NonNull SwitchCompat switchRequest, @NonNull TextInputLayout tilCustomFeedDesign,
      @NonNull TextInputLayout tilDesc, @NonNull TextInputLayout tilTitle,
      @NonNull AppCompatTextView tvBanner, @NonNull AppCompatAutoCompleteTextView tvFeedDesign,
      @NonNull TextView tvSelectRequest, @NonNull AppCompatTextView txtchooseicon,
      @NonNull AppCompatTextView txtviewon) {
    // Plain assignments with no copying or validation; the @NonNull annotations are not enforced
    // at runtime.
    this.rootView = rootView;
    this.aatSelectSubGroup = aatSelectSubGroup;
    this.actType = actType;
    this.actshownavigationmenu = actshownavigationmenu;
    this.actshownavigationtabs = actshownavigationtabs;
    this.bannerLine = bannerLine;
    this.bannerLine2 = bannerLine2;
    this.btnAddUpdate = btnAddUpdate;
    this.cbLibrary = cbLibrary;
    this.cbMobile = cbMobile;
    this.cbWeb = cbWeb;
    this.etSelectRequests = etSelectRequests;
    this.etSelectTopic = etSelectTopic;
    this.etTabName = etTabName;
    this.etmetaDesc = etmetaDesc;
    this.etmetaTitle = etmetaTitle;
    this.inputLayoutSelectRequest = inputLayoutSelectRequest;
    this.iplFeeStream = iplFeeStream;
    this.iplSelectTopic = iplSelectTopic;
    this.iplSelectType = iplSelectType;
    this.iplTabName = iplTabName;
    this.iplshownavigationmenu = iplshownavigationmenu;
    this.iplshownavigationtabs = iplshownavigationtabs;
    this.layoutMetadata = layoutMetadata;
    this.layoutRequestCatalog = layoutRequestCatalog;
    this.layoutRequestSwitch = layoutRequestSwitch;
    this.layoutSubGroup = layoutSubGroup;
    this.llBottomButtons = llBottomButtons;
    this.llContentView = llContentView;
    this.llParent = llParent;
    this.llVisibleOnSection = llVisibleOnSection;
    this.llbanner = llbanner;
    this.lllanguagesfields = lllanguagesfields;
    this.nachoTvFeedStream = nachoTvFeedStream;
    this.rvCustomTabIcons = rvCustomTabIcons;
    this.rvVisibleOn = rvVisibleOn;
    this.rvlanguagesfields = rvlanguagesfields;
    this.switchRequest = switchRequest;
    this.tilCustomFeedDesign = tilCustomFeedDesign;
    this.tilDesc = tilDesc;
    this.tilTitle = tilTitle;
    this.tvBanner = tvBanner;
    this.tvFeedDesign = tvFeedDesign;
    this.tvSelectRequest = tvSelectRequest;
    this.txtchooseicon = txtchooseicon;
    this.txtviewon = txtviewon;
  }

  /**
   * Returns the root narrowed to LinearLayout rather than View, as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent ViewGroup until
   * something adds it to one.
   */
  @NonNull
  public static ActivityCreateUpdateCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it; a null parent with true throws NullPointerException there.
   */
  @NonNull
  public static ActivityCreateUpdateCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater builds the root's LayoutParams from parent without
    // attaching it. Attaching is done separately below so that root stays the inflated layout's
    // top view; when asked to attach, LayoutInflater returns the parent instead.
    View root = inflater.inflate(R.layout.activity_create_update_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. If a view is missing, the
    // exception is thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, including one inflated elsewhere. The root
   * must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCreateUpdateCustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if aatSelectSubGroup and actType are found but actshownavigationmenu is not, the
    // block exits with id equal to R.id.actshownavigationmenu, and none of the later lookups run.
    // The first absent view in this sequence is therefore the one reported.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root cannot be found this way; llParent is taken by a cast below instead. If rootView
      // is not a ViewGroup, this first lookup returns null and bind reports aatSelectSubGroup.
      id = R.id.aatSelectSubGroup;
      AppCompatAutoCompleteTextView aatSelectSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (aatSelectSubGroup == null) {
        break missingId;
      }

      id = R.id.actType;
      AppCompatAutoCompleteTextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.actshownavigationmenu;
      AppCompatAutoCompleteTextView actshownavigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (actshownavigationmenu == null) {
        break missingId;
      }

      id = R.id.actshownavigationtabs;
      AppCompatAutoCompleteTextView actshownavigationtabs = ViewBindings.findChildViewById(rootView, id);
      if (actshownavigationtabs == null) {
        break missingId;
      }

      id = R.id.bannerLine;
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      id = R.id.bannerLine2;
      View bannerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine2 == null) {
        break missingId;
      }

      id = R.id.btnAddUpdate;
      AppCompatButton btnAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUpdate == null) {
        break missingId;
      }

      id = R.id.cbLibrary;
      CheckBox cbLibrary = ViewBindings.findChildViewById(rootView, id);
      if (cbLibrary == null) {
        break missingId;
      }

      id = R.id.cbMobile;
      CheckBox cbMobile = ViewBindings.findChildViewById(rootView, id);
      if (cbMobile == null) {
        break missingId;
      }

      id = R.id.cbWeb;
      CheckBox cbWeb = ViewBindings.findChildViewById(rootView, id);
      if (cbWeb == null) {
        break missingId;
      }

      id = R.id.etSelectRequests;
      TextInputEditText etSelectRequests = ViewBindings.findChildViewById(rootView, id);
      if (etSelectRequests == null) {
        break missingId;
      }

      id = R.id.etSelectTopic;
      TextInputEditText etSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (etSelectTopic == null) {
        break missingId;
      }

      id = R.id.etTabName;
      TextInputEditText etTabName = ViewBindings.findChildViewById(rootView, id);
      if (etTabName == null) {
        break missingId;
      }

      id = R.id.etmetaDesc;
      TextInputEditText etmetaDesc = ViewBindings.findChildViewById(rootView, id);
      if (etmetaDesc == null) {
        break missingId;
      }

      id = R.id.etmetaTitle;
      TextInputEditText etmetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (etmetaTitle == null) {
        break missingId;
      }

      id = R.id.inputLayoutSelectRequest;
      TextInputLayout inputLayoutSelectRequest = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSelectRequest == null) {
        break missingId;
      }

      id = R.id.iplFeeStream;
      TextInputLayout iplFeeStream = ViewBindings.findChildViewById(rootView, id);
      if (iplFeeStream == null) {
        break missingId;
      }

      id = R.id.iplSelectTopic;
      TextInputLayout iplSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (iplSelectTopic == null) {
        break missingId;
      }

      id = R.id.iplSelectType;
      TextInputLayout iplSelectType = ViewBindings.findChildViewById(rootView, id);
      if (iplSelectType == null) {
        break missingId;
      }

      id = R.id.iplTabName;
      TextInputLayout iplTabName = ViewBindings.findChildViewById(rootView, id);
      if (iplTabName == null) {
        break missingId;
      }

      id = R.id.iplshownavigationmenu;
      TextInputLayout iplshownavigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (iplshownavigationmenu == null) {
        break missingId;
      }

      id = R.id.iplshownavigationtabs;
      TextInputLayout iplshownavigationtabs = ViewBindings.findChildViewById(rootView, id);
      if (iplshownavigationtabs == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      LinearLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutRequestCatalog;
      ConstraintLayout layoutRequestCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestCatalog == null) {
        break missingId;
      }

      id = R.id.layoutRequestSwitch;
      LinearLayout layoutRequestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestSwitch == null) {
        break missingId;
      }

      id = R.id.layoutSubGroup;
      TextInputLayout layoutSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubGroup == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // The root is the view for llParent, so it is cast rather than searched. If the root is not
      // a LinearLayout, this throws ClassCastException instead of the missing-view
      // NullPointerException, and only after the lookups above have succeeded.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llVisibleOnSection;
      LinearLayout llVisibleOnSection = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleOnSection == null) {
        break missingId;
      }

      id = R.id.llbanner;
      ConstraintLayout llbanner = ViewBindings.findChildViewById(rootView, id);
      if (llbanner == null) {
        break missingId;
      }

      id = R.id.lllanguagesfields;
      LinearLayout lllanguagesfields = ViewBindings.findChildViewById(rootView, id);
      if (lllanguagesfields == null) {
        break missingId;
      }

      id = R.id.nachoTvFeedStream;
      NachoTextView nachoTvFeedStream = ViewBindings.findChildViewById(rootView, id);
      if (nachoTvFeedStream == null) {
        break missingId;
      }

      id = R.id.rvCustomTabIcons;
      RecyclerView rvCustomTabIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomTabIcons == null) {
        break missingId;
      }

      id = R.id.rvVisibleOn;
      RecyclerView rvVisibleOn = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibleOn == null) {
        break missingId;
      }

      id = R.id.rvlanguagesfields;
      RecyclerView rvlanguagesfields = ViewBindings.findChildViewById(rootView, id);
      if (rvlanguagesfields == null) {
        break missingId;
      }

      id = R.id.switchRequest;
      SwitchCompat switchRequest = ViewBindings.findChildViewById(rootView, id);
      if (switchRequest == null) {
        break missingId;
      }

      id = R.id.tilCustomFeedDesign;
      TextInputLayout tilCustomFeedDesign = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomFeedDesign == null) {
        break missingId;
      }

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvFeedDesign;
      AppCompatAutoCompleteTextView tvFeedDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedDesign == null) {
        break missingId;
      }

      id = R.id.tvSelectRequest;
      TextView tvSelectRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRequest == null) {
        break missingId;
      }

      id = R.id.txtchooseicon;
      AppCompatTextView txtchooseicon = ViewBindings.findChildViewById(rootView, id);
      if (txtchooseicon == null) {
        break missingId;
      }

      id = R.id.txtviewon;
      AppCompatTextView txtviewon = ViewBindings.findChildViewById(rootView, id);
      if (txtviewon == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so each looked-up argument is non-null. The
      // argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type, such as the five TextInputEditText values, so a swap would still
      // compile but wire fields to the wrong views.
      return new ActivityCreateUpdateCustomTabBinding((LinearLayout) rootView, aatSelectSubGroup,
          actType, actshownavigationmenu, actshownavigationtabs, bannerLine, bannerLine2,
          btnAddUpdate, cbLibrary, cbMobile, cbWeb, etSelectRequests, etSelectTopic, etTabName,
          etmetaDesc, etmetaTitle, inputLayoutSelectRequest, iplFeeStream, iplSelectTopic,
          iplSelectType, iplTabName, iplshownavigationmenu, iplshownavigationtabs, layoutMetadata,
          layoutRequestCatalog, layoutRequestSwitch, layoutSubGroup, llBottomButtons, llContentView,
          llParent, llVisibleOnSection, llbanner, lllanguagesfields, nachoTvFeedStream,
          rvCustomTabIcons, rvVisibleOn, rvlanguagesfields, switchRequest, tilCustomFeedDesign,
          tilDesc, tilTitle, tvBanner, tvFeedDesign, tvSelectRequest, txtchooseicon, txtviewon);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, it gives
    // "<package>:id/etTabName" when etTabName was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a dedicated type, with the
    // resource name from the line above appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
