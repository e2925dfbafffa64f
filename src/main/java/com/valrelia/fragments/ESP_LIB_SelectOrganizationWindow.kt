/*
 * A dialog that lists the organization personas carried in a sign-in token and records the one the
 * user taps. newInstance stores the token in the arguments. onCreateView decodes the personas with
 * Gson and builds the layout in code. A row tap calls choose, which writes the session settings
 * and posts RefreshData on the default EventBus.
 */
package com.valrelia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrelia.R
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.token.ESP_LIB_OrganizationPersonaDao
import com.valrelia.models.token.ESP_LIB_TokenDAO
import com.valrelia.models.token.ESP_LIB_UserDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_OrganizationsViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * After sign-in with several organizations: lists the token's personas; the one picked becomes the
 * scope of the session (saved with the user), and a RefreshData event asks for a token scoped to it.
 */
class ESP_LIB_SelectOrganizationWindow : DialogFragment() {

    companion object {
        private const val TOKEN = "token"

        fun newInstance(body: ESP_LIB_TokenDAO): ESP_LIB_SelectOrganizationWindow =
            ESP_LIB_SelectOrganizationWindow().apply {
                // The token travels as a Serializable argument, so it is available again when the
                // fragment is recreated from its arguments.
                arguments = Bundle().apply { putSerializable(TOKEN, body) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val token = arguments?.getSerializable(TOKEN) as? ESP_LIB_TokenDAO
        val personas: List<ESP_LIB_OrganizationPersonaDao.Personas> = try {
            // Decoding failures and null results both give an empty list, which leaves only the
            // heading on screen.
            Gson().fromJson(token?.personas, object : TypeToken<List<ESP_LIB_OrganizationPersonaDao.Personas>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        val list = RecyclerView(context).apply {
            id = R.id.rvOrganizations
            layoutManager = LinearLayoutManager(context)
            adapter = RecyclerAdapter<ESP_LIB_OrganizationPersonaDao.Personas>(ArrayList(personas), ESP_LIB_OrganizationsViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                        // personas and the adapter's copy keep one order, so position indexes the
                        // persona that the row shows.
                        choose(token, personas[position])
                    }
                })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = context.getString(R.string.esp_lib_text_select) })
            addView(list)
        }
    }

    private fun choose(token: ESP_LIB_TokenDAO?, persona: ESP_LIB_OrganizationPersonaDao.Personas) {
        val pref = ESP_LIB_SharedPreference(requireContext())
        // A new user object holding only this token replaces whatever user was stored before.
        val user = ESP_LIB_UserDAO()
        user.loginResponse = token
        pref.saveUser(user)
        // With a null token the access token is written as null, which removes the key from
        // preferences.
        pref.saveAccessToken(token?.access_token)
        pref.saveScopeId(persona.id)
        pref.saveOrganizationName(persona.organizationName)
        pref.saveProfilePic(persona.imagerUrl)
        EventBus.getDefault().post(EventTriggers.RefreshData())
    }
}
