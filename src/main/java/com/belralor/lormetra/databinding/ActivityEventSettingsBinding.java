/*
 * Binds the activity_event_settings layout: two LinearLayout rows, a RecyclerView, a text view and
 * the LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves the
 * four children by id in a fixed order and, at the first one not found, throws a
 * NullPointerException carrying that id's resource name. The root is stored twice, as the private
 * rootView returned by getRoot and as the public llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityEventSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of snake_case ids such as add_new_calendar; bind shows which
   * id feeds which field.
   */
  @NonNull
  public final LinearLayout addNewCalendar;

  @NonNull
  public final LinearLayout addNewSharedCalendar;

  @NonNull
  public final RecyclerView connectedCalendarsRecyclerView;

  @NonNull
  public final AppCompatTextView connectedCalendarsTextView;

  @NonNull
  public final LinearLayout llParent;

  private ActivityEventSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNewCalendar, @NonNull LinearLayout addNewSharedCalendar,
      @NonNull RecyclerView connectedCalendarsRecyclerView,
      @NonNull AppCompatTextView connectedCalendarsTextView, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.addNewCalendar = addNewCalendar;
    this.addNewSharedCalendar = addNewSharedCalendar;
    this.connectedCalendarsRecyclerView = connectedCalendarsRecyclerView;
    this.connectedCalendarsTextView = connectedCalendarsTextView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_event_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // absent. For example, if add_new_calendar is found but add_new_shared_calendar is not, the
    // message names add_new_shared_calendar and the two later ids are never searched.
    int id;
    missingId: {
      id = R.id.add_new_calendar;
      LinearLayout addNewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addNewCalendar == null) {
        break missingId;
      }

      id = R.id.add_new_shared_calendar;
      LinearLayout addNewSharedCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addNewSharedCalendar == null) {
        break missingId;
      }

      id = R.id.connected_calendars_recycler_view;
      RecyclerView connectedCalendarsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectedCalendarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.connected_calendars_text_view;
      AppCompatTextView connectedCalendarsTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectedCalendarsTextView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so llParent cannot trigger the missing-view path.
      // Because it comes after the four child checks, a missing child is reported before any
      // ClassCastException from this cast.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityEventSettingsBinding((LinearLayout) rootView, addNewCalendar,
          addNewSharedCalendar, connectedCalendarsRecyclerView, connectedCalendarsTextView,
          llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
