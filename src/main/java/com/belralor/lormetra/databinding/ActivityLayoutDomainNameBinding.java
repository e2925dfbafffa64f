/*
 * Binds the domain-name screen layout to typed fields. inflate builds the view tree from
 * activity_layout_domain_name, and bind walks that tree once. It looks up each required view by id
 * and stops at the first missing one with a NullPointerException that names that id. Both inflate
 * overloads end in bind, and the constructor is private, so any instance holds non-null references
 * to fifteen views, the nested toolbar binding and the root. The toolbar is kept as a binding
 * built from the included view rather than as a plain view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLayoutDomainNameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, so callers get
   * the whole tree as one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actAccessOptions;

  @NonNull
  public final AppCompatAutoCompleteTextView actshownavigationmenu;

  @NonNull
  public final AppCompatButton btnnext;

  @NonNull
  public final TextInputEditText etDirectUrl;

  @NonNull
  public final TextInputLayout iplDirectUrl;

  @NonNull
  public final TextInputLayout iplshownavigationmenu;

  @NonNull
  public final TextInputLayout layoutAccessOptions;

  @NonNull
  public final LinearLayout llDirectUrlView;

  @NonNull
  public final LinearLayout llSwitchloginmandatory;

  @NonNull
  public final LinearLayoutCompat llbottombutton;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final LinearLayout llnote;

  @NonNull
  public final SwitchCompat switchloginmandatory;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A nested binding rather than a view; bind builds it from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDirectUrlPostFix;

  /**
   * Private, so only bind can create an instance, and every argument has already been found or
   * built by then; the body only stores each reference in its matching field.
   */
  private ActivityLayoutDomainNameBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actAccessOptions,
      @NonNull AppCompatAutoCompleteTextView actshownavigationmenu,
      @NonNull AppCompatButton btnnext, @NonNull TextInputEditText etDirectUrl,
      @NonNull TextInputLayout iplDirectUrl, @NonNull TextInputLayout iplshownavigationmenu,
      @NonNull TextInputLayout layoutAccessOptions, @NonNull LinearLayout llDirectUrlView,
      @NonNull LinearLayout llSwitchloginmandatory, @NonNull LinearLayoutCompat llbottombutton,
      @NonNull LinearLayout llmain, @NonNull LinearLayout llnote,
      @NonNull SwitchCompat switchloginmandatory, @NonNull AppCompatTextView titleTextView,
      @NonNull ToolbarGradientBinding toolbar, @NonNull AppCompatTextView tvDirectUrlPostFix) {
    this.rootView = rootView;
    this.actAccessOptions = actAccessOptions;
    this.actshownavigationmenu = actshownavigationmenu;
    this.btnnext = btnnext;
    this.etDirectUrl = etDirectUrl;
    this.iplDirectUrl = iplDirectUrl;
    this.iplshownavigationmenu = iplshownavigationmenu;
    this.layoutAccessOptions = layoutAccessOptions;
    this.llDirectUrlView = llDirectUrlView;
    this.llSwitchloginmandatory = llSwitchloginmandatory;
    this.llbottombutton = llbottombutton;
    this.llmain = llmain;
    this.llnote = llnote;
    this.switchloginmandatory = switchloginmandatory;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tvDirectUrlPostFix = tvDirectUrlPostFix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ActivityLayoutDomainNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutDomainNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false even when attaching is asked for. The parent is still
    // passed so the root's layout attributes become params for that parent. The add is done by
    // hand below, so the view handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_layout_domain_name, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails here the same way a direct bind
    // call would.
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutDomainNameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error below.
    int id;
    // Lookups run in field order, and the error names only the first absent id. If both btnnext
    // and etDirectUrl are missing, the exception names btnnext and etDirectUrl is never checked.
    missingId: {
      id = R.id.actAccessOptions;
      // The lookup searches the children under rootView and returns null when no view carries the
      // id. The target type comes from the assignment, so a view with the right id but another
      // class fails with a ClassCastException instead of taking the null path.
      AppCompatAutoCompleteTextView actAccessOptions = ViewBindings.findChildViewById(rootView, id);
      if (actAccessOptions == null) {
        break missingId;
      }

      id = R.id.actshownavigationmenu;
      AppCompatAutoCompleteTextView actshownavigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (actshownavigationmenu == null) {
        break missingId;
      }

      id = R.id.btnnext;
      AppCompatButton btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.etDirectUrl;
      TextInputEditText etDirectUrl = ViewBindings.findChildViewById(rootView, id);
      if (etDirectUrl == null) {
        break missingId;
      }

      id = R.id.iplDirectUrl;
      TextInputLayout iplDirectUrl = ViewBindings.findChildViewById(rootView, id);
      if (iplDirectUrl == null) {
        break missingId;
      }

      id = R.id.iplshownavigationmenu;
      TextInputLayout iplshownavigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (iplshownavigationmenu == null) {
        break missingId;
      }

      id = R.id.layoutAccessOptions;
      TextInputLayout layoutAccessOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessOptions == null) {
        break missingId;
      }

      id = R.id.llDirectUrlView;
      LinearLayout llDirectUrlView = ViewBindings.findChildViewById(rootView, id);
      if (llDirectUrlView == null) {
        break missingId;
      }

      id = R.id.llSwitchloginmandatory;
      LinearLayout llSwitchloginmandatory = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchloginmandatory == null) {
        break missingId;
      }

      id = R.id.llbottombutton;
      LinearLayoutCompat llbottombutton = ViewBindings.findChildViewById(rootView, id);
      if (llbottombutton == null) {
        break missingId;
      }

      id = R.id.llmain;
      LinearLayout llmain = ViewBindings.findChildViewById(rootView, id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.llnote;
      LinearLayout llnote = ViewBindings.findChildViewById(rootView, id);
      if (llnote == null) {
        break missingId;
      }

      id = R.id.switchloginmandatory;
      SwitchCompat switchloginmandatory = ViewBindings.findChildViewById(rootView, id);
      if (switchloginmandatory == null) {
        break missingId;
      }

      // The id here is title_text_view while the field is titleTextView; searching the layout for
      // the field name will not find it.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This id comes from the com.valrelia R class, not this package's R. The include in the
      // layout must carry that id for the lookup to succeed.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view goes to the toolbar binding's own bind. Anything that call throws escapes
      // before tvDirectUrlPostFix is checked.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tvDirectUrlPostFix;
      AppCompatTextView tvDirectUrlPostFix = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectUrlPostFix == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after every lookup has succeeded; a root of another
      // class throws ClassCastException here.
      return new ActivityLayoutDomainNameBinding((RelativeLayout) rootView, actAccessOptions,
          actshownavigationmenu, btnnext, etDirectUrl, iplDirectUrl, iplshownavigationmenu,
          layoutAccessOptions, llDirectUrlView, llSwitchloginmandatory, llbottombutton, llmain,
          llnote, switchloginmandatory, titleTextView, binding_toolbar, tvDirectUrlPostFix);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into the full resource name for the message. The local variable can share the label's name
    // because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
