/*
 * Wraps the candidate filter layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Either inflate overload builds the view tree from the layout resource and
 * hands it to bind. bind looks up each of the eight required children by ID, and it constructs the
 * binding only when all of them are found. The root must be a ScrollView, which getRoot returns.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;

/**
 * Every field is final and is set once by the private constructor, so a binding can only be
 * obtained through bind or inflate.
 */
public final class FragmentMyCandidatesFilterFragmnetBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btApplay;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final FrameLayout frameContianer;

  @NonNull
  public final CustomFieldGroup groupCreatedOn;

  @NonNull
  public final CustomFieldGroup groupLastMovedTime;

  @NonNull
  public final TextView input;

  @NonNull
  public final Spinner spCreatedBy;

  @NonNull
  public final Spinner spCreatedDate;

  private FragmentMyCandidatesFilterFragmnetBinding(@NonNull ScrollView rootView,
      @NonNull Button btApplay, @NonNull Button btCancel, @NonNull FrameLayout frameContianer,
      @NonNull CustomFieldGroup groupCreatedOn, @NonNull CustomFieldGroup groupLastMovedTime,
      @NonNull TextView input, @NonNull Spinner spCreatedBy, @NonNull Spinner spCreatedDate) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.frameContianer = frameContianer;
    this.groupCreatedOn = groupCreatedOn;
    this.groupLastMovedTime = groupLastMovedTime;
    this.input = input;
    this.spCreatedBy = spCreatedBy;
    this.spCreatedDate = spCreatedDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCandidatesFilterFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is built detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCandidatesFilterFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_my_candidates_filter_fragmnet, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCandidatesFilterFragmnetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent ID, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.bt_applay;
      Button btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.frameContianer;
      FrameLayout frameContianer = ViewBindings.findChildViewById(rootView, id);
      if (frameContianer == null) {
        break missingId;
      }

      id = R.id.group_created_on;
      CustomFieldGroup groupCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatedOn == null) {
        break missingId;
      }

      id = R.id.group_last_moved_time;
      CustomFieldGroup groupLastMovedTime = ViewBindings.findChildViewById(rootView, id);
      if (groupLastMovedTime == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.sp_created_by;
      Spinner spCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (spCreatedBy == null) {
        break missingId;
      }

      id = R.id.sp_created_date;
      Spinner spCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (spCreatedDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a ScrollView.
      return new FragmentMyCandidatesFilterFragmnetBinding((ScrollView) rootView, btApplay,
          btCancel, frameContianer, groupCreatedOn, groupLastMovedTime, input, spCreatedBy,
          spCreatedDate);
    }
    // getResourceName gives the package:type/name form, so if bt_cancel is absent the message ends
    // in the name of that ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
