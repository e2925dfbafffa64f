/*
 * Gives typed access to the views of the activity_group_settings_and_create layout, whose root
 * must be a LinearLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and only then calls the private constructor. Because a single missing view aborts
 * bind with a NullPointerException, a binding that exists holds a non-null reference in every
 * field. The instance keeps no other state, and its fields point at views that belong to the
 * inflated hierarchy.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances exist only through bind, so each one records what the layout held at bind time: every
 * public field refers to a view inside the hierarchy under getRoot(), found once. Because the
 * fields are final, views that are added or replaced later are not reflected in them.
 */
public final class ActivityGroupSettingsAndCreateBinding implements ViewBinding {
  /**
   * The inflated root. bind stores this same object here and in llParent, so the two always refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so callers change the views
   * themselves, not the references. The field type matches the cast applied in bind, so a layout
   * that declares a different view class under the same id fails there, at binding time.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actAccessOptions;

  @NonNull
  public final AppCompatAutoCompleteTextView actGroupVisibility;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final SwitchCompat contactswitch;

  @NonNull
  public final TextInputEditText etDirectUrl;

  @NonNull
  public final TextInputEditText etName;

  /**
   * bind checks only that each id exists somewhere under the root, not how the views are nested.
   * Moving a view between containers in the layout therefore keeps this binding valid.
   */
  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final SwitchCompat invieafriendswitch;

  @NonNull
  public final TextInputLayout iplDirectUrl;

  @NonNull
  public final TextInputLayout iplGroupVisibility;

  @NonNull
  public final TextInputLayout iplName;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final TextInputLayout layoutAccessOptions;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llDirectUrlView;

  @NonNull
  public final LinearLayout llOtherOptions;

  /**
   * Holds the root view itself rather than a child found by id; bind explains why.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSwitchAnyMemberCanPost;

  @NonNull
  public final LinearLayout llSwitchMakeAChatGroup;

  @NonNull
  public final LinearLayout llSwitchShowSocialScore;

  @NonNull
  public final LinearLayout llSwitchloginmandatory;

  @NonNull
  public final LinearLayout llsublinkgroup;

  @NonNull
  public final LinearLayout rowAppAppearance;

  @NonNull
  public final LinearLayout rowBusinessUnit;

  @NonNull
  public final LinearLayout rowConnectApps;

  @NonNull
  public final LinearLayout rowContacts;

  @NonNull
  public final LinearLayout rowContactsswitch;

  @NonNull
  public final LinearLayout rowCustomizeLandingPage;

  @NonNull
  public final LinearLayout rowInviteFriends;

  @NonNull
  public final LinearLayout rowInviteFriendsswitch;

  @NonNull
  public final LinearLayout rowLanguage;

  @NonNull
  public final LinearLayout rowMembershipOptions;

  @NonNull
  public final LinearLayout rowSmartContractTemplates;

  @NonNull
  public final LinearLayout rowSocialMediaFooter;

  @NonNull
  public final LinearLayout rowSubGroups;

  @NonNull
  public final LinearLayout rowTabCustomization;

  @NonNull
  public final SwitchCompat switchAnyMemberCanPost;

  @NonNull
  public final SwitchCompat switchChatSubGroup;

  @NonNull
  public final SwitchCompat switchShowSocialScore;

  @NonNull
  public final SwitchCompat switchloginmandatory;

  /**
   * The text views are found by id like every other child; bind never sets their text, so they
   * show what the layout or later callers give them.
   */
  @NonNull
  public final AppCompatTextView tvBusinessUnitCount;

  @NonNull
  public final AppCompatTextView tvContractTemplateCount;

  @NonNull
  public final AppCompatTextView tvDirectUrlPostFix;

  @NonNull
  public final AppCompatTextView tvGroupContactsCount;

  @NonNull
  public final AppCompatTextView tvHomeTopicName;

  @NonNull
  public final AppCompatTextView tvMembershipOption;

  @NonNull
  public final AppCompatTextView tvSocialMediaFooter;

  @NonNull
  public final AppCompatTextView tvSubGroupCount;

  @NonNull
  public final AppCompatTextView txtsubgroupsettingtitle;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance. It copies each
   * argument into the matching field with no checks of its own and relies on bind for non-null
   * values. The parameter order must match the argument order in bind's return statement, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityGroupSettingsAndCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actAccessOptions,
      @NonNull AppCompatAutoCompleteTextView actGroupVisibility, @NonNull AppCompatButton btnSave,
      @NonNull SwitchCompat contactswitch, @NonNull TextInputEditText etDirectUrl,
      @NonNull TextInputEditText etName, @NonNull FrameLayout flImageCont,
      @NonNull SwitchCompat invieafriendswitch, @NonNull TextInputLayout iplDirectUrl,
      @NonNull TextInputLayout iplGroupVisibility, @NonNull TextInputLayout iplName,
      @NonNull AppCompatImageView ivCamera, @NonNull RoundedImageView ivProfile,
      @NonNull TextInputLayout layoutAccessOptions, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llDirectUrlView, @NonNull LinearLayout llOtherOptions,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSwitchAnyMemberCanPost,
      @NonNull LinearLayout llSwitchMakeAChatGroup,
      @NonNull LinearLayout llSwitchShowSocialScore, @NonNull LinearLayout llSwitchloginmandatory,
      @NonNull LinearLayout llsublinkgroup, @NonNull LinearLayout rowAppAppearance,
      @NonNull LinearLayout rowBusinessUnit, @NonNull LinearLayout rowConnectApps,
      @NonNull LinearLayout rowContacts, @NonNull LinearLayout rowContactsswitch,
      @NonNull LinearLayout rowCustomizeLandingPage, @NonNull LinearLayout rowInviteFriends,
      @NonNull LinearLayout rowInviteFriendsswitch, @NonNull LinearLayout rowLanguage,
      @NonNull LinearLayout rowMembershipOptions,
      @NonNull LinearLayout rowSmartContractTemplates,
      @NonNull LinearLayout rowSocialMediaFooter, @NonNull LinearLayout rowSubGroups,
      @NonNull LinearLayout rowTabCustomization, @NonNull SwitchCompat switchAnyMemberCanPost,
      @NonNull SwitchCompat switchChatSubGroup, @NonNull SwitchCompat switchShowSocialScore,
      @NonNull SwitchCompat switchloginmandatory, @NonNull AppCompatTextView tvBusinessUnitCount,
      @NonNull AppCompatTextView tvContractTemplateCount,
      @NonNull AppCompatTextView tvDirectUrlPostFix,
      @NonNull AppCompatTextView tvGroupContactsCount, @NonNull AppCompatTextView tvHomeTopicName,
      @NonNull AppCompatTextView tvMembershipOption,
      @NonNull AppCompatTextView tvSocialMediaFooter, @NonNull AppCompatTextView tvSubGroupCount,
      @NonNull AppCompatTextView txtsubgroupsettingtitle) {
    this.rootView = rootView;
    this.actAccessOptions = actAccessOptions;
    this.actGroupVisibility = actGroupVisibility;
    this.btnSave = btnSave;
    this.contactswitch = contactswitch;
    this.etDirectUrl = etDirectUrl;
    this.etName = etName;
    this.flImageCont = flImageCont;
    this.invieafriendswitch = invieafriendswitch;
    this.iplDirectUrl = iplDirectUrl;
    this.iplGroupVisibility = iplGroupVisibility;
    this.iplName = iplName;
    this.ivCamera = ivCamera;
    this.ivProfile = ivProfile;
    this.layoutAccessOptions = layoutAccessOptions;
    this.llBottomButtons = llBottomButtons;
    this.llDirectUrlView = llDirectUrlView;
    this.llOtherOptions = llOtherOptions;
    // Receives the same object as rootView, because bind passes its cast root for both arguments.
    this.llParent = llParent;
    this.llSwitchAnyMemberCanPost = llSwitchAnyMemberCanPost;
    this.llSwitchMakeAChatGroup = llSwitchMakeAChatGroup;
    this.llSwitchShowSocialScore = llSwitchShowSocialScore;
    this.llSwitchloginmandatory = llSwitchloginmandatory;
    this.llsublinkgroup = llsublinkgroup;
    this.rowAppAppearance = rowAppAppearance;
    this.rowBusinessUnit = rowBusinessUnit;
    this.rowConnectApps = rowConnectApps;
    this.rowContacts = rowContacts;
    this.rowContactsswitch = rowContactsswitch;
    this.rowCustomizeLandingPage = rowCustomizeLandingPage;
    this.rowInviteFriends = rowInviteFriends;
    this.rowInviteFriendsswitch = rowInviteFriendsswitch;
    this.rowLanguage = rowLanguage;
    this.rowMembershipOptions = rowMembershipOptions;
    this.rowSmartContractTemplates = rowSmartContractTemplates;
    this.rowSocialMediaFooter = rowSocialMediaFooter;
    this.rowSubGroups = rowSubGroups;
    this.rowTabCustomization = rowTabCustomization;
    this.switchAnyMemberCanPost = switchAnyMemberCanPost;
    this.switchChatSubGroup = switchChatSubGroup;
    this.switchShowSocialScore = switchShowSocialScore;
    this.switchloginmandatory = switchloginmandatory;
    this.tvBusinessUnitCount = tvBusinessUnitCount;
    this.tvContractTemplateCount = tvContractTemplateCount;
    this.tvDirectUrlPostFix = tvDirectUrlPostFix;
    this.tvGroupContactsCount = tvGroupContactsCount;
    this.tvHomeTopicName = tvHomeTopicName;
    this.tvMembershipOption = tvMembershipOption;
    this.tvSocialMediaFooter = tvSocialMediaFooter;
    this.tvSubGroupCount = tvSubGroupCount;
    this.txtsubgroupsettingtitle = txtsubgroupsettingtitle;
  }

  /**
   * Returns the root stored at construction, the top of the hierarchy that contains every other
   * field's view, and the same object as llParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is created detached, and with no parent
   * its layout_ attributes produce no LayoutParams, so whoever attaches the view supplies them.
   */
  @NonNull
  public static ActivityGroupSettingsAndCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment always off and then adds the root by hand, so a given parent is used
   * only to build the root's LayoutParams during inflation. Passing attachToParent as true with a
   * null parent reaches parent.addView on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityGroupSettingsAndCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_group_settings_and_create, parent, false);
    if (attachToParent) {
      // addView without explicit params keeps the LayoutParams the inflater generated from parent
      // on the line above.
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate above, but succeeds only for a LinearLayout that
   * holds every required id among its descendants. Each step stores the id before searching, so
   * after a miss the variable still names the view that was not found. Example: if
   * actAccessOptions and actGroupVisibility are found but btnSave is not, id holds R.id.btnSave
   * when the block is left, and the message ends with btnSave's resource name.
   */
  @NonNull
  public static ActivityGroupSettingsAndCreateBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup; its id is reported below.
    int id;
    // A labelled block, not a loop: break missingId jumps to the code just after the block, and
    // only the return inside it avoids that path.
    missingId: {
      id = R.id.actAccessOptions;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when rootView is not a ViewGroup. A root that is a plain View
      // therefore fails here, with this first id. The generic result is cast to the variable's
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatAutoCompleteTextView actAccessOptions = ViewBindings.findChildViewById(rootView, id);
      if (actAccessOptions == null) {
        break missingId;
      }

      id = R.id.actGroupVisibility;
      AppCompatAutoCompleteTextView actGroupVisibility = ViewBindings.findChildViewById(rootView, id);
      if (actGroupVisibility == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contactswitch;
      SwitchCompat contactswitch = ViewBindings.findChildViewById(rootView, id);
      if (contactswitch == null) {
        break missingId;
      }

      id = R.id.etDirectUrl;
      TextInputEditText etDirectUrl = ViewBindings.findChildViewById(rootView, id);
      if (etDirectUrl == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flImageCont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.invieafriendswitch;
      SwitchCompat invieafriendswitch = ViewBindings.findChildViewById(rootView, id);
      if (invieafriendswitch == null) {
        break missingId;
      }

      id = R.id.iplDirectUrl;
      TextInputLayout iplDirectUrl = ViewBindings.findChildViewById(rootView, id);
      if (iplDirectUrl == null) {
        break missingId;
      }

      id = R.id.iplGroupVisibility;
      TextInputLayout iplGroupVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iplGroupVisibility == null) {
        break missingId;
      }

      id = R.id.iplName;
      TextInputLayout iplName = ViewBindings.findChildViewById(rootView, id);
      if (iplName == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layoutAccessOptions;
      TextInputLayout layoutAccessOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessOptions == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llDirectUrlView;
      LinearLayout llDirectUrlView = ViewBindings.findChildViewById(rootView, id);
      if (llDirectUrlView == null) {
        break missingId;
      }

      id = R.id.llOtherOptions;
      LinearLayout llOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOptions == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because the child search never returns rootView
      // itself. This cast throws ClassCastException for a root that is a ViewGroup but not a
      // LinearLayout, and it runs only after every earlier lookup has succeeded.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSwitchAnyMemberCanPost;
      LinearLayout llSwitchAnyMemberCanPost = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAnyMemberCanPost == null) {
        break missingId;
      }

      id = R.id.llSwitchMakeAChatGroup;
      LinearLayout llSwitchMakeAChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMakeAChatGroup == null) {
        break missingId;
      }

      id = R.id.llSwitchShowSocialScore;
      LinearLayout llSwitchShowSocialScore = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchShowSocialScore == null) {
        break missingId;
      }

      id = R.id.llSwitchloginmandatory;
      LinearLayout llSwitchloginmandatory = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchloginmandatory == null) {
        break missingId;
      }

      id = R.id.llsublinkgroup;
      LinearLayout llsublinkgroup = ViewBindings.findChildViewById(rootView, id);
      if (llsublinkgroup == null) {
        break missingId;
      }

      id = R.id.rowAppAppearance;
      LinearLayout rowAppAppearance = ViewBindings.findChildViewById(rootView, id);
      if (rowAppAppearance == null) {
        break missingId;
      }

      id = R.id.rowBusinessUnit;
      LinearLayout rowBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (rowBusinessUnit == null) {
        break missingId;
      }

      id = R.id.rowConnectApps;
      LinearLayout rowConnectApps = ViewBindings.findChildViewById(rootView, id);
      if (rowConnectApps == null) {
        break missingId;
      }

      id = R.id.rowContacts;
      LinearLayout rowContacts = ViewBindings.findChildViewById(rootView, id);
      if (rowContacts == null) {
        break missingId;
      }

      id = R.id.rowContactsswitch;
      LinearLayout rowContactsswitch = ViewBindings.findChildViewById(rootView, id);
      if (rowContactsswitch == null) {
        break missingId;
      }

      id = R.id.rowCustomizeLandingPage;
      LinearLayout rowCustomizeLandingPage = ViewBindings.findChildViewById(rootView, id);
      if (rowCustomizeLandingPage == null) {
        break missingId;
      }

      id = R.id.rowInviteFriends;
      LinearLayout rowInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (rowInviteFriends == null) {
        break missingId;
      }

      id = R.id.rowInviteFriendsswitch;
      LinearLayout rowInviteFriendsswitch = ViewBindings.findChildViewById(rootView, id);
      if (rowInviteFriendsswitch == null) {
        break missingId;
      }

      id = R.id.rowLanguage;
      LinearLayout rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.rowMembershipOptions;
      LinearLayout rowMembershipOptions = ViewBindings.findChildViewById(rootView, id);
      if (rowMembershipOptions == null) {
        break missingId;
      }

      id = R.id.rowSmartContractTemplates;
      LinearLayout rowSmartContractTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rowSmartContractTemplates == null) {
        break missingId;
      }

      id = R.id.rowSocialMediaFooter;
      LinearLayout rowSocialMediaFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowSocialMediaFooter == null) {
        break missingId;
      }

      id = R.id.rowSubGroups;
      LinearLayout rowSubGroups = ViewBindings.findChildViewById(rootView, id);
      if (rowSubGroups == null) {
        break missingId;
      }

      id = R.id.rowTabCustomization;
      LinearLayout rowTabCustomization = ViewBindings.findChildViewById(rootView, id);
      if (rowTabCustomization == null) {
        break missingId;
      }

      id = R.id.switchAnyMemberCanPost;
      SwitchCompat switchAnyMemberCanPost = ViewBindings.findChildViewById(rootView, id);
      if (switchAnyMemberCanPost == null) {
        break missingId;
      }

      id = R.id.switchChatSubGroup;
      SwitchCompat switchChatSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchChatSubGroup == null) {
        break missingId;
      }

      id = R.id.switchShowSocialScore;
      SwitchCompat switchShowSocialScore = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSocialScore == null) {
        break missingId;
      }

      id = R.id.switchloginmandatory;
      SwitchCompat switchloginmandatory = ViewBindings.findChildViewById(rootView, id);
      if (switchloginmandatory == null) {
        break missingId;
      }

      id = R.id.tvBusinessUnitCount;
      AppCompatTextView tvBusinessUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessUnitCount == null) {
        break missingId;
      }

      id = R.id.tvContractTemplateCount;
      AppCompatTextView tvContractTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTemplateCount == null) {
        break missingId;
      }

      id = R.id.tvDirectUrlPostFix;
      AppCompatTextView tvDirectUrlPostFix = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectUrlPostFix == null) {
        break missingId;
      }

      id = R.id.tvGroupContactsCount;
      AppCompatTextView tvGroupContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupContactsCount == null) {
        break missingId;
      }

      id = R.id.tvHomeTopicName;
      AppCompatTextView tvHomeTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopicName == null) {
        break missingId;
      }

      id = R.id.tvMembershipOption;
      AppCompatTextView tvMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipOption == null) {
        break missingId;
      }

      id = R.id.tvSocialMediaFooter;
      AppCompatTextView tvSocialMediaFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialMediaFooter == null) {
        break missingId;
      }

      id = R.id.tvSubGroupCount;
      AppCompatTextView tvSubGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGroupCount == null) {
        break missingId;
      }

      // Last lookup in the chain, so a message naming this id means every earlier view was found.
      id = R.id.txtsubgroupsettingtitle;
      AppCompatTextView txtsubgroupsettingtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtsubgroupsettingtitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // argument, and llParent carries the same object, so both fields share one reference. The
      // arguments follow the constructor's parameter order exactly.
      return new ActivityGroupSettingsAndCreateBinding((LinearLayout) rootView, actAccessOptions,
          actGroupVisibility, btnSave, contactswitch, etDirectUrl, etName, flImageCont,
          invieafriendswitch, iplDirectUrl, iplGroupVisibility, iplName, ivCamera, ivProfile,
          layoutAccessOptions, llBottomButtons, llDirectUrlView, llOtherOptions, llParent,
          llSwitchAnyMemberCanPost, llSwitchMakeAChatGroup, llSwitchShowSocialScore,
          llSwitchloginmandatory, llsublinkgroup, rowAppAppearance, rowBusinessUnit, rowConnectApps,
          rowContacts, rowContactsswitch, rowCustomizeLandingPage, rowInviteFriends,
          rowInviteFriendsswitch, rowLanguage, rowMembershipOptions, rowSmartContractTemplates,
          rowSocialMediaFooter, rowSubGroups, rowTabCustomization, switchAnyMemberCanPost,
          switchChatSubGroup, switchShowSocialScore, switchloginmandatory, tvBusinessUnitCount,
          tvContractTemplateCount, tvDirectUrlPostFix, tvGroupContactsCount, tvHomeTopicName,
          tvMembershipOption, tvSocialMediaFooter, tvSubGroupCount, txtsubgroupsettingtitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, so the message names the view rather than an integer; for the btnSave example it ends
    // in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so a missing view never yields a half-filled instance;
    // the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
