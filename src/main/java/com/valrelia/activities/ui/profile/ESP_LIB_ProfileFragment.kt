/*
 * Shows the signed-in applicant's profile and lets them change their picture or link an Idenedi
 * account. The applicant is fetched on creation, on swipe-to-refresh and on a "refresh" EventBus
 * event, and each response fills the name, email and photo, the section list and the Idenedi area.
 * Tapping the photo opens a picker once camera permission is held. A picked image comes back as an
 * EventBus ImageData event and is scaled to 200x200 by Glide, written to MediaStore for a Uri,
 * wrapped as a multipart part and uploaded. The returned string is loaded into the photo and saved
 * in preferences. apiService and pref are set in initailize, which must run before any API call.
 */
package com.valrelia.activities.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.jmaxime.adapter.RecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_NavigationDrawerActivity
import com.valrelia.activities.ESP_LIB_WebViewScreenActivity
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_ProfileSectionViewHolder
import com.jaiselrahman.filepicker.model.MediaFile
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.UUID
import kotlinx.android.synthetic.main.esp_lib_fragment_profile.view.*
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_ProfileFragment : Fragment() {

    /**
     * Null until initailize runs; every call goes through ?. so a missing service skips the
     * request.
     */
    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Copied from the fragment arguments and forwarded unchanged to the section detail screen;
     * both stay false when no arguments are given.
     */
    internal var ischeckerror = false
    internal var isprofile = false
    /**
     * Latest applicant body, kept so a section click can pass the whole applicant along with the
     * chosen section.
     */
    internal var dataapplicant: ESP_LIB_ApplicationProfileDAO? = null

    internal var bundle: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.esp_lib_fragment_profile, container, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
        // Must come before executeGetApplicantApiCall, which needs apiService and pref.
        initailize(root)
        ESP_LIB_NavigationDrawerActivity.headingText?.text =
            getString(R.string.esp_lib_text_profile)

        // The inflated root is passed because the fragment's own view is not attached yet inside
        // onCreateView.
        executeGetApplicantApiCall(root)

        // Every path out of the call clears the refreshing flag, including the offline early
        // return.
        root.swipeRefreshLayout?.setOnRefreshListener { executeGetApplicantApiCall(root) }

        root.idenedi_login_btn.setOnClickListener {
            val in1 = Intent(requireContext(), ESP_LIB_WebViewScreenActivity::class.java)
            in1.putExtra("heading", getString(R.string.esp_lib_text_logineithidenedi))
            // Builds an OAuth authorization-code request (response_type=code) from three stored
            // preference values: base URI, client id and redirect URI.
            val url =
                "${pref?.getidenediLoginUri()}/authorization/?response_type=code&client_id=${pref?.getidenediClientId()}&redirect_uri=${pref?.getredirectUriForIdenedi()}"
            in1.putExtra("url", url)
            in1.putExtra("isIdenedi", true)
            startActivity(in1)
        }

        root.profile_image.setOnClickListener {
            // Without the permission, this only asks for it; the user must tap the photo again to
            // open the picker.
            if (ESP_LIB_CommonMethods().isPermissionGranted(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                choosePhotoFromGalleryAndCamera()
            } else {
                ESP_LIB_BaseActivity().askForCameraPermissions(
                    requireContext()
                )
            }
        }

        return root
    }

    /**
     * Bundle.getBoolean returns false for an absent key, so missing flags behave like false.
     */
    private fun initailize(root: View) {
        val compRoot = CompRoot()
        apiService = compRoot.getService(requireContext())
        pref = ESP_LIB_SharedPreference(requireContext())
        bundle = this.arguments
        if (bundle != null) {
            ischeckerror = bundle!!.getBoolean("ischeckerror")
            isprofile = bundle!!.getBoolean("isprofile")
        }
    }

    fun executeGetApplicantApiCall(root: View) {
        // Offline returns before the loading view is shown, so only the swipe spinner needs
        // resetting.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {
            root.swipeRefreshLayout.isRefreshing = false
            return
        }
        root.loadingView.visibility = View.VISIBLE
        apiService?.getApplicant()?.let {
            it.enqueue(object : Callback<ESP_LIB_ApplicationProfileDAO> {
                override fun onResponse(
                    call: Call<ESP_LIB_ApplicationProfileDAO>,
                    response: Response<ESP_LIB_ApplicationProfileDAO>
                ) {
                    // Retrofit gives a null body for non-2xx responses as well, so server errors
                    // also land in the message-box branch.
                    if (response.body() != null) {
                        dataapplicant = response.body()
                        root.etxtusername.text = response.body()?.applicant?.name
                        root.etxtemail.text = response.body()?.applicant?.emailAddress
                        val image = response.body()?.applicant?.imageUrl
                        if (!image.isNullOrEmpty()) {
                            // Guards against whitespace-only URLs: " " passes isNullOrEmpty but
                            // becomes "" here and is skipped.
                            if (image.replace(
                                    "\\s".toRegex(),
                                    ""
                                ).length > 0
                            ) {
                                // The empty catch also covers requireActivity throwing when the
                                // fragment has detached before the response arrives.
                                try {
                                    root.profile_image?.let {
                                        Glide.with(requireActivity()).load(image).error(
                                                R.drawable.esp_lib_drawable_default_profile_picture
                                            ).into(
                                                it
                                            )
                                        // The URL is stored as soon as the load is queued, without
                                        // waiting for Glide to succeed.
                                        pref?.saveProfilePic(image)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        val applicationsList = ESP_LIB_GenerateFormObject.profileFormFields(
                            response, true
                        )
                        setData(applicationsList)

                        // No configured client id hides the Idenedi button. Otherwise, an
                        // applicant without a key sees the login button and one with a key sees
                        // the key instead.
                        if (pref?.getidenediClientId().isNullOrEmpty()) {
                            root.idenedi_login_btn.visibility = View.GONE
                        } else {
                            val idenedikey = response.body()?.applicant?.idenediKey
                            if (idenedikey.isNullOrEmpty()) {
                                root.idenedi_login_btn.visibility = View.VISIBLE
                            } else {
                                setIdenediKey(idenedikey, root)
                            }
                        }
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            requireActivity()
                        )
                    }
                    // Runs after both the success and the null-body branch.
                    root.swipeRefreshLayout.isRefreshing = false
                    root.loadingView.visibility = View.GONE
                }

                override fun onFailure(call: Call<ESP_LIB_ApplicationProfileDAO>, t: Throwable) {
                    root.loadingView.visibility = View.GONE
                    root.swipeRefreshLayout.isRefreshing = false
                    // Once detached there is no activity for the dialog, so the message is skipped
                    // after the indicators are cleared.
                    val act: Activity = activity ?: return
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        act
                    )
                }

            })
        }
    }

    /**
     * A new adapter is built for each response. A click sends the tapped section by position, the
     * whole applicant and both argument flags to ESP_LIB_SectionDetailScreen.
     */
    fun setData(applicationsList: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        val recyclerAdapter = RecyclerAdapter(
            applicationsList,
            ESP_LIB_ProfileSectionViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    val intent = Intent(
                        context,
                        ESP_LIB_SectionDetailScreen::class.java
                    )
                    intent.putExtra("data", applicationsList.get(position) as Serializable)
                    intent.putExtra("dataapplicant", dataapplicant as Serializable?)
                    intent.putExtra("ischeckerror", ischeckerror)
                    intent.putExtra("isprofile", isprofile)
                    startActivity(intent)
                }
            }
        )
        // requireView is used because this runs from the network callback, after onCreateView has
        // returned.
        requireView().recyclerView?.adapter = recyclerAdapter
    }

    private fun setIdenediKey(idenedikey: String, root: View) {
        try {
            // Text is "<label> <key>"; a null context would put "null" in place of the label.
            val idenediid =
                "${context?.getString(R.string.esp_lib_text_idenediid)} $idenedikey"
            val ss = SpannableString(idenediid)
            // The fixed offsets assume an 11-character label: indices 0–10 are black, index 11 is
            // the uncoloured space, and 12 to the end (the key) is grey.
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.esp_lib_color_black
                    )
                ),
                0,
                11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.esp_lib_color_coolgrey
                    )
                ),
                12,
                idenediid.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // If setSpan rejects an offset beyond the text length, the catch skips this swap and
            // the button stays as it was.
            root.idenedi_login_btn?.visibility = View.GONE
            root.rlidenedikey?.visibility = View.VISIBLE
            root.etxtidenediID?.text = ss
        } catch (e: Exception) {

        }
    }

    private fun choosePhotoFromGalleryAndCamera() {
        // GALLERY_REQUEST is the request code for this picker launch.
        startActivityForResult(
            ESP_LIB_CommonMethods().getIntent(
                requireActivity(),
                false,
                true,
                false
            ), GALLERY_REQUEST
        )
    }

    /**
     * Each step can end the chain quietly: a null Uri from MediaStore or a null part means nothing
     * is uploaded.
     */
    private fun setImageGlide(mediafile: String) {
        Glide.with(requireContext())
            .asBitmap()
            .load(mediafile)
            .apply(RequestOptions.overrideOf(200, 200))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val uri = getImageUri(resource) ?: return
                    val part = ESP_LIB_CommonMethods().UpdateLoadImageForField(
                        uri,
                        requireContext()
                    )
                    if (part != null) executePictureApiCall(part)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * insertImage returns the new content Uri as a string, or null when the insert fails. The
     * random UUID name keeps repeated uploads from colliding.
     */
    fun getImageUri(inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            context?.contentResolver,
            inImage,
            UUID.randomUUID().toString() + ".png",
            "drawing"
        )
        return path?.let { Uri.parse(it) }
    }

    /**
     * The fragment's view can already be gone when this runs, so every view access uses view?.
     */
    fun executePictureApiCall(body: MultipartBody.Part) {
        view?.loadingView?.visibility = View.VISIBLE
        apiService?.picture(body)?.let {
            it.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // A null context means the fragment is detached, and then nothing is shown.
                    val ctx = context ?: return
                    // The body string is treated as the new image URL: it is loaded into the photo
                    // and, once loaded, saved as the profile picture.
                    if (response.body() != null) {
                        Glide.with(ctx)
                            .asBitmap()
                            .load(response.body())
                            .apply(RequestOptions.overrideOf(200, 200))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    pref?.saveProfilePic(response.body())
                                    view?.loadingView?.visibility = View.GONE
                                    view?.profile_image?.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    view?.loadingView?.visibility = View.GONE
                                }
                            })
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            requireActivity()
                        )
                    }
                    // Hides the indicator right after the Glide request is queued, before the
                    // bitmap arrives; onResourceReady hides it again harmlessly.
                    view?.loadingView?.visibility = View.GONE
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    view?.loadingView?.visibility = View.GONE
                    val act: Activity = activity ?: return
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        act
                    )
                }

            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Other actions on the same event type are ignored. A destroyed view means no refresh,
        // since there is nothing to fill.
        if (eventclick.action.equals("refresh")) {
            view?.let {
                executeGetApplicantApiCall(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataImageEvent(eventclick: EventTriggers.ImageData) {
        try {
            val mediaFiles =
                eventclick.intent!!.getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")
            // Only the first picked file is used. A null intent, list or entry throws and is
            // swallowed by the empty catch, so the pick is dropped.
            if (mediaFiles!!.size > 0) {
                mediaFiles[0]!!.uri?.toString()?.let {
                    setImageGlide(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, and registering twice would throw,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps events arriving while the fragment is stopped or its view
        // is destroyed, which is why the handlers check view for null.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val CAMERA_REQUEST = 1
        private const val GALLERY_REQUEST = 2
    }
}
