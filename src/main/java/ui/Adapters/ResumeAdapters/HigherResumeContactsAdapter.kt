/*
 * Shows a candidate's contacts as rows, each with a type label, a value and an icon chosen by
 * contactTypeId, and turns taps into actions. A row tap routes id 1 to sendEmail, id 2 to
 * callPhone, and ids 3 and 6 to openSite. Id 6 also copies its value to the clipboard on a long
 * press of the icon. The context field is captured in onCreateViewHolder and every action uses it,
 * so actions only work after at least one holder has been created.
 */
package ui.Adapters.ResumeAdapters

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import models.candidateModels.CandidateContact

import ui.CustomViews.CustomTextview

class HigherResumeContactsAdapter(val contacts: ArrayList<CandidateContact>) : RecyclerView.Adapter<HigherResumeContactsAdapter.ContactViewHolder>() {
    lateinit var context: Context

    inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contactName: CustomTextview = view.findViewById(R.id.tv_contact_name)
        var contactValue: CustomTextview = view.findViewById(R.id.pl_contact_value)
        var cellContainer: LinearLayout = view.findViewById(R.id.linear_container)
        var icon: ImageView = view.findViewById(R.id.iv_contact_icon)

        init {
            cellContainer.setOnClickListener {
                // adapterPosition is read when the tap happens, so a row that has moved still
                // resolves to its current contact; ids other than 1, 2, 3 and 6 do nothing on tap.
                val contact = contacts[adapterPosition]
                if (contact.contactTypeId == 1) {
                    sendEmail(contact.contactTypeValue)
                } else if (contact.contactTypeId == 2) {
                    callPhone(contact.contactTypeValue)
                } else if (contact.contactTypeId == 3 || contact.contactTypeId == 6) {
                    openSite(contact.contactTypeValue)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resume_contact, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(contactHolder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        contact.contactTypeName?.let {
            contactHolder.contactName.text = if (it.isNotEmpty()) it else "---"
        }
        contact.contactTypeValue?.let {
            contactHolder.contactValue.text = if (it.isNotEmpty()) it else "---"
        }

        // The icon follows the same ids as the tap routing; an unknown id clears the drawable so a
        // recycled row does not keep the previous contact's icon.
        if (contact.contactTypeId == 1) {
            contactHolder.icon.setImageResource(R.drawable.ic_email)
        } else if (contact.contactTypeId == 2) {
            contactHolder.icon.setImageResource(R.drawable.ic_higher_phone)
        } else if (contact.contactTypeId == 3) {
            contactHolder.icon.setImageResource(R.mipmap.ic_location)
        } else if (contact.contactTypeId == 6) {
            contactHolder.icon.setImageResource(R.drawable.ic_linedin)
        } else {
            contactHolder.icon.setImageDrawable(null)
        }


        // The long-press listener is set or removed on every bind because holders are reused;
        // without the else branch a recycled row would keep copying an old value.
        if (contact.contactTypeId == 6) {
            contactHolder.icon.setOnLongClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", contact.contactTypeValue)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show()
                true
            }

        } else {
            contactHolder.icon.setOnLongClickListener(null)
        }


    }

    /**
     * Opens a chooser for mail apps with the address as the only recipient; if no activity can
     * take the intent, the exception is caught and nothing happens.
     */
    fun sendEmail(address: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        try {
            context.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Opens the dialer prefilled with the number rather than placing the call.
     */
    fun callPhone(phoneNumber: String?) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:$phoneNumber")
        try {
            context.startActivity(dialIntent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    fun openSite(url: String?) {
        var mUrl = url
        // Prefix a scheme when the address has none
        if (mUrl != null && !mUrl.contains("http://")) {
            if (!mUrl.contains("https://")) {
                mUrl = "http://$mUrl"
            }
        }
        // A null url skips the prefixing; any exception from parsing or launching is caught and
        // only its stack trace printed.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
