/*
 * Holds typed references to the views of the fragment_k_p_dashboard layout, so callers can reach
 * them without repeated id lookups. An instance comes from bind, either called directly on a view
 * tree that already exists or reached through inflate, which builds the layout first and then
 * hands its root to bind. bind looks up each required id in a fixed order and constructs the
 * object only when all of them are found, so once an instance exists none of its fields is null.
 * The fields are final and set once in the private constructor, and getRoot exposes the ScrollView
 * at the top of the tree.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Instances never change after construction, and because the constructor is private, bind is the
 * only way to create one.
 */
public final class FragmentKPDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to ScrollView, so a
   * layout whose top-level element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * activityContainer and measureContainer are RelativeLayouts, while most other fields are
   * TextView or ImageView. If the layout changes a widget's class, the field type here must change
   * too, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView activityCountValue;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowImage2;

  @NonNull
  public final TextView attendanceHourValue;

  @NonNull
  public final TextView attendanceHoursLabel;

  @NonNull
  public final TextView attendanceHoursPercentage;

  @NonNull
  public final TextView attendanceUnitMintValue;

  @NonNull
  public final TextView countFaceValue;

  @NonNull
  public final TextView countIdleValue;

  @NonNull
  public final TextView effortHourValue;

  @NonNull
  public final TextView effortHoursLabel;

  @NonNull
  public final TextView effortHoursPercentage;

  @NonNull
  public final TextView effortUnitMintValue;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final TextView infectedActivitiesValue;

  /**
   * The lineView fields are typed as plain View, so only the base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final RelativeLayout measureContainer;

  @NonNull
  public final TextView measureCountValue;

  @NonNull
  public final TextView measureLabel;

  @NonNull
  public final TextView paidHourValue;

  @NonNull
  public final TextView paidHoursLabel;

  /**
   * Bound from R.id.period_Score_label, whose capital S differs from the other period_score ids.
   * Renaming that id in the layout means updating the lookup in bind as well.
   */
  @NonNull
  public final TextView periodScoreLabel;

  @NonNull
  public final TextView periodScoreUnit;

  @NonNull
  public final TextView periodScoreValue;

  /**
   * Only assigns; bind has already null-checked every argument. Many parameters share a type, so
   * the order here must match the argument order in bind's constructor call. Swapping two
   * TextViews would still compile but would bind the wrong view to a field.
   */
  private FragmentKPDashboardBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView activityCountValue,
      @NonNull TextView activityLabel, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowImage2, @NonNull TextView attendanceHourValue,
      @NonNull TextView attendanceHoursLabel, @NonNull TextView attendanceHoursPercentage,
      @NonNull TextView attendanceUnitMintValue, @NonNull TextView countFaceValue,
      @NonNull TextView countIdleValue, @NonNull TextView effortHourValue,
      @NonNull TextView effortHoursLabel, @NonNull TextView effortHoursPercentage,
      @NonNull TextView effortUnitMintValue, @NonNull ImageView image, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull TextView infectedActivitiesValue, @NonNull View lineView,
      @NonNull View lineView2, @NonNull View lineView3, @NonNull View lineView4,
      @NonNull View lineView5, @NonNull View lineView6, @NonNull RelativeLayout measureContainer,
      @NonNull TextView measureCountValue, @NonNull TextView measureLabel,
      @NonNull TextView paidHourValue, @NonNull TextView paidHoursLabel,
      @NonNull TextView periodScoreLabel, @NonNull TextView periodScoreUnit,
      @NonNull TextView periodScoreValue) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityCountValue = activityCountValue;
    this.activityLabel = activityLabel;
    this.arrowImage = arrowImage;
    this.arrowImage2 = arrowImage2;
    this.attendanceHourValue = attendanceHourValue;
    this.attendanceHoursLabel = attendanceHoursLabel;
    this.attendanceHoursPercentage = attendanceHoursPercentage;
    this.attendanceUnitMintValue = attendanceUnitMintValue;
    this.countFaceValue = countFaceValue;
    this.countIdleValue = countIdleValue;
    this.effortHourValue = effortHourValue;
    this.effortHoursLabel = effortHoursLabel;
    this.effortHoursPercentage = effortHoursPercentage;
    this.effortUnitMintValue = effortUnitMintValue;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.infectedActivitiesValue = infectedActivitiesValue;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.measureContainer = measureContainer;
    this.measureCountValue = measureCountValue;
    this.measureLabel = measureLabel;
    this.paidHourValue = paidHourValue;
    this.paidHoursLabel = paidHoursLabel;
    this.periodScoreLabel = periodScoreLabel;
    this.periodScoreUnit = periodScoreUnit;
    this.periodScoreValue = periodScoreValue;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot turn the root
   * element's layout_ attributes into LayoutParams, so the root ends up with no layout params
   * until something adds it to a container.
   */
  @NonNull
  public static FragmentKPDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKPDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent is still given so the inflater can
    // build the root's LayoutParams from it, while attaching stays under this method's control
    // below.
    View root = inflater.inflate(R.layout.fragment_k_p_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the new root goes through the same lookups as a direct call to
    // bind.
    return bind(root);
  }

  /**
   * Builds a new binding on each call and caches nothing, so calling it twice on one tree gives
   * two objects referring to the same views.
   */
  @NonNull
  public static FragmentKPDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being tried at each step. After a failed lookup breaks out of the block, it
    // still names the view that was not found.
    int id;
    // Each failed lookup breaks to the code after this labeled block. The only normal exit is the
    // return at its end, so the lines after the block run only on failure. For example, if
    // arrow_image_2 is absent, the first four lookups succeed and the fifth breaks with id equal
    // to R.id.arrow_image_2.
    missingId: {
      id = R.id.activity_container;
      // The view type is inferred from the variable it is assigned to. A view of another class
      // under this id is not treated as missing; it fails with a ClassCastException instead of
      // reaching the null check.
      RelativeLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_count_value;
      TextView activityCountValue = ViewBindings.findChildViewById(rootView, id);
      if (activityCountValue == null) {
        break missingId;
      }

      id = R.id.activity_label;
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.arrow_image_2;
      ImageView arrowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage2 == null) {
        break missingId;
      }

      id = R.id.attendance_hour_value;
      TextView attendanceHourValue = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHourValue == null) {
        break missingId;
      }

      id = R.id.attendance_hours_label;
      TextView attendanceHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHoursLabel == null) {
        break missingId;
      }

      id = R.id.attendance_hours_percentage;
      TextView attendanceHoursPercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHoursPercentage == null) {
        break missingId;
      }

      id = R.id.attendance_unit_mint_value;
      TextView attendanceUnitMintValue = ViewBindings.findChildViewById(rootView, id);
      if (attendanceUnitMintValue == null) {
        break missingId;
      }

      id = R.id.count_face_value;
      TextView countFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (countFaceValue == null) {
        break missingId;
      }

      id = R.id.count_idle_value;
      TextView countIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (countIdleValue == null) {
        break missingId;
      }

      id = R.id.effort_hour_value;
      TextView effortHourValue = ViewBindings.findChildViewById(rootView, id);
      if (effortHourValue == null) {
        break missingId;
      }

      id = R.id.effort_hours_label;
      TextView effortHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (effortHoursLabel == null) {
        break missingId;
      }

      id = R.id.effort_hours_percentage;
      TextView effortHoursPercentage = ViewBindings.findChildViewById(rootView, id);
      if (effortHoursPercentage == null) {
        break missingId;
      }

      id = R.id.effort_unit_mint_value;
      TextView effortUnitMintValue = ViewBindings.findChildViewById(rootView, id);
      if (effortUnitMintValue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.infected_activities_value;
      TextView infectedActivitiesValue = ViewBindings.findChildViewById(rootView, id);
      if (infectedActivitiesValue == null) {
        break missingId;
      }

      // The lineView lookups need only a View, so any widget class under these ids is accepted.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view_3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view_4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.line_view_5;
      View lineView5 = ViewBindings.findChildViewById(rootView, id);
      if (lineView5 == null) {
        break missingId;
      }

      id = R.id.line_view_6;
      View lineView6 = ViewBindings.findChildViewById(rootView, id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.measure_container;
      RelativeLayout measureContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureContainer == null) {
        break missingId;
      }

      id = R.id.measure_count_value;
      TextView measureCountValue = ViewBindings.findChildViewById(rootView, id);
      if (measureCountValue == null) {
        break missingId;
      }

      id = R.id.measure_label;
      TextView measureLabel = ViewBindings.findChildViewById(rootView, id);
      if (measureLabel == null) {
        break missingId;
      }

      id = R.id.paid_hour_value;
      TextView paidHourValue = ViewBindings.findChildViewById(rootView, id);
      if (paidHourValue == null) {
        break missingId;
      }

      id = R.id.paid_hours_label;
      TextView paidHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (paidHoursLabel == null) {
        break missingId;
      }

      // Mixed-case id; see the periodScoreLabel field.
      id = R.id.period_Score_label;
      TextView periodScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodScoreLabel == null) {
        break missingId;
      }

      id = R.id.period_score_unit;
      TextView periodScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (periodScoreUnit == null) {
        break missingId;
      }

      id = R.id.period_score_value;
      TextView periodScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (periodScoreValue == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast is the only check made on the root
      // itself, which is not searched by id.
      return new FragmentKPDashboardBinding((ScrollView) rootView, activityContainer,
          activityCountValue, activityLabel, arrowImage, arrowImage2, attendanceHourValue,
          attendanceHoursLabel, attendanceHoursPercentage, attendanceUnitMintValue, countFaceValue,
          countIdleValue, effortHourValue, effortHoursLabel, effortHoursPercentage,
          effortUnitMintValue, image, image2, image3, image4, image5,
          image6, infectedActivitiesValue, lineView, lineView2, lineView3,
          lineView4, lineView5, lineView6, measureContainer, measureCountValue,
          measureLabel, paidHourValue, paidHoursLabel, periodScoreLabel, periodScoreUnit,
          periodScoreValue);
    }
    // getResourceName turns the int id into its full resource name in the package:type/name form.
    // The message therefore ends with id/ followed by the layout id, for example id/measure_label,
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; later ids are never checked. A layout
    // with several missing views therefore surfaces them one at a time as each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
