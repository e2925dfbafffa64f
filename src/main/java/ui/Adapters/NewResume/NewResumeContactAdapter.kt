/*
 * Binds a list of candidate contacts to rows that show a type name, a value and an icon, and turns
 * taps into email, dial or browser intents. The context field is captured in onCreateViewHolder,
 * and the long-press copy and the intent helpers depend on it, so they work only after a holder
 * exists. A row click reads the contact at the holder's current position and picks a helper by
 * contactTypeId. A long press on the icon of a type 6 contact copies its value to the clipboard.
 */
package ui.Adapters.NewResume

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

class NewResumeContactAdapter(val contacts: ArrayList<CandidateContact>) : RecyclerView.Adapter<NewResumeContactAdapter.ContactViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; as a lateinit property it throws if read before the first
     * holder is created.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_resume_contact, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(contactHolder: ContactViewHolder, position: Int) {

        val contact = contacts[position]
        contact.contactTypeName
        // A null name or value skips the assignment, so a recycled holder keeps its earlier text;
        // an empty string shows "---" instead.
        contact.contactTypeName?.let {
            contactHolder.contactName.text  = it.ifEmpty { "---" }
        }

        contact.contactTypeValue?.let {
            contactHolder.contactValue.text  = it.ifEmpty { "---" }
        }


        // Only ids 1, 2, 3 and 6 set an image; for any other id the view keeps the image it
        // already shows.
        if (contact.contactTypeId == 1) {
            contactHolder.icon.setImageResource(R.drawable.ic_email)
        } else if (contact.contactTypeId == 2) {
            contactHolder.icon.setImageResource(R.drawable.ic_higher_phone)
        } else if (contact.contactTypeId == 3) {
            contactHolder.icon.setImageResource(R.mipmap.ic_location)
        } else if (contact.contactTypeId == 6) {
            contactHolder.icon.setImageResource(R.drawable.ic_linedin)
        }
        // The listener is cleared for other types because holders are reused; otherwise a recycled
        // row would still copy the value captured from an earlier contact.
        if (contact.contactTypeId == 6) {
            contactHolder.icon.setOnLongClickListener {
                val clipboardManager = context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Copied Text", contact.contactTypeValue)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show()
                true
            }
        } else {
            contactHolder.icon.setOnLongClickListener(null)
        }

    }

    inner class ContactViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var contactName: CustomTextview
        var contactValue: CustomTextview
        var cellContainer: LinearLayout
        var icon: ImageView

        init {
            contactName = view.findViewById(R.id.tv_contact_name)
            contactValue = view.findViewById(R.id.pl_contact_value)
            cellContainer = view.findViewById(R.id.linear_container)
            icon = view.findViewById(R.id.iv_contact_icon)
            // Set once per holder in init, so the contact is looked up at click time through
            // adapterPosition rather than captured at bind time.
            cellContainer.setOnClickListener { view: View? ->
                val contact = contacts[adapterPosition]
                when (contact.contactTypeId) {
                    1 -> sendEmail(contact.contactTypeValue)
                    2 -> callPhone(contact.contactTypeValue)
                    // Types 3 and 6 both open as a web link; any other id does nothing on click.
                    3, 6 -> openSite(contact.contactTypeValue)
                }
            }
        }
    }

    /**
     * Puts the address in EXTRA_EMAIL as a one-element array and shows a chooser; an
     * ActivityNotFoundException is swallowed, so nothing visible happens when no handler exists.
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
     * ACTION_DIAL opens the dialer with the number prefilled through a tel: URI; it does not place
     * the call.
     */
    fun callPhone(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        context.startActivity(intent)
    }

    fun openSite(link: String?) {
        var url = link ?: return
        if (!url.contains("http://")) {
            if (!url.contains("https://")) {
                url = "http://$url"
            }
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
