/*
 * Collects the views of the fragment_applied_candidate_filter layout, rooted at a ScrollView, into
 * one object of final fields. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up 26 ids one after another in a labelled block. The first null
 * breaks out to throw an exception naming that id; when all are found, bind casts the root and
 * calls the private constructor. Every field is therefore non-null and fixed once a binding
 * exists.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

public final class FragmentAppliedCandidateFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * btApplay and btCancel share the AppCompatButton type, so only their distinct ids in bind keep
   * them apart; swapping them in the constructor call would still compile.
   */
  @NonNull
  public final AppCompatButton btApplay;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final FrameLayout frameVacancyStageTree;

  @NonNull
  public final FrameLayout frameVcandidateStatusTree;

  @NonNull
  public final CustomFieldGroup groupCloseAt;

  @NonNull
  public final CustomFieldGroup groupCreatedBy;

  @NonNull
  public final CustomFieldGroup groupLastContactedTime;

  @NonNull
  public final CustomFieldGroup groupLastMoveTime;

  @NonNull
  public final CustomFieldGroup groupMovedBy;

  @NonNull
  public final CustomFieldGroup groupRefferedBy;

  @NonNull
  public final CustomFieldGroup groupStartTime;

  @NonNull
  public final LinearLayout linearCandidateStatus;

  @NonNull
  public final LinearLayout linearCreatedBy;

  @NonNull
  public final LinearLayout linearLastContacted;

  @NonNull
  public final LinearLayout linearLastMove;

  @NonNull
  public final LinearLayout linearMovedBy;

  @NonNull
  public final LinearLayout linearReferredBy;

  @NonNull
  public final LinearLayout linearSourced;

  @NonNull
  public final LinearLayout linearVacancyStage;

  /**
   * The four Spinner fields are handed out as found; the binding sets no adapter, listener or
   * selection on them.
   */
  @NonNull
  public final Spinner spCloseAt;

  @NonNull
  public final Spinner spCreatedDate;

  @NonNull
  public final Spinner spLastContactedDate;

  @NonNull
  public final Spinner spLastMovedDate;

  @NonNull
  public final CustomTextview tvSourced;

  @NonNull
  public final CustomTextview tvVacancyStage;

  /**
   * The parameters come in runs of one type: seven CustomFieldGroup, nine LinearLayout and four
   * Spinner. Within a run the compiler cannot tell arguments apart, so the parameter list, these
   * assignments and the call at the end of bind must keep the same order, or fields silently point
   * at the wrong view.
   */
  private FragmentAppliedCandidateFilterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btApplay, @NonNull AppCompatButton btCancel,
      @NonNull FrameLayout frameVacancyStageTree, @NonNull FrameLayout frameVcandidateStatusTree,
      @NonNull CustomFieldGroup groupCloseAt, @NonNull CustomFieldGroup groupCreatedBy,
      @NonNull CustomFieldGroup groupLastContactedTime,
      @NonNull CustomFieldGroup groupLastMoveTime, @NonNull CustomFieldGroup groupMovedBy,
      @NonNull CustomFieldGroup groupRefferedBy, @NonNull CustomFieldGroup groupStartTime,
      @NonNull LinearLayout linearCandidateStatus, @NonNull LinearLayout linearCreatedBy,
      @NonNull LinearLayout linearLastContacted, @NonNull LinearLayout linearLastMove,
      @NonNull LinearLayout linearMovedBy, @NonNull LinearLayout linearReferredBy,
      @NonNull LinearLayout linearSourced, @NonNull LinearLayout linearVacancyStage,
      @NonNull Spinner spCloseAt, @NonNull Spinner spCreatedDate,
      @NonNull Spinner spLastContactedDate, @NonNull Spinner spLastMovedDate,
      @NonNull CustomTextview tvSourced, @NonNull CustomTextview tvVacancyStage) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.frameVacancyStageTree = frameVacancyStageTree;
    this.frameVcandidateStatusTree = frameVcandidateStatusTree;
    this.groupCloseAt = groupCloseAt;
    this.groupCreatedBy = groupCreatedBy;
    this.groupLastContactedTime = groupLastContactedTime;
    this.groupLastMoveTime = groupLastMoveTime;
    this.groupMovedBy = groupMovedBy;
    this.groupRefferedBy = groupRefferedBy;
    this.groupStartTime = groupStartTime;
    this.linearCandidateStatus = linearCandidateStatus;
    this.linearCreatedBy = linearCreatedBy;
    this.linearLastContacted = linearLastContacted;
    this.linearLastMove = linearLastMove;
    this.linearMovedBy = linearMovedBy;
    this.linearReferredBy = linearReferredBy;
    this.linearSourced = linearSourced;
    this.linearVacancyStage = linearVacancyStage;
    this.spCloseAt = spCloseAt;
    this.spCreatedDate = spCreatedDate;
    this.spLastContactedDate = spLastContactedDate;
    this.spLastMovedDate = spLastMovedDate;
    this.tvSourced = tvSourced;
    this.tvVacancyStage = tvVacancyStage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Exposes the ScrollView that bind received and cast; it is the only way to reach the root,
    // since the field itself is private.
    return rootView;
  }

  @NonNull
  public static FragmentAppliedCandidateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root gets no parent layout
    // params, and adding it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppliedCandidateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given; attaching happens on the next line
    // only when requested. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_applied_candidate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppliedCandidateFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name, matching the constructor parameters.
      // That order, not the layout's order, decides which id an error reports.
      id = R.id.bt_applay;
      AppCompatButton btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.frame_vacancy_stage_tree;
      FrameLayout frameVacancyStageTree = ViewBindings.findChildViewById(rootView, id);
      if (frameVacancyStageTree == null) {
        break missingId;
      }

      id = R.id.frame_vcandidate_status_tree;
      FrameLayout frameVcandidateStatusTree = ViewBindings.findChildViewById(rootView, id);
      if (frameVcandidateStatusTree == null) {
        break missingId;
      }

      id = R.id.group_closeAt;
      // Each typed local performs a checked cast on what findChildViewById returns. A view present
      // under this id but not a CustomFieldGroup throws ClassCastException here instead of
      // breaking to the missing-view message.
      CustomFieldGroup groupCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (groupCloseAt == null) {
        break missingId;
      }

      id = R.id.group_created_by;
      CustomFieldGroup groupCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatedBy == null) {
        break missingId;
      }

      id = R.id.group_last_contacted_time;
      CustomFieldGroup groupLastContactedTime = ViewBindings.findChildViewById(rootView, id);
      if (groupLastContactedTime == null) {
        break missingId;
      }

      id = R.id.group_last_move_time;
      CustomFieldGroup groupLastMoveTime = ViewBindings.findChildViewById(rootView, id);
      if (groupLastMoveTime == null) {
        break missingId;
      }

      id = R.id.group_moved_by;
      CustomFieldGroup groupMovedBy = ViewBindings.findChildViewById(rootView, id);
      if (groupMovedBy == null) {
        break missingId;
      }

      id = R.id.group_reffered_by;
      CustomFieldGroup groupRefferedBy = ViewBindings.findChildViewById(rootView, id);
      if (groupRefferedBy == null) {
        break missingId;
      }

      id = R.id.group_start_time;
      CustomFieldGroup groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      // Every findChildViewById call is a separate search under rootView, so one bind runs 26 of
      // them; holding on to the returned binding avoids repeating that work.
      id = R.id.linear_candidate_status;
      LinearLayout linearCandidateStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearCandidateStatus == null) {
        break missingId;
      }

      id = R.id.linear_created_by;
      LinearLayout linearCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (linearCreatedBy == null) {
        break missingId;
      }

      id = R.id.linear_last_contacted;
      LinearLayout linearLastContacted = ViewBindings.findChildViewById(rootView, id);
      if (linearLastContacted == null) {
        break missingId;
      }

      id = R.id.linear_last_move;
      LinearLayout linearLastMove = ViewBindings.findChildViewById(rootView, id);
      if (linearLastMove == null) {
        break missingId;
      }

      id = R.id.linear_moved_by;
      LinearLayout linearMovedBy = ViewBindings.findChildViewById(rootView, id);
      if (linearMovedBy == null) {
        break missingId;
      }

      id = R.id.linear_referred_by;
      LinearLayout linearReferredBy = ViewBindings.findChildViewById(rootView, id);
      if (linearReferredBy == null) {
        break missingId;
      }

      id = R.id.linear_sourced;
      LinearLayout linearSourced = ViewBindings.findChildViewById(rootView, id);
      if (linearSourced == null) {
        break missingId;
      }

      id = R.id.linear_vacancy_stage;
      LinearLayout linearVacancyStage = ViewBindings.findChildViewById(rootView, id);
      if (linearVacancyStage == null) {
        break missingId;
      }

      id = R.id.sp_closeAt;
      Spinner spCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (spCloseAt == null) {
        break missingId;
      }

      id = R.id.sp_created_date;
      Spinner spCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (spCreatedDate == null) {
        break missingId;
      }

      id = R.id.sp_last_contacted_date;
      Spinner spLastContactedDate = ViewBindings.findChildViewById(rootView, id);
      if (spLastContactedDate == null) {
        break missingId;
      }

      id = R.id.sp_last_moved_date;
      Spinner spLastMovedDate = ViewBindings.findChildViewById(rootView, id);
      if (spLastMovedDate == null) {
        break missingId;
      }

      id = R.id.tvSourced;
      CustomTextview tvSourced = ViewBindings.findChildViewById(rootView, id);
      if (tvSourced == null) {
        break missingId;
      }

      // Last lookup: only if tvVacancyStage is found too does control fall through to the return,
      // so a partially matching layout never yields a binding.
      id = R.id.tvVacancyStage;
      CustomTextview tvVacancyStage = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyStage == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind is given a view of another
      // class, even after all 26 children were found.
      return new FragmentAppliedCandidateFilterBinding((ScrollView) rootView, btApplay, btCancel,
          frameVacancyStageTree, frameVcandidateStatusTree, groupCloseAt, groupCreatedBy,
          groupLastContactedTime, groupLastMoveTime, groupMovedBy, groupRefferedBy, groupStartTime,
          linearCandidateStatus, linearCreatedBy, linearLastContacted, linearLastMove,
          linearMovedBy, linearReferredBy, linearSourced, linearVacancyStage, spCloseAt,
          spCreatedDate, spLastContactedDate, spLastMovedDate, tvSourced, tvVacancyStage);
    }
    // id still holds the value set just before the failing check. If sp_closeAt and tvSourced are
    // both absent, sp_closeAt is checked first, so the message is "Missing required view with ID:
    // " followed by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
