/*
 * Adapter that turns a list of TechnadoptMaterialBlogsModel items into rows showing a preview
 * image, a title and a URL, with a total count header above the first row and an optional search
 * highlight in the title. onCreateViewHolder sets the shared context and CommonActions that later
 * binds depend on. The owner flag is read when each holder is built, so setCameForProductOwner
 * must be called before rows are created. Each bind stores its model as the row's tag, and the
 * holder's click handler reads it back to call AdapterListener.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsModel;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class MaterialsBlogsListRecyclerAdapter extends RecyclerView.Adapter<MaterialsBlogsListRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * getArrayList returns this live list, so callers changing it must also notify the adapter
     * themselves.
     */
    private ArrayList<TechnadoptMaterialBlogsModel> arrayList = new ArrayList<>();
    private String searchValue;
    private Context context;
    private boolean isCameForProductOwner;
    private AdapterListener adapterListener;
    private int blogsCount;
    /**
     * ca and context stay null until the first onCreateViewHolder, so binding or formatting the
     * count before then would fail.
     */
    private CommonActions ca;

    public void setCameForProductOwner(boolean cameForProductOwner) {
        isCameForProductOwner = cameForProductOwner;
    }

    public void setBlogsCount(int blogsCount) {
        this.blogsCount = blogsCount;
    }

    /**
     * Worked example: blogsCount 1 gives "1 " plus label_blog_link, and blogsCount 3 gives "3 "
     * plus label_blog_links. Counts of zero or below never reach this because the bind checks for
     * a positive count first.
     */
    private String getFormattedBlogsCount() {
        String label = ca.getResourceString(R.string.label_blog_link);
        String value = blogsCount + " ";
        value += (blogsCount > 1 ? ca.getResourceString(R.string.label_blog_links) : label);
        return value;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ca = new CommonActions(context);
        View v = LayoutInflater.from(context).inflate(R.layout.row_product_material_blogs, parent, false);
        return new RecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TechnadoptMaterialBlogsModel model = arrayList.get(position);

        // The tag is how onClick finds the model for this row, since the holder keeps no
        // position-to-model link of its own.
        holder.itemView.setTag(model);
        // Null entries reset every view a reused holder may still show, including cancelling any
        // pending image load.
        if (null == model) {
            holder.tvBlogsCount.setVisibility(View.GONE);
            holder.tvTitle.setText(null);
            holder.tvUrl.setText(null);
            GlideApp.with(context).clear(holder.ivBlog);
            holder.ivBlog.setImageDrawable(null);
            return;
        }

        // The total count header is shown only above the first row
        holder.tvBlogsCount.setVisibility(View.GONE);
        // Worked example: with blogsCount 5, row 0 shows the "5" header and every later row keeps
        // it hidden through the reset above. That reset is needed because holders are reused
        // between positions.
        if (position == 0) {
            if (blogsCount > 0) {
                holder.tvBlogsCount.setVisibility(View.VISIBLE);
                holder.tvBlogsCount.setText(getFormattedBlogsCount());
            }
        }

        // The same app drawable serves as both placeholder and error image, so rows with a bad or
        // empty preview URL still show an icon.
        Drawable drawable = ca.getResourceDrawable(R.drawable.ic_technadopt);
        GlideApp.with(context).load(model.getPreviewImageUrl()).error(drawable).placeholder(drawable).into(holder.ivBlog);

        String title = model.getTitle();
        // When the title is empty, the URL is shown in its place.
        if (CommonObjects.testEmpty(model.getTitle())) {
            title = model.getUrl();
        }
        holder.tvTitle.setText(title);
        holder.tvUrl.setText(model.getUrl());
        // Highlight the search term inside the title
        if (!CommonObjects.testEmpty(searchValue)) {
            // Only a real title gets the highlight, so a URL shown in place of the title stays
            // plain even while a search is active.
            if (!CommonObjects.testEmpty(model.getTitle())) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ca.PopulateName_Search(searchValue, model.getTitle(), ssb, ca.getResourceColor(R.color.colorSearchHighlight));
                SpannableString finalRemark = new SpannableString(ssb);
                holder.tvTitle.setText(finalRemark);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<TechnadoptMaterialBlogsModel> getArrayList() {
        return arrayList;
    }

    /**
     * The caller's list is kept as given, not copied, so later loadMoreList calls add to that same
     * list.
     */
    public void setRefreshList(ArrayList<TechnadoptMaterialBlogsModel> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptMaterialBlogsModel> arrayList) {
        // A null or empty page is ignored, so nothing is redrawn.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose link id equals the given id. It also lowers blogsCount so
     * the header stays in step.
     */
    public void removeObjectByLinkId(String productLibraryLinkId) {
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            String libLinkId = arrayList.get(i).getLibraryLinkId();
            if (libLinkId.equals(productLibraryLinkId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // A full redraw also rebinds row 0, so the header shows the lowered count.
            arrayList.remove(index);
            setBlogsCount(blogsCount - 1);
            notifyDataSetChanged();
        }
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvBlogsCount)
        TextView tvBlogsCount;
        @BindView(R.id.ivBlog)
        ImageView ivBlog;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;
        @BindView(R.id.tvSummery)
        TextView tvSummery;
        @BindView(R.id.tvUrl)
        TextView tvUrl;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            // Fields must be bound before the visibility calls below touch them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            tvSummery.setVisibility(View.GONE);

            // The options button is only available to the product owner
            ibOptions.setVisibility(View.GONE);
            // The flag is read once here, so holders built before a change keep their old button
            // state.
            if (isCameForProductOwner) {
                ibOptions.setVisibility(View.VISIBLE);
                ibOptions.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are dropped.
            if (adapterListener == null) {
                return;
            }

            // The model may be null when the row was bound from a null entry, and listeners
            // receive it as is.
            TechnadoptMaterialBlogsModel model = (TechnadoptMaterialBlogsModel) itemView.getTag();
            // Only owner rows register the options button, so for other rows every click is the
            // row click handled in the default branch.
            switch (view.getId()) {
                case R.id.ibOptions:
                    adapterListener.onOptionsClicked(getAdapterPosition(), model);
                    break;
                default:
                    adapterListener.onRowClicked(getAdapterPosition(), model);
                    break;
            }
        }
    }

    /**
     * Both callbacks get the holder's adapter position, which RecyclerView reports as NO_POSITION
     * (-1) when the row has already been removed.
     */
    public interface AdapterListener {
        void onRowClicked(int pos, TechnadoptMaterialBlogsModel model);

        void onOptionsClicked(int pos, TechnadoptMaterialBlogsModel model);
    }
}
