/*
 * Gives typed access to the views of the activity_smart_contract_details layout, including two
 * separate RecyclerViews and the accept and reject buttons. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, and then calls bind. bind finds eight children in
 * declaration order, takes the root itself as llParent, and throws a NullPointerException naming
 * the first id it cannot find. Every field is final and is set once through the private
 * constructor, which only bind calls.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySmartContractDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnReject;

  /**
   * This is the same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRejectAcceptBtnCont;

  /**
   * Found under R.id.recyclerView, which is a different id from rvAttachments, so the two lists
   * never resolve to the same view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivitySmartContractDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatButton btnReject,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llRejectAcceptBtnCont,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvAttachments,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.llParent = llParent;
    this.llRejectAcceptBtnCont = llRejectAcceptBtnCont;
    this.recyclerView = recyclerView;
    this.rvAttachments = rvAttachments;
    this.scrollView = scrollView;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent supply layout parameters; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_smart_contract_details, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartContractDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The message names only the first absent view. For example, if btnAccept, btnReject and
    // llRejectAcceptBtnCont are found but recyclerView is not, id holds R.id.recyclerView and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // No id is set for this step, so a root that is not a LinearLayout fails with a
      // ClassCastException, not the missing-view message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llRejectAcceptBtnCont;
      LinearLayout llRejectAcceptBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llRejectAcceptBtnCont == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup result is cast to NestedScrollView when it is assigned, so a view of another
      // class carrying this id throws a ClassCastException instead of breaking out.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivitySmartContractDetailsBinding((LinearLayout) rootView, btnAccept, btnReject,
          llParent, llRejectAcceptBtnCont, recyclerView, rvAttachments, scrollView, tvGroupName,
          tvName);
    }
    // Reached only through a break, so id names the absent view, and getResourceName makes it
    // readable for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
