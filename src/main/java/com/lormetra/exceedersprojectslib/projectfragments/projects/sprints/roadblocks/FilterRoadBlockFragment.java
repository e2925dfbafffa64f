/*
 * Shows a filter screen for roadblocks with two tabs, open (status 1) and completed (status 3),
 * and returns the chosen filter over EventBus. onCreate reads the filter, project, post-input
 * entity and counts object from the fragment arguments. onCreateView inflates the layout, binds
 * views through ViewHolder, sets up the toolbar and wires the tab, reset and save buttons. A tab
 * click replaces the filter's status list with one value, and UpdateTabs redraws both tabs from
 * the first entry of that list. Saving, or going back after a reset, posts an EventMessage with
 * the filter and finishes the host activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostInputDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class FilterRoadBlockFragment extends Fragment {

    /**
     * Host activity, captured in onCreateView; UpdateTabs and SetUpToolbar read resources through
     * it, so they must run after it is set.
     */
    Activity bContext;
    ViewHolder holder ;
    /**
     * The filter being edited; tab clicks change it in place, and a reset replaces it with a fresh
     * instance.
     */
    RoadBlockFilterDAO filter;
    ProjectsDAO mProject;
    RoadBlockPostInputDAO mEntity;
    /**
     * Supplies the open and closed counts shown in the tab labels; when it is null the labels keep
     * their layout text.
     */
    OtherObjectDAO other;


    View v_globale=null;
    /**
     * Set by a reset and never cleared in this class; it makes a save mark the filter as not
     * user-applied, and it makes the back button post the reset filter instead of discarding it.
     */
    boolean isResetApplied=false;
    Retrofit retrofit=null;


    InputMethodManager imm=null ;
    public FilterRoadBlockFragment() {
        // Required empty public constructor
    }

    /**
     * Only the filter goes into the arguments here, so mProject, mEntity and other stay null
     * unless the caller adds their keys to the bundle.
     */
    public static FilterRoadBlockFragment newInstance(RoadBlockFilterDAO filter) {
        FilterRoadBlockFragment fragment = new FilterRoadBlockFragment();
        Bundle args = new Bundle();
        args.putSerializable(RoadBlockFilterDAO.BUNDLE_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Each value is read under its own bundle key, and a missing key leaves that field null.
        if (getArguments() != null) {

            filter = (RoadBlockFilterDAO) getArguments().getSerializable(RoadBlockFilterDAO.BUNDLE_KEY);
            mProject=(ProjectsDAO)getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mEntity = (RoadBlockPostInputDAO) getArguments().getSerializable(RoadBlockPostInputDAO.BUNDLE_KEY);
            other = (OtherObjectDAO) getArguments().getSerializable(OtherObjectDAO.BUNDLE_KEY);

        }



    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The activity is taken before inflation because the ViewHolder constructor and the theme,
        // toolbar and tab code all use it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();

            }

        } catch (Exception ignored) {
        }

        v_globale = inflater.inflate(R.layout.fragment_filter_roadblock, container, false);
        holder = new ViewHolder(v_globale);

        // A positive ThemeId means a theme was stored earlier; zero or a negative value leaves the
        // activity theme unchanged.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }



        SetUpToolbar();

       holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Reset swaps in a fresh filter from the application. When the entity is known, it
               // copies the entity id and page size and seeds status 1, so the open tab becomes
               // the default.
               if(filter!=null){
                   isResetApplied=true;
                   filter=ProjectApplication.getInstance().GetRoadBloockFilter();
                   if(mEntity!=null){
                       filter.setProjectId(mEntity.getEntityId());
                       filter.setPageSize(mEntity.getPageSize());
                       filter.getFilterObject().getRoadBlockStatus().add(1);
                   }

                   UpdateViewAccordingly();
               }
           }
       });

       holder.btnSave.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A save after a reset marks the filter as not user-applied, so receivers can treat
               // it as the default; otherwise the current selection counts as a user filter.
               if(isResetApplied){
                   filter.setUserFilterApplied(false);
               }
               else{
                   filter.setUserFilterApplied(true);
               }
               EventMessage m=new EventMessage();
               m.setRoadblock_filter(filter);
               // The result travels through the default EventBus instead of an activity result, so
               // a subscriber must be registered to receive it before this activity finishes.
               EventBus.getDefault().post(m);
               getActivity().finish();
           }
       });


       UpdateViewAccordingly();

       // status 1 = open
       holder.all_tab.setOnClickListener(view -> {
           // Clearing first keeps exactly one status in the list, which UpdateTabs relies on
           // because it reads only index 0.
           filter.getFilterObject().getRoadBlockStatus().clear();
           filter.getFilterObject().getRoadBlockStatus().add(1);
           UpdateTabs();
       });

       // status 3 = completed
       holder.unhealthy_tab.setOnClickListener(view -> {
           filter.getFilterObject().getRoadBlockStatus().clear();
           filter.getFilterObject().getRoadBlockStatus().add(3);
           UpdateTabs();
       });

        // Draws the initial selection from the filter that was passed in, so that filter must
        // already hold at least one status or get(0) throws.
        UpdateTabs();






        return v_globale;

    }


    /**
     * Both tabs are first reset to no background and black text, then the tab matching the first
     * status gets the selected drawable and white text. For example, a list of [3] selects the
     * right-hand completed tab, while a first value other than 1 or 3 leaves both tabs plain.
     */
    public void UpdateTabs() {
        holder.all_tab.setBackground(null);
        holder.unhealthy_tab.setBackground(null);

        holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));

        if(other!=null){
            // Each label is the string resource followed by the count in parentheses, so an open
            // count of 4 appends " (4)".
            holder.all_tab.setText(bContext.getString(R.string.open__) + " ("+other.getOpen()+")");
            holder.unhealthy_tab.setText(bContext.getString(R.string.completed)+" ("+other.getClosed()+")");
        }

        if (((Integer) filter.getFilterObject().getRoadBlockStatus().get(0)) == 1) {
            holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
            holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.white));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (((Integer) filter.getFilterObject().getRoadBlockStatus().get(0)) == 3) {

            holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
            holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.white));

        }

    }

    /**
     * The style is applied only while the fragment is attached and has a context. The id is then
     * stored in ProjectConstants.ThemeId so that the next onCreateView applies it again.
     */
    public void SetTheme(int resid) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(resid, true);
            ProjectConstants.ThemeId = resid;
        }
    }




    private void UpdateViewAccordingly() {
    }




    private void SetUpToolbar() {

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // For the language code "ar", the back arrow is rotated 180 degrees to point the other
        // way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back without a reset discards the tab changes. After a reset, the reset
                // filter is posted as not user-applied.
                if(isResetApplied){
                    filter.setUserFilterApplied(false);
                    EventMessage m=new EventMessage();
                    m.setRoadblock_filter(filter);
                    EventBus.getDefault().post(m);
                    getActivity().finish();
                }
                else{
                    getActivity().finish();
                }

            }
        });


        // INVISIBLE hides the reset icon but keeps its space in the toolbar; its listener repeats
        // the cancel button's reset.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(filter!=null){

                    isResetApplied=true;
                    filter=ProjectApplication.getInstance().GetRoadBloockFilter();
                    if(mEntity!=null){
                        filter.setProjectId(mEntity.getEntityId());
                        filter.setPageSize(mEntity.getPageSize());
                        filter.getFilterObject().getRoadBlockStatus().add(1);
                    }

                    UpdateViewAccordingly();
                }


            }
        });
    }




    /**
     * Shows the progress overlay; StopLoader uses GONE, which also removes the overlay from the
     * layout.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);

    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onDueDateSet(String selectedDate){
    }




    /**
     * Looks up each view once from the inflated root. It also stores the input method manager in
     * the fragment's imm field, so it needs an attached activity.
     */
    class ViewHolder {
        Button btnSave;
        Button all_tab,unhealthy_tab;
        Button cancel_btn;

        Toolbar toolbar;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        TextView tvToolbarTitle;

        LinearLayout progressbar ;


        public ViewHolder(View itemView) {


            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            btnSave = itemView.findViewById(R.id.btnSave);
            cancel_btn = itemView.findViewById(R.id.cancel_btn);
            progressbar = itemView.findViewById(R.id.progressbar);


            toolbar = itemView.findViewById(R.id.toolbar);
            tvToolbarTitle = itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = itemView.findViewById(R.id.ibToolbarRight);

            ibToolbarRight = itemView.findViewById(R.id.ibToolbarRight);

            all_tab=itemView.findViewById(R.id.all_tab);
            unhealthy_tab=itemView.findViewById(R.id.unhealthy_tab);

        }

    }

}
