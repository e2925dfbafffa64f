/*
 * Lets the user edit a text note in a bottom sheet and send it to one of three server endpoints. A
 * caller builds the sheet through newInstance, which packs the note id, the current text and two
 * origin flags into the arguments. onViewCreated reads them back, sizes the sheet and wires the
 * buttons. Pressing save calls updatedDescription, which picks the endpoint from the flags and
 * shows progress. On an accepted reply it passes the new text to the parent fragment and closes
 * the sheet.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.showProgress
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DescriptionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * When IndicatorConfig reports a current theme, the layout is inflated through an inflater
     * cloned onto a ContextThemeWrapper with that theme. Otherwise the fragment's own inflater is
     * used as is.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view =
            if (IndicatorConfig.getCurrentTheme() == null) inflater.inflate(
                R.layout.fragment_description_bottom_sheet,
                container,
                false
            )
            else inflater.cloneInContext(
                ContextThemeWrapper(
                    activity,
                    IndicatorConfig.getCurrentTheme()!!
                )
            )
                .inflate(R.layout.fragment_description_bottom_sheet, container, false)
        return view
    }

    /**
     * Both flags are filled from the arguments in onViewCreated and are read only by
     * updatedDescription to choose the endpoint.
     */
    private var isFromScoreCardDetails = false
    private var isFromCollaborationBoard = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys give false here, and a missing description gives an empty
        // string, so the field starts blank.
        isFromScoreCardDetails = arguments?.getBoolean(IS_FROM_SCORECARD_DETAILS) ?: false
        isFromCollaborationBoard =
            arguments?.getBoolean(IS_FROM_COLLABORATION_DETAILS) ?: false
        val description = arguments?.getString(DESCRIPTION) ?: ""
        // The sheet container is set to 75% of the screen height, and the peek height gets the
        // same value, so the sheet opens at full size; on a 2000 px tall screen both become 1500.
        // Dragging is then turned off, so the sheet cannot be swiped between heights.
        setupHeight(dialog?.findViewById(R.id.design_bottom_sheet))
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight =
            (resources.displayMetrics.heightPixels * 0.75).toInt()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        val cancelButton: View = view.findViewById(R.id.cancel_button)
        val saveButton: View = view.findViewById(R.id.save_button)
        val descTextField: TextInputEditText = view.findViewById(R.id.description_edit_text)
        descTextField.setText(description)

        saveButton.setOnClickListener {
            // Without arguments the id falls back to 0, the same value newInstance stores for a
            // non-numeric id. The text is sent as typed, even when unchanged, because the listener
            // below only changes the button's look.
            val id = arguments?.getInt(ID) ?: 0
            updatedDescription(id, descTextField.text.toString())
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        descTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The comparison is against the text that was passed in, so typing the original text
            // back restores the inactive background.
            override fun afterTextChanged(s: Editable?) {
                // Highlight the save button only when the text differs from the original note
                if (s != null && s.toString() != description) {
                    saveButton.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_primary_green_gradient_background
                    )

                } else {
                    saveButton.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.round_rect_shape_mim_in_valid
                    )

                }
            }

        })

    }

    /**
     * Progress is shown before the request, and each callback path hides it again.
     */
    private fun updatedDescription(id: Int, note: String) {
        showProgress()

        // With neither flag set, the indicator note path is used. With only the collaboration flag
        // set, the collaboration board path is used. Any case with the scorecard flag set,
        // including both flags true, falls through to the team path.
        val endUrl = if (!isFromScoreCardDetails && !isFromCollaborationBoard) {
            String.format(
                "%s%s",
                "https://web.notesapp.example/WebApi/",
                "api/IndicatorStemeXe/UpdateNote"
            )
        } else if (isFromCollaborationBoard && !isFromScoreCardDetails) {
            String.format(
                "%s%s",
                "https://web.notesapp.example/WebApi/",
                "api/CollaborationBoard/UpdateNote"
            )
        } else {
            String.format("%s%s", "https://web.notesapp.example/WebApi/", "api/TeamApi/UpdateNote")
        }
        // The request is handed to APIHelper.enqueueWithRetry along with the stored access token,
        // the note id and the text; the callback below receives the outcome.
        APIHelper.enqueueWithRetry(
            RestClient.getDefaultClient().updateNoteStemexIndicator(
                endUrl,
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                id,
                note
            ),
            object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // An HTTP error status only hides progress; no message is shown and the sheet
                    // stays open.
                    hideProgress()
                    if (response.isSuccessful) {
                        // Success needs a body with a response code of 2000 and a non-null result;
                        // only then is the parent updated and the sheet closed. Any other
                        // successful HTTP reply leaves the sheet open.
                        if (response.body() != null && response.body()?.responseCode != null
                            && response.body()?.responseCode == 2000
                            && response.body()?.responseResult != null
                        ) {
                            (parentFragment as? ActivitesNotesFragment)?.onUpdateNote(note)
                            dismiss()
                        } else {
                            // The server's result text is shown as a toast. Any exception raised
                            // here, including from a null body or a detached fragment, is caught
                            // and nothing is shown.
                            try {
                                Toast.makeText(
                                    requireContext(),
                                    response.body()!!.responseResult.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()

                            } catch (_: Exception) {

                            }
                        }
                    }
                }

                // A network failure only hides progress, leaving the sheet open with the edited
                // text.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }

            })
    }

    companion object {
        const val ID = "ID"
        const val DESCRIPTION = "DESCRIPTION"
        const val IS_FROM_SCORECARD_DETAILS = "IS_FROM_SCORECARD_DETAILS"
        const val IS_FROM_COLLABORATION_DETAILS = "IS_FROM_COLLABORATION_DETAILS"

        @JvmStatic
        fun newInstance(
            id: String?, description: String?,
            isFromScoreCardDetails: Boolean,
            isFromCollaborationBoard: Boolean
        ): DescriptionBottomSheetFragment {
            val fragment = DescriptionBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                // The id string is stored as an Int only when it is non-empty and made of digits:
                // "42" gives 42, while null, "" or "4a" give 0.
                putInt(
                    ID,
                    if (!id.isNullOrEmpty() && TextUtils.isDigitsOnly(id))
                        id.toInt()
                    else 0
                )
                putString(DESCRIPTION, description)
                putBoolean(IS_FROM_SCORECARD_DETAILS, isFromScoreCardDetails)
                putBoolean(IS_FROM_COLLABORATION_DETAILS, isFromCollaborationBoard)
            }
            return fragment
        }
    }

    /**
     * Height is written through the container's layout params; when the container is null, nothing
     * changes.
     */
    private fun setupHeight(dialogContainer: View?) {
        val params = dialogContainer?.layoutParams
        params?.height = (resources.displayMetrics.heightPixels * 0.75).toInt()
        dialogContainer?.layoutParams = params
    }
}
