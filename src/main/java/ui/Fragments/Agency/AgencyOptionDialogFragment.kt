/*
 * Shows a confirmation dialog whose title, message and OK label are written to the arguments
 * Bundle by newInstance, read back in onCreate, and bound to the layout's views in onViewCreated.
 * The close icon and Cancel button only dismiss the dialog. OK dismisses it and then runs the
 * callback passed to newInstance, which is kept in a field rather than in the Bundle. onStart
 * makes the window full width, and onResume, which runs after it, narrows the width to the screen
 * width minus 30 pixels and centres the dialog vertically.
 */
package ui.Fragments.Agency

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.landalin.vacancies.R

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import rest.VacanciesManager

class AgencyOptionDialogFragment : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var okText: String? = null
    /**
     * Set only by newInstance, so a fragment built any other way leaves it uninitialized; this is
     * why the OK handler checks isInitialized before calling it.
     */
    private lateinit var callback: (Unit) -> Unit

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the three fields stay null and the views show empty text.
        arguments?.let {
            title = it.getString("Title")
            message = it.getString("message")
            okText = it.getString("okText")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agency_option_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvPopupTitle).text = title
        requireView().findViewById<TextView>(R.id.tvPopupMessage).text = message
        requireView().findViewById<AppCompatButton>(R.id.btOk).text = okText

        requireView().findViewById<ImageView>(R.id.ivClosePopup).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss() }
        requireView().findViewById<AppCompatButton>(R.id.btOk).setOnClickListener {
            dismiss()
            if (::callback.isInitialized) callback(Unit)
        }
    }

    override fun onResume() {
        dialog?.let {
            it.window?.let { window ->
                val x = window

                val params = x.attributes
                // The value is in raw pixels, not dp: on a screen 1080 px wide the dialog is 1050
                // px wide.
                params.width = Resources.getSystem().displayMetrics.widthPixels - 30
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER_VERTICAL
                window.attributes = params
            }
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String,
                        message: String,
                        okText: String,
                        callback: (Unit) -> Unit) = AgencyOptionDialogFragment().apply {
            this.callback = callback
            arguments = Bundle().apply {
                putString("Title", title)
                putString("message", message)
                putString("okText", okText)
            }
        }
    }
}
