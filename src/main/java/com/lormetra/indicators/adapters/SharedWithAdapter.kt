/*
 * Shows one row per UserOwner with the first and last name joined by a space, using the
 * signature_item_view layout. The adapter starts empty, and onUpdate replaces its whole list
 * before redrawing.
 */
package com.lormetra.indicators.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.UserOwner

class SharedWithAdapter : RecyclerView.Adapter<SharedWithAdapter.ViewHolder>() {

    private val userList = arrayListOf<UserOwner>()

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        // The lazy delegate looks up the view on first access, which is the first bind of the
        // holder.
        val userName:TextView by lazy {root.findViewById(R.id.username)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.signature_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.userName.text = "${userList[position].userFirstName} ${userList[position].userLastName}"
    }

    /**
     * Clears the adapter's own list and copies the given elements into it. Later changes to the
     * caller's list do not show until the next onUpdate, which redraws every row.
     */
    fun onUpdate(userList: List<UserOwner>) {
        this.userList.clear()
        this.userList.addAll(userList)
        notifyDataSetChanged()
    }
}
