/*
 * Shows a list of time-slot strings as buttons, tracks at most one selected position, and reports
 * taps to an optional listener. setRefreshList replaces the data and clears the selection. A tap
 * stores the row's position and redraws every row, so only that row gets the selected style.
 * getSelectedSlot returns the chosen string, or an empty string while nothing is chosen.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;

import java.util.ArrayList;

public class ScheduleMeetingTimeSlotsAdapter extends RecyclerView.Adapter<ScheduleMeetingTimeSlotsAdapter.RecyclerItemViewHolder> {
  public interface AdapterListener {
    void onRowClicked(int position, String data);
  }

  private AdapterListener adapterListener;
  public void setAdapterListener(AdapterListener listener)
  {
    this.adapterListener = listener;
  }

  private Context context;
  private CommonActions commonActions;
  private ArrayList<String> arrayList = new ArrayList<>();
  /**
   * -1 means no slot is selected.
   */
  private int selectedIndex = -1;

  @Override
  public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // context and commonActions are set here, so onBindViewHolder depends on a holder having been
    // created first.
    context = parent.getContext();
    commonActions = new CommonActions(context);

    View view = LayoutInflater.from(context).inflate(R.layout.row_schedule_meeting_time_slot, parent, false);
    return new RecyclerItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
    String data = arrayList.get(position);
    // The tag carries the slot text to the click handler without another lookup.
    holder.itemView.setTag(data);

    if (data != null) {
      holder.btnTimeSlot.setText(data);

      // The normal style is set first on every bind because holders are recycled; without it, a
      // reused row could keep the highlight.
      holder.btnTimeSlot.setBackground (commonActions.getResourceDrawable(R.drawable.button_schedule_meeting_normal));
      holder.btnTimeSlot.setTextColor(commonActions.getResourceColor(R.color.black));

      if (selectedIndex == position)
      {
        holder.btnTimeSlot.setBackground (commonActions.getResourceDrawable(R.drawable.button_schedule_meeting_selected));
        holder.btnTimeSlot.setTextColor(commonActions.getResourceColor(R.color.white));

      }
    }
  }

  @Override
  public int getItemCount() {
    return arrayList == null ? 0 : arrayList.size();
  }

  public void setRefreshList(ArrayList<String> dataList)
  {
    arrayList = dataList == null ? new ArrayList<>() : dataList;
    // The selection is reset because an old index may point at a different slot in the new list.
    selectedIndex = -1;
    notifyDataSetChanged();
  }

  public String getSelectedSlot() {
    // With slots "10:00" and "11:00" and the second one tapped, selectedIndex is 1 and "11:00" is
    // returned; with no tap it is -1 and "" is returned.
    return selectedIndex != -1 ? arrayList.get(selectedIndex) : "";
  }

  protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.btnTimeSlot)
    Button btnTimeSlot;

    public RecyclerItemViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      btnTimeSlot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      String object = (String) itemView.getTag();

      selectedIndex = getAdapterPosition();
      // The whole list is redrawn because the previously selected row must lose its highlight too.
      notifyDataSetChanged();

      if (adapterListener != null) {
        adapterListener.onRowClicked(getAdapterPosition(), object);
      }
    }
  }
}
