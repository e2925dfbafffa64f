/*
 * Shows and edits the note of one indicator item and hosts two child fragments under it:
 * AllAttachmentsFragment for attachments and AllChatsFragment for comments. The item comes either
 * as an object or as JSON parsed with Gson, and the constructor used decides which source flags
 * are set. onViewCreated first wires the note area, then adds the two children. In the note area
 * an edit button swaps the read-only text for an edit box, whose Save stays enabled only while the
 * text differs from the stored note. Save goes through IndicatorAPIHelper, and its callback writes
 * the returned note into the shared item and the text view.
 */
package com.lormetra.indicators.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Objects;

public class ActivitesNotesFragment extends BaseMainFragment {
    public int maxLines = 10;
    /**
     * Passed to both child fragments through their arguments and changed in place by onUpdateNote.
     */
    private IndicatorStemexDetails indicatorStemexDetails;
    private int appType;
    private boolean isFromScoreCardDetails;
    private boolean isFromCollaborationBoard;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.notes_container)
    LinearLayout noteContainer;
    @BindView(R2.id.notes_text_view)
    TextView notesTextView;
    @BindView(R2.id.edit_note)
    ImageView editNote;
    @BindView(R2.id.description_icon)
    ImageView descriptionIcon;
    @BindView(R2.id.edit_mode)
    View editMode;
    @BindView(R2.id.notes_edit_text)
    TextInputEditText notesEditText;
    @BindView(R2.id.save_button)
    TextView saveButton;
    @BindView(R2.id.cancel_button)
    TextView cancelButton;
    /**
     * Set only by the JSON constructor. It hides the edit control and is passed to the children
     * under two different keys.
     */
    boolean isFromScoreCard;

    @Override
    public int layoutId() {
        return R.layout.fragment_activites_notes;
    }

    public ActivitesNotesFragment() {
    }

    /**
     * Leaves isFromScoreCard false, so editing is offered unless the item is null or reassigned.
     */
    public ActivitesNotesFragment(IndicatorStemexDetails indicatorStemexDetails, int appType, boolean isFromScoreCardDetails, boolean isFromCollaborationBoard) {
        this.indicatorStemexDetails = indicatorStemexDetails;
        this.appType = appType;
        this.isFromScoreCardDetails = isFromScoreCardDetails;
        this.isFromCollaborationBoard = isFromCollaborationBoard;
    }

    public ActivitesNotesFragment(String indicatorDetails, int appType, boolean isFromScoreCard, int from) {
        this.appType = appType;
        this.isFromScoreCard = isFromScoreCard;
        indicatorStemexDetails = new Gson().fromJson(indicatorDetails, IndicatorStemexDetails.class);
        // A non-empty description replaces the parsed note: description "Q3 plan" with note "old"
        // shows "Q3 plan".
        if (indicatorStemexDetails.getDescription() !=null && !indicatorStemexDetails.getDescription().isEmpty()){
            indicatorStemexDetails.setNote(indicatorStemexDetails.getDescription());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initNoteView();
        initObjects();
    }

    private void initNoteView() {
        // No listeners are attached in these cases, so the edit box and the Save and Cancel
        // buttons never react.
        if (indicatorStemexDetails == null || indicatorStemexDetails.isReassigned() || isFromScoreCard) {
            editNote.setVisibility(View.GONE);
        } else {
            editNote.setVisibility(View.VISIBLE);
            editNote.setOnClickListener(view -> {
                descriptionIcon.setVisibility(View.GONE);
                editMode.setVisibility(View.VISIBLE);
                notesTextView.setVisibility(View.GONE);
                editNote.setImageResource(R.drawable.ic_edit_disable);
                // setText fires the watcher below. With a non-null note, Save starts disabled;
                // with a null note the box is empty and Save starts enabled.
                notesEditText.setText(indicatorStemexDetails.getNote());
            });
            cancelButton.setOnClickListener(view -> {
                editNote.setImageResource(R.drawable.ic_edit_des);
                editMode.setVisibility(View.GONE);
                notesTextView.setVisibility(View.VISIBLE);
                // The placeholder icon comes back only when there is no note to show.
                if(indicatorStemexDetails.getNote()==null || indicatorStemexDetails.getNote().isEmpty())
                descriptionIcon.setVisibility(View.VISIBLE);
            });
            notesEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Save is disabled exactly while the text equals the stored note. With note
                    // "abc", editing back to "abc" greys it out and "ab" enables it. A null note
                    // never equals the text, so even an empty box enables Save.
                    if (s == null || s.toString().equals(indicatorStemexDetails.getNote())) {
                        saveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)));
                        saveButton.setEnabled(false);

                    } else {
                        saveButton.setBackgroundTintList(ColorStateList.valueOf((IndicatorKTXKt.getResourceColorByAttr(requireContext(),R.attr.colorPrimaryDark))));
                        saveButton.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            saveButton.setOnClickListener(view -> {
                if (notesEditText.getText() !=null ){
                    // The request takes an int id, so only non-empty all-digit ids within int range
                    // are sent. For any other id, tapping Save does nothing.
                    if(!TextUtils.isEmpty(indicatorStemexDetails.getId()) && TextUtils.isDigitsOnly(indicatorStemexDetails.getId())){
                        int objectId;
                        try {
                            objectId = Integer.parseInt(indicatorStemexDetails.getId());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The progress indicator is hidden only inside the success callback below.
                        IndicatorKTXKt.showProgress(requireContext());
                        IndicatorAPIHelper indicatorAPIHelper =new IndicatorAPIHelper();
                        indicatorAPIHelper.updatedDescription(objectId, Objects.requireNonNull(notesEditText.getText()).toString(),isFromScoreCardDetails,
                                isFromCollaborationBoard,
                                s -> {
                                    IndicatorKTXKt.hideProgress();
                                    // The returned note is stored before leaving edit mode, so the
                                    // icon check below sees the new value.
                                    onUpdateNote(s);
                                    editNote.setImageResource(R.drawable.ic_edit_des);
                                    editMode.setVisibility(View.GONE);
                                    notesTextView.setVisibility(View.VISIBLE);
                                    if(indicatorStemexDetails.getNote()==null || indicatorStemexDetails.getNote().isEmpty())
                                        descriptionIcon.setVisibility(View.VISIBLE);
                                    return null;
                                });
                    }

                }

            });
        }
        // Runs whether or not editing is offered. Any non-null note, even an empty one, hides the
        // placeholder icon and fills the text view.
        if (indicatorStemexDetails != null && indicatorStemexDetails.getNote() != null) {
            descriptionIcon.setVisibility(View.GONE);
            notesTextView.setText(indicatorStemexDetails.getNote());
        }
    }

    /**
     * Public so the note can be set from outside; does nothing while the item is null.
     */
    public void onUpdateNote(String note){
        if (indicatorStemexDetails != null) {
            indicatorStemexDetails.setNote(note);
            notesTextView.setText(note);
        }
    }

    private void initObjects() {
        // Child transactions need an attached fragment; when it is detached, neither child is
        // added.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        AddAttachmentsFragment();
        AddCommentsFragment();
    }


    /**
     * Skipped for a null item. commitAllowingStateLoss lets this run after state is saved, but
     * then the transaction is not kept if that state is restored.
     */
    private void AddAttachmentsFragment() {
        if (indicatorStemexDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("isShow", true);
            bundle.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
            bundle.putSerializable("user", indicatorStemexDetails.getCreatedBy());
            // isFromScoreCard goes under the key isFromScoreBordDetail here but under
            // isFromScoreCard for the comments child, so each child reads its own key.
            bundle.putBoolean("isFromScoreBordDetail",isFromScoreCard);
            bundle.putBoolean("isFromScoreCardDetail",isFromScoreCardDetails);
            bundle.putBoolean("isFromCollaborationBoard",isFromCollaborationBoard);
            bundle.putInt("appType", appType);
            AllAttachmentsFragment AllAttachmentsFragment = new AllAttachmentsFragment();
            AllAttachmentsFragment.setArguments(bundle);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout_attachments_notes_activities_container, AllAttachmentsFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Unlike attachments, the comments child is added even for a null item, which goes into its
     * arguments as a null entry. Plain commit() throws if state has already been saved.
     */
    private void AddCommentsFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        bundle.putInt("appType", appType);
        bundle.putBoolean("isFromScoreCard", isFromScoreCard);
        bundle.putBoolean("isFromScoreCardDetail",isFromScoreCardDetails);
        bundle.putBoolean("isFromCollaborationBoard",isFromCollaborationBoard);

        AllChatsFragment AllChatsFragment = new AllChatsFragment();
        AllChatsFragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_comments_notes_activities_container, AllChatsFragment).commit();
    }
}
