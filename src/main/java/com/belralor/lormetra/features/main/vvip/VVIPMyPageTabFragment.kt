/*
 * Shows a my-page tab that hosts an ESP_LIB_VVIPMyPageFragment as a child inside
 * fragment_container, under a custom toolbar. When the activity is created, it first sets up the
 * ESP library if the add-on is configured, then builds the toolbar and attaches or reuses the
 * child. onResume asks the child to reload every time the tab resumes. The toolbar's right button
 * opens chat for signed-in users and sends guests to the login flow.
 */
package com.belralor.lormetra.features.main.vvip

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.valrelia.activities.ui.vvip.ESP_LIB_VVIPMyPageFragment
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction

class VVIPMyPageTabFragment : BaseMainFragment() {

    /**
     * Set in initViews to either the restored child or a new one; onResume reads it, which is fine
     * because onActivityCreated runs before onResume in the fragment lifecycle.
     */
    lateinit var myPageFragment: ESP_LIB_VVIPMyPageFragment

    override fun layoutId(): Int {
        return R.layout.activity_vvip_my_page_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ESP library setup runs before initViews, so it is configured before the child
        // fragment is created or reused.
        if(RequestsManager.getInstance().isEspAddOnConfigured) {
            // set up the esp-lib configuration
            RequestsManager.getInstance().setupConfigESPLib(requireActivity() as BaseActivity, true)
        }

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the child was added, so the
        // child refreshes each time the tab comes back.
        myPageFragment.reloadData()
    }

    private fun initViews() {

        // change the toolbar's texts
        view!!.findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.menu_title_my_itinerary)

        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE
        // INVISIBLE hides the back button but keeps its layout space, so the title does not shift.
        view!!.findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.INVISIBLE

        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).setOnClickListener {
            // Guests get the login prompt with the DEFAULT action and return early, so chat is
            // never opened for them.
            if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                return@setOnClickListener
            }
            ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
        }

        // A new instance is added to fragment_container only when none is attached there yet.
        val existing = childFragmentManager.findFragmentById(R.id.fragment_container) as? ESP_LIB_VVIPMyPageFragment
        // After the fragment is recreated, the child manager has already restored the child, so
        // the field is pointed at that instance rather than adding a second copy.
        if (existing != null) {
            myPageFragment = existing
            return
        }
        myPageFragment = ESP_LIB_VVIPMyPageFragment()
        // commit() schedules the add asynchronously, but the field is assigned right away.
        childFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                myPageFragment as Fragment
            )
            .commit()
    }

}
