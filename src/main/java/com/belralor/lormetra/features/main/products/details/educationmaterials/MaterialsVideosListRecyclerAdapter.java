/*
 * Binds a paged list of video materials to rows. setRefreshList replaces the list and loadMoreList
 * appends a page, and both redraw every row. A row shows its title with every occurrence of the
 * search value highlighted, the description when there is one, and the formatted creation date;
 * the first row also shows the total set through setVideosCount. Taps on a row or its share action
 * go to the listener with the model stored as the row's tag at bind time. The share visibility and
 * the context are taken when holders are created, so their setters need to run before the list is
 * first laid out.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialVideosModel;
import com.belralor.lormetra.databinding.RowProductMaterialVideoBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists {@link TechnadoptMaterialVideosModel} items: title (the search term highlighted), description,
 * date and a share action; the first row also shows the total video count.
 */
public class MaterialsVideosListRecyclerAdapter extends RecyclerView.Adapter<MaterialsVideosListRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Callbacks for a tap on a row or on its share action; each receives the adapter position and
     * the bound model.
     */
    public interface AdapterListener {
        void onRowClicked(int row, TechnadoptMaterialVideosModel model);

        void onShareClicked(int row, TechnadoptMaterialVideosModel model);
    }

    private ArrayList<TechnadoptMaterialVideosModel> arrayList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder; count formatting and highlighting both need it,
     * so they rely on a holder having been created.
     */
    private Context context;
    /**
     * Only takes effect when rows are rebound; setting it does not redraw anything.
     */
    private String searchValue;
    private AdapterListener adapterListener;
    /**
     * Read when a holder is created: rows shared into a chat have no share action of their own.
     */
    private boolean isCameForSharingProductMaterialsFromChat;
    /**
     * The total shown on the first row; zero or less hides it.
     */
    private int videosCount;

    public void setCameForSharingProductMaterialsFromChat(boolean cameForSharingProductMaterialsFromChat) {
        isCameForSharingProductMaterialsFromChat = cameForSharingProductMaterialsFromChat;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    private String getFormattedVideosCount() {
        // Exactly 1 takes the singular label and anything larger the plural, e.g. 3 gives "3 "
        // followed by the plural label.
        return videosCount + " " + context.getString(videosCount > 1 ? R.string.label_videos : R.string.label_video);
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new RecyclerItemViewHolder(RowProductMaterialVideoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        TechnadoptMaterialVideosModel data = arrayList.get(position);
        // onClick reads the model back from this tag, so the tag is set even for a null entry.
        holder.itemView.setTag(data);
        if (data == null) {
            return;
        }
        RowProductMaterialVideoBinding binding = holder.binding;
        // Reset first because holders are recycled; otherwise a reused first-row view would show
        // the count on another row.
        binding.tvVideosCount.setVisibility(View.GONE);
        if (position == 0 && videosCount > 0) {
            binding.tvVideosCount.setVisibility(View.VISIBLE);
            binding.tvVideosCount.setText(getFormattedVideosCount());
        }

        // An empty title falls back to the video's URL.
        String title = CommonObjects.testEmpty(data.getVideoTitle()) ? data.getVideoURL() : data.getVideoTitle();
        // When the URL stands in for the title, it is highlighted the same way.
        binding.tvTitle.setText(highlight(title));

        // The text is set even when the view is hidden, so a recycled row never keeps an old
        // description.
        binding.tvSummery.setVisibility(CommonObjects.testEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
        binding.tvSummery.setText(data.getDescription());

        // The ISO 8601 timestamp is parsed, moved from UTC to local time and formatted by
        // CommonObjects.formatDate; an empty value clears the date.
        binding.tvDate.setText(CommonObjects.testEmpty(data.getCreatedOn()) ? ""
                : CommonObjects.formatDate(9, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data.getCreatedOn()))));
    }

    /**
     * Marks each case-insensitive occurrence of the search value in the text.
     */
    private CharSequence highlight(String text) {
        // An empty text or an empty search value returns the text unchanged, as a plain String.
        if (CommonObjects.testEmpty(text) || CommonObjects.testEmpty(searchValue)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Both sides are lower-cased in the default locale so that matching ignores case; the
        // indexes found in the lower-cased copy are applied to the original text.
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerSearch = searchValue.toLowerCase(Locale.getDefault());
        int color = ContextCompat.getColor(context, R.color.colorSearchHighlight);
        // After each match the search resumes past its end, so matches never overlap: "aa" in
        // "aaaa" marks 0–2 and 2–4, and "ana" in "banana" marks only 1–4.
        for (int index = lowerText.indexOf(lowerSearch); index >= 0; index = lowerText.indexOf(lowerSearch, index + lowerSearch.length())) {
            // Each match gets its own span object, because one span can cover only one range.
            spannable.setSpan(new BackgroundColorSpan(color), index, index + lowerSearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public void setRefreshList(ArrayList<TechnadoptMaterialVideosModel> newList) {
        // A null list becomes empty; a non-null list is kept by reference, so later loadMoreList
        // calls append to the caller's list.
        this.arrayList = newList == null ? new ArrayList<>() : newList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptMaterialVideosModel> moreList) {
        // When there is nothing to append, no redraw happens.
        if (moreList == null || moreList.isEmpty()) {
            return;
        }
        arrayList.addAll(moreList);
        notifyDataSetChanged();
    }

    /**
     * holds the views of one video row
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final RowProductMaterialVideoBinding binding;

        RecyclerItemViewHolder(RowProductMaterialVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            // Read once per holder, so changing the flag later affects only holders created
            // afterwards.
            binding.tvShare.setVisibility(isCameForSharingProductMaterialsFromChat ? View.GONE : View.VISIBLE);
            binding.tvShare.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps are ignored.
            if (adapterListener == null) {
                return;
            }
            // The model comes from the tag set at bind time rather than from the list, so it
            // matches what the row shows.
            TechnadoptMaterialVideosModel model = (TechnadoptMaterialVideosModel) itemView.getTag();
            if (v.getId() == R.id.tvShare) {
                // getAdapterPosition returns NO_POSITION (-1) while the row has no settled
                // position, for example during a redraw.
                adapterListener.onShareClicked(getAdapterPosition(), model);
            } else {
                adapterListener.onRowClicked(getAdapterPosition(), model);
            }
        }
    }
}
