/*
 * Shows menu tab items as rows in a RecyclerView where the user can reorder them by dragging. The
 * look of each row depends on mode flags that the setters store before binding: group-tab
 * customization, group creation and utilities. In customization mode the row colours and icons
 * come from "view on" and visibility data; otherwise they come from whether the tab's add-on is
 * configured. Dragging uses a shared flag: a press on the drag handle sets isDragPressed, and the
 * row's own onTouch reads it on ACTION_DOWN, starts a drag with the row view as local state, and
 * clears it. Items whose addRow is 1 are placeholder drop rows: they show a drop image instead of
 * content and are left out of getMainMenuItemsList().
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> implements View.OnTouchListener
{
    
    /**
     * The backing list shown by the adapter. getList() returns this same reference, and
     * updateList() swaps it without calling any notify method, so the caller must refresh the
     * adapter.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> list;
    
    CommonActions ca;
    PreferencesHelper preferencesHelper;
    Context context;
    
    private Listener listener;
    
    private boolean isCameFromGroupTabCustomization;
    private boolean isCameFromGroupCreationProcess;
    private boolean shouldShowFooterCreateCustomTab;
    private boolean isTechnadoptConfigured;
    /**
     * isDragPressed is written by the drag handle's touch listener and read and reset in onTouch,
     * so it links a press on the handle to the drag start on the row.
     */
    boolean isUtilities,isDragPressed;
    
    ListAdapter(ArrayList<MainTabsViewPagerItem.MainTabMenu> list, Listener listener, Context context, CommonActions commonActions, PreferencesHelper preferencesHelper)
    {
        this.list = list;
        this.ca = commonActions;
        this.preferencesHelper = preferencesHelper;
        this.context = context;
        
        this.listener = listener;
    }
    
    /**
     * The cached add-on check and the footer flag are only set when true is passed; passing false
     * later leaves their earlier values unchanged.
     */
    public void setCameFromGroupTabCustomization(boolean cameFromGroupTabCustomization)
    {
        isCameFromGroupTabCustomization = cameFromGroupTabCustomization;
        if (isCameFromGroupTabCustomization){
            isTechnadoptConfigured = ProductsManager.getInstance().isTechnadoptConfigured();
            shouldShowFooterCreateCustomTab = true;
        }
    }
    
    public void setCameFromGroupCreationProcess(boolean cameFromGroupCreationProcess)
    {
        isCameFromGroupCreationProcess = cameFromGroupCreationProcess;
    }
    
    
    public void setIsUtilities(boolean isUtilities) {
        this.isUtilities = isUtilities;
    }


    /**
     * Builds a new list that skips null entries and placeholder rows (addRow == 1). For example,
     * [A, placeholder, B] gives [A, B].
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList()
    {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> arrayList = new ArrayList<>();
        for (MainTabsViewPagerItem.MainTabMenu menu : list){
            if (menu!=null && menu.getGroupTabOrderMenuData().getAddRow()!=1)
                arrayList.add(menu);
        }
        return arrayList;
    }


    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list_row_tab_customization, parent, false);
        ListViewHolder listViewHolder = new ListViewHolder(view);
        return listViewHolder;
    }
    
    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position)
    {
        MainTabsViewPagerItem.MainTabMenu mainTabMenu = list.get(position);
        // The tag holds the adapter position at bind time, so it stays valid only until the item
        // is bound again at another position.
        holder.llparentlayut.setTag(position);
        holder.llparentlayut.setOnTouchListener(this);
        holder.llparentlayut.setOnDragListener(new DragListener(listener, ca));
        setAllData(mainTabMenu, holder);
        // Returning false leaves the press unconsumed, so the row's onTouch can still get the same
        // ACTION_DOWN with the flag already set.
        holder.ivDrag.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isDragPressed = true;
            }
            return false;
        });
        holder.llRowCont.setOnClickListener(v -> {
            if (listener != null){
                // The menu item is read from the tag that setAllData stored, so the click reports
                // whatever item the holder was last bound to.
                MainTabsViewPagerItem.MainTabMenu menu = (MainTabsViewPagerItem.MainTabMenu)holder.llRowCont.getTag();
                listener.onRowOptionsClicked(menu);
            }
        });
    }
    
    private void setAllData(final MainTabsViewPagerItem.MainTabMenu mainTabMenu, ListViewHolder holder)
    {
        if (mainTabMenu != null){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels. Sub-tab rows that are not placeholders are indented by an
            // extra 30 on the left.
            lp.setMargins(0, 10, 0, 20);
            if (mainTabMenu.getGroupTabOrderMenuData().getIsSubTab()==1 && mainTabMenu.getGroupTabOrderMenuData().getAddRow()!=1)
                lp.setMargins(30, 10, 0, 20);
            holder.llparentlayut.setLayoutParams(lp);
            ArrayList<Drawable> drawables = ca.getCustomMenuIconDrawableList();
            // The type drawable is placed at index 0, so getCustomTabIcon() 0 picks the tab-type
            // icon and 1 picks the first custom icon. An index past the end throws
            // IndexOutOfBoundsException.
            drawables.add(0,ca.getMainTabDrawableByType(mainTabMenu));
            Drawable drawable = drawables.get(mainTabMenu.getCustomTabIcon());
            holder.ivgroupicon.setImageDrawable(drawable);
            // Styles, visibility, alpha and clickability are reset on every bind because recycled
            // holders keep whatever the last item set.
            holder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            // custom tab type 6 rows get the heading style
            if (ca.getCustomTabType(mainTabMenu) == 6 &&
                    mainTabMenu.getGroupTabOrderMenuData().getAddRow()!=1)
                holder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);
            holder.llRowCont.setTag(mainTabMenu);
            String displayName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(mainTabMenu, true);
            holder.tvRecordValue.setText(displayName);
            holder.ibMore.setVisibility(View.GONE);
            holder.ibMore.setAlpha(1);
            holder.ibMore.setClickable(true);
            holder.itemView.setClickable(false);
            holder.ivLockAndVisibility.setVisibility(View.GONE);
            holder.ivWeb.setVisibility(View.GONE);
            if (isCameFromGroupTabCustomization){
            	holder.itemView.setClickable(true);
                // Rows that cannot be edited show the more button at half opacity and make it
                // non-clickable.
                if (mainTabMenu.getGroupTabOrderMenuData().isIseditable() == 0){
                    holder.ibMore.setAlpha(0.5f);
                    holder.ibMore.setClickable(false);
                    holder.ivLockAndVisibility.setVisibility(View.GONE);
                    holder.ivWeb.setVisibility(View.GONE);
                }
	
	            holder.llContentView.setBackgroundColor(ca.getResourceColor(R.color.white));
	            holder.ivLockAndVisibility.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_mobile_grey));
	            holder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.colorCoolGray));

                String viewOnFromMainTabMenu = null;
                AddonModel model = null;

                viewOnFromMainTabMenu = MainTabsManager.getInstance().getViewOnFromMainTabMenu(mainTabMenu);
                // For custom tabs, a KEY_VIEW_ON public property on the matching add-on overrides
                // the value the manager returned.
                if(mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB ){
                    // custom tabs take the "view on" setting from their add-on when it has one
                    model = AddonsManager.getInstance().getAddOnFromCustomTabKey(mainTabMenu.getGroupTabOrderMenuData().getKey());
					if(model != null && model.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)){
				       viewOnFromMainTabMenu =(String) model.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                    }
                }

                holder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.colorCoolGray));
                holder.ivLockAndVisibility.setVisibility(View.GONE);
                holder.ivWeb.setVisibility(View.GONE);
                // A non-empty "view on" value turns the text black. The checks ignore case and
                // each is separate, so a value containing both "web" and "mobile" shows both
                // icons.
                if (!CommonObjects.testEmpty(viewOnFromMainTabMenu)) {
                    holder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.black));
                    if(viewOnFromMainTabMenu.toLowerCase().contains("web")) {

                        holder.ivWeb.setVisibility(View.VISIBLE);
                    }
                    if(viewOnFromMainTabMenu.toLowerCase().contains("mobile")) {
                        holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    }

	            }

	            // This runs after the black colour is set and turns it back to gray. It happens
	            // when visibleBy is an empty list or the add-on's visible list is empty.
	            if (isVisibleByNone( mainTabMenu ) || ( model != null && model.getVisibleList().size() == 0 ) ) {
	                holder.tvRecordValue.setTextColor( ca.getResourceColor( R.color.colorCoolGray ) );
                }

                // localized tabs hidden in the group language add-on are shown greyed out
                if(GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    // This assignment replaces the preferencesHelper field from the constructor
                    // with a new AppPreferencesHelper.
                    MainTabsViewPagerItem.MainTabMenu mainTabMenuNamed = CommonObjects.getNameFromGroupLanguageAddOn(mainTabMenu, (preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson())));

                    if(mainTabMenuNamed != null && mainTabMenuNamed.getGroupTabOrderMenuData().isIsvisible()==0) {
                        holder.tvRecordValue.setTextColor( ca.getResourceColor( R.color.colorCoolGray ) );
                    }
                }
            }
            else{
                // Outside customization mode, a locked tab gets a visible lock icon, gray text and
                // a pale background. This does not apply during group creation.
                holder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.black));
	
	            holder.llRowCont.setBackgroundColor(ca.getResourceColor(R.color.white));
	            holder.llContentView.setBackgroundColor(ca.getResourceColor(R.color.white));
                holder.ivLockAndVisibility.setVisibility(View.GONE);
                if (isLocked(mainTabMenu) && !isCameFromGroupCreationProcess) {
                    holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
	                holder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.gray));
                    holder.llRowCont.setBackgroundColor(ca.getResourceColor(R.color.colorPaleGrey));
	                holder.llContentView.setBackground(ca.getResourceDrawable(R.drawable.draw_round_input_field));
                }
            }

            holder.dropimageLayout.setVisibility(View.GONE);
            holder.ivDrag.setVisibility(View.VISIBLE);
            holder.llContentView.setVisibility(View.VISIBLE);
            // A placeholder row shows only the drop image layout and hides both its content and
            // the drag handle.
            if (mainTabMenu.getGroupTabOrderMenuData().getAddRow() == 1) {
                holder.dropimageLayout.setVisibility(View.VISIBLE);
                holder.llContentView.setVisibility(View.GONE);
                holder.ivDrag.setVisibility(View.GONE);
            }

            // In utilities mode, the chat, profile and language rows get a disabled,
            // half-transparent drag handle. A disabled view does not call its OnTouchListener, so
            // these rows never set isDragPressed.
            if (isUtilities
                    && (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE)) {
                holder.ivDrag.setEnabled(false);
                holder.ivDrag.setAlpha((float) 0.5);
            }
            else{
                holder.ivDrag.setEnabled(true);
                holder.ivDrag.setAlpha((float) 1);
            }


        }
    }
    /**
     * Reads every add-on setting first, then decides by tab type: returns false (unlocked) when
     * the add-on that type needs is configured, and true otherwise. For example, an EVENTS tab
     * with no Technadopt domain is locked. OPPORTUNITY_PRO and ENG_PRO always reach the final
     * return true, so they are always locked. Types not listed are always unlocked.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
    	boolean espJackAddOnConfigured = RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain());
    	boolean technadoptAddOnConfigured = RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain());
	    boolean simpleStrataAddOnConfigured = RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
    	boolean boardAddOnConfigurationInRemoteConfig = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
    	boolean powerBIAddOnConfigured = GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId());
    	boolean higherAddonConfigured  = GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() >0;
    	boolean intajyAddOnConfigured  = AddonsManager.getInstance().isIntajyAddOnConfigured();



        switch(mainTabMenu.getMainTabType()) {
	        case EVENTS:
	        case PRODUCTS:
	        case BLOGS:
	        	if(technadoptAddOnConfigured) return false;
	            break;
	        	
	        case RECORDS:
	        case REQUESTS:	        	
	            if(espJackAddOnConfigured) return false;
		        break;

			case INTAJY:
				if(intajyAddOnConfigured) return false;
				break;

	        case SCORE_CARD:
	        case ACTIVITIES:
		        if(simpleStrataAddOnConfigured) return false;
		        break;
			case BOARDS:
				if(boardAddOnConfigurationInRemoteConfig) return false;
					break;

			case POWER_BI:
				if(powerBIAddOnConfigured) return false;
				break;

	        case VACANCIES:
		        if(higherAddonConfigured) return false;
		        break;



			case OPPORTUNITY_PRO:
			case ENG_PRO:
					break;
	        // A custom tab is locked only when the language is Arabic or French and the language
	        // add-on returns a named entry whose isvisible is 0. A null entry or any other
	        // isvisible value unlocks it.
	        case CUSTOM_TAB:
                // only custom tabs hidden in the group language add-on are locked
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    MainTabsViewPagerItem.MainTabMenu mainTabMenuNamed = CommonObjects.getNameFromGroupLanguageAddOn(mainTabMenu, (preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson())));

                    if(mainTabMenuNamed == null || mainTabMenuNamed.getGroupTabOrderMenuData().isIsvisible()!=0) {
                        return false;
                    }
                } else {
                    return false;
                }
                break;

            default:
                return false;
        }
        
    	return true;
    }

	/**
	 * Checks whether this main tab is visible by none.
	 */
	boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
    	List<HashMap<String, String>> visibleBy = mainTabMenu.getGroupTabOrderMenuData().getVisibleBy();
		// A null visibleBy returns false; only an empty list that is not null counts as visible by
		// none.
		return visibleBy != null && visibleBy.size() == 0;
	}
    
    @Override
    public int getItemCount()
    {
        return list.size();
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // A touch on the row with no earlier handle press is not consumed and starts no drag.
        if(!isDragPressed)
            return false;
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The clip data is empty. The dragged row view is passed as the local state, so drop
            // handlers can get it from the drag event.
            ClipData data = ClipData.newPlainText("", "");

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // startDragAndDrop is used from Android N onward, and the older startDrag is used
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                v.startDragAndDrop(data, shadowBuilder, v, 0);
            } else {
                v.startDrag(data, shadowBuilder, v, 0);
            }
            // The flag is cleared once the drag starts, so the next drag needs a new press on the
            // handle.
            isDragPressed = false;
            return true;
        }
        else
        {
            return false;
        }
    }
    
    ArrayList<MainTabsViewPagerItem.MainTabMenu> getList()
    {
        return list;
    }
    
    void updateList(ArrayList<MainTabsViewPagerItem.MainTabMenu> list)
    {
        this.list = list;
    }
    
    /**
     * Each call returns a new DragListener. If no listener was given it logs an error and returns
     * null, so callers must check the result.
     */
    DragListener getDragInstance()
    {
        if (listener != null){
            return new DragListener(listener, ca);
        }
        else {
            Log.e("ListAdapter", "Listener wasn't initialized!");
            return null;
        }
    }
    
    /**
     * ButterKnife.bind fills these package-private fields through the generated ViewBinding class
     * when the holder is created.
     */
    class ListViewHolder extends RecyclerView.ViewHolder
    {
	    @BindView(R.id.llparentlayut)
	    LinearLayout llparentlayut;
	    @BindView(R.id.llRowCont)
	    LinearLayout llRowCont;
	    @BindView(R.id.llContentView)
	    LinearLayout llContentView;
	    @BindView(R.id.ivDrag)
	    ImageView ivDrag;
	    @BindView(R.id.ivtabicon)
	    AppCompatImageView ivtabicon;
	    @BindView(R.id.ivgroupicon)
	    AppCompatImageView ivgroupicon;
	    @BindView(R.id.dropimageLayout)
	    LinearLayout dropimageLayout;
	    @BindView(R.id.tvRecordValue)
	    TextView tvRecordValue;
	    @BindView(R.id.ivLockAndVisibility)
	    ImageView ivLockAndVisibility;
        @BindView(R.id.ivWeb)
        ImageView ivWeb;
	    @BindView(R.id.ibMore)
	    ImageButton ibMore;
	    
	    ListViewHolder(View view)
        {
            super(view);
            
            ButterKnife.bind(this, view);
        }
    }
}
