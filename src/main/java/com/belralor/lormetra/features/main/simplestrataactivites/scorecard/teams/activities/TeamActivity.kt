/*
 * Creates or renames a team. getStartIntent records the mode and an id whose meaning depends on
 * it: the parent's id (with its name shown read-only) when creating, or the team's own id when
 * editing. In edit mode, loadTeam fills the name and owner from the server. save checks the
 * trimmed name and sends either ParentId and Name or Id and Name. On a successful reply it returns
 * the saved team under TEAM_KEY with RESULT_OK and finishes; otherwise it shows a toast and stays
 * open.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lormetra.indicators.data.extras.Board
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The team editor. To create, it takes the parent team's id and name and sends the new team's name under that
 * parent; to edit, it loads the team and sends its new name. The saved team goes back under TEAM_KEY with RESULT_OK.
 */
class TeamActivity : BaseActivity() {

    companion object {
        /**
         * Public so that callers can read the saved team from the result intent.
         */
        const val TEAM_KEY = "TEAM_KEY"
        private const val IS_EDIT = "IS_EDIT"
        private const val TEAM_ID = "TEAM_ID"
        private const val TEAM_NAME = "TEAM_NAME"

        /**
         * For a new team teamId and teamName are its parent's; for an edit teamId is the team's own.
         */
        fun getStartIntent(context: Context, isEdit: Boolean, teamId: Int, teamName: String? = null): Intent =
            Intent(context, TeamActivity::class.java)
                .putExtra(IS_EDIT, isEdit)
                .putExtra(TEAM_ID, teamId)
                .putExtra(TEAM_NAME, teamName)
    }

    /**
     * Rebuilt on each use, so the current access token is sent.
     */
    private val token get() = "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}"
    private val isEdit get() = intent.getBooleanExtra(IS_EDIT, false)
    /**
     * 0 when the extra is missing. TeamFragment also passes 0 when it creates a team at the top
     * level.
     */
    private val teamId get() = intent.getIntExtra(TEAM_ID, 0)
    private lateinit var titleLayout: TextInputLayout
    private lateinit var titleText: TextInputEditText

    override fun layoutId() = R.layout.activity_team

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        titleLayout = findViewById(R.id.title_text_input_layout)
        titleText = findViewById(R.id.title_add_activity_edit_text)
        val parentText = findViewById<TextInputEditText>(R.id.parentBoardEditText)
        // Parent and owner are shown but cannot be edited; only the title is sent.
        parentText.isEnabled = false
        findViewById<TextInputEditText>(R.id.ownerEditText).isEnabled = false
        // The toolbar shows add_team in both modes; only the button text follows the mode.
        findViewById<View>(R.id.toolbar)?.findViewById<TextView>(R.id.tvToolbarTitle)?.setText(R.string.add_team)
        val saveButton = findViewById<Button>(R.id.add_board_button)
        saveButton.setText(if (isEdit) R.string.update else R.string.create)
        saveButton.setOnClickListener { save() }
        findViewById<View>(R.id.cancel_button).setOnClickListener { finish() }
        // When creating, the parent name from the intent fills the read-only field, and a null
        // name leaves it blank.
        if (isEdit) loadTeam() else parentText.setText(intent.getStringExtra(TEAM_NAME))
    }

    private fun loadTeam() {
        showProgress()
        // The detail request takes the team id in a map under "Id".
        RestClient.getClient().getTeamDetail(token, mapOf("Id" to teamId)).enqueue(object : Callback<MainResponse<Board>> {
            override fun onResponse(call: Call<MainResponse<Board>>, response: Response<MainResponse<Board>>) {
                hideProgress()
                // A reply without a result leaves the fields unchanged. Progress is hidden before
                // this check, so it does not stay on screen.
                val team = response.body()?.responseResult ?: return
                titleText.setText(team.name)
                // The owner is shown as first name, a space, then last name.
                team.userOwner?.let { findViewById<TextInputEditText>(R.id.ownerEditText).setText("${it.userFirstName} ${it.userLastName}") }
            }

            override fun onFailure(call: Call<MainResponse<Board>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    private fun save() {
        // Surrounding spaces are removed before the check and before sending, so a name of only
        // spaces counts as empty.
        val name = titleText.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            titleLayout.error = getString(R.string.required)
            return
        }
        // Clears any earlier required error before sending.
        titleLayout.error = null
        showProgress()
        // Both calls reply with the saved team, so one callback serves both modes. In create mode
        // teamId holds the parent's id.
        val call = if (isEdit) RestClient.getClient().updateTeam(token, hashMapOf<String, Any>("Id" to teamId, "Name" to name))
        else RestClient.getClient().createTeam(token, hashMapOf<String, Any>("ParentId" to teamId, "Name" to name))
        call.enqueue(object : Callback<MainResponse<Board>> {
            override fun onResponse(call: Call<MainResponse<Board>>, response: Response<MainResponse<Board>>) {
                hideProgress()
                val team = response.body()?.responseResult
                // A success status alone is not enough; a reply without a team is reported as a
                // failure.
                if (response.isSuccessful && team != null) {
                    // Board goes through putExtra, so it must be Parcelable or Serializable for
                    // this call to compile.
                    setResult(RESULT_OK, Intent().putExtra(TEAM_KEY, team))
                    finish()
                } else failed()
            }

            override fun onFailure(call: Call<MainResponse<Board>>, t: Throwable) {
                hideProgress()
                failed()
            }
        })
    }

    /**
     * A rejected reply and a network failure both end here, leaving the screen open for another
     * try.
     */
    private fun failed() = Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
}
