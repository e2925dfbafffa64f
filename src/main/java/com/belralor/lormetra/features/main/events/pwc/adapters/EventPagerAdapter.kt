/*
 * Binds a list of `Value` events into rows that show a subject, a local date and time range, an
 * attachment icon and a category marker. `onUpdateList` replaces the shared `eventList`, and every
 * `ViewHolder.onBind` reads its event from that list by position. The constructor `mode` decides
 * which of the two category views is visible. It also decides whether the prefix table in
 * `EventsRecyclerAdapter.DEFAULT_COLOR_LIST` is consulted when an event has no custom color.
 */
package com.belralor.lormetra.features.main.events.pwc.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.features.main.events.EventsRecyclerAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.Value
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventPagerAdapter(private val mode: Int?) :
    RecyclerView.Adapter<EventPagerAdapter.ViewHolder>() {

    /**
     * Owned by the adapter; callers change it only through onUpdateList, so the item count and
     * bound rows stay in step.
     */
    private val eventList = ArrayList<Value>()

    /**
     * Copies the given list rather than keeping it, so later changes to the caller's list do not
     * show until the next call; an empty list clears all rows.
     */
    fun onUpdateList(eventList: List<Value>) {
        this.eventList.clear()
        this.eventList.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventPagerAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.event_widget_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventPagerAdapter.ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val eventCategoryHP: View = rootView.findViewById(R.id.category_hp_view)
        private val eventCategorySimple: View = rootView.findViewById(R.id.category_simple_view)
        private val eventTitle: TextView = rootView.findViewById(R.id.event_title)
        private val eventDateTime: TextView = rootView.findViewById(R.id.event_date_time)
        private val eventAttachment: ImageView = rootView.findViewById(R.id.event_attachment)

        init {
            eventTitle.setOnClickListener {

            }
        }

        fun onBind(position: Int) {
            val event = eventList[position]

            eventTitle.text = event.subject
            eventDateTime.text = getFormattedDateTime(event)

            if (event.hasAttachments!!) {
                eventAttachment.visible()
            } else {
                eventAttachment.gone()
            }

            // With no categories, only the simple view is tinted gray; the other view keeps
            // whatever tint it had.
            if (event.categories != null && event.categories.size > 0) {
                // A custom color takes precedence over the default table and is applied to both
                // views, whatever the mode.
                if (!event.customCategoryColor.isNullOrEmpty()) {
                    // Color.parseColor throws on an unparseable string; the fallback then grays
                    // both views.
                    try {
                        eventCategoryHP.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                event.customCategoryColor
                            )
                        )
                        eventCategorySimple.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                event.customCategoryColor
                            )
                        )
                    } catch (exception: Exception) {
                        eventCategoryHP.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                rootView.context,
                                R.color.gray
                            )
                        )
                        eventCategorySimple.backgroundTintList = eventCategoryHP.backgroundTintList
                    }
                } else if (mode != null && mode == 0) {
                    var validColor = false
                    // Matching is a lowercase prefix test, and the loop does not stop at a hit, so
                    // when two entries both prefix-match the category, the later entry's color
                    // wins.
                    for (item in EventsRecyclerAdapter.DEFAULT_COLOR_LIST) {
                        if ((event.categories[0] as String).lowercase(Locale.ROOT)
                                .startsWith(item.colorStr)
                        ) {
                            eventCategorySimple.backgroundTintList =
                                ColorStateList.valueOf(item.color)
                            validColor = true
                        }
                    }
                    if (!validColor)
                        eventCategorySimple.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                rootView.context,
                                R.color.gray
                            )
                        )
                }
            } else {
                eventCategorySimple.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.gray
                    )
                )
            }

            // Only mode 1 shows the category HP view; null, 0 or any other value shows the simple
            // view instead.
            if (mode == null || mode != 1) {
                eventCategoryHP.gone()
                eventCategorySimple.visible()
            } else {
                eventCategoryHP.visible()
                eventCategorySimple.gone()
            }

        }

        /**
         * Parses the ISO 8601 start and end, shifts both from UTC to local time, and then joins
         * them. For example, the result reads "March 05, start to end", with both times formatted
         * by the same formatDate style.
         */
        private fun getFormattedDateTime(event: Value): String {
            val eventStartDate = DateTimeUtils.UTCDateToLocal(
                DateTimeUtils.iso8601ToJavaDate(event.start.dateTime)
            )
            val eventEndDate = DateTimeUtils.UTCDateToLocal(
                DateTimeUtils.iso8601ToJavaDate(event.end.dateTime)
            )
            // Date and time
            val startTime = CommonObjects.formatDate(13, eventStartDate)
            val endTime = CommonObjects.formatDate(13, eventEndDate)

            // Only the start date is shown, so an event that ends on a later day still shows one
            // date.
            return String.format("%s, %s to %s", getFormattedDate(eventStartDate), startTime, endTime)
        }

        private fun getFormattedDate(date: Date): String {
            // Uses the device's primary locale, read through the API that matches the running SDK
            // level, so month names follow the user's language.
            val dateFormat = SimpleDateFormat(
                "MMMM dd",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) rootView.resources.configuration.locales[0] else rootView.resources.configuration.locale
            )
            return dateFormat.format(date)
        }

    }

}
