/*
 * Inflates the dialog_fragment_notification_email layout and holds typed references to eight of
 * its child views under a NestedScrollView root. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so no binding exists with a null field. bind looks
 * the children up by resource ID in a fixed order and stops at the first one it cannot find. The
 * fields are final and set once, so a host reads the views from them directly after inflation.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentNotificationEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btdone;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TextInputEditText etemail;

  @NonNull
  public final TextInputLayout ipemail;

  @NonNull
  public final LinearLayoutCompat llCodeContent;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  @NonNull
  public final AppCompatTextView tvHeaderSubTitle;

  /**
   * Private, so every instance is built by bind after all eight lookups succeed; the arguments are
   * stored without further checks.
   */
  private DialogFragmentNotificationEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btdone, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull TextInputEditText etemail,
      @NonNull TextInputLayout ipemail, @NonNull LinearLayoutCompat llCodeContent,
      @NonNull LinearLayoutCompat llTitleHeader, @NonNull AppCompatTextView tvHeaderSubTitle) {
    this.rootView = rootView;
    this.btdone = btdone;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.etemail = etemail;
    this.ipemail = ipemail;
    this.llCodeContent = llCodeContent;
    this.llTitleHeader = llTitleHeader;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
  }

  /**
   * Returns the same NestedScrollView that bind received, the outermost view of the inflated
   * layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static DialogFragmentNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while
    // attaching is left to the next step; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_notification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNotificationEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call, and id is set before
    // each lookup so it holds the failing ID when the block is left; if btdone and btnCancel are
    // found but btnClose is not, id is R.id.btnClose at the break.
    missingId: {
      id = R.id.btdone;
      AppCompatButton btdone = ViewBindings.findChildViewById(rootView, R.id.btdone);
      if (btdone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etemail;
      TextInputEditText etemail = ViewBindings.findChildViewById(rootView, R.id.etemail);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.ipemail;
      TextInputLayout ipemail = ViewBindings.findChildViewById(rootView, R.id.ipemail);
      if (ipemail == null) {
        break missingId;
      }

      id = R.id.llCodeContent;
      LinearLayoutCompat llCodeContent = ViewBindings.findChildViewById(rootView, R.id.llCodeContent);
      if (llCodeContent == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, R.id.llTitleHeader);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubTitle;
      AppCompatTextView tvHeaderSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvHeaderSubTitle);
      if (tvHeaderSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of another type makes it
      // throw ClassCastException.
      return new DialogFragmentNotificationEmailBinding((NestedScrollView) rootView, btdone,
          btnCancel, btnClose, etemail, ipemail, llCodeContent, llTitleHeader, tvHeaderSubTitle);
    }
    // getResourceName turns the integer ID into a name of the form package:id/btnClose, which is
    // appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
