/*
 * Lists connected calendar entries and lets the user remove them. addNewItem keeps the list keyed
 * by linked state: a new item replaces the first entry with the same isLinked value, or is
 * appended when none matches. Tapping a row's delete icon passes that row's item to
 * SignOutListener.onSignOut. The host then calls actionOnSignOut, which asks SharedCalendarHelper
 * to clear the shared credentials (linked) or delete the local calendar (unlinked). On success it
 * drops the row, calls changeFieldVisibility and sets EventSettingsActivity.isCalendarUpdated.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.main.events.EventSettingsActivity;
import com.belralor.lormetra.features.main.events.pwc.helpers.SharedCalendarHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.AttachmentViewModel;

import java.util.ArrayList;

public class AllConnectedCalendarsAdapter extends RecyclerView.Adapter<AllConnectedCalendarsAdapter.AttachmentViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder to format the
     * shared label; it is null until the first holder is created.
     */
    public Context context = null;
    public ArrayList<AttachmentViewModel> attachmentViewModels = new ArrayList<>();
    private final SignOutListener listener;

    public AllConnectedCalendarsAdapter(SignOutListener listener) {
        this.listener = listener;
    }

    public void addNewItem(AttachmentViewModel item) {
        // An empty list has nothing to replace, so the item is appended directly.
        if (attachmentViewModels.size() > 0) {
            replaceCalendar(item, item.isLinked());
        } else {
            attachmentViewModels.add(item);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Example: with [A linked, B unlinked], an unlinked C replaces B at index 1 and only that row
     * is refreshed; with [A linked] alone, C matches nothing and is appended.
     */
    private void replaceCalendar(AttachmentViewModel item, boolean isLinked) {
        boolean isInserted = false;
        for (int i = 0; i < attachmentViewModels.size(); i++) {
            if (isLinked) {
                if (attachmentViewModels.get(i).isLinked()) {
                    attachmentViewModels.set(i, item);
                    notifyItemChanged(i);
                    isInserted = true;
                    break;
                }
            } else {
                if (!attachmentViewModels.get(i).isLinked()) {
                    attachmentViewModels.set(i, item);
                    notifyItemChanged(i);
                    isInserted = true;
                    break;
                }
            }
        }

        if (!isInserted) {
            attachmentViewModels.add(item);
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_connected_calendars_single_row, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {

        holder.connectedCalendarEmail.setText(attachmentViewModels.get(position).getName());
        if (attachmentViewModels.get(position).isLinked()) {

            // On linked rows the delete icon is shown only to a full-control admin.
            if (!GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin()) {
                holder.chatDeleteImageView.setVisibility(View.GONE);
            } else {
                holder.chatDeleteImageView.setVisibility(View.VISIBLE);
            }

            // "(Shared)" is passed as the format argument of the string resource.
            holder.connectedCalendarName.setText(context.getString(R.string.btn_contact_calendar_microsoft_shared, "(Shared)"));
        } else {
            holder.connectedCalendarName.setText(R.string.btn_contact_calendar_microsoft);
        }

    }


    @Override
    public int getItemCount() {
        return attachmentViewModels.size();
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private final TextView connectedCalendarName;
        private final TextView connectedCalendarEmail;
        private final ImageView chatDeleteImageView;

        AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);

            connectedCalendarName = itemView.findViewById(R.id.connected_calendar_text_view);
            connectedCalendarEmail = itemView.findViewById(R.id.connected_calendar_email_text_view);
            chatDeleteImageView = itemView.findViewById(R.id.view_delete);
            chatDeleteImageView.setOnClickListener(this::showMenu);

        }

        private void showMenu(View v) {
            int position = getAdapterPosition();
            // Returns early when the holder has no adapter position, for example during a layout
            // change, or when the position is past the end of the list.
            if (position == RecyclerView.NO_POSITION || position >= attachmentViewModels.size()) {
                return;
            }
            listener.onSignOut(v, attachmentViewModels.get(position));
        }
    }

    /**
     * Removal happens only inside the helper callback and only when result is true; a false result
     * leaves the list and the flag unchanged. The item is removed by object equality, and the
     * lambda returns null because the callback expects a return value.
     */
    public void actionOnSignOut(AttachmentViewModel attachmentViewModel) {
        if (attachmentViewModel.isLinked()) {
            new SharedCalendarHelper().saveMSCredentialToSS(null, null, null, result -> {
                if (result) {
                    attachmentViewModels.remove(attachmentViewModel);
                    listener.changeFieldVisibility(attachmentViewModel);
                    // A static flag, left for EventSettingsActivity to read later.
                    EventSettingsActivity.isCalendarUpdated = true;
                    this.notifyDataSetChanged();
                }
                return null;
            });
        } else {
            new SharedCalendarHelper().deleteMSLocalCalendar(attachmentViewModel.getId(), result -> {
                if (result) {
                    attachmentViewModels.remove(attachmentViewModel);
                    listener.changeFieldVisibility(attachmentViewModel);
                    EventSettingsActivity.isCalendarUpdated = true;
                    this.notifyDataSetChanged();
                }
                return null;
            });
        }

    }


    public interface SignOutListener {
        void onSignOut(View v, AttachmentViewModel attachmentViewModel);

        void changeFieldVisibility(AttachmentViewModel attachmentViewModel);
    }
}
