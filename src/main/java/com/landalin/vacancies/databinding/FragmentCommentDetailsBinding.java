/*
 * Binds a scrollable layout to twenty typed view fields: a circular user image and name, comment
 * text and date, a rating bar with score text, contact date, event and type rows, three cards, and
 * a FrameLayout container. inflate hands the inflated tree to bind. bind looks up nineteen
 * descendants by id and uses the root ScrollView as both rootView and itemInterview. Any missing
 * descendant stops construction with an exception naming it, so a built instance has every field
 * set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;

public final class FragmentCommentDetailsBinding implements ViewBinding {
  /**
   * This is the same object as itemInterview; getRoot returns it through this field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout candidateContactLayout;

  @NonNull
  public final CardView cardCandidateContact;

  @NonNull
  public final CardView cardCommnet;

  @NonNull
  public final CardView cardScore;

  @NonNull
  public final LinearLayout contactDateLayout;

  @NonNull
  public final LinearLayout contactEventLayout;

  @NonNull
  public final LinearLayout contactTypeLayout;

  @NonNull
  public final FrameLayout containerComments;

  /**
   * Not a descendant but the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView itemInterview;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RatingBar rtScore;

  @NonNull
  public final LinearLayout summerySection;

  @NonNull
  public final CustomTextview textContactDate;

  @NonNull
  public final CustomTextview textContactEvent;

  @NonNull
  public final CustomTextview textContactType;

  @NonNull
  public final CustomTextview tvComment;

  @NonNull
  public final CustomTextview tvCommentDate;

  @NonNull
  public final CustomTextview tvScore;

  @NonNull
  public final CustomTextview tvUsername;

  /**
   * Takes the root followed by each public field in declaration order; only bind calls it.
   */
  private FragmentCommentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout candidateContactLayout, @NonNull CardView cardCandidateContact,
      @NonNull CardView cardCommnet, @NonNull CardView cardScore,
      @NonNull LinearLayout contactDateLayout, @NonNull LinearLayout contactEventLayout,
      @NonNull LinearLayout contactTypeLayout, @NonNull FrameLayout containerComments,
      @NonNull ScrollView itemInterview, @NonNull CircularImageView ivUserImage,
      @NonNull LinearLayout linearContainer, @NonNull RatingBar rtScore,
      @NonNull LinearLayout summerySection, @NonNull CustomTextview textContactDate,
      @NonNull CustomTextview textContactEvent, @NonNull CustomTextview textContactType,
      @NonNull CustomTextview tvComment, @NonNull CustomTextview tvCommentDate,
      @NonNull CustomTextview tvScore, @NonNull CustomTextview tvUsername) {
    this.rootView = rootView;
    this.candidateContactLayout = candidateContactLayout;
    this.cardCandidateContact = cardCandidateContact;
    this.cardCommnet = cardCommnet;
    this.cardScore = cardScore;
    this.contactDateLayout = contactDateLayout;
    this.contactEventLayout = contactEventLayout;
    this.contactTypeLayout = contactTypeLayout;
    this.containerComments = containerComments;
    this.itemInterview = itemInterview;
    this.ivUserImage = ivUserImage;
    this.linearContainer = linearContainer;
    this.rtScore = rtScore;
    this.summerySection = summerySection;
    this.textContactDate = textContactDate;
    this.textContactEvent = textContactEvent;
    this.textContactType = textContactType;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvScore = tvScore;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root ScrollView are not turned into layout
   * params.
   */
  @NonNull
  public static FragmentCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ScrollView. A root of another type fails with ClassCastException at
   * the itemInterview cast, before the remaining lookups run.
   */
  @NonNull
  public static FragmentCommentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the alphabetical order of the ids, with the root cast placed where
    // itemInterview falls in that order.
    missingId: {
      id = R.id.candidate_contact_layout;
      LinearLayout candidateContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (candidateContactLayout == null) {
        break missingId;
      }

      id = R.id.card_candidate_contact;
      CardView cardCandidateContact = ViewBindings.findChildViewById(rootView, id);
      if (cardCandidateContact == null) {
        break missingId;
      }

      id = R.id.card_commnet;
      CardView cardCommnet = ViewBindings.findChildViewById(rootView, id);
      if (cardCommnet == null) {
        break missingId;
      }

      id = R.id.card_score;
      CardView cardScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScore == null) {
        break missingId;
      }

      id = R.id.contact_date_layout;
      LinearLayout contactDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactDateLayout == null) {
        break missingId;
      }

      id = R.id.contact_event_layout;
      LinearLayout contactEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEventLayout == null) {
        break missingId;
      }

      id = R.id.contact_type_layout;
      LinearLayout contactTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeLayout == null) {
        break missingId;
      }

      id = R.id.container_comments;
      FrameLayout containerComments = ViewBindings.findChildViewById(rootView, id);
      if (containerComments == null) {
        break missingId;
      }

      // The child lookup only searches below rootView, so the root is cast directly instead. id is
      // left unchanged here, so the root can never be the view named in the error message.
      // Example: if rootView is a LinearLayout and the first eight lookups succeed, this cast
      // throws ClassCastException and iv_userImage is never checked.
      ScrollView itemInterview = (ScrollView) rootView;

      id = R.id.iv_userImage;
      CircularImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // rt_score and tv_score are also bound by the close reason binding; each binding resolves
      // them only within its own root, so the two never collide.
      id = R.id.rt_score;
      RatingBar rtScore = ViewBindings.findChildViewById(rootView, id);
      if (rtScore == null) {
        break missingId;
      }

      id = R.id.summery_section;
      LinearLayout summerySection = ViewBindings.findChildViewById(rootView, id);
      if (summerySection == null) {
        break missingId;
      }

      id = R.id.text_contact_date;
      CustomTextview textContactDate = ViewBindings.findChildViewById(rootView, id);
      if (textContactDate == null) {
        break missingId;
      }

      id = R.id.text_contact_event;
      CustomTextview textContactEvent = ViewBindings.findChildViewById(rootView, id);
      if (textContactEvent == null) {
        break missingId;
      }

      id = R.id.text_contact_type;
      CustomTextview textContactType = ViewBindings.findChildViewById(rootView, id);
      if (textContactType == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      CustomTextview tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      CustomTextview tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextview tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextview tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups succeeded; itemInterview and the first argument are
      // the same ScrollView.
      return new FragmentCommentDetailsBinding((ScrollView) rootView, candidateContactLayout,
          cardCandidateContact, cardCommnet, cardScore, contactDateLayout, contactEventLayout,
          contactTypeLayout, containerComments, itemInterview, ivUserImage, linearContainer,
          rtScore, summerySection, textContactDate, textContactEvent, textContactType, tvComment,
          tvCommentDate, tvScore, tvUsername);
    }
    // The message names the first missing view in lookup order, e.g. "Missing required view with
    // ID: com.landalin.vacancies:id/card_score". Any later absent views stay unreported until that
    // one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
