/*
 * Gives typed access to the row_sliding_card_activities_old layout: a CardView root holding text
 * views for description, accept and decide-later, label and value pairs for assigned-by, board and
 * due date, request name and number rows, and an overdue text. The inflate overloads create the
 * tree and pass it to bind. bind runs seventeen child lookups and one cast of the root itself,
 * then calls the private constructor. A missing child makes bind throw NullPointerException naming
 * that child, so every returned instance has all eighteen public fields set.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class RowSlidingCardActivitiesOldBinding implements ViewBinding {
  /**
   * The top CardView, returned by getRoot and also exposed as listViewTypeCardView.
   */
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
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final AppCompatTextView dueDateLabelTextView;

  @NonNull
  public final AppCompatTextView dueDateValueTextView;

  /**
   * The same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final CardView listViewTypeCardView;

  /**
   * Declared as plain TextView, unlike the other text fields, so bind accepts any TextView
   * subclass for this id.
   */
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
   * Most parameters share a type (AppCompatTextView or LinearLayout), so the compiler cannot catch
   * a reordering. The argument order in bind must match this list exactly, or fields will point to
   * the wrong views.
   */
  private RowSlidingCardActivitiesOldBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView accpetTextView, @NonNull LinearLayout assignedByContainer,
      @NonNull AppCompatTextView assignedByLabel, @NonNull AppCompatTextView assignedByValue,
      @NonNull LinearLayout boardContainer, @NonNull AppCompatTextView boardLabelTextView,
      @NonNull AppCompatTextView boardValueTextView,
      @NonNull AppCompatTextView decideLaterTextView,
      @NonNull AppCompatTextView descriptionTextView, @NonNull LinearLayout dueDateContainer,
      @NonNull AppCompatTextView dueDateLabelTextView,
      @NonNull AppCompatTextView dueDateValueTextView, @NonNull CardView listViewTypeCardView,
      @NonNull TextView overdueValueTextView, @NonNull LinearLayout requestNameContainer,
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
  public static RowSlidingCardActivitiesOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSlidingCardActivitiesOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attachment is done
    // through addView afterwards so this method returns the card rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_sliding_card_activities_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSlidingCardActivitiesOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in alphabetical id order from accpet_text_view to request_number_text_view and
    // stop at the first gap. For example, if everything through due_date_value_text_view is
    // present but overdue_value_text_view is missing, id is left there, the message ends in
    // id/overdue_value_text_view, and the four request views are never searched.
    missingId: {
      id = R.id.accpet_text_view;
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
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast here rather than looked up among the children, so a root that is not a
      // CardView throws ClassCastException partway through the lookups.
      CardView listViewTypeCardView = (CardView) rootView;

      // The lookup return type is inferred from the TextView variable, which is why this id needs
      // only a TextView.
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

      // rootView and listViewTypeCardView receive the same CardView. The first cast repeats the
      // one made above and cannot fail once that one succeeded.
      return new RowSlidingCardActivitiesOldBinding((CardView) rootView, accpetTextView,
          assignedByContainer, assignedByLabel, assignedByValue, boardContainer, boardLabelTextView,
          boardValueTextView, decideLaterTextView, descriptionTextView, dueDateContainer,
          dueDateLabelTextView, dueDateValueTextView, listViewTypeCardView, overdueValueTextView,
          requestNameContainer, requestNameTextView, requestNumberContainer, requestNumberTextView);
    }
    // This is reached only by a break, so id always holds a real resource id from the lookups
    // above. getResourceName runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
