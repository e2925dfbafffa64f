/*
 * Binds the social share bottom sheet: a ConstraintLayout root with nineteen required children,
 * namely one AppCompatButton, twelve LinearLayouts and six TextViews. inflate creates the view
 * tree and passes it to bind, or callers call bind on a view they already have. bind resolves each
 * child in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. Only a complete set of views reaches the private constructor, so every public
 * field of a returned binding is non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomsheetSocialShareBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so both getRoot and the cast in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Typed as LinearLayout, not as a button, so code that handles it must treat it as a plain
   * container view.
   */
  @NonNull
  public final LinearLayout btnFb;

  @NonNull
  public final LinearLayout btnInstagram;

  @NonNull
  public final LinearLayout btnLinkedIn;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnShareInStemeXe;

  @NonNull
  public final LinearLayout btnTwitter;

  /**
   * Its resource ID is R.id.layout_fb in snake case, so the XML has to be searched by that ID, not
   * by the field name.
   */
  @NonNull
  public final LinearLayout layoutFb;

  @NonNull
  public final LinearLayout layoutInstagram;

  @NonNull
  public final LinearLayout layoutLinkedIn;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutShareInStemexe;

  @NonNull
  public final LinearLayout layoutTwitter;

  @NonNull
  public final TextView tvAlreadySharedFacebook;

  @NonNull
  public final TextView tvAlreadySharedInStemeXe;

  @NonNull
  public final TextView tvAlreadySharedInstagram;

  @NonNull
  public final TextView tvAlreadySharedLinkedIn;

  @NonNull
  public final TextView tvAlreadySharedOthers;

  @NonNull
  public final TextView tvAlreadySharedTwitter;

  /**
   * The constructor takes twenty arguments, and twelve of them share the type LinearLayout, so
   * swapping two of them in the call below compiles without error and silently binds the wrong
   * views.
   */
  private LayoutBottomsheetSocialShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull LinearLayout btnFb,
      @NonNull LinearLayout btnInstagram, @NonNull LinearLayout btnLinkedIn,
      @NonNull LinearLayout btnMore, @NonNull LinearLayout btnShareInStemeXe,
      @NonNull LinearLayout btnTwitter, @NonNull LinearLayout layoutFb,
      @NonNull LinearLayout layoutInstagram, @NonNull LinearLayout layoutLinkedIn,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutShareInStemexe,
      @NonNull LinearLayout layoutTwitter, @NonNull TextView tvAlreadySharedFacebook,
      @NonNull TextView tvAlreadySharedInStemeXe, @NonNull TextView tvAlreadySharedInstagram,
      @NonNull TextView tvAlreadySharedLinkedIn, @NonNull TextView tvAlreadySharedOthers,
      @NonNull TextView tvAlreadySharedTwitter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFb = btnFb;
    this.btnInstagram = btnInstagram;
    this.btnLinkedIn = btnLinkedIn;
    this.btnMore = btnMore;
    this.btnShareInStemeXe = btnShareInStemeXe;
    this.btnTwitter = btnTwitter;
    this.layoutFb = layoutFb;
    this.layoutInstagram = layoutInstagram;
    this.layoutLinkedIn = layoutLinkedIn;
    this.layoutMore = layoutMore;
    this.layoutShareInStemexe = layoutShareInStemexe;
    this.layoutTwitter = layoutTwitter;
    this.tvAlreadySharedFacebook = tvAlreadySharedFacebook;
    this.tvAlreadySharedInStemeXe = tvAlreadySharedInStemeXe;
    this.tvAlreadySharedInstagram = tvAlreadySharedInstagram;
    this.tvAlreadySharedLinkedIn = tvAlreadySharedLinkedIn;
    this.tvAlreadySharedOthers = tvAlreadySharedOthers;
    this.tvAlreadySharedTwitter = tvAlreadySharedTwitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottomsheet_social_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetSocialShareBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so that after a break the exception can name it.
    int id;
    // The lookups run in field order, so only the first missing view is reported. For example, if
    // btnMore and tvAlreadySharedOthers are both absent, the message names btnMore and the later
    // checks never run.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFb;
      // findChildViewById returns a generic type, so the assignment casts the result; a view with
      // this ID that is not a LinearLayout throws a ClassCastException here rather than returning
      // null.
      LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      LinearLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnLinkedIn;
      LinearLayout btnLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedIn == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShareInStemeXe;
      LinearLayout btnShareInStemeXe = ViewBindings.findChildViewById(rootView, id);
      if (btnShareInStemeXe == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      // From here on the IDs are snake case and differ from the field names. For example,
      // R.id.layout_share_in_stemexe is stored in layoutShareInStemexe.
      id = R.id.layout_fb;
      LinearLayout layoutFb = ViewBindings.findChildViewById(rootView, id);
      if (layoutFb == null) {
        break missingId;
      }

      id = R.id.layout_instagram;
      LinearLayout layoutInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstagram == null) {
        break missingId;
      }

      // This ID mixes snake and camel case, so an XML ID written any other way fails the lookup
      // and ends in the exception below.
      id = R.id.layout_linkedIn;
      LinearLayout layoutLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedIn == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_share_in_stemexe;
      LinearLayout layoutShareInStemexe = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareInStemexe == null) {
        break missingId;
      }

      id = R.id.layout_twitter;
      LinearLayout layoutTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwitter == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedFacebook;
      // The TextView lookups follow the same cast rule, so any view with this ID must be a
      // TextView or one of its subclasses.
      TextView tvAlreadySharedFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedFacebook == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedInStemeXe;
      TextView tvAlreadySharedInStemeXe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedInStemeXe == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedInstagram;
      TextView tvAlreadySharedInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedInstagram == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedLinkedIn;
      TextView tvAlreadySharedLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedLinkedIn == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedOthers;
      TextView tvAlreadySharedOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedOthers == null) {
        break missingId;
      }

      id = R.id.tvAlreadySharedTwitter;
      TextView tvAlreadySharedTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySharedTwitter == null) {
        break missingId;
      }

      // Arguments must stay in the same order as the constructor parameters. The root cast
      // requires a ConstraintLayout.
      return new LayoutBottomsheetSocialShareBinding((ConstraintLayout) rootView, btnCancel, btnFb,
          btnInstagram, btnLinkedIn, btnMore, btnShareInStemeXe, btnTwitter, layoutFb,
          layoutInstagram, layoutLinkedIn, layoutMore, layoutShareInStemexe, layoutTwitter,
          tvAlreadySharedFacebook, tvAlreadySharedInStemeXe, tvAlreadySharedInstagram,
          tvAlreadySharedLinkedIn, tvAlreadySharedOthers, tvAlreadySharedTwitter);
    }
    // getResourceName gives the package:type/entry form of the ID that failed, for example
    // "<package>:id/layout_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
