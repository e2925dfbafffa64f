/*
 * Shows a form for one resume reference with six text fields, either blank for a new entry or
 * filled from addResume.references when a position of 0 or more is passed. onCreate reads the
 * AddResume and the position from the arguments. onViewCreated adds the text watchers, which keep
 * Save enabled only while all six fields are non-blank, and then fills the fields in edit mode. On
 * Save, the email and phone are checked, and a ResumeReferance is posted on the default EventBus
 * before the fragment pops itself off the back stack. The posted object is marked as an update
 * only when the Save button was tagged in edit mode.
 */
package ui.Fragments.resume.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.landalin.vacancies.R

import extentions.toast

import kotlinx.android.synthetic.main.fragment_add_resume_referance.*

import org.greenrobot.eventbus.EventBus

import ui.Fragments.resume.models.ResumeReferance

import utils.Util

class AddResumeReferanceFragment : Fragment() {

    /**
     * Stays null when there are no arguments. Bundle.getInt yields 0 for a missing key, which
     * would select the first reference.
     */
    private var position: Int?=null
    /**
     * Set only inside the arguments block in onCreate. It is read only when position is non-null,
     * and both are assigned together, so that read never finds it uninitialized.
     */
    lateinit var addResume: AddResume

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the value is absent or is not an AddResume, this cast throws and the fragment
            // fails to create.
            addResume = it.getParcelable<Parcelable>("addResumeObject") as AddResume
            position = it.getInt("position")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_add_resume_referance, container, false)

    /**
     * Checks the email first and the phone second, returning at the first failure. With both
     * invalid, only the email error is shown.
     */
    fun checkValidInfo(): Boolean {

        if (!Util.isEmailValid(etEmail.text.toString())) {
            toast(getString(R.string.error_invalid_email))
            return false
        }

        if (!Util.isValidMobileNo(etPhoneNumber.text.toString())) {
            toast(getString(R.string.error_invalid_mobile))
            return false
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsDataChange()
        // Clears every field but stays on screen. The watchers then run validateData, which
        // disables Save.
        btCancel.setOnClickListener {
            etFirstName.setText(null)
            etCompany.setText(null)
            etRelation.setText(null)
            etEmail.setText(null)
            etPhoneNumber.setText(null)
            etPosition.setText(null)

        }

        // Must run after the watchers are added and before the fields are filled below. The fills
        // then fire the watchers, which re-enable Save when all six values are non-blank. Moved
        // after the fill, Save would stay disabled in edit mode until the user typed.
        btSave.isEnabled = false

        btSave.setOnClickListener {

            if (checkValidInfo()) {
                val resumeReferance: ResumeReferance = ResumeReferance(
                    email = etEmail.text.toString(),
                    fullName = etFirstName.text.toString(),
                    jobTitle = etPosition.text.toString(),
                    organizationName = etCompany.text.toString(),
                    phone = etPhoneNumber.text.toString(),
                    relationship = etRelation.text.toString()

                )
                // The tag is set only in the edit branch below, so a non-null tag marks this save
                // as an update.
                if (btSave.tag != null) {
                    resumeReferance.isUpdate = true
                }
                EventBus.getDefault().post(resumeReferance)
                // Posting happens before the pop, so a subscriber receives the reference while
                // this fragment is still on the stack.
                requireActivity().supportFragmentManager.popBackStack()
            }


        }

        // Any position of -1 or lower means a new reference. A non-negative position must be a
        // valid index into addResume.references, or the reads below throw.
        if (position != null && position!! > -1) {
            // This local copy shadows the nullable property, so the lookups below need no further
            // null checks.
            val position = position!!

            etFirstName.setText(addResume.references[position].fullName)
            etPosition.setText(addResume.references[position].jobTitle)
            etCompany.setText(addResume.references[position].organizationName)
            etRelation.setText(addResume.references[position].relationship)
            etEmail.setText(addResume.references[position].email)
            etPhoneNumber.setText(addResume.references[position].phone)
            btSave.text = getString(R.string.update)
            btSave.tag = getString(R.string.update)

        }

    }

    /**
     * Gives each of the six fields the same watcher, which re-checks every field after any edit.
     */
    fun initViewsDataChange() {
        etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
        etPosition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
        etCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
        etRelation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }
        })
    }

    /**
     * A field that is empty or holds only whitespace counts as missing. For example, an email of
     * three spaces leaves Save disabled. The result is both applied to the button and returned.
     */
    private fun validateData(): Boolean {

        var valid = true

        if (etFirstName.text.isNullOrBlank()) {

            valid = false
        }
        if (etPosition.text.isNullOrBlank()) {
            valid = false
        }
        if (etCompany.text.isNullOrBlank()) {
            valid = false
        }
        if (etRelation.text.isNullOrBlank()) {
            valid = false
        }
        if (etEmail.text.isNullOrBlank()) {
            valid = false
        }
        if (etPhoneNumber.text.isNullOrBlank()) {
            valid = false
        }

        btSave.isEnabled = valid

        return valid
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddResumeReferanceFragment().apply {
                // The two parameters are not stored. The Bundle holds neither "addResumeObject"
                // nor "position", which onCreate reads.
                arguments = Bundle()
            }
    }
}
