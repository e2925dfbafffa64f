/*
 * Fills the title and description texts of four profile cards and opens VacancyMainActivity with
 * extras that choose which fragment it shows. onCreate reads the selected profile, the agency and
 * client ids, the tab position and the agency name from the intent. The agency and client cards
 * get a done icon when their id is nonzero. The agency card always opens the recruitment fragment.
 * The client card opens recruitment for an existing client, or the client-profile editor when the
 * client id is 0.
 */
package ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import app.App
import com.landalin.vacancies.R
import kotlinx.android.synthetic.main.activity_switch_profile.*

class SwitchProfileActivity : BaseActivity() {
    private var selectedPosition = -1
    private var isEdit = false
    private var agencyId = 0
    private var clientId = 0
    private var agencyName: String = ""
    // Nullable, but onCreate sets it from getInt, which returns 0 for a missing key, so it is
    // non-null by the time the card listeners run.
    private var tabPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch_profile)
        setSupportActionBar(toolbar)
        changeToolbarCornerColor(Color.WHITE)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val extras = intent.extras
        // extras!! throws if the activity starts without extras; missing int keys read as 0 and
        // missing booleans as false.
        selectedPosition = extras!!.getInt("selectedProfile")
        isEdit = extras.getBoolean("isEdit")
        agencyId = extras.getInt("agencyId")
        clientId = extras.getInt("client_id")
        tabPosition = extras.getInt("SelectTabPosition")
        // toString() turns a missing agency name into the text "null" rather than a null value.
        agencyName = extras.getString("agencyName").toString()

        tvTitleAgency.text = getString(R.string.register_as_agency)
        tvDescAgency.text = getString(R.string.register_as_agency_desc)
        tvTitleJobSeeker.text = getString(R.string.become_job_seeker)
        tvDescJobSeeker.text = getString(R.string.recruiter_desc)
        tvTitleRecruiter.text = getString(R.string.become_recruiter)
        tvDescRecruiter.text = getString(R.string.recruiter_desc)
        tvTitleClient.text = getString(R.string.hire_resource)
        tvDescClient.text = getString(R.string.hire_resource_desc)


        // An id of 0, which is also what getInt returns for a missing key, means no profile, so
        // only a nonzero id gets the done icon.
        if (agencyId != 0) {
            ivArrowAgency.setImageResource(R.drawable.ic_profile_done)
        } else {
            ivArrowAgency.setImageResource(R.drawable.ic_arrow_right)
        }

        if (clientId != 0) {
            ivArrowClient.setImageResource(R.drawable.ic_profile_done)
        } else {
            ivArrowClient.setImageResource(R.drawable.ic_arrow_right)
        }


        // Opens the recruitment fragment in agency mode whatever agencyId is, including 0.
        cardView_agency.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("agencyId", agencyId)
            bundle.putBoolean("isAgencyLoad", true)
            bundle.putBoolean("isFromProfile", true)
            bundle.putInt("SelectTabPosition", tabPosition!!)
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.RECRUITMENT.getName())
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        cardView_client.setOnClickListener {

            // A nonzero id opens recruitment in client mode; otherwise the client-profile editor
            // opens with isClientAdded set and client_id 0.
            if (clientId !=0) {
                val bundle = Bundle()
                bundle.putBoolean("isClientLoad", true)
                bundle.putBoolean("isFromProfile", true)
                bundle.putInt("client_id",  clientId)
                bundle.putInt("SelectTabPosition", tabPosition!!)
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.RECRUITMENT.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }else{
                val bundle = Bundle()
                bundle.putBoolean("isEdit",false)
                bundle.putBoolean("isClientAdded", true)
                bundle.putInt("client_id", clientId)
                bundle.putString("FragmentToLoad",VacancyMainActivity.FragmentsToLoad.EDIT_CLIENT_PROFILE.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow acts as Back, and the result of super is returned in every case.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Recolors the second layer of the toolbar's layered background
    fun changeToolbarCornerColor(color: Int) {
        // Both casts throw ClassCastException unless the toolbar background is a LayerDrawable
        // whose layer 1 is a GradientDrawable.
        val bgShape = toolbar.background as LayerDrawable
        val shape = bgShape.getDrawable(1) as GradientDrawable
        shape.setColor(color)
    }
}
