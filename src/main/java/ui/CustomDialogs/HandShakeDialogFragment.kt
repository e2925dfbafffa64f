/*
 * Asks the user to confirm a handshake on a vacancy application and, on yes, posts it through
 * VacanciesManager. newInstance packs the candidate and its list position into arguments.
 * onViewCreated injects dependencies and unpacks those arguments before wiring the buttons, so
 * setHandshake relies on that order. On success the stored position goes to handshakeListner; any
 * failure shows a toast instead.
 */
package ui.CustomDialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.App
import com.landalin.vacancies.R
import java.util.HashMap
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import models.VacanciesModels.VacancyCandidate
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HandShakeDialogFragment : DialogFragment() {
     /**
      * Stays null until onViewCreated reads it from arguments; while it is null the yes button
      * does nothing.
      */
     var vacancyCandidate : VacancyCandidate?= null
    /**
     * -1 until read from arguments; it is passed back unchanged to the listener so the caller can
     * find the affected row.
     */
    var position:Int = -1
    /**
     * Set directly by the caller on the instance; if it is null, a successful handshake is not
     * reported to anyone.
     */
    var handshakeListner: HandshakeListner?= null

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    companion object{
        @JvmStatic
        fun newInstance(vacancyCandidate: VacancyCandidate, position: Int) =
            HandShakeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("vacancyCandidate",vacancyCandidate)
                    putInt("position",position)

                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hand_shake_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setHandshake, which uses the lateinit vacanciesManager and would throw
        // if it were unset.
        App.getNetworkComponent().inject(this)
        arguments?.let {
          vacancyCandidate =  it.getParcelable("vacancyCandidate")
            position =  it.getInt("position")
        }
        requireView().findViewById<ImageView>(R.id.btn_no).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_yes).setOnClickListener {
            vacancyCandidate?.let {
                // The dialog closes before the request starts, so the response handlers use only
                // the captured application context and the position field, not this fragment's
                // views.
                dismiss()
                setHandshake(it)
            }
        }
    }


      /**
       * Sends isCandidateInterested=true with the candidate's jobapplicationId. The progress
       * dialog shown here is dismissed on success, on an error response and on network failure
       * alike.
       */
      fun setHandshake(vacancyCandidate:VacancyCandidate) {
        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))
        val map = HashMap<String, Any>()
        map["isCandidateInterested"] = true
        map["jobApplicationId"] = vacancyCandidate.jobapplicationId
        // Captured before the call, because by the time the response arrives the dismissed
        // fragment may no longer have an activity.
        val appContext = activity?.applicationContext
        vacanciesManager.setHandshakeStatus(map, object : Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>?
            ) {
                ProgressDailog.dismiss()
                // A null response and a non-success status are both treated as failure, with the
                // same toast as onFailure.
                if(response!=null&&response.isSuccessful)
                {
                    handshakeListner?.onHandshakeDone(position)
                }
                else
                {
                    appContext?.let { Toast.makeText(it, "Handshake could not be sent. Please try again.", Toast.LENGTH_SHORT).show() }
                }

            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                ProgressDailog.dismiss()
                appContext?.let { Toast.makeText(it, "Handshake could not be sent. Please try again.", Toast.LENGTH_SHORT).show() }

            }
        })
    }


}
