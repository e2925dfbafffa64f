/*
 * Wraps the item_interview_history layout, whose LinearLayout root must contain one child with id
 * ln_conduct_by. inflate builds the tree and forwards its root to bind, which either returns a
 * holder with both views or throws when that child is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemInterviewHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnConductBy;

  private ItemInterviewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnConductBy) {
    this.rootView = rootView;
    this.lnConductBy = lnConductBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so it happens only on request; a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_interview_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means ln_conduct_by is absent, and the exception
    // carries that id's full resource name.
    missingId: {
      id = R.id.ln_conduct_by;
      LinearLayout lnConductBy = ViewBindings.findChildViewById(rootView, id);
      if (lnConductBy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException at this cast.
      return new ItemInterviewHistoryBinding((LinearLayout) rootView, lnConductBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
