/*
 * Shows an ordered list of topic slides, choosing one of three row layouts from each slide's type
 * string. Related-topic rows start a one-time request for the parent topic's related products,
 * observe the result through LiveData tied to the activity, and fill a nested list or drop the
 * slide when nothing comes back. Contact and plain rows hand the whole list, the position and the
 * adapter's flags to shared configure functions. The setters for the activity, APIs, parent topic
 * and flags must run before rows bind. The list-editing methods match slides by id and notify the
 * RecyclerView after each change.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.databinding.RowProductSlidesBinding;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.main.products.details.RelatedProductsListRecyclerAdapter;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.ContactSlideViewHolder;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.ContactSlideViewHolderKt;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.SimpleSlideViewHolder;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder.SimpleSlideViewHolderKt;
import com.belralor.lormetra.features.others.busevents.UpdateProductSwtichEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ProductSlidesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view type codes. Any other slide keeps the base class default, which falls through
     * to the plain slide layout.
     */
    private static final int ITEM_VIEW_TYPE_RELATED_TOPIC = 1;
    private static final int ITEM_VIEW_CONTACT = 2;
    /**
     * Holds the slides in display order. setRefreshList replaces it, and the load, delete and add
     * methods edit it in place.
     */
    private ArrayList<TechnadoptTopicSlideModel> arrayList;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private Context context;
    private AdapterListener adapterListener;
    /**
     * Created on the first related-topic bind whose parent topic has an id. While it is non-null,
     * binding a related-topic row starts no further request.
     */
    MutableLiveData<TechnadoptRelatedTopicResponseBean> relatedProductLiveData;
    private TechnadoptTopicModel parentTopicOpject;
    private int productType;
    private boolean isInsideExpandCollapse;
    private boolean isInsideSlideGroup;
    private boolean isInsideCardCarousel;
    private boolean isCollapsedSlide = false;

    /**
     * This activity is the lifecycle owner for the related-products observer and is passed to the
     * configure functions. It must be set before rows bind, because onBindViewHolder calls get()
     * on it.
     */
    private WeakReference<BaseActivity> mBaseActivity;

    private StemAPIs stemAPIs;
    public ProductSlidesRecyclerAdapter() {
        arrayList = new ArrayList<>();
    }

    public void setStemAPIs(StemAPIs stemAPIs) {
        this.stemAPIs = stemAPIs;
    }

    public void setCollapsedSlide(boolean collapsedSlide) {
        isCollapsedSlide = collapsedSlide;
    }

    /**
     * Stores the list as ordered by commonActions and rebinds every row.
     */
    public void setRefreshList(final ArrayList<TechnadoptTopicSlideModel> arrayList, CommonActions commonActions) {
        this.arrayList = commonActions.sortArrayListOrder(arrayList);
        notifyDataSetChanged();
    }

    public void setmBaseActivity(WeakReference<BaseActivity> mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    public void setParentTopicOpject(TechnadoptTopicModel parentTopicOpject) {
        this.parentTopicOpject = parentTopicOpject;
    }

    public void setproductType( int productType) {
        this.productType = productType;
    }
    /**
     * Sets isInsideExpandCollapse, the flag handed to the contact and plain slide configure
     * functions.
     */
    public void setInsideGroupDetailScreen(boolean insideGroupDetailScreen) {
        isInsideExpandCollapse = insideGroupDetailScreen;
    }

    public void setInsideSlideGroup(boolean insideSlideGroup) {
        isInsideSlideGroup = insideSlideGroup;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public boolean isInsideCardCarousel() {
        return isInsideCardCarousel;
    }

    public void setInsideCardCarousel(boolean insideCardCarousel) {
        isInsideCardCarousel = insideCardCarousel;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the base class value and overrides it only for the two named types. For
        // example, a ContactSlide slide yields 2, and a slide of any other type keeps the default.
        int viewType = super.getItemViewType(position);
        if (arrayList.get(position).getSlideType().equals("RelatedTopic")) {
            viewType = ITEM_VIEW_TYPE_RELATED_TOPIC;
        }else if (arrayList.get(position).getSlideType().equals("ContactSlide")) {
            viewType = ITEM_VIEW_CONTACT;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for the related-products layout managers and for the plain
        // row holder's width calculation.
        this.context=parent.getContext();
        if (viewType==ITEM_VIEW_TYPE_RELATED_TOPIC) {
            View viewRelatedTopics = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_related_products, parent, false);
            return new RecyclerItemViewHolderRelatedTopic(viewRelatedTopics);
        } else if (viewType==ITEM_VIEW_CONTACT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact_slides, parent, false);
            return new ContactSlideViewHolder(view);
        }else {
            RowProductSlidesBinding binding = RowProductSlidesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SimpleSlideViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TechnadoptTopicSlideModel slideModel =arrayList.get(position);
        // The slide is stored as the row's tag, so click handlers can read the model back from the
        // view.
        holder.itemView.setTag(slideModel);

        if (holder.getItemViewType()==ITEM_VIEW_TYPE_RELATED_TOPIC) {
            RecyclerItemViewHolderRelatedTopic viewHolder = (RecyclerItemViewHolderRelatedTopic) holder;
            // Only productType 1 makes the switch visible here. Otherwise its visibility stays as
            // the layout or an earlier bind left it.
            if(productType== 1){
                viewHolder.switchslidesRelatedProducts.setVisibility(View.VISIBLE);
            }
            // The listener is removed before setChecked, so restoring a recycled row's state posts
            // no event. The new listener posts an update carrying the slide and the switch for
            // each later change.
            viewHolder.switchslidesRelatedProducts.setOnCheckedChangeListener(null);
            viewHolder.switchslidesRelatedProducts.setChecked(slideModel.getActive());
            viewHolder.switchslidesRelatedProducts.setOnCheckedChangeListener((buttonView, isChecked) -> BusProvider.bus().post(new UpdateProductSwtichEvent(isChecked,slideModel,viewHolder.switchslidesRelatedProducts)));

            viewHolder.tvRelatedTopicSectionTitle.setText(slideModel.getSlideContentObject().getTitle());
            // Later binds only set the switch and title, because the LiveData already exists.
            if (relatedProductLiveData == null) {
                fetchRelatedTopics(viewHolder, slideModel, position);
            }
        } else if (holder.getItemViewType()==ITEM_VIEW_CONTACT) {
            // mBaseActivity.get() returns null if the activity has been collected, and that null
            // is passed on as is.
            ContactSlideViewHolderKt.configureContactSlideViewHolder((ContactSlideViewHolder) holder, position, arrayList, productType, mBaseActivity.get(), isCollapsedSlide, stemAPIs, parentTopicOpject, isInsideExpandCollapse, isInsideSlideGroup);
        }
        else  {
            SimpleSlideViewHolderKt.configureSimpleSlideViewHolder((SimpleSlideViewHolder) holder, position, arrayList, productType, mBaseActivity.get(), isCollapsedSlide, stemAPIs, parentTopicOpject, isInsideExpandCollapse, isInsideCardCarousel, isInsideSlideGroup);
        }
    }
    /**
     * Gives the action button the green gradient background and white text, but only on API level
     * M and above.
     */
    private void setButtonColor(RecyclerItemViewHolder holder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.btnAction.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            holder.btnAction.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Nothing happens when the parent topic or its id is null. relatedProductLiveData then stays
     * null, so the next related-topic bind tries again.
     */
    private void fetchRelatedTopics(RecyclerItemViewHolderRelatedTopic viewHolder, TechnadoptTopicSlideModel slideModel, int position) {
        // get all related products by products Id
        if (this.parentTopicOpject != null && this.parentTopicOpject.getTopicId() != null) {
            relatedProductLiveData = new MutableLiveData<>();
            // The spinner shows until the request callback hides it.
            viewHolder.pbLoadingRelatedProducts.setVisibility(View.VISIBLE);
            // The callback hides the spinner 1000 ms after any response, whatever its result. The
            // products themselves arrive separately through relatedProductLiveData.
            ProductsManager.getInstance().getRelatedProductsByProductId(this.parentTopicOpject.getTopicId(), "", 0, 1000, relatedProductLiveData, (responseCode, responseDescription, responseObject) -> new Handler().postDelayed(() -> viewHolder.pbLoadingRelatedProducts.setVisibility(View.GONE), 1000));
            // Observed with the activity as lifecycle owner, so updates stop when the activity is
            // destroyed. The observer keeps using the viewHolder captured at this first bind.
            relatedProductLiveData.observe(mBaseActivity.get(), bean -> {
                // A non-null bean with at least one related topic fills the nested list. Anything
                // else takes the removal branch below.
                if (bean != null && bean.getAllRelatedTopicsList() != null && bean.getAllRelatedTopicsList().size() > 0) {
                    // Nested scrolling is turned off so the inner list does not consume scroll
                    // gestures meant for the outer slide list.
                    viewHolder.rvRelatedProducts.setNestedScrollingEnabled(false);
                    LinearLayoutManager mLayoutManager;
                    // The orientation text Vertical gives a vertical list with no padding. Any
                    // other value gives a horizontal list whose snap helper settles an item at the
                    // centre.
                    boolean isVerticalScroll = slideModel.getSlideContentObject().getOrientation().equals("Vertical");
                    if (isVerticalScroll) {
                        mLayoutManager = new LinearLayoutManager(context);
                        viewHolder.rvRelatedProducts.setPadding(0, 0, 0, 0);
                    } else {
                        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                        linearSnapHelper.attachToRecyclerView(viewHolder.rvRelatedProducts);

                        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    }
                    viewHolder.rvRelatedProducts.setLayoutManager(mLayoutManager);

                    RelatedProductsListRecyclerAdapter productsRecyclerAdapter = new RelatedProductsListRecyclerAdapter();
                    productsRecyclerAdapter.setVerticalOrientation(isVerticalScroll);
                    // Tapping a related product opens its details, fetched from the server by its
                    // topic id.
                    productsRecyclerAdapter.setAdapterListener((pos, contentModel) -> ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(mBaseActivity.get(), contentModel.getTopicId(),null));

                    viewHolder.rvRelatedProducts.setAdapter(productsRecyclerAdapter);
                    productsRecyclerAdapter.setRefreshList(bean.getAllRelatedTopicsList());
                } else {
                    // A null or empty result removes this related-topic slide, if it is still
                    // in the list, then rebinds every row.
                    if (this.arrayList.remove(slideModel)) {
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (arrayList == null) ? 0 : arrayList.size();
    }

    public ArrayList<TechnadoptTopicSlideModel> getArrayList () {
        return arrayList;
    }

    /**
     * Appends without reordering and ignores null or empty input.
     */
    public void loadMoreList(final ArrayList<TechnadoptTopicSlideModel> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first slide whose id equals slideId, then rebinds. An empty id, an empty
     * list or an unknown id changes nothing. Comparison calls equals on each stored id, so stored
     * slides need non-null ids.
     */
    public void deleteSlideById(final String slideId) {
        if (CommonObjects.testEmpty(slideId) || arrayList == null || arrayList.size() <= 0) return;
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getSlideId().equals(slideId)) {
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
     * Replaces the slide with the same id in place, or appends it when none matches. A null or
     * empty list is replaced by a new list holding just this slide, and every path rebinds all
     * rows.
     */
    public void addUpdatedSlide(final TechnadoptTopicSlideModel updatedSlideModel) {
        if (arrayList == null || arrayList.size() == 0) {
            arrayList = new ArrayList<>();
            arrayList.add(updatedSlideModel);
        } else {
            int index = -1;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getSlideId().equals(updatedSlideModel.getSlideId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                arrayList.set(index, updatedSlideModel);
            } else {
                arrayList.add(updatedSlideModel);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * A slide whose id already exists is replaced and only that row refreshes. Otherwise the slide
     * is inserted at index, or appended when index is -1. For example, with three slides and index
     * 1 the new slide becomes the second row. Any other negative index, or one above the list
     * size, makes ArrayList.add throw.
     */
    public void addSlideWithIndex(TechnadoptTopicSlideModel topicModel, int index) {
        int i = -1;
        for (int j = 0; j < arrayList.size(); j++) {
            if (arrayList.get(j).getSlideId().equals(topicModel.getSlideId())) {
                i = j;
                break;
            }
        }
        if (i > -1) {
            arrayList.set(i, topicModel);
            notifyItemChanged(i);
        } else {
            if (index != -1) {
                arrayList.add(index, topicModel);
            } else {
                arrayList.add(topicModel);
            }
            notifyDataSetChanged();
        }
    }

    public void setCameAsProductOwner(boolean cameAsProductOwner) {

    }

    public void setSlideModel(TechnadoptTopicSlideModel slideModel) {

    }


    /**
     * Holder for the plain slide layout, filled from its field annotations. Clicks on the row, the
     * action button and the more button all go to onClick.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.cvSlide)
        CardView cvSlide;
        @BindView(R.id.ivSlide)
        ImageView ivSlide;
        @BindView(R.id.viewdivider)
        View viewdivider;
        @BindView(R.id.switchslides)
        SwitchCompat switchslides;
        @BindView(R.id.txttitlname)
        AppCompatTextView txttitlname;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.lldynamiccontent)
        LinearLayout lldynamiccontent;
        @BindView(R.id.btnAction)
        Button btnAction;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.llcontent)
        LinearLayout llcontent;

        /**
         * Screen width in pixels minus 20; a 1080-pixel display gives 1060. It reads the adapter's
         * context, which onCreateViewHolder must already have set.
         */
        private final int maxSlideImageWidth;
        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btnAction.setOnClickListener(this);
            ibMore.setOnClickListener(this);
            maxSlideImageWidth = DisplayUtils.getDisplayPixelWidth( context) - 20;
        }

        public int getMaxSlideImageWidth() {
            return maxSlideImageWidth;
        }

        @Override
        public void onClick(View view)
        {
            // Clicks are dropped when no listener is set. The row itself is registered but falls
            // to the default case, so only the two buttons report.
            if (adapterListener == null) return;
            TechnadoptTopicSlideModel slideModel = (TechnadoptTopicSlideModel) itemView.getTag();
            switch (view.getId()) {
                case R.id.ibMore:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
                    adapterListener.onMoreOptionClicked(getAdapterPosition(), slideModel);
                    break;
                case R.id.btnAction:
                    adapterListener.onActionButtonClicked(getAdapterPosition(), slideModel);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Static holder for the related-topic layout. It reads no adapter state, and its four views
     * are filled when it is constructed.
     */
    protected static  class RecyclerItemViewHolderRelatedTopic extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rvRelatedProducts)
        RecyclerView rvRelatedProducts;
        @BindView(R.id.tvRelatedTopicSectionTitle)
        TextView tvRelatedTopicSectionTitle;
        @BindView(R.id.pbLoadingRelatedProducts)
        ProgressBar pbLoadingRelatedProducts;
        @BindView(R.id.switchslidesRelatedProducts)
        SwitchCompat switchslidesRelatedProducts;
        public RecyclerItemViewHolderRelatedTopic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the plain slide row's action and more buttons. Each receives the row position
     * and the slide stored in the row's tag.
     */
    public interface AdapterListener {
        void onActionButtonClicked(int pos, TechnadoptTopicSlideModel topicSlideModel);
        void onMoreOptionClicked(int pos, TechnadoptTopicSlideModel topicSlideModel);
    }
}
