/*
 * Builds a non-cancelable confirmation dialog that deletes a tactic after the user picks Delete,
 * Keep or Move from a dropdown. Choosing Move reveals a second dropdown, filled on first use by a
 * board-scoped request and then cached, and the delete button stays disabled until a target is
 * picked. The delete button either calls doActionOnTactic directly, with keep true only for Keep,
 * or first calls doActionOnTacticDeletion with the picked target and then chains into the same
 * delete on success. A successful delete dismisses the dialog and finishes the activity with
 * RESULT_OK, while failures only hide the progress indicator.
 */
package com.lormetra.indicators.views

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.ActivityBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteTacticDialog(
    val activity: Activity,
    val label: String, val boardId: Int,
    val tacticId: String?,
) {
    private val dialog: Dialog = Dialog(activity)

    /**
     * Cached result of loadTactics; it stays null until a request returns responseCode 2000, so
     * every later Move selection retries the load.
     */
    private var tacticList: List<ActivityBoardResponse>? = null
    /**
     * Position of the chosen move target in tacticList, or -1 when none is chosen; it is reset
     * whenever a non-Move option is picked.
     */
    private var tacticIndex: Int = -1
    private lateinit var tacticContainer: TextInputLayout
    private lateinit var tacticTextEdit: MaterialAutoCompleteTextView
    private lateinit var deleteButton: Button

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only the cancel button or a successful delete can close the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_tactic_dialog)

        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(R.drawable.custom_dialog_window_bg)
        }

        val optionTextEdit: MaterialAutoCompleteTextView =
            dialog.findViewById(R.id.delete_option_ed)
        val optionList: List<String> = listOf("Delete", "Keep", "Move")
        optionTextEdit.setAdapter(
            ArrayAdapter(
                activity,
                R.layout.tag_item_view,
                R.id.tvText,
                optionList
            )
        )
        dialog.findViewById<TextView>(R.id.title)
            .setText(activity.getString(R.string.delete_job, label))
        dialog.findViewById<TextView>(R.id.subtitle)
            .setText(
                activity.getString(
                    R.string.deleting_job_will_affect_linked_activities,
                    label
                )
            )
        tacticContainer = dialog.findViewById(R.id.tactic_container)
        tacticContainer.hint = label

        dialog.findViewById<Button>(R.id.cancel_button).setOnClickListener { dialog.dismiss() }
        tacticTextEdit = dialog.findViewById(R.id.tactic_ed)
        deleteButton = dialog.findViewById(R.id.delete_button)
        // Passing false stops the adapter from filtering its list down to the preset text, so all
        // three options still appear.
        optionTextEdit.setText(optionList[0], false)
        // Local state shared by both click listeners; 0 matches the preset Delete text.
        var selectedOptionIndex = 0
        optionTextEdit.setOnItemClickListener { _, _, position, _ ->
            selectedOptionIndex = position
            // Position 2 is Move, so the button is greyed and disabled until initField's listener
            // records a target.
            if (selectedOptionIndex == 2) {
                deleteButton.isEnabled = false
                deleteButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.CA5A3A3
                    )
                )
                tacticContainer.visible()
                // Only the first Move selection, or one after an unsuccessful load, goes to the
                // network; later ones reuse the cached list.
                if (tacticList == null)
                    loadTactics()
                else
                    initField(tacticList!!)
            } else {
                deleteButton.isEnabled = true
                deleteButton.setTextColor(Color.parseColor("#EA3F5E"))
                tacticContainer.gone()
                // Clearing the index keeps a previously picked target from routing the delete
                // through the move path.
                tacticIndex = -1
            }
        }
        deleteButton.setOnClickListener {
            // Example: Keep gives selectedOptionIndex 1 and tacticIndex -1, so the direct delete
            // runs with keep true; Move with the third tactic picked gives tacticIndex 2 and runs
            // the move request first.
            if (tacticIndex != -1 || selectedOptionIndex >= 2)
                actionPerformOnDeleteTacticAndMoveActivities()
            else
                actionPerformOnDeleteTactic(selectedOptionIndex == 1) // 1 because of delete and keep index
        }
    }

    /**
     * Sends the dialog's own tactic as taskId together with the picked target's id, and on HTTP
     * success chains into actionPerformOnDeleteTactic(false).
     */
    private fun actionPerformOnDeleteTacticAndMoveActivities() {
        activity.showProgress()
        val webServices = RestClient.getDefaultClient(false)
        val accessToken = IndicatorPreference.getInstance()
            .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        val taskId = tacticId?.toInt() ?: 0
        // Shadows the constructor's tacticId with the picked target's id; a missing entry or id
        // becomes 0.
        val tacticId = tacticList?.get(tacticIndex)?.id ?: 0
        webServices.doActionOnTacticDeletion(accessToken, taskId, tacticId)
            .enqueue(object : Callback<MainResponse<Void>> {

                override fun onResponse(
                    call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>
                ) {
                    hideProgress()
                    if (response.isSuccessful) {
                        actionPerformOnDeleteTactic(false)
                    }
                }

                override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * Fetches the board's tactics, passing the dialog's own id in a one-element list, or null when
     * it has none.
     */
    private fun loadTactics() {
        activity.showProgress()
        val webServices = RestClient.getClient(null, false)
        val accessToken = IndicatorPreference.getInstance()
            .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        val id = boardId
        webServices.getTacticsByBoard(
            accessToken,
            id, if (tacticId == null) null else arrayListOf(tacticId.toInt())
        )
            .enqueue(object : Callback<MainResponse<List<ActivityBoardResponse>?>> {

                override fun onResponse(
                    call: Call<MainResponse<List<ActivityBoardResponse>?>>,
                    response: Response<MainResponse<List<ActivityBoardResponse>?>>
                ) {
                    hideProgress()
                    // The list is stored only when the HTTP call succeeds and the body's
                    // responseCode is 2000; otherwise the field is left untouched.
                    if (response.isSuccessful && response.body()
                            ?.responseCode == 2000
                    ) {
                        tacticList = response.body()?.responseResult
                        initField(tacticList)
                    }
                }

                override fun onFailure(
                    call: Call<MainResponse<List<ActivityBoardResponse>?>>,
                    t: Throwable
                ) {
                    hideProgress()
                }
            })
    }

    /**
     * A null or empty list shows the no-tactic hint and disables the field, which leaves the
     * delete button disabled; otherwise picking an entry enables the button and stores its
     * position.
     */
    private fun initField(tacticList: List<ActivityBoardResponse>?) {
        if (tacticList != null) {
            if (tacticList.isEmpty()) {
                tacticContainer.hint = activity.getString(R.string.no_tactic_available, label)
                tacticTextEdit.isEnabled = false
                return
            }
            val tacticAdapter = ArrayAdapter(
                activity,
                R.layout.tag_item_view, R.id.tvText, tacticList
            )
            tacticTextEdit.setAdapter(tacticAdapter)
            tacticTextEdit.setOnItemClickListener { _, _, l, _ ->
                deleteButton.isEnabled = true
                deleteButton.setTextColor(Color.parseColor("#EA3F5E"))
                tacticIndex = l
            }
        } else {
            tacticContainer.hint = activity.getString(R.string.no_tactic_available, label)
            tacticTextEdit.isEnabled = false
        }
    }

    /**
     * A null tactic id is sent as 0, and keep carries whether Keep was chosen. On HTTP success the
     * host activity receives RESULT_OK and finishes.
     */
    private fun actionPerformOnDeleteTactic(keep: Boolean) {
        activity.showProgress()
        val webServices = RestClient.getDefaultClient(false)
        val accessToken = IndicatorPreference.getInstance()
            .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        webServices.doActionOnTactic(
            accessToken,
            if (tacticId == null) 0 else tacticId.toInt(),
            3, keep
        )
            .enqueue(object : Callback<MainResponse<Void>> {

                override fun onResponse(
                    call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>
                ) {
                    hideProgress()
                    if (response.isSuccessful) {
                        dialog.dismiss()
                        activity.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }

                override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * The dialog is only built by init, so nothing appears until this is called.
     */
    fun showDialog() {
        dialog.show()
    }
}
