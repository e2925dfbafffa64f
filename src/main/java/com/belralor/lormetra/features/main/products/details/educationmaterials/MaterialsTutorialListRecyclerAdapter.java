/*
 * Adapter for a RecyclerView of material links: it keeps a list of blog models, binds each to a
 * row with a preview image, title and summary, and reports row and options-button clicks to an
 * AdapterListener. The list is replaced with setRefreshList, extended with loadMoreList and
 * shortened by removeObjectByLinkId, and each change redraws everything. A count label appears
 * only on the first row, and when a search value is set the matching part of each title is
 * highlighted. The owner flag, count, type and search value are plain setters read later during
 * holder creation or binding, so they must be set before the rows they should affect are created
 * or bound.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;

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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsModel;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

/**
 * Lists {@link TechnadoptMaterialBlogsModel} items
 */
public class MaterialsTutorialListRecyclerAdapter extends RecyclerView.Adapter<MaterialsTutorialListRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Created in onCreateViewHolder, so it is null until the first holder exists;
     * getFormattedBlogsCount depends on that.
     */
    private CommonActions commonActions;
    /**
     * Shown on the first row only; it is a separate total from the list size and is kept in step
     * only by removeObjectByLinkId.
     */
    private int blogsCount;
    String type;
    private boolean isCameForProductOwner;

    public void setCameForProductOwner(boolean cameForProductOwner) {
        isCameForProductOwner = cameForProductOwner;
    }

    public void setBlogsCount(int blogsCount) {
        this.blogsCount = blogsCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With blogsCount 3 and an empty type the result is "3 " plus the plural label; with
     * blogsCount 1 it is "1 " plus the singular label; a non-empty type such as "videos" gives "3
     * videos" whatever the count.
     */
    private String getFormattedBlogsCount() {
        String blogsName = commonActions.getResourceString(R.string.label_blog_link);
        String count = blogsCount + " ";
        if (blogsCount > 1) {
            blogsName = commonActions.getResourceString(R.string.label_blog_links);
        }
        count = count + (!testEmpty(type) ? type : blogsName);
        return count;
    }

    /**
     * setRefreshList swaps in the caller's list itself, so getArrayList returns that same list and
     * loadMoreList later appends to it.
     */
    private ArrayList<TechnadoptMaterialBlogsModel> arrayList = new ArrayList<>();
    private String searchValue;
    private AdapterListener adapterListener;
    private Context context;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}
     */
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Overwritten on each holder creation, so binding always uses the most recent parent's
        // context.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_product_tutorials, parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    /**
     * {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)}
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TechnadoptMaterialBlogsModel materialBlogsModel = arrayList.get(position);
        // The tag is set before the null check, so clicking a row whose entry is null passes a
        // null model to the listener.
        holder.itemView.setTag(materialBlogsModel);

        if (materialBlogsModel == null) {
            return;
        }

        // Hidden first because holders are recycled; only position 0 with a positive count shows
        // the label.
        holder.tvBlogsCount.setVisibility(View.GONE);
        if (position == 0 && blogsCount > 0) {
            holder.tvBlogsCount.setVisibility(View.VISIBLE);
            holder.tvBlogsCount.setText(getFormattedBlogsCount());
        }
        Drawable drawable = commonActions.getResourceDrawable(R.drawable.ic_technadopt);
        // The same app drawable serves as placeholder while loading and as fallback when the image
        // URL fails.
        GlideApp.with(context)
                .load(materialBlogsModel.getPreviewImageUrl())
                .error(drawable)
                .placeholder(drawable)
                .into(holder.ivBlog);


        String title = materialBlogsModel.getTitle();
        // An empty title falls back to the link URL.
        if (testEmpty(materialBlogsModel.getTitle())) {
            title = materialBlogsModel.getUrl();
        }
        holder.tvTitle.setText(title);

        String description = materialBlogsModel.getDescription();
        holder.tvSummery.setText(description);

        // Replaces the plain title with a highlighted copy; an empty title skips this, so a URL
        // shown as fallback is never highlighted.
        if (!testEmpty(searchValue) && !testEmpty(materialBlogsModel.getTitle())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            commonActions.PopulateName_Search(searchValue, materialBlogsModel.getTitle(), builder, commonActions.getResourceColor(R.color.colorSearchHighlight));
            holder.tvTitle.setText(new SpannableString(builder));
        }

    }

    /**
     * {@link RecyclerView.Adapter#getItemCount()}
     */
    @Override
    public int getItemCount() {
        if (arrayList == null) {
            return 0;
        } else {
            return arrayList.size();
        }
    }

    public ArrayList<TechnadoptMaterialBlogsModel> getArrayList() {
        return arrayList;
    }

    /**
     * assigning the updated materials objects
     */
    public void setRefreshList(ArrayList<TechnadoptMaterialBlogsModel> newList) {
        // A null list becomes an empty one, so the redraw shows no rows instead of failing.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        this.arrayList = newList;
        notifyDataSetChanged();
    }

    /**
     * adding more materials objects to existing list
     */
    public void loadMoreList(ArrayList<TechnadoptMaterialBlogsModel> moreList) {
        // Empty or null pages are ignored without a redraw.
        if (moreList == null || moreList.size() == 0) {
            return;
        }
        arrayList.addAll(moreList);
        notifyDataSetChanged();
    }

    /**
     * Matches the id's text exactly, so "12" does not match "112". Only the first match is
     * removed, and blogsCount drops by one with it.
     */
    public void removeObjectByLinkId(String searchedLibraryLinkId) {
        int searchIndex = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            // Converted with String.valueOf so the id is compared as text whatever type the getter
            // returns; an id of 7 becomes "7".
            String libraryLinkId = String.valueOf(arrayList.get(i).getLibraryLinkId());
            if (libraryLinkId.equals(searchedLibraryLinkId)) {
                searchIndex = i;
                break;
            }
        }
        if (searchIndex != -1) {
            arrayList.remove(searchIndex);
            // Not guarded at zero, so removing a row when the count is already 0 makes it -1,
            // which hides the first-row label.
            setBlogsCount(blogsCount - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * holds the views of one material row
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvBlogsCount)
        TextView tvBlogsCount;
        @BindView(R.id.ivBlog)
        ImageView ivBlog;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSummery)
        TextView tvSummery;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;

        /**
         * The owner flag is read here once, so changing it later affects only holders created
         * afterwards.
         */
        public RecyclerItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ibOptions.setVisibility(View.GONE);
            if (isCameForProductOwner) {
                ibOptions.setVisibility(View.VISIBLE);
                ibOptions.setOnClickListener(this);
            }
        }

        /**
         * {@link View.OnClickListener#onClick(View)}
         */
        @Override
        public void onClick(final View v) {
            // Clicks are ignored while no listener is set.
            if (adapterListener == null) {
                return;
            }

            // The model comes from the tag set in onBindViewHolder, so it is whatever entry this
            // holder was last bound to.
            TechnadoptMaterialBlogsModel blogsModel = (TechnadoptMaterialBlogsModel) itemView.getTag();
            if (v.getId() == R.id.ibOptions) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the click lands while
                // the data is being redrawn.
                adapterListener.onOptionsClicked(getAdapterPosition(), blogsModel);
            } else {
                adapterListener.onRowClicked(getAdapterPosition(), blogsModel);
            }
        }
    }

    /**
     * callbacks for row and options clicks from this adapter
     */
    public interface AdapterListener {
        void onRowClicked(int adapterPosition, TechnadoptMaterialBlogsModel materialBlogsModel);

        void onOptionsClicked(int adapterPosition, TechnadoptMaterialBlogsModel materialBlogsModel);
    }
}
