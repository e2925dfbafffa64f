/*
 * Shows the detail screen for one key point: the id comes from the launching intent, the detail is
 * fetched from the server, and the result fills the pager, toolbar title, signed badge and score
 * display. A popup menu offers sign, revoke, edit and delete, depending on whether the current
 * user has signed and on the allowed actions. Sign and edit open other screens for a result; when
 * they return RESULT_OK, the key point is fetched again and RESULT_OK is passed on to the caller.
 * Delete and revoke call the server directly: a successful delete closes the screen, and a
 * successful revoke reloads the data and marks the key point as changed for the back press. The
 * companion keeps static state that getStartIntent and setTabs overwrite and that every instance
 * shares.
 */
package com.lormetra.indicators.scoreboard.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.AllowedAction
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment
import com.lormetra.indicators.scoreboard.adapters.KPMeasurePagerAdapter
import com.lormetra.indicators.scoreboard.models.KeyPointData
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_key_point_detail.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyPointDetailActivity : BaseActivity() {

    /**
     * Set by loadKeyPoint from the intent extra, or 0 when the extra is missing; onActivityResult
     * unwraps it with !!, so loadKeyPoint must have run first, which onCreate ensures.
     */
    private var keypointId: Int? = null
    /**
     * Latest detail from the server; the edit and delete menu actions read this field rather than
     * the data captured when the menu listener was attached.
     */
    private var keypointData: KeyPointData? = null
    /**
     * Becomes true only after a successful revoke, and false after a failed one; onBackPressed
     * turns it into RESULT_OK for the caller.
     */
    private var keyPointChanged = false


    override fun layoutId(): Int {
        return R.layout.activity_key_point_detail
    }

    /**
     * The title stays empty until data arrives; the right button only gets its click listener in
     * setKeyPointData, and only when non-null data is returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvToolbarTitle.text = ""
        ibToolbarBack.visible()
        ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
        ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white)
        loadKeyPoint()
    }

    /**
     * Public so other code can reload; passing true marks the result OK before the fetch so the
     * caller refreshes its list. With no id extra, id 0 is still requested.
     */
    fun loadKeyPoint(shouldRefreshBackList: Boolean = false) {
        val intent = intent
        if (intent != null) {
            if (shouldRefreshBackList) setResult(Activity.RESULT_OK)
            keypointId = intent.getIntExtra(KEY_POINT_ID, 0)
            getKeyPointFromServer(keypointId!!)
        }
    }

    /**
     * The positive button runs the delete request; the negative button only dismisses the dialog.
     */
    private fun showConfirmationDialog(title: String?) {
        val dialog = ConfirmationSSDialogFragment
            .newInstance(
                title,
                getString(R.string.keypoint_delete_msg),
                getString(R.string.confirm),
                getString(R.string.cancel),
                false
            )

        dialog.setConfirmationDialogButtonsListener(object : ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
            override fun onPositiveClicked() {
                actionPerformOnDeleteMenu()
            }

            override fun onNegativeClicked() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The key point id falls back to 0 if it was never set; the progress indicator is hidden in
     * both callbacks.
     */
    private fun actionPerformOnDeleteMenu() {
        showProgress(this)
        val smwai = RestClient.getClient(shouldAddBodyParams = false)
        var authToken: String? =
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        smwai.actionOnKeypoint(authToken, keypointId ?: 0, 3)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    hideProgress()
                    if (response.isSuccessful) {
                        // The caller gets RESULT_OK and this screen closes. On failure the screen
                        // stays open and an error message is shown.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else showError(
                        this@KeyPointDetailActivity,
                        Error(ErrorType.TOAST, "Something went wrong!")
                    )
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    hideProgress()
                    showError(
                        this@KeyPointDetailActivity,
                        Error(ErrorType.TOAST, "Something went wrong!")
                    )
                }
            })
    }

    /**
     * The id is sent in a map under the key "Id". Success needs a 2xx status and a non-null body;
     * a null responseResult still reaches setKeyPointData, which then sets the adapter but leaves
     * the header views untouched.
     */
    private fun getKeyPointFromServer(keyPointId: Int) {
        showProgress(this)
        val smwai = RestClient.getClient(shouldAddBodyParams = false)
        var authToken: String? =
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        val map = ArrayMap<String, Int>()
        map["Id"] = keyPointId
        smwai.getKeyPointDetail(authToken, map)
            .enqueue(object : Callback<MainResponse<KeyPointData>> {
                override fun onResponse(
                    call: Call<MainResponse<KeyPointData>>,
                    response: Response<MainResponse<KeyPointData>>
                ) {
                    hideProgress()
                    val jsonResponse = response.body()
                    if (response.isSuccessful && jsonResponse != null) {
                        keypointData = jsonResponse.responseResult
                        setKeyPointData(keypointData)
                    } else showError(
                        this@KeyPointDetailActivity,
                        Error(ErrorType.TOAST, "Something went wrong!")
                    )
                }

                override fun onFailure(call: Call<MainResponse<KeyPointData>>, t: Throwable) {
                    hideProgress()
                    showError(
                        this@KeyPointDetailActivity,
                        Error(ErrorType.TOAST, "Something went wrong!")
                    )
                }
            })
    }


    /**
     * The adapter is built from the keypointData field rather than the parameter; each call here
     * passes that same field. Swiping is disabled, and the offscreen limit of 2 keeps up to two
     * pages on each side alive.
     */
    private fun setKeyPointData(data: KeyPointData?) {
        pager.adapter = KPMeasurePagerAdapter(
            this, keypointData, intent?.getSerializableExtra(BOARD) as? Board
        )
        pager.isUserInputEnabled = false
        pager.offscreenPageLimit = 2
        if (data != null) {
            tvToolbarTitle.text = "${data.keyPointLabelText} Details"
            if (data.hasLoggedInUserSigned) {
                signed_imageview.visible()
            } else {
                signed_imageview.gone()

            }
            // When someone else has signed but the current user has not, the menu button is
            // hidden, while invisible keeps its layout space.
            if (data.isSigned && !data.hasLoggedInUserSigned) {
                ibToolbarRight.invisible()
            } else {
                ibToolbarRight.visible()
            }
            // Allowed action with id 2 enables the edit and delete menu items
            var canEdit = data.allowedActionList.find { it.actionID == 2 } != null
            title_text_view.text = data.safeTitle
            if (data.score != null) {
                score_root.visible()
                data.score?.let {
                    // Score bands: 0 to 50 is Red, 51 to 69 is Orange, anything else, including
                    // negatives and 70 or above, is colorApple. For example, 50 gives Red, 69
                    // gives Orange and 70 gives colorApple.
                    if (it in 0..50) {
                        score_text.setTextColor(ContextCompat.getColor(score_text.context, R.color.Red))
                        score_progress.setIndicatorColor(ContextCompat.getColor(score_text.context, R.color.Red))
                    } else if (it in 51..69) {
                        score_text.setTextColor(ContextCompat.getColor(score_text.context, R.color.Orange))
                        score_progress.setIndicatorColor(ContextCompat.getColor(score_text.context, R.color.Orange))
                    } else {
                        score_text.setTextColor(ContextCompat.getColor(score_text.context, R.color.colorApple))
                        score_progress.setIndicatorColor(ContextCompat.getColor(score_text.context, R.color.colorApple))
                    }
                    score_progress.setProgress(it)
                    // Shows, for example, "72 %" for a score of 72.
                    score_text.text = "${data.score} %"
                }
            } else {
                score_root.gone()
            }
            // Each reload replaces the listener, so the menu reflects the data from the most
            // recent fetch.
            ibToolbarRight.setOnClickListener {
                val wrapper = ContextThemeWrapper(this, R.style.myPopupMenu)

                val popup =
                    PopupMenu(wrapper, ibToolbarRight)
                popup.menuInflater.inflate(
                    R.menu.keypoint_sign_menu,
                    popup.menu
                )
                // A user who has signed sees only revoke; otherwise sign is shown, and edit and
                // delete appear only when canEdit is true.
                if (data.hasLoggedInUserSigned) {
                    popup.menu.findItem(R.id.revoke).isVisible = true
                    popup.menu.findItem(R.id.sign).isVisible = false
                    popup.menu.findItem(R.id.edit).isVisible = false
                    popup.menu.findItem(R.id.delete).isVisible = false
                } else {
                    popup.menu.findItem(R.id.sign).isVisible = true
                    popup.menu.findItem(R.id.revoke).isVisible = false
                    if (canEdit) {
                        popup.menu.findItem(R.id.edit).isVisible = true
                        popup.menu.findItem(R.id.delete).isVisible = true
                    } else {
                        popup.menu.findItem(R.id.edit).isVisible = false
                        popup.menu.findItem(R.id.delete).isVisible = false
                    }
                }

                popup.setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.sign -> {
                            // The score is cast to Serializable? so a null score can still be put
                            // as an extra; the result comes back under RC.
                            val intent = Intent(this, CloseKPActivity::class.java)
                            intent.putExtra("KP_ID", data.id)
                            intent.putExtra("KP_TITLE", data.safeTitle)
                            intent.putExtra("KP_SCORE", data.score as Serializable?)
                            startActivityForResult(intent, RC)
                        }
                        R.id.edit -> {
                            val currentData: KeyPointData? = keypointData
                            actionPerformOnEditMenu(currentData)
                        }
                        R.id.delete -> {
                            val currentData: KeyPointData? = keypointData
                            showConfirmationDialog(currentData?.safeTitle)
                        }
                        else -> {
                            revokeKeypoint(data.id)
                        }
                    }
                    // Returning true marks the click as handled.
                    return@setOnMenuItemClickListener true
                }
                popup.show()
            }
        }
    }

    /**
     * Called from outside this file; stores the title in the static measureLabel. Tabs 0 to 2 get
     * the title, details and dashboard labels, and other positions get no text.
     * TabLayoutMediator.attach throws if the pager has no adapter yet, so this must follow
     * setKeyPointData.
     */
    fun setTabs(title: String) {
        measureLabel = title
        TabLayoutMediator(tab_layout, pager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = title
                }
                1 -> {
                    tab.text = getString(R.string.details)
                }
                2 -> {
                    tab.text = getString(R.string.dashboard)
                }
            }
        }.attach()
    }

    /**
     * The result returns under UPDATE_KP_RC and triggers a reload in onActivityResult.
     */
    private fun actionPerformOnEditMenu(keyPointData: KeyPointData?) {
        val intent: Intent = KPActivity.getStartIntent(this, keyPointData)
        startActivityForResult(intent, UPDATE_KP_RC)
    }

    /**
     * Only RESULT_OK from edit or sign reloads the key point and passes RESULT_OK up; all other
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK
                    && (requestCode == UPDATE_KP_RC
                    || requestCode == RC) -> {
                getKeyPointFromServer(keypointId!!)
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * No progress indicator is shown; on success the key point is fetched again, which updates the
     * badge and menu.
     */
    private fun revokeKeypoint(keyPointId: Int) {

        RestClient.getClient(shouldAddBodyParams = false)
            .revokeKeyPoint(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                keyPointId
            )
            .enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    keyPointChanged = false
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        keyPointChanged = true
                        getKeyPointFromServer(keyPointId)
                    } else {
                        keyPointChanged = false
                    }
                }
            })

    }


    /**
     * Only a revoke is reported here; delete, sign and edit set the result on their own paths.
     */
    override fun onBackPressed() {
        if (keyPointChanged) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        /**
         * Static, so it is shared across instances and overwritten by every getStartIntent call.
         */
        var parentAllowedActionList: List<AllowedAction>? = null
        /**
         * The board is read back with getSerializableExtra and a safe cast, so the adapter
         * receives null if it was not stored as Serializable.
         */
        fun getStartIntent(
            context: Context, keyPointId: Int, currentBoard: Board,
            allowedActionList: List<AllowedAction>
        ): Intent {
            val intent = Intent(context, KeyPointDetailActivity::class.java)
            intent.putExtra(KEY_POINT_ID, keyPointId)
            intent.putExtra(BOARD, currentBoard)
            parentAllowedActionList = allowedActionList
            return intent
        }

        /**
         * Static label written by setTabs; it outlives the activity instance.
         */
        var measureLabel: String? = null

        const val KEY_POINT_ID = "KEY_POINT_ID"
        const val BOARD = "BOARD"

        /**
         * Request codes that tell edit and sign results apart in onActivityResult.
         */
        const val UPDATE_KP_RC = 123
        const val RC = 786

    }
}
