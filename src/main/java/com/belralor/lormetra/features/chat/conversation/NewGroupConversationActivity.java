/*
 * Lets the user name a new group conversation, optionally pick and crop a group photo, and create
 * the conversation for the participants passed in the launching intent. The create button stays
 * disabled until the name field is non-empty while isNetworkConnected is true. Creating runs in
 * stages: the photo upload when a photo was chosen, then createGroupConversation, then
 * getConversationById. Each stage is driven by a callback or a LiveData observer, and the last one
 * opens ChatRoomActivity and finishes with RESULT_OK. Once createdConversationId is set, further
 * clicks skip creation and only fetch the conversation again.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.others.ImagePicker;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.HashMap;

public class NewGroupConversationActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)        LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)   ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)                  TextView tvToolbarTitle;
    @BindView(R.id.ivGroupConversation)             ImageView ivGroupConversation;
    @BindView(R.id.ivCamera)                        ImageView ivCamera;
    @BindView(R.id.iplGroupName)                    TextInputLayout iplGroupName;
    @BindView(R.id.etGroupName)                     TextInputEditText etGroupName;
    @BindView(R.id.rvGroupMembersList)              RecyclerView rvGroupMembersList;
    @BindView(R.id.btnCreateGroupConversation)      Button btnCreateGroupConversation;

    /**
     * groupId comes from the intent and is sent with both the create and the fetch requests;
     * createdConversationId stays null until creation succeeds, which then switches the create
     * button to the fetch-only path.
     */
    String groupId, createdConversationId;
    /**
     * Read from the intent; it must be non-null by the time creation runs, because
     * createNewGroupConversation iterates it directly to collect member ids.
     */
    ArrayList<Member> groupParticipantsList;

    /**
     * Null means no photo, so creation skips the upload step; the null check is also passed to the
     * picker dialog as whether a photo is already chosen.
     */
    ChosenImage chosenImage;
    /**
     * Kept as a field so onActivityResult can forward results to the picker made by the most
     * recent image-area click.
     */
    private ImagePicker imagePicker;

    private GroupConversationParticipantsListRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int layoutId() {
        return R.layout.activity_new_group_conversation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        groupId = getIntent().getStringExtra("groupId");
        groupParticipantsList = getIntent().getParcelableArrayListExtra("groupParticipantsList");

        initViews();
        initObjects();
    }

    private void initViews(){
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_chat_new_group_conversation));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        setupKeyboardHideListener(llParent);

        // The button starts disabled at half opacity, and only toggleViewsEnable turns it back on.
        btnCreateGroupConversation.setAlpha(0.5f);
        btnCreateGroupConversation.setEnabled(false);
    }

    private void initObjects(){
        setupAdapter();
    }

    /**
     * The group name is the only field checked; it is valid when CommonObjects.testEmpty reports
     * it as non-empty.
     */
    private boolean performFormValidation(){
        String groupName = CommonObjects.getEditTextValue(etGroupName);

        return !CommonObjects.testEmpty(groupName);
    }

    private void toggleViewsEnable(boolean isEnable){
        // Resetting to disabled first means every call ends in one of two states: enabled at full
        // opacity only when both isEnable and validation pass, otherwise disabled at 0.5 alpha.
        btnCreateGroupConversation.setEnabled(false);
        btnCreateGroupConversation.setAlpha(0.5f);

        if(isEnable && performFormValidation()){
            btnCreateGroupConversation.setEnabled(true);
            btnCreateGroupConversation.setAlpha(1f);
        }
    }

    @OnTextChanged(value = R.id.etGroupName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text){
        // Runs on every text change using the network flag's value at that moment, so the button
        // is only re-evaluated when the name is edited.
        toggleViewsEnable(isNetworkConnected);
    }


    private void setupAdapter(){
        linearLayoutManager = new LinearLayoutManager(this);
        rvGroupMembersList.setLayoutManager(linearLayoutManager);

        adapter = new GroupConversationParticipantsListRecyclerAdapter();
        rvGroupMembersList.setAdapter(adapter);

        adapter.setRefreshList(groupParticipantsList);
    }

    @OnClick({R.id.flImageCont, R.id.btnCreateGroupConversation})
    protected void onClickListener(View view){
        switch (view.getId()){
            case R.id.flImageCont:
                // Each click replaces any earlier picker. Its callback either clears the photo and
                // shows the camera icon again, or wraps the picked file in a ChosenImage with a
                // fixed JPEG MIME type and shows the file through Glide.
                imagePicker = new ImagePicker(this, null, ca.getResourceString(R.string.dialog_title_chat_group_photo), (file, isFileDeleted, errorMessage) -> {
                    if(isFileDeleted){
                        chosenImage = null;
                        ivCamera.setVisibility(View.VISIBLE);
                        ivGroupConversation.setImageDrawable(null);
                    } else {
                        chosenImage = new ChosenImage();
                        chosenImage.setOriginalPath(file.getAbsolutePath());
                        chosenImage.setDisplayName(file.getName());
                        chosenImage.setMimeType("image/jpeg");

                        GlideApp.with(getApplicationContext()).load(file).into(ivGroupConversation);
                        ivCamera.setVisibility(View.GONE);
                    }
                });
                imagePicker.setFreelyCropping(true);
                imagePicker.showImagePickerDialog((chosenImage != null)?true:false);
                break;
            case R.id.btnCreateGroupConversation:
                // An empty id means nothing has been created yet. Otherwise the conversation
                // already exists and only needs fetching, so a later click does not create it a
                // second time.
                if(CommonObjects.testEmpty(createdConversationId)) {
                    checkToUploadGroupImageAndCreateGroupConversation();
                } else {
                    fetchConversationByIdAndOpenGroupChatRoom();
                }

                break;
        }
    }

    /**
     * upload group image and create group conversation
     */
    private void checkToUploadGroupImageAndCreateGroupConversation(){
        String conversationName = CommonObjects.getEditTextValue(etGroupName);

        // Without a photo the conversation is created at once with an empty image path; with a
        // photo, creation waits until the upload posts its paths.
        if(chosenImage == null){
            createNewGroupConversation("", conversationName);
        } else {
            final MutableLiveData<ArrayList<String>> uploadedFilePaths = new MutableLiveData<>();
            ArrayList<ChosenFile> chosenImagesArray = new ArrayList<>();
            chosenImagesArray.add(chosenImage);

            showProgress();
            // This callback only hides progress and shows errors; the uploaded paths arrive
            // separately through uploadedFilePaths.
            ChatManager.getInstance().uploadFiles(chosenImagesArray, uploadedFilePaths, (responseCode, responseMsg, responseBeanData) -> {
                hideProgress();

                if(responseMsg != null){
                    ca.showError(responseMsg);
                }
            });

            // Only the first uploaded path becomes the conversation image; a null or empty list
            // leaves creation pending.
            uploadedFilePaths.observe(this, uploadedFiles -> {
                if(uploadedFiles != null && uploadedFiles.size() > 0){
                    createNewGroupConversation(uploadedFiles.get(0), conversationName);
                }
            });
        }
    }

    /**
     * method to create group conversation
     */
    private void createNewGroupConversation(String conversationImage, String conversationName){
        // Each participant maps to its Idenedi value in list order, so three members give a
        // three-element id list.
        ArrayList<String> groupParticipantsIdsList = new ArrayList<>();

        for (Member member: groupParticipantsList){
            groupParticipantsIdsList.add(member.Idenedi);
        }

        showProgress();
        ChatManager.getInstance().createGroupConversation(groupId, "", conversationImage, conversationName,
                groupParticipantsIdsList, (responseCode, responseMsg, responseBeanData) -> {
            hideProgress();

            if(responseMsg != null){
                ca.showError(responseMsg);
            } else {
                // On success the response is cast to DefaultStringResponseBean, whose str holds
                // the new conversation id.
                DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBeanData;

                // Double quotes are stripped before the id is stored, so a body of "abc" wrapped
                // in quotes becomes abc.
                defaultStringResponseBean.str = defaultStringResponseBean.str.replace("\"", "");
                createdConversationId = defaultStringResponseBean.str;

                // Creation chains straight into fetching the new conversation, using the id just
                // stored.
                fetchConversationByIdAndOpenGroupChatRoom();
            }
        });
    }

    private void fetchConversationByIdAndOpenGroupChatRoom(){
        //Fetch ConversationData by conversationId
        showProgress();
        // Each call makes its own LiveData and observer; the callback handles only progress and
        // errors, while the conversation itself arrives through the observer.
        final MutableLiveData<ConversationData> conversationData = new MutableLiveData<>();
        ChatManager.getInstance().getConversationById(groupId, createdConversationId, conversationData, (responseCode, responseMsg, responseBeanData) -> {
            hideProgress();
            if(responseMsg != null){
                ca.showError(responseMsg);
            }
        });

        conversationData.observe(this, conversationDetails -> {
            if(conversationDetails != null){
                Intent intent = new Intent(this, ChatRoomActivity.class);
                intent.putExtra("conversationData", conversationDetails);
                intent.putExtra("groupId", groupId);

                // The chat room receives the signed-in user's identity and full name under the
                // keys idenedi and name.
                HashMap<String, String> loggedInUserDetails = new HashMap<>();
                loggedInUserDetails.put("idenedi", UserConfig.getInstance().getIdentity());
                loggedInUserDetails.put("name", UserConfig.getInstance().getFullName());
                intent.putExtra("loggedInUserDetails", loggedInUserDetails);

                startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                // After starting the chat room, this activity reports RESULT_OK to its caller and
                // finishes, so backing out of the chat room does not return to this form.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only after a picker exists, that is, once the image area has been
        // tapped.
        if(imagePicker != null){
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }





}
