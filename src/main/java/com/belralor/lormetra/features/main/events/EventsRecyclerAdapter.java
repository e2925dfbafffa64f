/*
 * Feeds a sectioned RecyclerView list of webinar, meeting and calendar-meeting events, grouped
 * into one section per local calendar day. Callers replace the backing list with setRefreshList or
 * append to it with loadMoreList; both go through setSections, which sorts by date via
 * EventsManager, rebuilds the sections and notifies the SectioningAdapter base.
 * onCreateItemViewHolder must run before any binding, because it sets the context and
 * CommonActions helper that binding, tag chips and the holder constructor use. Only a section's
 * first row shows the day label, and row clicks reach the AdapterListener with the model kept in
 * the row's tag.
 */
package com.belralor.lormetra.features.main.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.ItemViewHolderInterface;
import com.belralor.lormetra.core.helper.view.stickyheaders.SectioningAdapter;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.managers.EventsManager;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventsRecyclerAdapter extends SectioningAdapter {

    /**
     * One day's group of events; headerMonth and headerDate come from the local date of the
     * section's first event and are drawn on its first row rather than in the header view.
     */
    public static class Section {
        String headerMonth;
        String headerDate;
        ArrayList<TechnadoptMaterialWebinarModel> items = new ArrayList<>();
    }

    /**
     * Rebuilt from scratch on every setSections call; the section and item indices passed in by
     * the base adapter index into this list.
     */
    private final ArrayList<Section> sections = new ArrayList<>();
    /**
     * Created in onCreateItemViewHolder, so it stays null until the first item holder is made.
     */
    private CommonActions ca;
    private AdapterListener adapterListener;
    private Context context;

    /**
     * Held by reference: setArrayList swaps it without rebuilding sections, and loadMoreList later
     * appends to whichever list was set last.
     */
    private ArrayList<TechnadoptMaterialWebinarModel> arrayList = new ArrayList<>();

    public void setArrayList(ArrayList<TechnadoptMaterialWebinarModel> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Total shown in the count label on the first row of the first section in material-webinars
     * mode; set separately from the list.
     */
    private int webinarsCount;

    public void setWebinarsCount(int webinarsCount) {
        this.webinarsCount = webinarsCount;
    }

    /**
     * Uses the plural label only when the count is above 1, so 3 gives "3 " plus the plural string
     * while 1 or 0 give the singular; needs ca to exist.
     */
    private String getFormattedWebinarCount() {
        String str = ca.getResourceString(R.string.label_webinar);
        str = webinarsCount + " " + ((webinarsCount > 1) ? ca.getResourceString(R.string.label_webinars) : str);
        return str;
    }

    /**
     * When true, the first section gets no header, the count label and search highlighting are
     * enabled, and the type tag is hidden on rows that have a start time.
     */
    private boolean isCameForMaterialWebinars;
    private String searchValue;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setCameForMaterialWebinars(boolean cameForMaterialWebinars) {
        isCameForMaterialWebinars = cameForMaterialWebinars;
    }

    public ArrayList<TechnadoptMaterialWebinarModel> getArrayList() {
        return arrayList;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.adapterListener = listener;
    }

    public interface AdapterListener {

        void onRowClicked(int position, TechnadoptMaterialWebinarModel item);

    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    /**
     * A null list becomes an empty one, which leaves no sections but still notifies the base
     * adapter.
     */
    public void setRefreshList(ArrayList<TechnadoptMaterialWebinarModel> arrayList) {
        if (arrayList == null) arrayList = new ArrayList<TechnadoptMaterialWebinarModel>();
        this.arrayList = arrayList;
        setSections(arrayList);
    }

    /**
     * Null or empty pages return early with no notify; otherwise the items are appended to the
     * held list and all sections are rebuilt from the whole list.
     */
    public void loadMoreList(ArrayList<TechnadoptMaterialWebinarModel> arrayList) {
        if (arrayList == null || arrayList.size() == 0) return;

        this.arrayList.addAll(arrayList);
        setSections(this.arrayList);
    }

    /**
     * Walks the date-sorted list and opens a new section whenever an event's local start day
     * differs from the day that opened the current section; events at 09:00 and 15:00 on one day
     * followed by one the next day give two sections of 2 and 1 items.
     */
    private void setSections(ArrayList<TechnadoptMaterialWebinarModel> arrayList) {

        Date currentDate = null;
        Date lastDate = null;
        ArrayList<TechnadoptMaterialWebinarModel> sortedList = EventsManager.getInstance().getSortedDataByDate(arrayList);
        // Clearing before the size check means an empty input leaves no sections at all.
        sections.clear();
        if (sortedList.size() > 0) {
            Section currentSection = null;
            // Fixed reference date; the first event always opens a new section since none exists yet
            currentDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate("2016-09-24T04:00:00"));
            lastDate = currentDate;
            for (TechnadoptMaterialWebinarModel ref : sortedList) {
                currentDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(ref.getStartTimeUTC()));
                // The null check forces a new section for the first event, whatever the reference
                // date compares to.
                if (currentSection == null || !DateTimeUtils.isSameDay(currentDate, lastDate)) {
                    // A finished section is stored only when a new day begins; the last open one
                    // is added after the loop.
                    if (currentSection != null)
                        sections.add(currentSection);
                    currentSection = new Section();

                    String headerMonth = CommonObjects.getMonthString(currentDate);
                    String headerDate = CommonObjects.getDay(currentDate);

                    currentSection.headerMonth = headerMonth;
                    currentSection.headerDate = headerDate;

                    // lastDate holds the day that opened the section, so every later item is
                    // compared against that day.
                    lastDate = currentDate;
                }
                if (currentSection != null)
                    currentSection.items.add(ref);
            }

            // Adds the still-open final section; the loop has run at least once here, so this
            // value is not null.
            sections.add(currentSection);
        }

        // Runs even when no sections remain, so an emptied list is redrawn too.
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        return sections.get(sectionIndex).items.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        boolean bRet = true;
        if (isCameForMaterialWebinars) {
            if (sectionIndex == 0) {
                bRet = false;
            }


        }
        return bRet;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public RecyclerItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View itemView;
        context = parent.getContext();
        ca = new CommonActions(context);

        itemView = LayoutInflater.from(context).inflate(R.layout.row_events_webinar, parent, false);
        return new RecyclerItemViewHolder(itemView);

    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_events_webinar_footer, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_events_list_footer, parent, false);
        return new FooterViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        Section section = sections.get(sectionIndex);
        RecyclerItemViewHolder holder = (RecyclerItemViewHolder) viewHolder;

        TechnadoptMaterialWebinarModel model = section.items.get(itemIndex);
        // Storing the model as the tag lets onClick hand it to the listener without looking up a
        // section index.
        holder.itemView.setTag(model);
        if (model != null) {
            // Resets the category stripe to transparent (color 0) so a reused row does not keep an
            // earlier row's color; done on API 23 and later, the same condition as the coloring
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.categoryIndicator.setBackground(new ColorDrawable(0));
            }
            // equals is called on getWebinarType, so a null type would throw here.
            if (model.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
                holder.eventType.setVisibility(View.GONE);
                holder.converetedEventImageView.setVisibility(View.GONE);
                holder.tvType.setVisibility(View.VISIBLE);
                holder.calendarMeetingLinearLayoutCompat.setVisibility(View.GONE);
                holder.tvType.setText(ca.getResourceString(R.string.label_meeting));
                holder.tvType.setTextColor(ca.getResourceColor(R.color.colorTagMeetingText));
                holder.tvType.setBackground(ca.getResourceDrawable(R.drawable.tag_meeting_background));
            } else if (model.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)) {
                if (model.isSharedEvent()) {
                    holder.eventType.setVisibility(View.VISIBLE);
                } else {
                    holder.eventType.setVisibility(View.GONE);
                }
                if (model.isHasAttachment()) {
                    holder.eventAttachmentIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.eventAttachmentIcon.setVisibility(View.GONE);
                }
                // Dismissal takes priority: a dismissed event shows the block icon even if it is
                // also converted.
                if (model.isConvertedEvent() || model.getDismissed()) {
                    holder.converetedEventImageView.setVisibility(View.VISIBLE);
                    if (model.getDismissed()) {
                        holder.converetedEventImageView.setImageResource(R.drawable.ic_baseline_block_24_gray);
                    } else {
                        holder.converetedEventImageView.setImageResource(R.drawable.ic_icon_other_success);
                    }
                } else {
                    holder.converetedEventImageView.setVisibility(View.GONE);
                }
                holder.tvType.setVisibility(View.GONE);
                holder.calendarMeetingLinearLayoutCompat.setVisibility(View.VISIBLE);
                // Chips are cleared before any are added because holders are reused for different
                // rows.
                holder.chipContainer.removeAllViews();
                // Chips and the stripe color are applied only on API 23 and later and only when
                // there is at least one category.
                if (model.getCategories() != null && model.getCategories().size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    addTags(model.getCategories(), holder);
                    // Without a color code, the lowercased first category is matched by prefix
                    // against DEFAULT_COLOR_LIST in order; "Red team" matches "red", and a name
                    // matching nothing falls back to the last entry, gray.
                    if (model.getCategoryColorCode() == null || model.getCategoryColorCode().isEmpty()) {
                        boolean flag = false;

                        for (EventsRecyclerAdapter.DefaultColor defaultColor : EventsRecyclerAdapter.DEFAULT_COLOR_LIST) {
                            if (model.getCategories().get(0).toLowerCase().startsWith(defaultColor.colorStr)) {
                                flag = true;
                                holder.categoryIndicator.setBackground(new ColorDrawable(defaultColor.color));
                                break;
                            }
                        }

                        if (!flag) {
                            holder.categoryIndicator.setBackground(new ColorDrawable(EventsRecyclerAdapter.DEFAULT_COLOR_LIST[EventsRecyclerAdapter.DEFAULT_COLOR_LIST.length - 1].color));
                        }

                    } else {
                        try {
                            holder.categoryIndicator.setBackground(new ColorDrawable(Color.parseColor(model.getCategoryColorCode())));
                        } catch (Exception e) {
                            // Invalid color code: keep the cleared background
                        }
                    }
                }
            } else {
                // Any other type, including unknown values, is shown with the webinar tag.
                holder.eventType.setVisibility(View.GONE);
                holder.converetedEventImageView.setVisibility(View.GONE);
                holder.tvType.setVisibility(View.VISIBLE);
                holder.calendarMeetingLinearLayoutCompat.setVisibility(View.GONE);
                holder.tvType.setText(ca.getResourceString(R.string.label_webinar));
                holder.tvType.setTextColor(ca.getResourceColor(R.color.colorSquash));
                holder.tvType.setBackground(ca.getResourceDrawable(R.drawable.tag_webinar_background));
            }
            // The count label is hidden on every row and shown again only on the first row of the
            // first section when the count is positive.
            if (isCameForMaterialWebinars) {
                holder.tvWebinarCount.setVisibility(View.GONE);
                if (sectionIndex == 0 && itemIndex == 0) {
                    if (webinarsCount > 0) {
                        holder.tvWebinarCount.setVisibility(View.VISIBLE);
                        holder.tvWebinarCount.setText(getFormattedWebinarCount());
                    }
                }
            }
            // Month and day text stand in for the section header and appear only on each section's
            // first item.
            holder.tvMonth.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);
            if (itemIndex == 0) {
                holder.tvMonth.setVisibility(View.VISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvMonth.setText(section.headerMonth);
                holder.tvDate.setText(section.headerDate);
            }

            holder.tvTitle.setText(model.getTitle());
            holder.tvTime.setVisibility(View.GONE);

            // The time range shows the start and end converted from UTC to local time, formatted
            // by CommonObjects.formatDate with style 13 and lowercased.
            if (!CommonObjects.testEmpty(model.getStartTimeUTC())) {
                holder.tvTime.setVisibility(View.VISIBLE);

                Date sessionStartDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getStartTimeUTC()));
                Date sessionEndDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()));
                String startTime = CommonObjects.formatDate(13, sessionStartDate);
                String endTime = CommonObjects.formatDate(13, sessionEndDate);
                holder.tvTime.setText(String.format("%s - %s", startTime, endTime).toLowerCase());
                if (isCameForMaterialWebinars) {
                    holder.tvType.setVisibility(View.GONE);
                    // Highlighting replaces the plain title set above, only in material-webinars
                    // mode, only on rows with a start time, and only when both the search value
                    // and the title are non-empty.
                    if (!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(model.getTitle())) {
                        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
                        ca.PopulateName_Search(searchValue, model.getTitle(), spanTxt, ca.getResourceColor(R.color.colorSearchHighlight));
                        SpannableString ss = new SpannableString(spanTxt);
                        holder.tvTitle.setText(ss);
                    }
                }
            }
        }
    }

    /**
     * Pairs a lowercase category-name prefix with the ARGB color int used for the category stripe.
     */
    public static class DefaultColor{

        public final String colorStr;
        public final int color;

        public DefaultColor(String colorStr, int color) {
            this.colorStr = colorStr;
            this.color = color;
        }
    }

    /**
     * Order matters: the first matching prefix wins, and the last entry is the fallback used when
     * no prefix matches.
     */
    public static final DefaultColor[] DEFAULT_COLOR_LIST = new DefaultColor[]{
            new DefaultColor("blue",-16728846),
            new DefaultColor("purple",-7444001),
            new DefaultColor("red",-58826),
            new DefaultColor("orange",-29696),
            new DefaultColor("yellow",-3840),
            new DefaultColor("green",-16736696),
            new DefaultColor("default",Color.GRAY),
    };

    /**
     * Inflates one chip per tag into the holder's flow layout, each with no icon and 12dp gray
     * text; it uses the context captured in onCreateItemViewHolder, and the caller clears the
     * container first so chips do not pile up on rebinding.
     */
    private void addTags(List<String> tagList, EventsRecyclerAdapter.RecyclerItemViewHolder holder) {
        if (tagList != null && tagList.size() > 0) {
            for (String tag : tagList) {
                LinearLayout category_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.platform_chip_view, holder.chipContainer, false);
                ((TextView) category_container.findViewById(R.id.text)).setText(tag);
                ((TextView) category_container.findViewById(R.id.text)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                ((TextView) category_container.findViewById(R.id.text)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                ((TextView) category_container.findViewById(R.id.text)).setTextColor(Color.parseColor("#9c9da6"));


                holder.chipContainer.addView(category_container);
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        Section section = sections.get(sectionIndex);
        EventsRecyclerAdapter.HeaderViewHolder holder = (EventsRecyclerAdapter.HeaderViewHolder) viewHolder;

    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }

    public static class FooterViewHolder extends SectioningAdapter.FooterViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Inner class so it can read the adapter's context and listener; it exposes its foreground
     * card and left and right background views through ItemViewHolderInterface.
     */
    public class RecyclerItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener, ItemViewHolderInterface {

        @BindView(R.id.list_view_type_card_view)
        public CardView viewForeground;
        @BindView(R.id.view_background_left)
        public LinearLayout viewBackgroundLeft;
        @BindView(R.id.view_background_right)
        public LinearLayout viewBackgroundRight;
        @BindView(R.id.tvWebinarCount)
        TextView tvWebinarCount;
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.calendar_meeting_linear_layout_compat)
        LinearLayoutCompat calendarMeetingLinearLayoutCompat;

        @BindView(R.id.category_indicator)
        View categoryIndicator;

        @BindView(R.id.tvAction)
        TextView tvAction;

        @BindView(R.id.event_type)
        ImageView eventType;
        @BindView(R.id.ivConvertedEvent)
        ImageView converetedEventImageView;
        @BindView(R.id.event_attachment_icon)
        ImageView eventAttachmentIcon;

        @BindView(R.id.right_text_view)
        TextView rightTextView;

        @BindView(R.id.left_text_view)
        TextView leftTextView;

        @BindView(R.id.chip_container)
        FlowLayout chipContainer;


        /**
         * ButterKnife.bind must run before any field is used; the background drawables need the
         * adapter's context, which onCreateItemViewHolder sets just before this constructor.
         */
        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            viewBackgroundLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_back_log));
            viewBackgroundRight.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_mine));

            // The system line separator splits each background label over two lines.
            rightTextView.setText(" Create" + System.getProperty("line.separator") + "Activity");
            leftTextView.setText("Convert" + System.getProperty("line.separator") + "& Close");
            tvWebinarCount.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            if (adapterListener == null)
                return;
            TechnadoptMaterialWebinarModel model = (TechnadoptMaterialWebinarModel) itemView.getTag();
            adapterListener.onRowClicked(getAdapterPosition(), model);
        }

        @Override
        public View getForegroundView() {
            return viewForeground;
        }

        @Override
        public View getBackgroundViewLeft() {
            return viewBackgroundLeft;
        }

        @Override
        public View getBackgroundViewRight() {
            return viewBackgroundRight;
        }

        /**
         * The minimized variants return the same two background views as the full ones.
         */
        @Override
        public View getBackgroundViewMinimizedLeft() {
            return viewBackgroundLeft;
        }

        @Override
        public View getBackgroundViewMinimizedRight() {
            return viewBackgroundRight;
        }
    }
}
