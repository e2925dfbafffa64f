/*
 * Shows a group conversation's details screen: a header with the group title and picture, a paged
 * list of members, and actions that differ for group admins and other members. onCreate reads the
 * conversation and logged-in user from the intent and picks one of two modes: a sub-group mode,
 * whose members are paged from GroupsManager by skip and top, or a regular mode, whose participant
 * ids are split into batches and resolved one batch per page. Both fetch paths share
 * isLoadingMore, shouldLoadMore, the adapter and the endless-scroll listener. Edits, removals,
 * leaving and additions go through ChatManager, and the changed conversationData is handed back
 * through setResult.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.GroupMembersListToSelectForConversationActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.ImagePicker;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailsActivity extends BaseActivity {
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivGroupConversation)
    ImageView ivGroupConversation;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.tvGroupConversationTitle)
    TextView tvGroupConversationTitle;
    @BindView(R.id.btnGroupChatDetailsAction)
    Button btnGroupChatDetailsAction;
    @BindView(R.id.rvGroupMembersList)
    RecyclerView rvGroupMembersList;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    /**
     * Conversation passed in by the caller; it is changed in place only after the server accepts
     * an edit, removal or addition, and is returned as the activity result.
     */
    private ConversationData conversationData;
    /**
     * shouldLoadMore stays true until the last page is reached. isLoadingMore marks a
     * scroll-triggered page request and is cleared only when setupLoadMore runs. isGroupAdminView
     * becomes true only when the logged-in user id is in the group's admin list.
     */
    private boolean shouldLoadMore, isGroupAdminView, isLoadingMore;
    boolean isIdenediSubGroup;
    private String loggedInUserId;
    /**
     * skip is the offset of the next sub-group page and grows by top per page; currentPage indexes
     * participantBatches in regular mode.
     */
    private int skip = 0, currentPage = 0;
    private ImagePicker imagePicker;
    /**
     * Image picked for the group photo, or null after the photo is removed;
     * updateGroupConversationImage reads it to choose between uploading and clearing.
     */
    ChosenImage chosenImage;
    private final int top = 20;
    /**
     * Search term for the sub-group query; an empty value becomes "*all*" on refresh and is never
     * reset afterwards.
     */
    private String searchValue = "";
    /**
     * Participant ids grouped for page-by-page profile lookups; filled only in regular mode.
     */
    private List<List<String>> participantBatches;
    private final int PER_PAGE_ITEMS_LIMIT = 20;

    private GroupConversationParticipantsListRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        loggedInUserId = getIntent().getStringExtra("loggedInUserId");

        conversationData = getIntent().getParcelableExtra("conversationData");

        // Sub-group mode is chosen only when the conversation and its details exist and the
        // details type equals the sub-group constant; every later step branches on this flag.
        if (conversationData != null
                && conversationData.getDetails() != null
                && conversationData.getDetails().getType().equals(ChatManager.CONVERSATION_TYPE_IDENEDI_SUB_GROUP)) {
            isIdenediSubGroup = true;
        }
        // initViews runs first; for regular groups, setUpHeaderView, reached from initObjects,
        // sets the toolbar title again.
        initViews();
        initObjects();
    }

    private void initViews() {
        String title;
        if (isIdenediSubGroup) {
            title = conversationData.getParticipantProfile().getProfile().getFirstName();
        } else {
            // Regular groups fall back to "Group" when the stored title is empty; sub-groups use
            // the participant profile's first name.
            title = !CommonObjects.testEmpty(conversationData.getDetails().getTitle()) ? conversationData.getDetails().getTitle() : "Group";
        }

        tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_chat_group_chat_details), title));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // The action button starts hidden and is revealed only by the adapter observer once
        // members are listed.
        btnGroupChatDetailsAction.setVisibility(View.GONE);
    }

    /**
     * Decides admin rights and builds the header for regular groups, or sets up the sub-group
     * view, starts the first member fetch and then creates the adapter. Results arrive through
     * LiveData, which delivers only to an owner that is at least started, so the adapter built at
     * the end is in place when the first page arrives.
     */
    private void initObjects() {
        setupRefreshLayout();

        if (!isIdenediSubGroup) {
            // Admin check is an exact string comparison of each admin id with the logged-in user
            // id; the first match ends the loop.
            for (String adminId : conversationData.getDetails().getAdmins()) {
                if (adminId.equals(loggedInUserId)) {
                    // currently admin view is for both allowing to edit group title, image and remove participants
                    isGroupAdminView = true;
                    break;
                }
            }

            // Batches are indexed by currentPage, so the number of batches bounds how many pages
            // regular mode can request.
            participantBatches = ChatManager.getInstance().chopped(conversationData.getDetails().getParticipants(), PER_PAGE_ITEMS_LIMIT);
            if (isGroupAdminView) {
                btnGroupChatDetailsAction.setText(ca.getResourceString(R.string.btn_add_member));
            } else {
                btnGroupChatDetailsAction.setText(ca.getResourceString(R.string.btn_leave_group_chat));
            }

            setUpHeaderView();
            // Reset so the first request reads batch 0.
            currentPage = 0;
            fetchGroupParticipants();
        } else {
            setupSubGroup();
        }

        setupAdapter();
    }

    /**
     * Sub-groups show the participant profile's name and image, with no edit icon, action button
     * or camera hint. The first page is loaded as a refresh, which restarts at offset 0.
     */
    private void setupSubGroup() {
        String name = conversationData.getParticipantProfile().getProfile().getFirstName();
        tvGroupConversationTitle.setText(name);
        tvGroupConversationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        // The initials drawable is shown while the image loads and stays if it fails.
        TextDrawable textDrawable = ca.getTextDrawable(CommonObjects.getNameInitials(name));
        GlideApp.with(this).load(conversationData.getParticipantProfile().getProfile().ProfileImageUrl)
                .error(textDrawable).placeholder(textDrawable).into(ivGroupConversation);

        btnGroupChatDetailsAction.setVisibility(View.GONE);
        ivCamera.setVisibility(View.GONE);

        fetchGroupMembersFromServer(true);
    }

    /**
     * Runs on start and after each successful title or image update, so the header always reflects
     * conversationData. Admins see an edit icon on the title and, when no image is stored, a
     * camera hint over the empty picture.
     */
    private void setUpHeaderView() {
        String title = conversationData.getDetails().getTitle();
        tvGroupConversationTitle.setText(title);
        tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_chat_group_chat_details), title));

        if (isGroupAdminView) {
            tvGroupConversationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit_gray, 0);
        } else {
            tvGroupConversationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        ivCamera.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(conversationData.getDetails().getImageUrl())) {
            GlideApp.with(this).load(conversationData.getDetails().getImageUrl())
                    .into(ivGroupConversation);
        } else {
            ivGroupConversation.setImageDrawable(null);
            if (isGroupAdminView) {
                ivCamera.setVisibility(View.VISIBLE);
            }
        }

        // In any flavor other than StemeXe, the header is made read-only: plain toolbar title, no
        // edit icon and no camera hint. This matches the click handler, which allows edits only in
        // that flavor.
        if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
            tvToolbarTitle.setText(conversationData.getDetails().getTitle());
            tvGroupConversationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ivCamera.setVisibility(View.GONE);

            if (CommonObjects.testEmpty(conversationData.getDetails().getImageUrl())) {
                ivGroupConversation.setImageDrawable(null);
            }
        }
    }

    private void setupRefreshLayout() {
    }

    /**
     * Each call attaches a new endless-scroll listener and clears isLoadingMore, so it runs after
     * every delivered page to allow the next request. onLoadMore proceeds only when online, when
     * no request is in flight and while more pages remain.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvGroupMembersList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isNetworkConnected && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    if (isIdenediSubGroup) {
                        // Example: the first page used skip 0; the next scroll asks for skip 20
                        // with top 20, then 40, until an empty page turns shouldLoadMore off.
                        skip += top;
                        fetchGroupMembersFromServer(false);
                    } else {
                        currentPage += 1;
                        fetchGroupParticipants();
                    }
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // Returns the default type, so no footer view type is added.
                return defaultNoFooterViewType;
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvGroupMembersList.setLayoutManager(linearLayoutManager);
        adapter = new GroupConversationParticipantsListRecyclerAdapter();
        // onChanged runs on whole-set change notifications; it hides the action button, then shows
        // it only for regular groups with at least one member row.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                btnGroupChatDetailsAction.setVisibility(View.GONE);
                if (adapter.getItemCount() > 0 &&!isIdenediSubGroup) {
                    btnGroupChatDetailsAction.setVisibility(View.VISIBLE);
                }
            }
        });
        rvGroupMembersList.setAdapter(adapter);

        // Swipe-to-remove is attached only for admins.
        if (isGroupAdminView) {
            // attaching swiper to recyclerview to remove participant
            GroupChatParticipantsSwipeHelper swipeHelper = new GroupChatParticipantsSwipeHelper(GroupChatDetailsActivity.this) {
                // The delete icon bitmap is built once per helper and reused by every underlay
                // button.
                Bitmap deleteBitmap = CommonObjects.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_delete_gray);

                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                    underlayButtons.add(new UnderlayButton(
                            "",
                            deleteBitmap,
                            ca.getResourceColor(R.color.white),
                            position -> {
                                // position is the swiped row's adapter position, used both to read
                                // the member and, on cancel, to rebind that row.
                                Member member = adapter.getArrayList().get(position);
                                String getTitle = String.format(ca.getResourceString(R.string.dialog_message_chat_remove_participant_from_group), member.getProfile().getFullName());
                                // StemeXe uses the group-removal message and other flavors use the
                                // conversation-removal message; both include the member's full
                                // name.
                                String message = !(AndroidApplication.Companion.isStemeXeAppFlavor()) ? String.format(ca.getResourceString(R.string.dialog_message_chat_remove_participant_from_conversation), member.getProfile().getFullName()) : getTitle;
                                ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.newInstance(
                                        ca.getResourceString(R.string.dialog_title_information),
                                        message,
                                        ca.getResourceString(R.string.dialog_btn_positive_yes_delete),
                                        ca.getResourceString(R.string.dialog_btn_chat_negative_cancel));
                                dialogFragment.setConfirmationDialogButtonsListener(new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                    @Override
                                    public void onPositiveClicked() {
                                        removeParticipantFromGroup(member.Idenedi, false);
                                    }

                                    @Override
                                    public void onNegativeClicked() {
                                        // Rebinds the swiped row instead of removing it when the
                                        // admin cancels.
                                        adapter.notifyItemChanged(position);
                                    }
                                });
                                dialogFragment.show(getSupportFragmentManager(), "");
                            }
                    ));
                }
            };

            // Admins cannot be swiped away, and in non-StemeXe flavors neither can the
            // conversation's participantId.
            swipeHelper.setNotRemoveAbleParticipantsIds(conversationData.getDetails().getAdmins());

            if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
                swipeHelper.addNotRemoveAbleId(conversationData.getParticipantId());
            }

            swipeHelper.attachToRecyclerView(rvGroupMembersList);
        }
    }

    @OnClick({R.id.btnGroupChatDetailsAction, R.id.flImageCont, R.id.tvGroupConversationTitle})
    protected void onClickListener(View view) {
        switch (view.getId()) {

            // opens either add members list or leave group if loggedinuser is not admin
            case R.id.btnGroupChatDetailsAction:
                if (isGroupAdminView) {
                    // Capacity is checked against the locally known participant count, so the
                    // member picker does not open once that count reaches
                    // GROUP_PARTICIPANTS_LIMIT.
                    if (conversationData.getDetails().getParticipants().size() >= ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                        ca.showMaterialErrorDialog("",
                                String.format("Maximum group capacity of %s participants reached.", ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT),
                                ca.getResourceString(R.string.btn_ok), "");
                        return;
                    }
                    Intent addParticipant = new Intent(this, GroupMembersListToSelectForConversationActivity.class);
                    addParticipant.putExtra("conversationData", conversationData);
                    addParticipant.putExtra("isCameToAddMembersInConversation", true);
                    // The selection screen's result is handled in onActivityResult under this
                    // request code.
                    startActivityForResult(addParticipant, IdenediEnums.REQ_ADD_PARTICIPANT_TO_GROUP_CONVERSATION);
                } else {
                    ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.newInstance(
                            ca.getResourceString(R.string.dialog_title_information),
                            ca.getResourceString(R.string.dialog_message_chat_leave_group_chat),
                            ca.getResourceString(R.string.dialog_btn_positive_yes_leave),
                            ca.getResourceString(R.string.dialog_btn_chat_negative_cancel));
                    dialogFragment.setConfirmationDialogButtonsListener(new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                        @Override
                        public void onPositiveClicked() {
                            // Leaving removes the logged-in user id through the same call used to
                            // remove others, with the flag that closes this screen.
                            removeParticipantFromGroup(loggedInUserId, true);
                        }

                        @Override
                        public void onNegativeClicked() {
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
                break;

            // opens the image picker for admins, otherwise previews the image in ImageViewActivity
            case R.id.flImageCont:
                // Editing the photo needs admin rights and the StemeXe flavor; anyone else gets a
                // preview, and only when an image URL exists.
                if (isGroupAdminView && AndroidApplication.Companion.isStemeXeAppFlavor()) {
                    imagePicker = new ImagePicker(this,
                            null,
                            ca.getResourceString(R.string.dialog_title_chat_group_photo),
                            (file, isRemoved, caption) -> {
                                // A removal clears chosenImage so the update sends an empty URL; a
                                // new file is wrapped as a JPEG ChosenImage and uploaded first.
                                if (isRemoved) {
                                    chosenImage = null;
                                    updateGroupConversationImage();
                                } else {
                                    chosenImage = new ChosenImage();
                                    chosenImage.setOriginalPath(file.getAbsolutePath());
                                    chosenImage.setDisplayName(file.getName());
                                    chosenImage.setMimeType("image/jpeg");
                                    ivCamera.setVisibility(View.GONE);
                                    updateGroupConversationImage();
                                }
                            });
                    imagePicker.setFreelyCropping(true);
                    // The remove option is offered when the group already has a stored image or a
                    // picked one.
                    boolean removePicture = !CommonObjects.testEmpty(conversationData.getDetails().getImageUrl()) || chosenImage != null;
                    imagePicker.showImagePickerDialog(removePicture);
                } else if (!CommonObjects.testEmpty(conversationData.getDetails().getImageUrl())) {
                    Intent intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    intent.putExtra(IdenediEnums.KEY_IMAGE_URL, conversationData.getDetails().getImageUrl());
                    startActivity(intent);
                }
                break;

            // opens the dialog to set title
            case R.id.tvGroupConversationTitle:
                if (isGroupAdminView && AndroidApplication.Companion.isStemeXeAppFlavor()) {
                    EditGroupNameDialogFragment editGroupNameDialogFragment = EditGroupNameDialogFragment.newInstance(this, conversationData.getDetails().getTitle());
                    // The new title is saved together with the current image URL, so the image
                    // stays unchanged.
                    editGroupNameDialogFragment.setEditGroupNameListener(title -> updateGroupConversation(conversationData.getDetails().getImageUrl(), title));
                    editGroupNameDialogFragment.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    // fetches the members of the sub group from the server page by page
    private void fetchGroupMembersFromServer(boolean isRefresh) {
        // When offline, it only refreshes the list with the rows it already holds and sends no
        // request.
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A fresh load turns paging back on; a scroll-triggered load shows the bottom progress bar
        // instead.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            skip = 0;
            if (CommonObjects.testEmpty(searchValue)) {
                searchValue = "*all*";
            }
        }

        MutableLiveData<MembersBean> mutableLiveData = new MutableLiveData<>();
        // The member query key joins the group id and the sub-group id with an underscore, and
        // asks for members of type "Member", top at a time, starting at skip.
        String id = conversationData.getDetails().getGroupIdenedi() + "_" + conversationData.getSubGroupId();
        GroupsManager.getInstance().getGroupMembersByType(id, searchValue, "Member",
                skip, top, mutableLiveData, (statusCode, errorResponse, configureResponse) -> {
                    // The bottom progress bar is hidden whatever the outcome; an error only
                    // refreshes the list.
                    pbLoadMore.setVisibility(View.GONE);

                    if (errorResponse != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
        mutableLiveData.observe(this, membersBean -> {
            ArrayList<Member> members = new ArrayList<>();
            if (membersBean != null && membersBean.memberList != null) {
                members = membersBean.memberList;
            }
            // Scroll pages are appended, and an empty page ends paging; any other delivery
            // replaces the list. A null bean or null list counts as an empty page.
            if (isLoadingMore) {
                adapter.loadMoreList(members);
                if (members.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(members);
            }
            setupLoadMore();
        });
    }

    // participant ids are divided in batches so that only 20 ids are passed per request
    private void fetchGroupParticipants() {
        // Does nothing when there is no conversation or no network.
        if (conversationData == null || !isNetworkConnected) {
            return;
        }
        // A call that is not scroll-triggered restarts at batch 0 and turns paging back on.
        if (!isLoadingMore) {
            shouldLoadMore = true;
            currentPage = 0;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        List<String> batch = participantBatches.get(currentPage);

        MutableLiveData mutableLiveData = new MutableLiveData<>();
        ChatManager.getInstance().fetchParticipantsAsBasicProfileList((ArrayList<String>) batch, mutableLiveData, (statusCode, errorResponse, configureResponse) -> {
            pbLoadMore.setVisibility(View.GONE);
            if (errorResponse != null) {
                // Errors are shown to the user; the list is left as it was.
                ca.showError(errorResponse);
            }
        });
        mutableLiveData.observe(this, (Observer<ArrayList>) members -> {
            if (members != null) {
                if (isLoadingMore) {
                    adapter.loadMoreList(members);
                } else {
                    adapter.setRefreshList(members);
                }

                // Paging ends once the list holds as many rows as the conversation has participant
                // ids. For example, with 45 ids, no further batch is requested after 45 rows have
                // arrived.
                if (adapter.getItemCount() == conversationData.getDetails().getParticipants().size()) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    // updates group conversation image, uploads the image and if its successful then uploaded url is returned
    // and group conversation details are updated with that url by calling updateGroupConversation()
    private void updateGroupConversationImage() {
        // Without a chosen image, the stored image is cleared by sending an empty URL with the
        // unchanged title.
        if (chosenImage == null) {
            updateGroupConversation("", conversationData.getDetails().getTitle());
            return;
        }
        MutableLiveData<ArrayList<String>> mutableLiveData = new MutableLiveData<>();
        ArrayList<ChosenFile> chosenImages = new ArrayList<>();
        chosenImages.add(chosenImage);
        showProgress();
        // A single file is uploaded; the progress dialog is hidden when the call completes.
        ChatManager.getInstance().uploadFiles(chosenImages, mutableLiveData, (statusCode, errorResponse, configureResponse) -> {
            hideProgress();
            if (errorResponse != null) {
                ca.showError(errorResponse);
            }
        });
        mutableLiveData.observe(this, strings -> {
            if (strings != null) {
                // Only the first returned URL is used, and no update is sent when none comes back.
                if (strings.size() > 0) {
                    updateGroupConversation(strings.get(0), conversationData.getDetails().getTitle());
                }
            }
        });
    }

    // updates group image and title in the server db
    private void updateGroupConversation(String imageUrl, String title) {
        showProgress();
        ChatManager.getInstance().updateGroupConversation(
                conversationData.getDetails().getGroupIdenedi(),
                conversationData.getDetails().getConversationId(),
                imageUrl,
                title,
                (statusCode, errorResponse, configureResponse) -> {
                    hideProgress();
                    if (errorResponse != null) {
                        ca.showError(errorResponse);
                    } else {
                        // Local state changes only after the server accepts the update; then the
                        // header is redrawn from it.
                        conversationData.getDetails().setTitle(title);
                        conversationData.getDetails().setImageUrl(imageUrl);

                        setUpHeaderView();

                        // The result carries the updated conversation under both keys, so the
                        // caller sees the change without this screen closing; any later setResult
                        // replaces it.
                        Intent intent = new Intent();
                        intent.putExtra("titleOrImageUpdate", conversationData);
                        intent.putExtra("conversationData", conversationData);
                        setResult(Activity.RESULT_OK, intent);
                    }
                });
    }

    // removes participant if user is admin or leaves the group
    private void removeParticipantFromGroup(String participantId, boolean loggedInUserToLeaveGroup) {
        ArrayList<String> participantsIds = new ArrayList<>();

        participantsIds.add(participantId);

        showProgress();
        ChatManager.getInstance().addOrRemoveConversationParticipants(conversationData.getDetails().getGroupIdenedi(),
                conversationData.getDetails().getConversationId(), participantsIds, true,
                (statusCode, errorResponse, configureResponse) -> {
                    hideProgress();
                    if (errorResponse != null) {
                        ca.showError(errorResponse);
                    } else {
                        Intent intent = new Intent();
                        // Leaving returns only a flag and closes the screen. Removing someone else
                        // keeps the screen open, drops the row and the participant id, and returns
                        // the updated conversation.
                        if (loggedInUserToLeaveGroup) {
                            intent.putExtra("memberLeftGroup", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            adapter.removeObjectById(participantId);
                            conversationData.getDetails().getParticipants().remove(participantId);
                            intent.putExtra("conversationData", conversationData);
                            setResult(Activity.RESULT_OK, intent);
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the picker when one has been created, so the picker's
        // own requests are handled there.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == IdenediEnums.REQ_ADD_PARTICIPANT_TO_GROUP_CONVERSATION) {
            if (data != null) {
                // The new ids and the new Member rows both come from the selection screen; the
                // whole-set change notice also re-runs the button observer.
                conversationData.getDetails().getParticipants().addAll(data.getStringArrayListExtra("participantIds"));
                adapter.getArrayList().addAll(data.<Member>getParcelableArrayListExtra("addedParticipantsList"));
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("conversationData", conversationData);
                setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_group_chat_details;
    }
}
