/*
 * Holds typed references to the views of the fragment_notification_center layout, so callers use
 * fields instead of repeated id lookups. An instance comes either from inflate, which inflates
 * that layout and then calls bind, or from bind on a tree that is already inflated. bind resolves
 * each required id in turn beneath the root. It stops at the first id it cannot find and throws a
 * NullPointerException naming it; if all are found, it passes the views to the private
 * constructor. The toolbar entry differs from the rest: its view is wrapped in its own
 * ToolbarGradientBinding instead of being stored directly. Once built, an instance holds nothing
 * but these final references to one view tree.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.faskn.lib.ClickablePieChart;
import com.makeramen.roundedimageview.RoundedImageView;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Implements ViewBinding so generic code can ask for the root view. The constructor is private and
 * every field is fixed at construction, so bind is the only way an instance is made and its
 * contents never change afterwards.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as LinearLayoutCompat because bind casts the view it
   * receives to that type, and getRoot hands it back with that narrower type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every field below, this is public, final and non-null by contract. bind constructs the
   * object only after each lookup has returned a view, so callers need no null checks on these
   * fields.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cvCurreentWeek;

  @NonNull
  public final CardView cvactivities;

  @NonNull
  public final CardView cvattendance;

  @NonNull
  public final CardView cvefforts;

  @NonNull
  public final CardView cvnews;

  @NonNull
  public final CardView cvreuqest;

  @NonNull
  public final ImageView ivCurrentWeekAttendance;

  @NonNull
  public final ImageView ivCurrentWeekEffort;

  @NonNull
  public final RoundedImageView ivGuestProfile;

  @NonNull
  public final ImageView ivgreencircle;

  @NonNull
  public final ImageView ivgreencircleefforts;

  @NonNull
  public final ImageView ivgreycircle;

  @NonNull
  public final ImageView ivgreycircleefforts;

  @NonNull
  public final FrameLayout legendLayoutefforts;

  @NonNull
  public final WaveLoadingView liquidPercentage;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ProgressBar pbAttendance;

  @NonNull
  public final ProgressBar pbEffort;

  @NonNull
  public final ClickablePieChart piechartefforts;

  /**
   * This is not a View but a nested binding built from the toolbar view. Code reaches that part of
   * the layout through the nested binding's members rather than through a view held here.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAttendanceLabel;

  @NonNull
  public final AppCompatTextView tvAttendanceValue;

  @NonNull
  public final AppCompatTextView tvCurrentWeekAttendanceLabel;

  @NonNull
  public final AppCompatTextView tvCurrentWeekAttendanceValue;

  @NonNull
  public final AppCompatTextView tvCurrentWeekEffortLabel;

  @NonNull
  public final AppCompatTextView tvCurrentWeekEffortValue;

  @NonNull
  public final AppCompatTextView tvCurrentWeekLabel;

  @NonNull
  public final AppCompatTextView tvCurrentWeekRequiredHours;

  @NonNull
  public final AppCompatTextView tvCurrentWeekValue;

  @NonNull
  public final AppCompatTextView tvEffortLabel;

  @NonNull
  public final AppCompatTextView tvEffortValue;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvRequiredHours;

  @NonNull
  public final AppCompatTextView tvResultScore;

  @NonNull
  public final AppCompatTextView tvScorePercentage;

  @NonNull
  public final AppCompatTextView tvScorePercentageSymbol;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final AppCompatTextView txtattendancelogvalue;

  @NonNull
  public final AppCompatTextView txtattendancerequiredvalue;

  @NonNull
  public final AppCompatTextView txtattenrequired;

  @NonNull
  public final AppCompatTextView txtlogvalueefforts;

  @NonNull
  public final AppCompatTextView txtoverdueactivities;

  @NonNull
  public final AppCompatTextView txtoverduerequest;

  @NonNull
  public final AppCompatTextView txtrequiredvalueefforts;

  @NonNull
  public final AppCompatTextView txtunreadnews;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Its parameters follow the
   * field declaration order, and many share the type AppCompatTextView. A swapped pair of
   * arguments would therefore still compile but put one view in the other's field.
   */
  private FragmentNotificationCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appCompatTextView10, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8,
      @NonNull AppCompatTextView appCompatTextView9, @NonNull CardView cardView4,
      @NonNull CardView cvCurreentWeek, @NonNull CardView cvactivities,
      @NonNull CardView cvattendance, @NonNull CardView cvefforts, @NonNull CardView cvnews,
      @NonNull CardView cvreuqest, @NonNull ImageView ivCurrentWeekAttendance,
      @NonNull ImageView ivCurrentWeekEffort, @NonNull RoundedImageView ivGuestProfile,
      @NonNull ImageView ivgreencircle, @NonNull ImageView ivgreencircleefforts,
      @NonNull ImageView ivgreycircle, @NonNull ImageView ivgreycircleefforts,
      @NonNull FrameLayout legendLayoutefforts, @NonNull WaveLoadingView liquidPercentage,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull ProgressBar pbAttendance,
      @NonNull ProgressBar pbEffort, @NonNull ClickablePieChart piechartefforts,
      @NonNull ToolbarGradientBinding toolbar, @NonNull AppCompatTextView tvAttendanceLabel,
      @NonNull AppCompatTextView tvAttendanceValue,
      @NonNull AppCompatTextView tvCurrentWeekAttendanceLabel,
      @NonNull AppCompatTextView tvCurrentWeekAttendanceValue,
      @NonNull AppCompatTextView tvCurrentWeekEffortLabel,
      @NonNull AppCompatTextView tvCurrentWeekEffortValue,
      @NonNull AppCompatTextView tvCurrentWeekLabel,
      @NonNull AppCompatTextView tvCurrentWeekRequiredHours,
      @NonNull AppCompatTextView tvCurrentWeekValue, @NonNull AppCompatTextView tvEffortLabel,
      @NonNull AppCompatTextView tvEffortValue, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvRequiredHours, @NonNull AppCompatTextView tvResultScore,
      @NonNull AppCompatTextView tvScorePercentage,
      @NonNull AppCompatTextView tvScorePercentageSymbol, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvWelcome, @NonNull AppCompatTextView txtattendancelogvalue,
      @NonNull AppCompatTextView txtattendancerequiredvalue,
      @NonNull AppCompatTextView txtattenrequired,
      @NonNull AppCompatTextView txtlogvalueefforts,
      @NonNull AppCompatTextView txtoverdueactivities,
      @NonNull AppCompatTextView txtoverduerequest,
      @NonNull AppCompatTextView txtrequiredvalueefforts,
      @NonNull AppCompatTextView txtunreadnews) {
    // These are plain stores with no checks. The non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.cardView4 = cardView4;
    this.cvCurreentWeek = cvCurreentWeek;
    this.cvactivities = cvactivities;
    this.cvattendance = cvattendance;
    this.cvefforts = cvefforts;
    this.cvnews = cvnews;
    this.cvreuqest = cvreuqest;
    this.ivCurrentWeekAttendance = ivCurrentWeekAttendance;
    this.ivCurrentWeekEffort = ivCurrentWeekEffort;
    this.ivGuestProfile = ivGuestProfile;
    this.ivgreencircle = ivgreencircle;
    this.ivgreencircleefforts = ivgreencircleefforts;
    this.ivgreycircle = ivgreycircle;
    this.ivgreycircleefforts = ivgreycircleefforts;
    this.legendLayoutefforts = legendLayoutefforts;
    this.liquidPercentage = liquidPercentage;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.pbAttendance = pbAttendance;
    this.pbEffort = pbEffort;
    this.piechartefforts = piechartefforts;
    this.toolbar = toolbar;
    this.tvAttendanceLabel = tvAttendanceLabel;
    this.tvAttendanceValue = tvAttendanceValue;
    this.tvCurrentWeekAttendanceLabel = tvCurrentWeekAttendanceLabel;
    this.tvCurrentWeekAttendanceValue = tvCurrentWeekAttendanceValue;
    this.tvCurrentWeekEffortLabel = tvCurrentWeekEffortLabel;
    this.tvCurrentWeekEffortValue = tvCurrentWeekEffortValue;
    this.tvCurrentWeekLabel = tvCurrentWeekLabel;
    this.tvCurrentWeekRequiredHours = tvCurrentWeekRequiredHours;
    this.tvCurrentWeekValue = tvCurrentWeekValue;
    this.tvEffortLabel = tvEffortLabel;
    this.tvEffortValue = tvEffortValue;
    this.tvMonth = tvMonth;
    this.tvRequiredHours = tvRequiredHours;
    this.tvResultScore = tvResultScore;
    this.tvScorePercentage = tvScorePercentage;
    this.tvScorePercentageSymbol = tvScorePercentageSymbol;
    this.tvUserName = tvUserName;
    this.tvWelcome = tvWelcome;
    this.txtattendancelogvalue = txtattendancelogvalue;
    this.txtattendancerequiredvalue = txtattendancerequiredvalue;
    this.txtattenrequired = txtattenrequired;
    this.txtlogvalueefforts = txtlogvalueefforts;
    this.txtoverdueactivities = txtoverdueactivities;
    this.txtoverduerequest = txtoverduerequest;
    this.txtrequiredvalueefforts = txtrequiredvalueefforts;
    this.txtunreadnews = txtunreadnews;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, so callers can use the
   * root's layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object on every call: the very view bind received, not a copy.
    return rootView;
  }

  /**
   * Form with no parent: the inflater has no parent from which to build layout params for the
   * root, and nothing is attached. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent, and bind receives the right view. parent is still supplied so
    // the inflater can build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not root was just attached, because it only searches
    // beneath root.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayoutCompat and that holds every required id below
   * that root, not only on one produced by inflate.
   */
  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. After a break it still holds the id that was not found,
    // and the code after the block turns it into the error message.
    int id;
    // The labeled block serves as a forward jump. Any failed lookup breaks out to the throw below,
    // while full success returns from inside the block, so the throw is reached only when a view
    // is missing.
    missingId: {
      id = R.id.appCompatTextView10;
      // findChildViewById searches under rootView and returns null when nothing there has the id.
      // Its generic result is cast to the declared type on assignment. A view with the right id
      // but the wrong class therefore fails with a ClassCastException at this point, not with the
      // missing-view error.
      AppCompatTextView appCompatTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView10 == null) {
        // Stops at the first gap, so later ids are never looked up. If several views are absent,
        // only the first one in this order is reported.
        break missingId;
      }

      // Each block repeats the same three steps: record the id, look it up, break on null. A new
      // required view needs one such block here, plus a field, a constructor parameter, an
      // assignment and an argument in the final call.
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView9;
      AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      // Card lookups follow the same pattern. The order of the blocks matters only for which id is
      // reported when several are missing.
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cvCurreentWeek;
      CardView cvCurreentWeek = ViewBindings.findChildViewById(rootView, id);
      if (cvCurreentWeek == null) {
        break missingId;
      }

      id = R.id.cvactivities;
      CardView cvactivities = ViewBindings.findChildViewById(rootView, id);
      if (cvactivities == null) {
        break missingId;
      }

      id = R.id.cvattendance;
      CardView cvattendance = ViewBindings.findChildViewById(rootView, id);
      if (cvattendance == null) {
        break missingId;
      }

      id = R.id.cvefforts;
      CardView cvefforts = ViewBindings.findChildViewById(rootView, id);
      if (cvefforts == null) {
        break missingId;
      }

      id = R.id.cvnews;
      CardView cvnews = ViewBindings.findChildViewById(rootView, id);
      if (cvnews == null) {
        break missingId;
      }

      id = R.id.cvreuqest;
      CardView cvreuqest = ViewBindings.findChildViewById(rootView, id);
      if (cvreuqest == null) {
        break missingId;
      }

      id = R.id.ivCurrentWeekAttendance;
      ImageView ivCurrentWeekAttendance = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWeekAttendance == null) {
        break missingId;
      }

      id = R.id.ivCurrentWeekEffort;
      ImageView ivCurrentWeekEffort = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWeekEffort == null) {
        break missingId;
      }

      // Declared as RoundedImageView, so the view under this id must be that class or a subclass.
      // A plain ImageView here would fail on assignment.
      id = R.id.ivGuestProfile;
      RoundedImageView ivGuestProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestProfile == null) {
        break missingId;
      }

      id = R.id.ivgreencircle;
      ImageView ivgreencircle = ViewBindings.findChildViewById(rootView, id);
      if (ivgreencircle == null) {
        break missingId;
      }

      id = R.id.ivgreencircleefforts;
      ImageView ivgreencircleefforts = ViewBindings.findChildViewById(rootView, id);
      if (ivgreencircleefforts == null) {
        break missingId;
      }

      id = R.id.ivgreycircle;
      ImageView ivgreycircle = ViewBindings.findChildViewById(rootView, id);
      if (ivgreycircle == null) {
        break missingId;
      }

      id = R.id.ivgreycircleefforts;
      ImageView ivgreycircleefforts = ViewBindings.findChildViewById(rootView, id);
      if (ivgreycircleefforts == null) {
        break missingId;
      }

      id = R.id.legendLayoutefforts;
      FrameLayout legendLayoutefforts = ViewBindings.findChildViewById(rootView, id);
      if (legendLayoutefforts == null) {
        break missingId;
      }

      id = R.id.liquidPercentage;
      WaveLoadingView liquidPercentage = ViewBindings.findChildViewById(rootView, id);
      if (liquidPercentage == null) {
        break missingId;
      }

      // The swipe-refresh container is found beneath rootView, so it is a descendant of the root,
      // not the root itself. The root is cast to LinearLayoutCompat at the end, a type
      // SwipeRefreshLayout does not share.
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pbAttendance;
      ProgressBar pbAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pbAttendance == null) {
        break missingId;
      }

      id = R.id.pbEffort;
      ProgressBar pbEffort = ViewBindings.findChildViewById(rootView, id);
      if (pbEffort == null) {
        break missingId;
      }

      id = R.id.piechartefforts;
      ClickablePieChart piechartefforts = ViewBindings.findChildViewById(rootView, id);
      if (piechartefforts == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R, not from the R class imported for every other
      // lookup in this method. Renaming or moving that resource changes this lookup independently
      // of the others.
      id = com.valrelia.R.id.toolbar;
      // Looked up as a plain View because it is only handed on to ToolbarGradientBinding.bind. Its
      // concrete class is not checked here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by this nested bind leaves bind
      // immediately, ahead of the checks below, and does not go through the missing-id message.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // Label and value text views follow. Each must exist in the tree even if a screen leaves it
      // empty or hidden, because visibility does not affect the lookup.
      id = R.id.tvAttendanceLabel;
      AppCompatTextView tvAttendanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAttendanceValue;
      AppCompatTextView tvAttendanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekAttendanceLabel;
      AppCompatTextView tvCurrentWeekAttendanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekAttendanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekAttendanceValue;
      AppCompatTextView tvCurrentWeekAttendanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekAttendanceValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekEffortLabel;
      AppCompatTextView tvCurrentWeekEffortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekEffortLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekEffortValue;
      AppCompatTextView tvCurrentWeekEffortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekEffortValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekLabel;
      AppCompatTextView tvCurrentWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekRequiredHours;
      AppCompatTextView tvCurrentWeekRequiredHours = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekRequiredHours == null) {
        break missingId;
      }

      id = R.id.tvCurrentWeekValue;
      AppCompatTextView tvCurrentWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekValue == null) {
        break missingId;
      }

      id = R.id.tvEffortLabel;
      AppCompatTextView tvEffortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEffortLabel == null) {
        break missingId;
      }

      id = R.id.tvEffortValue;
      AppCompatTextView tvEffortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEffortValue == null) {
        break missingId;
      }

      // Used in the error example below: if this view were the first one absent, id would still
      // equal R.id.tvMonth when control leaves the block.
      id = R.id.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRequiredHours;
      AppCompatTextView tvRequiredHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredHours == null) {
        break missingId;
      }

      id = R.id.tvResultScore;
      AppCompatTextView tvResultScore = ViewBindings.findChildViewById(rootView, id);
      if (tvResultScore == null) {
        break missingId;
      }

      id = R.id.tvScorePercentage;
      AppCompatTextView tvScorePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePercentage == null) {
        break missingId;
      }

      id = R.id.tvScorePercentageSymbol;
      AppCompatTextView tvScorePercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePercentageSymbol == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The remaining text views follow the same rule. A layout variant that drops any one of them
      // makes bind throw rather than leave a field null.
      id = R.id.txtattendancelogvalue;
      AppCompatTextView txtattendancelogvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtattendancelogvalue == null) {
        break missingId;
      }

      id = R.id.txtattendancerequiredvalue;
      AppCompatTextView txtattendancerequiredvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtattendancerequiredvalue == null) {
        break missingId;
      }

      id = R.id.txtattenrequired;
      AppCompatTextView txtattenrequired = ViewBindings.findChildViewById(rootView, id);
      if (txtattenrequired == null) {
        break missingId;
      }

      id = R.id.txtlogvalueefforts;
      AppCompatTextView txtlogvalueefforts = ViewBindings.findChildViewById(rootView, id);
      if (txtlogvalueefforts == null) {
        break missingId;
      }

      id = R.id.txtoverdueactivities;
      AppCompatTextView txtoverdueactivities = ViewBindings.findChildViewById(rootView, id);
      if (txtoverdueactivities == null) {
        break missingId;
      }

      id = R.id.txtoverduerequest;
      AppCompatTextView txtoverduerequest = ViewBindings.findChildViewById(rootView, id);
      if (txtoverduerequest == null) {
        break missingId;
      }

      id = R.id.txtrequiredvalueefforts;
      AppCompatTextView txtrequiredvalueefforts = ViewBindings.findChildViewById(rootView, id);
      if (txtrequiredvalueefforts == null) {
        break missingId;
      }

      // Last lookup in the block. Once it passes, every local declared above is non-null.
      id = R.id.txtunreadnews;
      AppCompatTextView txtunreadnews = ViewBindings.findChildViewById(rootView, id);
      if (txtunreadnews == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups. A root of another type therefore
      // fails here with a ClassCastException, and only when every id was found. binding_toolbar
      // fills the toolbar position in place of the raw toolbar view.
      return new FragmentNotificationCenterBinding((LinearLayoutCompat) rootView, appCompatTextView10,
          appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7,
          appCompatTextView8, appCompatTextView9, cardView4, cvCurreentWeek, cvactivities,
          cvattendance, cvefforts, cvnews, cvreuqest, ivCurrentWeekAttendance,
          ivCurrentWeekEffort, ivGuestProfile, ivgreencircle, ivgreencircleefforts, ivgreycircle,
          ivgreycircleefforts, legendLayoutefforts, liquidPercentage, mSwipeRefreshLayout,
          pbAttendance, pbEffort, piechartefforts, binding_toolbar, tvAttendanceLabel,
          tvAttendanceValue, tvCurrentWeekAttendanceLabel, tvCurrentWeekAttendanceValue,
          tvCurrentWeekEffortLabel, tvCurrentWeekEffortValue, tvCurrentWeekLabel,
          tvCurrentWeekRequiredHours, tvCurrentWeekValue, tvEffortLabel, tvEffortValue, tvMonth,
          tvRequiredHours, tvResultScore, tvScorePercentage, tvScorePercentageSymbol, tvUserName,
          tvWelcome, txtattendancelogvalue, txtattendancerequiredvalue, txtattenrequired,
          txtlogvalueefforts, txtoverdueactivities, txtoverduerequest, txtrequiredvalueefforts,
          txtunreadnews);
    }
    // Reached only through a break. getResourceName gives the id's full name in package:type/entry
    // form. For example, a missing tvMonth yields a message that ends in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate methods get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
