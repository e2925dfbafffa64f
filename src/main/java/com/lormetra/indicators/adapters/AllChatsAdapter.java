/*
 * Binds a list of chat comments to rows that show the author's name, a relative time, the text and
 * an avatar, plus a delete icon that opens a popup menu. onBindViewHolder fills each row from the
 * chats list. The delete icon is visible only when the chat carries an allowed action with ID 3,
 * and it responds to taps only when the adapter is neither closed nor reassigned. A tap stores the
 * chosen chat and shows one lazily built popup menu, whose click passes that chat to the
 * OnCommentDelete callback. Avatars try Picasso's cache first, then the network, and fall back to
 * name initials.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.extras.CustomPowerMenu;
import com.lormetra.indicators.data.extras.MainTabsViewPagerItem;
import com.lormetra.indicators.data.extras.MoreTabMenuAdapter;
import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.ChatViewModel;
import com.lormetra.indicators.data.models.MoreTabMenuItem;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.CircleTransform;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AllChatsAdapter extends RecyclerView.Adapter<AllChatsAdapter.ChatViewHolder> {

    private final long mLastClickTime = 0;
    /**
     * Holds the caller's list by reference, so clear and addAll change the caller's data too.
     */
    private final ArrayList<ChatViewModel> chats;
    boolean isClosedCommitment = false;
    private boolean isExpanded = false;
    private CustomPowerMenu powerMenu;
    // The menu is built once, so its click listener reads the chat chosen last.
    private ChatViewModel selectedChatViewModel;
    private final int appType;
    public OnCommentDelete onCommentDelete;
    private final List<MoreTabMenuItem> moreTabs = new ArrayList<>();
    private boolean isMoreTabEnabled;
    private MainTabsViewPagerItem.MainTabType currentMoreSelectedTab;
    public Context mContext = null;
    private int selectedTabIndex = -1;
    public Context context = null;
    private final boolean isReAssigned;

    /**
     * isClosedCommitment or isReAssigned disables delete taps on every row. context must be a
     * BaseActivity, because setUpPowerMenu casts it to read the window flags.
     */
    public AllChatsAdapter(boolean isReAssigned, int appType, ArrayList<ChatViewModel> chats, OnCommentDelete onCommentDelete, boolean isClosedCommitment, Context context) {
        this.isReAssigned = isReAssigned;
        this.appType = appType;
        this.chats = chats;
        this.onCommentDelete = onCommentDelete;
        this.isClosedCommitment = isClosedCommitment;
        this.context = context;
        setHasStableIds(false);
    }

    /**
     * Empties the shared list in place, then asks RecyclerView to rebind everything.
     */
    public void clear() {
        if (chats != null) {
            chats.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws every row; no diffing is done.
     */
    public void addAll(ArrayList<ChatViewModel> chatItems) {
        chats.addAll(chatItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Records the parent's context each time a row view is inflated.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_chats_single_row, parent, false);
        return new ChatViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, final int position) {
        ChatViewModel currentChatViewModel = chats.get(position);
        holder.chatTimeTextView.setText(timeSince(currentChatViewModel.getCreatedByDate()));
        holder.chatDescriptionTextView.setText((currentChatViewModel.getText()));
        holder.chatDeleteImageView.setOnClickListener(v -> setUpPowerMenu(holder, currentChatViewModel));

        // The branch below decides which listener the icon finally keeps. A recycled holder has
        // its listener cleared when the adapter is closed or reassigned.
        if (isClosedCommitment || isReAssigned) {
            holder.chatDeleteImageView.setOnClickListener(null);
        } else {
            holder.chatDeleteImageView.setOnClickListener(v -> setUpPowerMenu(holder, currentChatViewModel));
        }

        // Visibility depends only on the allowed actions and is separate from the listener branch
        // above. A visible icon can therefore ignore taps when the adapter is closed or
        // reassigned. The loop stops at the first ID 3, and an empty list hides the icon.
        boolean deleteAllowed = false;
        for (AllowedAction action : currentChatViewModel.getAllowedActions()) {
            if (action.getActionID() == 3) {
                deleteAllowed = true;
                break;
            }
        }
        if (deleteAllowed) {
            holder.chatDeleteImageView.setVisibility(View.VISIBLE);
        } else {
            holder.chatDeleteImageView.setVisibility(View.GONE);
        }
        holder.chatTitleTextView.setText(String.format("%s %s", currentChatViewModel.getCreatedBy().getFirstName(), currentChatViewModel.getCreatedBy().getLastName()));
        String profileUrl = currentChatViewModel.getCreatedBy().getUserProfilePictureUrl();
        // Cancelling the pending request and clearing the drawable keeps a recycled row from
        // showing the previous author's picture or receiving a late load into it.
        Picasso.get().cancelRequest(holder.userImageView);
        holder.userImageView.setImageDrawable(null);
        if (profileUrl != null) {
            if (!profileUrl.isEmpty()) {
                // Initials are hidden before loading and reappear only if every load attempt
                // fails.
                holder.userAvatarInitials.setVisibility(View.GONE);
                // The first attempt reads only from Picasso's cache (NetworkPolicy.OFFLINE),
                // resized to a _32sdp square and cropped to a circle.
                Picasso.get().load(profileUrl).networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(holder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._32sdp),
                                holder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._32sdp))
                        .transform(new CircleTransform()).into(holder.userImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a cache miss the same request is repeated without the offline policy,
                        // so it may go to the network.
                        Picasso.get().load(profileUrl).resize(holder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._32sdp),
                                holder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._32sdp))
                                .transform(new CircleTransform()).into(holder.userImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                // By the time the network load fails, this holder may show another
                                // item. Initials are drawn only if its position is still valid and
                                // still maps to the same chat object.
                                int current = holder.getAdapterPosition();
                                if (current != RecyclerView.NO_POSITION && current < chats.size() && chats.get(current) == currentChatViewModel) {
                                    showAvatarBackground(current, holder);
                                }
                            }
                        });
                    }
                });
            } else {
                // An empty URL goes straight to initials, as a null URL does below.
                showAvatarBackground(position, holder);
            }
        } else {
            showAvatarBackground(position, holder);
        }

    }

    /**
     * Shows initials only when both names are non-null. Otherwise the initials view keeps whatever
     * visibility it already had. Reads the item at the given position.
     */
    private void showAvatarBackground(int position, ChatViewHolder holder) {
        // Example: first name "Ana Maria" and last name "Lopez" give 'A' and 'L', so the view
        // shows "AL".
        if (chats.get(position).getCreatedBy().getFirstName() != null && chats.get(position).getCreatedBy().getLastName() != null) {
            holder.userAvatarInitials.setVisibility(View.VISIBLE);
            holder.userAvatarInitials.setText(String.format("%s%s", getInitialsSingular(chats.get(position).getCreatedBy().getFirstName()), getInitialsSingular(chats.get(position).getCreatedBy().getLastName())));
        }
    }

    /**
     * Returns the first character of the first whitespace-separated token. Any exception yields
     * the character with code 0: a null name throws NullPointerException, and an empty name or
     * leading whitespace makes split produce an empty first token, so charAt(0) throws.
     */
    public char getInitialsSingular(String fullName) {
        try {
            StringBuilder builder = new StringBuilder(2);// 2 for two initials
            for (String x : fullName.split("\\s+")) {
                if (builder.length() < 1) {
                    builder.append(x.charAt(0));
                }
            }
            return builder.toString().charAt(0);
        } catch (Exception exc) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    private void setUpPowerMenu(ChatViewHolder holder, ChatViewModel currentChatViewModel) {
        // -1 means no menu item is shown as selected.
        selectedTabIndex = -1;
        selectedChatViewModel = currentChatViewModel;
        // A Delete entry is appended to moreTabs on each call. The menu reads moreTabs only at its
        // first build, and later calls reuse that built menu.
        MoreTabMenuItem moreTabDelete = new MoreTabMenuItem(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
        moreTabDelete.setTitle(context.getString(R.string.delete));
        moreTabs.add(moreTabDelete);

        if (powerMenu == null) {
            // Built once and reused. The system UI visibility flags are copied from the activity's
            // decor view so the menu's background matches the window.
            powerMenu = new CustomPowerMenu.Builder<>(context, new MoreTabMenuAdapter())
                    .addItemList(moreTabs)
                    .setAnimation(MenuAnimation.SHOWUP_BOTTOM_LEFT) // Animation start point (BOTTOM | LEFT).
                    .setMenuRadius(10f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setBackgroundSystemUiVisibility(((BaseActivity) context).getWindow().getDecorView().getSystemUiVisibility())
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<MoreTabMenuItem>() {
                        @Override
                        public void onItemClick(int position, MoreTabMenuItem item) {
                            // Any item deletes; the position is ignored. selectedChatViewModel
                            // identifies the chat because the listener was created for an earlier
                            // tap. The adapter does not remove the row itself.
                            onCommentDelete.onCommentDelete(selectedChatViewModel);
                            powerMenu.dismiss();
                        }
                    })
                    .build();
        }
        powerMenu.setSelectedPosition(selectedTabIndex);
        // The negative y offset lifts the menu above the icon by its height plus a 20 dp margin
        // converted by dpToPx. For example, a 48 px icon and a 40 px margin give an offset of -88.
        int itemHeight = holder.chatDeleteImageView.getHeight();
        int advanceMargin = IndicatorKTXKt.dpToPx(20);
        powerMenu.showAsAnchorCenter(holder.chatDeleteImageView, 0, -(itemHeight + advanceMargin));

    }

    /**
     * The date is formatted with the first pattern and parsed back, which drops milliseconds, so
     * the age is measured from the whole second. Each later pattern is tried only if the previous
     * step left its result null.
     */
    public String timeSince(Date date) {

        SimpleDateFormat ISO_8601_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        ISO_8601_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat ISO_8601_DATE_FORMAT_WITH_MILLIS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        ISO_8601_DATE_FORMAT_WITH_MILLIS.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat ISO_8601_DATE_FORMAT_WITH_MILLIS2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        ISO_8601_DATE_FORMAT_WITH_MILLIS2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat ISO_8601_DATE_FORMAT_WITH_MILLIS3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        ISO_8601_DATE_FORMAT_WITH_MILLIS3.setTimeZone(TimeZone.getDefault());

        String stringDate = null;
        Date date2 = null;
        try {
            stringDate = ISO_8601_DATE_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stringDate == null) {
            try {
                stringDate = ISO_8601_DATE_FORMAT_WITH_MILLIS.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (stringDate == null) {
            try {
                stringDate = ISO_8601_DATE_FORMAT_WITH_MILLIS2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (stringDate == null) {
            try {
                stringDate = ISO_8601_DATE_FORMAT_WITH_MILLIS3.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            date2 = ISO_8601_DATE_FORMAT.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date2 == null) {
            try {
                date2 = ISO_8601_DATE_FORMAT_WITH_MILLIS.parse(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date2 == null) {
            try {
                date2 = ISO_8601_DATE_FORMAT_WITH_MILLIS2.parse(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date2 == null) {
            try {
                date2 = ISO_8601_DATE_FORMAT_WITH_MILLIS3.parse(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Integer division truncates at every step. For example, 90,000 ms is 90 s, which is 1
        // minute and gives "1 min ago". 7,200 s is 120 minutes, which is 2 hours and gives "2
        // hours ago". A future date makes diff negative and returns "Now".
        long diff = System.currentTimeMillis() - date2.getTime();
        long duration = diff / 1000;
        if (duration < 60) {
            return "Now";
        }
        long duration_minutes = duration / 60;
        if (duration_minutes < 60) {
            if (duration_minutes == 1) {
                return (String.format("%d", duration_minutes)) + " min ago";
            }
            return (String.format("%d", duration_minutes)) + " mins ago";
        }
        long duration_hours = duration_minutes / 60;
        if (duration_hours < 24) {
            if (duration_hours == 1) {
                return (String.format("%d", duration_hours)) + " hour ago";
            }
            return (String.format("%d", duration_hours)) + " hours ago";
        }
        long duration_days = duration_hours / 24;
        if (duration_days < 7) {
            if (duration_days == 1) {
                return (String.format("%d", duration_days)) + " day ago";
            }
            return (String.format("%d", duration_days)) + " days ago";
        }
        // At 7 days or more, the original date is shown with the default locale and time zone, for
        // example "05 Mar 2021".
        return new SimpleDateFormat("dd MMM yyyy").format(date);
    }

    private void expandTextView(TextView chatDescriptionTextView) {
        chatDescriptionTextView.setVisibility(View.GONE);
        chatDescriptionTextView.setMaxLines(Integer.MAX_VALUE);
        isExpanded = true;
    }

    private void collapseTextView(TextView chatDescriptionTextView) {
        chatDescriptionTextView.setVisibility(View.VISIBLE);
        chatDescriptionTextView.setMaxLines(5);
        isExpanded = false;
    }

    /**
     * Checks only the last laid-out line for ellipsis. A null layout, meaning the view has not
     * been measured yet, counts as not ellipsized.
     */
    private boolean isEllipsized(ChatViewHolder holder) {
        Layout layout = holder.chatDescriptionTextView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                return layout.getEllipsisCount(lines - 1) > 0;
            }
        }
        return false;
    }

    /**
     * Receives the chat picked from the popup menu; the implementer must remove it from the list
     * and refresh the adapter.
     */
    public interface OnCommentDelete {
        void onCommentDelete(ChatViewModel currentChatViewModel);
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardView;
        TextView chatDescriptionTextView;
        TextView notesSeeMoreTextView;
        TextView userAvatarInitials;
        TextView chatTitleTextView;
        TextView chatTimeTextView;
        ImageView userImageView;
        ImageView chatDeleteImageView;

        public ChatViewHolder(View itemView, Context context) {
            super(itemView);
            cardView = itemView.findViewById(R.id.linear_layout);
            chatDescriptionTextView = itemView.findViewById(R.id.chat_description_text_view);
            userAvatarInitials = itemView.findViewById(R.id.text_view_avatar);
            chatTitleTextView = itemView.findViewById(R.id.chat_title_text_view);
            chatTimeTextView = itemView.findViewById(R.id.chat_time_text_view);
            userImageView = itemView.findViewById(R.id.user_image_view);
            chatDeleteImageView = itemView.findViewById(R.id.view_delete);
            notesSeeMoreTextView = itemView.findViewById(R.id.notes_see_more_text_view);
            // Sets the icon's starting visibility when the holder is created; onBindViewHolder
            // then overrides it for each item from its allowed actions.
            if (!isClosedCommitment)
                chatDeleteImageView.setVisibility(View.VISIBLE);
            else
                chatDeleteImageView.setVisibility(View.GONE);
        }
    }

}
