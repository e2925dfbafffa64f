/*
 * Binds the views of the activity_log_distributed_effort layout to typed fields, one of which is
 * itself a binding for the toolbar. The inflate overloads build the tree and pass its root to
 * bind. bind checks each id in turn and either returns a complete binding through the private
 * constructor or throws with the first missing id. The toolbar is found like the other views, then
 * passed to IndicatorToolbarBinding.bind, and its result is stored instead of the raw view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityLogDistributedEffortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RecyclerView logDistributionList;

  @NonNull
  public final AppCompatButton logEffortButton;

  /**
   * Holds the binding produced from the toolbar view, not the view itself, so its children are
   * reached through this object.
   */
  @NonNull
  public final IndicatorToolbarBinding toolbar;

  @NonNull
  public final EditText totalHours;

  @NonNull
  public final TextView totalHrs;

  @NonNull
  public final EditText totalMints;

  /**
   * Called only from bind, once every lookup has succeeded. The three EditText and two button
   * parameters share types, so argument order in bind must match exactly.
   */
  private ActivityLogDistributedEffortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull RecyclerView logDistributionList,
      @NonNull AppCompatButton logEffortButton, @NonNull IndicatorToolbarBinding toolbar,
      @NonNull EditText totalHours, @NonNull TextView totalHrs, @NonNull EditText totalMints) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.logDistributionList = logDistributionList;
    this.logEffortButton = logEffortButton;
    this.toolbar = toolbar;
    this.totalHours = totalHours;
    this.totalHrs = totalHrs;
    this.totalMints = totalMints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogDistributedEffortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDistributedEffortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attachToRoot stays false and addView does any attaching; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_distributed_effort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDistributedEffortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the first view that was not found.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.log_distribution_list;
      RecyclerView logDistributionList = ViewBindings.findChildViewById(rootView, id);
      if (logDistributionList == null) {
        break missingId;
      }

      id = R.id.log_effort_button;
      AppCompatButton logEffortButton = ViewBindings.findChildViewById(rootView, id);
      if (logEffortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, because only IndicatorToolbarBinding.bind needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is called even if total_hours or a later id turns
      // out to be missing.
      IndicatorToolbarBinding binding_toolbar = IndicatorToolbarBinding.bind(toolbar);

      id = R.id.total_hours;
      EditText totalHours = ViewBindings.findChildViewById(rootView, id);
      if (totalHours == null) {
        break missingId;
      }

      id = R.id.total_hrs;
      TextView totalHrs = ViewBindings.findChildViewById(rootView, id);
      if (totalHrs == null) {
        break missingId;
      }

      id = R.id.total_mints;
      EditText totalMints = ViewBindings.findChildViewById(rootView, id);
      if (totalMints == null) {
        break missingId;
      }

      return new ActivityLogDistributedEffortBinding((LinearLayout) rootView, cancelButton,
          logDistributionList, logEffortButton, binding_toolbar, totalHours, totalHrs, totalMints);
    }
    // Turns the failing id into its full resource name for the message; the root must belong to
    // this layout's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
