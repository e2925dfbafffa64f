/*
 * Builds a fragment that inflates the all-projects-forms layout, reads an optional project from
 * its arguments, applies the stored theme again, and creates a main-thread Handler that passes
 * each message to the base class.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class AllPhaseFormlistFragment extends Fragment {

    boolean isNewUI = false;

    View v_globale = null;
    ViewHolder holder;
    InputMethodManager imm = null;
    /**
     * Null unless the caller puts a project in the arguments under its BUNDLE_KEY.
     */
    ProjectsDAO mProject;
    Handler mHandler;
    Activity bContext;


    public static AllPhaseFormlistFragment newInstance() {
        AllPhaseFormlistFragment fragment = new AllPhaseFormlistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Captured before SetTheme, which does nothing while this is null.
        try{
            if(getActivity()!=null)
                bContext=getActivity();

        }   catch (Exception e){}
        v_globale = inflater.inflate(R.layout.fragment_all_projects_forms, container, false);
        holder = new ViewHolder(v_globale);
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message mesg) {
                super.handleMessage(mesg);
            }
        };

        return v_globale;
    }


    /**
     * Applies the style to the activity theme with force set to true and stores the id for later
     * screens; it runs only while the fragment is attached.
     */
    public void SetTheme(int ThemeId) {
        if(bContext!=null && isAdded()){
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId=ThemeId;
        }

    }


    /**
     * Its only work is to fetch the input method service from the activity, so it must be built
     * while the fragment is attached.
     */
    class ViewHolder {
        public ViewHolder(View v) {

            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }


    }

}
