/*
 * Binds the educational materials card layout to typed references. bind casts the root to CardView
 * and then looks up each required child in a fixed order. It binds the empty-state block through
 * LayoutEmptyViewBinding.bind and five material rows through
 * LayoutProductResourcesMaterialItemBinding.bind, and keeps the other children as plain widgets.
 * The first lookup that finds nothing ends binding with a NullPointerException naming that id. A
 * nested bind can also throw on its own if an included layout lacks one of its children.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEducationMaterialsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView cvEducationalMaterials;

  @NonNull
  public final ImageButton ibMore;

  /**
   * Wraps the included empty-state layout, whose own buttons, image and texts are reached through
   * this binding.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  /**
   * Each of these five fields shares one binding type but wraps a separate included view, so each
   * row has its own independent child views.
   */
  @NonNull
  public final LayoutProductResourcesMaterialItemBinding layoutMaterialDocument;

  @NonNull
  public final LayoutProductResourcesMaterialItemBinding layoutMaterialTutorials;

  @NonNull
  public final LayoutProductResourcesMaterialItemBinding layoutMaterialVideo;

  @NonNull
  public final LayoutProductResourcesMaterialItemBinding layoutMaterialWebLinks;

  @NonNull
  public final LayoutProductResourcesMaterialItemBinding layoutMaterialWebinars;

  /**
   * Kept as a plain View because only its presence is required, not any widget-specific type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llMaterialsCont;

  @NonNull
  public final ProgressBar pbLoadingMaterials;

  @NonNull
  public final SwitchCompat switchslideseducationmaterial;

  @NonNull
  public final AppCompatTextView tvResources;

  private LayoutEducationMaterialsCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvEducationalMaterials, @NonNull ImageButton ibMore,
      @NonNull LayoutEmptyViewBinding layoutEmptyView,
      @NonNull LayoutProductResourcesMaterialItemBinding layoutMaterialDocument,
      @NonNull LayoutProductResourcesMaterialItemBinding layoutMaterialTutorials,
      @NonNull LayoutProductResourcesMaterialItemBinding layoutMaterialVideo,
      @NonNull LayoutProductResourcesMaterialItemBinding layoutMaterialWebLinks,
      @NonNull LayoutProductResourcesMaterialItemBinding layoutMaterialWebinars, @NonNull View line,
      @NonNull LinearLayoutCompat llMaterialsCont, @NonNull ProgressBar pbLoadingMaterials,
      @NonNull SwitchCompat switchslideseducationmaterial,
      @NonNull AppCompatTextView tvResources) {
    this.rootView = rootView;
    this.cvEducationalMaterials = cvEducationalMaterials;
    this.ibMore = ibMore;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutMaterialDocument = layoutMaterialDocument;
    this.layoutMaterialTutorials = layoutMaterialTutorials;
    this.layoutMaterialVideo = layoutMaterialVideo;
    this.layoutMaterialWebLinks = layoutMaterialWebLinks;
    this.layoutMaterialWebinars = layoutMaterialWebinars;
    this.line = line;
    this.llMaterialsCont = llMaterialsCont;
    this.pbLoadingMaterials = pbLoadingMaterials;
    this.switchslideseducationmaterial = switchslideseducationmaterial;
    this.tvResources = tvResources;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEducationMaterialsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEducationMaterialsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build suitable layout params; attaching happens only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_education_materials_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEducationMaterialsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any id is assigned. No break can occur before the first
      // assignment below, so the failure path always has an id to report. A root that is not a
      // CardView fails here with a ClassCastException.
      CardView cvEducationmat = (CardView) rootView;

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a gap inside the empty-state layout surfaces before
      // later siblings such as the material rows are checked.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutMaterialDocument;
      View layoutMaterialDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialDocument == null) {
        break missingId;
      }
      // The five material rows are looked up and bound one after another. This order decides which
      // id is reported when several are absent: for example, if both Tutorials and Video rows are
      // missing, only Tutorials is named.
      LayoutProductResourcesMaterialItemBinding binding_layoutMaterialDocument = LayoutProductResourcesMaterialItemBinding.bind(layoutMaterialDocument);

      id = R.id.layoutMaterialTutorials;
      View layoutMaterialTutorials = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialTutorials == null) {
        break missingId;
      }
      LayoutProductResourcesMaterialItemBinding binding_layoutMaterialTutorials = LayoutProductResourcesMaterialItemBinding.bind(layoutMaterialTutorials);

      id = R.id.layoutMaterialVideo;
      View layoutMaterialVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialVideo == null) {
        break missingId;
      }
      LayoutProductResourcesMaterialItemBinding binding_layoutMaterialVideo = LayoutProductResourcesMaterialItemBinding.bind(layoutMaterialVideo);

      id = R.id.layoutMaterialWebLinks;
      View layoutMaterialWebLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialWebLinks == null) {
        break missingId;
      }
      LayoutProductResourcesMaterialItemBinding binding_layoutMaterialWebLinks = LayoutProductResourcesMaterialItemBinding.bind(layoutMaterialWebLinks);

      id = R.id.layoutMaterialWebinars;
      View layoutMaterialWebinars = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialWebinars == null) {
        break missingId;
      }
      LayoutProductResourcesMaterialItemBinding binding_layoutMaterialWebinars = LayoutProductResourcesMaterialItemBinding.bind(layoutMaterialWebinars);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llMaterialsCont;
      // Typed as LinearLayoutCompat through the generic return of findChildViewById, so a view of
      // another type under this id would fail with a ClassCastException on assignment.
      LinearLayoutCompat llMaterialsCont = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialsCont == null) {
        break missingId;
      }

      id = R.id.pbLoadingMaterials;
      ProgressBar pbLoadingMaterials = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMaterials == null) {
        break missingId;
      }

      id = R.id.switchslideseducationmaterial;
      // Typed as SwitchCompat, so the layout must use that widget class or a subclass for this id.
      SwitchCompat switchslideseducationmaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchslideseducationmaterial == null) {
        break missingId;
      }

      id = R.id.tvResources;
      AppCompatTextView tvResources = ViewBindings.findChildViewById(rootView, id);
      if (tvResources == null) {
        break missingId;
      }

      // cvEducationmat and the first argument are the same CardView, so the root is stored twice.
      return new LayoutEducationMaterialsCardBinding((CardView) rootView, cvEducationmat, ibMore,
          binding_layoutEmptyView, binding_layoutMaterialDocument, binding_layoutMaterialTutorials,
          binding_layoutMaterialVideo, binding_layoutMaterialWebLinks,
          binding_layoutMaterialWebinars, line, llMaterialsCont, pbLoadingMaterials,
          switchslideseducationmaterial, tvResources);
    }
    // Reached only after a break, when id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
