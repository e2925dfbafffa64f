/*
 * Shows an item's change history as a list of rows, each with the user's avatar, a bold name
 * followed by the action text, and the change date split across two text views. Avatars load
 * through Picasso from the offline cache first, then from the network, and fall back to the user's
 * initials when both fail or there is no picture URL. The context comes from the first view holder
 * created and is used for fonts, date conversion and labels. The date parsing, value formatting
 * and code-to-label helpers turn raw history values into display text.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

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

import com.belralor.lormetra.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AllHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ArrayList for storing histories list
     */
    private ArrayList<History> histories = new ArrayList<>();
    /**
     * Variable for storing lastPosition
     */
    int lastPosition = -1;
    /**
     * Hold the due date variable
     */
    private Date obtainedDueDate;
    View view;
    /**
     * Context object
     */
    public Context context = null;

    public AllHistoryAdapter(ArrayList<History> histories) {
        // Keeps the caller's list itself and not a copy, so clear() and addAll() also change the
        // caller's list.
        this.histories = histories;
    }


    /**
     * Method clears adapter
     */
    public void clear() {
        histories.clear();
        notifyDataSetChanged();
    }

    /**
     * Method adds all elements
     */
    public void addAll(ArrayList<History> histories) {
        this.histories.addAll(histories);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_histories_single_row, parent, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        History history = getItem(position);
        // A null or empty URL cancels any Picasso request still pending on this recycled image
        // view and clears its image, so an avatar from an earlier row cannot arrive later, and
        // then shows initials.
        if (history.getUser().getUserProfilePictureUrl() != null) {
            if (!history.getUser().getUserProfilePictureUrl().isEmpty()) {
                historyViewHolder.userAvatarInitials.setVisibility(View.GONE);
                // The first attempt reads only Picasso's offline cache, resizes both sides to the
                // _21sdp dimension and crops to a circle. The initials view is hidden here and is
                // shown again only if the network retry also fails.
                Picasso.get()
                        .load(history.getUser().getUserProfilePictureUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp), historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp))
                        .transform(new CircleTransform())
                        .into(historyViewHolder.chatUserImageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                // Offline cache missed, retry loading from the network
                                Picasso.get()
                                        .load(history.getUser().getUserProfilePictureUrl())
                                        .resize(historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp), historyViewHolder.chatUserImageView.getContext().getResources().getDimensionPixelSize(R.dimen._21sdp))
                                        .transform(new CircleTransform())
                                        .into(historyViewHolder.chatUserImageView, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                showAvatarBackground(history, historyViewHolder);
                                            }
                                        });
                            }
                        });
            } else {
                Picasso.get().cancelRequest(historyViewHolder.chatUserImageView);
                historyViewHolder.chatUserImageView.setImageDrawable(null);
                showAvatarBackground(history, historyViewHolder);
            }
        } else {
            Picasso.get().cancelRequest(historyViewHolder.chatUserImageView);
            historyViewHolder.chatUserImageView.setImageDrawable(null);
            showAvatarBackground(history, historyViewHolder);
        }

        String actionType = null;
        switch (history.getHistoryAction()) {
            case 0:
                actionType = "created";
                break;
            case 1:
                actionType = "updated";
                break;
            case 2:
                actionType = "deleted";
                break;
            case 3:
                actionType = "moved";
                break;
        }

        String userName = history.getUser().getUserFirstName() + " " + history.getUser().getUserLastName();
        String userAction = " " + actionType + " the task";
        Typeface latoBold = Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf");
        Typeface latoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");
        SpannableStringBuilder ssb = new SpannableStringBuilder(userName + userAction);
        // Span ends come from the two string lengths: for a 7-character name and the 17-character
        // " updated the task", the bold face covers 0 to 7 and the regular face covers 7 to 24.
        ssb.setSpan(new CustomTypefaceSpan("", latoBold), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new CustomTypefaceSpan("", latoRegular), userName.length(), userName.length() + userAction.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        historyViewHolder.historyActionTopLeftTextView.setText(ssb);

        historyViewHolder.historyDateTopTextView.setText(FormatsUtil.getInstance().utcToLocalConverter(history.getHistoryChangeDateString(), context));
        String historyBottomTextView = FormatsUtil.getInstance().utcToLocalConverterHH(history.getHistoryChangeDateString(), context);
        // Shows only the first 8 characters of the local time text, and any text of up to 7
        // characters is shown whole.
        if (historyBottomTextView.length() > 7) {
            historyViewHolder.historyDateBottomTextView.setText(historyBottomTextView.substring(0, 8));
        } else {
            historyViewHolder.historyDateBottomTextView.setText(historyBottomTextView);
        }

        if ((historyViewHolder != null) && (position > lastPosition)) {
            lastPosition = position;
        }
    }

    /**
     * Shows the first character of the first name followed by that of the last name, so "A B" and
     * "C" give "AC". When either name is null the initials view is left as it was.
     */
    private void showAvatarBackground(History history, HistoryViewHolder historyViewHolder) {
        if (history.getUser().getUserFirstName() != null && history.getUser().getUserLastName() != null) {
            historyViewHolder.userAvatarInitials.setVisibility(View.VISIBLE);
            historyViewHolder.userAvatarInitials.setText(String.format("%s%s", getInitialsSingular(history.getUser().getUserFirstName()), getInitialsSingular(history.getUser().getUserLastName())));
        }
    }

    /**
     * Returns the first character of the first whitespace-separated part, keeping its case. Any
     * exception returns char 0, which %s then prints as a NUL character; a null name, an empty
     * name, and a name starting with whitespace (whose first split part is empty) all end there.
     */
    public char getInitialsSingular(String name) {
        try {
            StringBuilder builder = new StringBuilder(2);
            for (String namePart : name.split("\\s+"))
                if (builder.length() < 1) builder.append(namePart.charAt(0));
            return builder.toString().charAt(0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Text that getDate can parse becomes a month-year string. Other text is read as a BigDecimal
     * and formatted by valuesFormatWithOutComma, and text that is neither, such as "abc", falls
     * into the catch and comes back as value.toString().
     */
    private String returnNewValueOldValueString(Object value) {
        try {
            String newStringAfterFormat;
            if (getDate(value.toString()) != null) {
                newStringAfterFormat = FormatsUtil.getInstance().getMonthYearXFormat().format(getDate(value.toString()));
            } else {
                BigDecimal bigDecimal = new BigDecimal(value.toString());
                bigDecimal = value != null ? new BigDecimal(value.toString()) : null;
                newStringAfterFormat = bigDecimal == null ? "" : FormatsUtil.getInstance().valuesFormatWithOutComma().format(bigDecimal);
            }
            return newStringAfterFormat;
        } catch (Exception e) {
            return value.toString();
        }
    }

    /**
     * Tries five patterns in a fixed order: ISO with T, ISO with T and milliseconds,
     * space-separated, space-separated with milliseconds, then US month/day/year with a 12-hour
     * clock and AM/PM. It returns the first result, or null when all five fail. No time zone is
     * set, so parsing uses the device default. Each failed attempt prints a stack trace. The
     * result is also left in obtainedDueDate, which is reset to null at the start of every call.
     */
    public Date getDate(String dateStringInput) {
        SimpleDateFormat formatterOne = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatterTwo = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatterThree = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatterFour = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatterFive = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss a", Locale.US);
        obtainedDueDate = null;
        try {
            obtainedDueDate = formatterOne.parse(dateStringInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatterTwo.parse(dateStringInput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatterThree.parse(dateStringInput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatterFour.parse(dateStringInput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatterFive.parse(dateStringInput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    /**
     * Maps a numeric field code to its display label, and several codes share one label: 13, 24
     * and 36 all give "Title". Unlisted codes give "Value". Case 7 still matches even though it
     * follows default, since Java matches switch labels regardless of their order, and it returns
     * the localized locked string through the adapter context.
     */
    private String getParamName(int code) {
        switch (code) {
            case 15:
            case 16:
            case 17:
            case 28:
            case 29:
            case 30:
            case 41:
            case 42:
            case 43:
            case 54:
            case 57:
            case 65:
            case 66:
            case 67:
            case 70:
            case 71:
            case 74:
            case 75:
            case 80:
            case 81:
            case 92:
                return "Parent";
            case 13:
            case 24:
            case 36:
            case 52:
            case 78:
            case 90:
            case 98:
                return "Title";
            case 14:
            case 25:
            case 37:
            case 60:
                return "Description";
            case 48:
            case 53:
            case 73:
                return "Due Date";
            case 47:
            case 62:
                return "Start Date";
            case 8:
            case 19:
            case 27:
            case 46:
            case 84:
            case 94:
            case 103:
            case 6:
                return "Roll Up";
            case 83:
            case 85:
            case 93:
            case 96:
            case 99:
            case 100:
            case 5:
                return "Owner";
            case 9:
                return "Created By";
            case 38:
            case 32:
                return "Definition";
            case 39:
                return "Condition";
            case 40:
                return "Unit";
            case 1:
                return "Target Value";
            case 63:
                return "Start Value";
            case 2:
                return "Actual Value";
            case 26:
            case 64:
                return "Weight";
            case 20:
                return "Priority";
            case 82:
                return "Navigation Type";
            case 102:
                return "Summary";
            case 86:
                return "Type";
            case 88:
                return "Label Group";
            case 89:
            case 97:
                return "Is Private";
            case 79:
            case 91:
                return "Purpose";
            case 44:
                return "Parent";
            default:
                return "Value";
            case 7:
                return context.getString(R.string.locked);
        }
    }

    private History getItem(int position) {
        return histories.get(position);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * Finds the row's views once per holder; creating it also sets the adapter's context field,
     * which binding needs for fonts and date formatting.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView userAvatarInitials;
        ImageView chatUserImageView;
        TextView historyDateTopTextView;
        TextView historyDateBottomTextView;
        TextView historyActionTopLeftTextView;
        TextView historyActionTopRightTextView;
        TextView historyActionBottomTextView;


        HistoryViewHolder(View v) {
            super(v);
            userAvatarInitials = v.findViewById(R.id.text_view_avatar);
            chatUserImageView = v.findViewById(R.id.user_image_view);
            historyDateTopTextView = v.findViewById(R.id.due_date_left_top_text_view);
            historyDateBottomTextView = v.findViewById(R.id.due_date_left_bottom_text_view);
            historyActionTopLeftTextView = v.findViewById(R.id.top_history_action_left_text_view);
            historyActionTopRightTextView = v.findViewById(R.id.top_history_action_right_text_view);
            historyActionBottomTextView = v.findViewById(R.id.bottom_history_action_text_view);

            context = v.getContext();
        }
    }
}
