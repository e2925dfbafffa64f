/*
 * Binds the fragment_client_resume layout, a RelativeLayout root with the resume list, a search
 * bar and its holder, loading indicators, add controls and an empty-state card. Either inflate
 * method builds the tree and calls bind. bind finds all ten children in a fixed order and builds
 * the binding only if none is missing. If one is missing, it throws a NullPointerException naming
 * the first absent id.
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

public final class FragmentClientResumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btAddResume and fabAddResume are separate views that the layout both requires; bind fails if
   * either is missing.
   */
  @NonNull
  public final AppCompatButton btAddResume;

  @NonNull
  public final CardView cardNoRecords;

  /**
   * This is the FloatingActionButton from the com.github.clans.fab library, not the Material one
   * used by the projects binding, so their APIs differ.
   */
  @NonNull
  public final FloatingActionButton fabAddResume;

  /**
   * pbLoadMore and pbLoading are two distinct progress bars, looked up under pb_load_more and
   * pb_loading respectively.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcResumes;

  /**
   * searchBarHolder and searchbar are looked up independently, so bind requires both even if one
   * sits inside the other.
   */
  @NonNull
  public final LinearLayout searchBarHolder;

  @NonNull
  public final CustomSearchBar searchbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvResumeNoRecords;

  private FragmentClientResumeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btAddResume, @NonNull CardView cardNoRecords,
      @NonNull FloatingActionButton fabAddResume, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcResumes,
      @NonNull LinearLayout searchBarHolder, @NonNull CustomSearchBar searchbar,
      @NonNull TextView tvCount, @NonNull TextView tvResumeNoRecords) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to cast; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_client_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientResumeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, leaving only the
    // throw.
    missingId: {
      // Setting id before each lookup means that when a view is missing, id still names that view.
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

      // The constructor runs only when all ten lookups succeed. The root must be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new FragmentClientResumeBinding((RelativeLayout) rootView, btAddResume, cardNoRecords,
          fabAddResume, pbLoadMore, pbLoading, rcResumes, searchBarHolder, searchbar, tvCount,
          tvResumeNoRecords);
    }
    // For example, if every view up to rc_resumes is found but searchBarHolder is not, id equals
    // R.id.searchBarHolder. Its resource name goes into the message, and searchbar, tv_count and
    // tv_resume_no_records are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
