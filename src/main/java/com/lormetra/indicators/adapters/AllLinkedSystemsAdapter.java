/*
 * Lists external systems a user can link, and each row shows the system's name and type. A linked
 * row shows a menu icon and an unlinked row shows a connect action. Tapping connect on an unlinked
 * row with id 0 opens the link dialog, while any other connect tap runs the callback passed in.
 * The more-options icon opens a shared pop-up whose sign-out entry either asks the server to
 * unlink the id-0 system or asks a helper to delete a calendar link, then updates the row and
 * refreshes the list. The dialog, menu and disconnect paths cast the stored Context to
 * ActivitiesLinkedSystemsActivity, so the adapter must be hosted in one.
 */
package com.lormetra.indicators.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivitiesLinkedSystemsActivity;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.extras.CustomPowerMenu;
import com.lormetra.indicators.data.extras.MainTabsViewPagerItem;
import com.lormetra.indicators.data.extras.MoreTabMenuAdapter;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.MoreTabMenuItem;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.LinkSystemActivitiesDialogFragment;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NotifyDataSetChanged")
public class AllLinkedSystemsAdapter extends RecyclerView.Adapter<AllLinkedSystemsAdapter.AttachmentViewHolder> {
    /**
     * Taken from the parent when rows are created and later cast to
     * ActivitiesLinkedSystemsActivity and BaseActivity; any other host type makes those casts
     * throw ClassCastException.
     */
    private Context context;
    /**
     * Null until the first menu tap; the builder then fixes its item list, animation and click
     * listener.
     */
    private CustomPowerMenu powerMenu;
    private AttachmentViewModel selectedSystemItem;
    private final List<MoreTabMenuItem> moreTabs = new ArrayList<>();

    /**
     * Public and held by reference, so clear, add and addAll change the caller's list as well.
     */
    public ArrayList<AttachmentViewModel> attachmentViewModels;
    private final IndicatorPreference preference;
    /**
     * Invoked with Unit when connect is tapped on any row other than an unlinked one with id 0.
     */
    private final Function1<Unit, Unit> connectCalender;

    public AllLinkedSystemsAdapter(ArrayList<AttachmentViewModel> attachmentViewModels, IndicatorPreference preference, Function1<Unit, Unit> connectCalender) {
        this.attachmentViewModels = attachmentViewModels;
        this.preference = preference;
        this.connectCalender = connectCalender;

    }

    public void clear() {
        attachmentViewModels.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<AttachmentViewModel> attachmentViewModels) {
        this.attachmentViewModels.addAll(attachmentViewModels);
        notifyDataSetChanged();
    }

    public void add(AttachmentViewModel attachmentViewModel) {
        this.attachmentViewModels.add(attachmentViewModel);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @androidx.annotation.NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_linked_systems_single_row, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull AttachmentViewHolder holder, int position) {

        AttachmentViewModel attachmentViewModel = this.attachmentViewModels.get(position);
        holder.connectedSystemName.setText(attachmentViewModel.getName());
        holder.connectedSystemEmail.setText(attachmentViewModel.getType());

        // Linked rows show the menu icon, connected bar, type text and connected icon, and
        // unlinked rows hide those and show only connect. Both branches set every one of these
        // views, so a recycled row does not keep the previous item's state.
        if (attachmentViewModel.isLinked()) {
            holder.moreOption.setVisibility(View.VISIBLE);
            holder.connectedBar.setImageResource(R.drawable.ic_connected_bar);
            holder.connectedSystemEmail.setVisibility(View.VISIBLE);
            holder.connectedIcon.setVisibility(View.VISIBLE);
            holder.connectSystem.setVisibility(View.GONE);
        } else {
            holder.moreOption.setVisibility(View.GONE);
            holder.connectedBar.setImageResource(R.drawable.ic_disconnected_bar);
            holder.connectedSystemEmail.setVisibility(View.GONE);
            holder.connectedIcon.setVisibility(View.GONE);
            holder.connectSystem.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return attachmentViewModels.size();
    }


    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView connectSystem;
        private final ImageView moreOption;
        private final ImageView connectedIcon;
        private final ImageView connectedBar;
        private final TextView connectedSystemName;
        private final TextView connectedSystemEmail;

        AttachmentViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            connectSystem = itemView.findViewById(R.id.connect_system);
            moreOption = itemView.findViewById(R.id.more_options);
            connectedIcon = itemView.findViewById(R.id.connected_icon);
            connectedBar = itemView.findViewById(R.id.connected_bar);
            connectedSystemName = itemView.findViewById(R.id.connected_system_name);
            connectedSystemEmail = itemView.findViewById(R.id.connected_system_email_tv);
            connectSystem.setOnClickListener(this);
            moreOption.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the row has no list position, so such taps
            // are ignored. Any tap not on connect_system is treated as a tap on the more-options
            // icon, the only other view given this listener.
            if (v.getId() == R.id.connect_system && getAdapterPosition() != RecyclerView.NO_POSITION) {
                AttachmentViewModel attachmentViewModel = attachmentViewModels.get(getAdapterPosition());

                // Id 0 marks the system linked through the dialog; a row reset by discountCalendar
                // gets id 1, so its next connect tap goes to connectCalender instead.
                if (!attachmentViewModel.isLinked() && attachmentViewModel.getId() == 0) {
                    showLinkedSystemsDialog();

                } else {
                    connectCalender.invoke(Unit.INSTANCE);
                }
            } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                setUpPowerMenu(moreOption, attachmentViewModels.get(getAdapterPosition()));
            }

        }

        private void showLinkedSystemsDialog() {
            // The dialog gets the host activity, 0 and null, and is shown on the activity's
            // fragment manager with an empty tag.
            LinkSystemActivitiesDialogFragment linkSystemActivitiesDialogFragment = LinkSystemActivitiesDialogFragment.newInstance((ActivitiesLinkedSystemsActivity) context, 0, null);
            linkSystemActivitiesDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
        }

    }

    private void setUpPowerMenu(ImageView view, AttachmentViewModel linkedSystemItem) {
        // The menu entry is titled with the sign_out string.
        MoreTabMenuItem item = new MoreTabMenuItem(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
        item.setTitle(view.getContext().getString(R.string.sign_out));
        moreTabs.add(item);
        // The menu is built once and reused; its click listener acts on the row item from the
        // latest call.
        selectedSystemItem = linkedSystemItem;
        if (powerMenu == null) {
            powerMenu = new CustomPowerMenu.Builder<>(this.context, new MoreTabMenuAdapter())
                    .addItemList(moreTabs)
                    .setAnimation(MenuAnimation.SHOWUP_BOTTOM_LEFT)
                    .setMenuRadius(10f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setBackgroundSystemUiVisibility(((ActivitiesLinkedSystemsActivity) context).getWindow().getDecorView().getSystemUiVisibility())
                    .setOnMenuItemClickListener((OnMenuItemClickListener<MoreTabMenuItem>) (position, clickedItem) -> {
                        // Id 0 takes the server-side disconnect, and any other id is handled as a
                        // calendar link to delete. Only the calendar branch dismisses the menu
                        // here; for id 0, disconnectEPM dismisses it after a successful response.
                        if (selectedSystemItem.getId() == 0) {
                            disconnectEPM();
                        } else {
                            powerMenu.dismiss();
                            discountCalendar(selectedSystemItem);
                        }

                    })
                    .build();
        }
        // Raises the menu by the anchor's height plus the dpToPx(20) margin; for a 48 px icon and
        // a 60 px margin the y offset is -108.
        int offsetMargin = IndicatorKTXKt.dpToPx(20);
        powerMenu.showAsAnchorCenter(view, 0, -(view.getHeight() + offsetMargin));
    }


    private void disconnectEPM() {
        IndicatorKTXKt.showProgress(context);
        // Joins the base address and endpoint path, sends the stored access token, and queues the
        // call through APIHelper's retrying enqueue.
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().disconnectEPM(String.format("%s%s", "https://api.example/WebApi/", "api/UserApi/RemoveEPMSettings"), preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                // On success the host is flagged as changed, the preference records the system as
                // unlinked, and index 0 is marked unlinked, which matches the selected row only
                // while the id-0 entry sits first. A failure or an unsuccessful response only
                // hides the progress indicator and leaves the menu open.
                if (response.isSuccessful()) {
                    ((ActivitiesLinkedSystemsActivity) context).isDataUpdated = true;
                    preference.setEPMLinked(false);
                    attachmentViewModels.get(0).setLinked(false);
                    notifyDataSetChanged();
                    powerMenu.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    private void discountCalendar(AttachmentViewModel linkedSystemItem) {
        IndicatorKTXKt.showProgress(context);
        // When the helper reports true, the row is reset to id 1, unlinked and with an empty type,
        // so it renders as disconnected on the refresh.
        new IndicatorAPIHelper().deleteMSLocalCalendar(linkedSystemItem.getId(), isDeleted -> {
            IndicatorKTXKt.hideProgress();
            if (isDeleted) {
                linkedSystemItem.setId(1);
                linkedSystemItem.setLinked(false);
                linkedSystemItem.setType("");
                notifyDataSetChanged();
            }
            return null;
        });
    }

}
