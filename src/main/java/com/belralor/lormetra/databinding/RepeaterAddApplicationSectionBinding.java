/*
 * Binds the repeater_add_application_section layout, which exposes fifteen views: four buttons, an
 * ImageView, a RecyclerView, three text views, two plain Views and four containers. inflate
 * creates the tree and hands its root to bind. bind resolves fourteen of the fifteen by id in
 * declaration order, and the root itself supplies parentlayout. It then builds one binding whose
 * fields never change. A missing id stops bind at the first gap with an exception naming that id,
 * and the root must be a LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Built only by bind through the private constructor, so each instance belongs to exactly one
 * inflated tree and keeps the same references for its lifetime.
 */
public final class RepeaterAddApplicationSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btapprove;

  @NonNull
  public final AppCompatButton btnAddFieldsCard;

  @NonNull
  public final AppCompatButton btnProceedUpdate;

  @NonNull
  public final AppCompatButton btreject;

  @NonNull
  public final ImageView ivSectionExpandCollapse;

  @NonNull
  public final LinearLayout llFormExpandCollapseClickArea;

  @NonNull
  public final LinearLayout llFormSectionContent;

  /**
   * The same object as rootView and getRoot(). It is cast from the root, not looked up, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final RelativeLayout rlstatuslayout;

  @NonNull
  public final RecyclerView rvFieldsCards;

  @NonNull
  public final AppCompatTextView tvSectionCollapsedFieldsLabels;

  @NonNull
  public final AppCompatTextView tvSectionCounter;

  @NonNull
  public final AppCompatTextView tvSectionHeader;

  /**
   * This field and the next are typed as plain View, so any widget class under these ids passes.
   * For them bind checks only that the view exists, not its type.
   */
  @NonNull
  public final View viewSectionBottomSeparator;

  @NonNull
  public final View viewsectionbottom;

  /**
   * Only stores references. All presence and type checks happen in bind before this runs, which is
   * why every parameter can be marked non-null.
   */
  private RepeaterAddApplicationSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btapprove, @NonNull AppCompatButton btnAddFieldsCard,
      @NonNull AppCompatButton btnProceedUpdate, @NonNull AppCompatButton btreject,
      @NonNull ImageView ivSectionExpandCollapse,
      @NonNull LinearLayout llFormExpandCollapseClickArea,
      @NonNull LinearLayout llFormSectionContent, @NonNull LinearLayout parentlayout,
      @NonNull RelativeLayout rlstatuslayout, @NonNull RecyclerView rvFieldsCards,
      @NonNull AppCompatTextView tvSectionCollapsedFieldsLabels,
      @NonNull AppCompatTextView tvSectionCounter, @NonNull AppCompatTextView tvSectionHeader,
      @NonNull View viewSectionBottomSeparator, @NonNull View viewsectionbottom) {
    this.rootView = rootView;
    this.btapprove = btapprove;
    this.btnAddFieldsCard = btnAddFieldsCard;
    this.btnProceedUpdate = btnProceedUpdate;
    this.btreject = btreject;
    this.ivSectionExpandCollapse = ivSectionExpandCollapse;
    this.llFormExpandCollapseClickArea = llFormExpandCollapseClickArea;
    this.llFormSectionContent = llFormSectionContent;
    this.parentlayout = parentlayout;
    this.rlstatuslayout = rlstatuslayout;
    this.rvFieldsCards = rvFieldsCards;
    this.tvSectionCollapsedFieldsLabels = tvSectionCollapsedFieldsLabels;
    this.tvSectionCounter = tvSectionCounter;
    this.tvSectionHeader = tvSectionHeader;
    this.viewSectionBottomSeparator = viewSectionBottomSeparator;
    this.viewsectionbottom = viewsectionbottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeaterAddApplicationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeaterAddApplicationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. It is attached explicitly below,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.repeater_add_application_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeaterAddApplicationSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. Checking stops at
    // the first gap, so if both btapprove and btreject are absent, only btapprove is reported.
    missingId: {
      id = R.id.btapprove;
      // The assignment casts the generic result to AppCompatButton. A different widget under this
      // id throws ClassCastException here rather than the missing-view error.
      AppCompatButton btapprove = ViewBindings.findChildViewById(rootView, id);
      if (btapprove == null) {
        break missingId;
      }

      id = R.id.btnAddFieldsCard;
      AppCompatButton btnAddFieldsCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFieldsCard == null) {
        break missingId;
      }

      id = R.id.btnProceedUpdate;
      AppCompatButton btnProceedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedUpdate == null) {
        break missingId;
      }

      id = R.id.btreject;
      AppCompatButton btreject = ViewBindings.findChildViewById(rootView, id);
      if (btreject == null) {
        break missingId;
      }

      id = R.id.ivSectionExpandCollapse;
      ImageView ivSectionExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionExpandCollapse == null) {
        break missingId;
      }

      id = R.id.llFormExpandCollapseClickArea;
      LinearLayout llFormExpandCollapseClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llFormExpandCollapseClickArea == null) {
        break missingId;
      }

      id = R.id.llFormSectionContent;
      LinearLayout llFormSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (llFormSectionContent == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a LinearLayout throws ClassCastException
      // only after the first seven lookups succeed.
      LinearLayout parentlayout = (LinearLayout) rootView;

      id = R.id.rlstatuslayout;
      RelativeLayout rlstatuslayout = ViewBindings.findChildViewById(rootView, id);
      if (rlstatuslayout == null) {
        break missingId;
      }

      id = R.id.rvFieldsCards;
      RecyclerView rvFieldsCards = ViewBindings.findChildViewById(rootView, id);
      if (rvFieldsCards == null) {
        break missingId;
      }

      id = R.id.tvSectionCollapsedFieldsLabels;
      AppCompatTextView tvSectionCollapsedFieldsLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCollapsedFieldsLabels == null) {
        break missingId;
      }

      id = R.id.tvSectionCounter;
      AppCompatTextView tvSectionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCounter == null) {
        break missingId;
      }

      id = R.id.tvSectionHeader;
      AppCompatTextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      id = R.id.viewSectionBottomSeparator;
      View viewSectionBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionBottomSeparator == null) {
        break missingId;
      }

      id = R.id.viewsectionbottom;
      View viewsectionbottom = ViewBindings.findChildViewById(rootView, id);
      if (viewsectionbottom == null) {
        break missingId;
      }

      // Casts the root again for rootView, which is the same object as parentlayout. getRoot
      // therefore returns a view that is also reachable through a public field.
      return new RepeaterAddApplicationSectionBinding((LinearLayout) rootView, btapprove,
          btnAddFieldsCard, btnProceedUpdate, btreject, ivSectionExpandCollapse,
          llFormExpandCollapseClickArea, llFormSectionContent, parentlayout, rlstatuslayout,
          rvFieldsCards, tvSectionCollapsedFieldsLabels, tvSectionCounter, tvSectionHeader,
          viewSectionBottomSeparator, viewsectionbottom);
    }
    // Runs only after a break. The full resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
