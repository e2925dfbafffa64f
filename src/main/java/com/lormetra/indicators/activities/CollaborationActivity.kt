/*
 * Screen for creating or editing a collaboration board: a title, an owner and the users it is
 * shared with. onCreate reads the intent; when a BOARD_ID is given it loads the board and its
 * shared users through CollaborationBoardAPIHelper and fills the fields and chips. The owner is
 * picked in ActivityItemSelectionActivity (request 1200) and shared users in
 * ShareActivityWithActivity (request 835), and both results come back through onActivityResult.
 * userSelectionList is the shared state behind the chips, the add button's enabled state and the
 * member ids sent in the create or update request, which on success sets RESULT_OK and finishes.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.ShareWithUsersModel
import com.lormetra.indicators.data.models.requests.CreateCollaborationBoardRequest
import com.lormetra.indicators.data.models.requests.UpdateCollaborationBoardRequest
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.CollaborationBoardAPIHelper
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.flowlayout.FlowLayout
import java.io.Serializable

class CollaborationActivity:BaseActivity() {

    private val toolBar by lazy { findViewById<View>(R.id.toolbar) }
    private val ownerEditText by lazy { findViewById<TextInputEditText>(R.id.owner_edit_text) }
    private val titleEditText by lazy { findViewById<TextInputEditText>(R.id.title_add_activity_edit_text) }
    val addButton by lazy { findViewById<Button>(R.id.add_board_button) }
    private val cancelButton by lazy { findViewById<View>(R.id.cancel_button) }

    private val shareWithInputView by lazy { findViewById<View>(R.id.share_user_input_view) }
    private val rootMultiSelection by lazy { shareWithInputView.findViewById<View>(R.id.root_multiple_selection) }
    private val multiChipContainer by lazy { shareWithInputView.findViewById<FlowLayout>(R.id.multi_chip_container) }
    val middleTextView by lazy { shareWithInputView.findViewById<TextView>(R.id.multi_middle_label) }
    val topTextView by lazy { shareWithInputView.findViewById<TextView>(R.id.multi_top_label) }

    /**
     * Falls back to -1 when the preference gives null, so -1 stands for "no logged-in user"
     * throughout the class.
     */
    var loggedInUserId = IndicatorPreference.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") ?: -1

    /**
     * Ordered selection: chips are drawn in this order and the ids are sent in this order; the
     * logged-in user is normally the first entry.
     */
    internal var userSelectionList = arrayListOf<AddActivityUserUnitBoardModel>()

    /**
     * userId holds the owner sent in requests; boardId stays -1 in create mode and selects create
     * versus update on submit.
     */
    private var userId = -1
    private var boardId = -1

    override fun layoutId(): Int {
        return R.layout.activity_collaboration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        // Chooses the toolbar title and whether chips are drawn at once or only after shared users
        // are loaded.
        var forEdit = false

        intent?.let {
            forEdit = it.getBooleanExtra("FOR_EDIT", false)

            boardId = it.getIntExtra("BOARD_ID", -1)
            if(boardId != -1){
                //Load board detail and show the view
                addButton.setText(R.string.update)
                // The owner assignment in this callback overwrites the default set from
                // loggedInUserId further down whenever the callback runs after that line.
                CollaborationBoardAPIHelper().getDetailCollaborationBoard(boardId) { board ->
                    if(board!= null){
                        titleEditText.setText(board.name)
                        userId = board.owner.userId
                        ownerEditText.setText("${board.owner?.userFirstName} ${board.owner?.userLastName}")
                        showProgress()
                        CollaborationBoardAPIHelper().getAllSharedUser(boardId, 1) {
                            hideProgress()
                            it?.let { users ->
                                users.forEach { user ->
                                    if(user.userId != loggedInUserId && userSelectionList.none { selected -> selected.id == user.userId }){
                                        userSelectionList?.add(AddActivityUserUnitBoardModel("${user.userFirstName} ${user.userLastName}", user.userId))
                                    }
                                }
                            }
                            if(!userSelectionList.isNullOrEmpty()){
                                addButton?.isEnabled = true
                                topTextView.visible()
                                middleTextView.gone()
                                // addSharedWithChips only appends views, so the container is
                                // emptied first to avoid drawing every chip twice.
                                multiChipContainer.removeAllViews()
                                addSharedWithChips()
                            }
                        }
                    }
                }
            }
        }

        // The title depends on FOR_EDIT only, while the button label and submit path depend on
        // boardId.
        toolBar.findViewById<TextView>(R.id.tvToolbarTitle).text = getString(if(forEdit) R.string.update_board else R.string.add_board)
        val backButton = toolBar.findViewById<View>(R.id.ibToolbarBack)
        backButton.visible()
        backButton.setOnClickListener{
            super.onBackPressed()
        }
        middleTextView.text = getString(R.string.share_with)
        topTextView.text = getString(R.string.share_with)
        rootMultiSelection.setOnClickListener {
            actionPerformOnShareWith()
        }

        // The owner defaults to the logged-in user and is shown with the "me" string; with no
        // stored user id the field stays empty.
        userId = loggedInUserId
        if(userId != -1){
            ownerEditText.setText(getString(R.string.me))
        }
        // The logged-in user is always put into the selection, even with id -1, so a new board has
        // at least one member.
        userSelectionList.add(AddActivityUserUnitBoardModel(IndicatorPreference.getInstance().getStringPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME"), loggedInUserId))

        // In edit mode the chips are drawn by the shared-user callback instead.
        if(!forEdit){
            topTextView.visible()
            middleTextView.gone()
            addSharedWithChips()
        }

        ownerEditText.setOnClickListener {
            val dynamicField = DynamicFormSectionFieldDAO()
            dynamicField.label = getString(R.string.owner)
            // The current owner id is passed as the field value, and the picked user comes back
            // under request code 1200.
            dynamicField.value = userId.toString()
            dynamicField.type = 1

            val bundle = Bundle()
            bundle.putSerializable("lookupObject", dynamicField)
            bundle.putBoolean("isForReAssign", false)
            bundle.putBoolean("isForPlan", false)
            bundle.putBoolean("loggedInUserExcluded", false)
            val intent = Intent(this, ActivityItemSelectionActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1200)
        }

        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Needs a title with visible characters and at least one selected user; for
                    // example "  " trims to empty and disables the button.
                    addButton.isEnabled = (it.trim().isNotEmpty() && !userSelectionList.isNullOrEmpty())
                }
            }
        })

        cancelButton.setOnClickListener {
            super.onBackPressed()
        }

        addButton.setOnClickListener {
            val title = titleEditText.text.toString()
            val userIds  = arrayListOf<Int>()
            // The ids follow list order, including the logged-in user's.
            userSelectionList.forEach {
                userIds.add(it.id)
            }
            // Create runs only with FOR_EDIT false and no board id; any other combination goes to
            // update with boardId, even when that is -1.
            if(!forEdit && boardId == -1){
                showProgress()
                CollaborationBoardAPIHelper().createCollaborationBoard(CreateCollaborationBoardRequest(title, userId, userIds)) {
                    hideProgress()
                    // Only Boolean true closes the screen; false or null only hides the progress
                    // and leaves the form open for another try.
                    if(it == true){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } else {
                showProgress()
                CollaborationBoardAPIHelper().updateCollaborationBoard(UpdateCollaborationBoardRequest(boardId, title, userId, userIds)) {
                    hideProgress()
                    if(it == true){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Copies the selection into ShareWithUsersModel objects so the picker can show who is already
     * chosen; the answer arrives under request code 835.
     */
    private fun actionPerformOnShareWith() {

        val arrayList: MutableList<ShareWithUsersModel> = ArrayList()
        for (obj in userSelectionList) {
            val model = ShareWithUsersModel()
            model.id = obj.id
            model.name = obj.name
            model.position = obj.position
            model.profilePictureUrl = obj.userPicutre
            arrayList.add(model)
        }
        val intent = Intent(this, ShareActivityWithActivity::class.java)
        intent.putExtra("FROM_COLLABORATION_BOARD", true)
        intent.putExtra("USER_LIST", arrayList as Serializable)
        intent.putExtra("HIDE_BUTTON", true)
        startActivityForResult(
            intent,
            835
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1200 && resultCode == Activity.RESULT_OK && data != null){
            // A missing userId extra makes the owner -1 while the field shows whatever name came
            // back.
            userId = data.getIntExtra("userId", -1)
            ownerEditText.setText(data.getStringExtra("userName"))
        } else if(requestCode == 835 && resultCode == Activity.RESULT_OK){
            // data may be null here; the handler then does nothing.
            handleShareWithUserSelection(data)
        }
    }

    /**
     * Rebuilds the selection from the picker result with the logged-in user moved to the front.
     * Example: loggedInUserId 9 and returned [A(5), me(9), B(7)] give [me(9), A(5), B(7)]. If the
     * extra is missing or not a list, the old selection is kept but its chips are still redrawn.
     */
    private fun handleShareWithUserSelection(data: Intent?) {
        data?.let {
            val sharedUsers =
                data.getSerializableExtra("sharedUsers") as? ArrayList<AddActivityUserUnitBoardModel>
            sharedUsers?.let { users ->
                userSelectionList?.clear()

                users.firstOrNull { it.id == loggedInUserId }?.let { users.remove(it) }

                // The list was just cleared, so this always re-adds the logged-in user as the
                // first entry.
                if(userSelectionList.isNullOrEmpty()){
                    userSelectionList.add(AddActivityUserUnitBoardModel(IndicatorPreference.getInstance().getStringPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME"), loggedInUserId))
                }
                userSelectionList.addAll(users)
            }

            if(!userSelectionList.isNullOrEmpty()){
                // Unlike the title watcher this checks the untrimmed text, and it only ever
                // enables the button, never disables it.
                if(!titleEditText.text.isNullOrEmpty() && titleEditText.text!!.isNotEmpty()){
                    addButton?.isEnabled = true
                }
                multiChipContainer.removeAllViews()
                topTextView.visible()
                middleTextView.gone()
                addSharedWithChips()
            }
        }
    }

    /**
     * Appends one chip per selected user without clearing the container, so callers empty it
     * first.
     */
    internal fun addSharedWithChips() {
        userSelectionList.forEach { user ->
            val view = layoutInflater
                .inflate(R.layout.platform_chip_view, findViewById<FlowLayout>(R.id.multi_chip_container), false) as LinearLayout
            (view.getChildAt(0) as? TextView)?.text = user.name
            // The logged-in user's chip loses its compound drawables, and the click handler below
            // ignores it, so that chip cannot be removed.
            if(user.id == loggedInUserId)
                (view.getChildAt(0) as? TextView)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            multiChipContainer.addView(view)
            view.setOnClickListener {
                if(user.id != loggedInUserId){
                    // Removes the chip and its list entry together so the chips and the ids sent
                    // on submit stay in step; an empty selection switches the labels back and
                    // disables submit.
                    userSelectionList.remove(user)
                    multiChipContainer.removeView(view)
                    if(userSelectionList.isNullOrEmpty()){
                        topTextView.gone()
                        middleTextView.visible()
                        addButton.isEnabled = false
                    }
                }
            }
        }
    }
}
