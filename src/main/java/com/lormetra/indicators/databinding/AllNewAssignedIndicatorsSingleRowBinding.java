/*
 * Binds the views of the all_new_assigned_indicators_single_row layout to typed, final fields, so
 * code that fills a row can reach each child without repeated id lookups. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up each required child id in a fixed
 * order and calls the private constructor only when every lookup succeeds. If a child is missing,
 * bind stops at the first missing id and throws NullPointerException naming that id. The root must
 * be a LinearLayout, and bind stores it both as the root and as itemLayout; instances keep no
 * state beyond these view references.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Holds one reference per required child of the row layout, plus the root. Objects come only from
 * bind, directly or through inflate, so every field is non-null once an instance exists.
 */
public final class AllNewAssignedIndicatorsSingleRowBinding implements ViewBinding {
  /**
   * The inflated root itself, handed back by getRoot. bind casts it to LinearLayout, so a layout
   * whose root is any other view class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the element with id accept_button must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final TextView assignedByTextView;

  @NonNull
  public final TextView assignedToLabelTextView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout cutOffDateContainer;

  @NonNull
  public final TextView cutOffDateLabelTextView;

  @NonNull
  public final TextView cutOffDateValueTextView;

  @NonNull
  public final TextView descriptionLabelText;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout descriptionTextViewContainer;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final TextView dueDateValueTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  @NonNull
  public final ImageView importanceImageView;

  /**
   * bind does not look this one up by id: it stores the root view here. itemLayout and getRoot()
   * are therefore the same object, and a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final TextView lineProgress;

  @NonNull
  public final LinearLayout lineProgressBackground;

  /**
   * Looked up by id like the other children, unlike the root. It has to be a CardView for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final CardView listViewTypeCardView;

  @NonNull
  public final LinearLayout lvGroupHeader;

  @NonNull
  public final LinearLayout measureIndicatorSeparatorView;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final LinearLayout requestNameContainer;

  @NonNull
  public final TextView requestNameTextView;

  @NonNull
  public final LinearLayout requestNumberContainer;

  @NonNull
  public final TextView requestNumberLabelTextView;

  @NonNull
  public final TextView requestNumberTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ImageView unFollowImageView;

  @NonNull
  public final LinearLayout viewBackgroundLeft;

  @NonNull
  public final LinearLayout viewBackgroundRight;

  /**
   * Private, so only bind can create instances, and bind has already checked each argument for
   * null. The constructor just stores the references and does no checks or copying of its own.
   */
  private AllNewAssignedIndicatorsSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull LinearLayout assignedByContainer,
      @NonNull TextView assignedByTextView, @NonNull TextView assignedToLabelTextView,
      @NonNull TextView complete, @NonNull LinearLayout cutOffDateContainer,
      @NonNull TextView cutOffDateLabelTextView, @NonNull TextView cutOffDateValueTextView,
      @NonNull TextView descriptionLabelText, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout descriptionTextViewContainer, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateLabelTextView, @NonNull TextView dueDateValueTextView,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull ImageView importanceImageView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivGroupArrow,
      @NonNull TextView lineProgress, @NonNull LinearLayout lineProgressBackground,
      @NonNull CardView listViewTypeCardView, @NonNull LinearLayout lvGroupHeader,
      @NonNull LinearLayout measureIndicatorSeparatorView,
      @NonNull TextView overdueLeftTextView, @NonNull LinearLayout requestNameContainer,
      @NonNull TextView requestNameTextView, @NonNull LinearLayout requestNumberContainer,
      @NonNull TextView requestNumberLabelTextView, @NonNull TextView requestNumberTextView,
      @NonNull TextView scoreTextView, @NonNull TextView statusTextView,
      @NonNull ImageView threeDots, @NonNull TextView titleTextView, @NonNull TextView tvGroupName,
      @NonNull ImageView unFollowImageView, @NonNull LinearLayout viewBackgroundLeft,
      @NonNull LinearLayout viewBackgroundRight) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.assignedByContainer = assignedByContainer;
    this.assignedByTextView = assignedByTextView;
    this.assignedToLabelTextView = assignedToLabelTextView;
    this.complete = complete;
    this.cutOffDateContainer = cutOffDateContainer;
    this.cutOffDateLabelTextView = cutOffDateLabelTextView;
    this.cutOffDateValueTextView = cutOffDateValueTextView;
    this.descriptionLabelText = descriptionLabelText;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextViewContainer = descriptionTextViewContainer;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateValueTextView = dueDateValueTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.importanceImageView = importanceImageView;
    this.itemLayout = itemLayout;
    this.ivGroupArrow = ivGroupArrow;
    this.lineProgress = lineProgress;
    this.lineProgressBackground = lineProgressBackground;
    this.listViewTypeCardView = listViewTypeCardView;
    this.lvGroupHeader = lvGroupHeader;
    this.measureIndicatorSeparatorView = measureIndicatorSeparatorView;
    this.overdueLeftTextView = overdueLeftTextView;
    this.requestNameContainer = requestNameContainer;
    this.requestNameTextView = requestNameTextView;
    this.requestNumberContainer = requestNumberContainer;
    this.requestNumberLabelTextView = requestNumberLabelTextView;
    this.requestNumberTextView = requestNumberTextView;
    this.scoreTextView = scoreTextView;
    this.statusTextView = statusTextView;
    this.threeDots = threeDots;
    this.titleTextView = titleTextView;
    this.tvGroupName = tvGroupName;
    this.unFollowImageView = unFollowImageView;
    this.viewBackgroundLeft = viewBackgroundLeft;
    this.viewBackgroundRight = viewBackgroundRight;
  }

  /**
   * Returns the same LinearLayout that bind received, which itemLayout also holds, so the two
   * accessors can be used interchangeably.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes then have no
   * parent to build LayoutParams from, so use the three-argument form when the future parent is
   * known.
   */
  @NonNull
  public static AllNewAssignedIndicatorsSingleRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false, because LayoutInflater would otherwise return the parent
   * instead of the row root that bind needs. Attaching is then done by hand. A non-null parent
   * still lets the inflater build LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static AllNewAssignedIndicatorsSingleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_new_assigned_indicators_single_row, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown after the row
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup returns null when the id isn't found under rootView. The first null leaves the
   * labelled block with id still set to that id, and the constructor is skipped. For example, if
   * accept_button is found but assigned_by_container is not, id equals R.id.assigned_by_container
   * at the break, and the exception names that entry. Each typed assignment also casts the result,
   * so a view with the right id but the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static AllNewAssignedIndicatorsSingleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing:
      // accept_button is checked first and view_background_right last. Reordering them changes the
      // error message but not the result on success.
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_text_view;
      TextView assignedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByTextView == null) {
        break missingId;
      }

      id = R.id.assigned_to_label_text_view;
      TextView assignedToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToLabelTextView == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.cut_off_date_container;
      LinearLayout cutOffDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_date_label_text_view;
      TextView cutOffDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_value_text_view;
      TextView cutOffDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateValueTextView == null) {
        break missingId;
      }

      id = R.id.description_label_text;
      TextView descriptionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelText == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view_container;
      LinearLayout descriptionTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewContainer == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.due_date_value_text_view;
      TextView dueDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTextView == null) {
        break missingId;
      }

      id = R.id.efforts_container;
      LinearLayout effortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsContainer == null) {
        break missingId;
      }

      id = R.id.efforts_label_text_view;
      TextView effortsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsLabelTextView == null) {
        break missingId;
      }

      id = R.id.efforts_value_text_view;
      TextView effortsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsValueTextView == null) {
        break missingId;
      }

      id = R.id.importance_image_view;
      ImageView importanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (importanceImageView == null) {
        break missingId;
      }

      // Takes the root as itemLayout without a lookup. The cast throws ClassCastException for a
      // root that isn't a LinearLayout, and because it sits between lookups it fires before
      // ivGroupArrow and the ids after it are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ivGroupArrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.lineProgress;
      TextView lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.line_progress_background;
      LinearLayout lineProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (lineProgressBackground == null) {
        break missingId;
      }

      id = R.id.list_view_type_card_view;
      CardView listViewTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (listViewTypeCardView == null) {
        break missingId;
      }

      id = R.id.lvGroupHeader;
      LinearLayout lvGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupHeader == null) {
        break missingId;
      }

      id = R.id.measure_indicator_separator_view;
      LinearLayout measureIndicatorSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (measureIndicatorSeparatorView == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.request_name_container;
      LinearLayout requestNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestNameContainer == null) {
        break missingId;
      }

      id = R.id.request_name_text_view;
      TextView requestNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNameTextView == null) {
        break missingId;
      }

      id = R.id.request_number_container;
      LinearLayout requestNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberContainer == null) {
        break missingId;
      }

      id = R.id.request_number_label_text_view;
      TextView requestNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.request_number_text_view;
      TextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = ViewBindings.findChildViewById(rootView, id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.un_follow_image_view;
      ImageView unFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (unFollowImageView == null) {
        break missingId;
      }

      id = R.id.view_background_left;
      LinearLayout viewBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundLeft == null) {
        break missingId;
      }

      // Last of 38 id lookups. Reaching the return below means every one of them found a view of
      // the expected class.
      id = R.id.view_background_right;
      LinearLayout viewBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRight == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument. This cast cannot fail here, because the
      // same cast already succeeded when itemLayout was assigned.
      return new AllNewAssignedIndicatorsSingleRowBinding((LinearLayout) rootView, acceptButton,
          assignedByContainer, assignedByTextView, assignedToLabelTextView, complete,
          cutOffDateContainer, cutOffDateLabelTextView, cutOffDateValueTextView,
          descriptionLabelText, descriptionTextView, descriptionTextViewContainer,
          dueDateContainer, dueDateLabelTextView, dueDateValueTextView, effortsContainer,
          effortsLabelTextView, effortsValueTextView, importanceImageView, itemLayout,
          ivGroupArrow, lineProgress, lineProgressBackground, listViewTypeCardView, lvGroupHeader,
          measureIndicatorSeparatorView, overdueLeftTextView, requestNameContainer,
          requestNameTextView, requestNumberContainer, requestNumberLabelTextView,
          requestNumberTextView, scoreTextView, statusTextView, threeDots, titleTextView,
          tvGroupName, unFollowImageView, viewBackgroundLeft, viewBackgroundRight);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that number into its full package:id/entry name for the message, and throws
    // Resources.NotFoundException if the id isn't known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required child as this unchecked exception, so nothing
    // forces them to catch it, and a bad layout surfaces at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
