/*
 * Shows the details of one project roadblock or issue and lets permitted users edit its
 * description. The project and roadblock arrive as fragment arguments. onCreateView binds the
 * layout through ViewHolder, fills it in UpdateViewAccordingly, and embeds history, attachment and
 * comment child fragments keyed by the roadblock id. Description edits come from the inline
 * editor's OK button or from ProjectUpdateDescriptionFragmentDialog, which answers through
 * mHandler. Both paths end in UpdateProjectDescriptionValueFromInnerScreen, which posts the text
 * and, on success, stores it in mRoadblock and re-renders. The fragment registers with EventBus in
 * onStart and unregisters in onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadblockDescriptionPOST;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RoadBlockDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    /**
     * Root view inflated in onCreateView and returned to the framework; ViewHolder looks up all
     * child views from it.
     */
    View v_globale = null;
    /**
     * Host activity captured in onCreateView. Until then it is null, and it is used for strings,
     * the theme check, the Retrofit client and toasts.
     */
    Activity bContext;
    private static String[] PERMISSIONS_STORAGE = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read from the arguments in onCreate. Later code calls mRoadblock.getRoadBlockId() without a
     * null check, so the fragment expects to be created through newInstance.
     */
    RoadBlockDAO mRoadblock;
    ProjectsDAO mProject;


    ViewHolder holder;
    Retrofit retrofit = null;


    /**
     * Main-looper handler handed to the description dialogs. It is assigned after the click
     * listeners are set, which is fine because they read this field only when clicked.
     */
    Handler mHandler;
    /**
     * Set inside the ViewHolder constructor, so it is available to every listener registered after
     * holder is built.
     */
    InputMethodManager imm = null;

    public RoadBlockDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Both objects are stored as Serializable arguments so they come back under the same keys in
     * onCreate, including when the fragment is recreated.
     */
    public static RoadBlockDetailsFragment newInstance(ProjectsDAO mProject, RoadBlockDAO mRoadblock) {
        RoadBlockDetailsFragment fragment = new RoadBlockDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(RoadBlockDAO.BUNDLE_KEY, mRoadblock);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRoadblock = (RoadBlockDAO) getArguments().getSerializable(RoadBlockDAO.BUNDLE_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // bContext is only replaced while the fragment is attached; a detached call keeps the
            // previous value.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        v_globale = inflater.inflate(R.layout.fragment_roadblock_details, container, false);
        // ViewHolder must exist before UpdateViewAccordingly and the listeners below touch holder
        // or imm, since its constructor also assigns imm.
        holder = new ViewHolder(v_globale);

        // A positive ThemeId means a theme was recorded earlier; SetTheme re-applies it to the
        // activity before the views are filled.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        UpdateViewAccordingly();
        //show history
        showHistory();

        // Visibility of both the add icon and the edit button follows the "add_deli_desc" key. The
        // add icon's click handler checks "add_desc" instead, so a visible icon can still do
        // nothing.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc")) {
            holder.add_description_action.setVisibility(View.GONE);
            holder.edit_description.setVisibility(View.GONE);
        } else {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
        }

        holder.add_description_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    // imm was set by the ViewHolder constructor, so this hides the keyboard for
                    // the window of the tapped view.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                //show editor
                holder.add_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.empty_description.setVisibility(View.GONE);
            }
        });

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only length is checked, so an empty field shows the error and sends nothing,
                // while whitespace-only text is still sent.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                    return;
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                }
                // Sends the typed text; the editor is closed only when a successful response
                // re-renders the view.
                UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
            }
        });
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Re-rendering from mRoadblock hides the editor card in both branches. When a
                // description exists it also resets the input to the stored text, discarding
                // unsent edits.
                holder.projectDescError.setErrorEnabled(false);
                UpdateViewAccordingly();
            }
        });

        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc")) {
                    return;
                }
                // Opens the dialog with the current description. It cannot be dismissed by back or
                // outside taps, and its result comes back through mHandler.
                ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mRoadblock.getDescription(), false, 0, "");
                dialog.show(getChildFragmentManager(), "");
                dialog.setCancelable(false);

                dialog.SetHandler(mHandler, null);
            }
        });

        // Tapping the shown description card opens the same dialog, but this path is gated by the
        // "add_desc" key.
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mRoadblock.getDescription(), false, 0, "");
                dialog.show(getChildFragmentManager(), "");
                dialog.setCancelable(false);
                dialog.SetHandler(mHandler, null);

            }
        });

        // Each try block casts msg.obj to one payload type; a wrong type throws
        // ClassCastException, which is swallowed so the next block still runs. A null obj passes
        // every cast, then fails harmlessly at the Boolean unboxing and String length calls. Only
        // the Boolean and String blocks act on the message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    ProjectSignPostDAO mProjectSignPostDAO = (ProjectSignPostDAO) msg.obj;

                } catch (Exception e) {
                }
                try {
                    ProjectDeletePostDAO mProjectDelete = (ProjectDeletePostDAO) msg.obj;

                } catch (Exception e) {
                }
                try {
                    ProjectCloseStateChangePostDAO mProjectCloseStateChangePostDAO = (ProjectCloseStateChangePostDAO) msg.obj;
                    if (mProjectCloseStateChangePostDAO != null) {
                        mProjectCloseStateChangePostDAO.isClosed();
                    }
                } catch (Exception e) {
                }
                try {
                    // True posts an EventMessage with the project-list reload flag on the default
                    // EventBus; false does nothing.
                    Boolean UpdateList = (Boolean) msg.obj;
                    if (UpdateList) {
                        // update project list
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadProjectList(true);
                        EventBus.getDefault().post(mEvent);
                    }
                } catch (Exception e) {
                }
                try {
                    // A non-empty string is saved as the new description. The marker
                    // "EMPTY_DESCRIPTION" is turned into an empty description by the update
                    // method.
                    String DescriptionValue = (String) msg.obj;
                    if (DescriptionValue.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(DescriptionValue);
                    }

                } catch (Exception e) {
                }
            }
        };
        // Attachment query for this roadblock with module "roadbloack", page 0, visible mode 1 and
        // page size 5, handed to AttachmentFragment in attachment_fragment.
        AttachmentAllPostInputDAO mAttachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
        mAttachmentAllPostInputDAO.setEntityId(mRoadblock.getRoadBlockId());
        mAttachmentAllPostInputDAO.setModule("roadbloack");
        mAttachmentAllPostInputDAO.setPageNo(0);
        mAttachmentAllPostInputDAO.setVisibleMode(1);

        // Private attachments are allowed for admins, or for users holding the project's
        // private-file-upload permission; everyone else gets false.
        if (ProjectsShared.getInstance().IsUserAdmin()) {
            mAttachmentAllPostInputDAO.setCanPrivateAttachment(true);
        } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
            mAttachmentAllPostInputDAO.setCanPrivateAttachment(true);
        } else {
            mAttachmentAllPostInputDAO.setCanPrivateAttachment(false);
        }
        mAttachmentAllPostInputDAO.setPageSize(5);
        //AttachmentFragment
        Bundle b = new Bundle();
        b.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, mAttachmentAllPostInputDAO);
        AttachmentFragment atFragment = new AttachmentFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(atFragment, b, this, R.id.attachment_fragment);

        // Comment query for the same entity and module, five per page from page 0. Deletion is
        // allowed according to the global ProjectConstants.UserHasProjectAccess flag.
        CommentsPostInputDAO mCommentsFragment = new CommentsPostInputDAO();
        mCommentsFragment.setEntityId(mRoadblock.getRoadBlockId());
        mCommentsFragment.setModule("roadbloack");
        mCommentsFragment.setPageNo(0);
        mCommentsFragment.setPageSize(5);
        mCommentsFragment.setCanDelete(ProjectConstants.UserHasProjectAccess);
        // A fresh Bundle gives the comments fragment only its own input under its key.
        b = new Bundle();
        b.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, mCommentsFragment);
        CommentsFragment mCommentsFragmentDAO = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mCommentsFragmentDAO, b, this, R.id.comments_fragment);

        return v_globale;
    }

    /**
     * Applies the style only when an activity was captured and the fragment is attached. Passing
     * true makes the style override attributes already set on the activity theme, and the id is
     * kept in the shared static ThemeId.
     */
    public void SetTheme(int ProjectThemeID) {
        if (bContext != null) {
            if (this.isAdded()) {
                getActivity().getTheme().applyStyle(ProjectThemeID, true);
                ProjectConstants.ThemeId = ProjectThemeID;
            }
        }
    }

    /**
     * Copies mRoadblock into the views. Most text fields are written only when the value is
     * non-null and non-empty, so a re-render never blanks an already shown value. Created-by,
     * created-on, counts, id and categories are always written.
     */
    private void UpdateViewAccordingly() {
        if (mRoadblock != null) {

            if (mRoadblock.getRaisedBy() != null) {
                if (mRoadblock.getRaisedBy().length() > 0) {
                    holder.raised_by.setText(mRoadblock.getRaisedBy());
                }
            }

            if (mRoadblock.getDiscoveryDate() != null) {
                if (mRoadblock.getDiscoveryDate().length() > 0) {
                    holder.raised_date.setText(ProjectsShared.getInstance().getDisplayDateTime(mRoadblock.getDiscoveryDate(), false));
                }
            }

            if (mRoadblock.getPriority() != null) {
                if (mRoadblock.getPriority().length() > 0) {
                    holder.priority.setText(mRoadblock.getPriority());
                }
            }

            if (mRoadblock.getEscalation() != null) {
                if (mRoadblock.getEscalation().length() > 0) {
                    holder.escalationBy.setText(mRoadblock.getEscalation());
                }
            }

            // Impacted areas are parsed from JSON into ListProjectDAO entries, and each name is
            // title-cased and joined with ", ". For example, entries named a and b give "A, B" in
            // toTitleCase form. Bad JSON leaves the list null and the label empty.
            String SelectCategories = "";
            Gson gson = new Gson();
            List<ListProjectDAO> mImpactedAreasListAll = null;
            if (mRoadblock.getImpactedAreasJson() != null) {
                if (mRoadblock.getImpactedAreasJson().length() > 0) {
                    try {
                        Type ImpactedAreasType = new TypeToken<List<ListProjectDAO>>() {
                        }.getType();
                        mImpactedAreasListAll = gson.fromJson(mRoadblock.getImpactedAreasJson(), ImpactedAreasType);
                    } catch (Exception e) {
                    }
                }
            }

            if (mImpactedAreasListAll != null && mImpactedAreasListAll.size() > 0) {
                for (ListProjectDAO mListProjectCategories : mImpactedAreasListAll) {
                    if (SelectCategories.length() == 0) {
                        SelectCategories = ProjectsShared.getInstance().toTitleCase(mListProjectCategories.getName());
                    } else {
                        SelectCategories = SelectCategories + ", " + ProjectsShared.getInstance().toTitleCase(mListProjectCategories.getName());
                    }
                }
            }
            holder.categories_value.setText(SelectCategories);

            // Roadblocks get an "RB-" prefix and issues "IS-", so id 42 shows as "RB-42" or
            // "IS-42".
            if (mRoadblock.isRoadBlock()) {
                holder.roadblockId.setText("RB-" + mRoadblock.getRoadBlockId());
            } else {
                holder.roadblockId.setText("IS-" + mRoadblock.getRoadBlockId());
            }

            holder.createdby.setText(mRoadblock.getCreatedBy());
            holder.createdon.setText(ProjectsShared.getInstance().getDisplayDateTime(mRoadblock.getCreatedOnDate(), false));

            if (mRoadblock.getOwnerName() != null) {
                holder.responsible.setText(mRoadblock.getOwnerName());
            }

            if (mRoadblock.getOwningPartyName() != null) {
                holder.owning_party.setText(mRoadblock.getOwningPartyName());
            }

            // Appending "" turns the count into text. For fixes, 2 done of 5 total shows "2/5".
            holder.deliverable_count.setText(mRoadblock.getDeliverableCount() + "");
            holder.openfixes.setText(mRoadblock.getDoneFixesCount() + "/" + mRoadblock.getTotalFixesCount());

            // Exactly one of the three description cards stays visible: the text card when a
            // description exists, otherwise the empty-state card. The editor card is hidden either
            // way.
            if (mRoadblock.getDescription() != null && mRoadblock.getDescription().length() > 0) {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);

                if (mRoadblock.getDescription() != null) {
                    holder.description_input.setText(mRoadblock.getDescription());
                } else {
                    holder.description_input.setText("");
                }

                // Descriptions over 100 characters first show the toSubStr(…, 100) form tagged
                // "col". Each tap swaps between the full text ("exp") and the shortened text
                // ("col").
                if (mRoadblock.getDescription().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRoadblock.getDescription(), 100));
                    holder.projectDescription.setTag("col");
                    holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String sttus = (String) holder.projectDescription.getTag();
                            if (sttus != null) {
                                if (sttus.equals("col")) {
                                    holder.projectDescription.setTag("exp");
                                    holder.projectDescription.setText(mRoadblock.getDescription());
                                } else if (sttus.equals("exp")) {
                                    holder.projectDescription.setTag("col");
                                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRoadblock.getDescription(), 100));
                                }
                            }
                        }
                    });
                } else {
                    holder.projectDescription.setText(mRoadblock.getDescription());
                }
            } else {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }

        }
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event; only
     * events flagged for attachment-list reload reach the call below.
     */
    @Subscribe
    public void onEvent(EventMessage mEvent) {
        if (mEvent.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice. Since unregistering happens only in
        // onDestroy, this guard is needed when the fragment is started again after a stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destruction, so events still arrive
        // while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by ProjectAttachmentsAdapter.ActionAttachment; the selection is ignored here.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO mSelectedAttachment, String AttachmentId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * StartLoader and StopLoader bracket the description request but have empty bodies, so no
     * progress indicator appears.
     */
    public void StartLoader() {

    }

    public void StopLoader() {

    }

    /**
     * Non-static inner class so its constructor can assign the outer imm and its listener can read
     * bContext.
     */
    class ViewHolder {
        LinearLayout finace_heading_row;
        ImageButton finace_heading_img;
        LinearLayout additional_row;
        TextView raised_by;
        TextView priority;
        TextView escalationBy;
        TextView categories_value;
        TextView raised_date;
        TextView createdby;
        TextView createdon;
        TextView responsible;
        TextView owning_party;
        TextView deliverable_count;
        TextView openfixes;
        TextView roadblockId;



        ImageButton edit_description;
        TextInputLayout projectDescError;
        ImageView add_description_action;
        EditText description_input;
        Button cancel_btn;
        Button ok_btn;
        TextView projectDescription;

        CardView available_description;
        CardView empty_description;
        CardView add_description;



        public ViewHolder(View base) {

            // getActivity() must be non-null here, which holds because the holder is built in
            // onCreateView.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            finace_heading_row = (LinearLayout) base.findViewById(R.id.finace_heading_row);
            finace_heading_img = (ImageButton) base.findViewById(R.id.finace_heading_img);
            additional_row = (LinearLayout) base.findViewById(R.id.additional_row);
            // The additional row starts tagged "shown". Tapping the heading collapses it and sets
            // the arrow to 0°, and tapping again expands it with the arrow at 180°. Any other tag
            // value is ignored.
            additional_row.setTag("shown");

            finace_heading_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) additional_row.getTag();
                    if (tag.equals("hidden")) {
                        ProjectsShared.getInstance().expand(additional_row, bContext);
                        additional_row.setTag("shown");
                        finace_heading_img.setRotation(180f);
                    } else if (tag.equals("shown")) {
                        ProjectsShared.getInstance().collapse(additional_row, bContext);
                        additional_row.setTag("hidden");
                        finace_heading_img.setRotation(0f);
                    }
                }
            });
            raised_by = base.findViewById(R.id.raised_by);
            priority = base.findViewById(R.id.priority);
            escalationBy = base.findViewById(R.id.escalationBy);
            categories_value = base.findViewById(R.id.categories_value);
            raised_date = base.findViewById(R.id.raised_date);
            createdby = base.findViewById(R.id.createdby);
            createdon = base.findViewById(R.id.createdon);
            responsible = base.findViewById(R.id.responsible);
            owning_party = base.findViewById(R.id.owning_party);
            deliverable_count = base.findViewById(R.id.deliverable_count);
            openfixes = base.findViewById(R.id.openfixes);
            roadblockId = base.findViewById(R.id.roadblockId);


            edit_description = (ImageButton) base.findViewById(R.id.edit_description);
            projectDescError = (TextInputLayout) base.findViewById(R.id.projectDescError);
            add_description_action = (ImageView) base.findViewById(R.id.add_description_action);
            description_input = (EditText) base.findViewById(R.id.description_input);
            cancel_btn = (Button) base.findViewById(R.id.cancel_btn);
            ok_btn = (Button) base.findViewById(R.id.ok_btn);
            projectDescription = (TextView) base.findViewById(R.id.projectDescription);

            available_description = (CardView) base.findViewById(R.id.available_description);
            empty_description = (CardView) base.findViewById(R.id.empty_description);
            add_description = (CardView) base.findViewById(R.id.add_description);

        }
    }

    /**
     * Embeds CommonHistoryFragment in history_fragment for this roadblock id, using module
     * "Roadblock" with a capital R.
     */
    private void showHistory() {
        Bundle b = new Bundle();
        HistoryAllPostInputDAO mHistoryAllPostInputDAO = new HistoryAllPostInputDAO();
        mHistoryAllPostInputDAO.setEntityId(mRoadblock.getRoadBlockId());
        mHistoryAllPostInputDAO.setModule("Roadblock");
        b.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, mHistoryAllPostInputDAO);
        CommonHistoryFragment mDesignDeiverableHistoryListFragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mDesignDeiverableHistoryListFragment, b, this, R.id.history_fragment);
    }

    /**
     * Builds the description update and posts it asynchronously. The marker "EMPTY_DESCRIPTION" is
     * sent as an empty string, which clears the description, and any other value is sent as is.
     * Retrofit on Android runs the callbacks on the main thread, so they can update views
     * directly.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(final String Value) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            final RoadblockDescriptionPOST mProjectUpdateDescriptionDAO = new RoadblockDescriptionPOST();
            mProjectUpdateDescriptionDAO.setRoadBlockId(mRoadblock.getRoadBlockId());
            mProjectUpdateDescriptionDAO.setRoadBlockDescription(Value);

            if (Value.equals("EMPTY_DESCRIPTION")) {
                mProjectUpdateDescriptionDAO.setRoadBlockDescription("");
            } else {
                mProjectUpdateDescriptionDAO.setRoadBlockDescription(Value);
            }

            Call<ResponseDAO> call = apiService.UpdateRoadBlockDescription(mProjectUpdateDescriptionDAO);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // The local model is changed only after a successful response, and it
                        // stores the value that was sent rather than anything from the response
                        // body.
                        mRoadblock.setDescription(mProjectUpdateDescriptionDAO.getRoadBlockDescription());
                        UpdateViewAccordingly();

                    } else {
                        if (response != null && response.errorBody() != null) {
                            // Server errors go to the shared ErrorHandling with the error body;
                            // the model and view stay unchanged.
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                    StopLoader();
                    // Network or conversion failures show the throwable's localized message,
                    // falling back to toString() when that is null.
                    Toast.makeText(bContext, t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // An exception while building or queuing the request only stops the loader, and no
            // message is shown to the user.
            StopLoader();
        }
    }
}
