/*
 * Exposes the tags filter layout as six typed views, two buttons, two lists and two text views,
 * next to its LinearLayout root. Both inflate overloads build the tree from
 * R.layout.fragment_news_tags_filter and pass it to bind. bind fetches each view by id in the
 * order the fields are declared and creates the instance only when all six are found. The private
 * constructor sets every field once, and callers then use the public final fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentNewsTagsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final RecyclerView rvFilterTags;

  @NonNull
  public final RecyclerView rvsubgroupFilter;

  @NonNull
  public final AppCompatTextView tvSection;

  @NonNull
  public final AppCompatTextView tvsubgroup;

  private FragmentNewsTagsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull RecyclerView rvFilterTags, @NonNull RecyclerView rvsubgroupFilter,
      @NonNull AppCompatTextView tvSection, @NonNull AppCompatTextView tvsubgroup) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.rvFilterTags = rvFilterTags;
    this.rvsubgroupFilter = rvsubgroupFilter;
    this.tvSection = tvSection;
    this.tvsubgroup = tvsubgroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTagsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTagsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news_tags_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTagsFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both btnReset and tvsubgroup are
      // absent, only btnReset is reported, and tvsubgroup is never checked.
      id = R.id.btnApplyFilter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.rvFilterTags;
      RecyclerView rvFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTags == null) {
        break missingId;
      }

      id = R.id.rvsubgroupFilter;
      RecyclerView rvsubgroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvsubgroupFilter == null) {
        break missingId;
      }

      id = R.id.tvSection;
      AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvsubgroup;
      AppCompatTextView tvsubgroup = ViewBindings.findChildViewById(rootView, id);
      if (tvsubgroup == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead.
      return new FragmentNewsTagsFilterBinding((LinearLayout) rootView, btnApplyFilter, btnReset,
          rvFilterTags, rvsubgroupFilter, tvSection, tvsubgroup);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName expands
    // it to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
