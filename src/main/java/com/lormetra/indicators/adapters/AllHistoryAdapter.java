/*
 * Binds a list of History records to rows that show who did what and when. Each row gets the
 * user's avatar, which is a circular image tried from cache and then from the network, or two
 * initials when no picture loads. Next to it is a sentence with the user's name in bold, followed
 * in regular type by an action verb and the kind of item. The row also shows the change time
 * converted from UTC, as a date line and a time line. The two constructor flags choose the item
 * kind, and the Context captured when rows are created is reused while binding.
 */
package com.lormetra.indicators.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.MeasuresDetailActivity;
import com.lormetra.indicators.data.models.History;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.views.CircleTransform;
import com.lormetra.indicators.views.CustomTypefaceSpan;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class AllHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so clear and addAll also change the list the caller passed in.
     */
    private final ArrayList<History> histories;
    private final boolean fromKeyPoint;
    private final boolean fromActivities;

    public AllHistoryAdapter(ArrayList<History> histories, boolean fromKeyPoint, boolean fromActivities) {
        this.histories = histories;
        this.fromKeyPoint = fromKeyPoint;
        this.fromActivities = fromActivities;
    }

    /**
     * Set from the parent in onCreateViewHolder and read by onBindViewHolder for fonts and date
     * conversion; this works because RecyclerView creates a holder before it binds one.
     */
    private Context context = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_histories_single_row, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        final History currentHistory = getItem(position);
        String action = null;

        // A recycled row may still have a load running for its previous user; cancelling it and
        // clearing the drawable keeps an old avatar from landing on this row.
        Picasso.get().cancelRequest(historyViewHolder.chatUserImageView);
        historyViewHolder.chatUserImageView.setImageDrawable(null);
        if (currentHistory.getUser().getUserProfilePictureUrl() != null) {
            if (!currentHistory.getUser().getUserProfilePictureUrl().isEmpty()) {
                historyViewHolder.userAvatarInitials.setVisibility(View.GONE);
                // First asks Picasso for the cached copy only (NetworkPolicy.OFFLINE), resized to
                // a square of _21sdp pixels and cropped to a circle; a miss ends up in onError
                // below.
                Picasso.get().load(currentHistory.getUser().getUserProfilePictureUrl()).networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp), historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp))
                        .transform(new CircleTransform()).into(historyViewHolder.chatUserImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        // Cached image missing: try loading from the network
                        Picasso.get().load(currentHistory.getUser().getUserProfilePictureUrl())
                                .resize(historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp), historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp))
                                .transform(new CircleTransform()).into(historyViewHolder.chatUserImageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                // Both the cache and the network load failed, so the row falls
                                // back to initials.
                                showAvatarBackground(currentHistory, historyViewHolder);
                            }
                        });
                    }
                });

            } else {
                showAvatarBackground(currentHistory, historyViewHolder);
            }
        } else {
            showAvatarBackground(currentHistory, historyViewHolder);
        }

        // fromActivities overrides this choice, so with both flags true the text reads "the task".
        String itemType = fromKeyPoint ? "the keypoint" : "the " + MeasuresDetailActivity.Companion.getMeasureLabel();
        if (fromActivities) {
            itemType = "the task";
        }

        // Maps the numeric action code to a verb; for example code 1 with fromKeyPoint true yields
        // "updated the keypoint". Codes 5 to 9 and any code above 12 match no branch and leave
        // action at its initial value.
        if (currentHistory.getHistoryAction() == 0) {
            action = "created " + itemType;
        } else if (currentHistory.getHistoryAction() == 1) {
            action = "updated " + itemType;
        } else if (currentHistory.getHistoryAction() == 2) {
            action = "deleted " + itemType;
        } else if (currentHistory.getHistoryAction() == 3) {
            action = "moved " + itemType;
        } else if (currentHistory.getHistoryAction() == 4) {
            action = "restored " + itemType;
        } else if (currentHistory.getHistoryAction() == 10) {
            action = "signed " + itemType;
        } else if (currentHistory.getHistoryAction() == 11) {
            action = "revoked " + itemType;
        } else if (currentHistory.getHistoryAction() == 12) {
            action = "revised " + itemType;
        }

        String boldText = currentHistory.getUser().getUserFirstName() + " " + currentHistory.getUser().getUserLastName();
        String regularText = " " + action;

        // Both faces are loaded from the app's assets again on every bind.
        Typeface boldFace = Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf");
        Typeface regularFace = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");

        // The bold span covers the name and the regular span the rest; for "Jo Li" and " updated
        // the task" that is 0–5 bold and 5–22 regular. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted
        // at a span's end take that span's face.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(boldText + regularText);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", boldFace), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", regularFace), boldText.length(), boldText.length() + regularText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        historyViewHolder.historyActionTopLeftTextView.setText(spannableStringBuilder);
        historyViewHolder.historyDateTopTextView.setText(FormatsUtil.getInstance().utcToLocalConverter(currentHistory.getHistoryChangeDateString(), context));
        String localTime = FormatsUtil.getInstance().utcToLocalConverterHH(currentHistory.getHistoryChangeDateString(), context);
        // Keeps at most the first 8 characters of the converted time; a string of 8 or fewer
        // characters passes through unchanged.
        historyViewHolder.historyDateBottomTextView.setText(localTime.length() > 7 ? localTime.substring(0, 8) : localTime);
    }

    private History getItem(int position) {
        return histories.get(position);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * Looks up the row's five views once, so binding can set them without repeating findViewById.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView userAvatarInitials;
        private final ImageView chatUserImageView;
        private final TextView historyDateTopTextView;
        private final TextView historyDateBottomTextView;
        private final TextView historyActionTopLeftTextView;

        HistoryViewHolder(View itemView) {
            super(itemView);
            userAvatarInitials = itemView.findViewById(R.id.text_view_avatar);
            chatUserImageView = itemView.findViewById(R.id.user_image_view);
            historyDateTopTextView = itemView.findViewById(R.id.due_date_left_top_text_view);
            historyDateBottomTextView = itemView.findViewById(R.id.due_date_left_bottom_text_view);
            historyActionTopLeftTextView = itemView.findViewById(R.id.top_history_action_left_text_view);
        }
    }

    public void clear() {
        histories.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<History> histories) {
        this.histories.addAll(histories);
        notifyDataSetChanged();
    }

    /**
     * Returns the first character of the first whitespace-separated token; once one character is
     * added the loop appends nothing more, so "Mary Ann" gives 'M'. Null input, empty input or a
     * leading space makes a lookup throw, and the catch returns the zero char instead.
     */
    public char getInitialsSingular(String firstName) {
        try {
            StringBuilder builder = new StringBuilder(2);
            String[] nameTokens = firstName.split("\\s+");
            for (int i = 0; i < nameTokens.length; i++) {
                if (builder.length() < 1) {
                    builder.append(nameTokens[i].charAt(0));
                }
            }
            return builder.toString().charAt(0);
        } catch (Exception e) {
            return (char) 0;
        }
    }

    /**
     * Shows one initial from each name, so "Jo" and "Li" give "JL". If either name is null, the
     * initials view keeps whatever visibility and text it already had.
     */
    private void showAvatarBackground(History currentHistory, HistoryViewHolder historyViewHolder) {
        if (currentHistory.getUser().getUserFirstName() != null && currentHistory.getUser().getUserLastName() != null) {
            historyViewHolder.userAvatarInitials.setVisibility(View.VISIBLE);
            historyViewHolder.userAvatarInitials.setText(
                    String.format("%s%s", getInitialsSingular(currentHistory.getUser().getUserFirstName()), getInitialsSingular(currentHistory.getUser().getUserLastName())));
        }
    }

}
