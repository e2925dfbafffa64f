/*
 * Gives typed, non-null references to the views of the activity_add_following layout that carry
 * the ids looked up here, so callers need no lookups of their own. A caller gets an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a root it already holds. bind looks up each id below that root in a fixed order, and on
 * the first id it cannot find it throws a NullPointerException naming that id. Only when every
 * lookup succeeds does bind call the private constructor, which stores each view in a final field.
 * Nothing changes after construction, and getRoot returns the LinearLayout the binding was built
 * from.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddFollowingBinding implements ViewBinding {

    /**
     * The root handed to bind, already cast to LinearLayout. Unlike the other views it is private
     * and reached only through getRoot, which returns this same object on every call.
     */
    @androidx.annotation.NonNull private final LinearLayout rootView;

    // ── Selectors and common fields ───────────────────────────────────────────
    @androidx.annotation.NonNull public final TextView activitySelector;
    /**
     * One of three selector TextViews, stored alongside activitySelector and deliverableSelector.
     * This class attaches no listeners and sets no text, so any behaviour on them comes from the
     * code that holds the binding.
     */
    @androidx.annotation.NonNull public final TextView generalSelector;
    /**
     * Every field here is final and is assigned once by the constructor. If the view under
     * R.id.deliverable_selector is later removed and replaced, this reference still points at the
     * removed view.
     */
    @androidx.annotation.NonNull public final TextView deliverableSelector;
    /**
     * Kept as a separate field from titleAddActivityEditText. bind looks up the two ids
     * independently and never checks how the views are nested, so either one can be used on its
     * own.
     */
    @androidx.annotation.NonNull public final TextInputLayout titleTextInputLayout;
    /**
     * Declared as plain EditText, so any EditText subclass placed under
     * R.id.title_add_activity_edit_text satisfies bind without a change to this class, including a
     * TextInputEditText.
     */
    @androidx.annotation.NonNull public final EditText titleAddActivityEditText;
    /**
     * Typed the same way as the title field. Text typed into it stays in the view and is not
     * copied into this binding, so reading it always gives the current contents.
     */
    @androidx.annotation.NonNull public final EditText notesAddActivityEditText;
    @androidx.annotation.NonNull public final TextInputLayout notesTextInputLayout;
    /**
     * The narrowest text type among these fields. bind throws ClassCastException if
     * R.id.activity_type_tv holds a view that is neither a MaterialAutoCompleteTextView nor a
     * subclass of it.
     */
    @androidx.annotation.NonNull public final MaterialAutoCompleteTextView activityTypeTv;
    @androidx.annotation.NonNull public final TextInputLayout activityTypeInputLayout;

    // ── General container ─────────────────────────────────────────────────────
    @androidx.annotation.NonNull public final LinearLayout generalSelectionContainer;
    /**
     * A LinearLayout distinct from generalSelectionContainer. Both are found by searching the
     * whole tree under the root, so nothing in this class shows whether one contains the other.
     */
    @androidx.annotation.NonNull public final LinearLayout timeSelectionContainer;
    /**
     * Typed TextInputEditText, so callers can use it without a cast. The shared variant,
     * sharedDateEditText, is only an EditText and offers just that narrower API.
     */
    @androidx.annotation.NonNull public final TextInputEditText dateEditText;
    @androidx.annotation.NonNull public final TextInputLayout dateTextInputLayout;

    @androidx.annotation.NonNull public final TextView timeSelector;
    /**
     * The checked state lives in the CheckBox itself. Two bindings made by calling bind twice on
     * the same root therefore see, and change, the same flag.
     */
    @androidx.annotation.NonNull public final CheckBox moreActivitiesCheckbox;
    /**
     * Stored as a TextView only. This class never writes its text, so what it shows comes from the
     * layout or from the code holding the binding.
     */
    @androidx.annotation.NonNull public final TextView recurrenceRepeatTextView;

    /** Start date. */
    @androidx.annotation.NonNull public final TextInputEditText startDateEditText;
    /**
     * Paired by name with startDateEditText, but this class does not enforce the pairing: each is
     * found by its own id, and neither lookup depends on the other.
     */
    @androidx.annotation.NonNull public final TextInputLayout startDateTextInputLayout;

    /**
     * A second CheckBox next to moreActivitiesCheckbox. The two are separate objects with separate
     * checked states, and this class keeps no rule linking them.
     */
    @androidx.annotation.NonNull public final CheckBox availableDatesCheckbox;

    // ── Assign top container ──────────────────────────────────────────────────
    @androidx.annotation.NonNull public final LinearLayout assignTopContainer;
    /**
     * Found below the root like every other view. Hiding assignTopContainer affects this view only
     * if the layout nests it there, and this class does not check that.
     */
    @androidx.annotation.NonNull public final TextInputLayout assignToTextInputLayout;
    @androidx.annotation.NonNull public final EditText assignToEditText;

    // ── Advanced mode container ───────────────────────────────────────────────
    @androidx.annotation.NonNull public final LinearLayout advancedModeAddActivityContainer;

    /**
     * The container and targetTypeLabel are bound separately. The label is a plain TextView whose
     * text is never set here.
     */
    @androidx.annotation.NonNull public final LinearLayout targetTypeContainer;
    @androidx.annotation.NonNull public final TextView targetTypeLabel;

    /** Target hours/minutes inputs. */
    @androidx.annotation.NonNull public final TextInputLayout targetHoursInputLayout;
    /**
     * The hour and minute values live in two TextInputEditText views. This class parses nothing,
     * so the code reading them must combine them into one duration and handle empty or non-numeric
     * text.
     */
    @androidx.annotation.NonNull public final TextInputEditText targetHourEditText;
    @androidx.annotation.NonNull public final TextInputLayout targetMinutesInputLayout;
    @androidx.annotation.NonNull public final TextInputEditText targetMinuteEditText;

    /** Target value input + units input. */
    @androidx.annotation.NonNull public final TextInputLayout targetTextInputLayout;
    /**
     * The non-time target value field, a plain EditText next to the hour and minute pair. Reading
     * it yields raw text, and this class makes no numeric check on it.
     */
    @androidx.annotation.NonNull public final EditText targetEditText;
    @androidx.annotation.NonNull public final TextInputLayout targetUnitTextInputLayout;
    /**
     * Typed AutoCompleteTextView, whereas the matching actualUnitEditText is a plain EditText.
     * AutoCompleteTextView extends EditText, so code that treats both unit fields alike must stay
     * within the EditText API.
     */
    @androidx.annotation.NonNull public final AutoCompleteTextView targetUnitEditText;

    /** Actual effort inputs. */
    @androidx.annotation.NonNull public final TextInputLayout actualHoursInputLayout;
    /**
     * The actual hour and minute fields mirror the target pair in type: each is a
     * TextInputEditText with its own TextInputLayout field. Reading code written for one pair fits
     * the other.
     */
    @androidx.annotation.NonNull public final TextInputEditText actualHourEditText;
    @androidx.annotation.NonNull public final TextInputLayout actualMinutesInputLayout;
    @androidx.annotation.NonNull public final TextInputEditText actualMinuteEditText;
    @androidx.annotation.NonNull public final TextInputLayout actualTextInputLayout;
    /**
     * A plain EditText, like targetEditText. When nothing has been typed, it simply holds empty
     * text, because this class applies no default value.
     */
    @androidx.annotation.NonNull public final EditText actualEditText;
    @androidx.annotation.NonNull public final TextInputLayout actualUnitTextInputLayout;
    @androidx.annotation.NonNull public final EditText actualUnitEditText;

    /**
     * Typed as the app's MaterialSpinner. bind requires the view under
     * R.id.add_activity_condition_spinner to be that class or a subclass; otherwise the assignment
     * in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull public final MaterialSpinner addActivityConditionSpinner;
    @androidx.annotation.NonNull public final LinearLayout conditionDimmedLinearLayout;
    /** Log Efforts button. */
    @androidx.annotation.NonNull public final AppCompatButton logEffortsAddActivityButton;

    /** Max number of people. */
    @androidx.annotation.NonNull public final TextInputLayout maxNumberOfPeopleInputLayout;
    @androidx.annotation.NonNull public final EditText maxNumberOfPeopleEditText;

    // ── Settings container ────────────────────────────────────────────────────
    @androidx.annotation.NonNull public final LinearLayout settingsLinearLayout;
    /**
     * The inner counterpart of settingsLinearLayout. Both are plain LinearLayouts found by id, so
     * changing one's visibility affects only the views the layout places under it.
     */
    @androidx.annotation.NonNull public final LinearLayout settingsInnerLinearLayout;

    // Platform
    @androidx.annotation.NonNull public final LinearLayout platformRoot;
    /**
     * A second MaterialSpinner, distinct from addActivityConditionSpinner. The two are found by
     * different ids and share no state through this class.
     */
    @androidx.annotation.NonNull public final MaterialSpinner platformSpinner;
    /**
     * The platform levels come as three pairs of EditText and TextInputLayout, named One, Two and
     * Three. The constructor takes them in the order One, Three, Two because its parameters are
     * sorted by name, and the argument list in bind follows that same order.
     */
    @androidx.annotation.NonNull public final TextInputLayout platformLevelOneTextInputLayout;
    @androidx.annotation.NonNull public final EditText platformLevelOneEditText;
    @androidx.annotation.NonNull public final TextInputLayout platformLevelTwoTextInputLayout;
    @androidx.annotation.NonNull public final EditText platformLevelTwoEditText;
    @androidx.annotation.NonNull public final TextInputLayout platformLevelThreeTextInputLayout;
    @androidx.annotation.NonNull public final EditText platformLevelThreeEditText;
    /**
     * The platform FrameLayout is looked up separately from platformRoot, which is a LinearLayout.
     * Keeping both as fields lets code reach either one without its own findViewById.
     */
    @androidx.annotation.NonNull public final FrameLayout platformContainer;

    // Weight
    @androidx.annotation.NonNull public final TextInputLayout weightTextInputLayout;
    /**
     * The weight input is a plain EditText. No range or number format is enforced here, so any
     * text the user types reaches the caller unchanged.
     */
    @androidx.annotation.NonNull public final EditText weightAddActivityEditText;
    @androidx.annotation.NonNull public final FrameLayout weightContainer;

    // Logged actuals
    @androidx.annotation.NonNull public final LinearLayout loggedActualsContainerAddActivity;
    /**
     * Bound from R.id.ivGroupArrow, the only id in bind not written in lower case with
     * underscores. Renaming that id in the layout means changing its lookup in bind as well.
     */
    @androidx.annotation.NonNull public final ImageView ivGroupArrow;
    /**
     * Typed as an ImageView, not a button. This class sets up no click handling for it.
     */
    @androidx.annotation.NonNull public final ImageView editLoggedEfforts;
    @androidx.annotation.NonNull public final TextView loggedEffortsTextView;
    @androidx.annotation.NonNull public final FrameLayout loggedEffortFrameLayout;
    /**
     * Declared with the fully qualified android.widget.TextView. That is the same class as the
     * imported TextView used by the other labels, so it behaves the same way.
     */
    @androidx.annotation.NonNull public final android.widget.TextView loggedEffortsPlaceHolder;
    /**
     * Its lookup sits among the other condition views in bind's alphabetical order, not next to
     * the logged-actuals fields it is declared with here.
     */
    @androidx.annotation.NonNull public final FrameLayout conditionFrameLayout;

    // Attachments
    @androidx.annotation.NonNull public final LinearLayout uploadAttachmentLinearLayout;
    @androidx.annotation.NonNull public final LinearLayout attachedFileLinearLayout;
    @androidx.annotation.NonNull public final LinearLayout belowLinearLayout;
    @androidx.annotation.NonNull public final FrameLayout attachmentFrameLayout;
    /**
     * Three label TextViews (top, middle, and the one after it). This class sets the text of none
     * of them.
     */
    @androidx.annotation.NonNull public final TextView topLabelChipsTextView;
    @androidx.annotation.NonNull public final TextView middleLabelChipsTextView;
    @androidx.annotation.NonNull public final TextView thisWillBeAddedAutomaticallyTextView;

    // Share With
    @androidx.annotation.NonNull public final FrameLayout shareWithContainer;
    /**
     * Typed as the app's ChipsView. As with the spinners, a view of any other class under
     * R.id.share_with_chip_view makes bind throw ClassCastException.
     */
    @androidx.annotation.NonNull public final ChipsView shareWithChipView;
    /**
     * Written with the fully qualified name even though RecyclerView is also imported; both names
     * denote the same androidx class. bind sets no adapter on it.
     */
    @androidx.annotation.NonNull public final androidx.recyclerview.widget.RecyclerView shareWithRecyclerView;
    @androidx.annotation.NonNull public final LinearLayout shareWithOutLineLinearLayout;
    @androidx.annotation.NonNull public final ImageView shareWithArrowImageView;
    /**
     * Stored as a LinearLayout only. What it shows depends entirely on what the layout puts in it
     * and on callers changing its visibility.
     */
    @androidx.annotation.NonNull public final LinearLayout progressContainer;

    // Important/Following selectors
    @androidx.annotation.NonNull public final LinearLayout followingSelectedLinearLayout;
    /**
     * Each of the following and important options has two separate LinearLayouts, one for the
     * selected state and one for the unselected state. This class does not keep exactly one view
     * of each pair visible, so callers that switch state must update both views.
     */
    @androidx.annotation.NonNull public final LinearLayout followingUnSelectedLinearLayout;
    @androidx.annotation.NonNull public final LinearLayout importantFollowLinearLayout;
    @androidx.annotation.NonNull public final LinearLayout importantSelectedLinearLayout;
    @androidx.annotation.NonNull public final LinearLayout importantUnSelectedLinearLayout;

    /** Assign activity button. */
    @androidx.annotation.NonNull public final AppCompatButton assignActivityButton;

    /**
     * The shared* fields are a second set of date, title and notes inputs, each a plain EditText
     * with its own TextInputLayout. They are different objects from dateEditText,
     * titleAddActivityEditText and notesAddActivityEditText, so text entered in one set does not
     * appear in the other.
     */
    @androidx.annotation.NonNull public final LinearLayout sharedTopContainer;
    @androidx.annotation.NonNull public final EditText sharedDateEditText;
    @androidx.annotation.NonNull public final TextInputLayout sharedDateTextInputLayout;
    @androidx.annotation.NonNull public final EditText sharedTitleAddActivityEditText;
    @androidx.annotation.NonNull public final TextInputLayout sharedTitleTextInputLayout;
    @androidx.annotation.NonNull public final EditText sharedNotesAddActivityEditText;
    @androidx.annotation.NonNull public final TextInputLayout sharedNotesTextInputLayout;

    // Fragment containers
    @androidx.annotation.NonNull public final FrameLayout fragContainer;
    /**
     * fragContainer and fragmentContainer are two FrameLayouts bound from different ids. Code
     * placing a fragment or a child view must pick the field whose id it means.
     */
    @androidx.annotation.NonNull public final FrameLayout fragmentContainer;

    /**
     * Searched for among the root's descendants like every other id.
     * ViewBindings.findChildViewById starts from the root's children and never matches the root
     * itself, which stays the LinearLayout held in rootView.
     */
    @androidx.annotation.NonNull public final ScrollView parentScrollView;

    /**
     * Private, so only bind can create instances, and every field is therefore set only after its
     * lookup succeeded. The parameters run in roughly alphabetical order of field name, not in the
     * grouped order of the declarations above. Many parameters share a type, such as EditText,
     * TextInputLayout and LinearLayout, so swapping two arguments of the same type in bind still
     * compiles but binds the wrong views.
     */
    private ActivityAddFollowingBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView activitySelector,
            @androidx.annotation.NonNull TextInputLayout activityTypeInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView activityTypeTv,
            @androidx.annotation.NonNull EditText actualEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText actualHourEditText,
            @androidx.annotation.NonNull TextInputLayout actualHoursInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText actualMinuteEditText,
            @androidx.annotation.NonNull TextInputLayout actualMinutesInputLayout,
            @androidx.annotation.NonNull TextInputLayout actualTextInputLayout,
            @androidx.annotation.NonNull EditText actualUnitEditText,
            @androidx.annotation.NonNull TextInputLayout actualUnitTextInputLayout,
            @androidx.annotation.NonNull com.lormetra.indicators.views.MaterialSpinner addActivityConditionSpinner,
            @androidx.annotation.NonNull LinearLayout advancedModeAddActivityContainer,
            @androidx.annotation.NonNull AppCompatButton assignActivityButton,
            @androidx.annotation.NonNull EditText assignToEditText,
            @androidx.annotation.NonNull TextInputLayout assignToTextInputLayout,
            @androidx.annotation.NonNull LinearLayout assignTopContainer,
            @androidx.annotation.NonNull LinearLayout attachedFileLinearLayout,
            @androidx.annotation.NonNull android.widget.FrameLayout attachmentFrameLayout,
            @androidx.annotation.NonNull CheckBox availableDatesCheckbox,
            @androidx.annotation.NonNull LinearLayout belowLinearLayout,
            @androidx.annotation.NonNull LinearLayout conditionDimmedLinearLayout,
            @androidx.annotation.NonNull FrameLayout conditionFrameLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText dateEditText,
            @androidx.annotation.NonNull TextInputLayout dateTextInputLayout,
            @androidx.annotation.NonNull TextView deliverableSelector,
            @androidx.annotation.NonNull android.widget.ImageView editLoggedEfforts,
            @androidx.annotation.NonNull LinearLayout followingSelectedLinearLayout,
            @androidx.annotation.NonNull LinearLayout followingUnSelectedLinearLayout,
            @androidx.annotation.NonNull FrameLayout fragContainer,
            @androidx.annotation.NonNull FrameLayout fragmentContainer,
            @androidx.annotation.NonNull LinearLayout generalSelectionContainer,
            @androidx.annotation.NonNull TextView generalSelector,
            @androidx.annotation.NonNull LinearLayout importantFollowLinearLayout,
            @androidx.annotation.NonNull LinearLayout importantSelectedLinearLayout,
            @androidx.annotation.NonNull LinearLayout importantUnSelectedLinearLayout,
            @androidx.annotation.NonNull ImageView ivGroupArrow,
            @androidx.annotation.NonNull AppCompatButton logEffortsAddActivityButton,
            @androidx.annotation.NonNull LinearLayout loggedActualsContainerAddActivity,
            @androidx.annotation.NonNull FrameLayout loggedEffortFrameLayout,
            @androidx.annotation.NonNull TextView loggedEffortsPlaceHolder,
            @androidx.annotation.NonNull TextView loggedEffortsTextView,
            @androidx.annotation.NonNull EditText maxNumberOfPeopleEditText,
            @androidx.annotation.NonNull TextInputLayout maxNumberOfPeopleInputLayout,
            @androidx.annotation.NonNull TextView middleLabelChipsTextView,
            @androidx.annotation.NonNull CheckBox moreActivitiesCheckbox,
            @androidx.annotation.NonNull EditText notesAddActivityEditText,
            @androidx.annotation.NonNull TextInputLayout notesTextInputLayout,
            @androidx.annotation.NonNull ScrollView parentScrollView,
            @androidx.annotation.NonNull FrameLayout platformContainer,
            @androidx.annotation.NonNull EditText platformLevelOneEditText,
            @androidx.annotation.NonNull TextInputLayout platformLevelOneTextInputLayout,
            @androidx.annotation.NonNull EditText platformLevelThreeEditText,
            @androidx.annotation.NonNull TextInputLayout platformLevelThreeTextInputLayout,
            @androidx.annotation.NonNull EditText platformLevelTwoEditText,
            @androidx.annotation.NonNull TextInputLayout platformLevelTwoTextInputLayout,
            @androidx.annotation.NonNull LinearLayout platformRoot,
            @androidx.annotation.NonNull MaterialSpinner platformSpinner,
            @androidx.annotation.NonNull LinearLayout progressContainer,
            @androidx.annotation.NonNull TextView recurrenceRepeatTextView,
            @androidx.annotation.NonNull LinearLayout settingsInnerLinearLayout,
            @androidx.annotation.NonNull LinearLayout settingsLinearLayout,
            @androidx.annotation.NonNull ImageView shareWithArrowImageView,
            @androidx.annotation.NonNull ChipsView shareWithChipView,
            @androidx.annotation.NonNull FrameLayout shareWithContainer,
            @androidx.annotation.NonNull LinearLayout shareWithOutLineLinearLayout,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView shareWithRecyclerView,
            @androidx.annotation.NonNull EditText sharedDateEditText,
            @androidx.annotation.NonNull TextInputLayout sharedDateTextInputLayout,
            @androidx.annotation.NonNull EditText sharedNotesAddActivityEditText,
            @androidx.annotation.NonNull TextInputLayout sharedNotesTextInputLayout,
            @androidx.annotation.NonNull EditText sharedTitleAddActivityEditText,
            @androidx.annotation.NonNull TextInputLayout sharedTitleTextInputLayout,
            @androidx.annotation.NonNull LinearLayout sharedTopContainer,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText startDateEditText,
            @androidx.annotation.NonNull TextInputLayout startDateTextInputLayout,
            @androidx.annotation.NonNull EditText targetEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText targetHourEditText,
            @androidx.annotation.NonNull TextInputLayout targetHoursInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText targetMinuteEditText,
            @androidx.annotation.NonNull TextInputLayout targetMinutesInputLayout,
            @androidx.annotation.NonNull TextInputLayout targetTextInputLayout,
            @androidx.annotation.NonNull LinearLayout targetTypeContainer,
            @androidx.annotation.NonNull TextView targetTypeLabel,
            @androidx.annotation.NonNull AutoCompleteTextView targetUnitEditText,
            @androidx.annotation.NonNull TextInputLayout targetUnitTextInputLayout,
            @androidx.annotation.NonNull TextView thisWillBeAddedAutomaticallyTextView,
            @androidx.annotation.NonNull LinearLayout timeSelectionContainer,
            @androidx.annotation.NonNull TextView timeSelector,
            @androidx.annotation.NonNull EditText titleAddActivityEditText,
            @androidx.annotation.NonNull TextInputLayout titleTextInputLayout,
            @androidx.annotation.NonNull TextView topLabelChipsTextView,
            @androidx.annotation.NonNull LinearLayout uploadAttachmentLinearLayout,
            @androidx.annotation.NonNull EditText weightAddActivityEditText,
            @androidx.annotation.NonNull FrameLayout weightContainer,
            @androidx.annotation.NonNull TextInputLayout weightTextInputLayout) {
        // Plain copies with no null checks. Each field's non-null annotation rests on bind, which
        // reaches the constructor only after every lookup has returned a view.
        this.rootView = rootView;
        this.activitySelector = activitySelector;
        this.activityTypeInputLayout = activityTypeInputLayout;
        this.activityTypeTv = activityTypeTv;
        this.actualEditText = actualEditText;
        this.actualHourEditText = actualHourEditText;
        this.actualHoursInputLayout = actualHoursInputLayout;
        this.actualMinuteEditText = actualMinuteEditText;
        this.actualMinutesInputLayout = actualMinutesInputLayout;
        this.actualTextInputLayout = actualTextInputLayout;
        this.actualUnitEditText = actualUnitEditText;
        this.actualUnitTextInputLayout = actualUnitTextInputLayout;
        this.addActivityConditionSpinner = addActivityConditionSpinner;
        this.advancedModeAddActivityContainer = advancedModeAddActivityContainer;
        this.assignActivityButton = assignActivityButton;
        this.assignToEditText = assignToEditText;
        this.assignToTextInputLayout = assignToTextInputLayout;
        this.assignTopContainer = assignTopContainer;
        this.attachedFileLinearLayout = attachedFileLinearLayout;
        this.attachmentFrameLayout = attachmentFrameLayout;
        this.availableDatesCheckbox = availableDatesCheckbox;
        this.belowLinearLayout = belowLinearLayout;
        this.conditionDimmedLinearLayout = conditionDimmedLinearLayout;
        this.conditionFrameLayout = conditionFrameLayout;
        this.dateEditText = dateEditText;
        this.dateTextInputLayout = dateTextInputLayout;
        this.deliverableSelector = deliverableSelector;
        this.editLoggedEfforts = editLoggedEfforts;
        this.followingSelectedLinearLayout = followingSelectedLinearLayout;
        this.followingUnSelectedLinearLayout = followingUnSelectedLinearLayout;
        this.fragContainer = fragContainer;
        this.fragmentContainer = fragmentContainer;
        this.generalSelectionContainer = generalSelectionContainer;
        this.generalSelector = generalSelector;
        this.importantFollowLinearLayout = importantFollowLinearLayout;
        this.importantSelectedLinearLayout = importantSelectedLinearLayout;
        this.importantUnSelectedLinearLayout = importantUnSelectedLinearLayout;
        this.ivGroupArrow = ivGroupArrow;
        this.logEffortsAddActivityButton = logEffortsAddActivityButton;
        this.loggedActualsContainerAddActivity = loggedActualsContainerAddActivity;
        this.loggedEffortFrameLayout = loggedEffortFrameLayout;
        this.loggedEffortsPlaceHolder = loggedEffortsPlaceHolder;
        this.loggedEffortsTextView = loggedEffortsTextView;
        this.maxNumberOfPeopleEditText = maxNumberOfPeopleEditText;
        this.maxNumberOfPeopleInputLayout = maxNumberOfPeopleInputLayout;
        this.middleLabelChipsTextView = middleLabelChipsTextView;
        this.moreActivitiesCheckbox = moreActivitiesCheckbox;
        this.notesAddActivityEditText = notesAddActivityEditText;
        this.notesTextInputLayout = notesTextInputLayout;
        this.parentScrollView = parentScrollView;
        this.platformContainer = platformContainer;
        this.platformLevelOneEditText = platformLevelOneEditText;
        this.platformLevelOneTextInputLayout = platformLevelOneTextInputLayout;
        this.platformLevelThreeEditText = platformLevelThreeEditText;
        this.platformLevelThreeTextInputLayout = platformLevelThreeTextInputLayout;
        this.platformLevelTwoEditText = platformLevelTwoEditText;
        this.platformLevelTwoTextInputLayout = platformLevelTwoTextInputLayout;
        this.platformRoot = platformRoot;
        this.platformSpinner = platformSpinner;
        this.progressContainer = progressContainer;
        this.recurrenceRepeatTextView = recurrenceRepeatTextView;
        this.settingsInnerLinearLayout = settingsInnerLinearLayout;
        this.settingsLinearLayout = settingsLinearLayout;
        this.shareWithArrowImageView = shareWithArrowImageView;
        this.shareWithChipView = shareWithChipView;
        this.shareWithContainer = shareWithContainer;
        this.shareWithOutLineLinearLayout = shareWithOutLineLinearLayout;
        this.shareWithRecyclerView = shareWithRecyclerView;
        this.sharedDateEditText = sharedDateEditText;
        this.sharedDateTextInputLayout = sharedDateTextInputLayout;
        this.sharedNotesAddActivityEditText = sharedNotesAddActivityEditText;
        this.sharedNotesTextInputLayout = sharedNotesTextInputLayout;
        this.sharedTitleAddActivityEditText = sharedTitleAddActivityEditText;
        this.sharedTitleTextInputLayout = sharedTitleTextInputLayout;
        this.sharedTopContainer = sharedTopContainer;
        this.startDateEditText = startDateEditText;
        this.startDateTextInputLayout = startDateTextInputLayout;
        this.targetEditText = targetEditText;
        this.targetHourEditText = targetHourEditText;
        this.targetHoursInputLayout = targetHoursInputLayout;
        this.targetMinuteEditText = targetMinuteEditText;
        this.targetMinutesInputLayout = targetMinutesInputLayout;
        this.targetTextInputLayout = targetTextInputLayout;
        this.targetTypeContainer = targetTypeContainer;
        this.targetTypeLabel = targetTypeLabel;
        this.targetUnitEditText = targetUnitEditText;
        this.targetUnitTextInputLayout = targetUnitTextInputLayout;
        this.thisWillBeAddedAutomaticallyTextView = thisWillBeAddedAutomaticallyTextView;
        this.timeSelectionContainer = timeSelectionContainer;
        this.timeSelector = timeSelector;
        this.titleAddActivityEditText = titleAddActivityEditText;
        this.titleTextInputLayout = titleTextInputLayout;
        this.topLabelChipsTextView = topLabelChipsTextView;
        this.uploadAttachmentLinearLayout = uploadAttachmentLinearLayout;
        this.weightAddActivityEditText = weightAddActivityEditText;
        this.weightContainer = weightContainer;
        // The last assignment. Adding a view to this binding needs several pieces kept in step: a
        // field, a parameter at the matching position, an assignment here, a lookup in bind, and
        // an argument in the constructor call.
        this.weightTextInputLayout = weightTextInputLayout;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant LinearLayout return type, so callers get the
     * layout root without a cast. It returns the same object on every call.
     */
    @androidx.annotation.NonNull
    @Override public LinearLayout getRoot() { return rootView; }

    /**
     * Convenience overload for inflating with no parent. Because it passes a null parent and
     * false, the new root gets no layout parameters from a parent and is attached nowhere.
     */
    @androidx.annotation.NonNull
    public static ActivityAddFollowingBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_add_following and binds it. Setting attachToParent to true needs
     * a non-null parent, because this method calls parent.addView itself. Passing a parent with
     * attachToParent false lets the inflater use that parent only to build the root's layout
     * parameters.
     */
    @androidx.annotation.NonNull
    public static ActivityAddFollowingBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater.inflate would return
        // parent instead of the new layout root, and bind needs the layout root for its lookups
        // and for its LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_add_following, parent, false);
        // Attaching happens after inflation and before binding, so the views are already in the
        // parent's hierarchy when bind runs. If bind then throws, the root stays added to parent.
        if (attachToParent) parent.addView(root);
        // Both inflate paths end in bind, so they share one lookup sequence and the same failure
        // behaviour as a direct call to bind.
        return bind(root);
    }

    /**
     * Works on any already-inflated root, which must be a ViewGroup:
     * ViewBindings.findChildViewById returns null for any other view, so the first lookup would
     * fail. Calling bind twice on the same root gives two bindings over the same view objects.
     */
    @androidx.annotation.NonNull
    public static ActivityAddFollowingBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so the failure path can report which view is missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return so control
        // falls through to the exception below. The lookups run in alphabetical order of field
        // name, so only the first missing view in that order is reported. For example, if both
        // activity_selector and weight_container are absent, the message names activity_selector.
        missingId: {
            // findChildViewById is generic, so each assignment casts its result to the declared
            // type. A view with the right id but an incompatible class throws ClassCastException
            // there, not the NullPointerException used for missing views.
            id = R.id.activity_selector;
            TextView activitySelector = ViewBindings.findChildViewById(rootView, id);
            if (activitySelector == null) break missingId;

            id = R.id.activity_type_input_layout;
            // If two views share an id, findViewById stops at the first match in its depth-first
            // walk over the root's children. Only that view is bound, and the other cannot be
            // reached through this class.
            TextInputLayout activityTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityTypeInputLayout == null) break missingId;

            id = R.id.activity_type_tv;
            // The declared type must be the view's class in the layout or a superclass of it. A
            // TextInputLayout carrying this id, for instance, would fail here.
            MaterialAutoCompleteTextView activityTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (activityTypeTv == null) break missingId;

            id = R.id.actual_edit_text;
            // Each lookup walks the tree below the root again from the first child, so bind costs
            // roughly the number of lookups times the size of the hierarchy. Keeping the returned
            // binding avoids repeating that work.
            EditText actualEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualEditText == null) break missingId;

            id = R.id.actual_hour_edit_text;
            // Declared TextInputEditText here and in the constructor. Widening this to EditText
            // would also require changing the field and parameter types, which must accept the
            // same value.
            TextInputEditText actualHourEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualHourEditText == null) break missingId;

            id = R.id.actual_hours_input_layout;
            TextInputLayout actualHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualHoursInputLayout == null) break missingId;

            id = R.id.actual_minute_edit_text;
            TextInputEditText actualMinuteEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualMinuteEditText == null) break missingId;

            id = R.id.actual_minutes_input_layout;
            TextInputLayout actualMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualMinutesInputLayout == null) break missingId;

            id = R.id.actual_text_input_layout;
            TextInputLayout actualTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualTextInputLayout == null) break missingId;

            id = R.id.actual_unit_edit_text;
            EditText actualUnitEditText = ViewBindings.findChildViewById(rootView, id);
            if (actualUnitEditText == null) break missingId;

            id = R.id.actual_unit_text_input_layout;
            TextInputLayout actualUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (actualUnitTextInputLayout == null) break missingId;

            id = R.id.add_activity_condition_spinner;
            // One of the few lookups typed with an app-specific class. A view of a framework
            // spinner class under this id would fail the cast, even though it is itself a spinner.
            MaterialSpinner addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addActivityConditionSpinner == null) break missingId;

            id = R.id.advanced_mode_add_activity_container;
            LinearLayout advancedModeAddActivityContainer = ViewBindings.findChildViewById(rootView, id);
            if (advancedModeAddActivityContainer == null) break missingId;

            id = R.id.assign_activity_button;
            AppCompatButton assignActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (assignActivityButton == null) break missingId;

            id = R.id.assign_to_edit_text;
            EditText assignToEditText = ViewBindings.findChildViewById(rootView, id);
            if (assignToEditText == null) break missingId;

            id = R.id.assign_to_text_input_layout;
            TextInputLayout assignToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignToTextInputLayout == null) break missingId;

            id = R.id.assign_top_container;
            LinearLayout assignTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (assignTopContainer == null) break missingId;

            id = R.id.attached_file_linear_layout;
            LinearLayout attachedFileLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachedFileLinearLayout == null) break missingId;

            id = R.id.attachment_frame_layout;
            FrameLayout attachmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentFrameLayout == null) break missingId;

            id = R.id.available_dates_checkbox;
            CheckBox availableDatesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (availableDatesCheckbox == null) break missingId;

            id = R.id.below_linear_layout;
            LinearLayout belowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (belowLinearLayout == null) break missingId;

            id = R.id.condition_dimmed_linear_layout;
            LinearLayout conditionDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionDimmedLinearLayout == null) break missingId;

            id = R.id.condition_frame_layout;
            FrameLayout conditionFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionFrameLayout == null) break missingId;

            id = R.id.date_edit_text;
            TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateEditText == null) break missingId;

            id = R.id.date_text_input_layout;
            TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateTextInputLayout == null) break missingId;

            id = R.id.deliverable_selector;
            TextView deliverableSelector = ViewBindings.findChildViewById(rootView, id);
            if (deliverableSelector == null) break missingId;

            id = R.id.edit_logged_efforts;
            ImageView editLoggedEfforts = ViewBindings.findChildViewById(rootView, id);
            if (editLoggedEfforts == null) break missingId;

            id = R.id.following_selected_linear_layout;
            LinearLayout followingSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingSelectedLinearLayout == null) break missingId;

            id = R.id.following_un_selected_linear_layout;
            LinearLayout followingUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingUnSelectedLinearLayout == null) break missingId;

            id = R.id.frag_container;
            FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) break missingId;

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;

            id = R.id.general_selection_container;
            LinearLayout generalSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (generalSelectionContainer == null) break missingId;

            id = R.id.general_selector;
            TextView generalSelector = ViewBindings.findChildViewById(rootView, id);
            if (generalSelector == null) break missingId;

            id = R.id.important_follow_linear_layout;
            LinearLayout importantFollowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantFollowLinearLayout == null) break missingId;

            id = R.id.important_selected_linear_layout;
            LinearLayout importantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantSelectedLinearLayout == null) break missingId;

            id = R.id.important_un_selected_linear_layout;
            LinearLayout importantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (importantUnSelectedLinearLayout == null) break missingId;

            id = R.id.ivGroupArrow;
            ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupArrow == null) break missingId;

            id = R.id.log_efforts_add_activity_button;
            AppCompatButton logEffortsAddActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (logEffortsAddActivityButton == null) break missingId;

            id = R.id.logged_actuals_container_add_activity;
            LinearLayout loggedActualsContainerAddActivity = ViewBindings.findChildViewById(rootView, id);
            if (loggedActualsContainerAddActivity == null) break missingId;

            id = R.id.logged_effort_frame_layout;
            FrameLayout loggedEffortFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortFrameLayout == null) break missingId;

            id = R.id.logged_efforts_place_holder;
            TextView loggedEffortsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortsPlaceHolder == null) break missingId;

            id = R.id.logged_efforts_text_view;
            TextView loggedEffortsTextView = ViewBindings.findChildViewById(rootView, id);
            if (loggedEffortsTextView == null) break missingId;

            id = R.id.max_number_of_people_edit_text;
            EditText maxNumberOfPeopleEditText = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberOfPeopleEditText == null) break missingId;

            id = R.id.max_number_of_people_input_layout;
            TextInputLayout maxNumberOfPeopleInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberOfPeopleInputLayout == null) break missingId;

            id = R.id.middle_label_chips_text_view;
            TextView middleLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (middleLabelChipsTextView == null) break missingId;

            id = R.id.more_activities_checkbox;
            CheckBox moreActivitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (moreActivitiesCheckbox == null) break missingId;

            id = R.id.notes_add_activity_edit_text;
            EditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (notesAddActivityEditText == null) break missingId;

            id = R.id.notes_text_input_layout;
            TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (notesTextInputLayout == null) break missingId;

            id = R.id.parent_scroll_view;
            // A ScrollView is required here. A different scrolling container under this id would
            // throw ClassCastException at this assignment rather than reach the missing-view path.
            ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parentScrollView == null) break missingId;

            id = R.id.platform_container;
            FrameLayout platformContainer = ViewBindings.findChildViewById(rootView, id);
            if (platformContainer == null) break missingId;

            id = R.id.platform_level_one_edit_text;
            EditText platformLevelOneEditText = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelOneEditText == null) break missingId;

            id = R.id.platform_level_one_text_input_layout;
            TextInputLayout platformLevelOneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelOneTextInputLayout == null) break missingId;

            id = R.id.platform_level_three_edit_text;
            EditText platformLevelThreeEditText = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelThreeEditText == null) break missingId;

            id = R.id.platform_level_three_text_input_layout;
            TextInputLayout platformLevelThreeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelThreeTextInputLayout == null) break missingId;

            id = R.id.platform_level_two_edit_text;
            EditText platformLevelTwoEditText = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelTwoEditText == null) break missingId;

            id = R.id.platform_level_two_text_input_layout;
            TextInputLayout platformLevelTwoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (platformLevelTwoTextInputLayout == null) break missingId;

            id = R.id.platform_root;
            LinearLayout platformRoot = ViewBindings.findChildViewById(rootView, id);
            if (platformRoot == null) break missingId;

            id = R.id.platform_spinner;
            MaterialSpinner platformSpinner = ViewBindings.findChildViewById(rootView, id);
            if (platformSpinner == null) break missingId;

            id = R.id.progress_container;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) break missingId;

            id = R.id.recurrence_repeat_text_view;
            TextView recurrenceRepeatTextView = ViewBindings.findChildViewById(rootView, id);
            if (recurrenceRepeatTextView == null) break missingId;

            id = R.id.settings_inner_linear_layout;
            LinearLayout settingsInnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsInnerLinearLayout == null) break missingId;

            id = R.id.settings_linear_layout;
            LinearLayout settingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLinearLayout == null) break missingId;

            id = R.id.share_with_arrow_image_view;
            ImageView shareWithArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithArrowImageView == null) break missingId;

            id = R.id.share_with_chip_view;
            // The second lookup typed with an app-specific class. The same cast rule applies: the
            // layout must use ChipsView or a subclass under this id.
            ChipsView shareWithChipView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithChipView == null) break missingId;

            id = R.id.share_with_container;
            FrameLayout shareWithContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareWithContainer == null) break missingId;

            id = R.id.share_with_out_line_linear_layout;
            LinearLayout shareWithOutLineLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWithOutLineLinearLayout == null) break missingId;

            id = R.id.share_with_recycler_view;
            // Here RecyclerView resolves through the import, while the field and constructor
            // parameter spell out the full name; both denote the same type.
            RecyclerView shareWithRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithRecyclerView == null) break missingId;

            id = R.id.shared_date_edit_text;
            EditText sharedDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (sharedDateEditText == null) break missingId;

            id = R.id.shared_date_text_input_layout;
            TextInputLayout sharedDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharedDateTextInputLayout == null) break missingId;

            id = R.id.shared_notes_add_activity_edit_text;
            EditText sharedNotesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (sharedNotesAddActivityEditText == null) break missingId;

            id = R.id.shared_notes_text_input_layout;
            TextInputLayout sharedNotesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharedNotesTextInputLayout == null) break missingId;

            id = R.id.shared_title_add_activity_edit_text;
            EditText sharedTitleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (sharedTitleAddActivityEditText == null) break missingId;

            id = R.id.shared_title_text_input_layout;
            TextInputLayout sharedTitleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharedTitleTextInputLayout == null) break missingId;

            id = R.id.shared_top_container;
            LinearLayout sharedTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (sharedTopContainer == null) break missingId;

            id = R.id.start_date_edit_text;
            TextInputEditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (startDateEditText == null) break missingId;

            id = R.id.start_date_text_input_layout;
            TextInputLayout startDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateTextInputLayout == null) break missingId;

            id = R.id.target_edit_text;
            EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetEditText == null) break missingId;

            id = R.id.target_hour_edit_text;
            TextInputEditText targetHourEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetHourEditText == null) break missingId;

            id = R.id.target_hours_input_layout;
            TextInputLayout targetHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetHoursInputLayout == null) break missingId;

            id = R.id.target_minute_edit_text;
            TextInputEditText targetMinuteEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetMinuteEditText == null) break missingId;

            id = R.id.target_minutes_input_layout;
            TextInputLayout targetMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetMinutesInputLayout == null) break missingId;

            id = R.id.target_text_input_layout;
            TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetTextInputLayout == null) break missingId;

            id = R.id.target_type_container;
            LinearLayout targetTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (targetTypeContainer == null) break missingId;

            id = R.id.target_type_label;
            TextView targetTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (targetTypeLabel == null) break missingId;

            id = R.id.target_unit_edit_text;
            // Declared AutoCompleteTextView. A plain EditText under this id would fail the cast
            // even though the field's name ends in EditText.
            AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
            if (targetUnitEditText == null) break missingId;

            id = R.id.target_unit_text_input_layout;
            TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetUnitTextInputLayout == null) break missingId;

            id = R.id.this_will_be_added_automatically_text_view;
            TextView thisWillBeAddedAutomaticallyTextView = ViewBindings.findChildViewById(rootView, id);
            if (thisWillBeAddedAutomaticallyTextView == null) break missingId;

            id = R.id.time_selection_container;
            LinearLayout timeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionContainer == null) break missingId;

            id = R.id.time_selector;
            TextView timeSelector = ViewBindings.findChildViewById(rootView, id);
            if (timeSelector == null) break missingId;

            id = R.id.title_add_activity_edit_text;
            EditText titleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (titleAddActivityEditText == null) break missingId;

            id = R.id.title_text_input_layout;
            TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTextInputLayout == null) break missingId;

            id = R.id.top_label_chips_text_view;
            TextView topLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (topLabelChipsTextView == null) break missingId;

            id = R.id.upload_attachment_linear_layout;
            LinearLayout uploadAttachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadAttachmentLinearLayout == null) break missingId;

            id = R.id.weight_add_activity_edit_text;
            EditText weightAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightAddActivityEditText == null) break missingId;

            id = R.id.weight_container;
            FrameLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
            if (weightContainer == null) break missingId;

            id = R.id.weight_text_input_layout;
            TextInputLayout weightTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            // The last lookup. Once it passes, every local declared in this block is non-null, and
            // the constructor call below can run.
            if (weightTextInputLayout == null) break missingId;

            // Reached only when every lookup succeeded. The cast of rootView to LinearLayout
            // happens only here, after all lookups, so a root of another ViewGroup type fails with
            // ClassCastException instead of the missing-view exception. The arguments are
            // positional and must follow the constructor's parameter order exactly.
            return new ActivityAddFollowingBinding(
                    (LinearLayout) rootView,
                    activitySelector,
                    activityTypeInputLayout, activityTypeTv,
                    actualEditText, actualHourEditText, actualHoursInputLayout,
                    actualMinuteEditText, actualMinutesInputLayout,
                    actualTextInputLayout, actualUnitEditText, actualUnitTextInputLayout,
                    addActivityConditionSpinner, advancedModeAddActivityContainer, assignActivityButton,
                    assignToEditText, assignToTextInputLayout, assignTopContainer,
                    attachedFileLinearLayout, attachmentFrameLayout, availableDatesCheckbox,
                    belowLinearLayout, conditionDimmedLinearLayout, conditionFrameLayout, dateEditText,
                    dateTextInputLayout, deliverableSelector, editLoggedEfforts,
                    followingSelectedLinearLayout, followingUnSelectedLinearLayout,
                    fragContainer, fragmentContainer,
                    generalSelectionContainer, generalSelector,
                    importantFollowLinearLayout, importantSelectedLinearLayout, importantUnSelectedLinearLayout,
                    ivGroupArrow,
                    logEffortsAddActivityButton, loggedActualsContainerAddActivity,
                    loggedEffortFrameLayout, loggedEffortsPlaceHolder, loggedEffortsTextView,
                    maxNumberOfPeopleEditText, maxNumberOfPeopleInputLayout,
                    middleLabelChipsTextView, moreActivitiesCheckbox,
                    notesAddActivityEditText, notesTextInputLayout,
                    parentScrollView, platformContainer,
                    platformLevelOneEditText, platformLevelOneTextInputLayout,
                    platformLevelThreeEditText, platformLevelThreeTextInputLayout,
                    platformLevelTwoEditText, platformLevelTwoTextInputLayout,
                    platformRoot, platformSpinner,
                    progressContainer, recurrenceRepeatTextView,
                    settingsInnerLinearLayout, settingsLinearLayout,
                    shareWithArrowImageView, shareWithChipView,
                    shareWithContainer, shareWithOutLineLinearLayout,
                    shareWithRecyclerView,
                    sharedDateEditText, sharedDateTextInputLayout,
                    sharedNotesAddActivityEditText, sharedNotesTextInputLayout,
                    sharedTitleAddActivityEditText, sharedTitleTextInputLayout,
                    sharedTopContainer,
                    startDateEditText, startDateTextInputLayout,
                    targetEditText, targetHourEditText, targetHoursInputLayout,
                    targetMinuteEditText, targetMinutesInputLayout,
                    targetTextInputLayout, targetTypeContainer, targetTypeLabel,
                    targetUnitEditText, targetUnitTextInputLayout,
                    thisWillBeAddedAutomaticallyTextView,
                    timeSelectionContainer, timeSelector,
                    titleAddActivityEditText, titleTextInputLayout,
                    topLabelChipsTextView, uploadAttachmentLinearLayout,
                    weightAddActivityEditText, weightContainer, weightTextInputLayout);
        }
        // Reached only through a break out of missingId, with id set to the lookup that failed.
        // getResourceName turns that number into a full resource name of the form
        // package:id/entry, so for a missing weight_container the message ends in
        // id/weight_container instead of showing a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown for the first missing view only. The caller gets no binding object, and the views
        // already found in this call are discarded with it.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
