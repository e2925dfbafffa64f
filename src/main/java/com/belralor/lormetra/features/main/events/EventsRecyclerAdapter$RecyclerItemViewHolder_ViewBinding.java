/*
 * Binds each view field of an event-row view holder from its inflated layout, then releases them.
 * The constructor looks up every view by resource id through ButterKnife's Utils helpers and
 * writes it straight into the holder's fields. unbind nulls those same fields and drops its own
 * holder reference, so a second unbind call throws instead of running again.
 */
package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.nex3z.flowlayout.FlowLayout;

public class EventsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the bindings as
   * released.
   */
  private EventsRecyclerAdapter.RecyclerItemViewHolder target;

  public EventsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(EventsRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with the quoted field description if the id is
    // missing from the source view or the view is not of the given class.
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.list_view_type_card_view, "field 'viewForeground'", CardView.class);
    target.viewBackgroundLeft = Utils.findRequiredViewAsType(source, R.id.view_background_left, "field 'viewBackgroundLeft'", LinearLayout.class);
    target.viewBackgroundRight = Utils.findRequiredViewAsType(source, R.id.view_background_right, "field 'viewBackgroundRight'", LinearLayout.class);
    target.tvWebinarCount = Utils.findRequiredViewAsType(source, R.id.tvWebinarCount, "field 'tvWebinarCount'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.calendarMeetingLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.calendar_meeting_linear_layout_compat, "field 'calendarMeetingLinearLayoutCompat'", LinearLayoutCompat.class);
    // categoryIndicator is looked up as a plain View, so no type cast is applied to it.
    target.categoryIndicator = Utils.findRequiredView(source, R.id.category_indicator, "field 'categoryIndicator'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.eventType = Utils.findRequiredViewAsType(source, R.id.event_type, "field 'eventType'", ImageView.class);
    target.converetedEventImageView = Utils.findRequiredViewAsType(source, R.id.ivConvertedEvent, "field 'converetedEventImageView'", ImageView.class);
    target.eventAttachmentIcon = Utils.findRequiredViewAsType(source, R.id.event_attachment_icon, "field 'eventAttachmentIcon'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'rightTextView'", TextView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'leftTextView'", TextView.class);
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing views makes any repeated unbind hit
    // the exception rather than touch the holder again.
    EventsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field removes the holder's references to the row's views; the holder must
    // be bound again before these fields are used.
    target.viewForeground = null;
    target.viewBackgroundLeft = null;
    target.viewBackgroundRight = null;
    target.tvWebinarCount = null;
    target.tvMonth = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.calendarMeetingLinearLayoutCompat = null;
    target.categoryIndicator = null;
    target.tvAction = null;
    target.eventType = null;
    target.converetedEventImageView = null;
    target.eventAttachmentIcon = null;
    target.rightTextView = null;
    target.leftTextView = null;
    target.chipContainer = null;
  }
}
