/*
 * Shows the calendars connected for event settings and lets the user connect or disconnect one,
 * using a personal row and, for admins only, a shared row. onCreate wires both add rows to launch
 * ConnectCalendarActivity for a result, sets up the adapter and runs both fetch methods. Each
 * fetch either appends one item to the adapter and hides its add row, or shows that row again. A
 * successful connect triggers a refetch and sets the static isCalendarUpdated flag, which both
 * exit paths turn into RESULT_OK for the caller. Sign-out goes through a popup menu to the
 * adapter, which calls back into changeFieldVisibility.
 */
package com.belralor.lormetra.features.main.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.PopupDialogHelper;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.events.pwc.helpers.SharedCalendarHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.AttachmentViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.AllConnectedCalendarsAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ConnectCalendarActivity;

import org.jetbrains.annotations.NotNull;

public class EventSettingsActivity extends BaseActivity implements AllConnectedCalendarsAdapter.SignOutListener {
    @BindView(R.id.ll_parent)
    View root;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.add_new_calendar)
    LinearLayout addNewCalendarLinearLayout;

    @BindView(R.id.add_new_shared_calendar)
    LinearLayout addNewSharedCalendarLinearLayout;

    @BindView(R.id.connected_calendars_text_view)
    TextView connectedCalendarsTextView;

    @BindView(R.id.connected_calendars_recycler_view)
    RecyclerView connectedCalendarsRecyclerView;

    /**
     * Set to true in onCreate only when the logged-in user is a group admin, and checked before
     * the shared-calendar add row is ever made visible.
     */
    private boolean canSeeSharedCalendar = false;
    private AllConnectedCalendarsAdapter adapter;

    /**
     * Static, so its value is shared by every instance of this screen. It is set after a connect
     * succeeds and read when leaving the screen.
     */
    public static boolean isCalendarUpdated = false;

    @Override
    public int layoutId() {
        return R.layout.activity_event_settings;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be populated
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> {
            // setResult has to run before finish so that the caller receives RESULT_OK.
            if(isCalendarUpdated){
                setResult(Activity.RESULT_OK);
            }
            finish();
        });

        String calendar = getString(R.string.calendar);
        tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_events_settings_screen), calendar));

        if (GroupsManager.getInstance().isLoggedInUserIsAdmin()) {
            canSeeSharedCalendar = true;
        }

        addNewCalendarLinearLayout.setOnClickListener(v -> {
            Intent connectCalendarIntent = new Intent(EventSettingsActivity.this, ConnectCalendarActivity.class);
            // The request code, 1230 here and 1241 for the shared row, is what onActivityResult
            // uses to decide which list to refetch.
            connectCalendarIntent.putExtra("isSharedCalendar", false);
            startActivityForResult(connectCalendarIntent, 1230);
        });
        addNewSharedCalendarLinearLayout.setOnClickListener(v -> {
            Intent connectCalendarIntent = new Intent(EventSettingsActivity.this, ConnectCalendarActivity.class);
            connectCalendarIntent.putExtra("isSharedCalendar", true);
            startActivityForResult(connectCalendarIntent, 1241);
        });

        adapter = new AllConnectedCalendarsAdapter(EventSettingsActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(EventSettingsActivity.this, LinearLayoutManager.VERTICAL, false);
        connectedCalendarsRecyclerView.setLayoutManager(layoutManager);

        connectedCalendarsRecyclerView.setAdapter(adapter);

        // Both fetches run on every create, and each one adds at most one item, so the list shows
        // at most one personal and one shared calendar per load.
        fetchSharedCalendarData();
        fetchMyCalendarData();
    }

    @Override
    public void onBackPressedSupport() {
        if(isCalendarUpdated){
            setResult(Activity.RESULT_OK);
        }

        // The result is set before the superclass handles back, so it is in place when the
        // activity finishes.
        super.onBackPressedSupport();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled connect changes nothing. On success, only the matching source is fetched
        // again and its item is appended through addNewItem.
        if (resultCode == RESULT_OK) {
            if(requestCode == 1230){
                isCalendarUpdated = true;
                fetchMyCalendarData();
            }else if(requestCode == 1241){
                isCalendarUpdated = true;
                fetchSharedCalendarData();
            }
        }
    }

    private void fetchMyCalendarData() {
        IndicatorKTXKt.showProgress(this);
        SharedCalendarHelper sharedCalendarHelper = new SharedCalendarHelper();
        sharedCalendarHelper.getMicrosoftLocalCalendarCredential((credential) -> {
            IndicatorKTXKt.hideProgress();
            // A credential counts as connected only when its calendar id is non-null and
            // non-empty. For example, a credential with id "abc" but an empty calendarId takes the
            // else branch and shows the add row again.
            if (credential != null && credential.getCalendarId() != null && !credential.getCalendarId().isEmpty()) {
                addNewCalendarLinearLayout.setVisibility(View.GONE);
                AttachmentViewModel model = new AttachmentViewModel();
                model.setId(credential.getId());
                model.setName(credential.getCalendarId());
                model.setType("Microsoft");
                // linked=false marks a personal calendar. changeFieldVisibility reads this flag to
                // decide which add row to restore after sign-out.
                model.setLinked(false);
                adapter.addNewItem(model);
                connectedCalendarsRecyclerView.setVisibility(View.VISIBLE);
                connectedCalendarsTextView.setVisibility(View.VISIBLE);
            } else {
                addNewCalendarLinearLayout.setVisibility(View.VISIBLE);
            }
            return null;
        });
    }

    private void fetchSharedCalendarData() {
        IndicatorKTXKt.showProgress(this);
        SharedCalendarHelper sharedCalendarHelper = new SharedCalendarHelper();
        sharedCalendarHelper.fetchSharedCalendarUser((name) -> {
            IndicatorKTXKt.hideProgress();
            if (name != null && !name.isEmpty()) {
                addNewSharedCalendarLinearLayout.setVisibility(View.GONE);
                AttachmentViewModel model = new AttachmentViewModel();
                model.setName(name);
                model.setType("Microsoft");
                // linked=true marks the shared calendar. This item has no id set, unlike the
                // personal one.
                model.setLinked(true);
                adapter.addNewItem(model);
                connectedCalendarsRecyclerView.setVisibility(View.VISIBLE);
                connectedCalendarsTextView.setVisibility(View.VISIBLE);
            } else {
                // Non-admins never see the shared add row, even when no shared calendar exists.
                if (canSeeSharedCalendar) {
                    addNewSharedCalendarLinearLayout.setVisibility(View.VISIBLE);
                }
            }
            return null;
        });
    }

    @Override
    public void onSignOut(@NotNull View anchor, AttachmentViewModel model) {
        // Any menu item that is picked triggers sign-out of the given model, and dismissing the
        // menu does nothing.
        new PopupDialogHelper(root, anchor, R.menu.event_menu, itemId -> {
            adapter.actionOnSignOut(model);
            return null;
        }, () -> {
            return null;
        }).showMenu();
    }

    @Override
    public void changeFieldVisibility(AttachmentViewModel model) {
        if (adapter.getItemCount() == 0) {
            connectedCalendarsTextView.setVisibility(View.GONE);
        }
        if (model.isLinked()) {
            if (canSeeSharedCalendar) {
                addNewSharedCalendarLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            addNewCalendarLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
