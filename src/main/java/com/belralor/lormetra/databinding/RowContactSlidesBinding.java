/*
 * Binds row_contact_slides, a CardView row, to typed references for twenty-three views: the root
 * card itself under a second name, plus twenty-two descendants found by ID. inflate builds the
 * view tree and passes its root to bind. bind checks the IDs in field order and either constructs
 * the holder or throws a NullPointerException naming the first absent ID. Containers and their
 * text views are each looked up independently from the root, and bind does not check how they
 * nest. The fields are final, so the holder keeps the same views for its whole lifetime.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowContactSlidesBinding implements ViewBinding {
  /**
   * The same object as cvcontactSlide, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so a view of any class carrying the bottomLine ID passes; the same holds
   * for viewdivider.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardView cvcontactSlide;

  @NonNull
  public final AppCompatTextView etChatPerson;

  @NonNull
  public final AppCompatTextView etemail;

  @NonNull
  public final AppCompatTextView etlocation;

  @NonNull
  public final AppCompatTextView etphone;

  @NonNull
  public final AppCompatTextView etwebsite;

  @NonNull
  public final AppCompatTextView etwhatsapp;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivCollapseArrow;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final LinearLayoutCompat llChatPerson;

  @NonNull
  public final LinearLayout llcontactparent;

  @NonNull
  public final LinearLayoutCompat llemail;

  @NonNull
  public final LinearLayoutCompat lllocation;

  @NonNull
  public final LinearLayoutCompat llphone;

  @NonNull
  public final LinearLayoutCompat llwebsite;

  @NonNull
  public final LinearLayoutCompat llwhatsapp;

  @NonNull
  public final RelativeLayout rlcontactbar;

  @NonNull
  public final SwitchCompat switchslides;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txttitlname;

  @NonNull
  public final View viewdivider;

  /**
   * The call in bind passes arguments by position, and many share a type, so a reordering here or
   * there would still compile but bind views to the wrong fields.
   */
  private RowContactSlidesBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull CardView cvcontactSlide, @NonNull AppCompatTextView etChatPerson,
      @NonNull AppCompatTextView etemail, @NonNull AppCompatTextView etlocation,
      @NonNull AppCompatTextView etphone, @NonNull AppCompatTextView etwebsite,
      @NonNull AppCompatTextView etwhatsapp, @NonNull ImageButton ibMore,
      @NonNull ImageView ivCollapseArrow, @NonNull ImageView ivSlide,
      @NonNull LinearLayoutCompat llChatPerson, @NonNull LinearLayout llcontactparent,
      @NonNull LinearLayoutCompat llemail, @NonNull LinearLayoutCompat lllocation,
      @NonNull LinearLayoutCompat llphone, @NonNull LinearLayoutCompat llwebsite,
      @NonNull LinearLayoutCompat llwhatsapp, @NonNull RelativeLayout rlcontactbar,
      @NonNull SwitchCompat switchslides, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView txttitlname, @NonNull View viewdivider) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cvcontactSlide = cvcontactSlide;
    this.etChatPerson = etChatPerson;
    this.etemail = etemail;
    this.etlocation = etlocation;
    this.etphone = etphone;
    this.etwebsite = etwebsite;
    this.etwhatsapp = etwhatsapp;
    this.ibMore = ibMore;
    this.ivCollapseArrow = ivCollapseArrow;
    this.ivSlide = ivSlide;
    this.llChatPerson = llChatPerson;
    this.llcontactparent = llcontactparent;
    this.llemail = llemail;
    this.lllocation = lllocation;
    this.llphone = llphone;
    this.llwebsite = llwebsite;
    this.llwhatsapp = llwhatsapp;
    this.rlcontactbar = rlcontactbar;
    this.switchslides = switchslides;
    this.tvTitle = tvTitle;
    this.txttitlname = txttitlname;
    this.viewdivider = viewdivider;
  }

  /**
   * Returns the CardView with its concrete type, narrowing ViewBinding's View return.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the view itself when attachToParent is
   * true; a null parent is acceptable only when attachToParent is false.
   */
  @NonNull
  public static RowContactSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_contact_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactSlidesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // so the root is taken by casting instead. A non-CardView root throws ClassCastException
      // here, before the remaining lookups run.
      CardView cvcontactSlide = (CardView) rootView;

      // id is reassigned before every lookup, so a break carries the ID of the lookup that just
      // failed.
      id = R.id.etChatPerson;
      AppCompatTextView etChatPerson = ViewBindings.findChildViewById(rootView, id);
      if (etChatPerson == null) {
        break missingId;
      }

      id = R.id.etemail;
      AppCompatTextView etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.etlocation;
      AppCompatTextView etlocation = ViewBindings.findChildViewById(rootView, id);
      if (etlocation == null) {
        break missingId;
      }

      id = R.id.etphone;
      AppCompatTextView etphone = ViewBindings.findChildViewById(rootView, id);
      if (etphone == null) {
        break missingId;
      }

      id = R.id.etwebsite;
      AppCompatTextView etwebsite = ViewBindings.findChildViewById(rootView, id);
      if (etwebsite == null) {
        break missingId;
      }

      id = R.id.etwhatsapp;
      AppCompatTextView etwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etwhatsapp == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivCollapseArrow;
      ImageView ivCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseArrow == null) {
        break missingId;
      }

      id = R.id.ivSlide;
      ImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      // A view under this ID whose class is not LinearLayoutCompat fails the implicit cast with
      // ClassCastException, outside the missing-ID path.
      id = R.id.llChatPerson;
      LinearLayoutCompat llChatPerson = ViewBindings.findChildViewById(rootView, id);
      if (llChatPerson == null) {
        break missingId;
      }

      // Unlike the other containers, this one is typed as the framework LinearLayout, so the
      // layout must use that class under llcontactparent.
      id = R.id.llcontactparent;
      LinearLayout llcontactparent = ViewBindings.findChildViewById(rootView, id);
      if (llcontactparent == null) {
        break missingId;
      }

      id = R.id.llemail;
      LinearLayoutCompat llemail = ViewBindings.findChildViewById(rootView, id);
      if (llemail == null) {
        break missingId;
      }

      id = R.id.lllocation;
      LinearLayoutCompat lllocation = ViewBindings.findChildViewById(rootView, id);
      if (lllocation == null) {
        break missingId;
      }

      id = R.id.llphone;
      LinearLayoutCompat llphone = ViewBindings.findChildViewById(rootView, id);
      if (llphone == null) {
        break missingId;
      }

      id = R.id.llwebsite;
      LinearLayoutCompat llwebsite = ViewBindings.findChildViewById(rootView, id);
      if (llwebsite == null) {
        break missingId;
      }

      id = R.id.llwhatsapp;
      LinearLayoutCompat llwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llwhatsapp == null) {
        break missingId;
      }

      id = R.id.rlcontactbar;
      RelativeLayout rlcontactbar = ViewBindings.findChildViewById(rootView, id);
      if (rlcontactbar == null) {
        break missingId;
      }

      // Declared as the AppCompat SwitchCompat; a platform Switch under this ID would fail the
      // implicit cast.
      id = R.id.switchslides;
      SwitchCompat switchslides = ViewBindings.findChildViewById(rootView, id);
      if (switchslides == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txttitlname;
      AppCompatTextView txttitlname = ViewBindings.findChildViewById(rootView, id);
      if (txttitlname == null) {
        break missingId;
      }

      // Checked last of the twenty-two lookups, so viewdivider is reported only when every earlier
      // ID is present.
      id = R.id.viewdivider;
      View viewdivider = ViewBindings.findChildViewById(rootView, id);
      if (viewdivider == null) {
        break missingId;
      }

      // The root is cast a second time here; the earlier cast has already succeeded by this point.
      return new RowContactSlidesBinding((CardView) rootView, bottomLine, cvcontactSlide,
          etChatPerson, etemail, etlocation, etphone, etwebsite, etwhatsapp, ibMore,
          ivCollapseArrow, ivSlide, llChatPerson, llcontactparent, llemail, lllocation, llphone,
          llwebsite, llwhatsapp, rlcontactbar, switchslides, tvTitle, txttitlname, viewdivider);
    }
    // With etphone absent, the root cast and the lookups for bottomLine, etChatPerson, etemail and
    // etlocation succeed, id stays at R.id.etphone, and the exception text ends with
    // "<package>:id/etphone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
