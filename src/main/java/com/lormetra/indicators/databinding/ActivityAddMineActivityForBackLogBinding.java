/*
 * Wraps one inflated form layout, rooted in a LinearLayout, so callers reach more than a hundred
 * of its views through typed final fields instead of repeated id lookups. Control enters through
 * either inflate overload, which inflates R.layout.activity_add_mine_activity_for_back_log and
 * hands the root to bind, or directly through bind with a view inflated elsewhere. bind looks up
 * each required id among the root's descendants in a fixed order and stops at the first one that
 * is absent, reporting it by resource name in a NullPointerException. Only when every lookup
 * succeeds does it call the private constructor, which just stores the references. The instance
 * holds no other state, and getRoot returns the root the fields were found under.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddMineActivityForBackLogBinding implements ViewBinding {
    /**
     * The layout's root view, kept private and handed out by getRoot; bind stores the same object
     * in llParent, so both references point to one LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other public fields except llParent, refers to a descendant of rootView and not to
     * rootView itself, because bind finds it with ViewBindings.findChildViewById, which skips the
     * view it is given and searches only below it.
     */
    @NonNull
    public final TextView activityTypeTextView;

    /**
     * actualEditText and actualTextInputLayout are looked up by separate ids, and bind does not
     * check that the text field sits inside that layout, so a layout edit that moves one of them
     * out of the other still binds.
     */
    @NonNull
    public final EditText actualEditText;

    @NonNull
    public final EditText actualEpmEditText;

    /**
     * Paired with actualEpmEditText only by name; each is a separate lookup in bind and can fail
     * on its own, reported under its own id.
     */
    @NonNull
    public final TextInputLayout actualEpmTextInputLayout;

    @NonNull
    public final TextInputLayout actualTextInputLayout;

    /**
     * Typed as a plain EditText, whereas targetUnitEditText is typed as AutoCompleteTextView, a
     * subclass of EditText, so only the target unit field offers the suggestion-list API through
     * this binding.
     */
    @NonNull
    public final EditText actualUnitEditText;

    @NonNull
    public final TextInputLayout actualUnitTextInputLayout;

    /**
     * MaterialSpinner is the app's own class from com.lormetra.indicators.views; bind needs a view
     * of that class or a subclass under this id, and a view of another class there fails with
     * ClassCastException at the assignment in bind rather than with the missing-view message.
     */
    @NonNull
    public final MaterialSpinner addActivityApplicationSpinner;

    /**
     * Typed as AppCompatButton, so the view under add_activity_button must be an AppCompatButton
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatButton addActivityButton;

    @NonNull
    public final MaterialSpinner addActivityConditionSpinner;

    /**
     * The three MaterialSpinner fields are looked up independently; this class calls nothing on
     * them, so any items or selection handling come from callers.
     */
    @NonNull
    public final MaterialSpinner addActivityForSpinner;

    @NonNull
    public final LinearLayout addActivityOppProContainer;

    /**
     * Shares the AppCompatButton requirement with addActivityButton and
     * logEffortsAddActivityButton; this class attaches no listener to it or to any other view.
     */
    @NonNull
    public final AppCompatButton addCloseActivityButton;

    @NonNull
    public final TextInputLayout addYourCommentsHereTextInputLayout;

    @NonNull
    public final LinearLayout advancedModeAddActivityContainer;

    /**
     * Declared as plain View, so any view class placed under advanced_mode_empty_view passes bind;
     * only its presence is checked, and callers get just the View API through this field.
     */
    @NonNull
    public final View advancedModeEmptyView;

    @NonNull
    public final FrameLayout applicationContainer;

    /**
     * A LinearLayout found beside applicationContainer by its own id; the binding never changes
     * its visibility or alpha, so whatever state it shows comes from the layout or from callers.
     */
    @NonNull
    public final LinearLayout applicationDimmedLinearLayout;

    @NonNull
    public final EditText assignToEditText;

    @NonNull
    public final TextInputLayout assignToTextInputLayout;

    @NonNull
    public final LinearLayout assignedSelectedUnSelectedLinearLayout;

    @NonNull
    public final LinearLayout assignedSelectionLinearLayout;

    @NonNull
    public final TextView assignedSelectorTextView;

    @NonNull
    public final FrameLayout assignedSharedContainer;

    /**
     * The Selected and UnSelected layouts of this group are separate fields with separate ids;
     * both must be present in the layout for bind to succeed, and the binding sets the visibility
     * of neither.
     */
    @NonNull
    public final LinearLayout assignedToFollowingSelectedLinearLayout;

    @NonNull
    public final LinearLayout assignedToFollowingUnSelectedLinearLayout;

    @NonNull
    public final FrameLayout assignedToFrameLayout;

    @NonNull
    public final LinearLayout assignedToImportantFollowLinearLayout;

    @NonNull
    public final LinearLayout assignedToImportantSelectedLinearLayout;

    @NonNull
    public final LinearLayout assignedToImportantUnSelectedLinearLayout;

    @NonNull
    public final LinearLayout attachedFileLinearLayout;

    @NonNull
    public final FrameLayout attachmentFrameLayout;

    /**
     * A FrameLayout whose Selected and UnSelected LinearLayouts, the next two fields, are looked
     * up from rootView and not from this frame, so the binding does not depend on them being
     * nested inside it.
     */
    @NonNull
    public final FrameLayout backLogImportantFrameLayout;

    @NonNull
    public final LinearLayout backLogImportantSelectedLinearLayout;

    @NonNull
    public final LinearLayout backLogImportantUnSelectedLinearLayout;

    @NonNull
    public final LinearLayout belowLinearLayout;

    @NonNull
    public final FrameLayout boardContainer;

    @NonNull
    public final LinearLayout boardDimmedLinearLayout;

    /**
     * An ImageView bound only as a reference; the binding sets no drawable on it, so its image is
     * whatever the layout or callers give it.
     */
    @NonNull
    public final ImageView boardImageView;

    @NonNull
    public final EditText conditionAddActivityEditText;

    @NonNull
    public final LinearLayout conditionDimmedLinearLayout;

    @NonNull
    public final ImageView conditionImageView;

    @NonNull
    public final TextInputLayout conditionTextInputLayout;

    @NonNull
    public final LinearLayout customerSelectedUnSelectedLinearLayout;

    @NonNull
    public final TextView customerTextView;

    /**
     * dateEditText and startDateEditText are distinct ids, each with its own TextInputLayout and
     * FrameLayout container, and all six must exist for bind to succeed.
     */
    @NonNull
    public final EditText dateEditText;

    @NonNull
    public final TextInputLayout dateTextInputLayout;

    @NonNull
    public final FrameLayout dueDateContainer;

    /**
     * Named like an action but typed as ImageView; bind only requires an ImageView under
     * edit_logged_efforts, and any click handling is attached outside this class.
     */
    @NonNull
    public final ImageView editLoggedEfforts;

    @NonNull
    public final FrameLayout forContainer;

    @NonNull
    public final FrameLayout importantFrameLayout;

    @NonNull
    public final LinearLayout importantSelectedLinearLayout;

    @NonNull
    public final LinearLayout importantUnSelectedLinearLayout;

    /**
     * Its id, R.id.ivGroupArrow, is written in camel case unlike the snake-case ids of the other
     * fields, and the field name matches that id as it stands.
     */
    @NonNull
    public final ImageView ivGroupArrow;

    @NonNull
    public final EditText jobEditText;

    @NonNull
    public final FrameLayout jobEditTextContainer;

    @NonNull
    public final TextView jobHeading;

    /**
     * The job group has four fields, a TextView heading, the EditText, its FrameLayout container
     * and this TextInputLayout, each found by its own lookup.
     */
    @NonNull
    public final TextInputLayout jobTextInputLayout;

    /**
     * Same object as rootView: bind casts the root instead of searching for it, so this field is
     * the one reference here that is not a descendant.
     */
    @NonNull
    public final LinearLayout llParent;

    /**
     * Third AppCompatButton field; the same class requirement in bind applies to it as to the two
     * add buttons.
     */
    @NonNull
    public final AppCompatButton logEffortsAddActivityButton;

    @NonNull
    public final LinearLayout loggedActualsContainerAddActivity;

    @NonNull
    public final FrameLayout loggedEffortFrameLayout;

    /**
     * A TextView kept beside loggedEffortsTextView; the binding writes neither's text, so which of
     * them shows content is decided by callers.
     */
    @NonNull
    public final TextView loggedEffortsPlaceHolder;

    @NonNull
    public final TextView loggedEffortsTextView;

    @NonNull
    public final EditText maxNumberOfPeopleEditText;

    /**
     * Typed TextInputLayout although its name, unlike the other input layouts, omits Text; the
     * lookup id max_number_of_people_input_layout follows the same pattern.
     */
    @NonNull
    public final TextInputLayout maxNumberOfPeopleInputLayout;

    @NonNull
    public final TextView middleLabelChipsTextView;

    @NonNull
    public final EditText notesAddActivityEditText;

    @NonNull
    public final TextInputLayout notesTextInputLayout;

    @NonNull
    public final FrameLayout opportunityContainer;

    @NonNull
    public final ImageView opportunityCustomerArrowImageView;

    @NonNull
    public final LinearLayout opportunityCustomerSelectionLinearLayout;

    @NonNull
    public final FrameLayout opportunityCustomerSelectorFrameLayout;

    @NonNull
    public final LinearLayout opportunityCustomerValueDimmedLinearLayout;

    /**
     * The opportunity group spans several containers and dimmed layouts, but each is resolved
     * straight from the root, so the binding does not depend on how they are nested.
     */
    @NonNull
    public final EditText opportunityEditText;

    @NonNull
    public final LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout;

    @NonNull
    public final LinearLayout opportunitySelectedUnSelectedLinearLayout;

    @NonNull
    public final TextInputLayout opportunityTextInputLayout;

    @NonNull
    public final TextView opportunityTextView;

    /**
     * A ScrollView found as a descendant of the root LinearLayout, so the scrolling area sits
     * inside the root rather than being the root; fields lying inside it are still found, because
     * the search reaches every descendant.
     */
    @NonNull
    public final ScrollView parentScrollView;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final EditText projectEditText;

    @NonNull
    public final TextInputLayout projectTextInputLayout;

    @NonNull
    public final ImageView purposeArrowImageView;

    @NonNull
    public final FrameLayout purposeContainer;

    @NonNull
    public final EditText purposeEditText;

    /**
     * purposeEditText and this TextInputLayout are found separately, as are the arrow ImageView
     * and the FrameLayout container of the same group.
     */
    @NonNull
    public final TextInputLayout purposeTextInputLayout;

    @NonNull
    public final TextView recurrenceRepeatTextView;

    @NonNull
    public final LinearLayout salesJobSelectedUnSelectedLinearLayout;

    @NonNull
    public final TextView salesJobTextView;

    @NonNull
    public final LinearLayout settingsInnerLinearLayout;

    /**
     * settingsLinearLayout and settingsInnerLinearLayout are two distinct ids; bind requires both,
     * whether or not one contains the other.
     */
    @NonNull
    public final LinearLayout settingsLinearLayout;

    @NonNull
    public final ImageView shareWithArrowImageView;

    /**
     * ChipsView is the app's own view class; this binding only hands out the reference and calls
     * nothing on it.
     */
    @NonNull
    public final ChipsView shareWithChipView;

    @NonNull
    public final FrameLayout shareWithContainer;

    @NonNull
    public final LinearLayout shareWithOutLineLinearLayout;

    /**
     * A RecyclerView found like any other view; the binding sets no adapter or layout manager, so
     * the caller must supply both before it can show items.
     */
    @NonNull
    public final RecyclerView shareWithRecyclerView;

    @NonNull
    public final LinearLayout sharedActivityMessageLinearLayout;

    @NonNull
    public final LinearLayout sharedSelectedUnSelectedLinearLayout;

    @NonNull
    public final TextView sharedSelectorTextView;

    @NonNull
    public final FrameLayout startDateContainer;

    @NonNull
    public final EditText startDateEditText;

    /**
     * Start date fields mirror the due date fields one for one, with a FrameLayout container, an
     * EditText and this TextInputLayout, each a separate required lookup.
     */
    @NonNull
    public final TextInputLayout startDateTextInputLayout;

    @NonNull
    public final LinearLayout targetDimmedLinearLayout;

    @NonNull
    public final EditText targetEditText;

    @NonNull
    public final EditText targetEpmEditText;

    @NonNull
    public final TextInputLayout targetEpmTextInputLayout;

    /**
     * The target group has the same shape as the actual group, value, second value and unit with
     * their layouts, except that the unit field's type differs.
     */
    @NonNull
    public final TextInputLayout targetTextInputLayout;

    /**
     * Named as an edit text but typed AutoCompleteTextView; bind requires that class or a subclass
     * under target_unit_edit_text.
     */
    @NonNull
    public final AutoCompleteTextView targetUnitEditText;

    @NonNull
    public final TextInputLayout targetUnitTextInputLayout;

    /**
     * A TextView whose text this class neither sets nor reads, so what it shows comes from the
     * layout or from callers.
     */
    @NonNull
    public final TextView thisWillBeAddedAutomaticallyTextView;

    @NonNull
    public final EditText titleAddActivityEditText;

    @NonNull
    public final TextInputLayout titleTextInputLayout;

    @NonNull
    public final TextView topLabelChipsTextView;

    @NonNull
    public final LinearLayout topLinearLayout;

    @NonNull
    public final ImageView unitImageView;

    @NonNull
    public final LinearLayout uploadAttachmentLinearLayout;

    @NonNull
    public final EditText weightAddActivityEditText;

    @NonNull
    public final LinearLayout weightDimmedLinearLayout;

    /**
     * Fields, constructor parameters and the arguments of bind's constructor call share one order;
     * because many neighbours have the same type, swapping two arguments of equal type would still
     * compile and silently bind the wrong views.
     */
    @NonNull
    public final ImageView weightImageView;

    private ActivityAddMineActivityForBackLogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTypeTextView, @NonNull EditText actualEditText,
            @NonNull EditText actualEpmEditText, @NonNull TextInputLayout actualEpmTextInputLayout,
            @NonNull TextInputLayout actualTextInputLayout, @NonNull EditText actualUnitEditText,
            @NonNull TextInputLayout actualUnitTextInputLayout,
            @NonNull MaterialSpinner addActivityApplicationSpinner,
            @NonNull AppCompatButton addActivityButton,
            @NonNull MaterialSpinner addActivityConditionSpinner,
            @NonNull MaterialSpinner addActivityForSpinner,
            @NonNull LinearLayout addActivityOppProContainer,
            @NonNull AppCompatButton addCloseActivityButton,
            @NonNull TextInputLayout addYourCommentsHereTextInputLayout,
            @NonNull LinearLayout advancedModeAddActivityContainer, @NonNull View advancedModeEmptyView,
            @NonNull FrameLayout applicationContainer, @NonNull LinearLayout applicationDimmedLinearLayout,
            @NonNull EditText assignToEditText, @NonNull TextInputLayout assignToTextInputLayout,
            @NonNull LinearLayout assignedSelectedUnSelectedLinearLayout,
            @NonNull LinearLayout assignedSelectionLinearLayout,
            @NonNull TextView assignedSelectorTextView, @NonNull FrameLayout assignedSharedContainer,
            @NonNull LinearLayout assignedToFollowingSelectedLinearLayout,
            @NonNull LinearLayout assignedToFollowingUnSelectedLinearLayout,
            @NonNull FrameLayout assignedToFrameLayout,
            @NonNull LinearLayout assignedToImportantFollowLinearLayout,
            @NonNull LinearLayout assignedToImportantSelectedLinearLayout,
            @NonNull LinearLayout assignedToImportantUnSelectedLinearLayout,
            @NonNull LinearLayout attachedFileLinearLayout,
            @NonNull FrameLayout attachmentFrameLayout,
            @NonNull FrameLayout backLogImportantFrameLayout,
            @NonNull LinearLayout backLogImportantSelectedLinearLayout,
            @NonNull LinearLayout backLogImportantUnSelectedLinearLayout,
            @NonNull LinearLayout belowLinearLayout, @NonNull FrameLayout boardContainer,
            @NonNull LinearLayout boardDimmedLinearLayout, @NonNull ImageView boardImageView,
            @NonNull EditText conditionAddActivityEditText,
            @NonNull LinearLayout conditionDimmedLinearLayout, @NonNull ImageView conditionImageView,
            @NonNull TextInputLayout conditionTextInputLayout,
            @NonNull LinearLayout customerSelectedUnSelectedLinearLayout,
            @NonNull TextView customerTextView, @NonNull EditText dateEditText,
            @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout dueDateContainer,
            @NonNull ImageView editLoggedEfforts, @NonNull FrameLayout forContainer,
            @NonNull FrameLayout importantFrameLayout,
            @NonNull LinearLayout importantSelectedLinearLayout,
            @NonNull LinearLayout importantUnSelectedLinearLayout, @NonNull ImageView ivGroupArrow,
            @NonNull EditText jobEditText, @NonNull FrameLayout jobEditTextContainer,
            @NonNull TextView jobHeading, @NonNull TextInputLayout jobTextInputLayout,
            @NonNull LinearLayout llParent, @NonNull AppCompatButton logEffortsAddActivityButton,
            @NonNull LinearLayout loggedActualsContainerAddActivity,
            @NonNull FrameLayout loggedEffortFrameLayout,
            @NonNull TextView loggedEffortsPlaceHolder, @NonNull TextView loggedEffortsTextView,
            @NonNull EditText maxNumberOfPeopleEditText,
            @NonNull TextInputLayout maxNumberOfPeopleInputLayout,
            @NonNull TextView middleLabelChipsTextView, @NonNull EditText notesAddActivityEditText,
            @NonNull TextInputLayout notesTextInputLayout, @NonNull FrameLayout opportunityContainer,
            @NonNull ImageView opportunityCustomerArrowImageView,
            @NonNull LinearLayout opportunityCustomerSelectionLinearLayout,
            @NonNull FrameLayout opportunityCustomerSelectorFrameLayout,
            @NonNull LinearLayout opportunityCustomerValueDimmedLinearLayout,
            @NonNull EditText opportunityEditText,
            @NonNull LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout,
            @NonNull LinearLayout opportunitySelectedUnSelectedLinearLayout,
            @NonNull TextInputLayout opportunityTextInputLayout,
            @NonNull TextView opportunityTextView, @NonNull ScrollView parentScrollView,
            @NonNull LinearLayout progressContainer, @NonNull EditText projectEditText,
            @NonNull TextInputLayout projectTextInputLayout, @NonNull ImageView purposeArrowImageView,
            @NonNull FrameLayout purposeContainer, @NonNull EditText purposeEditText,
            @NonNull TextInputLayout purposeTextInputLayout,
            @NonNull TextView recurrenceRepeatTextView,
            @NonNull LinearLayout salesJobSelectedUnSelectedLinearLayout,
            @NonNull TextView salesJobTextView, @NonNull LinearLayout settingsInnerLinearLayout,
            @NonNull LinearLayout settingsLinearLayout, @NonNull ImageView shareWithArrowImageView,
            @NonNull ChipsView shareWithChipView, @NonNull FrameLayout shareWithContainer,
            @NonNull LinearLayout shareWithOutLineLinearLayout,
            @NonNull RecyclerView shareWithRecyclerView,
            @NonNull LinearLayout sharedActivityMessageLinearLayout,
            @NonNull LinearLayout sharedSelectedUnSelectedLinearLayout,
            @NonNull TextView sharedSelectorTextView, @NonNull FrameLayout startDateContainer,
            @NonNull EditText startDateEditText, @NonNull TextInputLayout startDateTextInputLayout,
            @NonNull LinearLayout targetDimmedLinearLayout, @NonNull EditText targetEditText,
            @NonNull EditText targetEpmEditText,
            @NonNull TextInputLayout targetEpmTextInputLayout,
            @NonNull TextInputLayout targetTextInputLayout,
            @NonNull AutoCompleteTextView targetUnitEditText,
            @NonNull TextInputLayout targetUnitTextInputLayout,
            @NonNull TextView thisWillBeAddedAutomaticallyTextView,
            @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
            @NonNull TextView topLabelChipsTextView, @NonNull LinearLayout topLinearLayout,
            @NonNull ImageView unitImageView, @NonNull LinearLayout uploadAttachmentLinearLayout,
            @NonNull EditText weightAddActivityEditText,
            @NonNull LinearLayout weightDimmedLinearLayout, @NonNull ImageView weightImageView) {
        // Stores the root in the private field; the same object also arrives as llParent and is
        // stored again below.
        this.rootView = rootView;
        // Each assignment copies one parameter reference into the field of the same name; the
        // views themselves are not copied, so the binding and the view tree share the same live
        // objects.
        this.activityTypeTextView = activityTypeTextView;
        this.actualEditText = actualEditText;
        this.actualEpmEditText = actualEpmEditText;
        this.actualEpmTextInputLayout = actualEpmTextInputLayout;
        this.actualTextInputLayout = actualTextInputLayout;
        this.actualUnitEditText = actualUnitEditText;
        this.actualUnitTextInputLayout = actualUnitTextInputLayout;
        this.addActivityApplicationSpinner = addActivityApplicationSpinner;
        this.addActivityButton = addActivityButton;
        this.addActivityConditionSpinner = addActivityConditionSpinner;
        this.addActivityForSpinner = addActivityForSpinner;
        this.addActivityOppProContainer = addActivityOppProContainer;
        this.addCloseActivityButton = addCloseActivityButton;
        this.addYourCommentsHereTextInputLayout = addYourCommentsHereTextInputLayout;
        this.advancedModeAddActivityContainer = advancedModeAddActivityContainer;
        this.advancedModeEmptyView = advancedModeEmptyView;
        this.applicationContainer = applicationContainer;
        this.applicationDimmedLinearLayout = applicationDimmedLinearLayout;
        this.assignToEditText = assignToEditText;
        this.assignToTextInputLayout = assignToTextInputLayout;
        this.assignedSelectedUnSelectedLinearLayout = assignedSelectedUnSelectedLinearLayout;
        this.assignedSelectionLinearLayout = assignedSelectionLinearLayout;
        this.assignedSelectorTextView = assignedSelectorTextView;
        this.assignedSharedContainer = assignedSharedContainer;
        this.assignedToFollowingSelectedLinearLayout = assignedToFollowingSelectedLinearLayout;
        this.assignedToFollowingUnSelectedLinearLayout = assignedToFollowingUnSelectedLinearLayout;
        this.assignedToFrameLayout = assignedToFrameLayout;
        this.assignedToImportantFollowLinearLayout = assignedToImportantFollowLinearLayout;
        this.assignedToImportantSelectedLinearLayout = assignedToImportantSelectedLinearLayout;
        this.assignedToImportantUnSelectedLinearLayout = assignedToImportantUnSelectedLinearLayout;
        this.attachedFileLinearLayout = attachedFileLinearLayout;
        this.attachmentFrameLayout = attachmentFrameLayout;
        this.backLogImportantFrameLayout = backLogImportantFrameLayout;
        this.backLogImportantSelectedLinearLayout = backLogImportantSelectedLinearLayout;
        this.backLogImportantUnSelectedLinearLayout = backLogImportantUnSelectedLinearLayout;
        this.belowLinearLayout = belowLinearLayout;
        this.boardContainer = boardContainer;
        this.boardDimmedLinearLayout = boardDimmedLinearLayout;
        this.boardImageView = boardImageView;
        this.conditionAddActivityEditText = conditionAddActivityEditText;
        this.conditionDimmedLinearLayout = conditionDimmedLinearLayout;
        this.conditionImageView = conditionImageView;
        this.conditionTextInputLayout = conditionTextInputLayout;
        this.customerSelectedUnSelectedLinearLayout = customerSelectedUnSelectedLinearLayout;
        this.customerTextView = customerTextView;
        this.dateEditText = dateEditText;
        this.dateTextInputLayout = dateTextInputLayout;
        this.dueDateContainer = dueDateContainer;
        this.editLoggedEfforts = editLoggedEfforts;
        this.forContainer = forContainer;
        this.importantFrameLayout = importantFrameLayout;
        this.importantSelectedLinearLayout = importantSelectedLinearLayout;
        this.importantUnSelectedLinearLayout = importantUnSelectedLinearLayout;
        this.ivGroupArrow = ivGroupArrow;
        this.jobEditText = jobEditText;
        this.jobEditTextContainer = jobEditTextContainer;
        this.jobHeading = jobHeading;
        this.jobTextInputLayout = jobTextInputLayout;
        // llParent receives the same LinearLayout as rootView, so a change made through either
        // field affects one view.
        this.llParent = llParent;
        this.logEffortsAddActivityButton = logEffortsAddActivityButton;
        this.loggedActualsContainerAddActivity = loggedActualsContainerAddActivity;
        this.loggedEffortFrameLayout = loggedEffortFrameLayout;
        this.loggedEffortsPlaceHolder = loggedEffortsPlaceHolder;
        this.loggedEffortsTextView = loggedEffortsTextView;
        this.maxNumberOfPeopleEditText = maxNumberOfPeopleEditText;
        this.maxNumberOfPeopleInputLayout = maxNumberOfPeopleInputLayout;
        this.middleLabelChipsTextView = middleLabelChipsTextView;
        this.notesAddActivityEditText = notesAddActivityEditText;
        this.notesTextInputLayout = notesTextInputLayout;
        this.opportunityContainer = opportunityContainer;
        this.opportunityCustomerArrowImageView = opportunityCustomerArrowImageView;
        this.opportunityCustomerSelectionLinearLayout = opportunityCustomerSelectionLinearLayout;
        this.opportunityCustomerSelectorFrameLayout = opportunityCustomerSelectorFrameLayout;
        this.opportunityCustomerValueDimmedLinearLayout = opportunityCustomerValueDimmedLinearLayout;
        this.opportunityEditText = opportunityEditText;
        this.opportunitySelectedUnSelectedDimmedLinearLayout = opportunitySelectedUnSelectedDimmedLinearLayout;
        this.opportunitySelectedUnSelectedLinearLayout = opportunitySelectedUnSelectedLinearLayout;
        this.opportunityTextInputLayout = opportunityTextInputLayout;
        this.opportunityTextView = opportunityTextView;
        this.parentScrollView = parentScrollView;
        this.progressContainer = progressContainer;
        this.projectEditText = projectEditText;
        this.projectTextInputLayout = projectTextInputLayout;
        this.purposeArrowImageView = purposeArrowImageView;
        this.purposeContainer = purposeContainer;
        this.purposeEditText = purposeEditText;
        this.purposeTextInputLayout = purposeTextInputLayout;
        this.recurrenceRepeatTextView = recurrenceRepeatTextView;
        this.salesJobSelectedUnSelectedLinearLayout = salesJobSelectedUnSelectedLinearLayout;
        this.salesJobTextView = salesJobTextView;
        this.settingsInnerLinearLayout = settingsInnerLinearLayout;
        this.settingsLinearLayout = settingsLinearLayout;
        this.shareWithArrowImageView = shareWithArrowImageView;
        this.shareWithChipView = shareWithChipView;
        this.shareWithContainer = shareWithContainer;
        this.shareWithOutLineLinearLayout = shareWithOutLineLinearLayout;
        this.shareWithRecyclerView = shareWithRecyclerView;
        this.sharedActivityMessageLinearLayout = sharedActivityMessageLinearLayout;
        this.sharedSelectedUnSelectedLinearLayout = sharedSelectedUnSelectedLinearLayout;
        this.sharedSelectorTextView = sharedSelectorTextView;
        this.startDateContainer = startDateContainer;
        this.startDateEditText = startDateEditText;
        this.startDateTextInputLayout = startDateTextInputLayout;
        this.targetDimmedLinearLayout = targetDimmedLinearLayout;
        this.targetEditText = targetEditText;
        this.targetEpmEditText = targetEpmEditText;
        this.targetEpmTextInputLayout = targetEpmTextInputLayout;
        this.targetTextInputLayout = targetTextInputLayout;
        // targetUnitEditText arrives already typed AutoCompleteTextView, so no cast happens here;
        // the type was fixed by bind's lookup.
        this.targetUnitEditText = targetUnitEditText;
        this.targetUnitTextInputLayout = targetUnitTextInputLayout;
        this.thisWillBeAddedAutomaticallyTextView = thisWillBeAddedAutomaticallyTextView;
        this.titleAddActivityEditText = titleAddActivityEditText;
        this.titleTextInputLayout = titleTextInputLayout;
        this.topLabelChipsTextView = topLabelChipsTextView;
        this.topLinearLayout = topLinearLayout;
        this.unitImageView = unitImageView;
        this.uploadAttachmentLinearLayout = uploadAttachmentLinearLayout;
        this.weightAddActivityEditText = weightAddActivityEditText;
        this.weightDimmedLinearLayout = weightDimmedLinearLayout;
        // Last assignment; once the constructor returns no field changes again, since all of them
        // are final.
        this.weightImageView = weightImageView;
    }

    /**
     * Narrows ViewBinding's getRoot return type from View to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, which on the inflate path is the inflated root; showing
        // it or adding it to a parent is left to the caller unless inflate attached it.
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; with no parent the inflater builds
     * no layout params for the root, so the layout_width and layout_height on the layout's root
     * element are ignored until the caller adds the view with params of its own.
     */
    @NonNull
    public static ActivityAddMineActivityForBackLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with parent null and attachToParent false, so the
        // parent.addView branch there is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds the root to parent, and binds it; attachToParent true
     * needs a non-null parent, because the method calls parent.addView on it directly.
     */
    @NonNull
    public static ActivityAddMineActivityForBackLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attachToRoot, so the inflater uses parent only to
        // build the root's layout params and returns the layout root itself rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_add_mine_activity_for_back_log, parent, false);
        // Attaching here instead of in the inflater keeps root pointing at the inflated
        // LinearLayout; addView then uses the layout params built during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a required view is missing the root has already
        // been added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Turns an existing view into a binding; rootView must be a LinearLayout with every required
     * id among its descendants, otherwise the method throws rather than returning a partial
     * binding.
     */
    @NonNull
    public static ActivityAddMineActivityForBackLogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step; it is set before each lookup so that, when
        // one fails, it still names the failing view for the error code after the block.
        int id;
        // A labelled block used as the single exit for every failed lookup: each null check breaks
        // out of it to the error code, while full success returns from inside it, so the code
        // after the block runs only on failure.
        missingId: {
            // Lookups run in the same order as the fields; if several views are missing, only the
            // first in this order is reported, so one run of bind reveals one problem at a time.
            id = R.id.activity_type_text_view;
            // findChildViewById searches the children of rootView and their descendants; a root
            // that is not a ViewGroup has no children, so this first lookup already fails there.
            // The result is assigned to TextView with no check in the source, so a view of another
            // class under this id ends in ClassCastException here instead of the missing-view
            // message.
            TextView activityTypeTextView = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant has this id; the check covers absence only, not
            // visibility, so a view that exists but is GONE still binds.
            if (activityTypeTextView == null) {
                // Leaves the block with id still equal to R.id.activity_type_text_view, which the
                // error path turns into a resource name.
                break missingId;
            }

            // Worked failure: if activity_type_text_view is found but actual_edit_text is not, id
            // is R.id.actual_edit_text when the break runs, and the exception message ends with a
            // name of the form package:id/actual_edit_text.
            id = R.id.actual_edit_text;
            EditText actualEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualEditText == null) {
                break missingId;
            }

            id = R.id.actual_epm_edit_text;
            EditText actualEpmEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualEpmEditText == null) {
                break missingId;
            }

            // Input layouts are looked up apart from their text fields, so each TextInputLayout
            // and EditText pair costs two searches from the root and gives two separate chances to
            // fail, each reported under its own id.
            id = R.id.actual_epm_text_input_layout;
            TextInputLayout actualEpmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualEpmTextInputLayout == null) {
                break missingId;
            }

            id = R.id.actual_text_input_layout;
            TextInputLayout actualTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualTextInputLayout == null) {
                break missingId;
            }

            id = R.id.actual_unit_edit_text;
            EditText actualUnitEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualUnitEditText == null) {
                break missingId;
            }

            id = R.id.actual_unit_text_input_layout;
            TextInputLayout actualUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualUnitTextInputLayout == null) {
                break missingId;
            }

            // A custom view class is looked up the same way as a framework one; the generic return
            // lets the compiler infer MaterialSpinner with no cast written in the source.
            id = R.id.add_activity_application_spinner;
            MaterialSpinner addActivityApplicationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addActivityApplicationSpinner == null) {
                break missingId;
            }

            // Needs an AppCompatButton or subclass under this id; add_close_activity_button and
            // log_efforts_add_activity_button carry the same requirement.
            id = R.id.add_activity_button;
            AppCompatButton addActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (addActivityButton == null) {
                break missingId;
            }

            id = R.id.add_activity_condition_spinner;
            MaterialSpinner addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addActivityConditionSpinner == null) {
                break missingId;
            }

            id = R.id.add_activity_for_spinner;
            MaterialSpinner addActivityForSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addActivityForSpinner == null) {
                break missingId;
            }

            id = R.id.add_activity_opp_pro_container;
            LinearLayout addActivityOppProContainer = ViewBindings.findChildViewById(rootView, id);
            if (addActivityOppProContainer == null) {
                break missingId;
            }

            id = R.id.add_close_activity_button;
            AppCompatButton addCloseActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (addCloseActivityButton == null) {
                break missingId;
            }

            id = R.id.add_your_comments_here_text_input_layout;
            TextInputLayout addYourCommentsHereTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addYourCommentsHereTextInputLayout == null) {
                break missingId;
            }

            id = R.id.advanced_mode_add_activity_container;
            LinearLayout advancedModeAddActivityContainer = ViewBindings.findChildViewById(rootView, id);
            if (advancedModeAddActivityContainer == null) {
                break missingId;
            }

            // The target type is View, so this lookup can fail only through absence, never through
            // a class mismatch.
            id = R.id.advanced_mode_empty_view;
            View advancedModeEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (advancedModeEmptyView == null) {
                break missingId;
            }

            id = R.id.application_container;
            FrameLayout applicationContainer = ViewBindings.findChildViewById(rootView, id);
            if (applicationContainer == null) {
                break missingId;
            }

            id = R.id.application_dimmed_linear_layout;
            LinearLayout applicationDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (applicationDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.assign_to_edit_text;
            EditText assignToEditText = ViewBindings.findChildViewById(rootView, id);
            if (assignToEditText == null) {
                break missingId;
            }

            id = R.id.assign_to_text_input_layout;
            TextInputLayout assignToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignToTextInputLayout == null) {
                break missingId;
            }

            // Selected and UnSelected variants are separate ids, and both must be present in the
            // layout for bind to get past this group.
            id = R.id.assigned_selected_un_selected_linear_layout;
            LinearLayout assignedSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedSelectedUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_selection_linear_layout;
            LinearLayout assignedSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedSelectionLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_selector_text_view;
            TextView assignedSelectorTextView = ViewBindings.findChildViewById(rootView, id);
            if (assignedSelectorTextView == null) {
                break missingId;
            }

            id = R.id.assigned_shared_container;
            FrameLayout assignedSharedContainer = ViewBindings.findChildViewById(rootView, id);
            if (assignedSharedContainer == null) {
                break missingId;
            }

            // Each search starts again from rootView rather than from a container found earlier,
            // so moving a view between containers in the layout does not break its lookup as long
            // as it stays below the root.
            id = R.id.assigned_to_following_selected_linear_layout;
            LinearLayout assignedToFollowingSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToFollowingSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_to_following_un_selected_linear_layout;
            LinearLayout assignedToFollowingUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToFollowingUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_to_frame_layout;
            FrameLayout assignedToFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToFrameLayout == null) {
                break missingId;
            }

            id = R.id.assigned_to_important_follow_linear_layout;
            LinearLayout assignedToImportantFollowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToImportantFollowLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_to_important_selected_linear_layout;
            LinearLayout assignedToImportantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToImportantSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.assigned_to_important_un_selected_linear_layout;
            LinearLayout assignedToImportantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignedToImportantUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.attached_file_linear_layout;
            LinearLayout attachedFileLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachedFileLinearLayout == null) {
                break missingId;
            }

            id = R.id.attachment_frame_layout;
            FrameLayout attachmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentFrameLayout == null) {
                break missingId;
            }

            // If more than one descendant shares an id, the search returns the first match it
            // reaches while walking the root's children in order, and the later views with that id
            // are not bound.
            id = R.id.back_log_important_frame_layout;
            FrameLayout backLogImportantFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLogImportantFrameLayout == null) {
                break missingId;
            }

            id = R.id.back_log_important_selected_linear_layout;
            LinearLayout backLogImportantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLogImportantSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.back_log_important_un_selected_linear_layout;
            LinearLayout backLogImportantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLogImportantUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.below_linear_layout;
            LinearLayout belowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (belowLinearLayout == null) {
                break missingId;
            }

            id = R.id.board_container;
            FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
            if (boardContainer == null) {
                break missingId;
            }

            id = R.id.board_dimmed_linear_layout;
            LinearLayout boardDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (boardDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.board_image_view;
            ImageView boardImageView = ViewBindings.findChildViewById(rootView, id);
            if (boardImageView == null) {
                break missingId;
            }

            id = R.id.condition_add_activity_edit_text;
            EditText conditionAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (conditionAddActivityEditText == null) {
                break missingId;
            }

            id = R.id.condition_dimmed_linear_layout;
            LinearLayout conditionDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.condition_image_view;
            ImageView conditionImageView = ViewBindings.findChildViewById(rootView, id);
            if (conditionImageView == null) {
                break missingId;
            }

            id = R.id.condition_text_input_layout;
            TextInputLayout conditionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionTextInputLayout == null) {
                break missingId;
            }

            id = R.id.customer_selected_un_selected_linear_layout;
            LinearLayout customerSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerSelectedUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.customer_text_view;
            TextView customerTextView = ViewBindings.findChildViewById(rootView, id);
            if (customerTextView == null) {
                break missingId;
            }

            // date_edit_text and start_date_edit_text are different ids; a layout that drops
            // either one fails here or further on under that exact name.
            id = R.id.date_edit_text;
            EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateEditText == null) {
                break missingId;
            }

            id = R.id.date_text_input_layout;
            TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateTextInputLayout == null) {
                break missingId;
            }

            id = R.id.due_date_container;
            FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dueDateContainer == null) {
                break missingId;
            }

            id = R.id.edit_logged_efforts;
            ImageView editLoggedEfforts = ViewBindings.findChildViewById(rootView, id);
            if (editLoggedEfforts == null) {
                break missingId;
            }

            id = R.id.for_container;
            FrameLayout forContainer = ViewBindings.findChildViewById(rootView, id);
            if (forContainer == null) {
                break missingId;
            }

            id = R.id.important_frame_layout;
            FrameLayout importantFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantFrameLayout == null) {
                break missingId;
            }

            id = R.id.important_selected_linear_layout;
            LinearLayout importantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.important_un_selected_linear_layout;
            LinearLayout importantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantUnSelectedLinearLayout == null) {
                break missingId;
            }

            // Uses the camel-case id R.id.ivGroupArrow as it stands; renaming that id in the
            // layout means changing this reference and the field together.
            id = R.id.ivGroupArrow;
            ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupArrow == null) {
                break missingId;
            }

            id = R.id.job_edit_text;
            EditText jobEditText = ViewBindings.findChildViewById(rootView, id);
            if (jobEditText == null) {
                break missingId;
            }

            id = R.id.job_edit_text_container;
            FrameLayout jobEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (jobEditTextContainer == null) {
                break missingId;
            }

            id = R.id.job_heading;
            TextView jobHeading = ViewBindings.findChildViewById(rootView, id);
            if (jobHeading == null) {
                break missingId;
            }

            // Last lookup before the root cast; id still holds R.id.job_text_input_layout
            // afterwards, which is harmless because the cast below cannot break out of the block.
            id = R.id.job_text_input_layout;
            TextInputLayout jobTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobTextInputLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById never returns
            // the view it starts from. This step leaves id untouched, and a root that is a
            // ViewGroup but not a LinearLayout fails here with ClassCastException, not with the
            // missing-view message.
            LinearLayout llParent = (LinearLayout) rootView;

            // Lookups resume after the cast with id reassigned, so later failures are reported
            // under their own ids as before.
            id = R.id.log_efforts_add_activity_button;
            AppCompatButton logEffortsAddActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (logEffortsAddActivityButton == null) {
                break missingId;
            }

            id = R.id.logged_actuals_container_add_activity;
            LinearLayout loggedActualsContainerAddActivity = ViewBindings.findChildViewById(rootView, id);
            if (loggedActualsContainerAddActivity == null) {
                break missingId;
            }

            id = R.id.logged_effort_frame_layout;
            FrameLayout loggedEffortFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortFrameLayout == null) {
                break missingId;
            }

            id = R.id.logged_efforts_place_holder;
            TextView loggedEffortsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortsPlaceHolder == null) {
                break missingId;
            }

            id = R.id.logged_efforts_text_view;
            TextView loggedEffortsTextView = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortsTextView == null) {
                break missingId;
            }

            // The input layout's id is max_number_of_people_input_layout, without the text segment
            // that the other input layout ids carry; the lookup must match the layout's id
            // exactly.
            id = R.id.max_number_of_people_edit_text;
            EditText maxNumberOfPeopleEditText = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberOfPeopleEditText == null) {
                break missingId;
            }

            id = R.id.max_number_of_people_input_layout;
            TextInputLayout maxNumberOfPeopleInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberOfPeopleInputLayout == null) {
                break missingId;
            }

            id = R.id.middle_label_chips_text_view;
            TextView middleLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (middleLabelChipsTextView == null) {
                break missingId;
            }

            id = R.id.notes_add_activity_edit_text;
            EditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (notesAddActivityEditText == null) {
                break missingId;
            }

            id = R.id.notes_text_input_layout;
            TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (notesTextInputLayout == null) {
                break missingId;
            }

            // The opportunity group needs ten separate ids from here on, so it is the longest run
            // of lookups in which a single layout edit can stop bind.
            id = R.id.opportunity_container;
            FrameLayout opportunityContainer = ViewBindings.findChildViewById(rootView, id);
            if (opportunityContainer == null) {
                break missingId;
            }

            id = R.id.opportunity_customer_arrow_image_view;
            ImageView opportunityCustomerArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (opportunityCustomerArrowImageView == null) {
                break missingId;
            }

            id = R.id.opportunity_customer_selection_linear_layout;
            LinearLayout opportunityCustomerSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunityCustomerSelectionLinearLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_customer_selector_frame_layout;
            FrameLayout opportunityCustomerSelectorFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunityCustomerSelectorFrameLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_customer_value_dimmed_linear_layout;
            LinearLayout opportunityCustomerValueDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunityCustomerValueDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_edit_text;
            EditText opportunityEditText = ViewBindings.findChildViewById(rootView, id);
            if (opportunityEditText == null) {
                break missingId;
            }

            id = R.id.opportunity_selected_un_selected_dimmed_linear_layout;
            LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunitySelectedUnSelectedDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_selected_un_selected_linear_layout;
            LinearLayout opportunitySelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunitySelectedUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_text_input_layout;
            TextInputLayout opportunityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (opportunityTextInputLayout == null) {
                break missingId;
            }

            id = R.id.opportunity_text_view;
            TextView opportunityTextView = ViewBindings.findChildViewById(rootView, id);
            if (opportunityTextView == null) {
                break missingId;
            }

            // The ScrollView is a descendant like any other view, and views nested inside it are
            // reached by the same search from the root.
            id = R.id.parent_scroll_view;
            ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parentScrollView == null) {
                break missingId;
            }

            id = R.id.progress_container;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.project_edit_text;
            EditText projectEditText = ViewBindings.findChildViewById(rootView, id);
            if (projectEditText == null) {
                break missingId;
            }

            id = R.id.project_text_input_layout;
            TextInputLayout projectTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectTextInputLayout == null) {
                break missingId;
            }

            id = R.id.purpose_arrow_image_view;
            ImageView purposeArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (purposeArrowImageView == null) {
                break missingId;
            }

            id = R.id.purpose_container;
            FrameLayout purposeContainer = ViewBindings.findChildViewById(rootView, id);
            if (purposeContainer == null) {
                break missingId;
            }

            id = R.id.purpose_edit_text;
            EditText purposeEditText = ViewBindings.findChildViewById(rootView, id);
            if (purposeEditText == null) {
                break missingId;
            }

            id = R.id.purpose_text_input_layout;
            TextInputLayout purposeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (purposeTextInputLayout == null) {
                break missingId;
            }

            id = R.id.recurrence_repeat_text_view;
            TextView recurrenceRepeatTextView = ViewBindings.findChildViewById(rootView, id);
            if (recurrenceRepeatTextView == null) {
                break missingId;
            }

            id = R.id.sales_job_selected_un_selected_linear_layout;
            LinearLayout salesJobSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesJobSelectedUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.sales_job_text_view;
            TextView salesJobTextView = ViewBindings.findChildViewById(rootView, id);
            if (salesJobTextView == null) {
                break missingId;
            }

            id = R.id.settings_inner_linear_layout;
            LinearLayout settingsInnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsInnerLinearLayout == null) {
                break missingId;
            }

            id = R.id.settings_linear_layout;
            LinearLayout settingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLinearLayout == null) {
                break missingId;
            }

            id = R.id.share_with_arrow_image_view;
            ImageView shareWithArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithArrowImageView == null) {
                break missingId;
            }

            // As with the other typed lookups, a view of another class under share_with_chip_view
            // ends in ClassCastException rather than in the missing-view NullPointerException.
            id = R.id.share_with_chip_view;
            ChipsView shareWithChipView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithChipView == null) {
                break missingId;
            }

            id = R.id.share_with_container;
            FrameLayout shareWithContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareWithContainer == null) {
                break missingId;
            }

            id = R.id.share_with_out_line_linear_layout;
            LinearLayout shareWithOutLineLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWithOutLineLinearLayout == null) {
                break missingId;
            }

            // bind only finds the RecyclerView and leaves its adapter and layout manager unset.
            id = R.id.share_with_recycler_view;
            RecyclerView shareWithRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithRecyclerView == null) {
                break missingId;
            }

            id = R.id.shared_activity_message_linear_layout;
            LinearLayout sharedActivityMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharedActivityMessageLinearLayout == null) {
                break missingId;
            }

            id = R.id.shared_selected_un_selected_linear_layout;
            LinearLayout sharedSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharedSelectedUnSelectedLinearLayout == null) {
                break missingId;
            }

            id = R.id.shared_selector_text_view;
            TextView sharedSelectorTextView = ViewBindings.findChildViewById(rootView, id);
            if (sharedSelectorTextView == null) {
                break missingId;
            }

            id = R.id.start_date_container;
            FrameLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (startDateContainer == null) {
                break missingId;
            }

            id = R.id.start_date_edit_text;
            EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (startDateEditText == null) {
                break missingId;
            }

            id = R.id.start_date_text_input_layout;
            TextInputLayout startDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateTextInputLayout == null) {
                break missingId;
            }

            // A dimmed layout is required like any other view; bind fails here if
            // target_dimmed_linear_layout is missing, even though the binding never touches it
            // afterwards.
            id = R.id.target_dimmed_linear_layout;
            LinearLayout targetDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetDimmedLinearLayout == null) {
                break missingId;
            }

            id = R.id.target_edit_text;
            EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetEditText == null) {
                break missingId;
            }

            id = R.id.target_epm_edit_text;
            EditText targetEpmEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetEpmEditText == null) {
                break missingId;
            }

            id = R.id.target_epm_text_input_layout;
            TextInputLayout targetEpmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetEpmTextInputLayout == null) {
                break missingId;
            }

            id = R.id.target_text_input_layout;
            TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetTextInputLayout == null) {
                break missingId;
            }

            // The field name says EditText but the declared type is AutoCompleteTextView, so the
            // layout must place an AutoCompleteTextView or a subclass under target_unit_edit_text;
            // a plain EditText there fails with ClassCastException.
            id = R.id.target_unit_edit_text;
            AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetUnitEditText == null) {
                break missingId;
            }

            id = R.id.target_unit_text_input_layout;
            TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetUnitTextInputLayout == null) {
                break missingId;
            }

            id = R.id.this_will_be_added_automatically_text_view;
            TextView thisWillBeAddedAutomaticallyTextView = ViewBindings.findChildViewById(rootView, id);
            if (thisWillBeAddedAutomaticallyTextView == null) {
                break missingId;
            }

            id = R.id.title_add_activity_edit_text;
            EditText titleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (titleAddActivityEditText == null) {
                break missingId;
            }

            id = R.id.title_text_input_layout;
            TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTextInputLayout == null) {
                break missingId;
            }

            id = R.id.top_label_chips_text_view;
            TextView topLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (topLabelChipsTextView == null) {
                break missingId;
            }

            id = R.id.top_linear_layout;
            LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLinearLayout == null) {
                break missingId;
            }

            id = R.id.unit_image_view;
            ImageView unitImageView = ViewBindings.findChildViewById(rootView, id);
            if (unitImageView == null) {
                break missingId;
            }

            id = R.id.upload_attachment_linear_layout;
            LinearLayout uploadAttachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadAttachmentLinearLayout == null) {
                break missingId;
            }

            id = R.id.weight_add_activity_edit_text;
            EditText weightAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightAddActivityEditText == null) {
                break missingId;
            }

            id = R.id.weight_dimmed_linear_layout;
            LinearLayout weightDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightDimmedLinearLayout == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every lookup found a view of the
            // expected type.
            id = R.id.weight_image_view;
            ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
            if (weightImageView == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as llParent, both cast to
            // LinearLayout; the arguments must stay in parameter order, since neighbouring
            // parameters of the same type would accept a swap without a compile error.
            return new ActivityAddMineActivityForBackLogBinding((LinearLayout) rootView,
                    activityTypeTextView, actualEditText, actualEpmEditText, actualEpmTextInputLayout,
                    actualTextInputLayout, actualUnitEditText, actualUnitTextInputLayout,
                    addActivityApplicationSpinner, addActivityButton, addActivityConditionSpinner,
                    addActivityForSpinner, addActivityOppProContainer, addCloseActivityButton,
                    addYourCommentsHereTextInputLayout, advancedModeAddActivityContainer,
                    advancedModeEmptyView, applicationContainer, applicationDimmedLinearLayout,
                    assignToEditText, assignToTextInputLayout, assignedSelectedUnSelectedLinearLayout,
                    assignedSelectionLinearLayout, assignedSelectorTextView, assignedSharedContainer,
                    assignedToFollowingSelectedLinearLayout,
                    assignedToFollowingUnSelectedLinearLayout, assignedToFrameLayout,
                    assignedToImportantFollowLinearLayout, assignedToImportantSelectedLinearLayout,
                    assignedToImportantUnSelectedLinearLayout, attachedFileLinearLayout,
                    attachmentFrameLayout, backLogImportantFrameLayout,
                    backLogImportantSelectedLinearLayout, backLogImportantUnSelectedLinearLayout,
                    belowLinearLayout, boardContainer, boardDimmedLinearLayout, boardImageView,
                    conditionAddActivityEditText, conditionDimmedLinearLayout, conditionImageView,
                    conditionTextInputLayout, customerSelectedUnSelectedLinearLayout, customerTextView,
                    dateEditText, dateTextInputLayout, dueDateContainer, editLoggedEfforts,
                    forContainer, importantFrameLayout, importantSelectedLinearLayout,
                    importantUnSelectedLinearLayout, ivGroupArrow, jobEditText, jobEditTextContainer,
                    jobHeading, jobTextInputLayout, llParent, logEffortsAddActivityButton,
                    loggedActualsContainerAddActivity, loggedEffortFrameLayout,
                    loggedEffortsPlaceHolder, loggedEffortsTextView, maxNumberOfPeopleEditText,
                    maxNumberOfPeopleInputLayout, middleLabelChipsTextView, notesAddActivityEditText,
                    notesTextInputLayout, opportunityContainer, opportunityCustomerArrowImageView,
                    opportunityCustomerSelectionLinearLayout, opportunityCustomerSelectorFrameLayout,
                    opportunityCustomerValueDimmedLinearLayout, opportunityEditText,
                    opportunitySelectedUnSelectedDimmedLinearLayout, opportunitySelectedUnSelectedLinearLayout,
                    opportunityTextInputLayout, opportunityTextView, parentScrollView, progressContainer,
                    projectEditText, projectTextInputLayout, purposeArrowImageView, purposeContainer,
                    purposeEditText, purposeTextInputLayout, recurrenceRepeatTextView,
                    salesJobSelectedUnSelectedLinearLayout, salesJobTextView, settingsInnerLinearLayout,
                    settingsLinearLayout, shareWithArrowImageView, shareWithChipView, shareWithContainer,
                    shareWithOutLineLinearLayout, shareWithRecyclerView, sharedActivityMessageLinearLayout,
                    sharedSelectedUnSelectedLinearLayout, sharedSelectorTextView, startDateContainer,
                    startDateEditText, startDateTextInputLayout, targetDimmedLinearLayout,
                    targetEditText, targetEpmEditText, targetEpmTextInputLayout, targetTextInputLayout,
                    targetUnitEditText, targetUnitTextInputLayout, thisWillBeAddedAutomaticallyTextView,
                    titleAddActivityEditText, titleTextInputLayout, topLabelChipsTextView,
                    topLinearLayout, unitImageView, uploadAttachmentLinearLayout,
                    weightAddActivityEditText, weightDimmedLinearLayout, weightImageView);
        }
        // Reached only through a break, so id holds the failing lookup's id; getResourceName turns
        // it into a name of the form package:type/entry, so the message names the layout id
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see the same exception type as a null
        // dereference; concat appends the name to the fixed prefix, giving for example the prefix
        // followed by package:id/weight_image_view when only the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
