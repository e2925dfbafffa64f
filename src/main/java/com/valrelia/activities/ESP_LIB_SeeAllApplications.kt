/*
 * Shows a list of applications chosen by the "listType" intent extra and titles the toolbar for
 * feed, assigned or linked lists. The list fragment is added on first creation. The floating
 * button, shown only for linked lists, opens the detail screen of the first linked definition or
 * else the add-application listing. Taps outside a focused text field hide the keyboard, and
 * leaving the screen clears the app-wide filter and broadcasts a refresh.
 */
package com.valrelia.activities

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_ListFragment
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_ReferenceDefinitionsDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.greenrobot.eventbus.EventBus
import android.view.inputmethod.InputMethodManager

class ESP_LIB_SeeAllApplications : ESP_LIB_BaseActivity() {
    /**
     * Read again from the intent on every call; the helpers below and initailize all depend on it.
     */
    fun getListType(): RequestList? {
        return RequestList.from(intent.extras?.getString("listType"))
    }

    fun isLinkedApplication(): Boolean {
        return getListType() == RequestList.linked
    }

    fun getLinkedApplication(): ArrayList<ESP_LIB_ReferenceDefinitionsDAO>? {
        // as? gives null instead of throwing when the extra is absent or not a list; the element
        // types are not checked.
        return intent.extras?.get("linkedApplication") as? ArrayList<ESP_LIB_ReferenceDefinitionsDAO>
    }

    fun getRequestType(): RequestListTypes? {
        return intent.getSerializableExtra("requestType") as? RequestListTypes?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_see_all_applications)
        initailize()
        // A restored state already holds the fragment, and without a list type there is nothing to
        // list.
        if (savedInstanceState == null && getListType() != null) {
            val fragment = ESP_LIB_ListFragment.newInstance(RequestListTypes(getListType()!!))
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.request_fragment, fragment)
            transaction.commit()
        }
        findViewById<FloatingActionButton>(R.id.fab).visibility =
            if (isLinkedApplication()) View.VISIBLE else View.GONE

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            // With a non-empty linked list, the first definition's id is opened in the detail
            // screen in add mode. With no list or an empty one, the add-application listing opens
            // with the same requestType.
            getLinkedApplication()?.firstOrNull()?.let {
                val selectedApplication = ESP_LIB_DefinationsDAO()
                selectedApplication.id = it.definitionId!!

                // open the detail screen for the first linked definition
                val intent = Intent(this, ESP_LIB_Main_Detail::class.java)
                intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, selectedApplication)
                intent.putExtra("isAddApplication", true)
                intent.putExtra("isAllowBack", true)
                startActivity(intent)

            } ?: run {
                // nav to add app screen
                startActivity(Intent(this, ESP_LIB_AddApplicationListing::class.java)
                    .apply {
                        putExtra("requestType", getRequestType())
                    })
            }

        }
    }

    var pref: ESP_LIB_SharedPreference? = null
    internal var TAG = javaClass.simpleName

    private fun initailize() {
        // Created before the headings are set, because the assigned and linked titles read
        // application labels from it.
        pref = ESP_LIB_SharedPreference(bContext!!)

        val toolbar: Toolbar = findViewById(R.id.gradienttoolbar)
        setSupportActionBar(toolbar)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }

        if (getListType() == RequestList.feedlist) {
            findViewById<AppCompatTextView>(R.id.toolbarheading).text =
                getString(R.string.esp_lib_text_feeds)
        } else if (getListType() == RequestList.minelist) {
            findViewById<AppCompatTextView>(R.id.toolbarheading).text =
                getString(R.string.esp_lib_text_assigned) + " " + pref?.getlabels()?.applications
        }
        // Checked after the other headings, so a linked list always ends up with this title.
        if (isLinkedApplication()) {
            findViewById<AppCompatTextView>(R.id.toolbarheading).apply {
                "${getString(R.string.esp_lib_text_linked)} ${pref?.getlabels()?.applications}".also {
                    text = it
                }
            }
        }
    }

    //detect touch event outside edittext and hide keyboard.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a press that starts outside the focused EditText's on-screen bounds clears focus
        // and hides the keyboard; raw coordinates are used because the rect is in global screen
        // coordinates.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is still passed on, so the tap also reaches its target view.
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // The filter is cleared and "filterRefresh" is posted before the activity closes, so
        // subscribers can reload without the filter.
        ESP_LIB_ESPApplication.getInstance()?.filter = null
        EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "filterRefresh"))

        super.onBackPressed()
    }
}
