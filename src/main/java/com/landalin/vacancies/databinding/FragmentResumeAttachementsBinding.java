/*
 * Holds typed references to the views of the fragment_resume_attachements layout, whose root is a
 * ConstraintLayout. Inflate builds the view tree and passes its root to bind, which looks up each
 * required child by ID. The included layout is wrapped in its own IncludeAddResumeButtonsBinding
 * rather than exposed as a plain view, so its views are reached through that nested binding. If
 * any required view is absent, bind throws instead of returning a partial binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentResumeAttachementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addAttachementHeader;

  /**
   * Typed as the nested binding, not as a view, so callers go through include3 to reach the
   * included layout's views.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include3;

  @NonNull
  public final LinearLayout linearAttachFile;

  @NonNull
  public final RecyclerView rcAttachment;

  /**
   * Private, so bind is the only way to build an instance. It receives views and the nested
   * binding already checked for presence.
   */
  private FragmentResumeAttachementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addAttachementHeader,
      @NonNull IncludeAddResumeButtonsBinding include3, @NonNull LinearLayout linearAttachFile,
      @NonNull RecyclerView rcAttachment) {
    this.rootView = rootView;
    this.addAttachementHeader = addAttachementHeader;
    this.include3 = include3;
    this.linearAttachFile = linearAttachFile;
    this.rcAttachment = rcAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeAttachementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeAttachementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then attaches it by hand when asked. A
    // null parent with attachToParent set to true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_resume_attachements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeAttachementsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.addAttachementHeader;
      LinearLayout addAttachementHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAttachementHeader == null) {
        break missingId;
      }

      id = R.id.include3;
      // The included layout's root is fetched as a plain View, because its concrete type is set by
      // the included layout, not by this one.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the remaining lookups, so the nested
      // binding is built while later views are still unchecked.
      IncludeAddResumeButtonsBinding binding_include3 = IncludeAddResumeButtonsBinding.bind(include3);

      id = R.id.linearAttachFile;
      LinearLayout linearAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (linearAttachFile == null) {
        break missingId;
      }

      id = R.id.rcAttachment;
      RecyclerView rcAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The constructor receives the nested binding in
      // place of the raw include3 view.
      return new FragmentResumeAttachementsBinding((ConstraintLayout) rootView, addAttachementHeader,
          binding_include3, linearAttachFile, rcAttachment);
    }
    // Maps the numeric ID back to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
