/*
 * Lists signatures by showing each SignatureResponse's userFullName in the signature_item_view
 * layout. The adapter holds its own list, which is empty until onUpdate copies in the given
 * elements and redraws every row.
 */
package com.lormetra.indicators.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.SignatureResponse

class SignatureAdapter : RecyclerView.Adapter<SignatureAdapter.ViewHolder>() {

    private val signatureList: ArrayList<SignatureResponse> = arrayListOf()

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        // Looked up once, when the holder is created, and reused on every later bind of this
        // recycled row.
        val username: TextView = root.findViewById(R.id.username)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.signature_item_view,parent,false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return signatureList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userVerificationList = signatureList[position]
        holder.apply {
            val userName = userVerificationList.userFullName
            username.text = userName
        }
    }

    /**
     * Replaces the contents rather than adding to them, so calling it twice with the same list
     * shows each signature once.
     */
    fun onUpdate(list: ArrayList<SignatureResponse>) {
        this.signatureList.clear()
        this.signatureList.addAll(list)
        notifyDataSetChanged()
    }
}
