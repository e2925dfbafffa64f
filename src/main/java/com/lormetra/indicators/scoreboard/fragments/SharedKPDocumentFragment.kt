/*
 * Shows one KP document's file details and collects a list of recipient emails, each shown as a
 * removable chip. The document comes from the arguments bundle. If it is absent and the host is
 * CloseKPActivity, the file icon spins while closeKp delivers the document, and then setData fills
 * the view. Emails come from three places: typed ones confirmed with the IME done action, and the
 * document's shared or default emails. Each goes through addEmail, which updates emailList and the
 * chip container, then calls verifyEmailAdded to toggle the activity's button. emailList lives in
 * the companion object, is created in onViewCreated and is set back to null in onDestroyView.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.RootFragment
import com.lormetra.indicators.data.models.responses.KPDocumentResponse
import com.lormetra.indicators.databinding.FragmentSharedKPDocumentBinding
import com.lormetra.indicators.scoreboard.activities.CloseKPActivity
import com.lormetra.indicators.utils.dpToPx
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType

class SharedKPDocumentFragment : RootFragment<FragmentSharedKPDocumentBinding>() {

    companion object {
        private const val DOC = "DOC"

        /**
         * Kept in the companion so it can be reached without an instance. It is null outside the
         * span between onViewCreated and onDestroyView, and every use goes through ?., so updates
         * are silently skipped while it is null.
         */
        var emailList: ArrayList<String>? = null

        /**
         * Creates new instances [SharedKPDocumentFragment],
         * injecting the provided parameters into it's bundle.
         *
         * @param documentResponse passes document's response.
         *
         * @return New instance of [SharedKPDocumentFragment].
         */
        @JvmStatic
        fun newInstance(documentResponse: KPDocumentResponse?): SharedKPDocumentFragment {
            return SharedKPDocumentFragment()
                .apply {
                    arguments = Bundle().apply {
                        // A null response is stored under DOC as well, so onViewCreated reads it
                        // back as null and takes the closeKp path when the host allows it.
                        putSerializable(DOC, documentResponse)
                    }
                }
        }
    }

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentSharedKPDocumentBinding
        get() = FragmentSharedKPDocumentBinding::inflate


    /* ----------------------------------------------------------------------- */


    private var activityRef : CloseKPActivity? = null


    /* ----------------------------------------------------------------------- */


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is created only when it is null. Because onDestroyView resets it to null, each
        // new view normally starts with an empty list.
        if (emailList == null) emailList = arrayListOf()

        binding.filePreview.paintFlags = binding.filePreview.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        var document : KPDocumentResponse? = null
        // The as? cast yields null when the stored value is not a KPDocumentResponse.
        arguments?.takeIf { it.containsKey(DOC) }?.apply {
            document = getSerializable(DOC) as? KPDocumentResponse
        }

        activityRef = (activity as? CloseKPActivity)

        // The document is fetched only when none was passed and the host is CloseKPActivity.
        // Otherwise setData runs directly, possibly with null, which leaves the name and size
        // empty.
        if (document == null && activityRef != null) {
            startRotation()
            activityRef?.closeKp {
                // The callback can arrive after the fragment has left its activity, so the UI
                // update is skipped in that case.
                if (!isAdded || activity == null)
                    return@closeKp

                clearRotation()

                // The callback's argument is passed here, not the null local document captured
                // above.
                setData(document = it)
            }
        } else {
            setData(document)
        }

        /** Input listeners. */

        binding.emailEd.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // The done action hands the text to addEmail and consumes the event. Other actions
                // return false so default handling continues.
                addEmail(textView.text.toString())
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        binding.emailEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                /* Remove error when the user start re-editing. */
                binding.emailInputLayout.error = null
            }
        })
    }

    /**
     * Enables the host's button only while at least one email is listed. It does nothing when the
     * host is not CloseKPActivity.
     */
    private fun verifyEmailAdded() {
        activityRef?.let {
            if (!emailList.isNullOrEmpty()) {
                it.enableButton()
                return
            }

            it.disableButton()
        }
    }

    private fun setData(document: KPDocumentResponse?) {
        /* Set the document information. */
        binding.fileIcon.setImageResource(R.drawable.ic_kp_pdf_icon)
        binding.fileName.text = document?.fileName
        // For example, a fileSize of 250 gives "PDF 250 KB". A null document leaves the text null.
        binding.fileSize.text = document?.let { "PDF ${it.fileSize} KB" }
        binding.filePreview.visible()
        binding.filePreview.setOnClickListener {
            document?.let { openWebPage(it.fileUrl) }
        }

        // sharedWith takes priority, and defaultEmails are used only when sharedWith is null or
        // empty. Both are added with isDefault set, so invalid entries are dropped without an
        // error.
        if (!document?.sharedWith.isNullOrEmpty()) {
            document?.sharedWith?.let { sharedWith ->
                sharedWith.forEach {
                    addEmail(it, true)
                }
            }
        }
        /* Otherwise fall back to the default emails. */
        else {
            document?.defaultEmails?.let { defaultEmail ->
                defaultEmail.forEach {
                    addEmail(it, true)
                }
            }
        }
    }

    private fun startRotation() {
        // The 0.5 relative pivots make the icon spin about its centre, one turn per 1200 ms,
        // repeating until clearRotation.
        RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1200
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.also {
            binding.fileIcon.startAnimation(it)
        }
    }

    private fun clearRotation() {
        binding.fileIcon.clearAnimation()
    }

    /**
     * Adds an email to the UI as a removable chip and to [emailList].
     * With [isDefault] set, duplicate and invalid emails are skipped
     * silently instead of showing an error.
     *
     * @param email the email which will be added as detailed above.
     * @param isDefault [true] if the email is added by default
     * rather than typed by the user.
     */
    private fun addEmail(email: String, isDefault : Boolean = false) {
        if (email.trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            /* If the email already existed and default email isn't passed. */
            if (emailList?.contains(email.trim()) == true
                && !isDefault
            ) {
                binding.emailInputLayout.error = getString(R.string.email_already_exists)
                hideSoftInput()
                return
            }

            // Passing the container with attachToRoot false gives the chip layout params from the
            // container, which the margin code below reads. The chip is attached later, at index
            // 0.
            val chipTagView = layoutInflater.inflate(
                R.layout.tag_chip_view,
                binding.emailContainer,
                false
            ) as LinearLayout

            chipTagView.findViewById<TextView>(R.id.text).apply {
                text = email.trim()

                setTextColor(
                    Color.WHITE
                )

                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        Color.WHITE
                    )
                )
            }

            /* Add the email to the emailList. */
            emailList?.add(0, email.trim())

            chipTagView.also {
                (it.layoutParams as LinearLayout.LayoutParams).bottomMargin = 10.dpToPx()
                (it.background as GradientDrawable).setColor(
                    requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark)
                )
            }.setOnClickListener {
                // The click removes the chip's entry from the list and its view from the
                // container, then rechecks whether the button should stay enabled.
                emailList?.remove(
                    chipTagView.findViewById<TextView>(R.id.text).text
                )
                binding.emailContainer.removeView(chipTagView)

                verifyEmailAdded()
            }.also {
                binding.emailContainer.addView(chipTagView,0)
            }

            /* Hide soft-keyboard */
            hideSoftInput()

            // Clearing the field fires onTextChanged, which also removes any error shown on the
            // input layout.
            binding.emailEd.text?.clear()

            verifyEmailAdded()
        } /* If the email isn't added by default and isn't matching patterns. */
        else if (!isDefault) {
            // Only typed input shows the invalid-email error. An invalid default email is ignored.
            binding.emailInputLayout.error = getString(R.string.invalid_email)
        }
    }

    private fun openWebPage(url: String?) {
        // The file URL is wrapped in the Google Docs viewer. It is URL-encoded so its own query
        // characters do not mix with the viewer's parameters.
        val uri: Uri = Uri.parse(
            "https://docs.google.com/gview?embedded=true" +
                    "&url=${Uri.encode(url)}"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)

        intent.flags = (
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // resolveActivity returns null when no app can handle the intent. In that case a toast is
        // shown instead of starting the activity.
        val resolvedActivity = intent.resolveActivity(requireActivity().packageManager)
        if (resolvedActivity != null) {
            startActivity(intent)
        } else {
            showError(
                Error(
                    ErrorType.TOAST,
                    getString(R.string.invalid_file)
                )
            )
        }
    }


    /* ----------------------------------------------------------------------- */
    /** Lifecycle callbacks. */


    override fun onDestroyView() {
        // The shared list is reset before the view is torn down, so the next onViewCreated builds
        // a fresh one.
        emailList = null
        super.onDestroyView()
    }
}
