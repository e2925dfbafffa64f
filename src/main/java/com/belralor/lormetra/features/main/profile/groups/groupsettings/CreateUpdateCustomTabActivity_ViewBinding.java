/*
 * Wires the view fields of CreateUpdateCustomTabActivity to views found by id under a root view,
 * attaches listeners, and later undoes both. The constructor looks up each required view, casts it
 * to the field's type and assigns it on the activity. Three edit texts get text watchers that
 * forward every change to the activity's onTextChanged, and the add/update button forwards clicks
 * to onClickListener. The views that carry listeners are kept in this object's fields so unbind
 * can detach them. unbind may run only once per binding, because a second call throws.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public class CreateUpdateCustomTabActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is also the marker
   * that the bindings were cleared.
   */
  private CreateUpdateCustomTabActivity target;

  /**
   * Each view that carries a listener is kept with its watcher, because removeTextChangedListener
   * must be given the same instance that was added.
   */
  private View etTabNameView;
  private TextWatcher etTabNameTextWatcher;
  private View etmetaDescView;
  private TextWatcher etmetaDescTextWatcher;
  private View etmetaTitleView;
  private TextWatcher etmetaTitleTextWatcher;
  /**
   * Held only so unbind can clear the click listener set on it.
   */
  private View btnAddUpdateView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. If
   * it is not, the required lookups below find nothing and fail.
   */
  public CreateUpdateCustomTabActivity_ViewBinding(CreateUpdateCustomTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same lookups can run against a view other than the window.
   */
  public CreateUpdateCustomTabActivity_ViewBinding(final CreateUpdateCustomTabActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each lookup fails if source has no view with the id, or if the view has another type. The
    // quoted string names the field in that error. Toolbar ids are read from one R class and most
    // others from com.belralor.lormetra.R, so each id must exist in the class it is read from.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llContentView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llContentView, "field 'llContentView'", LinearLayout.class);
    target.iplSelectType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectType, "field 'iplSelectType'", TextInputLayout.class);
    target.actType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actType, "field 'actType'", AppCompatAutoCompleteTextView.class);
    target.txtchooseicon = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.txtchooseicon, "field 'txtchooseicon'", AppCompatTextView.class);
    target.iplTabName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplTabName, "field 'iplTabName'", TextInputLayout.class);
    // Fetched first as a plain View, so the same reference can be kept for unbind and given a
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTabName, "field 'etTabName' and method 'onTextChanged'");
    target.etTabName = Utils.castView(view, com.belralor.lormetra.R.id.etTabName, "field 'etTabName'", TextInputEditText.class);
    etTabNameView = view;
    // Only onTextChanged does any work. The activity receives just the new text and not which
    // field changed, because all three watchers call the same method.
    etTabNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etTabNameTextWatcher);
    // Follows the tab name pattern: the view and its watcher are kept so unbind can remove the
    // watcher.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etmetaDesc, "field 'etmetaDesc' and method 'onTextChanged'");
    target.etmetaDesc = Utils.castView(view, com.belralor.lormetra.R.id.etmetaDesc, "field 'etmetaDesc'", TextInputEditText.class);
    etmetaDescView = view;
    etmetaDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etmetaDescTextWatcher);
    // Third watcher on the same callback, so typing in the title, the description or the tab name
    // all reach target.onTextChanged.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etmetaTitle, "field 'etmetaTitle' and method 'onTextChanged'");
    target.etmetaTitle = Utils.castView(view, com.belralor.lormetra.R.id.etmetaTitle, "field 'etmetaTitle'", TextInputEditText.class);
    etmetaTitleView = view;
    etmetaTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etmetaTitleTextWatcher);
    // The remaining lookups only assign fields. These views get no listeners here, so unbind only
    // has to set them to null.
    target.rvCustomTabIcons = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvCustomTabIcons, "field 'rvCustomTabIcons'", RecyclerView.class);
    target.iplSelectTopic = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectTopic, "field 'iplSelectTopic'", TextInputLayout.class);
    target.iplshownavigationmenu = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplshownavigationmenu, "field 'iplshownavigationmenu'", TextInputLayout.class);
    target.iplshownavigationtabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplshownavigationtabs, "field 'iplshownavigationtabs'", TextInputLayout.class);
    target.actshownavigationmenu = Utils.findRequiredViewAsType(source, R.id.actshownavigationmenu, "field 'actshownavigationmenu'", AppCompatAutoCompleteTextView.class);
    target.actshownavigationtabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actshownavigationtabs, "field 'actshownavigationtabs'", AppCompatAutoCompleteTextView.class);
    target.layoutSubGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutSubGroup, "field 'layoutSubGroup'", TextInputLayout.class);
    target.txtviewon = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.txtviewon, "field 'txtviewon'", AppCompatTextView.class);
    target.etSelectTopic = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSelectTopic, "field 'etSelectTopic'", TextInputEditText.class);
    target.cbWeb = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cbWeb, "field 'cbWeb'", CheckBox.class);
    target.cbMobile = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cbMobile, "field 'cbMobile'", CheckBox.class);
    // The raw button view is kept because unbind must clear its click listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddUpdate, "field 'btnAddUpdate' and method 'onClickListener'");
    target.btnAddUpdate = Utils.castView(view, com.belralor.lormetra.R.id.btnAddUpdate, "field 'btnAddUpdate'", Button.class);
    btnAddUpdateView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not call
    // onClickListener twice. The clicked view is passed on so the activity can tell which view
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.llVisibleOnSection = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llVisibleOnSection, "field 'llVisibleOnSection'", LinearLayout.class);
    target.rvVisibleOn = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvVisibleOn, "field 'rvVisibleOn'", RecyclerView.class);
    target.layoutMetadata = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutMetadata, "field 'layoutMetadata'", LinearLayout.class);
    target.llbanner = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llbanner, "field 'llbanner'", ConstraintLayout.class);
    target.layoutRequestCatalog = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutRequestCatalog, "field 'layoutRequestCatalog'", ConstraintLayout.class);
    target.switchRequest = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.switchRequest, "field 'switchRequest'", SwitchCompat.class);
    target.inputLayoutSelectRequest = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.inputLayoutSelectRequest, "field 'inputLayoutSelectRequest'", TextInputLayout.class);
    target.etSelectRequests = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSelectRequests, "field 'etSelectRequests'", TextInputEditText.class);
    target.layoutRequestSwitch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutRequestSwitch, "field 'layoutRequestSwitch'", LinearLayout.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvBanner, "field 'tvBanner'", AppCompatTextView.class);
    target.lllanguagesfields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.lllanguagesfields, "field 'lllanguagesfields'", LinearLayout.class);
    target.aatSelectSubGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.aatSelectSubGroup, "field 'aatSelectSubGroup'", AppCompatAutoCompleteTextView.class);
    target.rvlanguagesfields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvlanguagesfields, "field 'rvlanguagesfields'", RecyclerView.class);
    // The field name and the id differ here: ntvFeedStream is bound to the view with id
    // nachoTvFeedStream.
    target.ntvFeedStream = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.nachoTvFeedStream, "field 'ntvFeedStream'", NachoTextView.class);
    target.iplFeeStream = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplFeeStream, "field 'iplFeeStream'", TextInputLayout.class);
    target.tilCustomFeedDesign = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilCustomFeedDesign, "field 'tilCustomFeedDesign'", TextInputLayout.class);
    target.tvFeedDesign = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFeedDesign, "field 'tvFeedDesign'", AppCompatAutoCompleteTextView.class);
  }

  /**
   * Clears the activity's view fields and detaches the listeners. The anonymous listeners capture
   * target, so the views stop holding references back to the activity.
   */
  @Override
  public void unbind() {
    CreateUpdateCustomTabActivity target = this.target;
    // Guards against a second call: after the first call target is null, and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as unbound while the rest of
    // the method works through the local copy.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llContentView = null;
    target.iplSelectType = null;
    target.actType = null;
    target.txtchooseicon = null;
    target.iplTabName = null;
    target.etTabName = null;
    target.etmetaDesc = null;
    target.etmetaTitle = null;
    target.rvCustomTabIcons = null;
    target.iplSelectTopic = null;
    target.iplshownavigationmenu = null;
    target.iplshownavigationtabs = null;
    target.actshownavigationmenu = null;
    target.actshownavigationtabs = null;
    target.layoutSubGroup = null;
    target.txtviewon = null;
    target.etSelectTopic = null;
    target.cbWeb = null;
    target.cbMobile = null;
    target.btnAddUpdate = null;
    target.llVisibleOnSection = null;
    target.rvVisibleOn = null;
    target.layoutMetadata = null;
    target.llbanner = null;
    target.layoutRequestCatalog = null;
    target.switchRequest = null;
    target.inputLayoutSelectRequest = null;
    target.etSelectRequests = null;
    target.layoutRequestSwitch = null;
    target.tvBanner = null;
    target.lllanguagesfields = null;
    target.aatSelectSubGroup = null;
    target.rvlanguagesfields = null;
    target.ntvFeedStream = null;
    target.iplFeeStream = null;
    target.tilCustomFeedDesign = null;
    target.tvFeedDesign = null;

    ((TextView) etTabNameView).removeTextChangedListener(etTabNameTextWatcher);
    // Each watcher is removed before its reference is nulled. Nulling first would leave the
    // watcher attached and lose the handle needed to remove it.
    etTabNameTextWatcher = null;
    etTabNameView = null;
    ((TextView) etmetaDescView).removeTextChangedListener(etmetaDescTextWatcher);
    etmetaDescTextWatcher = null;
    etmetaDescView = null;
    ((TextView) etmetaTitleView).removeTextChangedListener(etmetaTitleTextWatcher);
    etmetaTitleTextWatcher = null;
    etmetaTitleView = null;

    // Clearing the listener drops the anonymous listener that captures target, so the button no
    // longer calls into the activity.
    btnAddUpdateView.setOnClickListener(null);
    btnAddUpdateView = null;
  }
}
