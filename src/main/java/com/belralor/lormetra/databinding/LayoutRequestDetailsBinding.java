/*
 * Wraps an inflated request details layout so its containers, two CardView rows, a RecyclerView
 * and many text views can be used through typed final fields. Both inflate overloads build the
 * tree from R.layout.layout_request_details and pass its root to bind. bind checks twenty-three
 * child ids one after another and creates an instance only when every view is present. Otherwise
 * it throws, naming the first id it could not find. The LinearLayoutCompat root is exposed through
 * getRoot and also held as llRequestInfo, and all fields are final, so a binding never points at a
 * different tree.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutRequestDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. llRequestInfo holds the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llActionButtonsCont;

  @NonNull
  public final LinearLayoutCompat llPendingForViewsCont;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object as rootView and
   * can never be missing.
   */
  @NonNull
  public final LinearLayoutCompat llRequestInfo;

  @NonNull
  public final LinearLayoutCompat llRequestSummery;

  @NonNull
  public final CardView rowDetails;

  @NonNull
  public final CardView rowSubmissions;

  /**
   * bind only stores this RecyclerView and sets no adapter, so it shows no items until a caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvStages;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvLabelCategory;

  @NonNull
  public final AppCompatTextView tvLabelPendingFor;

  @NonNull
  public final AppCompatTextView tvLabelProductProviderName;

  @NonNull
  public final AppCompatTextView tvLabelRequestNumber;

  @NonNull
  public final AppCompatTextView tvLabelSubmittedOn;

  @NonNull
  public final AppCompatTextView tvLabelType;

  @NonNull
  public final AppCompatTextView tvMoreLess;

  @NonNull
  public final AppCompatTextView tvPendingFor;

  @NonNull
  public final AppCompatTextView tvProductProviderName;

  @NonNull
  public final AppCompatTextView tvRequestName;

  @NonNull
  public final AppCompatTextView tvRequestNumber;

  @NonNull
  public final AppCompatTextView tvRequestSummery;

  @NonNull
  public final AppCompatTextView tvRequestType;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSubmissionCount;

  @NonNull
  public final AppCompatTextView tvSubmittedOn;

  /**
   * Private, so bind is the only caller. Most parameters share the type AppCompatTextView, so
   * swapping two of them here or in the call in bind still compiles but silently wires a field to
   * the wrong view.
   */
  private LayoutRequestDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llActionButtonsCont,
      @NonNull LinearLayoutCompat llPendingForViewsCont,
      @NonNull LinearLayoutCompat llRequestInfo, @NonNull LinearLayoutCompat llRequestSummery,
      @NonNull CardView rowDetails, @NonNull CardView rowSubmissions, @NonNull RecyclerView rvStages,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvLabelCategory,
      @NonNull AppCompatTextView tvLabelPendingFor,
      @NonNull AppCompatTextView tvLabelProductProviderName,
      @NonNull AppCompatTextView tvLabelRequestNumber,
      @NonNull AppCompatTextView tvLabelSubmittedOn, @NonNull AppCompatTextView tvLabelType,
      @NonNull AppCompatTextView tvMoreLess, @NonNull AppCompatTextView tvPendingFor,
      @NonNull AppCompatTextView tvProductProviderName, @NonNull AppCompatTextView tvRequestName,
      @NonNull AppCompatTextView tvRequestNumber, @NonNull AppCompatTextView tvRequestSummery,
      @NonNull AppCompatTextView tvRequestType, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvSubmissionCount, @NonNull AppCompatTextView tvSubmittedOn) {
    // Plain field copies. Nothing is checked here because bind has already rejected every null.
    this.rootView = rootView;
    this.llActionButtonsCont = llActionButtonsCont;
    this.llPendingForViewsCont = llPendingForViewsCont;
    this.llRequestInfo = llRequestInfo;
    this.llRequestSummery = llRequestSummery;
    this.rowDetails = rowDetails;
    this.rowSubmissions = rowSubmissions;
    this.rvStages = rvStages;
    this.tvCategory = tvCategory;
    this.tvLabelCategory = tvLabelCategory;
    this.tvLabelPendingFor = tvLabelPendingFor;
    this.tvLabelProductProviderName = tvLabelProductProviderName;
    this.tvLabelRequestNumber = tvLabelRequestNumber;
    this.tvLabelSubmittedOn = tvLabelSubmittedOn;
    this.tvLabelType = tvLabelType;
    this.tvMoreLess = tvMoreLess;
    this.tvPendingFor = tvPendingFor;
    this.tvProductProviderName = tvProductProviderName;
    this.tvRequestName = tvRequestName;
    this.tvRequestNumber = tvRequestNumber;
    this.tvRequestSummery = tvRequestSummery;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
    this.tvSubmissionCount = tvSubmissionCount;
    this.tvSubmittedOn = tvSubmittedOn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater drops the root's layout_ attributes. The caller
   * must add getRoot() to a container and set LayoutParams if they matter.
   */
  @NonNull
  public static LayoutRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes the inflater build LayoutParams for that
    // parent while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_request_details, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException, so
    // callers that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root, or the casts below throw
   * ClassCastException. Views are searched only below rootView, so a tree of some other layout
   * fails at the first id it lacks.
   */
  @NonNull
  public static LayoutRequestDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the id just tried.
    missingId: {
      // Each assignment to id must come before its lookup, so that a break always leaves the
      // absent view's id for the error message.
      id = R.id.llActionButtonsCont;
      LinearLayoutCompat llActionButtonsCont = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtonsCont == null) {
        break missingId;
      }

      id = R.id.llPendingForViewsCont;
      LinearLayoutCompat llPendingForViewsCont = ViewBindings.findChildViewById(rootView, id);
      if (llPendingForViewsCont == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself, not one of its children.
      LinearLayoutCompat llRequestInfo = (LinearLayoutCompat) rootView;

      id = R.id.llRequestSummery;
      LinearLayoutCompat llRequestSummery = ViewBindings.findChildViewById(rootView, id);
      if (llRequestSummery == null) {
        break missingId;
      }

      id = R.id.rowDetails;
      CardView rowDetails = ViewBindings.findChildViewById(rootView, id);
      if (rowDetails == null) {
        break missingId;
      }

      id = R.id.rowSubmissions;
      CardView rowSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (rowSubmissions == null) {
        break missingId;
      }

      id = R.id.rvStages;
      RecyclerView rvStages = ViewBindings.findChildViewById(rootView, id);
      if (rvStages == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss. For example, if both rowDetails
      // and tvStatus are absent, only rowDetails is reported.
      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLabelCategory;
      AppCompatTextView tvLabelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCategory == null) {
        break missingId;
      }

      id = R.id.tvLabelPendingFor;
      AppCompatTextView tvLabelPendingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPendingFor == null) {
        break missingId;
      }

      id = R.id.tvLabelProductProviderName;
      AppCompatTextView tvLabelProductProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProductProviderName == null) {
        break missingId;
      }

      id = R.id.tvLabelRequestNumber;
      AppCompatTextView tvLabelRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestNumber == null) {
        break missingId;
      }

      id = R.id.tvLabelSubmittedOn;
      AppCompatTextView tvLabelSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubmittedOn == null) {
        break missingId;
      }

      id = R.id.tvLabelType;
      AppCompatTextView tvLabelType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelType == null) {
        break missingId;
      }

      id = R.id.tvMoreLess;
      AppCompatTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      id = R.id.tvPendingFor;
      AppCompatTextView tvPendingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingFor == null) {
        break missingId;
      }

      id = R.id.tvProductProviderName;
      AppCompatTextView tvProductProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProviderName == null) {
        break missingId;
      }

      id = R.id.tvRequestName;
      AppCompatTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tvRequestNumber;
      AppCompatTextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumber == null) {
        break missingId;
      }

      id = R.id.tvRequestSummery;
      AppCompatTextView tvRequestSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestSummery == null) {
        break missingId;
      }

      id = R.id.tvRequestType;
      AppCompatTextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmissionCount;
      AppCompatTextView tvSubmissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionCount == null) {
        break missingId;
      }

      id = R.id.tvSubmittedOn;
      AppCompatTextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every @NonNull field is
      // filled. The root is cast once more for rootView, matching llRequestInfo.
      return new LayoutRequestDetailsBinding((LinearLayoutCompat) rootView, llActionButtonsCont,
          llPendingForViewsCont, llRequestInfo, llRequestSummery, rowDetails, rowSubmissions,
          rvStages, tvCategory, tvLabelCategory, tvLabelPendingFor, tvLabelProductProviderName,
          tvLabelRequestNumber, tvLabelSubmittedOn, tvLabelType, tvMoreLess, tvPendingFor,
          tvProductProviderName, tvRequestName, tvRequestNumber, tvRequestSummery, tvRequestType,
          tvStatus, tvSubmissionCount, tvSubmittedOn);
    }
    // Produces the full name, e.g. "com.belralor.lormetra:id/tvStatus" when tvStatus is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning null, so callers never receive a partly bound
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
