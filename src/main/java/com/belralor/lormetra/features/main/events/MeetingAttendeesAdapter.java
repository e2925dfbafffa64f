package com.belralor.lormetra.features.main.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

/**
 * Lists event attendees with avatar, name and share button, and reports share taps through
 * AdapterListener.
 */
public class MeetingAttendeesAdapter extends RecyclerView.Adapter<MeetingAttendeesAdapter.RecyclerItemViewHolder> {

    public PreferencesHelper preferencesHelper;
    private AdapterListener adapterListener;
    private Context context;
    private CommonActions commonActions;
    private ArrayList<EventDataModel.Attendees> arrayList = new ArrayList<>();

    public MeetingAttendeesAdapter() {
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setPreferenceHelper(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and commonActions come from the parent here. Binding relies on them, so it needs
        // at least one holder to have been created first.
        context = parent.getContext();
        commonActions = new CommonActions(context);

        View view = LayoutInflater.from(context).inflate(R.layout.row_event_attendees, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder viewHolder, final int position) {

        final EventDataModel.Attendees dataModel = arrayList.get(position);
        viewHolder.itemView.setTag(dataModel);

        if (dataModel != null) {

            // The initials drawable serves as both placeholder and error image, so attendees
            // without a loadable profile image show their initials.
            TextDrawable drawable = commonActions.getTextDrawable(CommonObjects.getNameInitials(dataModel.getName()));

            GlideApp.with(context)
                    .load(dataModel.getProfileImage())
                    .error(drawable)
                    .placeholder(drawable)
                    .into(viewHolder.ivMemberImage);


            viewHolder.tvName.setText(dataModel.getName());

            // setPreferenceHelper must be called before rows bind, or this line throws. The filled
            // icon marks an email whose share-card flag is set.
            if (preferencesHelper.getShareCardEmail(dataModel.getEmail())) {
                viewHolder.ivshare.setImageResource(R.drawable.forwardarrowsharegreyfiled);
            } else {
                viewHolder.ivshare.setImageResource(R.drawable.ic_share_default);
            }

            // A tap does nothing when no listener is set. It reports the position this row had
            // when it was bound.
            viewHolder.ivshare.setOnClickListener((view) -> {
                if (adapterListener != null)
                    adapterListener.onShareClick(dataModel, position);
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * A null input becomes an empty list. Otherwise the caller's list is kept by reference, not
     * copied, and the whole list redraws.
     */
    public void setRefreshList(ArrayList<EventDataModel.Attendees> event_attendees) {
        this.arrayList = event_attendees == null ? new ArrayList<>() : event_attendees;

        notifyDataSetChanged();
    }

    public interface AdapterListener {
        void onRowClicked(int position, String type);

        void onShareClick(EventDataModel.Attendees dataModel, int position);
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;

        @BindView(R.id.ivshare)
        ImageView ivshare;

        @BindView(R.id.tvName)
        TextView tvName;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
