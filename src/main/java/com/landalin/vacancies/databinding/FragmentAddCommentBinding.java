/*
 * Holds typed references to the views of the add-comment layout so callers reach each view through
 * a field instead of looking it up by id. Both inflate overloads build
 * R.layout.fragment_add_comment and pass its root to bind. bind looks up each of the 26 child
 * views by id in a fixed order and hands them to the private constructor. It returns only after
 * every lookup succeeds, so every public field of a returned binding is non-null. The first id
 * that is not found stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.MaterialSpinner;

/**
 * The constructor is private, so instances come only from bind, and all fields are final, so a
 * binding keeps pointing at the views found when it was made.
 */
public final class FragmentAddCommentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot; bind casts the view it receives to
   * FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the custom MaterialSpinner type, so the view under candidate_contact_spinner must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner candidateContactSpinner;

  @NonNull
  public final MaterialSpinner candidateInterviewSpinner;

  @NonNull
  public final MaterialSpinner changeStageSpinner;

  @NonNull
  public final CheckBox chkIsPublic;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout fragActions;

  @NonNull
  public final CustomFieldGroup groupContactDate;

  @NonNull
  public final RelativeLayout groupDescription;

  @NonNull
  public final CustomFieldGroup groupJobApp;

  @NonNull
  public final ImageView ivAddAttachement;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHighlitedRecord;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final FrameLayout linearAttachementsHolder;

  @NonNull
  public final LinearLayout linearRecordingInfo;

  @NonNull
  public final LinearLayout llMatchingScore;

  @NonNull
  public final RelativeLayout relActiveRecording;

  @NonNull
  public final RelativeLayout relativeAttachFiles;

  @NonNull
  public final RatingBar rtScore;

  @NonNull
  public final MaterialSpinner stageTypeSpinner;

  /**
   * Unlike the four MaterialSpinner fields this is a plain Spinner, so bind only requires the view
   * under task_jobapp to be a Spinner.
   */
  @NonNull
  public final Spinner taskJobapp;

  @NonNull
  public final CustomTextview tvCancelRecord;

  @NonNull
  public final CustomTextview tvCommentHeaderTitle;

  @NonNull
  public final CustomTextview tvDuration;

  @NonNull
  public final CustomTextview tvScore;

  /**
   * Typed as plain View, so bind accepts any kind of view under view_bottom_att_sep.
   */
  @NonNull
  public final View viewBottomAttSep;

  /**
   * Only stores its arguments and does no checks of its own; it relies on bind having already
   * rejected every null lookup.
   */
  private FragmentAddCommentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialSpinner candidateContactSpinner,
      @NonNull MaterialSpinner candidateInterviewSpinner,
      @NonNull MaterialSpinner changeStageSpinner, @NonNull CheckBox chkIsPublic,
      @NonNull EditText etComment, @NonNull FrameLayout fragActions,
      @NonNull CustomFieldGroup groupContactDate, @NonNull RelativeLayout groupDescription,
      @NonNull CustomFieldGroup groupJobApp, @NonNull ImageView ivAddAttachement,
      @NonNull ImageView ivCamera, @NonNull ImageView ivHighlitedRecord,
      @NonNull ImageView ivRecord, @NonNull FrameLayout linearAttachementsHolder,
      @NonNull LinearLayout linearRecordingInfo, @NonNull LinearLayout llMatchingScore,
      @NonNull RelativeLayout relActiveRecording, @NonNull RelativeLayout relativeAttachFiles,
      @NonNull RatingBar rtScore, @NonNull MaterialSpinner stageTypeSpinner,
      @NonNull Spinner taskJobapp, @NonNull CustomTextview tvCancelRecord,
      @NonNull CustomTextview tvCommentHeaderTitle, @NonNull CustomTextview tvDuration,
      @NonNull CustomTextview tvScore, @NonNull View viewBottomAttSep) {
    this.rootView = rootView;
    this.candidateContactSpinner = candidateContactSpinner;
    this.candidateInterviewSpinner = candidateInterviewSpinner;
    this.changeStageSpinner = changeStageSpinner;
    this.chkIsPublic = chkIsPublic;
    this.etComment = etComment;
    this.fragActions = fragActions;
    this.groupContactDate = groupContactDate;
    this.groupDescription = groupDescription;
    this.groupJobApp = groupJobApp;
    this.ivAddAttachement = ivAddAttachement;
    this.ivCamera = ivCamera;
    this.ivHighlitedRecord = ivHighlitedRecord;
    this.ivRecord = ivRecord;
    this.linearAttachementsHolder = linearAttachementsHolder;
    this.linearRecordingInfo = linearRecordingInfo;
    this.llMatchingScore = llMatchingScore;
    this.relActiveRecording = relActiveRecording;
    this.relativeAttachFiles = relativeAttachFiles;
    this.rtScore = rtScore;
    this.stageTypeSpinner = stageTypeSpinner;
    this.taskJobapp = taskJobapp;
    this.tvCancelRecord = tvCancelRecord;
    this.tvCommentHeaderTitle = tvCommentHeaderTitle;
    this.tvDuration = tvDuration;
    this.tvScore = tvScore;
    this.viewBottomAttSep = viewBottomAttSep;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: with true the inflater would return the
    // parent rather than the layout's root, and bind needs the root. The parent is still passed so
    // that the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.fragment_add_comment, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true;
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from R.layout.fragment_add_comment; rootView must be
   * that layout's FrameLayout root.
   */
  @NonNull
  public static FragmentAddCommentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the code after the block turns into the error message.
    int id;
    // Every failed lookup breaks out of this block; the block itself ends in a return, so the code
    // after it runs only after a break.
    missingId: {
      id = R.id.candidate_contact_spinner;
      // findChildViewById searches the children of rootView rather than rootView itself, and the
      // result is cast to the declared type at this assignment.
      MaterialSpinner candidateContactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (candidateContactSpinner == null) {
        break missingId;
      }

      id = R.id.candidate_interview_spinner;
      MaterialSpinner candidateInterviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (candidateInterviewSpinner == null) {
        break missingId;
      }

      id = R.id.change_stage_spinner;
      MaterialSpinner changeStageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (changeStageSpinner == null) {
        break missingId;
      }

      id = R.id.chk_is_public;
      CheckBox chkIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (chkIsPublic == null) {
        break missingId;
      }

      id = R.id.et_comment;
      // Lookups run in this order, so if both et_comment and iv_camera were absent, only
      // et_comment would be reported, because the break at the first null skips all later checks.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.frag_actions;
      FrameLayout fragActions = ViewBindings.findChildViewById(rootView, id);
      if (fragActions == null) {
        break missingId;
      }

      id = R.id.group_contact_date;
      CustomFieldGroup groupContactDate = ViewBindings.findChildViewById(rootView, id);
      if (groupContactDate == null) {
        break missingId;
      }

      id = R.id.group_description;
      RelativeLayout groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_job_app;
      CustomFieldGroup groupJobApp = ViewBindings.findChildViewById(rootView, id);
      if (groupJobApp == null) {
        break missingId;
      }

      id = R.id.iv_add_attachement;
      ImageView ivAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachement == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_highlited_record;
      ImageView ivHighlitedRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlitedRecord == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.linear_attachements_holder;
      FrameLayout linearAttachementsHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearAttachementsHolder == null) {
        break missingId;
      }

      id = R.id.linear_recording_info;
      LinearLayout linearRecordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRecordingInfo == null) {
        break missingId;
      }

      id = R.id.ll_matchingScore;
      LinearLayout llMatchingScore = ViewBindings.findChildViewById(rootView, id);
      if (llMatchingScore == null) {
        break missingId;
      }

      id = R.id.rel_active_recording;
      RelativeLayout relActiveRecording = ViewBindings.findChildViewById(rootView, id);
      if (relActiveRecording == null) {
        break missingId;
      }

      id = R.id.relative_attach_files;
      RelativeLayout relativeAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttachFiles == null) {
        break missingId;
      }

      id = R.id.rt_score;
      RatingBar rtScore = ViewBindings.findChildViewById(rootView, id);
      if (rtScore == null) {
        break missingId;
      }

      id = R.id.stage_type_spinner;
      MaterialSpinner stageTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stageTypeSpinner == null) {
        break missingId;
      }

      id = R.id.task_jobapp;
      Spinner taskJobapp = ViewBindings.findChildViewById(rootView, id);
      if (taskJobapp == null) {
        break missingId;
      }

      id = R.id.tv_cancel_record;
      CustomTextview tvCancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRecord == null) {
        break missingId;
      }

      id = R.id.tv_comment_header_title;
      CustomTextview tvCommentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextview tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextview tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_bottom_att_sep;
      View viewBottomAttSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAttSep == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentAddCommentBinding((FrameLayout) rootView, candidateContactSpinner,
          candidateInterviewSpinner, changeStageSpinner, chkIsPublic, etComment, fragActions,
          groupContactDate, groupDescription, groupJobApp, ivAddAttachement, ivCamera,
          ivHighlitedRecord, ivRecord, linearAttachementsHolder, linearRecordingInfo,
          llMatchingScore, relActiveRecording, relativeAttachFiles, rtScore, stageTypeSpinner,
          taskJobapp, tvCancelRecord, tvCommentHeaderTitle, tvDuration, tvScore, viewBottomAttSep);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing et_comment gives a message ending in id/et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding; the exception type is
    // NullPointerException even though it reports a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
