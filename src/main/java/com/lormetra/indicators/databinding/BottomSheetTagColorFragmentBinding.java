/*
 * Binds a layout with a LinearLayout root to four typed child views: a button, an image, a
 * RecyclerView and a text input. inflate creates the view tree and always hands it to bind. bind
 * looks up each required child by ID and returns a binding only when all four are found. Otherwise
 * it throws NullPointerException naming the first missing ID, so callers can rely on every public
 * field being non-null.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetTagColorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyColorButton;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView tagColorList;

  @NonNull
  public final TextInputEditText tagTextEd;

  private BottomSheetTagColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyColorButton, @NonNull ImageView closeDialog,
      @NonNull RecyclerView tagColorList, @NonNull TextInputEditText tagTextEd) {
    this.rootView = rootView;
    this.applyColorButton = applyColorButton;
    this.closeDialog = closeDialog;
    this.tagColorList = tagColorList;
    this.tagTextEd = tagTextEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTagColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTagColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is done by hand below. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_tag_color_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTagColorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it still holds the ID that failed. For example, if
    // apply_color_button is found but close_dialog is not, id equals R.id.close_dialog, and the
    // message names that resource.
    missingId: {
      id = R.id.apply_color_button;
      // The lookup's generic result is cast to the declared type when assigned, so a view of
      // another class under this ID throws ClassCastException rather than the missing-ID
      // exception.
      AppCompatButton applyColorButton = ViewBindings.findChildViewById(rootView, id);
      if (applyColorButton == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.tagColorList;
      RecyclerView tagColorList = ViewBindings.findChildViewById(rootView, id);
      if (tagColorList == null) {
        break missingId;
      }

      id = R.id.tag_text_ed;
      TextInputEditText tagTextEd = ViewBindings.findChildViewById(rootView, id);
      if (tagTextEd == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BottomSheetTagColorFragmentBinding((LinearLayout) rootView, applyColorButton,
          closeDialog, tagColorList, tagTextEd);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Only the first
    // missing view is reported, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
