/*
 * Binds the resumes list screen: a RelativeLayout root holding a search bar and its holder, a
 * RecyclerView, two progress bars, a count label, a no-records card and its texts, and two add
 * buttons. Inflation works as in the other bindings here: both inflate overloads end in bind,
 * which resolves eleven IDs in a fixed order and throws on the first missing one. Only after all
 * of them are found does bind call the private constructor, so all eleven public fields of an
 * instance are non-null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;

public final class FragmentResumesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btAddResume;

  @NonNull
  public final CardView cardNoRecords;

  /**
   * Typed as the FloatingActionButton imported from com.github.clans.fab, not the Material one, so
   * code using this field works with that library's API.
   */
  @NonNull
  public final FloatingActionButton fabAddResume;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcResumes;

  @NonNull
  public final LinearLayout searchBarHolder;

  @NonNull
  public final CustomSearchBar searchbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvResumeNoRecords;

  @NonNull
  public final TextView tvSearchNoRecords;

  /**
   * Private, so bind is its only caller; it just stores the views that bind already found.
   */
  private FragmentResumesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btAddResume, @NonNull CardView cardNoRecords,
      @NonNull FloatingActionButton fabAddResume, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcResumes,
      @NonNull LinearLayout searchBarHolder, @NonNull CustomSearchBar searchbar,
      @NonNull TextView tvCount, @NonNull TextView tvResumeNoRecords,
      @NonNull TextView tvSearchNoRecords) {
    this.rootView = rootView;
    this.btAddResume = btAddResume;
    this.cardNoRecords = cardNoRecords;
    this.fabAddResume = fabAddResume;
    this.pbLoadMore = pbLoadMore;
    this.pbLoading = pbLoading;
    this.rcResumes = rcResumes;
    this.searchBarHolder = searchBarHolder;
    this.searchbar = searchbar;
    this.tvCount = tvCount;
    this.tvResumeNoRecords = tvResumeNoRecords;
    this.tvSearchNoRecords = tvSearchNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, with the type narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentResumesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without a parent's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params and root remains the layout's own
    // top view, not the parent.
    View root = inflater.inflate(R.layout.fragment_resumes, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id holds the ID being looked up, so the error names the first view missing; e.g. if both
    // pb_loading and tv_count are absent, the block stops at pb_loading and reports only that one.
    missingId: {
      id = R.id.btAddResume;
      AppCompatButton btAddResume = ViewBindings.findChildViewById(rootView, id);
      if (btAddResume == null) {
        break missingId;
      }

      id = R.id.cardNoRecords;
      CardView cardNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardNoRecords == null) {
        break missingId;
      }

      id = R.id.fabAddResume;
      FloatingActionButton fabAddResume = ViewBindings.findChildViewById(rootView, id);
      if (fabAddResume == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_resumes;
      RecyclerView rcResumes = ViewBindings.findChildViewById(rootView, id);
      if (rcResumes == null) {
        break missingId;
      }

      id = R.id.searchBarHolder;
      LinearLayout searchBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchBarHolder == null) {
        break missingId;
      }

      id = R.id.searchbar;
      // Each typed assignment casts the view that was found, so a view with the right ID but an
      // incompatible class throws ClassCastException instead of breaking out to the missing-view
      // message.
      CustomSearchBar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_resume_no_records;
      TextView tvResumeNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeNoRecords == null) {
        break missingId;
      }

      id = R.id.tvSearchNoRecords;
      TextView tvSearchNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoRecords == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException unless
      // bind was given the layout's RelativeLayout root.
      return new FragmentResumesBinding((RelativeLayout) rootView, btAddResume, cardNoRecords,
          fabAddResume, pbLoadMore, pbLoading, rcResumes, searchBarHolder, searchbar, tvCount,
          tvResumeNoRecords, tvSearchNoRecords);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the ID that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with unresolved
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
