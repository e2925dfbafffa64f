/*
 * Gives typed access to a service summary panel whose root is a LinearLayoutCompat holding five
 * text views: cost, name, provider name, summary and type. inflate creates the tree from
 * layout_service_details and passes it to bind. bind resolves the text views one by one and throws
 * a NullPointerException naming the first id that is not found. llServiceInfo and getRoot both
 * return the same root layout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayoutCompat llServiceInfo;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvType;

  private LayoutServiceDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llServiceInfo, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProviderName,
      @NonNull AppCompatTextView tvSummery, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.llServiceInfo = llServiceInfo;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvSummery = tvSummery;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. addView below attaches the
    // view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayoutCompat throws
      // ClassCastException at once, before id is ever set, and the lookups below are never
      // reached.
      LinearLayoutCompat llServiceInfo = (LinearLayoutCompat) rootView;

      // Lookups run in the order tvCost, tvName, tvProviderName, tvSummery, tvType. The first null
      // breaks out with id still set to that view, so a layout missing both tvName and tvType
      // reports only tvName.
      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // This matches the layout id tvSummery exactly as written; a view under any other id is not
      // found and breaks out here.
      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five text views were found, so every public field of the result is
      // non-null.
      return new LayoutServiceDetailsBinding((LinearLayoutCompat) rootView, llServiceInfo, tvCost,
          tvName, tvProviderName, tvSummery, tvType);
    }
    // After a break, getResourceName turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
