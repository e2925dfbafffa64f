/*
 * Binds the inc_interviewers_tags layout, which holds three tag containers with their text views
 * and a "more" text view. The root LinearLayout is also exposed as lnTagsLayput. bind checks the
 * children in field order rather than screen order: tag one, three, two, then the text views. It
 * constructs the binding only when every lookup succeeds. Otherwise it throws naming the first ID
 * missing in that sequence.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class IncInterviewersTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTagOne;

  @NonNull
  public final LinearLayout linearTagThree;

  @NonNull
  public final LinearLayout linearTagTwo;

  @NonNull
  public final LinearLayout lnTagsLayput;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTagOneText;

  @NonNull
  public final TextView tvTagThreeText;

  @NonNull
  public final TextView tvTagTwoText;

  private IncInterviewersTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTagOne, @NonNull LinearLayout linearTagThree,
      @NonNull LinearLayout linearTagTwo, @NonNull LinearLayout lnTagsLayput,
      @NonNull TextView tvMore, @NonNull TextView tvTagOneText, @NonNull TextView tvTagThreeText,
      @NonNull TextView tvTagTwoText) {
    this.rootView = rootView;
    this.linearTagOne = linearTagOne;
    this.linearTagThree = linearTagThree;
    this.linearTagTwo = linearTagTwo;
    this.lnTagsLayput = lnTagsLayput;
    this.tvMore = tvMore;
    this.tvTagOneText = tvTagOneText;
    this.tvTagThreeText = tvTagThreeText;
    this.tvTagTwoText = tvTagTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncInterviewersTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncInterviewersTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_interviewers_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncInterviewersTagsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this label leaves id at
    // the failed one. For example, if only linear_tag_two is absent, the message ends in
    // id/linear_tag_two even though later views exist.
    missingId: {
      id = R.id.linear_tag_one;
      LinearLayout linearTagOne = ViewBindings.findChildViewById(rootView, id);
      if (linearTagOne == null) {
        break missingId;
      }

      id = R.id.linear_tag_three;
      LinearLayout linearTagThree = ViewBindings.findChildViewById(rootView, id);
      if (linearTagThree == null) {
        break missingId;
      }

      id = R.id.linear_tag_two;
      LinearLayout linearTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTagTwo == null) {
        break missingId;
      }

      // lnTagsLayput is the root itself, so it is cast rather than searched for, because the child
      // lookup inspects only descendants of rootView. The cast also means a root of another type
      // fails here, before tv_more is looked up.
      LinearLayout lnTagsLayput = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tag_one_text;
      TextView tvTagOneText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOneText == null) {
        break missingId;
      }

      id = R.id.tv_tag_three_text;
      TextView tvTagThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagThreeText == null) {
        break missingId;
      }

      id = R.id.tv_tag_two_text;
      TextView tvTagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTwoText == null) {
        break missingId;
      }

      // rootView and lnTagsLayput refer to the same LinearLayout, so changes through either field
      // affect one view.
      return new IncInterviewersTagsBinding((LinearLayout) rootView, linearTagOne, linearTagThree,
          linearTagTwo, lnTagsLayput, tvMore, tvTagOneText, tvTagThreeText, tvTagTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
