/*
 * Binds the views of a group settings screen into fields of GroupSettingsAndCreationActivity and
 * routes their events back to it, then undoes all of it in unbind. The constructor looks up each
 * required view by id under a root view and casts it to the field's type; a missing or mistyped
 * view makes the lookup throw, so the layout must contain every id used here. The name field gets
 * a text watcher that forwards to the activity's onTextChanged. Every clickable row, switch
 * container and button gets a debouncing listener that calls the activity's one shared
 * onClickListener. Views bound only for clicks are kept in private fields so unbind can detach
 * their listeners; unbind may run only once per binding.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One instance serves one activity for one bind/unbind cycle; the private View fields exist only
 * so unbind can reach views whose listeners it must remove.
 */
public class GroupSettingsAndCreationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so null here means the bindings were
   * already cleared and a second unbind throws.
   */
  private GroupSettingsAndCreationActivity target;

  /**
   * Kept together with etNameTextWatcher because removeTextChangedListener needs both the same
   * view and the same watcher instance that were added.
   */
  private View etNameView;

  private TextWatcher etNameTextWatcher;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can call
   * setOnClickListener(null) on it.
   */
  private View rowLanguageView;

  private View llSwitchloginmandatoryView;

  private View llSwitchMakeAChatGroupView;

  private View llSwitchShowSocialScoreView;

  private View rowCustomizeLandingPageView;

  private View rowContactsView;

  private View rowInviteFriendsView;

  private View flImageContView;

  private View btnSaveView;

  /**
   * This field and the ones after it belong to views wired only for clicks; the activity has no
   * field for them, so these handles are the only way to reach them again in unbind.
   */
  private View llSwitchAnyMemberCanPostView;

  private View rowMembershipOptionsView;

  private View rowConnectAppsView;

  private View rowSocialMediaFooterView;

  private View rowAppAppearanceView;

  private View rowTabCustomizationView;

  private View rowSmartContractTemplatesView;

  private View rowSubGroupsView;

  private View rowBusinessUnitView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window; call
   * this after the content view is set, or the required lookups fail.
   */
  public GroupSettingsAndCreationActivity_ViewBinding(GroupSettingsAndCreationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in a fixed order; if any lookup throws, the fields and listeners
   * set before it stay in place, since nothing here rolls them back.
   */
  public GroupSettingsAndCreationActivity_ViewBinding(GroupSettingsAndCreationActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance gets cast,
    // stored and wired.
    View view;
    // This id comes from com.lormetra.exceedersattachments.R, not the app's own R (ibToolbarBack
    // too). The layout must use that package's id, or this lookup fails.
    target.llParent = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.actGroupVisibility = Utils.findRequiredViewAsType(source, R.id.actGroupVisibility, "field 'actGroupVisibility'", AppCompatAutoCompleteTextView.class);
    target.actAccessOptions = Utils.findRequiredViewAsType(source, R.id.actAccessOptions, "field 'actAccessOptions'", AppCompatAutoCompleteTextView.class);
    target.iplName = Utils.findRequiredViewAsType(source, R.id.iplName, "field 'iplName'", TextInputLayout.class);
    // The description string only feeds the error message thrown when the id is absent; it names
    // both the field and the method this view serves.
    view = Utils.findRequiredView(source, R.id.etName, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, R.id.etName, "field 'etName'", TextInputEditText.class);
    etNameView = view;
    // Only onTextChanged is forwarded, and only the new text is passed on; start, before and count
    // are dropped, so the activity cannot tell what part changed.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change to the text, including ones made in code through setText, so the
        // activity's handler also sees programmatic edits.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    target.llDirectUrlView = Utils.findRequiredViewAsType(source, R.id.llDirectUrlView, "field 'llDirectUrlView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rowLanguage, "field 'rowLanguage' and method 'onClickListener'");
    target.rowLanguage = Utils.castView(view, R.id.rowLanguage, "field 'rowLanguage'", LinearLayout.class);
    rowLanguageView = view;
    // Every listener in this constructor calls the same target.onClickListener, so the activity
    // must tell rows apart by the id of the view passed in. The debouncing base class drops a
    // second click that comes in before the first has finished, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.etDirectUrl = Utils.findRequiredViewAsType(source, R.id.etDirectUrl, "field 'etDirectUrl'", TextInputEditText.class);
    target.tvDirectUrlPostFix = Utils.findRequiredViewAsType(source, R.id.tvDirectUrlPostFix, "field 'tvDirectUrlPostFix'", TextView.class);
    target.iplGroupVisibility = Utils.findRequiredViewAsType(source, R.id.iplGroupVisibility, "field 'iplGroupVisibility'", TextInputLayout.class);
    // The three switches bound here get no listener in this class; click handling is attached to
    // container layouts such as llSwitchloginmandatory instead.
    target.switchAnyMemberCanPost = Utils.findRequiredViewAsType(source, R.id.switchAnyMemberCanPost, "field 'switchAnyMemberCanPost'", SwitchCompat.class);
    target.switchChatSubGroup = Utils.findRequiredViewAsType(source, R.id.switchChatSubGroup, "field 'switchChatSubGroup'", SwitchCompat.class);
    target.switchloginmandatory = Utils.findRequiredViewAsType(source, R.id.switchloginmandatory, "field 'switchloginmandatory'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.llSwitchloginmandatory, "field 'llSwitchloginmandatory' and method 'onClickListener'");
    target.llSwitchloginmandatory = Utils.castView(view, R.id.llSwitchloginmandatory, "field 'llSwitchloginmandatory'", LinearLayout.class);
    llSwitchloginmandatoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchMakeAChatGroup, "field 'llSwitchMakeAChatGroup' and method 'onClickListener'");
    target.llSwitchMakeAChatGroup = Utils.castView(view, R.id.llSwitchMakeAChatGroup, "field 'llSwitchMakeAChatGroup'", LinearLayout.class);
    llSwitchMakeAChatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchShowSocialScore, "field 'llSwitchShowSocialScore' and method 'onClickListener'");
    target.llSwitchShowSocialScore = Utils.castView(view, R.id.llSwitchShowSocialScore, "field 'llSwitchShowSocialScore'", LinearLayout.class);
    llSwitchShowSocialScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.switchShowSocialScore = Utils.findRequiredViewAsType(source, R.id.switchShowSocialScore, "field 'switchShowSocialScore'", SwitchCompat.class);
    target.llOtherOptions = Utils.findRequiredViewAsType(source, R.id.llOtherOptions, "field 'llOtherOptions'", LinearLayout.class);
    // The layout id is tvMembershipOption while the field is tvMembershipOptions; the lookup goes
    // by the id as written, so renaming either side needs a matching change here.
    target.tvMembershipOptions = Utils.findRequiredViewAsType(source, R.id.tvMembershipOption, "field 'tvMembershipOptions'", TextView.class);
    target.tvContractTemplateCount = Utils.findRequiredViewAsType(source, R.id.tvContractTemplateCount, "field 'tvContractTemplateCount'", TextView.class);
    target.tvSubGroupCount = Utils.findRequiredViewAsType(source, R.id.tvSubGroupCount, "field 'tvSubGroupCount'", TextView.class);
    target.tvBusinessUnitCount = Utils.findRequiredViewAsType(source, R.id.tvBusinessUnitCount, "field 'tvBusinessUnitCount'", TextView.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rowCustomizeLandingPage, "field 'rowCustomizeLandingPage' and method 'onClickListener'");
    target.rowCustomizeLandingPage = Utils.castView(view, R.id.rowCustomizeLandingPage, "field 'rowCustomizeLandingPage'", LinearLayout.class);
    rowCustomizeLandingPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowContacts, "field 'rowContacts' and method 'onClickListener'");
    target.rowContacts = Utils.castView(view, R.id.rowContacts, "field 'rowContacts'", LinearLayout.class);
    rowContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvGroupContactsCount = Utils.findRequiredViewAsType(source, R.id.tvGroupContactsCount, "field 'tvGroupContactsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowInviteFriends, "field 'rowInviteFriends' and method 'onClickListener'");
    target.rowInviteFriends = Utils.castView(view, R.id.rowInviteFriends, "field 'rowInviteFriends'", LinearLayout.class);
    rowInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llsublinkgroup = Utils.findRequiredViewAsType(source, R.id.llsublinkgroup, "field 'llsublinkgroup'", LinearLayout.class);
    target.txtsubgroupsettingtitle = Utils.findRequiredViewAsType(source, R.id.txtsubgroupsettingtitle, "field 'txtsubgroupsettingtitle'", AppCompatTextView.class);
    // The image container is clickable as a whole, so taps on the camera or profile images inside
    // it reach onClickListener with flImageCont as the view, not ivCamera or ivProfile.
    view = Utils.findRequiredView(source, R.id.flImageCont, "field 'flImageCont' and method 'onClickListener'");
    target.flImageCont = Utils.castView(view, R.id.flImageCont, "field 'flImageCont'", FrameLayout.class);
    flImageContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The save button shares the same handler as the rows, so saving is also dispatched inside
    // onClickListener by view id.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // From here on the description names only the method, since no activity field receives these
    // views; they exist in the binding only as listener targets.
    view = Utils.findRequiredView(source, R.id.llSwitchAnyMemberCanPost, "method 'onClickListener'");
    llSwitchAnyMemberCanPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowMembershipOptions, "method 'onClickListener'");
    rowMembershipOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowConnectApps, "method 'onClickListener'");
    rowConnectAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSocialMediaFooter, "method 'onClickListener'");
    rowSocialMediaFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowAppAppearance, "method 'onClickListener'");
    rowAppAppearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowTabCustomization, "method 'onClickListener'");
    rowTabCustomizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSmartContractTemplates, "method 'onClickListener'");
    rowSmartContractTemplatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSubGroups, "method 'onClickListener'");
    rowSubGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Last view wired; any new clickable view added to this constructor also needs a matching
    // private field and a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.rowBusinessUnit, "method 'onClickListener'");
    rowBusinessUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingsAndCreationActivity target = this.target;
    // Guards against a second call: after the first unbind, this.target is null and the method
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, the binding counts as
    // unbound and a retry fails at the guard above.
    this.target = null;

    // Nulling the fields keeps the activity from pointing at views of a layout that is being torn
    // down; code that uses these fields after unbind sees null.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.actGroupVisibility = null;
    target.actAccessOptions = null;
    target.iplName = null;
    target.etName = null;
    target.llDirectUrlView = null;
    target.rowLanguage = null;
    target.etDirectUrl = null;
    target.tvDirectUrlPostFix = null;
    target.iplGroupVisibility = null;
    target.switchAnyMemberCanPost = null;
    target.switchChatSubGroup = null;
    target.switchloginmandatory = null;
    target.llSwitchloginmandatory = null;
    target.llSwitchMakeAChatGroup = null;
    target.llSwitchShowSocialScore = null;
    target.switchShowSocialScore = null;
    target.llOtherOptions = null;
    target.tvMembershipOptions = null;
    target.tvContractTemplateCount = null;
    target.tvSubGroupCount = null;
    target.tvBusinessUnitCount = null;
    target.llBottomButtons = null;
    target.ivCamera = null;
    target.ivProfile = null;
    target.rowCustomizeLandingPage = null;
    target.tvHomeTopicName = null;
    target.rowContacts = null;
    target.tvGroupContactsCount = null;
    target.rowInviteFriends = null;
    target.llsublinkgroup = null;
    target.txtsubgroupsettingtitle = null;
    target.flImageCont = null;
    target.btnSave = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Each click listener likewise holds the activity, so every view that got one in the
    // constructor has it removed here before its handle is dropped.
    rowLanguageView.setOnClickListener(null);
    rowLanguageView = null;
    llSwitchloginmandatoryView.setOnClickListener(null);
    llSwitchloginmandatoryView = null;
    llSwitchMakeAChatGroupView.setOnClickListener(null);
    llSwitchMakeAChatGroupView = null;
    llSwitchShowSocialScoreView.setOnClickListener(null);
    llSwitchShowSocialScoreView = null;
    rowCustomizeLandingPageView.setOnClickListener(null);
    rowCustomizeLandingPageView = null;
    rowContactsView.setOnClickListener(null);
    rowContactsView = null;
    rowInviteFriendsView.setOnClickListener(null);
    rowInviteFriendsView = null;
    flImageContView.setOnClickListener(null);
    flImageContView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    // Views bound only for clicks are cleaned up the same way, through the private handles kept
    // for them, because the activity never had fields for them.
    llSwitchAnyMemberCanPostView.setOnClickListener(null);
    llSwitchAnyMemberCanPostView = null;
    rowMembershipOptionsView.setOnClickListener(null);
    rowMembershipOptionsView = null;
    rowConnectAppsView.setOnClickListener(null);
    rowConnectAppsView = null;
    rowSocialMediaFooterView.setOnClickListener(null);
    rowSocialMediaFooterView = null;
    rowAppAppearanceView.setOnClickListener(null);
    rowAppAppearanceView = null;
    rowTabCustomizationView.setOnClickListener(null);
    rowTabCustomizationView = null;
    rowSmartContractTemplatesView.setOnClickListener(null);
    rowSmartContractTemplatesView = null;
    rowSubGroupsView.setOnClickListener(null);
    rowSubGroupsView = null;
    // Last cleanup step; after it the binding holds no views, listeners or activity and cannot be
    // used again.
    rowBusinessUnitView.setOnClickListener(null);
    rowBusinessUnitView = null;
  }
}
