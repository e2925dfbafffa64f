/*
 * Gives typed access to the activity_tab_language_translations layout: two buttons, two
 * RecyclerViews, several LinearLayout containers and an included toolbar bound through
 * ToolbarGradientBinding. inflate builds the tree and calls bind. bind looks up each child by id,
 * stops at the first one absent, and passes the results to the private constructor. The root
 * LinearLayout is stored twice, as rootView for getRoot and as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityTabLanguageTranslationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btncancel;

  @NonNull
  public final AppCompatButton btndone;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llContentView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llcustomtabs;

  @NonNull
  public final RecyclerView rvcustomtablanguagestranslations;

  @NonNull
  public final RecyclerView rvsystemtablanguagestranslations;

  /**
   * Binding of the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityTabLanguageTranslationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btncancel, @NonNull AppCompatButton btndone,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llcustomtabs,
      @NonNull RecyclerView rvcustomtablanguagestranslations,
      @NonNull RecyclerView rvsystemtablanguagestranslations,
      @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btndone = btndone;
    this.llBottomButtons = llBottomButtons;
    this.llContentView = llContentView;
    this.llParent = llParent;
    this.llcustomtabs = llcustomtabs;
    this.rvcustomtablanguagestranslations = rvcustomtablanguagestranslations;
    this.rvsystemtablanguagestranslations = rvsystemtablanguagestranslations;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabLanguageTranslationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabLanguageTranslationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params for that parent and keeps
    // the returned view the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_tab_language_translations, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabLanguageTranslationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are fetched in declaration order, so when several are absent only the first is named.
    // For example, if btncancel is present and both btndone and llContentView are absent, the
    // message names btndone.
    missingId: {
      id = R.id.btncancel;
      AppCompatButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btndone;
      AppCompatButton btndone = ViewBindings.findChildViewById(rootView, id);
      if (btndone == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // No lookup or null check is done here: the root itself serves as llParent. This cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llcustomtabs;
      LinearLayout llcustomtabs = ViewBindings.findChildViewById(rootView, id);
      if (llcustomtabs == null) {
        break missingId;
      }

      id = R.id.rvcustomtablanguagestranslations;
      RecyclerView rvcustomtablanguagestranslations = ViewBindings.findChildViewById(rootView, id);
      if (rvcustomtablanguagestranslations == null) {
        break missingId;
      }

      id = R.id.rvsystemtablanguagestranslations;
      RecyclerView rvsystemtablanguagestranslations = ViewBindings.findChildViewById(rootView, id);
      if (rvsystemtablanguagestranslations == null) {
        break missingId;
      }

      // This id comes from the com.valrelia R class. The lookup succeeds only if it equals the
      // id in this layout.
      id = com.valrelia.R.id.toolbar;
      // Found as a plain View because ToolbarGradientBinding.bind, called next, resolves the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The root was already cast once for llParent, so this cast cannot fail at this point.
      return new ActivityTabLanguageTranslationsBinding((LinearLayout) rootView, btncancel, btndone,
          llBottomButtons, llContentView, llParent, llcustomtabs,
          rvcustomtablanguagestranslations, rvsystemtablanguagestranslations, binding_toolbar);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
