/*
 * Collects the item titles of a checklist while it is being created and sends them once the
 * checklist itself exists. Each valid title typed in is added both to mItems and as a row with a
 * delete button. The two are kept in step by position. IsItemsAdded reports whether any rows
 * exist, and AddCheckListItems turns each title into an item post under the saved checklist's clid
 * and sends them all in one call. After that call the host activity is always finished, and only a
 * successful answer first broadcasts a reload of phases, checklists and sections.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListItemListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistDAO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The items of a checklist being created (AddCheckListAndItemsActivity): titles typed one by one
 * and listed with a delete button each. Once the checklist is saved, the host hands it in and all
 * items are sent with its clid; then the phase lists reload and the host closes.
 */
public class PhaseCheckListIteamCreateFragment extends Fragment {

    Activity bContext;
    EditText item_input;
    LinearLayout items_list;
    /**
     * Parallel to the rows in items_list: entry i is the title of row i, which lets the delete
     * button remove by position.
     */
    final List<String> mItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_phase_checklist_items_create, container, false);
        item_input = v.findViewById(R.id.item_input);
        items_list = v.findViewById(R.id.items_list);
        ImageButton add_item = v.findViewById(R.id.add_item);
        add_item.setOnClickListener(view -> {
            String title = item_input.getText().toString();
            // A blank or whitespace-only title is rejected with an error on the field. An accepted
            // title is stored exactly as typed, with surrounding spaces kept.
            if (title.trim().length() == 0) {
                item_input.setError(bContext.getString(R.string.provide_item_title));
            } else {
                item_input.setError(null);
                // The field is cleared for the next title, and the error from any earlier blank
                // attempt is dropped.
                item_input.setText("");
                AddRow(title);
            }
        });
        return v;
    }

    private void AddRow(String title) {
        mItems.add(title);
        // The row reuses the tag row layout, whose progress bar is hidden because no request is
        // made per row.
        View row = LayoutInflater.from(bContext).inflate(R.layout.row_project_tags, items_list, false);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        row.findViewById(R.id.progressbar).setVisibility(View.GONE);
        row.findViewById(R.id.delete_tag).setOnClickListener(view -> {
            // The row's position is looked up at click time, so removals made earlier are
            // accounted for. For example, with rows A, B and C, deleting B removes index 1 from
            // both lists. Removing by position also handles two rows with the same title
            // correctly.
            mItems.remove(items_list.indexOfChild(row));
            items_list.removeView(row);
        });
        items_list.addView(row);
    }

    public boolean IsItemsAdded() {
        // True once at least one row is present, and false again after every row has been deleted.
        return !mItems.isEmpty();
    }

    /** Sends every item under the checklist's clid; whatever the answer, the host closes. */
    public void AddCheckListItems(PhasesChecklistDAO checklist) {
        // One post per stored title, in on-screen order. All of them share the checklist's clid
        // and differ only in title.
        List<GetCheckListItemListPost> post = new ArrayList<>();
        for (String title : mItems) {
            GetCheckListItemListPost item = new GetCheckListItemListPost();
            item.setClid(checklist.getClid());
            // New items go with a zero item id, a zero owner id, an empty owner name and empty
            // extra fields, and no due date.
            item.setClItemId(0);
            item.setTitle(title);
            item.setOwnerId(0);
            item.setOwnerName("");
            item.setDueDate(null);
            item.setExtraInfo1("");
            item.setExtraInfo2("");
            post.add(item);
        }
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // The whole list goes in one request. With no titles, an empty list is still sent.
            api.AddCheckListItem(post).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // The reload event is posted only when the answer succeeds. A failed answer
                    // sends no event and shows no message.
                    if (response.isSuccessful()) {
                        PhaseEventMessage msg = new PhaseEventMessage();
                        msg.setReloadPhases(true);
                        msg.setReloadCheckList(true);
                        msg.setReloadSections(true);
                        EventBus.getDefault().post(msg);
                    }
                    // The host closes whether or not the items were saved, so any rows entered are
                    // discarded either way.
                    bContext.finish();
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    bContext.finish();
                }
            });
        } catch (Exception ex) {
            // Even an error while building or queueing the call closes the host.
            bContext.finish();
        }
    }
}
