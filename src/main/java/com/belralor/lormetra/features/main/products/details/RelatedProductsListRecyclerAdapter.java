/*
 * Feeds a RecyclerView with related-topic cards. Each row shows the topic image, loaded with Glide
 * and falling back to an icon, along with its name, a lock icon, a rating, a summary with blank
 * lines stripped, and as many name-sorted tags as fit on one line. The list is replaced by
 * setRefreshList, extended by loadMoreList and patched one item at a time by updateObjectByData.
 * Context and the CommonActions helper are captured in onCreateViewHolder and reused when binding.
 * Row taps go to the AdapterListener, and a locked topic is passed on only for a full-control
 * group admin.
 */
package com.belralor.lormetra.features.main.products.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;
import java.util.Collections;

public class RelatedProductsListRecyclerAdapter extends RecyclerView.Adapter<RelatedProductsListRecyclerAdapter.RecyclerItemViewHolder> {

    private AdapterListener adapterListener;
    private ArrayList<TechnadoptRelatedTopicModel> arrayList = new ArrayList<>();
    /**
     * Read only in the holder constructor, so a change affects rows created afterwards, not rows
     * that already exist.
     */
    private boolean isVerticalOrientation;
    private Context context;
    private int productsCount;
    private String searchValue;
    private CommonActions commonActions;

    public void setVerticalOrientation(boolean verticalOrientation) {
        isVerticalOrientation = verticalOrientation;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    /**
     * Adds "s" only above one: 1 gives "1 Product" and 3 gives "3 Products", while 0 stays "0
     * Product".
     */
    private String getFormattedProductCount() {
        String strCount = this.productsCount + " Product";
        if (this.productsCount > 1) {
            strCount = strCount + "s";
        }
        return strCount;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored on every holder creation. onBindViewHolder and showTags read these fields, and
        // the holder constructor called just below reads context for its vertical margin.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        // With attachToRoot false, the row gets layout params from the parent without being added
        // to it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_related_product, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        TechnadoptRelatedTopicModel model = arrayList.get(position);
        // The model is kept as the row's tag so onClick can read the current item without a
        // position lookup.
        holder.itemView.setTag(model);

        // A null entry skips all binding, so the row's views keep the state they had before.
        if (model != null) {
            // The same drawable serves as the placeholder while loading and as the image when the
            // load fails.
            Drawable drawable = commonActions.getResourceDrawable(R.drawable.ic_technadopt);
            GlideApp.with(context)
                    .load(model.getImageUrl())
                    .error(drawable)
                    .placeholder(drawable)
                    .into(holder.ivProduct);
            holder.tvName.setText(model.getTopicName());

            // Each optional view is hidden first and shown only when its data is present, so a
            // recycled row does not keep the previous item's lock, rating, summary or tags.
            holder.ivLocked.setVisibility(View.GONE);
            if (model.isLocked()) {
                holder.ivLocked.setVisibility(View.VISIBLE);
            }

            holder.rbRating.setVisibility(View.GONE);
            // A rating of 0 or below hides the bar. For example, 3.5 shows the bar set to 3.5.
            if (model.getRating() > 0) {
                holder.rbRating.setVisibility(View.VISIBLE);
                holder.rbRating.setRating((float) model.getRating());
            }

            holder.tvSummery.setVisibility(View.GONE);
            if (!CommonObjects.testEmpty(model.getTopicDescription())) {
                // (?m) makes ^ match at every line start, so each line holding only spaces or tabs
                // is removed together with its line break: "a\n\n  \nb" becomes "a\nb".
                String description = model.getTopicDescription().replaceAll("(?m)^[ \t]*\r?\n", "");
                holder.tvSummery.setVisibility(View.VISIBLE);
                holder.tvSummery.setText(description);
            }

            holder.llTags.setVisibility(View.GONE);
            // A null or empty tag list leaves the strip hidden from the step above.
            if (model.getTopicTags() != null && model.getTopicTags().size() > 0) {
                showTags(model.getTopicTags(), holder);
            }
        }
    }

    private void showTags(ArrayList<TechnadoptTopicTagModel> tags,
                          RecyclerItemViewHolder holder) {
        holder.llTags.setVisibility(View.VISIBLE);
        // Sorts the given list in place, ignoring case, so "apple" comes before "Banana".
        Collections.sort(tags, (tag1, tag2) -> tag1.getTagName().compareToIgnoreCase(tag2.getTagName()));

        // Deferred with post so the strip's width is read on a later pass of the UI thread, after
        // it has had a chance to be measured. removeAllViews first drops tags that a recycled row
        // added earlier.
        holder.llTags.post(() -> {
            holder.llTags.removeAllViews();
            int totalTagsWidth = holder.llTags.getMeasuredWidth();
            AppLogger.INSTANCE.d("TagsList", "TotalTagsContWidth: " + totalTagsWidth);
            int itemWidth = 0;
            for (int i = 0; i < tags.size(); i++) {
                TechnadoptTopicTagModel tagModel = tags.get(i);
                View tagRowView = LayoutInflater.from(context).inflate(R.layout.row_tag, null);
                TextView tvTagName = tagRowView.findViewById(R.id.tvTagName);
                tvTagName.setText(tagModel.getTagName());
                // Measuring with no constraints gives the tag's natural width, which is added to
                // the running total and compared with the strip width.
                tagRowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int newWidth = itemWidth + tagRowView.getMeasuredWidth();
                if (newWidth <= totalTagsWidth) {
                    AppLogger.INSTANCE.d("TagsList", "TagsItems Width: " + newWidth);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen._5sdp), 0);
                    tvTagName.setLayoutParams(layoutParams);
                    holder.llTags.addView(tagRowView);
                    itemWidth = newWidth;
                } else {
                    // Reached at the first tag that overflows. Every tag that did fit stays. For
                    // example, with width 300 and tags of 120, 100 and 90, the 90 overflows at
                    // 310 and the 120 and 100 remain.
                    break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setRefreshList swaps a null list for an empty one, so this normally returns the list
        // size.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Returns the adapter's own list. Changes made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<TechnadoptRelatedTopicModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptRelatedTopicModel> arrayList) {
        // The caller's list becomes the adapter's list, so loadMoreList and updateObjectByData
        // later modify that same object.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptRelatedTopicModel> arrayList) {
        // A null or empty page changes nothing and triggers no refresh.
        if (arrayList != null && arrayList.size() != 0) {
            this.arrayList.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the first item with an equal topic id and refreshes only that row. No match changes
     * nothing, and a stored item with a null id would throw.
     */
    public void updateObjectByData(TechnadoptRelatedTopicModel object) {
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getTopicId().equals(object.getTopicId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            arrayList.set(index, object);
            notifyItemChanged(index);
        }
    }

    /**
     * An inner (non-static) class, so it can read the adapter's context, orientation flag and
     * listener.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.productCard)
        CardView productCard;
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.ivHidden)
        ImageView ivHidden;
        @BindView(R.id.ivLocked)
        ImageView ivLocked;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvProviderName)
        TextView tvProviderName;
        @BindView(R.id.tvSummery)
        TextView tvSummery;
        @BindView(R.id.llTags)
        LinearLayout llTags;
        @BindView(R.id.ibSocialShare)
        ImageButton ibSocialShare;
        @BindView(R.id.rbRating)
        RatingBarSvg rbRating;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, and must run before any field below is
            // touched.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The share button, hidden marker and provider name are never shown in this list. They
            // are hidden once here because binding does not change them.
            ibSocialShare.setVisibility(View.GONE);
            ivHidden.setVisibility(View.GONE);
            tvProviderName.setVisibility(View.GONE);

            // In vertical mode the card fills the width and gets a bottom gap between rows.
            // Otherwise it keeps the params from the layout file.
            if (isVerticalOrientation) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen._15sdp));
                productCard.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set.
            if (adapterListener == null) return;
            TechnadoptRelatedTopicModel ideateModel = (TechnadoptRelatedTopicModel) itemView.getTag();
            boolean isCurrentUserIsFullControlGroupAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
            // A locked topic reacts only when GroupsManager reports the logged-in user as a
            // full-control admin. Other users' taps on it are dropped.
            if (ideateModel.isLocked() && !isCurrentUserIsFullControlGroupAdmin) return;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or its data is pending.
            adapterListener.onRowClicked(getAdapterPosition(), ideateModel);
        }
    }

    /**
     * Receives the position and model of a row tap that passed the lock check.
     */
    public interface AdapterListener {
        void onRowClicked(int position, TechnadoptRelatedTopicModel ideateModel);
    }
}
