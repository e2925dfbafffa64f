/*
 * Shows a full-screen confirmation dialog whose message text depends on a ProfileTypes value, and
 * runs a caller-supplied callback when the user closes it. newInstance assigns profileType and
 * callback straight to fields rather than to the arguments Bundle. Both must therefore be set
 * before onViewCreated reads them. The close icon and the Done button each run the callback and
 * then dismiss the dialog.
 */
package ui.CustomDialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.landalin.vacancies.R
import kotlin.jvm.JvmStatic
import ui.CustomViews.CustomTextview
import ui.Fragments.Agency.models.ProfileTypes

class AddAgencyMessageDialogFragment : DialogFragment() {
     /**
      * Chooses which message onViewCreated shows; reading it before newInstance has set it throws,
      * since it is lateinit.
      */
     lateinit var profileType:ProfileTypes
    /**
     * Called with Unit from both close actions, always before dismiss.
     */
    lateinit var callback:(Unit) -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_agency_message_dialog, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(profileType: ProfileTypes, callback:(Unit)->Unit) =
            AddAgencyMessageDialogFragment().apply {
                this.profileType = profileType
                this.callback = callback
            }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JOB_SEEKER and APPLY_VACANCY also hide the secondary notify text. RECRUITER, AGENCY and
        // CLIENT leave it as the layout defines it. Any other type keeps the layout's default
        // message.
        when(profileType){
            ProfileTypes.RECRUITER->{
                (requireView().findViewById<CustomTextview>(R.id.txt_message)).text = getString(R.string.recruiter_profile_created_message)
            }
            ProfileTypes.AGENCY->{
                (requireView().findViewById<CustomTextview>(R.id.txt_message)).text = getString(R.string.agency_profile_created_message)
            }
            ProfileTypes.CLIENT->{
                (requireView().findViewById<CustomTextview>(R.id.txt_message)).text = getString(R.string.client_profile_created_message)
            }
            ProfileTypes.JOB_SEEKER->{
                (requireView().findViewById<CustomTextview>(R.id.txt_message)).text = getString(R.string.job_seeker_profile_created_message)
                (requireView().findViewById<CustomTextview>(R.id.txt_notify_message)).visibility = View.GONE
            }
            ProfileTypes.APPLY_VACANCY->{
                (requireView().findViewById<CustomTextview>(R.id.txt_message)).text = getString(R.string.apply_vacancy_success_message)
                (requireView().findViewById<CustomTextview>(R.id.txt_notify_message)).visibility = View.GONE
            }
            else->{}
        }
        // The close icon and the Done button behave identically: the callback runs first, then the
        // dialog is dismissed.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            callback(Unit)
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            callback(Unit)
            dismiss()
        }

    }


    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window fills the screen in both directions; the
        // !! throws if the dialog has no window.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

}
