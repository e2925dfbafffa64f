/*
 * Binds the row_sliding_card_activities layout, a CardView row holding text views and linear
 * layouts, to typed fields so callers can fill them without searching the tree. inflate builds the
 * layout and passes its root to bind. bind looks up seventeen child views in a fixed order and
 * reuses the root card as one more field. It either returns a binding with every field set or
 * throws for the first view that is absent. Every field is final and set once in the private
 * constructor, so a binding always reflects one inflated row.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowSlidingCardActivitiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView accpetTextView;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final AppCompatTextView assignedByLabel;

  @NonNull
  public final AppCompatTextView assignedByValue;

  @NonNull
  public final LinearLayout boardContainer;

  @NonNull
  public final AppCompatTextView boardLabelTextView;

  @NonNull
  public final AppCompatTextView boardValueTextView;

  @NonNull
  public final AppCompatTextView decideLaterTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final AppCompatTextView dueDateLabelTextView;

  @NonNull
  public final AppCompatTextView dueDateValueTextView;

  /**
   * Not a child: bind stores the root card here, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView listViewTypeCardView;

  @NonNull
  public final TextView overdueValueTextView;

  @NonNull
  public final LinearLayout requestNameContainer;

  @NonNull
  public final AppCompatTextView requestNameTextView;

  @NonNull
  public final LinearLayout requestNumberContainer;

  @NonNull
  public final AppCompatTextView requestNumberTextView;

  /**
   * Arguments are positional and many share a type, so swapping two AppCompatTextView or
   * LinearLayout arguments in the call from bind would still compile yet attach views to the wrong
   * fields; keep the call order matched to this parameter list.
   */
  private RowSlidingCardActivitiesBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView accpetTextView, @NonNull LinearLayout assignedByContainer,
      @NonNull AppCompatTextView assignedByLabel, @NonNull AppCompatTextView assignedByValue,
      @NonNull LinearLayout boardContainer, @NonNull AppCompatTextView boardLabelTextView,
      @NonNull AppCompatTextView boardValueTextView,
      @NonNull AppCompatTextView decideLaterTextView, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout dueDateContainer, @NonNull AppCompatTextView dueDateLabelTextView,
      @NonNull AppCompatTextView dueDateValueTextView,
      @NonNull CardView listViewTypeCardView, @NonNull TextView overdueValueTextView,
      @NonNull LinearLayout requestNameContainer,
      @NonNull AppCompatTextView requestNameTextView,
      @NonNull LinearLayout requestNumberContainer,
      @NonNull AppCompatTextView requestNumberTextView) {
    this.rootView = rootView;
    this.accpetTextView = accpetTextView;
    this.assignedByContainer = assignedByContainer;
    this.assignedByLabel = assignedByLabel;
    this.assignedByValue = assignedByValue;
    this.boardContainer = boardContainer;
    this.boardLabelTextView = boardLabelTextView;
    this.boardValueTextView = boardValueTextView;
    this.decideLaterTextView = decideLaterTextView;
    this.descriptionTextView = descriptionTextView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateValueTextView = dueDateValueTextView;
    this.listViewTypeCardView = listViewTypeCardView;
    this.overdueValueTextView = overdueValueTextView;
    this.requestNameContainer = requestNameContainer;
    this.requestNameTextView = requestNameTextView;
    this.requestNumberContainer = requestNumberContainer;
    this.requestNumberTextView = requestNumberTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSlidingCardActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSlidingCardActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the card root, but the inflater does not attach it; when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sliding_card_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSlidingCardActivitiesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Lookups run in the order below, and each failure breaks to the throw after the block with id
    // naming that view. When several views are absent only the first in this order is reported:
    // with both overdue_value_text_view and request_name_text_view gone, the message names the
    // overdue one.
    missingId: {
      id = R.id.accpet_text_view;
      // The result is cast to the declared type at assignment, so a view under this id of another
      // class throws ClassCastException instead of the missing-view error; the same holds for each
      // lookup below.
      AppCompatTextView accpetTextView = ViewBindings.findChildViewById(rootView, id);
      if (accpetTextView == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_label;
      AppCompatTextView assignedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignedByLabel == null) {
        break missingId;
      }

      id = R.id.assigned_by_value;
      AppCompatTextView assignedByValue = ViewBindings.findChildViewById(rootView, id);
      if (assignedByValue == null) {
        break missingId;
      }

      id = R.id.board_container;
      LinearLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.board_label_text_view;
      AppCompatTextView boardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardLabelTextView == null) {
        break missingId;
      }

      id = R.id.board_value_text_view;
      AppCompatTextView boardValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardValueTextView == null) {
        break missingId;
      }

      id = R.id.decide_later_text_view;
      AppCompatTextView decideLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (decideLaterTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      // Declared as plain TextView, so any TextView subclass in the layout is accepted under this
      // id.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      AppCompatTextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.due_date_value_text_view;
      AppCompatTextView dueDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTextView == null) {
        break missingId;
      }

      // Assigns no id, so if the root is not a CardView this cast throws ClassCastException here,
      // after the first twelve lookups have passed and before the remaining five run.
      CardView listViewTypeCardView = (CardView) rootView;

      id = R.id.overdue_value_text_view;
      TextView overdueValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueValueTextView == null) {
        break missingId;
      }

      id = R.id.request_name_container;
      LinearLayout requestNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestNameContainer == null) {
        break missingId;
      }

      id = R.id.request_name_text_view;
      AppCompatTextView requestNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNameTextView == null) {
        break missingId;
      }

      id = R.id.request_number_container;
      LinearLayout requestNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberContainer == null) {
        break missingId;
      }

      id = R.id.request_number_text_view;
      AppCompatTextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is cast again for the
      // rootView parameter, the same object already held in listViewTypeCardView.
      return new RowSlidingCardActivitiesBinding((CardView) rootView, accpetTextView,
          assignedByContainer, assignedByLabel, assignedByValue, boardContainer,
          boardLabelTextView, boardValueTextView, decideLaterTextView, descriptionTextView,
          dueDateContainer, dueDateLabelTextView, dueDateValueTextView, listViewTypeCardView,
          overdueValueTextView, requestNameContainer, requestNameTextView, requestNumberContainer,
          requestNumberTextView);
    }
    // getResourceName maps the last id tried to its full resource name, for instance one ending in
    // id/board_value_text_view when that text view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
