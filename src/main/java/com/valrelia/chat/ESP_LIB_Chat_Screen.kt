/*
 * Shows the comment thread of one application, taken from the intent, as a chat: it loads the
 * thread from the server, lets the user send text, attachments and recorded audio, and deletes
 * comments after confirmation. All rows live in chatList, which the reversed RecyclerView draws
 * with index 0 at the bottom, so sent messages are inserted at index 0 and loaded ones are
 * appended. Every add goes through addDataInArray, which recomputes the media type, refreshes the
 * empty state and hands sent rows to executeCommentsApiCall for upload. Attachments, download
 * results, deletions and row removals arrive as EventBus events, handled on the main thread by
 * dataRefreshEvent while the screen is registered between onStart and onDestroy.
 */
package com.valrelia.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.chat.adapter.ESP_LIB_ChatMessageAdapter
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.chat.ESP_LIB_ChatMessageDAO
import com.valrelia.models.feedback.ESP_LIB_ApplicationsFeedbackDAO
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.valrelia.singlecontroller.CompRoot

import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Chat_Screen : ESP_LIB_BaseActivity() {

    /**
     * Read only for profilePic, which becomes the avatar of each message the user sends.
     */
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Set in initailize and set again on every feedback load; when it is null, each API method
     * skips its request.
     */
    var apiService: ESP_LIB_APIs? = null
    /**
     * Index 0 is drawn at the bottom of the screen. Every change to this list here is followed by
     * a notify call on chatAdapter.
     */
    var chatList: ArrayList<ESP_LIB_ChatMessageDAO> = arrayListOf()
    var chatAdapter: ESP_LIB_ChatMessageAdapter? = null
    /**
     * Read from the intent in initailize; its id addresses both the feedback load and the comment
     * upload.
     */
    var mApplication: ESP_LIB_ApplicationsDAO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_chat_screen)
        // Must run before the feedback call below, because it creates pref, mApplication and the
        // adapter that the load and addDataInArray rely on.
        initailize()
        askForPermissions(getBContext()!!)
        executeFeedbackApiCall();
        var mSwipeRefreshLayout: SwipeRefreshLayout? = null
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            mSwipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // Pull-to-refresh pauses playing media and stops the swipe spinner at once, leaving
            // loadingView as the only progress indicator. It then reloads the whole thread, which
            // clears chatList first.
            mSwipeRefreshLayout!!.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        chatAdapter?.pauseMedia(findViewById(R.id.rvChat))
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false;
                        executeFeedbackApiCall()
                    }
                }
            )
        }

        findViewById<AppCompatEditText>(R.id.etTypeMessage).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Reads and trims the field rather than using s, so text of only spaces counts as
            // empty: "  " keeps the send button hidden and the attachment and record buttons
            // shown, while "hi" swaps them.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
                val mMessageString = findViewById<AppCompatEditText>(R.id.etTypeMessage).text.toString().trim()
                if (mMessageString.isEmpty()){
                    findViewById<ImageButton>(R.id.ibSendMessage).visibility = View.GONE
                    findViewById<ImageButton>(R.id.ibAttachment).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.ibRecordAudio).visibility = View.VISIBLE
                }else{
                    findViewById<ImageButton>(R.id.ibSendMessage).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.ibAttachment).visibility = View.GONE
                    findViewById<ImageButton>(R.id.ibRecordAudio).visibility = View.GONE
                }
            }

        })

        // Builds a sent text row from the trimmed input; addDataInArray then recomputes
        // messagetype from the attachment name, clears the field and starts the upload.
        findViewById<ImageButton>(R.id.ibSendMessage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                chatAdapter?.pauseMedia(findViewById(R.id.rvChat))
                var mChatMainModel: ESP_LIB_ChatMessageDAO = ESP_LIB_ChatMessageDAO()
                mChatMainModel.message = findViewById<AppCompatEditText>(R.id.etTypeMessage).text.toString().trim()
                mChatMainModel.commentTime = "2 days ago"
                mChatMainModel.username = "Sample User"
                mChatMainModel.messagetype = 1
                mChatMainModel.isMine = true
                mChatMainModel.imagePath = pref?.profilePic
                addDataInArray(mChatMainModel, true);

            }
        })
        // The attachment screen is opened without a result callback; this screen adds attachment
        // messages when the "sendattachmentmsg" event arrives in dataRefreshEvent.
        findViewById<ImageButton>(R.id.ibAttachment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                chatAdapter?.pauseMedia(findViewById(R.id.rvChat))
                startActivity(Intent(getBContext(), ESP_LIB_Chat_Attachment::class.java))
            }
        })

        findViewById<ImageButton>(R.id.ibRecordAudio).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Recording needs microphone access plus both storage permissions. Missing
                // microphone access asks for audio permission, while missing storage access asks
                // through askForPermissions, and in both cases recording waits for another tap.
                if (ESP_LIB_CommonMethods().isPermissionGranted(getBContext()!!, Manifest.permission.RECORD_AUDIO)) {
                    if (ESP_LIB_CommonMethods().isPermissionGranted(getBContext()!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        ESP_LIB_CommonMethods().isPermissionGranted(getBContext()!!, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        chatAdapter?.pauseMedia(findViewById(R.id.rvChat))
                        startAudioRecrding()
                        return
                    }
                    askForPermissions(getBContext()!!)
                } else {
                    askForAudioPermissions(getBContext()!!)
                }
            }
        })
    }
    /**
     * Inserts one row and drives what follows: a sent row goes to index 0 and is uploaded, while a
     * loaded row is appended and the view scrolls down. For example, with three rows a sent
     * message lands at index 0 and the old rows move to 1..3, while a loaded one lands at index 3.
     */
    fun addDataInArray(mChatMainModel: ESP_LIB_ChatMessageDAO, isSendMessage:Boolean) {
        // Overwrites any messagetype set by the caller, so the attachment name decides the type
        // even for rows that arrive with a type already set.
        mChatMainModel.messagetype = ESP_LIB_CommonMethods().getMediaTypeByFileName(mChatMainModel.details?.name)
        // The list is shown reversed: sent messages go to the front, loaded ones are appended
        val itemProsition = if (isSendMessage) 0 else chatList!!.size
        // On an empty list both positions are 0, so the plain add gives the same result as the
        // indexed one.
        if (chatList!!.size > 0) chatList!!.add(itemProsition, mChatMainModel) else chatList!!.add(mChatMainModel)
        chatAdapter?.notifyDataSetChanged()
        hideShowEmptyScreen()
        // Clears the input on every add, including each row of a server load.
        findViewById<AppCompatEditText>(R.id.etTypeMessage).setText("")
        setChatToBottom(mChatMainModel, isSendMessage)
    }
    private fun initailize(){
        pref = ESP_LIB_SharedPreference(getBContext()!!)
        setSupportActionBar(findViewById(R.id.gradientcurvetoolbar))
        val mActionBar = supportActionBar
        mActionBar?.title = ""
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        findViewById<AppCompatTextView>(R.id.toolbarheading).setText(getString(R.string.esp_lib_text_chat))


        apiService = getCompRoot()?.getService(this@ESP_LIB_Chat_Screen)
        // The cast allows a missing extra and leaves mApplication null in that case.
        mApplication = intent.getSerializableExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY) as ESP_LIB_ApplicationsDAO?
        findViewById<RecyclerView>(R.id.rvChat).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvChat).isNestedScrollingEnabled = false
        val mLayoutManager = LinearLayoutManager(getBContext(), RecyclerView.VERTICAL, false)
        // With reverseLayout, adapter position 0 is laid out at the bottom, which is why sent
        // messages are inserted at index 0 of chatList.
        mLayoutManager.reverseLayout = true
        findViewById<RecyclerView>(R.id.rvChat).layoutManager = mLayoutManager
        ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.rvChat), false)

        chatAdapter = ESP_LIB_ChatMessageAdapter(chatList, getBContext()!!, findViewById<RecyclerView>(R.id.rvChat))
        findViewById<RecyclerView>(R.id.rvChat).setAdapter(chatAdapter)

    }
    /**
     * Replaces the attachment and record buttons with the recording view and starts recording at
     * once, with an AudioRecordingListener built from this screen attached first.
     */
    fun startAudioRecrding() {
        findViewById<ESP_LIB_AudioRecordView>(R.id.audioRecordingView).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ibAttachment).visibility = View.GONE
        findViewById<ImageButton>(R.id.ibRecordAudio).visibility = View.GONE
        findViewById<ESP_LIB_AudioRecordView>(R.id.audioRecordingView).recordingListener = AudioRecordingListener(this@ESP_LIB_Chat_Screen)
        findViewById<ESP_LIB_AudioRecordView>(R.id.audioRecordingView).startRecord()
    }
    /**
     * Restores the idle composer: the same button state that onTextChanged sets for empty input,
     * with the recording view hidden and the text field shown again.
     */
    fun defaultMessageView() {
        findViewById<ImageButton>(R.id.ibSendMessage).visibility = View.GONE
        findViewById<ImageButton>(R.id.ibAttachment).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ibRecordAudio).visibility = View.VISIBLE
        findViewById<ESP_LIB_AudioRecordView>(R.id.audioRecordingView).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.etTypeMessage).visibility = View.VISIBLE
    }

    /**
     * Hides the keyboard first. For a sent row the scroll waits until the upload succeeds; for a
     * loaded row the full scroll is posted, so it runs later on the main thread, after the pending
     * layout of the new row.
     */
    fun setChatToBottom(mChatMainModel: ESP_LIB_ChatMessageDAO, isSend: Boolean) {
        findViewById<AppCompatEditText>(R.id.etTypeMessage).clearFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<AppCompatEditText>(R.id.etTypeMessage).windowToken, 0)
        if (isSend){
            executeCommentsApiCall(mChatMainModel)
        }else{
            findViewById<NestedScrollView>(R.id.nestedscrollview).post(object : Runnable {
                override fun run() {
                    findViewById<NestedScrollView>(R.id.nestedscrollview).fullScroll(NestedScrollView.FOCUS_DOWN)
                }
            })
        }
    }
    /**
     * Uploads one row as a multipart comment and stores the returned id on it, which the delete
     * call later needs. When offline it returns silently, leaving the already listed row without
     * an id.
     */
    private fun executeCommentsApiCall(mChatMainModel: ESP_LIB_ChatMessageDAO) {


        // Items with a null or empty message and no attachment are never uploaded.
        // They stay in the list without a server id.
        if (mChatMainModel.message.isNullOrEmpty() && mChatMainModel.details == null) return

        if (!ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!)) return

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        var mMessage: RequestBody? = null
        val mApplicationId = mApplication?.id
        var mMediaPart: MultipartBody.Part? = null

        // Parts depend on messagetype: type 1 sends only text, type 2 sends text plus the file,
        // and type 3 sends only the file. A null message is sent as an empty string.
        if (mChatMainModel.messagetype!=3) mMessage = RequestBody.create("text/plain".toMediaTypeOrNull(), mChatMainModel.message ?: "")

        if (mChatMainModel.messagetype>1){
            mMediaPart = ESP_LIB_CommonMethods().prepareFilePart(mChatMainModel.details?.uri, getBContext()!!)
        }

        var mCall = apiService?.applicationComments(mMediaPart, mApplicationId!!, mMessage)

        if (mCall != null) {
            mCall.enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>,  response: Response<Int>) {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    // Any non-2xx reply shows a generic error, and the row stays listed without an
                    // id.
                    if (!response.isSuccessful) {
                        ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                    } else {
                        if (response.body()!=null) {
                            // The server's integer reply becomes the row's id. A null body leaves
                            // the id unchanged, but the view still scrolls down.
                            var mId = response.body() as Int
                            mChatMainModel.id = mId
                        }
                        findViewById<NestedScrollView>(R.id.nestedscrollview).post(ScrollToBottomRunnable(this@ESP_LIB_Chat_Screen))
                    }

                }
                override fun onFailure(call: Call<Int>, t: Throwable) {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                }
            })
        }
    }
    /**
     * nId is the server id. nPosition must be a valid index of chatList when this is called,
     * because the item is read from it before the request starts.
     */
    private fun executeDeleteCommentsApiCall(nId: Int, nPosition: Int) {

        if (!ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!)) return

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        val mDeletedItem = chatList[nPosition]
        var mCall = apiService?.applicationDeleteComments(nId)
        if (mCall != null) {
            mCall.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>,  response: Response<Any>) {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    if (!response.isSuccessful) {
                        ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                    } else {
                        // The row removed is the item that was at the given position when the
                        // delete was requested.
                        chatList.remove(mDeletedItem)
                        chatAdapter?.notifyDataSetChanged()
                        hideShowEmptyScreen()
                    }

                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                }
            })
        }
    }



    /**
     * Replaces the whole thread with the server's list. Each feedback item becomes one row
     * appended through addDataInArray, so server order A, B, C is stored as [A, B, C] and drawn
     * with A at the bottom.
     */
    private fun executeFeedbackApiCall() {

        if (!ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!)) return

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // Builds a fresh service on every load, replacing the one from initailize.
        apiService = CompRoot().getService(this)
        // With no application this yields the string "null" rather than an empty id.
        var mApplicationId = mApplication?.id.toString()
        var mCall = apiService?.getApplicationFeedBack(mApplicationId)

        if (mCall != null) {
            mCall.enqueue(object : Callback<List<ESP_LIB_ApplicationsFeedbackDAO>> {
                override fun onResponse(call: Call<List<ESP_LIB_ApplicationsFeedbackDAO>>,  response: Response<List<ESP_LIB_ApplicationsFeedbackDAO>>) {
                    // Retrofit gives a null body for non-2xx replies, so those take the error
                    // branch and leave chatList untouched.
                    if (response.body() != null) {
                        chatList.clear()
                        var list = response.body()
                        list?.forEach {
                            var mChatMainModel = ESP_LIB_ChatMessageDAO()
                            mChatMainModel.username = it.fullName
                            mChatMainModel.imagePath = it.imageUrl
                            mChatMainModel.message = it.comment
                            mChatMainModel.isMine = it.isOwner
                            mChatMainModel.id = it.id
                            mChatMainModel.body = it

                            var nGetMediaType = 1
                            // Only the first attachment is used. Its metadata is copied into a
                            // details object with an empty fileSize. Items without attachments
                            // keep type 1 here and get null details.
                            if (it.attachments != null && it.attachments!!.isNotEmpty()) {
                                val mDocument = it.attachments?.get(0)
                                nGetMediaType = ESP_LIB_CommonMethods().getMediaTypeByFileName(mDocument?.name)

                                var mDocumentDetails = ESP_LIB_DyanmicFormSectionFieldDetailsDAO()
                                mDocumentDetails.name = mDocument?.name
                                mDocumentDetails.mimeType = mDocument?.mimeType
                                mDocumentDetails.downloadUrl = mDocument?.downloadUrl
                                mDocumentDetails.createdOn = mDocument?.createdOn
                                mDocumentDetails.fileId = mDocument?.fileId
                                mDocumentDetails.fileSize = ""
                                mChatMainModel.details = mDocumentDetails
                            }else{
                                mChatMainModel.details = null
                            }

                            // Set here, but addDataInArray recomputes the type from details?.name
                            // before the row is stored.
                            mChatMainModel.messagetype = nGetMediaType

                            addDataInArray(mChatMainModel, false)

                        }
                        // Covers an empty server list, where the loop never calls addDataInArray
                        // and the empty screen must still be shown.
                        hideShowEmptyScreen()

                    } else {
                        ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                    }
                    // Hidden only after all rows are added, on both the success path and the
                    // null-body path.
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                }
                override fun onFailure(call: Call<List<ESP_LIB_ApplicationsFeedbackDAO>>, t: Throwable) {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                }
            })
        }
    }
    /**
     * With no rows, the swipe layout is hidden too, so pull-to-refresh is unavailable until a row
     * is added.
     */
    private fun hideShowEmptyScreen() {
        if (chatList.size == 0) {
            findViewById<LinearLayout>(R.id.llemptyscreen).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llemptyscreen).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the main thread for each CustomEvent posted while the screen is registered and
     * dispatches on action; any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        if (eventclick.action.equals("refreshCommentsAdapter")) {
            // Removes locally only, with no server call, at the index the event carries.
            chatList.removeAt(eventclick.adapterPosition)
            chatAdapter?.notifyDataSetChanged()
        }else if (eventclick.action.equals("imageDownloaded")) {
            var documentDetail = eventclick.dao as ESP_LIB_DyanmicFormSectionFieldDetailsDAO
            // Finds the first row whose attachment fileId equals the downloaded one, swaps in the
            // new details and redraws only that row. Later rows with the same fileId keep their
            // old details.
            for ( i in 0 until chatList.size ) {
                var chatItem = chatList[i]
                if (chatItem.details?.fileId == documentDetail.fileId) {
                    chatItem?.details = documentDetail
                    chatAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }else if (eventclick.action.equals("sendattachmentmsg")) {
            var mHeartbeatListener = eventclick.dao as ESP_LIB_ChatMessageDAO
            // Handled exactly like a typed message: inserted at index 0 and uploaded.
            addDataInArray(mHeartbeatListener, true)
        }else if (eventclick.action.equals("deletechatitem")) {
            var chatMessage = eventclick.dao as ESP_LIB_ChatMessageDAO
            var nPosition = eventclick.adapterPosition
            // Only the position is passed on. The item is taken from chatList when the dialog
            // opens, and its current position is looked up when the delete is confirmed.
            deleteDialog(getString(R.string.esp_lib_text_delete_comment), getString(R.string.esp_lib_text_areyousuredeletecomment), window.decorView.rootView, nPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because onStart runs again on each return to the screen.
        // Registration lasts until onDestroy, so events are also received while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Without a view no dialog is created, every lookup below yields null, and the delete can
     * never be confirmed.
     */
    fun deleteDialog(title:String, description:String, view:View?, position:Int) {
        var mDeleteDialog = if (view != null) ESP_LIB_CommonMethods().popUpDialog(view,getBContext(),title,description) else  null
        // Captured when the dialog opens. A position beyond the list gives null, and then the
        // action button only dismisses the dialog.
        val mItem = chatList.getOrNull(position)
        val btcancel = mDeleteDialog?.findViewById<Button>(R.id.btcancel)
        val ivcross = mDeleteDialog?.findViewById<ImageView>(R.id.ivcross)
        ivcross?.visibility = View.GONE
        var btaction = mDeleteDialog?.findViewById<Button>(R.id.btaction)
        btaction?.text = getString(R.string.esp_lib_text_delete).uppercase(Locale.getDefault())
        btaction?.setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_red)
        btaction?.let { TextViewCompat.setTextAppearance(it, R.style.Esp_Lib_Style_TextHeading5White) }
        btcancel?.setOnClickListener( DeleteDialogCancelListener(mDeleteDialog))
        btaction?.setOnClickListener ({
            mDeleteDialog?.dismiss()
            // The index is looked up again on confirm. If the row was at 2 when the dialog opened
            // and a message was sent meanwhile, indexOf returns 3. A row already removed gives -1,
            // and the call is skipped.
            val nIndex = if (mItem != null) chatList.indexOf(mItem) else -1
            if (mItem != null && nIndex >= 0) executeDeleteCommentsApiCall(mItem.id, nIndex)
        })
    }
    /**
     * Back does nothing while loadingView is visible, so back cannot leave the screen while it
     * shows progress. Otherwise playback is paused before leaving.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.loadingView).visibility == View.GONE) {
            chatAdapter?.pauseMedia(findViewById(R.id.rvChat))
            super.onBackPressed()
        }
    }
}
