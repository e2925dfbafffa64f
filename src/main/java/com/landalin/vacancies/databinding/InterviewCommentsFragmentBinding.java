/*
 * Holds typed references to the views of the interview_comments_fragment layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * finds every required child under the root and only then calls the private constructor. A
 * returned binding therefore never carries a null view field. The root must be a RelativeLayout,
 * because bind casts it to one.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;

public final class InterviewCommentsFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as RelativeLayout rather
   * than the plain View the ViewBinding interface asks for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageButton greenSendBtn;

  @NonNull
  public final ImageButton greySendBtn;

  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivAddAttachement;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final FrameLayout linearAttachementsHolder;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbLoadingComments;

  @NonNull
  public final RecyclerView rcComments;

  @NonNull
  public final SwipeRefreshLayout swipeComments;

  @NonNull
  public final CustomTextview tvCompany;

  @NonNull
  public final CustomTextview tvCount;

  @NonNull
  public final CustomTextview tvNoComments;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself does no checks and just stores the references.
   */
  private InterviewCommentsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComment, @NonNull ImageButton greenSendBtn,
      @NonNull ImageButton greySendBtn, @NonNull CardView itemInterview,
      @NonNull ImageView ivAddAttachement, @NonNull ImageView ivVacancyShare,
      @NonNull FrameLayout linearAttachementsHolder, @NonNull LinearLayout llComments,
      @NonNull Vac_NoInternetLayout noInternetLayout, @NonNull ProgressBar pbLoadingComments,
      @NonNull RecyclerView rcComments, @NonNull SwipeRefreshLayout swipeComments,
      @NonNull CustomTextview tvCompany, @NonNull CustomTextview tvCount,
      @NonNull CustomTextview tvNoComments) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.greenSendBtn = greenSendBtn;
    this.greySendBtn = greySendBtn;
    this.itemInterview = itemInterview;
    this.ivAddAttachement = ivAddAttachement;
    this.ivVacancyShare = ivVacancyShare;
    this.linearAttachementsHolder = linearAttachementsHolder;
    this.llComments = llComments;
    this.noInternetLayout = noInternetLayout;
    this.pbLoadingComments = pbLoadingComments;
    this.rcComments = rcComments;
    this.swipeComments = swipeComments;
    this.tvCompany = tvCompany;
    this.tvCount = tvCount;
    this.tvNoComments = tvNoComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself before the views can be shown.
   */
  @NonNull
  public static InterviewCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind receives the right view. Passing the parent still lets the inflater build
    // the root's layout params from it.
    View root = inflater.inflate(R.layout.interview_comments_fragment, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view surfaces as an exception after the
    // root has already been attached to the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, as long as its root is a
   * RelativeLayout that contains all fifteen child IDs.
   */
  @NonNull
  public static InterviewCommentsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. Because id is set before each lookup, it still holds the failing ID after a
    // break. For example, if greySendBtn and tvCount are both absent, the break at greySendBtn
    // comes first and id stays R.id.greySendBtn.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.greenSendBtn;
      ImageButton greenSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (greenSendBtn == null) {
        break missingId;
      }

      id = R.id.greySendBtn;
      ImageButton greySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (greySendBtn == null) {
        break missingId;
      }

      id = R.id.item_interview;
      CardView itemInterview = ViewBindings.findChildViewById(rootView, id);
      if (itemInterview == null) {
        break missingId;
      }

      id = R.id.iv_add_attachement;
      ImageView ivAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachement == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_share;
      ImageView ivVacancyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyShare == null) {
        break missingId;
      }

      id = R.id.linear_attachements_holder;
      FrameLayout linearAttachementsHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearAttachementsHolder == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_comments;
      ProgressBar pbLoadingComments = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingComments == null) {
        break missingId;
      }

      id = R.id.rc_comments;
      RecyclerView rcComments = ViewBindings.findChildViewById(rootView, id);
      if (rcComments == null) {
        break missingId;
      }

      id = R.id.swipe_comments;
      SwipeRefreshLayout swipeComments = ViewBindings.findChildViewById(rootView, id);
      if (swipeComments == null) {
        break missingId;
      }

      id = R.id.tv_company;
      CustomTextview tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextview tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoComments;
      CustomTextview tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is another view type, even when every
      // child was found.
      return new InterviewCommentsFragmentBinding((RelativeLayout) rootView, etComment, greenSendBtn,
          greySendBtn, itemInterview, ivAddAttachement, ivVacancyShare, linearAttachementsHolder,
          llComments, noInternetLayout, pbLoadingComments, rcComments, swipeComments, tvCompany,
          tvCount, tvNoComments);
    }
    // getResourceName gives the full resource name, e.g. "com.landalin.vacancies:id/et_comment" when
    // et_comment is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception instead of returning null, so a caller never
    // receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
