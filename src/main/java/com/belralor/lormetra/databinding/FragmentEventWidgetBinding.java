/*
 * Holds typed references to the views of the fragment_event_widget layout, whose root is a
 * CardView. inflate builds the view tree and hands its root to bind. bind finds five children by
 * id and throws a NullPointerException naming the first id it cannot find. A caller that already
 * has the inflated view can call bind by itself.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEventWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ViewPager2 eventPager;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  private FragmentEventWidgetBinding(@NonNull CardView rootView, @NonNull LinearLayout emptyView,
      @NonNull ViewPager2 eventPager, @NonNull TextView selectedDate,
      @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.eventPager = eventPager;
    this.selectedDate = selectedDate;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_event_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each null breaks out carrying the current id. For example,
    // if event_pager is absent, id stays R.id.event_pager and the message names it, even when
    // later ids are also absent.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.event_pager;
      ViewPager2 eventPager = ViewBindings.findChildViewById(rootView, id);
      if (eventPager == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found.
      return new FragmentEventWidgetBinding((CardView) rootView, emptyView, eventPager,
          selectedDate, tabLayout, title);
    }
    // Names the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
