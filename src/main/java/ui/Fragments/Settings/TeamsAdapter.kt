/*
 * Binds each Team's name and user count into item_team rows, and opens UsersFragment for the
 * tapped team. The admin flag from sharedPreferanceManager decides whether a row shows a "more"
 * button that opens the teams_menu popup. sharedPreferanceManager must be assigned before the
 * first holder is created, because ViewHolder's init dereferences it with !!. The owning fragment
 * does this right after construction.
 */
package ui.Fragments.Settings

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import managers.SharedPreferanceManager

import models.Team

import ui.activities.VacancyMainActivity

import utils.FragmentUtils

class TeamsAdapter(var mValues: List<Team>) :
    RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {

    /**
     * Captured from the parent when a holder is created. The popup and the row-click navigation
     * use it, and the navigation casts it to VacancyMainActivity.
     */
    var context: Context? = null

    var sharedPreferanceManager: SharedPreferanceManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_team, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = mValues!![position]
        holder.name.text = team.name
        holder.count.text = team.userCount.toString()
    }


    /**
     * The popup is anchored to the tapped "more" icon and aligned to its end edge.
     */
    private fun showOptionsPopup(v: View, position: Int) {
        val bundle = Bundle()
        bundle.putParcelable("Team", mValues!![position])
        bundle.putBoolean("isEdit", true)

        // inflate menu
        val popup = PopupMenu(context!!, v, Gravity.END)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.teams_menu, popup.menu)
        popup.show()
    }

    override fun getItemCount(): Int = mValues!!.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val name: TextView = mView.findViewById(R.id.tv_team_name)
        val count: TextView = mView.findViewById(R.id.tv_count)
        val more: ImageView = mView.findViewById(R.id.iv_more)

        init {
            // Evaluated once per holder at creation, so a later change in admin status does not
            // update rows already created; a null manager makes the !! throw.
            if (sharedPreferanceManager?.isAdmin()!!) {
                more.visibility = View.VISIBLE
                more.setOnClickListener { v ->
                    showOptionsPopup(
                        v,
                        adapterPosition
                    )
                }
            } else more.visibility = View.GONE

            // The listeners read adapterPosition at tap time, so they follow row moves without
            // being rebound.
            mView.setOnClickListener { v ->

                val bundle = Bundle()
                // A team whose id is null makes the !! throw here before any navigation happens.
                bundle.putInt("TeamId", mValues!![adapterPosition].id!!)
                bundle.putParcelable("Team", mValues!![adapterPosition])

                val frag = UsersFragment()
                frag.arguments = bundle
                // Works only when the adapter's context is a VacancyMainActivity; any other host
                // throws ClassCastException.
                FragmentUtils.addFragment(
                    (context as VacancyMainActivity).supportFragmentManager, frag, true,
                    context?.getString(R.string.users), bundle
                )
            }
        }
    }
}
