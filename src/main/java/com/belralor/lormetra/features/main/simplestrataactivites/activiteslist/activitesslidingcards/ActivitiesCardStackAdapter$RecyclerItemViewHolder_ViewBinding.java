/*
 * Fills the card holder's view fields from an inflated row and empties them again. The constructor
 * looks up each view by resource ID with ButterKnife's required, type-checked lookup, so a missing
 * or mistyped view raises an error instead of leaving a field null. ButterKnife.bind, called in
 * the holder's constructor, creates this object. unbind nulls every field and may run only once
 * per binding.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.activitesslidingcards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ActivitiesCardStackAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same holder that was filled. It is null after unbinding, which
   * marks the binding as used up.
   */
  private ActivitiesCardStackAdapter.RecyclerItemViewHolder target;

  public ActivitiesCardStackAdapter$RecyclerItemViewHolder_ViewBinding(
      ActivitiesCardStackAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // The card goes into the holder's own itemView field, which hides
    // RecyclerView.ViewHolder.itemView, and the adapter later sets tags and backgrounds on it. The
    // quoted string names the field in the error message raised if the view is missing.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.list_view_type_card_view, "field 'itemView'", CardView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.assignedByTextView = Utils.findRequiredViewAsType(source, R.id.assigned_by_value, "field 'assignedByTextView'", TextView.class);
    target.boardNameTextView = Utils.findRequiredViewAsType(source, R.id.board_value_text_view, "field 'boardNameTextView'", TextView.class);
    target.boardLabelTextView = Utils.findRequiredViewAsType(source, R.id.board_label_text_view, "field 'boardLabelTextView'", TextView.class);
    target.assignedByLabelTextView = Utils.findRequiredViewAsType(source, R.id.assigned_by_label, "field 'assignedByLabelTextView'", TextView.class);
    target.dueDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.due_date_label_text_view, "field 'dueDateLabelTextView'", TextView.class);
    target.dueDateTextView = Utils.findRequiredViewAsType(source, R.id.due_date_value_text_view, "field 'dueDateTextView'", TextView.class);
    target.overDueTextView = Utils.findRequiredViewAsType(source, R.id.overdue_value_text_view, "field 'overDueTextView'", TextView.class);
    target.decideLaterTextView = Utils.findRequiredViewAsType(source, R.id.decide_later_text_view, "field 'decideLaterTextView'", AppCompatTextView.class);
    target.boardContainer = Utils.findRequiredViewAsType(source, R.id.board_container, "field 'boardContainer'", LinearLayout.class);
    target.assignedByContainer = Utils.findRequiredViewAsType(source, R.id.assigned_by_container, "field 'assignedByContainer'", LinearLayout.class);
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", LinearLayout.class);
    target.acceptTextView = Utils.findRequiredViewAsType(source, R.id.accpet_text_view, "field 'acceptTextView'", AppCompatTextView.class);
    target.requestNumberContainer = Utils.findRequiredViewAsType(source, R.id.request_number_container, "field 'requestNumberContainer'", LinearLayout.class);
    target.requestNameContainer = Utils.findRequiredViewAsType(source, R.id.request_name_container, "field 'requestNameContainer'", LinearLayout.class);
    target.requestNumberTextView = Utils.findRequiredViewAsType(source, R.id.request_number_text_view, "field 'requestNumberTextView'", TextView.class);
    target.requestNameTextView = Utils.findRequiredViewAsType(source, R.id.request_name_text_view, "field 'requestNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitiesCardStackAdapter.RecyclerItemViewHolder target = this.target;
    // A second call throws rather than passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the holder once unbind
    // returns.
    this.target = null;

    // Every field filled in the constructor is nulled here. A field added to the constructor must
    // also be cleared in this list.
    target.itemView = null;
    target.descriptionTextView = null;
    target.assignedByTextView = null;
    target.boardNameTextView = null;
    target.boardLabelTextView = null;
    target.assignedByLabelTextView = null;
    target.dueDateLabelTextView = null;
    target.dueDateTextView = null;
    target.overDueTextView = null;
    target.decideLaterTextView = null;
    target.boardContainer = null;
    target.assignedByContainer = null;
    target.dueDateContainer = null;
    target.acceptTextView = null;
    target.requestNumberContainer = null;
    target.requestNameContainer = null;
    target.requestNumberTextView = null;
    target.requestNameTextView = null;
  }
}
