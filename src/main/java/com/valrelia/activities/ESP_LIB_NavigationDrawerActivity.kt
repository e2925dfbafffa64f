/*
 * Home screen activity that builds a navigation drawer, wires AndroidX Navigation to the toolbar
 * and NavigationView, and runs token and lookup requests through Retrofit. The drawer list shows
 * five fixed entries at once, then adds server lookup items when the lookup call returns. A
 * language spinner saves a locale code; if the choice is made while the drawer is open, the
 * process is restarted after the drawer closes. EventBus is registered between onStart and onStop
 * to receive organization-picker and token-refresh events. initialize must run first in onCreate,
 * because the lookup call, the spinner and the drawer callbacks all read the pref and apiService
 * it sets.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.bumptech.glide.Glide
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.myday.ESP_LIB_MyDayActivity
import com.valrelia.activities.ui.profile.ESP_LIB_ProfileDetails
import com.valrelia.activities.ui.settings.ESP_LIB_SettingMainScreen
import com.valrelia.activities.ui.vvip.ESP_LIB_ActivityVVIPMyPage
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_CustomLogs
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_RoundedImageView
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fragments.ESP_LIB_SelectOrganizationWindow
import com.valrelia.lookup.ESP_LIB_LoopUpItemDetailList
import com.valrelia.models.lookup.ESP_LIB_LookupInfoListDAO
import com.valrelia.models.token.ESP_LIB_PostTokenDAO
import com.valrelia.models.token.ESP_LIB_TokenDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_LookupItemsViewHolder
import com.google.android.material.navigation.NavigationView
import com.jakewharton.processphoenix.ProcessPhoenix

import java.io.IOException
import java.util.Arrays

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is class we used for Home screen, It has the navigation Drawer view code
 */
class ESP_LIB_NavigationDrawerActivity : ESP_LIB_BaseActivity() {
	internal var TAG = javaClass.simpleName
	private lateinit var appBarConfiguration: AppBarConfiguration
	/**
	 * Single list shared with the adapter built in setData, so items added later show up after
	 * notifyDataSetChanged; indices 0–4 are the fixed entries that the click handler maps by
	 * position.
	 */
	val lookupInfoListDAOArrayList = ArrayList<ESP_LIB_LookupInfoListDAO>()
	var pref: ESP_LIB_SharedPreference? = null
	/*Declaring services for API calling*/
	var apiService: ESP_LIB_APIs? = null
	var arrayLanguages = ArrayList<String>()
	var alertOrgWindowESPLIB: ESP_LIB_SelectOrganizationWindow? = null
	/**
	 * Set by changeLanguage only when the drawer is open, then read and reset around the restart
	 * in onDrawerClosed and setApplicationlanguage.
	 */
	internal var isClick = false
	/**
	 * Kept in step by the drawer toggle's open and close callbacks so changeLanguage knows whether
	 * a restart should wait for the drawer to close.
	 */
	internal var isDrawerOpen = false

	companion object {
		/**
		 * Static, so it outlives any one activity instance; onDestroy clears it only when it still
		 * points at this instance's view.
		 */
		var headingText: TextView? = null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		changeStatusBarColor(true)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.esp_lib_acitivity_navigation_drawer)
		initialize()
		executeLookupListCall()
		populateLanguageSpinner()
		// A null pref or language compares unequal to "en", so any language other than English,
		// including none, takes the mirrored arrow and padding.
		if (pref?.getLanguage().equals("en")) {
			findViewById<ImageButton?>(R.id.switchUserImg)?.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_right)
			headingText?.setPadding(0, 0, ESP_LIB_DisplayUtils.dpToPx(this, 40), ESP_LIB_DisplayUtils.dpToPx(this, 15))
			findViewById<Toolbar>(R.id.gradientcurvetoolbar).setPadding(
				ESP_LIB_DisplayUtils.dpToPx(this, 15),
				ESP_LIB_DisplayUtils.dpToPx(this, 20),
				0,
				0
			)
		} else {
			findViewById<ImageButton?>(R.id.switchUserImg)?.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_left)
			headingText?.setPadding(ESP_LIB_DisplayUtils.dpToPx(this, 80), 0, 0, ESP_LIB_DisplayUtils.dpToPx(this, 15))
			findViewById<Toolbar>(R.id.gradientcurvetoolbar).setPadding(
				0,
				ESP_LIB_DisplayUtils.dpToPx(this, 20),
				ESP_LIB_DisplayUtils.dpToPx(this, 15),
				0
			)
		}
		// A no-argument Handler created in onCreate posts to the main looper, so the runnable runs
		// on the UI thread about 2000 ms later, holding this activity.
		Handler().postDelayed(ESP_LIB_NavigationDrawerDelayedRunnable(this), 2000)
		findViewById<AppCompatButton>(R.id.btsignout)?.setOnClickListener {
			val pref = ESP_LIB_SharedPreference(this)
			pref.clearPref(this, pref.getLanguage())
		}
		// The toggle is only used as a drawer listener here; each open refreshes the header from
		// preferences so changes made elsewhere are shown.
		val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
				this,
				findViewById(R.id.drawer_layout),
				null,
				R.string.esp_lib_text_open,
				R.string.esp_lib_text_close
		) {
			/** Called when a drawer has settled in a completely open state.  */
			override fun onDrawerOpened(drawerView: View) {
				super.onDrawerOpened(drawerView)
				// Reloads the profile picture every time the drawer opens and shows the default
				// picture if the load fails.
				Glide.with(getBContext()!!)
					.load(pref?.getProfilePic())
					.error(R.drawable.esp_lib_drawable_default_profile_picture)
					.into(findViewById<ESP_LIB_RoundedImageView>(R.id.nav_profile_image))
				findViewById<AppCompatTextView>(R.id.txtUserName).text = pref?.getUserName()
				findViewById<AppCompatTextView>(R.id.txtorganizationName).text = pref?.getOrganizationName()
				if ("${ESP_LIB_CommonMethods().getVersionName(getBContext()!!)}".isNotEmpty()) {
					findViewById<AppCompatTextView?>(R.id.txtversion)?.text =
						getString(R.string.esp_lib_text_version) + " " + ESP_LIB_CommonMethods().getVersionName(
							getBContext()!!
						)
				}
				findViewById<AppCompatTextView>(R.id.role).text = pref?.getSelectedUserRole()
				// When the organization menu is not allowed, the switch row is disabled and its
				// arrow hidden; nothing in this activity turns them back on.
				if (pref?.isShowOrganizationMenu()!!) {
				} else {
					findViewById<LinearLayout>(R.id.llorgswitch).isEnabled = false
					findViewById<ImageButton>(R.id.switchUserImg).visibility = View.GONE
				}
				isDrawerOpen = true
			}

			override fun onDrawerClosed(drawerView: View) {
				super.onDrawerClosed(drawerView)
				isDrawerOpen = false
				// The restart is deferred until the drawer has finished closing, because
				// changeLanguage closes the drawer right after saving the new language.
				if (isClick) {
					setApplicationlanguage()
				}
			}
		}
		findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
		val navController = findNavController(R.id.nav_host_fragment)

		// Passing each menu ID as a set of Ids because each
		// menu should be considered as top level destinations.
		appBarConfiguration = AppBarConfiguration(
				setOf(R.id.nav_applications, R.id.nav_profile, R.id.nav_settings),
				findViewById<DrawerLayout>(R.id.drawer_layout)
		)

		// The three top-level destinations show the drawer icon instead of an up arrow in the
		// action bar.
		setupActionBarWithNavController(navController, appBarConfiguration)
		findViewById<NavigationView>(R.id.nav_view).setupWithNavController(navController)

		// Android spinners usually report the initial selection too, so changeLanguage also runs
		// at startup; the drawer is closed then, so it only re-saves the language and does not
		// restart.
		findViewById<AppCompatSpinner?>(R.id.splanguage)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
				// The selected item is the display label, not a locale code; changeLanguage maps
				// it back to a code.
				changeLanguage(arrayLanguages[position])
			}

			override fun onNothingSelected(parent: AdapterView<*>) {
			}
		}
	}

	/* This initialize method is used for initializing all the views and other repetitive objects on this screen*/
	private fun initialize() {
		apiService = compRoot?.getService(this)
		pref = ESP_LIB_SharedPreference(this)
		headingText = findViewById(R.id.headingtext)

		pref?.saveLoggedIn(true)
		setSupportActionBar(findViewById<Toolbar?>(R.id.gradientcurvetoolbar))
		findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.GONE
		headingText?.text = pref?.getlabels()?.getApplications()
	}

	private fun populateLanguageSpinner() {
		// Throws if pref or the saved locales are null, so initialize must run first and locales
		// must already be stored.
		val locales = pref!!.getLocales()!!
		val separators = ","
		// Splits the comma list and drops trailing empties: "en,ar," becomes ["en","ar"], giving
		// two entries and a visible spinner, while "en" alone hides it.
		val locals = locales.split(separators.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		val localeListQuesAnswer = ArrayList(Arrays.asList(*locals))
		arrayLanguages.clear()
		if (localeListQuesAnswer.size > 1) {
			findViewById<AppCompatSpinner?>(R.id.splanguage)?.visibility = View.VISIBLE
			for (z in localeListQuesAnswer.indices) {
				// Any code other than "en" is labelled Arabic, so the list holds only the two
				// labels in locale order.
				if (localeListQuesAnswer[z].equals("en", true)) {
					arrayLanguages.add(getString(R.string.esp_lib_text_english))
				} else {
					arrayLanguages.add(getString(R.string.esp_lib_text_arabic))
				}
			}
			val adapter = ArrayAdapter(getBContext()!!, android.R.layout.simple_list_item_1, arrayLanguages)
			findViewById<AppCompatSpinner?>(R.id.splanguage)?.adapter = adapter
		} else {
			findViewById<AppCompatSpinner?>(R.id.splanguage)?.visibility = View.GONE
		}

		// Index 0 for English and 1 for Arabic assumes the saved locale list is ordered "en" then
		// "ar".
		if (pref?.getLanguage().equals("en", true)) {
			findViewById<AppCompatSpinner?>(R.id.splanguage)?.setSelection(0)
		} else if (pref?.getLanguage().equals("ar", true)) {
			findViewById<AppCompatSpinner?>(R.id.splanguage)?.setSelection(1)
		}
	}

	private fun changeLanguage(languageType: String) {
		var languageToLoad = ""
		// Matches the localized Arabic label case-insensitively; every other label falls back to
		// "en".
		if (languageType.equals(getString(R.string.esp_lib_text_arabic), true)) {
			languageToLoad = "ar"
		} else {
			languageToLoad = "en"
		}
		// The language is saved at once; the restart that applies it only happens through the
		// drawer-close path.
		pref?.savelanguage(languageToLoad)
		ESP_LIB_CustomLogs.displayLogs("$TAG language: $languageToLoad getLanguage: ${pref?.getLanguage()}")
		if (isDrawerOpen) {
			isClick = true
		}
		drawerClose()
	}

	fun setApplicationlanguage() {
		isClick = false
		// Restarting the whole process at the splash screen makes every screen reload with the
		// newly saved language.
		val intent = Intent(getBContext()!!, ESP_LIB_SplashScreenActivity::class.java)
		ProcessPhoenix.triggerRebirth(getBContext()!!, intent) // Kill and restart the app
	}

	fun drawerClose() {
		// The !! throws if the layout lacks drawer_layout; when the drawer is already closed,
		// nothing happens.
		if (findViewById<DrawerLayout?>(R.id.drawer_layout)?.isDrawerOpen(GravityCompat.START)!!) {
			findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
		}
	}

	/* following one method is used for executing the token call with the saved credentials*/
	fun executeTokenApiCall() {
		findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
		var dao = ESP_LIB_PostTokenDAO()
		dao.setClient_id("ESPMobile")
		dao.setGrant_type("password")
		dao.setPassword(pref?.getUserPassword())
		dao.setUsername(pref?.getUserEmail())
		val postData = apiService?.getToken(
			dao.getGrant_type(),
			dao.getUsername(),
			dao.getPassword(),
			dao.getClient_id()
		)

			postData?.enqueue(object : Callback<ESP_LIB_TokenDAO> {
                override fun onResponse(
                    call: Call<ESP_LIB_TokenDAO>,
                    response: Response<ESP_LIB_TokenDAO>
                ) {
                    findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
					// Check if the response has a body
					if (response.body() != null) {
						pref?.saveScopeId("")
						ESP_LIB_TokenCaller().populateTokeData(
								response,
							getBContext(),
                                pref,
							findViewById(R.id.loadingViewNav),
							supportFragmentManager,
                            pref?.getUserPassword(),
							apiService,
							null
						)
					} else {
						// Reading the error body can throw IOException, which is caught so a bad
						// body does not crash the callback.
						try {
							// The raw error-body text is turned into the message shown in the
							// login alert.
							var msg = ESP_LIB_TokenCaller().invalidAttempts(
								"${response.errorBody()?.string()}",
								getBContext(),
								findViewById<View>(R.id.loadingViewNav)
							)
							getBContext()?.let {
								ESP_LIB_CommonMethods().showAlertMessage(
									getString(R.string.esp_lib_text_login_label),
									msg,
                                    it
								)
							}
						} catch (e: IOException) {
							e.printStackTrace()
						}
					}
				}
				// Network or conversion failures only hide the progress bar and show a generic
				// error.
				override fun onFailure(call: Call<ESP_LIB_TokenDAO>, t: Throwable) {
					findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
					ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
				}
			})

	}

	// This method is used for managing the navigation of the app
	override fun onSupportNavigateUp(): Boolean {
		// At a top-level destination, navigateUp with this configuration opens the drawer;
		// otherwise it pops the back stack, falling back to the default handling.
		val navController = findNavController(R.id.nav_host_fragment)
		return navController.navigateUp(appBarConfiguration)
				|| super.onSupportNavigateUp()
	}

	/**
	 * This method is used for capturing the lookup items which we got from API
	 */
	private fun executeLookupListCall() {
		findViewById<View>(R.id.loadingViewNav).visibility = View.VISIBLE
		// Clearing first means repeated calls rebuild the list instead of duplicating the fixed
		// entries.
		lookupInfoListDAOArrayList.clear()
		// fixed menu entries shown before the lookup items
		var lookupInfoListDAO = ESP_LIB_LookupInfoListDAO()
		lookupInfoListDAO.setName("" + pref?.getlabels()?.getApplications())
		lookupInfoListDAO.setIcon(R.drawable.esp_lib_drawable_ic_tab_applications)
		lookupInfoListDAOArrayList.add(lookupInfoListDAO)

		lookupInfoListDAO = ESP_LIB_LookupInfoListDAO()
		lookupInfoListDAO.setName(getString(R.string.esp_lib_text_my_day))
		lookupInfoListDAO.setIcon(R.drawable.esp_lib_drawable_ic_tab_applications)
		lookupInfoListDAOArrayList.add(lookupInfoListDAO)

		lookupInfoListDAO = ESP_LIB_LookupInfoListDAO()
		lookupInfoListDAO.setName(getString(R.string.esp_lib_text_member_profile))
		lookupInfoListDAO.setIcon(R.drawable.esp_lib_drawable_ic_tab_profile)
		lookupInfoListDAOArrayList.add(lookupInfoListDAO)

		lookupInfoListDAO = ESP_LIB_LookupInfoListDAO()
		lookupInfoListDAO.setName("My Trip")
		lookupInfoListDAO.setIcon(R.drawable.esp_lib_drawable_ic_tab_profile)
		lookupInfoListDAOArrayList.add(lookupInfoListDAO)

		lookupInfoListDAO = ESP_LIB_LookupInfoListDAO()
		lookupInfoListDAO.setName(getString(R.string.esp_lib_text_settings))
		lookupInfoListDAO.setIcon(R.drawable.esp_lib_drawable_ic_settings)
		lookupInfoListDAOArrayList.add(lookupInfoListDAO)
		// The fixed entries are displayed before the request is sent, so the drawer has a menu
		// even if the call fails.
		setData(lookupInfoListDAOArrayList)
		val call: Call<List<ESP_LIB_LookupInfoListDAO>>? = apiService?.ESPLIBLookupInfoList()
		call?.enqueue(object : Callback<List<ESP_LIB_LookupInfoListDAO>> {
            override fun onResponse(
                call: Call<List<ESP_LIB_LookupInfoListDAO>>,
                response: Response<List<ESP_LIB_LookupInfoListDAO>>
            ) {
                findViewById<View>(R.id.loadingViewNav).visibility = View.GONE
                if (response.isSuccessful && response.body() != null) {
                    val lookupInfoListDAOS: List<ESP_LIB_LookupInfoListDAO>? = response.body()
					if (lookupInfoListDAOS != null) {
						for (lookupInfoItem in lookupInfoListDAOS) {
							// A server item is added only when it is shown to applicants, variable
							// and visible; any false flag drops it.
							if (lookupInfoItem.isShowToApplicant() &&
								lookupInfoItem.isVariable() &&
								lookupInfoItem.isVisible()) {
								lookupInfoListDAOArrayList.add(lookupInfoItem)
							}
						}
					}
					// Updates the adapter created by setData over the same list; server items
					// therefore start at position 5.
					findViewById<RecyclerView?>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
                } else {
                    // An unsuccessful status or an empty body leaves the five fixed entries and
                    // shows a generic error.
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
                }
            }
            override fun onFailure(call: Call<List<ESP_LIB_LookupInfoListDAO>>, t: Throwable) {
                findViewById<View>(R.id.loadingViewNav).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity?)
            }
        })
    }

	/*This method is used for displaying list in recycler view*/
    fun setData(lookupInfoList: ArrayList<ESP_LIB_LookupInfoListDAO>) {
		val adapter: RecyclerAdapter<ESP_LIB_LookupInfoListDAO> = RecyclerAdapter(lookupInfoList, ESP_LIB_LookupItemsViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, pos: Int) {
                // Position 0 is this home screen, so it only closes the drawer; positions 1–4 open
                // the screens for the fixed entries.
                if (pos == 0) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).close()
                } else if (pos == 1) {
                    startActivity(Intent(getBContext(), ESP_LIB_MyDayActivity::class.java))
                } else if (pos == 2) {
                    startActivity(Intent(getBContext(), ESP_LIB_ProfileDetails::class.java))
                } else if (pos == 3) {
                    startActivity(Intent(getBContext(), ESP_LIB_ActivityVVIPMyPage::class.java))
                } else if (pos == 4) {
                    startActivity(Intent(getBContext(), ESP_LIB_SettingMainScreen::class.java))
                } else {
                    // From position 5 on, the lookup item's id and name are passed so the detail
                    // list knows what to load and how to title it; for example, the first server
                    // item at position 5 uses lookupInfoList[5].
                    val intent = Intent(getBContext(), ESP_LIB_LoopUpItemDetailList::class.java)
                    intent.putExtra("lookupid", lookupInfoList[pos].getId())
                    intent.putExtra("toolbar_heading", lookupInfoList[pos].getName())
                    startActivity(intent)
                }
            }
        })
        findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = adapter
    }


	@Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrganizationWindow(eventclick: EventTriggers.popOrganizationWindow) {
		val bundle = eventclick.body
		// A null event body leaves no window to show, so the next two calls do nothing.
		alertOrgWindowESPLIB = bundle?.let { ESP_LIB_SelectOrganizationWindow.newInstance(it) }
		alertOrgWindowESPLIB?.show(supportFragmentManager, getBContext()?.getString(R.string.esp_lib_text_alert))
        // Not cancelable, so the user must pick an organization in the window rather than dismiss
        // it.
        alertOrgWindowESPLIB?.isCancelable = false
    }

    /* Following event handler is used for refreshing token with the saved scope id.*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.RefreshData) {
        // Closes any open organization window before requesting a new token for the saved scope.
        alertOrgWindowESPLIB?.dismiss()
		findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
		val dao = ESP_LIB_PostTokenDAO()
        dao.setClient_id("ESPMobile")
        // Refresh grant sending the saved scope id and refresh token along with the stored
        // credentials; ESP_LIB_TokenCaller handles the request and its result.
        dao.setGrant_type("refresh_token")
		dao.setPassword(pref?.getUserPassword())
		dao.setUsername(pref?.getUserEmail())
		dao.setScope(pref?.getScopeId())
		dao.setRefresh_token(pref?.getRefreshToken())
        ESP_LIB_TokenCaller().executeRefreshTokenApiCall(dao, findViewById<View>(R.id.loadingViewNav), apiService, getBContext(), pref, findViewById(R.id.txtenteremailpass))
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on duplicate registration, so the check keeps repeated onStart calls
        // from crashing; events arrive only while the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Clears the static field only if it still points at this instance's view, so a newer
        // instance's reference is kept while this destroyed activity's view is released.
        if (headingText === findViewById<TextView?>(R.id.headingtext)) headingText = null
        super.onDestroy()
    }


	/*Following method forwards successful results of the activities we started to the event bus.*/
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only RESULT_OK results are forwarded, tagged with their request code, so subscribers can
		// tell which request they answer; cancelled results are dropped.
		if (resultCode == Activity.RESULT_OK) {
			EventBus.getDefault().post(EventTriggers.ImageData(data, requestCode))
		}
	}

	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		// A tap outside the focused EditText's on-screen bounds clears focus and hides the
		// keyboard; the event is still passed to super so the touch is handled normally.
		if (event.action === MotionEvent.ACTION_DOWN) {
			val v = currentFocus
			if (v is EditText) {
				val outRect = Rect()
				v.getGlobalVisibleRect(outRect)
				if (!(outRect.contains(event.rawX.toInt(), event.rawY.toInt()))) {
					v.clearFocus()
					val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					imm.hideSoftInputFromWindow(v.windowToken, 0)
				}
			}
		}
		return super.dispatchTouchEvent(event)
	}
}
