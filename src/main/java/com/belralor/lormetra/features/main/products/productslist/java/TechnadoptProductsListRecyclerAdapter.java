/*
 * Shows topic models as product rows in a RecyclerView, one row_product layout per item. Callers
 * set display modes through setters and supply data through setRefreshList, loadMoreList and
 * updateObjectByData, and each of these three triggers a redraw. onCreateViewHolder captures the
 * context and a CommonActions helper, which onBindViewHolder and showTags then use. Binding stores
 * each model as its row's tag so the holder's click handler can hand it to the AdapterListener.
 * Mode flags are read at bind and click time, so a change affects only rows bound or clicked
 * afterwards.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The {@link RecyclerView.Adapter} class used to display list of
 * {@link TechnadoptTopicModel} objects.
 */
public class TechnadoptProductsListRecyclerAdapter extends RecyclerView.Adapter<TechnadoptProductsListRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Created in onCreateViewHolder and null until then; binding relies on a holder having been
     * created first.
     */
    private CommonActions commonActions;

    /**
     * When true, binding hides the share button and the hidden marker.
     */
    private boolean isCameForUploadingProductFromChat = false;

    /**
     * When true, binding strips most row details, and clicks on locked rows are ignored.
     */
    private boolean isCameForSharingProductMaterialsFromChat = false;

    private AdapterListener adapterListener;

    /**
     * Stays -1 until set. Only the value 1 lets edit rights or admin membership switch the share
     * icon to the more icon.
     */
    private int productType = -1;

    /**
     * Interface definition for a callback to be invoked by adapter class.
     */
    public interface AdapterListener {

        /**
         * Method to be overridden by parent class to notify a specific row has been clicked
         *
         * @param position an integer value
         * @param item     the {@link TechnadoptTopicModel} object data
         *                 bound to the selected list item
         */
        void onRowClicked(int position, TechnadoptTopicModel item);

        /**
         * Notify parent component that share(mobile default share) button has been clicked
         *
         * @param position an integer value
         * @param item     the {@link TechnadoptTopicModel} object data
         *                 bound to the selected list item
         */
        void onShareClicked(int position, TechnadoptTopicModel item);

        /**
         * Reports a tap on one of the four share containers; option is the integer parsed from
         * that container's view tag.
         */
        void onShareOptionsClicked(int position, TechnadoptTopicModel item, int option);
    }

    /**
     * the {@link Context} object
     */
    private Context context;
    /**
     * When true, the share button is always shown with the more icon, overriding both chat modes.
     */
    private boolean isLinkTopic;
    /**
     * A non-empty value turns on highlighting of every occurrence in the name, category and
     * description.
     */
    private String searchValue;

    /**
     * the {@link ArrayList} collection object that will
     * store the {@link TechnadoptTopicModel} data objects.
     */
    private ArrayList<TechnadoptTopicModel> arrayList = new ArrayList<>();

    public void setShouldShowProductOwnerOptions(boolean shouldShowProductOwnerOptions) {
        this.shouldShowProductOwnerOptions = shouldShowProductOwnerOptions;
    }

    /**
     * Enables the hidden marker for inactive items and the edit/admin icon check, and keeps the
     * share button visible on locked rows.
     */
    private boolean shouldShowProductOwnerOptions;

    public void setLinkTopic(boolean linkTopic) {
        isLinkTopic = linkTopic;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setCameForUploadingProductFromChat(boolean cameForUploadingProductFromChat) {
        isCameForUploadingProductFromChat = cameForUploadingProductFromChat;
    }

    public void setCameForSharingProductMaterialsFromChat(boolean cameForSharingProductMaterialsFromChat) {
        isCameForSharingProductMaterialsFromChat = cameForSharingProductMaterialsFromChat;
    }

    /**
     * Total shown in a header on the first row only; 0 or less hides it.
     */
    private int productsCount;

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    /**
     * Builds the header as the count, a space and the label_items string. For example, 12 gives
     * "12 " followed by that label.
     */
    private String getFormattedProductCount() {
        String sString = commonActions.getResourceString(R.string.label_items);
        String productNltemsString = productsCount + " ";
        return productNltemsString + (productsCount > 1 ? commonActions.getResourceString(R.string.label_items) : sString);
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * Assign the listener implementing callback events
     *
     * @param adapterListener the listener implementing callback events
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Reassigns the shared context and helper from the parent each time a holder is created. The
     * row is inflated without attaching, leaving attachment to RecyclerView.
     */
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_product, parent, false);

        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TechnadoptTopicModel topicModel = arrayList.get(position);
        // The tag is what onClick reads back as this row's item, so it must be set on every bind.
        holder.itemView.setTag(topicModel);

        if (topicModel != null) {
            // Each view state is reset before being set conditionally, because holders are reused
            // for other positions.
            holder.tvProductsCount.setVisibility(View.GONE);

            // Only position 0 carries the count header. For example, productsCount 12 shows it
            // above the first row and nowhere else.
            if (position == 0 && productsCount > 0) {
                holder.tvProductsCount.setVisibility(View.VISIBLE);

                // The flavor checks are separate ifs, so if several were true the last one applied
                // wins. With none true, the layout's color stays.
                if (AndroidApplication.Companion.isStemeXeAlberwazFlavor())
                    holder.tvProductsCount.setTextColor(commonActions.getResourceColor(R.color.purplish_colorPrimaryDark));
                if (AndroidApplication.Companion.isStemeXeNSCPFlavor())
                    holder.tvProductsCount.setTextColor(commonActions.getResourceColor(R.color.lightishBlue_colorPrimary));
                if (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXevvipbahrainFlavor())
                    holder.tvProductsCount.setTextColor(commonActions.getResourceColor(R.color.yellowishOrange_colorPrimaryDark));

                if (AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor())
                    holder.tvProductsCount.setTextColor(commonActions.getResourceColor(R.color.yellowishOrange_colorPrimaryDark));

                if (AndroidApplication.Companion.isStemeXeAMSFlavor())
                    holder.tvProductsCount.setTextColor(commonActions.getResourceColor(R.color.teal_colorPrimaryDark));
                holder.tvProductsCount.setText(getFormattedProductCount());
            }

            Drawable drawable = commonActions.getResourceDrawable(R.drawable.ic_technadopt);
            // The same drawable is shown while loading and when the image fails to load.
            GlideApp.with(context)
                    .load(topicModel.getImageUrl())
                    .error(drawable)
                    .placeholder(drawable)
                    .into(holder.ivProduct);

            holder.tvName.setText(topicModel.getTopicName());
            holder.tvProviderName.setVisibility(View.GONE);
            if (topicModel.getTopicCategory() != null) {
                holder.tvProviderName.setVisibility(View.VISIBLE);
                holder.tvProviderName.setText(topicModel.getTopicCategory().getTopicCategoryName());
            }
            holder.tvSummery.setVisibility(View.GONE);
            if (!CommonObjects.testEmpty(topicModel.getTopicDescription())) {
                // Strips blank and whitespace-only lines; for example, "A\n\n  \nB" becomes
                // "A\nB".
                String summary = topicModel.getTopicDescription().replaceAll("(?m)^[ \t]*\r?\n", "");
                holder.tvSummery.setVisibility(View.VISIBLE);
                holder.tvSummery.setText(summary);
                commonActions.applyCustomEllipsizeSpanning(3, holder.tvSummery, false, searchValue, 1);
            }

            // The tag area stays hidden unless the tag list is non-null and non-empty.
            holder.llTags.setVisibility(View.GONE);
            if (topicModel.getTopicTags() != null && topicModel.getTopicTags().size() > 0) {
                showTags(topicModel.getTopicTags(), holder);
            }

            // Highlighting rewrites texts set above from the same source strings, so it must come
            // after them. A null category or an empty field keeps the plain text.
            if (!CommonObjects.testEmpty(searchValue)) {
                if (!CommonObjects.testEmpty(topicModel.getTopicName()))
                    holder.tvName.setText(new SpannableStringBuilder(commonActions.highlightEveryOccurrence(searchValue, topicModel.getTopicName(), commonActions.getResourceColor(R.color.colorSearchHighlight))));
                if (topicModel.getTopicCategory() != null && !CommonObjects.testEmpty(topicModel.getTopicCategory().getTopicCategoryName()))
                    holder.tvProviderName.setText(commonActions.highlightEveryOccurrence(searchValue, topicModel.getTopicCategory().getTopicCategoryName(), commonActions.getResourceColor(R.color.colorSearchHighlight)));
                if (!CommonObjects.testEmpty(topicModel.getTopicDescription()))
                    holder.tvSummery.setText(new SpannableStringBuilder(commonActions.highlightEveryOccurrence(searchValue, topicModel.getTopicDescription(), commonActions.getResourceColor(R.color.colorSearchHighlight))));
            }

            Drawable drawableSocialShare = commonActions.getResourceDrawable(R.drawable.ic_share_outlined_green);

            holder.ibSocialShare.setVisibility(View.VISIBLE);
            holder.ivHidden.setVisibility(View.GONE);


            // Changes the model itself. From here on an inactive item counts as unlocked,
            // including in onClick's lock check.
            if (!topicModel.isActive())
                topicModel.setLocked(false);

            if (shouldShowProductOwnerOptions) {
                if (!topicModel.isActive())
                    holder.ivHidden.setVisibility(View.VISIBLE);

                boolean isProductOwner = false;
                // Admin status is a case-insensitive match of the membership status against
                // "admin"; a missing member or empty status counts as not admin.
                Member member = GroupsManager.getInstance().getLormetraGroupObject();
                if (member != null && !CommonObjects.testEmpty(member.GroupMembershipStatus)) {
                    isProductOwner = member.GroupMembershipStatus.equalsIgnoreCase("admin");
                }

                // && binds before ||, so the more icon is used when (editable or admin) and
                // productType is 1, or whenever isLinkTopic is set.
                if ((topicModel.isCanEdit() || isProductOwner) && productType == 1 || isLinkTopic) {
                    drawableSocialShare = commonActions.getResourceDrawable(R.drawable.ic_nav_more_gray);
                }
            }

            holder.ibSocialShare.setImageDrawable(drawableSocialShare);

            holder.ivLocked.setVisibility(View.GONE);
            // A locked row shows its lock icon; without owner options it also loses the share
            // button.
            if (topicModel.isLocked()) {
                holder.ivLocked.setVisibility(View.VISIBLE);
                if (!shouldShowProductOwnerOptions) holder.ibSocialShare.setVisibility(View.GONE);
            }

            // Sharing from chat reduces the row to the image, name, count header and lock. It runs
            // after the earlier steps so it overrides them.
            if (isCameForSharingProductMaterialsFromChat) {
                holder.ivHidden.setVisibility(View.GONE);
                holder.ibSocialShare.setVisibility(View.GONE);
                holder.tvProviderName.setVisibility(View.GONE);
                holder.tvSummery.setVisibility(View.GONE);
                holder.llTags.setVisibility(View.GONE);
            }

            if (isCameForUploadingProductFromChat){
                holder.ibSocialShare.setVisibility(View.GONE);
                holder.ivHidden.setVisibility(View.GONE);
            }

            // Runs last, so link mode re-shows the share button with the more icon even when a
            // chat mode hid it.
            if (isLinkTopic) {
                Drawable drawable1 = commonActions.getResourceDrawable(R.drawable.ic_nav_more_gray);
                holder.ibSocialShare.setImageDrawable(drawable1);

                holder.ibSocialShare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts the list it receives in place by tag name, keeps the first six when there are more,
     * and inflates one row_tag view per kept tag into the flex layout. For example, 9 tags leave
     * the 6 that sort first, while exactly 6 are all shown.
     */
    private void showTags(ArrayList<TechnadoptTopicTagModel> tags, RecyclerItemViewHolder holder) {

        holder.llTags.setVisibility(View.VISIBLE);
        Collections.sort(tags, (model1, model2) -> {
            if (model1 == null || model1.getTagName() == null) return -1;
            if (model2 == null || model2.getTagName() == null) return 1;
            return model1.getTagName().compareTo(model2.getTagName());
        });

        ArrayList<TechnadoptTopicTagModel> restrictedTags = new ArrayList<>();
        if (tags.size() > 6) {
            for (int i = 0; i < tags.size(); i++) {
                restrictedTags.add(tags.get(i));

                if (i == 5) break;
            }
            tags = restrictedTags;
        }

        // Removes tag views left over from the holder's previous row before adding new ones.
        holder.llTags.removeAllViews();
        for (TechnadoptTopicTagModel tag : tags) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_tag, null);
            TextView tvTag = view.findViewById(R.id.tvTag);
            tvTag.setText(tag.getTagName());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The _5sdp dimension is used as the end, bottom and start margin, with no top margin.
            int margin = (int) context.getResources().getDimension(R.dimen._5sdp);
            layoutParams.setMargins(0, 0, margin, margin);
            layoutParams.setMarginStart(margin);

            tvTag.setLayoutParams(layoutParams);

            holder.llTags.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // setRefreshList never stores null, so the null branch only guards the field.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Method used to retrieve the {@link ArrayList}
     * collection of {@link TechnadoptTopicModel}
     * objects.
     *
     * @return an {@link ArrayList} collection of
     * {@link TechnadoptTopicModel} objects
     */
    public ArrayList<TechnadoptTopicModel> getArrayList() {
        return arrayList;
    }

    /**
     * Method used to refresh adapter data item list
     * with a new or updated list
     * The {@code arrayList} data may be {@code null}
     * when the list contents should be cleared and reset
     * the adapter data
     *
     * @param topicModels the {@link ArrayList} of
     *                    {@link TechnadoptTopicModel} objects
     */
    public void setRefreshList(ArrayList<TechnadoptTopicModel> topicModels) {
        // Stores the caller's list reference itself, so loadMoreList later appends into that same
        // list; null becomes a new empty list.
        arrayList = (topicModels == null) ? new ArrayList<>() : topicModels;
        notifyDataSetChanged();
    }

    /**
     * Method used to add an {@link ArrayList} of {@link TechnadoptTopicModel}
     * data objects into the adapter contents.
     * A {@code null} or empty list is ignored.
     *
     * @param topicModels the {@link ArrayList} of
     *                    {@link TechnadoptTopicModel} objects
     */
    public void loadMoreList(ArrayList<TechnadoptTopicModel> topicModels) {
        if (topicModels == null || topicModels.size() == 0) {
            return;
        }
        // Appends at the end and redraws the whole list rather than only the inserted range.
        arrayList.addAll(topicModels);
        notifyDataSetChanged();
    }


    /**
     * Method used to update an object using new data if it is available in data list
     *
     * @param itemModel the {@link TechnadoptTopicModel}
     *                  object
     */
    public void updateObjectByData(TechnadoptTopicModel itemModel) {
        // Linear search for the first element whose topic id equals the given one. -1 means no
        // match, and then nothing changes.
        int position = -1;
        for (int i = 0, l = arrayList.size(); i < l; i++) {
            if (arrayList.get(i).getTopicId().equals(itemModel.getTopicId())) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            arrayList.set(position, itemModel);
            // Only the replaced row is rebound.
            notifyItemChanged(position);
        }
    }


    /**
     * A custom {@link RecyclerView.ViewHolder} class to
     * be used by the {@link TechnadoptProductsListRecyclerAdapter} class.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /*
         * UI components
         */
        @BindView(R.id.ibSocialShare)
        ImageButton ibSocialShare;
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.ivLocked)
        ImageView ivLocked;
        @BindView(R.id.ivHidden)
        ImageView ivHidden;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvProviderName)
        TextView tvProviderName;
        @BindView(R.id.tvSummery)
        TextView tvSummery;
        @BindView(R.id.llTags)
        FlexboxLayout llTags;
        @BindView(R.id.flFacebookCont)
        FrameLayout flFacebookCont;
        @BindView(R.id.flLinkedInCont)
        FrameLayout flLinkedInCont;
        @BindView(R.id.flTwitterCont)
        FrameLayout flTwitterCont;
        @BindView(R.id.flShareCont)
        FrameLayout flShareCont;
        @BindView(R.id.tvProductsCount)
        TextView tvProductsCount;

        /**
         * Binds the row views and registers the click listeners.
         *
         * @param itemView the {@link View} object
         *                 reference of row layout.
         */
        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row and the five clickable children share one handler, which dispatches on view
            // id.
            itemView.setOnClickListener(this);
            ibSocialShare.setOnClickListener(this);

            flShareCont.setOnClickListener(this);
            flFacebookCont.setOnClickListener(this);
            flLinkedInCont.setOnClickListener(this);
            flTwitterCont.setOnClickListener(this);
            // isStemeXeEBuildFlavor hides flTwitterCont and flFacebookCont; the other listed
            // flavors also hide flLinkedInCont. flShareCont is never hidden here.
            if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
                flTwitterCont.setVisibility(View.GONE);
                flFacebookCont.setVisibility(View.GONE);
            } else if (AndroidApplication.Companion.isStemeXeAMSFlavor() || AndroidApplication.Companion.isStemeXeAlberwazFlavor() || AndroidApplication.Companion.isMyDayFlavor() || AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()) {
                flTwitterCont.setVisibility(View.GONE);
                flFacebookCont.setVisibility(View.GONE);
                flLinkedInCont.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

            // Without a listener, every click is ignored.
            if (adapterListener == null) return;
            TechnadoptTopicModel item = (TechnadoptTopicModel) itemView.getTag();

            switch (v.getId()) {

                case R.id.flFacebookCont:
                case R.id.flLinkedInCont:
                case R.id.flShareCont:
                case R.id.flTwitterCont:
                    // The container's tag must hold an integer string, which is parsed and
                    // forwarded as the share option.
                    int option = Integer.valueOf(v.getTag().toString());
                    adapterListener.onShareOptionsClicked(getAdapterPosition(), item, option);
                    break;
                case R.id.ibSocialShare:
                    adapterListener.onShareClicked(getAdapterPosition(), item);
                    break;
                default:
                    // Admin status is recomputed at click time with the same rule used in binding.
                    boolean isProductOwner = false;
                    if (GroupsManager.getInstance() != null) {
                        Member member = GroupsManager.getInstance().getLormetraGroupObject();
                        if (member != null && !CommonObjects.testEmpty(member.GroupMembershipStatus)) {
                            isProductOwner = member.GroupMembershipStatus.equalsIgnoreCase("admin");
                        }
                    }

                    // Locked rows open only for an admin and never in sharing-from-chat mode.
                    // Inactive items were unlocked during binding, so they pass this check.
                    if (item.isLocked()) {
                        if (isCameForSharingProductMaterialsFromChat || !isProductOwner)
                            return;
                    }

                    adapterListener.onRowClicked(getAdapterPosition(), item);
                    break;
            }
        }
    }
}
