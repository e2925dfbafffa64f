/*
 * Holds typed references to the child views of the dialog_options layout and to its RelativeLayout
 * root, so callers reach each view through a field instead of a lookup. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from bind called on a tree
 * inflated elsewhere. bind searches for all eight required children in a fixed order and reaches
 * the private constructor only when every one is found, so each public field is non-null once an
 * instance exists.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class DialogOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ProgressBar pbLoadingOptions;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to build an instance is through bind after all lookups succeed.
   */
  private DialogOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnSave, @NonNull Button cancel,
      @NonNull LinearLayout container, @NonNull LinearLayout header,
      @NonNull RecyclerView optionsList, @NonNull ProgressBar pbLoadingOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.cancel = cancel;
    this.container = container;
    this.header = header;
    this.optionsList = optionsList;
    this.pbLoadingOptions = pbLoadingOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; a non-null parent only
    // supplies layout params for it, and any attaching is done below.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the subtree below rootView, so a child may sit at any depth; with
      // both btn_save and title absent, the block breaks at btn_save and title is never searched.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.pb_loading_options;
      ProgressBar pbLoadingOptions = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A view found under one of these ids but of the wrong class fails earlier, at its typed
      // assignment, with ClassCastException.
      return new DialogOptionsBinding((RelativeLayout) rootView, bottomLayout, btnSave, cancel,
          container, header, optionsList, pbLoadingOptions, title);
    }
    // getResourceName gives the full name, for example "com.landalin.vacancies:id/btn_save", so the
    // message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
