/*
 * Shows a selectable tree of print sections for a generated document and returns the chosen
 * section keys to the hosting activity. onCreate reads the entity from the arguments. onCreateView
 * binds views through ViewHolder, builds the fixed section tree with GetSelection and hands it to
 * SelectionPhaseDocumetAdapter through initAdapter. The OK button asks the adapter for the
 * selected keys, joins them with commas and finishes the activity with the string under "section".
 * bContext, the adapter and the static theme id are shared by the listeners, so onCreateView sets
 * bContext before SetTheme, SetUpToolbar and initAdapter run.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.SelectionPhaseDocumetAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.PhaseKeyValueDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectionPrintDocumentFragment extends Fragment {

    /**
     * Created in onCreateView; every listener and helper below reads views through it, so none of
     * them can run before the view exists.
     */
    ViewHolder holder;
    /**
     * Host activity captured in onCreateView. SetTheme does nothing while it is null, and
     * SetUpToolbar and the adapter use it for strings, drawables and context.
     */
    Activity bContext;
    private RecyclerView.LayoutManager mProjectsLayout;
    private SelectionPhaseDocumetAdapter mAdapter;

    View v_globale = null;
    /**
     * Current section tree, replaced with a fresh one from GetSelection on each refresh.
     */
    List<PhaseKeyValueDAO> list = null;
    /**
     * Assigned by the ViewHolder constructor and used by its scroll listener to hide the keyboard.
     */
    InputMethodManager imm = null;
    /**
     * Comma-joined selected keys built by the OK handler; it starts empty so the first key is
     * taken as-is, without a leading comma.
     */
    String return_str = "";
    /**
     * Entity whose title labels the phase row; it stays null when the arguments hold nothing under
     * BUNDLE_KEY.
     */
    GenereatePrintEntityDAO mEntity;

    public SelectionPrintDocumentFragment() {
    }


    /**
     * The Bundle attached here is empty, so onCreate finds non-null arguments but no entity, and
     * the phase row gets a title only if the entity is put under
     * GenereatePrintEntityDAO.BUNDLE_KEY in the arguments.
     */
    public static SelectionPrintDocumentFragment newInstance() {
        SelectionPrintDocumentFragment fragment = new SelectionPrintDocumentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable returns null for an absent key; the calls to GetSelection below turn
            // a null entity into an empty title.
            mEntity = (GenereatePrintEntityDAO) getArguments().getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // Captured before SetTheme, SetUpToolbar and initAdapter, which all use bContext; an
            // exception here is swallowed and leaves bContext null.
            if (getActivity() != null) {
                bContext = (Activity) getActivity();
            }
        } catch (Exception e) {

        }


        v_globale = inflater.inflate(R.layout.fragment_phase_print_selection, container, false);
        holder = new ViewHolder(v_globale);

        // Re-applies the id kept in the shared static ProjectConstants.ThemeId; only positive ids
        // are applied.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because the rebuild below runs synchronously.
                holder.swipeRefreshLayout.setRefreshing(false);
                // Rebuilds only once an adapter exists. Dropping it and calling initAdapter with a
                // fresh list resets every row to the defaults from GetSelection, discarding the
                // user's choices.
                if (mAdapter != null) {
                    mAdapter = null;
                    list = GetSelection(mEntity != null ? mEntity.getEntityTitle() : "");
                    initAdapter(list, "");
                }

            }
        });

        // GetSelection returns four top-level rows, so the size check passes and the adapter is
        // built here.
        list = GetSelection(mEntity != null ? mEntity.getEntityTitle() : "");
        SetUpToolbar();
        if (list != null && list.size() > 0)
            initAdapter(list, "");


        return v_globale;
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);

        holder.tvToolbarTitle.setText(bContext.getString(R.string.generated_documents));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));

        // For language code "ar" the back arrow is turned 180 degrees so it points the
        // right-to-left way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.getString(return_str);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Every exit path returns result code 5; only the OK path puts a "section" extra
                // in the intent.
                getActivity().setResult(5, intent);
                getActivity().finish();
            }
        });

        // The right toolbar button is hidden and its click handler does nothing; selection is
        // confirmed through ok_btn.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_done_nav));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.getString(return_str);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(5, intent);
                getActivity().finish();
            }
        });
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A click does nothing while no adapter has been built.
                if (mAdapter != null) {

                    Set<String> set = mAdapter.GetAllSections();
                    // A null or empty set shows a message box asking for an option and leaves the
                    // screen open.
                    if (set != null && set.size() > 0) {
                        // Join the selected section keys with commas
                        for (String val : set) {
                            // Example: for selected keys pt and req, the first pass sets "pt" and
                            // the second makes "pt,req"; the key order follows the Set's iteration
                            // order.
                            if (return_str.length() == 0) {
                                return_str = val;
                            } else {
                                return_str = return_str + ',' + val;
                            }
                        }


                        Bundle bundle = new Bundle();
                        bundle.putString("section", return_str);

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        getActivity().setResult(5, intent);
                        getActivity().finish();
                    } else
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.select_option_to_print_doc), bContext);
                }
            }
        });
    }

    /**
     * Applies the style to the activity theme and stores the id in the static
     * ProjectConstants.ThemeId, which onCreateView reads on later creations. It does nothing when
     * bContext is null or the fragment is not attached.
     */
    public void SetTheme(int iThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(iThemeId, true);
            ProjectConstants.ThemeId = iThemeId;
        }
    }


    /**
     * Shows the results box and hides the empty-state view; UnSuccessContact below does the
     * reverse.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    private void UnSuccessContact() {

        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }


    /**
     * Builds a new adapter for a non-empty list, attaches it and shows the results; an empty list
     * switches to the no-record view instead.
     */
    private void initAdapter(List<PhaseKeyValueDAO> list, String text) {

        if (list.size() > 0) {
            mAdapter = new SelectionPhaseDocumetAdapter(list, bContext, 1);
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            SuccessContact();

        } else {
            UnSuccessContact();
        }

    }

    /**
     * Shows the progress bar and hides the results. StopLoader hides only the progress bar and
     * leaves results_box hidden until SuccessContact or UnSuccessContact sets it.
     */
    public void StartLoader() {

        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    public void StopLoader() {

        holder.progressbar.setVisibility(View.GONE);

    }


    /**
     * Looks up the views once and configures the RecyclerView; as an inner class it also assigns
     * the outer imm and mProjectsLayout fields. It calls getActivity(), so it is built only while
     * the fragment is attached, and it reads bContext, which onCreateView sets first.
     */
    class ViewHolder {

        Button ok_btn, cancel_btn;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;

        LinearLayout progressbar;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout results_box,no_record;
        RecyclerView project_list;

        public ViewHolder(View view) {


            ok_btn = view.findViewById(R.id.ok_btn);
            cancel_btn = view.findViewById(R.id.cancel_btn);


            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);


            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);

            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

            // Kept in the outer field so the scroll listener below can reach it.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            results_box = view.findViewById(R.id.results_box);
            no_record = view.findViewById(R.id.no_record);
            project_list = view.findViewById(R.id.project_list);
            mProjectsLayout = new LinearLayoutManager(bContext);

            // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
            // change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Hide the soft keyboard while scrolling
                    View viewFocus = getView();
                    // getView() is null once the fragment view is gone, and the keyboard call is
                    // skipped then.
                    if (viewFocus != null) {
                        imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
                    }
                }
            });
        }
    }

    /**
     * Builds the fixed print-section tree with every row selected. The top level holds pt, the
     * phase row labelled with entity, sp and fix. The phase row nests req, cp, rm, dec, qa, cl and
     * note, and req nests ro, rc and rd, each with parent key "req". Only pt and the phase row are
     * created with enabled set to false.
     */
    private List<PhaseKeyValueDAO> GetSelection(String entity) {
        List<PhaseKeyValueDAO> list = new ArrayList<PhaseKeyValueDAO>();

        PhaseKeyValueDAO rKey0 = new PhaseKeyValueDAO();
        rKey0.setKey("pt");
        rKey0.setValue("Project Timeline");
        rKey0.setSelected(true);
        rKey0.setEnabled(false);
        list.add(rKey0);

        PhaseKeyValueDAO rKey = new PhaseKeyValueDAO();
        rKey.setKey("phase");
        rKey.setValue(entity);
        rKey.setSelected(true);
        rKey.setEnabled(false);
        List<PhaseKeyValueDAO> nested_elements = new ArrayList<>();

        PhaseKeyValueDAO rKey1 = new PhaseKeyValueDAO();
        rKey1.setKey("req");
        rKey1.setValue("Requirements");
        rKey1.setSelected(true);
        rKey1.setEnabled(true);
        List<PhaseKeyValueDAO> req = new ArrayList<>();

        PhaseKeyValueDAO rKey2 = new PhaseKeyValueDAO();
        rKey2.setKey("ro");
        rKey2.setValue("Open");
        rKey2.setParentKey("req");
        rKey2.setSelected(true);
        rKey2.setEnabled(true);
        req.add(rKey2);

        PhaseKeyValueDAO rKey3 = new PhaseKeyValueDAO();
        rKey3.setKey("rc");
        rKey3.setValue("Close");
        rKey3.setParentKey("req");
        rKey3.setSelected(true);
        rKey3.setEnabled(true);
        req.add(rKey3);

        PhaseKeyValueDAO rKey4 = new PhaseKeyValueDAO();
        rKey4.setKey("rd");
        rKey4.setValue("Detail");
        rKey4.setParentKey("req");
        rKey4.setSelected(true);
        rKey4.setEnabled(true);
        req.add(rKey4);

        rKey1.setNestedlist(req);

        nested_elements.add(rKey1);

        PhaseKeyValueDAO rKey5 = new PhaseKeyValueDAO();
        rKey5.setKey("cp");
        rKey5.setValue("Communication Plan");
        rKey5.setSelected(true);
        rKey5.setEnabled(true);
        nested_elements.add(rKey5);

        PhaseKeyValueDAO rKey6 = new PhaseKeyValueDAO();
        rKey6.setKey("rm");
        rKey6.setValue("Responsibility Matrix");
        rKey6.setSelected(true);
        rKey6.setEnabled(true);
        nested_elements.add(rKey6);

        PhaseKeyValueDAO rKey7 = new PhaseKeyValueDAO();
        rKey7.setKey("dec");
        rKey7.setValue("Documents");
        rKey7.setSelected(true);
        rKey7.setEnabled(true);
        nested_elements.add(rKey7);

        PhaseKeyValueDAO rKey8 = new PhaseKeyValueDAO();
        rKey8.setKey("qa");
        rKey8.setValue("Q&A");
        rKey8.setSelected(true);
        rKey8.setEnabled(true);
        nested_elements.add(rKey8);

        PhaseKeyValueDAO rKey9 = new PhaseKeyValueDAO();
        rKey9.setKey("cl");
        rKey9.setValue("Checklist");
        rKey9.setSelected(true);
        rKey9.setEnabled(true);
        nested_elements.add(rKey9);

        PhaseKeyValueDAO rKey10 = new PhaseKeyValueDAO();
        rKey10.setKey("note");
        rKey10.setValue("Notes");
        rKey10.setSelected(true);
        rKey10.setEnabled(true);
        nested_elements.add(rKey10);

        // The phase row is added after its nested list is complete, which gives the top-level
        // order pt, phase, sp, fix.
        rKey.setNestedlist(nested_elements);
        list.add(rKey);

        PhaseKeyValueDAO rKey11 = new PhaseKeyValueDAO();
        rKey11.setKey("sp");
        rKey11.setValue("Sprints");
        rKey11.setSelected(true);
        rKey11.setEnabled(true);
        list.add(rKey11);

        PhaseKeyValueDAO rKey12 = new PhaseKeyValueDAO();
        rKey12.setKey("fix");
        rKey12.setValue("Fixes");
        rKey12.setSelected(true);
        rKey12.setEnabled(true);
        list.add(rKey12);

        return list;

    }
}
