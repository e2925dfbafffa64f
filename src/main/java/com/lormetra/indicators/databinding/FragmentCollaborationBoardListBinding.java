/*
 * Binds a list screen whose FrameLayout root holds a title, a count, a colour bar, a refreshable
 * list, and an empty state made of a LinearLayout and its text. The inflate overloads build the
 * tree and call bind, which finds seven children by id in turn and throws naming the first one
 * missing. The root is exposed twice: through getRoot, and as the public rootView field.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentCollaborationBoardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView activityCount;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final SwipeRefreshLayout activityRefresh;

  @NonNull
  public final LinearLayout colorBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView listTitle;

  /**
   * Public reference to the root view itself, set in bind from the same object as rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  private FragmentCollaborationBoardListBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView activityCount, @NonNull RecyclerView activityList,
      @NonNull SwipeRefreshLayout activityRefresh, @NonNull LinearLayout colorBar,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyView, @NonNull TextView listTitle,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.activityCount = activityCount;
    this.activityList = activityList;
    this.activityRefresh = activityRefresh;
    this.colorBar = colorBar;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.listTitle = listTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCollaborationBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborationBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only for layout parameters. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_collaboration_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollaborationBoardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, which the message
    // below uses.
    missingId: {
      id = R.id.activity_count;
      TextView activityCount = ViewBindings.findChildViewById(rootView, id);
      if (activityCount == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.activity_refresh;
      SwipeRefreshLayout activityRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityRefresh == null) {
        break missingId;
      }

      id = R.id.color_bar;
      LinearLayout colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root is not looked up by id, since a child lookup searches below the root rather than
      // the root itself. It is taken by cast instead, and a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new FragmentCollaborationBoardListBinding((FrameLayout) rootView, activityCount,
          activityList, activityRefresh, colorBar, emptyText, emptyView, listTitle, rootView1);
    }
    // getResourceName turns the int id into a readable name, such as package:id/list_title when
    // only list_title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
