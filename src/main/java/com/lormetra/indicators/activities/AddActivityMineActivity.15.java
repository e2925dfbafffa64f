package com.lormetra.indicators.activities;

import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.Contact;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.ChipsView;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.util.ArrayList;
import java.util.List;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    @BindView(R.id.chips_share_with)
    ChipsView shareWithChipsView;

    public class ShareWithRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private String search_text = "";
        public List<MeetingParticipantModel> shareWithModels;

        public List<MeetingParticipantModel> getShareWithModels() {
            return shareWithModels;
        }

        public void setShareWithModels(List<MeetingParticipantModel> forumModels) {
            this.shareWithModels = forumModels;
        }

        /**
         * This takes a copy of the entries present now. Entries added to meetingParticipantModels
         * later only appear after filterItems runs.
         */
        public ShareWithRecyclerAdapter() {
            shareWithModels = new ArrayList<>();
            shareWithModels.addAll(meetingParticipantModels);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER: {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);
                    return new HeaderViewHolder(view);
                }
                default:
                    View view = LayoutInflater.from(AddActivityMineActivity.this)
                            .inflate(R.layout.row_custom_filter_shared_spinner, parent, false);
                    return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final MeetingParticipantModel meetingParticipantModel = shareWithModels.get(position);
            switch (meetingParticipantModel.getType()) {
                case TYPE_HEADER:
                    ((HeaderViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    break;
                case 1:
                    if (meetingParticipantModel.isChecked()) {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(IndicatorKTXKt.getResourceColorByAttr(AddActivityMineActivity.this,R.attr.colorPrimaryDark));
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ContextCompat.getColor(AddActivityMineActivity.this, R.color.C303030));
                    }
                    // A non-empty search replaces the plain text set above with highlighted text.
                    // The colour chosen above is kept.
                    if (!search_text.isEmpty()) {
                        SpannableStringBuilder highlighter = new SpannableStringBuilder(IndicatorKTXKt.highlightEveryOccurrence(search_text, meetingParticipantModel.getName(), ContextCompat.getColor(AddActivityMineActivity.this, R.color.colorSearchHighlight)));
                        ((ContentViewHolder) holder).name.setText(highlighter);
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    }

                    // When there is no position title, the second line is hidden and the top
                    // padding is dropped, so the name sits alone in the row.
                    if (meetingParticipantModel.getPosition() == null || meetingParticipantModel.getPosition().isEmpty()) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);

                        ((ContentViewHolder) holder).positionName.setText("Position Title");
                    } else {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.VISIBLE);
                        ((ContentViewHolder) holder).positionName.setText(meetingParticipantModel.getPosition());
                        ((ContentViewHolder) holder).name.setPadding(0, getResources().getDimensionPixelSize(R.dimen._3sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);

                    }

                    // id -1 marks the "All" entry
                    if (meetingParticipantModel.getId() == -1) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    }

                    // The checkbox image is set 10 ms after binding, and reads the checked state
                    // when it runs rather than when the row was bound.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            {
                                if (meetingParticipantModel.isChecked()) {
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_checked));
                                } else {
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                                }
                            }
                        }
                    }, 10);

                    ((ContentViewHolder) holder).selection.setOnClickListener(v -> {
                        // The chip key is a Contact built from the id as a string plus the name;
                        // chips are added and removed through Contacts built the same way.
                        Contact chipPersonModel = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);

                        if (meetingParticipantModel.isChecked()) {
                            // Unchecking "All" clears every entry in the full list, including
                            // entries hidden by the current filter, and removes all their chips.
                            if (meetingParticipantModel.getId() == -1) {
                                // These loops walk meetingParticipantModels rather than
                                // shareWithModels, so selection changes reach entries the search
                                // has filtered out.
                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    participantModel.setChecked(false);
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                                    shareWithChipsView.removeChipBy(personModel);
                                }
                                notifyDataSetChanged();

                                return;
                            }
                        } else {
                            // Checking any entry clears the text typed into the chips field.
                            shareWithChipsView.getEditText().setText("");
                            // Checking "All" first removes every individual chip, so that only the
                            // single "All" chip remains afterwards.
                            if (meetingParticipantModel.getId() == -1) {

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    shareWithChipsView.removeChipBy(personModel);
                                }


                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);

                                    if (participantModel.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, personModel, false, true, null);
                                    }
                                    participantModel.setChecked(true);
                                }
                                notifyDataSetChanged();

                                return;
                            }
                        }
                        // Unchecking a person while "All" is checked breaks the single "All" chip
                        // back into one chip per person still checked. For example, with A, B and
                        // C shown as one "All" chip, unchecking B leaves chips A and C.
                        if (meetingParticipantModel.isChecked()) {
                            meetingParticipantModel.setChecked(false);
                            ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                            shareWithChipsView.removeChipBy(chipPersonModel);

                            // Index 0 of meetingParticipantModels is taken to be the "All" entry
                            // (id -1); this branch and the select-all collapse below rely on that
                            // order.
                            if (meetingParticipantModels.get(0).isChecked()) {
                                Contact getFirst = new Contact(meetingParticipantModels.get(0).getId() + "", null, null, meetingParticipantModels.get(0).getName(), null);

                                shareWithChipsView.removeChipBy(getFirst);
                                meetingParticipantModels.get(0).setChecked(false);

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);

                                    if (participantModel.isChecked() && participantModel.getId() != -1)
                                        shareWithChipsView.addChip(participantModel.getName(), null, personModel, false, true, null);
                                }
                                notifyDataSetChanged();
                            }
                        } else {

                            shareWithChipsView.addChip(meetingParticipantModel.getName(), null, chipPersonModel, false, true, null);
                            meetingParticipantModel.setChecked(true);
                            ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_checked));

                            // Entries with id -1 are ignored here, so checking the last unchecked
                            // person counts as selecting everyone.
                            boolean allChecked = true;
                            for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                if (!participantModel.isChecked() && participantModel.getId() != -1)
                                    allChecked = false;
                            }
                            // Once everyone is checked, the individual chips are all replaced by
                            // one chip labelled R.string.all, the same state that checking "All"
                            // directly produces.
                            if (allChecked) {
                                meetingParticipantModels.get(0).setChecked(true);

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    shareWithChipsView.removeChipBy(personModel);
                                }

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    if (participantModel.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, personModel, false, true, null);
                                    }
                                    participantModel.setChecked(true);
                                }

                            }
                            notifyDataSetChanged();
                            ChipsView shareWithChipsView = AddActivityMineActivity.this.shareWithChipsView;

                        }
                    });

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return shareWithModels.size();
        }

        /**
         * Matching is a case-insensitive substring test on the name. The "All" entry is kept
         * whatever the query, and headers are dropped whenever a query is present.
         */
        public void filterItems(CharSequence query) {
            // The query is stored so that onBindViewHolder can highlight each match in the names.
            search_text = query.toString();
            // shareWithModels is cleared and then refilled from meetingParticipantModels, so the
            // two must never be the same list.
            shareWithModels.clear();
            if (TextUtils.isEmpty(query)) {

                // An empty or null query restores the full list, including headers.
                shareWithModels.addAll(meetingParticipantModels);
            } else {

                for (MeetingParticipantModel shareWithModel : meetingParticipantModels) {
                    if (shareWithModel.getId() == -1)
                        shareWithModels.add(shareWithModel);

                    if (shareWithModel.getName().toLowerCase().
                            contains(query.toString().toLowerCase())
                            && shareWithModel.getType() != TYPE_HEADER && shareWithModel.getId() != -1) {
                        shareWithModels.add(shareWithModel);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Every type other than TYPE_HEADER is shown as a content row (type 1).
            return shareWithModels.get(position).getType() == TYPE_HEADER ? TYPE_HEADER : 1;
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public HeaderViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvText);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView selection;
        public final TextView positionName;


        public ContentViewHolder(View contentView) {
            super(contentView);
            name = (TextView) contentView.findViewById(R.id.tvText);
            selection = contentView.findViewById(R.id.filter_app_compat_check_box);
            positionName = contentView.findViewById(R.id.tvTextPositionTitle);


            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row clears the typed text and then goes through the
                    // checkbox's own click handler, so both paths share one set of selection
                    // rules.
                    shareWithChipsView.getEditText().setText("");
                    selection.performClick();
                }
            });
        }

    }
}
