/*
 * Shows a product's price offers as cards with title, description, a nested list of feature lines,
 * a formatted amount with currency and unit, a highlighted border for recommended offers, and an
 * action button when both label and URL are set. setRefreshList replaces the list. deletePriceById
 * and addUpdatedSlide match offers by offer id and then redraw every row. Action taps are routed
 * by URL kind: topic links and product slide links open a detail screen or scroll the current one,
 * and any other link goes to GroupsManager for guests or to AppManager otherwise.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProductPricingRecyclerAdapter extends RecyclerView.Adapter<ProductPricingRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * getArrayList hands out this same list, so edits made through it do not notify the view.
     */
    private ArrayList<TechnadoptTopicPriceModel> arrayList = new ArrayList<>();
    private CommonActions commonActions;
    /**
     * Set in onCreateViewHolder from the parent, which RecyclerView calls before any bind, so
     * binds and taps rely on it.
     */
    private Context context;
    private TechnadoptTopicModel productObject;
    private boolean isCameAsProductOwner;
    private int productType = -1;
    private AdapterListener adapterListener;

    /**
     * Read only when an action is tapped, to compare its slug against a slide link and to pass to
     * AppManager.
     */
    public void setProductObject(TechnadoptTopicModel productObject) {
        this.productObject = productObject;
    }

    /**
     * This flag and productType are read only in the holder constructor, so a change after holders
     * exist affects only holders created later.
     */
    public void setCameAsProductOwner(boolean cameAsProductOwner) {
        isCameAsProductOwner = cameAsProductOwner;
    }

    public void setproductType(int productType) {
        this.productType = productType;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_product_pricing, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        final TechnadoptTopicPriceModel model = arrayList.get(position);
        // The tag lets the holder's more-button handler find the model bound to this row.
        holder.itemView.setTag(model);

        // Border and badge are reset on every bind because holders are recycled; otherwise a
        // reused recommended card would keep its highlight.
        Drawable drawable = commonActions.getResourceDrawable(R.drawable.draw_product_pricing_border_gray);
        holder.tvLormetraRecommends.setVisibility(View.GONE);

        if (model.isRecommended()) {
            drawable = commonActions.getResourceDrawable(R.drawable.draw_product_pricing_border_primary);
            holder.tvLormetraRecommends.setVisibility(View.VISIBLE);
        }

        holder.llPrice.setBackground(drawable);

        holder.tvTitle.setText(model.getTitle());
        holder.tvDesc.setText(model.getDescription());

        String features = model.getFeatures();
        if (features != null) {
            holder.rvPricingFeature.setVisibility(View.VISIBLE);
            // One string holds one feature per line, so "- Fast\n- Secure" becomes two rows,
            // "Fast" and "Secure". A new feature adapter and layout manager are set on each bind.
            ProductPricingFeatureAdapter adapter = new ProductPricingFeatureAdapter(features.split("\n"));
            holder.rvPricingFeature.setLayoutManager(new LinearLayoutManager(context));
            holder.rvPricingFeature.setAdapter(adapter);
        } else {
            holder.rvPricingFeature.setVisibility(View.GONE);
        }


        // "0.##" shows at most two decimals and drops trailing zeros: 10.0 shows as "10", 12.5 as
        // "12.5", and 3.14159 as "3.14".
        final DecimalFormat decimalFormat = new DecimalFormat("0.##");
        holder.mtvPrice.setText(decimalFormat.format(model.getAmount()));
        holder.tvCurrency.setText(model.getCurrency());
        holder.tvUnit.setText(model.getUnit());

        // The button shows only when neither label nor URL tests empty; a recycled row that had a
        // button gets it hidden again here.
        if (CommonObjects.testEmpty(model.getActionLabel()) || CommonObjects.testEmpty(model.getActionUrl())) {
            holder.btnAction.setVisibility(View.GONE);
        } else {
            holder.btnAction.setVisibility(View.VISIBLE);
            holder.btnAction.setText(model.getActionLabel());
            holder.btnAction.setOnClickListener(view -> {
                String url = model.getActionUrl();

                if (commonActions.checkIsTopicAction(url)) {
                    // means we have to open topic detail screen
                    String[] arrString = url.split("/");
                    String slug = arrString[arrString.length - 1];
                    commonActions.openTopicDetail((BaseActivity) context, slug, null);
                } else if (commonActions.checkIsProductSlide(url)) {
                    try {
                        // last path segment is "<product slug>#<slide slug>"
                        String[] arrayString = url.split("/");
                        String slugString = arrayString[arrayString.length - 1];
                        String[] slugStringArray = slugString.split("#");
                        String slug = slugStringArray[0];
                        // A segment without "#" gives a one-element array, so this index throws
                        // and the catch treats the URL as a general link. A null productObject on
                        // the next line ends there too.
                        String slideSlug = slugStringArray[1];

                        if (productObject.getSlug().equals(slug)) {
                            // means from product detail screen itself, so scroll to right slide
                            EventBus.getDefault().post(new StemEventTriggers.CustomEvent(slideSlug, -1, "scrollToSpecifSlide"));
                        } else {
                            // we need to open other product screen
                            commonActions.openTopicDetail((BaseActivity) context, slug, slideSlug);
                        }
                    } catch (Exception e) {
                        Log.w("ProductPricingRecyclerAdapter", "Unable to handle product slide action url: " + url, e);
                        // A link without "<product slug>#<slide slug>" is opened like any other link.
                        if (UserConfig.getInstance().isGuestLogIn()) {
                            GroupsManager.getInstance().onLinkClicked(url, (BaseActivity) context);
                        } else {
                            AppManager.getInstance().checkLinkToHandleByOtherModule((BaseActivity) context, url, productObject);
                        }
                    }
                } else {
                    // Guests' links go to GroupsManager; other users' links go to AppManager along
                    // with the current product object, as in the catch above.
                    if (UserConfig.getInstance().isGuestLogIn()) {
                        GroupsManager.getInstance().onLinkClicked(url, (BaseActivity) context);
                    } else {
                        AppManager.getInstance().checkLinkToHandleByOtherModule((BaseActivity) context, url, productObject);
                    }
                }

            });
        }

    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<TechnadoptTopicPriceModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptTopicPriceModel> arrayList) {
        // A null list becomes an empty one, so getItemCount and the update methods always see a
        // list. A non-null list is kept by reference, not copied.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first offer whose id equals offerId; with no match, the list and view stay
     * unchanged.
     */
    public void deletePriceById(String offerId) {
        if (arrayList == null || arrayList.size() <= 0) return;
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getOfferId().equals(offerId)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            arrayList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts or replaces by offer id: with stored ids [a, b], a model with id b replaces index 1,
     * and id c is appended as index 2. An empty list is swapped for a new one holding just the
     * model.
     */
    public void addUpdatedSlide(TechnadoptTopicPriceModel model) {
        if (arrayList == null || arrayList.size() == 0) {
            arrayList = new ArrayList<>();
            arrayList.add(model);
        } else {
            int index = -1;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getOfferId().equals(model.getOfferId())) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                arrayList.set(index, model);
            } else {
                arrayList.add(model);
            }

        }
        notifyDataSetChanged();
    }

    public interface AdapterListener {
        void onMoreOptionClicked(int index, TechnadoptTopicPriceModel priceModel);
    }

    /*** ____________________ Recycler ViewHolder Class ____________________ ***/

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.llPrice)
        LinearLayout llPrice;
        @BindView(R.id.tvLormetraRecommends)
        TextView tvLormetraRecommends;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.mtvPrice)
        TextView mtvPrice;
        @BindView(R.id.tvCurrency)
        TextView tvCurrency;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvFeatures)
        TextView tvFeatures;
        @BindView(R.id.rvPricingFeature)
        RecyclerView rvPricingFeature;
        @BindView(R.id.btnAction)
        TextView btnAction;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The holder itself handles more-button taps. The button starts hidden and shows only
            // when the owner flag is set and productType is 1; this is decided once per holder,
            // not on each bind.
            ibMore.setOnClickListener(this);
            ibMore.setVisibility(View.GONE);

            if (isCameAsProductOwner) {
                if (productType == 1) {
                    ibMore.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onClick(View v) {
            // The model comes from the tag set in onBindViewHolder, and a tap with no listener is
            // ignored. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a data
            // change is pending, so the listener can receive -1.
            final TechnadoptTopicPriceModel priceModel = (TechnadoptTopicPriceModel) itemView.getTag();
            if (adapterListener == null) return;
            adapterListener.onMoreOptionClicked(getAdapterPosition(), priceModel);
        }

    }

}
