package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.SelectProductsActivity;
import com.belralor.lormetra.features.chat.chatroom.DeviceRecentImagesRecyclerAdapter;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.LookUpDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for adding or editing an activity and choosing who it is shared with. It also receives
 * the files and images picked from the attachment sheet.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(R.id.activity_type_text_view)
    TextView activityTypeTextView;
    @BindView(R.id.share_with_container)
    FrameLayout shareWithContainer;
    @BindView(R.id.assigned_shared_container)
    FrameLayout assignedSharedFrameLayout;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.parent_scroll_view)
    ScrollView parentScrollView;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.assigned_selected_un_selected_linear_layout)
    LinearLayout assignedSelectorLinearLayout;
    @BindView(R.id.shared_selected_un_selected_linear_layout)
    LinearLayout sharedSelectorLinearLayout;
    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;
    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;
    @BindView(R.id.indicatorDescription)
    EditText indicatorDescription;
    @BindView(R.id.top_label_chips_text_view)
    TextView upperTextView;
    @BindView(R.id.middle_label_chips_text_view)
    TextView middleTextView;
    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    ChosenFile file;
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    boolean isForPlan = false;
    boolean isFromUserContainer = false;
    boolean isForEdit = false;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    private boolean isScrolledAlready;
    private final ArrayList<LookUpDAO> customersPartnersData;
    private boolean isShareWithSelected;
    private boolean isFirstTimeViewLoaded;
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    /**
     * This will shown attachment bottom sheet
     */
    private void showAttachmentOptionsSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_add_activity_attachments, null);
        bottomSheetDialog.setContentView(view);
        // Throws if the dialog has no window. The sheet's own background is made transparent so
        // that only the inflated layout's background shows.
        Objects.requireNonNull(bottomSheetDialog.getWindow())
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        ArrayList<String> lst = ChatManager.getInstance().getRecentImagesFromDevice();
        // The take-photo button is shown either way. The recent-images strip is filled only when
        // the device returned at least one image.
        if (lst != null && lst.size() > 0) {
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
            DeviceRecentImagesRecyclerAdapter rvAdapter;
            RecyclerView rvRecentImages = (RecyclerView) view.findViewById(R.id.rvRecentImages);
            rvRecentImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvAdapter = new DeviceRecentImagesRecyclerAdapter();

            rvAdapter.setAdapterListener(new DeviceRecentImagesRecyclerAdapter.AdapterListener() {
                @Override
                public void onImageClicked(int position, String path) {
                    ChosenImage image = new ChosenImage();
                    File origFile = new File(path);
                    image.setOriginalPath(origFile.getAbsolutePath());
                    image.setDisplayName(origFile.getName());

                    String mimeType = MimeUtils.getMimeType(Uri.fromFile(origFile));
                    // If the type cannot be read from the file, it is guessed from the file name.
                    mimeType = CommonObjects.testEmpty(mimeType) ? MimeUtils.guessMimeTypeFromFileName(image.getDisplayName()) : mimeType;
                    image.setMimeType(mimeType);

                    // If no type is found, an error is shown and the sheet stays open.
                    if (CommonObjects.testEmpty(image.getMimeType())) {
                        ca.showMaterialErrorDialog(
                                ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.dialog_message_file_not_supported),
                                ca.getResourceString(R.string.dialog_btn_positive_ok),
                                ""
                        );
                        return;
                    }

                    launchPhotoEditor(image);
                    bottomSheetDialog.dismiss();
                }

                @Override
                public void onCameraClicked() {
                    // Delegates to the take-photo button, so both paths run the same listener set
                    // further down.
                    view.findViewById(R.id.btnTakePhoto).performClick();
                }
            });

            rvAdapter.setRefreshList(lst);
            rvRecentImages.setAdapter(rvAdapter);
        } else {
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.btnShareProduct).setOnClickListener(v -> {
            Intent intent = new Intent(AddActivityMineActivity.this, VoiceNoteActivityxxx.class);
            // The result comes back to this activity with request code 1205.
            startActivityForResult(intent, 1205);

            bottomSheetDialog.dismiss();
        });

        // Product buttons are shown only when the settings exist and carry a non-empty domain.
        // Even then, the materials button stays hidden.
        if (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
            view.findViewById(R.id.btnShareProduct).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);

            String productsName = getString(R.string.menu_title_products);
            if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName())) {
                productsName = RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();
            }

            view.findViewById(R.id.btnShareProductMaterials).setOnClickListener(v2 -> {
                Intent intent = new Intent(getApplicationContext(), SelectProductsActivity.class);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                startActivityForResult(intent, IdenediEnums.REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY);

                bottomSheetDialog.dismiss();
            });
        } else {
            view.findViewById(R.id.btnShareProduct).setVisibility(View.GONE);
            view.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        }

        view.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {
            takePicture();
            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnUploadDocument).setOnClickListener(v -> {
            pickFiles(null, "*/*");
            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {
            pickFiles(new String[]{"image/*", "video/*"}, "*/*");
            bottomSheetDialog.dismiss();
        });


        view.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }



    private void initSharedData() {
        MeetingParticipantModel meetingParticipantModel = new MeetingParticipantModel();
        meetingParticipantModel.setGroupType(1);
        meetingParticipantModel.setType(1);
        // The "Share with all" row always sits first in the list and uses id -1, so it cannot
        // clash with a real entry's id.
        meetingParticipantModel.setId(-1);
        meetingParticipantModel.setPosition("");
        meetingParticipantModel.setName("Share with all");

        // check for edit of any already selected data.
        if (isForEdit) {
            // When editing, the "Share with all" row starts checked only when every customer or
            // partner entry is already selected, judged by the two lists having equal sizes.
            if (customersPartnersData != null && alreadySelectedIds != null && customersPartnersData.size() == alreadySelectedIds.size()) {
                meetingParticipantModel.setChecked(true);
            }
        }
        meetingParticipantModels.add(meetingParticipantModel);

        // customersPartnersData is iterated without a null check here, so it must be non-null by
        // the time this runs.
        for (LookUpDAO d1 : customersPartnersData) {
            MeetingParticipantModel meetingParticipantModel2 = new MeetingParticipantModel();
            meetingParticipantModel2.setGroupType(d1.getType());
            meetingParticipantModel2.setType(1);
            meetingParticipantModel2.setId(d1.getId());
            meetingParticipantModel2.setPosition(d1.getEmail());
            meetingParticipantModel2.setChecked(d1.isChecked());
            meetingParticipantModel2.setName(d1.getName());
            // for group type emails copy from emails list
            if (d1.getType() == 0 && d1.getEmails() != null) {
                meetingParticipantModel2.setEmails(d1.getEmails());
            } else if (d1.getType() == 1 && d1.getEmail() != null) {
                // for attendee pick E-mail address and copy it into array list for to take advantage of same object
                ArrayList<String> items = new ArrayList<>();
                items.add(d1.getEmail());
                meetingParticipantModel2.setEmails(items);
            }
            meetingParticipantModels.add(meetingParticipantModel2);
        }
        shareWithRecyclerView = findViewById(R.id.share_with_recycler_view);
        // use a linear layout manager
        shareWithRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // specify an adapter
        shareWithRecyclerAdapter = new ShareWithRecyclerAdapter();
        shareWithRecyclerView.setAdapter(shareWithRecyclerAdapter);

        shareWithRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The flag is reset on every change, so unchecking the last row reports "not
                // selected". Validation runs again as soon as one checked row is found.
                isShareWithSelected = false;
                checkShareDataValidated();
                if (shareWithRecyclerAdapter.getShareWithModels() != null && shareWithRecyclerAdapter.getShareWithModels().size() > 0) {

                    for (MeetingParticipantModel data : shareWithRecyclerAdapter.getShareWithModels()) {
                        if (data.isChecked()) {
                            isShareWithSelected = true;
                            checkShareDataValidated();
                            break;
                        }
                    }
                }
            }
        });
        // With no rows to show, the list is hidden and typing into the chips field is turned off.
        if (shareWithRecyclerAdapter.getItemCount() == 0) {
            shareWithRecyclerView.setVisibility(View.GONE);
            shareWithChipsView.getEditText().setEnabled(false);
        } else {
            // The chips view is scrolled back to the top after 500 ms, once layout has settled.
            new Handler().postDelayed(() -> shareWithChipsView.scrollTo(0, 0), 500);
            shareWithChipsView.getEditText().setEnabled(true);
        }

    }

    private void setUpSharedView() {
        boardEditTextContainer.setVisibility(View.GONE);
        // The activity type and the assigned/shared selector appear only for a new activity that
        // was not opened from a user container.
        if (!isForEdit && !isFromUserContainer) {
            activityTypeTextView.setVisibility(View.VISIBLE);
            assignedSharedFrameLayout.setVisibility(View.VISIBLE);
        }
        assignedSelectorLinearLayout.setOnClickListener(v -> {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });
        sharedSelectorLinearLayout.setOnClickListener(v -> {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });




        if (isForEdit) {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        } else {
            addActivityButtonGreyed.setText(R.string.assign_activity);
            tvToolbarTitle.setText(R.string.assign_activity);
        }


        shareWithChipsView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text changes nothing. Otherwise the list is shown only
                // if it has rows, and the middle label gives way to the upper label.
                if (s.toString().trim().length() > 0) {
                    if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
                        shareWithRecyclerView.setVisibility(View.VISIBLE);
                    }
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.VISIBLE);
                }
            }
        });
        shareWithChipsView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                System.out.println("Has focus" + isFirstTimeViewLoaded);
                enableFocusedStateParticipantView();

                // Only the first focus after a selector tap clears the flag.
                if (isFirstTimeViewLoaded) {
                    isFirstTimeViewLoaded = false;
                }

            }
        });
        shareWithChipsView.setChipsListener(new ChipsView.ChipsListener() {
            @Override
            public void onChipAdded(ChipsView.Chip chip) {
                for (ChipsView.Chip chip2 : shareWithChipsView.getChips()) {
                    Log.d("ChipList", "chip: " + chip2.toString());
                    // Each added chip has a new view, so the touch hook is attached again to every
                    // chip. Returning false lets the chip still handle the touch, while the parent
                    // ScrollView is told not to take over the gesture.
                    chip2.getView().setOnTouchListener((v, event) -> {
                        System.out.println("Chip On Touch Called");
                        parentScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                }
            }

            @Override
            public void onChipDeleted(ChipsView.Chip chip) {
                Log.d("ChipList", "chip: " + chip.toString());
            }

            @Override
            public void onTextChanged(CharSequence text) {
                try {
                    shareWithRecyclerAdapter.filterItems(text);
                } catch (
                        Exception e) {
                }
            }

            @Override
            public boolean onInputNotRecognized(String text) {
                return false;
            }
        });
        shareWithChipsView.setOnTouchListener((v, event) -> {
            System.out.println("On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        shareWithChipsView.getChipsVerticalLinearLayout().setOnTouchListener((v, event) -> {
            // The first touch scrolls the page down by 15% of the display height, for example 300
            // px on a 2000 px tall display. isScrolledAlready is never cleared here, so this
            // happens only once.
            if (isScrolledAlready == false) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parentScrollView.scrollBy(0, Math.round(getWindowManager().getDefaultDisplay().getHeight() * 0.15f));
                    }
                }, 10);


            }
            isScrolledAlready = true;
            System.out.println("getChipsVerticalLinearLayout On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        shareWithChipsView.getParentView().setOnTouchListener((v, event) -> {
            System.out.println("getParentView On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        shareWithContainer.setOnTouchListener((v, event) -> {
            System.out.println("Inner On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        if (isForEdit) {

            // In edit mode, focus moves to the description after 500 ms, so the chips field does
            // not stay focused when the screen opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    indicatorDescription.requestFocus();
                    shareWithChipsView.clearFocus();
                    shareWithChipsView.getEditText().clearFocus();

                }
            }, 500);

        }
    }




    private void allowEditUpdate() {
        // The button is enabled only when editing an activity that is not for a plan; otherwise
        // its state is left as it is.
        if (isForEdit) {
            if (!isForPlan) {
                changeButtonStatus(true);
            }
        }
    }




}
