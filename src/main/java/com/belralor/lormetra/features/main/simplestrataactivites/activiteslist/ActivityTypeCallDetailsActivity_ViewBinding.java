/*
 * Looks up the views of a call-details screen and stores them in the fields of an
 * ActivityTypeCallDetailsActivity, then clears those fields again on request. The constructor
 * resolves each id under one root view with Utils.findRequiredViewAsType, which fails if a view is
 * missing or has the wrong class. unbind() nulls every field set there and drops the target, and
 * it may run only once per binding object. The ids come from three R classes: the app's own,
 * com.lormetra.exceedersattachments and com.valrelia.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;

/**
 * The caller keeps this Unbinder and calls unbind() when the views go away. Each instance serves
 * exactly one target, fixed at construction.
 */
public class ActivityTypeCallDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(). A null value marks the binding as
     * already cleared, which is how unbind() rejects a second call.
     */
    private ActivityTypeCallDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the lookups see the whole window,
     * toolbar included. The content view must already be set before this runs; otherwise the first
     * lookup finds nothing and throws.
     */
    public ActivityTypeCallDetailsActivity_ViewBinding(ActivityTypeCallDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a findViewById on source followed by a checked cast. A missing id or a
     * mismatched class throws IllegalStateException, and the quoted field label appears in the
     * message. The target is stored first, so if a lookup throws midway, the earlier fields stay
     * assigned but no binding is returned to unbind them.
     */
    public ActivityTypeCallDetailsActivity_ViewBinding(ActivityTypeCallDetailsActivity target,
                                                       View source) {
        this.target = target;

        // The id, not the field name, decides which view is found; here boardContainerLinearLayout
        // receives description_text_view_container. Renaming a field or an id means editing this
        // line, the matching line in unbind() and the string label together.
        target.boardContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.description_text_view_container, "field 'boardContainerLinearLayout'", LinearLayout.class);
        target.importantFirstImageView = Utils.findRequiredViewAsType(source, R.id.important_first_image_view, "field 'importantFirstImageView'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.callFromLabelTextView = Utils.findRequiredViewAsType(source, R.id.call_from_label_text_view, "field 'callFromLabelTextView'", TextView.class);
        target.callAddedTo = Utils.findRequiredViewAsType(source, R.id.call_added_to, "field 'callAddedTo'", TextView.class);
        target.channelLinearLayout = Utils.findRequiredViewAsType(source, R.id.channel_container, "field 'channelLinearLayout'", LinearLayout.class);
        target.opportunityCustomerContainer = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_container, "field 'opportunityCustomerContainer'", LinearLayout.class);
        target.weightContainer = Utils.findRequiredViewAsType(source, R.id.weight_container, "field 'weightContainer'", LinearLayout.class);
        target.channelValueTextView = Utils.findRequiredViewAsType(source, R.id.channel_value_text_view, "field 'channelValueTextView'", TextView.class);
        target.callToLabelTextView = Utils.findRequiredViewAsType(source, R.id.call_to_label_text_view, "field 'callToLabelTextView'", TextView.class);
        target.dueDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.due_date_label_text_view, "field 'dueDateLabelTextView'", TextView.class);
        // Two progress containers are bound side by side, one for the proposal layout and one for
        // the normal layout. Both ids must exist in the same window even if only one is shown.
        target.progressProposalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.progress_content_proposal_container, "field 'progressProposalRelativeLayout'", RelativeLayout.class);
        target.progressNormalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.progress_content_container, "field 'progressNormalRelativeLayout'", RelativeLayout.class);
        target.effortsContainer = Utils.findRequiredViewAsType(source, R.id.efforts_container, "field 'effortsContainer'", LinearLayout.class);
        target.effortsLabelContainer = Utils.findRequiredViewAsType(source, R.id.efforts_label_text_view, "field 'effortsLabelContainer'", TextView.class);
        // These two ids come from a second R class, so the layout that declares them must be
        // inside source's hierarchy, for example through an include. Otherwise binding fails even
        // though the app's own ids resolve.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.belowButtonsFrameLayout = Utils.findRequiredViewAsType(source, R.id.below_buttons_frame_layout, "field 'belowButtonsFrameLayout'", FrameLayout.class);
        target.belowButtonsProposalFrameLayout = Utils.findRequiredViewAsType(source, R.id.below_buttons_proposal_frame_layout, "field 'belowButtonsProposalFrameLayout'", FrameLayout.class);
        // closeButton maps to accept_task_button, while saveButton below maps to accept_button.
        // These are two distinct views, so neither field can stand in for the other.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.accept_task_button, "field 'closeButton'", Button.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parentView'", LinearLayout.class);
        target.boardEmptyContainer = Utils.findRequiredViewAsType(source, R.id.board_empty_container, "field 'boardEmptyContainer'", LinearLayout.class);
        target.assignedByContainer = Utils.findRequiredViewAsType(source, R.id.assigned_by_container, "field 'assignedByContainer'", LinearLayout.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", LinearLayout.class);
        target.assignedBy = Utils.findRequiredViewAsType(source, R.id.assigned_by_text_view, "field 'assignedBy'", TextView.class);
        target.assignedByLabel = Utils.findRequiredViewAsType(source, R.id.assigned_by_label_text_view, "field 'assignedByLabel'", TextView.class);
        // The field named description holds title_text_view. Code that sets text on description
        // writes to that view.
        target.description = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'description'", TextView.class);
        target.reminderValueTextView = Utils.findRequiredViewAsType(source, R.id.reminder_value_text_view, "field 'reminderValueTextView'", TextView.class);
        target.closeButtonProposal = Utils.findRequiredViewAsType(source, R.id.close_button_proposal, "field 'closeButtonProposal'", Button.class);
        target.purposeValueTextView = Utils.findRequiredViewAsType(source, R.id.purpose_value_text_view, "field 'purposeValueTextView'", TextView.class);
        target.opportunityCustomerValueTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_value_text_view, "field 'opportunityCustomerValueTextView'", TextView.class);
        target.opportunityCustomerLabelTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_label_text_view, "field 'opportunityCustomerLabelTextView'", TextView.class);
        target.opportunityCustomerProposalLabelTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_proposal_label_text_view, "field 'opportunityCustomerProposalLabelTextView'", TextView.class);
        target.efforts = Utils.findRequiredViewAsType(source, R.id.efforts_value_text_view, "field 'efforts'", TextView.class);
        target.callTo = Utils.findRequiredViewAsType(source, R.id.call_to_value_text_view, "field 'callTo'", TextView.class);
        target.callToProposal = Utils.findRequiredViewAsType(source, R.id.call_to_proposal_value_text_view, "field 'callToProposal'", TextView.class);
        target.dueDateValue = Utils.findRequiredViewAsType(source, R.id.due_date_value_text_view, "field 'dueDateValue'", TextView.class);
        target.callFrom = Utils.findRequiredViewAsType(source, R.id.call_from_value_text_view, "field 'callFrom'", TextView.class);
        target.callFor = Utils.findRequiredViewAsType(source, R.id.for_value_text_view, "field 'callFor'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
        target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notes_text_view, "field 'notesTextView'", TextView.class);
        target.notesTextContainer = Utils.findRequiredViewAsType(source, R.id.notes_text_container, "field 'notesTextContainer'", FrameLayout.class);
        target.notesEditTextContainer = Utils.findRequiredViewAsType(source, R.id.notes_edit_text_container, "field 'notesEditTextContainer'", FrameLayout.class);
        target.virtualThreeDotsTextView = Utils.findRequiredViewAsType(source, R.id.virtual_three_dots_text_view, "field 'virtualThreeDotsTextView'", TextView.class);
        target.notesSeeMoreTextView = Utils.findRequiredViewAsType(source, R.id.notes_see_more_text_view, "field 'notesSeeMoreTextView'", TextView.class);
        target.opportunityCustomerProposalValue = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_proposal_value_text_view, "field 'opportunityCustomerProposalValue'", TextView.class);
        target.contactProposalValueTextView = Utils.findRequiredViewAsType(source, R.id.contact_proposal_value_text_view, "field 'contactProposalValueTextView'", TextView.class);
        target.preparedByProposalValueTextView = Utils.findRequiredViewAsType(source, R.id.prepared_by_proposal_value_text_view, "field 'preparedByProposalValueTextView'", TextView.class);
        // The cast checks for EditTextBackEvent, so the layout must declare that class or a
        // subclass at notes_edit_text. A plain EditText there throws at bind time.
        target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_edit_text, "field 'notesEditText'", EditTextBackEvent.class);
        target.discardButton = Utils.findRequiredViewAsType(source, R.id.discard_button, "field 'discardButton'", Button.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'saveButton'", Button.class);
        // notesParentContainer maps to notes_action_layout, the container whose id differs most
        // from its field name in this group of notes views.
        target.notesParentContainer = Utils.findRequiredViewAsType(source, R.id.notes_action_layout, "field 'notesParentContainer'", LinearLayout.class);
        target.targetValueContainer = Utils.findRequiredViewAsType(source, R.id.target_value_container, "field 'targetValueContainer'", LinearLayout.class);
        target.actualValueContainer = Utils.findRequiredViewAsType(source, R.id.actual_value_container, "field 'actualValueContainer'", LinearLayout.class);
        target.topHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.top_header_relative_layout, "field 'topHeaderRelativeLayout'", RelativeLayout.class);
        // The toolbar id comes from the com.valrelia R class. Like the attachment ids, it has
        // to resolve to a view present in this window.
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Undoes the constructor so the activity no longer references its views once they are torn
     * down. The target is read into a local and the field cleared before the fields are nulled, so
     * the view fields of that same local are what get cleared.
     */
    @Override
    public void unbind() {
        ActivityTypeCallDetailsActivity target = this.target;
        // A second call, or a call after this instance was cleared, ends here rather than touching
        // an unrelated activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the nulling step means that even if something below threw, a
        // retry would still be rejected rather than run twice.
        this.target = null;

        // These assignments follow the same order as the bindings above, one per field. A field
        // bound in the constructor but missing here would keep its view alive after unbind().
        target.boardContainerLinearLayout = null;
        target.importantFirstImageView = null;
        target.tvToolbarTitle = null;
        target.callFromLabelTextView = null;
        target.callAddedTo = null;
        target.channelLinearLayout = null;
        target.opportunityCustomerContainer = null;
        target.weightContainer = null;
        target.channelValueTextView = null;
        target.callToLabelTextView = null;
        target.dueDateLabelTextView = null;
        target.progressProposalRelativeLayout = null;
        target.progressNormalRelativeLayout = null;
        target.effortsContainer = null;
        target.effortsLabelContainer = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.belowButtonsFrameLayout = null;
        target.belowButtonsProposalFrameLayout = null;
        target.closeButton = null;
        target.parentView = null;
        target.boardEmptyContainer = null;
        target.assignedByContainer = null;
        target.statusContainer = null;
        target.assignedBy = null;
        target.assignedByLabel = null;
        target.description = null;
        target.reminderValueTextView = null;
        target.closeButtonProposal = null;
        target.purposeValueTextView = null;
        target.opportunityCustomerValueTextView = null;
        target.opportunityCustomerLabelTextView = null;
        target.opportunityCustomerProposalLabelTextView = null;
        target.efforts = null;
        target.callTo = null;
        target.callToProposal = null;
        target.dueDateValue = null;
        target.callFrom = null;
        target.callFor = null;
        target.statusTextView = null;
        target.notesTextView = null;
        target.notesTextContainer = null;
        target.notesEditTextContainer = null;
        target.virtualThreeDotsTextView = null;
        target.notesSeeMoreTextView = null;
        target.opportunityCustomerProposalValue = null;
        target.contactProposalValueTextView = null;
        target.preparedByProposalValueTextView = null;
        target.notesEditText = null;
        target.discardButton = null;
        target.saveButton = null;
        target.notesParentContainer = null;
        target.targetValueContainer = null;
        target.actualValueContainer = null;
        target.topHeaderRelativeLayout = null;
        // This is the 56th field cleared, matching the 56 bound in the constructor. Any new
        // binding needs a line both there and here.
        target.toolbar = null;
    }
}
