/*
 * Wires the card-row views into a RecyclerItemViewHolder and later releases them, as ButterKnife
 * does for each @BindView field. The constructor looks up every id under the given root and stores
 * the view in the matching holder field. unbind clears those fields and the stored holder. Binding
 * must come first, and unbind may run only once per instance, since a second call finds the holder
 * already cleared.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitiesCardStackAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ActivitiesCardStackAdapter.RecyclerItemViewHolder target;

    @UiThread
    public ActivitiesCardStackAdapter$RecyclerItemViewHolder_ViewBinding(ActivitiesCardStackAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // itemView is declared as a plain View in the holder, so this lookup needs no class check.
        target.itemView = Utils.findRequiredView(source, R.id.list_view_type_card_view, "field 'itemView'");
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
        target.assignedByTextView = Utils.findRequiredViewAsType(source, R.id.assigned_by_value, "field 'assignedByTextView'", TextView.class);
        target.boardNameTextView = Utils.findRequiredViewAsType(source, R.id.board_value_text_view, "field 'boardNameTextView'", TextView.class);
        target.boardLabelTextView = Utils.findRequiredViewAsType(source, R.id.board_label_text_view, "field 'boardLabelTextView'", TextView.class);
        target.assignedByLabelTextView = Utils.findRequiredViewAsType(source, R.id.assigned_by_label, "field 'assignedByLabelTextView'", TextView.class);
        target.dueDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.due_date_label_text_view, "field 'dueDateLabelTextView'", TextView.class);
        target.dueDateTextView = Utils.findRequiredViewAsType(source, R.id.due_date_value_text_view, "field 'dueDateTextView'", TextView.class);
        target.overDueTextView = Utils.findRequiredViewAsType(source, R.id.overdue_value_text_view, "field 'overDueTextView'", TextView.class);
        // This field and acceptTextView are AppCompatTextView in the holder, so their lookups cast
        // to that class rather than TextView.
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
    @CallSuper
    public void unbind() {
        // The holder is read into a local before the field is cleared, so the fields below can
        // still be nulled after this instance forgets it.
        ActivitiesCardStackAdapter.RecyclerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row views, and the holder must
        // not use them after this point.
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
