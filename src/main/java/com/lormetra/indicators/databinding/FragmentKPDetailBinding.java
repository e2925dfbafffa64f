/*
 * Binds the detail screen's layout to typed view references: inflate turns the layout into a view
 * tree, and bind finds each required child by ID and hands them all to a private constructor.
 * Every lookup runs inside one labeled block, so the first missing view stops the binding and
 * throws with that view's resource name. Callers reach the scroll-view root through getRoot and
 * the children through public final fields. The layout must hold every listed ID, because no field
 * may stay null.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Instances exist only through bind, after every lookup has succeeded, so each public field points
 * to a live view inside the tree returned by getRoot. The class keeps no other state.
 */
public final class FragmentKPDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot, which returns it as a NestedScrollView, so callers
   * get scroll methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView additionalArrowImageView;

  @NonNull
  public final LinearLayout additionalDetailsLinearLayout;

  @NonNull
  public final LinearLayout additionalFieldsContainer;

  @NonNull
  public final LinearLayout additionalFieldsContentContainer;

  @NonNull
  public final View additionalLineView;

  @NonNull
  public final LinearLayout assignedByContainer;

  /**
   * FragmentContainerView is the AndroidX view for hosting fragments. The binding only holds the
   * reference, and placing a fragment in it is left to the caller; the same holds for
   * commentsContainer and fragmentContainer.
   */
  @NonNull
  public final FragmentContainerView attachmentContainer;

  @NonNull
  public final FragmentContainerView commentsContainer;

  @NonNull
  public final LinearLayout createdByContainer;

  @NonNull
  public final TextView createdByLabelTextView;

  @NonNull
  public final TextView createdByValueTextView;

  @NonNull
  public final TextView createdOnValueTextView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final ImageView documentArrowImageView;

  @NonNull
  public final LinearLayout documentContainer;

  @NonNull
  public final RelativeLayout documentContentContainer;

  @NonNull
  public final View documentLineView;

  @NonNull
  public final LinearLayout documentLinearLayout;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateLabelTextView;

  @NonNull
  public final TextView endDateValueTextView;

  @NonNull
  public final ImageView fileMoreOption;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView historyArrowImageView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout historyContainerLinearLayout;

  @NonNull
  public final RelativeLayout historyContentContainer;

  @NonNull
  public final LinearLayout reportDateContainer;

  @NonNull
  public final TextView reportDateLabelTextView;

  @NonNull
  public final TextView reportDateValueTextView;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView scoreLabelTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateLabelTextView;

  @NonNull
  public final TextView startDateValueTextView;

  /**
   * Private, so bind is the only way in. Bind null-checks every view before it calls this
   * constructor, which is why the fields can be marked NonNull.
   */
  private FragmentKPDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView additionalArrowImageView,
      @NonNull LinearLayout additionalDetailsLinearLayout,
      @NonNull LinearLayout additionalFieldsContainer,
      @NonNull LinearLayout additionalFieldsContentContainer,
      @NonNull View additionalLineView, @NonNull LinearLayout assignedByContainer,
      @NonNull FragmentContainerView attachmentContainer,
      @NonNull FragmentContainerView commentsContainer,
      @NonNull LinearLayout createdByContainer, @NonNull TextView createdByLabelTextView,
      @NonNull TextView createdByValueTextView, @NonNull TextView createdOnValueTextView,
      @NonNull LinearLayout detailContainer, @NonNull ImageView documentArrowImageView,
      @NonNull LinearLayout documentContainer,
      @NonNull RelativeLayout documentContentContainer, @NonNull View documentLineView,
      @NonNull LinearLayout documentLinearLayout,
      @NonNull LinearLayout endDateContainer, @NonNull TextView endDateLabelTextView,
      @NonNull TextView endDateValueTextView, @NonNull ImageView fileMoreOption,
      @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView historyArrowImageView, @NonNull LinearLayout historyContainer,
      @NonNull LinearLayout historyContainerLinearLayout,
      @NonNull RelativeLayout historyContentContainer,
      @NonNull LinearLayout reportDateContainer, @NonNull TextView reportDateLabelTextView,
      @NonNull TextView reportDateValueTextView, @NonNull LinearLayout scoreContainer,
      @NonNull TextView scoreLabelTextView, @NonNull TextView scoreTextView,
      @NonNull LinearLayout startDateContainer, @NonNull TextView startDateLabelTextView,
      @NonNull TextView startDateValueTextView) {
    // Plain copies with no checks. Many parameters share a type, such as TextView and
    // LinearLayout, so if arguments are passed in the wrong order the code still compiles but
    // binds the wrong view. When a view is added, change the parameter list, these assignments and
    // the call in bind together, in the same order.
    this.rootView = rootView;
    this.additionalArrowImageView = additionalArrowImageView;
    this.additionalDetailsLinearLayout = additionalDetailsLinearLayout;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.additionalFieldsContentContainer = additionalFieldsContentContainer;
    this.additionalLineView = additionalLineView;
    this.assignedByContainer = assignedByContainer;
    this.attachmentContainer = attachmentContainer;
    this.commentsContainer = commentsContainer;
    this.createdByContainer = createdByContainer;
    this.createdByLabelTextView = createdByLabelTextView;
    this.createdByValueTextView = createdByValueTextView;
    this.createdOnValueTextView = createdOnValueTextView;
    this.detailContainer = detailContainer;
    this.documentArrowImageView = documentArrowImageView;
    this.documentContainer = documentContainer;
    this.documentContentContainer = documentContentContainer;
    this.documentLineView = documentLineView;
    this.documentLinearLayout = documentLinearLayout;
    this.endDateContainer = endDateContainer;
    this.endDateLabelTextView = endDateLabelTextView;
    this.endDateValueTextView = endDateValueTextView;
    this.fileMoreOption = fileMoreOption;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fragmentContainer = fragmentContainer;
    this.historyArrowImageView = historyArrowImageView;
    this.historyContainer = historyContainer;
    this.historyContainerLinearLayout = historyContainerLinearLayout;
    this.historyContentContainer = historyContentContainer;
    this.reportDateContainer = reportDateContainer;
    this.reportDateLabelTextView = reportDateLabelTextView;
    this.reportDateValueTextView = reportDateValueTextView;
    this.scoreContainer = scoreContainer;
    this.scoreLabelTextView = scoreLabelTextView;
    this.scoreTextView = scoreTextView;
    this.startDateContainer = startDateContainer;
    this.startDateLabelTextView = startDateLabelTextView;
    this.startDateValueTextView = startDateValueTextView;
  }

  /**
   * The NestedScrollView that wraps the whole detail layout. This is the view to return as the
   * fragment's content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element, so
   * the root gets default layout parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentKPDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added to it directly.
   */
  @NonNull
  public static FragmentKPDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that fit the parent
    // while still returning the layout's own root. With true it would return the parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_k_p_detail, parent, false);
    if (attachToParent) {
      // The view is attached here, before bind runs, so child lookups work the same whether or not
      // the view is attached.
      parent.addView(root);
    }
    // If any required ID is absent from the inflated tree, bind throws and no binding is returned.
    return bind(root);
  }

  /**
   * Works on a view that was inflated elsewhere too, but it must be the root of this layout: a
   * NestedScrollView whose descendants carry every ID checked below.
   */
  @NonNull
  public static FragmentKPDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // A break leaves the block and skips the return at its end, so control falls through to the
    // exception. Each step sets id first, then looks up the view, then checks it for null.
    missingId: {
      // findChildViewById searches only below rootView, never rootView itself. Lookups run in this
      // order, so if both file_name and score_text_view are missing, the exception names
      // file_name, because it is checked first.
      id = R.id.additional_arrow_image_view;
      ImageView additionalArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalArrowImageView == null) {
        break missingId;
      }

      id = R.id.additional_details_linear_layout;
      LinearLayout additionalDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.additional_fields_container;
      LinearLayout additionalFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContainer == null) {
        break missingId;
      }

      id = R.id.additional_fields_content_container;
      LinearLayout additionalFieldsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContentContainer == null) {
        break missingId;
      }

      id = R.id.additional_line_view;
      View additionalLineView = ViewBindings.findChildViewById(rootView, id);
      if (additionalLineView == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.attachment_container;
      FragmentContainerView attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.comments_container;
      FragmentContainerView commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.created_by_container;
      LinearLayout createdByContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdByContainer == null) {
        break missingId;
      }

      id = R.id.created_by_label_text_view;
      TextView createdByLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByLabelTextView == null) {
        break missingId;
      }

      id = R.id.created_by_value_text_view;
      TextView createdByValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByValueTextView == null) {
        break missingId;
      }

      id = R.id.created_on_value_text_view;
      TextView createdOnValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdOnValueTextView == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.document_arrow_image_view;
      ImageView documentArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentArrowImageView == null) {
        break missingId;
      }

      id = R.id.document_container;
      LinearLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.document_content_container;
      RelativeLayout documentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContentContainer == null) {
        break missingId;
      }

      id = R.id.document_line_view;
      View documentLineView = ViewBindings.findChildViewById(rootView, id);
      if (documentLineView == null) {
        break missingId;
      }

      id = R.id.document_linear_layout;
      LinearLayout documentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLinearLayout == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_label_text_view;
      TextView endDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.end_date_value_text_view;
      TextView endDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateValueTextView == null) {
        break missingId;
      }

      id = R.id.file_more_option;
      ImageView fileMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreOption == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_arrow_image_view;
      ImageView historyArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyArrowImageView == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_container_linear_layout;
      LinearLayout historyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.history_content_container;
      RelativeLayout historyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContentContainer == null) {
        break missingId;
      }

      id = R.id.report_date_container;
      LinearLayout reportDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportDateContainer == null) {
        break missingId;
      }

      id = R.id.report_date_label_text_view;
      TextView reportDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.report_date_value_text_view;
      TextView reportDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDateValueTextView == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_label_text_view;
      TextView scoreLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabelTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_label_text_view;
      TextView startDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.start_date_value_text_view;
      TextView startDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateValueTextView == null) {
        break missingId;
      }

      // The cast comes only after all lookups have passed. A root of another type that still
      // contains every ID fails here with a ClassCastException rather than the missing-view
      // exception.
      return new FragmentKPDetailBinding((NestedScrollView) rootView, additionalArrowImageView,
          additionalDetailsLinearLayout, additionalFieldsContainer,
          additionalFieldsContentContainer, additionalLineView, assignedByContainer,
          attachmentContainer, commentsContainer, createdByContainer, createdByLabelTextView,
          createdByValueTextView, createdOnValueTextView, detailContainer,
          documentArrowImageView, documentContainer, documentContentContainer, documentLineView,
          documentLinearLayout, endDateContainer, endDateLabelTextView, endDateValueTextView,
          fileMoreOption, fileName, fileSize, fragmentContainer, historyArrowImageView,
          historyContainer, historyContainerLinearLayout, historyContentContainer,
          reportDateContainer, reportDateLabelTextView, reportDateValueTextView, scoreContainer,
          scoreLabelTextView, scoreTextView, startDateContainer, startDateLabelTextView,
          startDateValueTextView);
    }
    // getResourceName returns the full package:type/entry form. A missing file_size view gives a
    // message ending in ":id/file_size".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id is always the first ID in lookup order whose view was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
