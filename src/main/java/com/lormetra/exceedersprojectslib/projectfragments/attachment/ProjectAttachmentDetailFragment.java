/*
 * Shows the details of one project attachment and lets the user act on it. onCreate pulls the
 * attachment, its posting entity and an optional print entity out of the fragment arguments.
 * onCreateView then builds the ViewHolder, fills it through UpdateViewAccordingly and wires two
 * tabs: a general view with the action button and a sharing-history view with the re-share button.
 * The action button opens either a print-document activity or the attachments activity, depending
 * on whether a print entity was supplied. EventBus events update the held attachment in place and
 * redraw the same views, so UpdateViewAccordingly must be safe to call repeatedly.
 */
package com.lormetra.exceedersprojectslib.projectfragments.attachment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectactivities.GeneratePrintDocumentActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareAttachmetActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.history.AttachmentSharedHistoryAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectAttachmentDetailFragment extends Fragment
{
    /**
     * Set in onCreateView before the ViewHolder is built, because the holder and SetTheme read it;
     * it is also used for colours, adapters and the re-share launch.
     */
    Activity               bContext;

    View                   v_globale = null;
    /**
     * The attachment on display; onEvent overwrites its fields and AttachmentAction sets its user
     * action before passing it on.
     */
    ProjectAttachmentsDAO  edit;
    /**
     * Supplies entity id, module, private-attachment flag and visibility mode, but is read only on
     * the AttachementsActivity path, when mEntity is null.
     */
    AttachmentAllPostInputDAO entity;
    /**
     * When present, UpdateViewAccordingly hides the action button and AttachmentAction routes to
     * GeneratePrintDocumentActivity instead of AttachementsActivity.
     */
    GenereatePrintEntityDAO mEntity;
    InputMethodManager     imm       = null;
    ViewHolder             holder;
    private FlexboxLayoutManager mProjectsLayout;
    private RecyclerView.LayoutManager                                mHistoryLayout;
    private ProjectsTagsAdapter mAdapter;
    private AttachmentSharedHistoryAdapter     historyAdapter;
    /**
     * Selected tab, 1 for details and 2 for activity; the tab click handlers set it before calling
     * SetUpTabs.
     */
    int                    index     = 1;
	Handler mHandler;




	/**
	 * Stores only the "type" string, so with these arguments alone edit, entity and mEntity stay
	 * null and onCreateView skips filling the detail fields.
	 */
	public static ProjectAttachmentDetailFragment newInstance(String type)
    {
        ProjectAttachmentDetailFragment fragment = new ProjectAttachmentDetailFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // getSerializable gives null for an absent key, leaving that field null, while a value
            // of another class under the key would throw ClassCastException on the cast.
            edit = (ProjectAttachmentsDAO) getArguments().getSerializable(ProjectAttachmentsDAO.BUNDLE_KEY);
	        entity = (AttachmentAllPostInputDAO) getArguments().getSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY);
	        mEntity = (GenereatePrintEntityDAO) getArguments().getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        try
        {
            if (getActivity() != null)
                bContext = getActivity();
        }
        catch (Exception ex)
        {

        }

        // The holder must exist before SetUpTabs, UpdateViewAccordingly or the click wiring below,
        // all of which reach views through it.
        v_globale = inflater.inflate(R.layout.fragment_attachement_detail, container, false);
        holder = new ViewHolder(v_globale);

        // A positive ThemeId means a theme was stored earlier; it is reapplied to the hosting
        // activity's theme.
        if(ProjectConstants.ThemeId>0)
        {
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();


        // With no attachment the inflated layout keeps its default texts and visibility.
        if (edit != null)
        {
            UpdateViewAccordingly();
        }


        // The action is always "download", whichever activity AttachmentAction ends up opening.
        holder.ok_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                AttachmentAction("download");
            }
        });


        mHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                try
                {
                    ProjectAttachmentsDAO edit = (ProjectAttachmentsDAO) msg.obj;
                }
                catch (Exception ex)
                {

                }

            }
        };

        // Details tab: shows the general view and the action button, hides history and the
        // re-share button.
        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 1;
                SetUpTabs();
                holder.general_detail_view.setVisibility(View.VISIBLE);
                holder.history_detail_view.setVisibility(View.GONE);
                holder.ok_btn.setVisibility(View.VISIBLE);
				holder.cancel_btn.setVisibility(View.GONE);
            }
        });


        // Activity tab: the reverse of the details tab, showing history and the re-share button.
        holder.activity_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 2;
                SetUpTabs();
                holder.general_detail_view.setVisibility(View.GONE);
                holder.history_detail_view.setVisibility(View.VISIBLE);
                holder.ok_btn.setVisibility(View.GONE);
	            holder.cancel_btn.setVisibility(View.VISIBLE);
			}
        });

        // Starts on the details tab because index begins at 1.
        SetUpTabs();
        holder.ok_btn.setVisibility(View.VISIBLE);
		holder.cancel_btn.setVisibility(View.GONE);

        return v_globale;
    }

    /**
     * Applies the style with force true, so its attributes override the activity theme, and
     * records the id in the shared ProjectConstants.ThemeId for later screens; it does nothing if
     * bContext is null or the fragment is not added.
     */
    public void SetTheme(int id)
    {
        if(bContext !=null && isAdded())
        {
            getActivity().getTheme().applyStyle(id, true);
            ProjectConstants.ThemeId=id;
        }
    }

    // Highlights the selected tab (1 = details, 2 = activity)
    private void SetUpTabs()
    {
        // Both tabs are reset to hidden bar and grey text first, so exactly one is highlighted for
        // index 1 or 2 and neither for any other value.
        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 1)
        {
            holder.details_tab_bar.setVisibility(View.VISIBLE);
            holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
        else if (index == 2)
        {
            holder.activity_tab_bar.setVisibility(View.VISIBLE);
            holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }



    private void SetUpToolbar()
    {

    }


    /**
     * Non-static so its constructor can write the fragment's imm and layout-manager fields; it
     * calls getActivity() and uses bContext, so it must be built while the fragment is attached.
     */
    class ViewHolder
    {

	    LinearLayout tabs_view;
	    LinearLayout general_detail_view;
	    LinearLayout history_detail_view;
	    LinearLayout purpose_view;
        TextView                  Size;
        RecyclerView project_list;
        LinearLayout status_row, shared_emails,buttons_row;
        RecyclerView  history_list;
        LinearLayout historoy;
        LinearLayout              detail_tabs, activity_tabs;
        LinearLayout              details_tab_bar, activity_tab_bar;
        TextView              activity_text, detail_text;
        TextView                  userName, Version, file_type, submittion_date, created_by,updated_by;
        TextView                  tv_shared, tv_upladed;
        LinearLayout updated_by_label;
        TextView description;
        Button                    ok_btn,cancel_btn;
	    LinearLayout progressbar;

        public ViewHolder(View v)
        {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    tabs_view=(LinearLayout)v.findViewById(R.id.tabs_view);
		    general_detail_view=(LinearLayout)v.findViewById(R.id.general_detail_view);
		    history_detail_view=(LinearLayout)v.findViewById(R.id.history_detail_view);
		    purpose_view=(LinearLayout)v.findViewById(R.id.purpose_view);
            detail_tabs = (LinearLayout) v.findViewById(R.id.detail_tabs);
            details_tab_bar = (LinearLayout) v.findViewById(R.id.details_tab_bar);
            activity_tabs = (LinearLayout) v.findViewById(R.id.activity_tabs);
            activity_tab_bar = (LinearLayout) v.findViewById(R.id.activity_tab_bar);
            Size = (TextView) v.findViewById(R.id.Size);
            activity_text = (TextView) v.findViewById(R.id.activity_text);
            detail_text = (TextView) v.findViewById(R.id.detail_text);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            // Row direction with flex-start lays the email tags left to right and wraps them onto
            // new lines.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            project_list.setLayoutManager(mProjectsLayout);


            mHistoryLayout = new LinearLayoutManager(bContext);
            history_list = (RecyclerView) v.findViewById(R.id.history_list);
            // This FlexboxLayoutManager replaces the LinearLayoutManager assigned two lines above,
            // so it is the one installed on history_list.
            mHistoryLayout = new FlexboxLayoutManager(getContext());
            history_list.setLayoutManager(mHistoryLayout);
            historoy = (LinearLayout) v.findViewById(R.id.historoy);
           status_row = (LinearLayout) v.findViewById(R.id.status_row);
            shared_emails = (LinearLayout) v.findViewById(R.id.shared_emails);
            // Hidden by default; only a "Shared" upload type in UpdateViewAccordingly shows it.
            shared_emails.setVisibility(View.GONE);
			buttons_row=(LinearLayout)v.findViewById(R.id.buttons_row);
            userName = (TextView) v.findViewById(R.id.userName);
            Version = (TextView) v.findViewById(R.id.Version);
            file_type = (TextView) v.findViewById(R.id.file_type);
            submittion_date = (TextView) v.findViewById(R.id.submittion_date);
            created_by = (TextView) v.findViewById(R.id.created_by);
            updated_by = (TextView) v.findViewById(R.id.updated_by);
            tv_shared = (TextView) v.findViewById(R.id.tv_shared);
            tv_upladed = (TextView) v.findViewById(R.id.tv_upladed);
            updated_by_label = (LinearLayout) v.findViewById(R.id.updated_by_label);
            description = (TextView) v.findViewById(R.id.description);




            ok_btn = (Button) v.findViewById(R.id.ok_btn);

            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Calls startActivityForResult on the activity, not the fragment, so request
                    // code 11 is delivered to the activity's result callback.
                    Intent attachmentedit = new Intent(bContext, ReShareAttachmetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, edit);
	                bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
	                attachmentedit.putExtras(bundle);
	                bContext.startActivityForResult(attachmentedit, 11);
                }
            });

	        progressbar = (LinearLayout) v.findViewById(R.id.progressbar);


        }

    }


    public void StartLoader()
    {
	    // Requires onCreateView to have run, since holder is null before that.
	    holder.progressbar.setVisibility(View.VISIBLE);

    }

    public void StopLoader()
    {
		holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Safe to call again on the same views: every field it touches is set fresh, except
     * created_by, which keeps its earlier text and visibility when metadata lacks an uploader.
     */
    private void UpdateViewAccordingly()
    {
        if (edit != null)
        {
            holder.userName.setText(edit.getFileName());
            holder.Version.setText(edit.getVersion());
            // Starts empty so a null file name, or an empty result from getFileExtension, shows
            // "--"; for example a format of "pdf" displays as "PDF".
            String fileFormat = "";
            if (edit.getFileName() != null)
            {
                fileFormat = ProjectsShared.getInstance().getFileExtension(edit.getFileName(), edit.getFileType());
            }

            if (fileFormat.length() > 0)
            {
                holder.file_type.setText(fileFormat.toUpperCase());
            }
            else
            {
                holder.file_type.setText("--");
            }

            holder.Size.setText(edit.getFileSize());
            holder.submittion_date.setText(ProjectsShared.getInstance().getDisplayDateTime(edit.getSubmissionDate(), true));
            // Metadata is a JSON string parsed by Gson into AttachmentMetaDataDAO; fromJson throws
            // on malformed JSON, and nothing here catches it.
            if (edit.getMetaData() != null && edit.getMetaData().length() > 0)
            {
                Gson gson = new Gson();
                AttachmentMetaDataDAO getList = gson.fromJson(edit.getMetaData(), AttachmentMetaDataDAO.class);
                // fromJson returns null for JSON such as the literal null; that case falls to the
                // else branch and is shown as uploaded.
                if (getList != null)
                {
                    if (getList.getUploadedBy() != null && getList.getUploadedBy().length() > 0)
                    {
                        holder.created_by.setText(getList.getUploadedBy());
                        holder.created_by.setVisibility(View.VISIBLE);
                    }


                    if (getList.getUpdatedBy() != null && getList.getUpdatedBy().length() > 0)
                    {
                        holder.updated_by.setText(getList.getUpdatedBy());
                        holder.updated_by_label.setVisibility(View.VISIBLE);
                    }
                    else
                    {

                        holder.updated_by_label.setVisibility(View.GONE);
                    }


                    // A missing upload type, or a value other than "Shared" or "Uploaded",
                    // leaves the status row as it was.
                    if("Shared".equals(getList.getUploadType()))
                    {
						holder.status_row.setVisibility(View.VISIBLE);
						holder.tv_shared.setVisibility(View.VISIBLE);
						holder.shared_emails.setVisibility(View.VISIBLE);
						holder.tv_upladed.setVisibility(View.GONE);
	                    // The email tags are built only for a non-empty list, and the tab bar
	                    // appears only when both emails and history are non-empty; otherwise
	                    // tabs_view keeps its layout visibility.
	                    if (getList.getListOfEmails() != null && getList.getListOfEmails().size() > 0)
	                    {
		                    mAdapter = new ProjectsTagsAdapter(getList.getListOfEmails(), bContext);

		                    holder.project_list.setAdapter(mAdapter);
		                    if (getList.getHistory() != null && getList.getHistory().size() > 0)
		                    {
			                    holder.tabs_view.setVisibility(View.VISIBLE);
			                    historyAdapter = new AttachmentSharedHistoryAdapter(getList.getHistory(), bContext);
			                    holder.history_list.setAdapter(historyAdapter);
		                    }
	                    }

                    }
                    else if("Uploaded".equals(getList.getUploadType()))
                    {

						holder.status_row.setVisibility(View.VISIBLE);
	                    holder.shared_emails.setVisibility(View.GONE);
	                    holder.tv_shared.setVisibility(View.GONE);
	                    holder.tv_upladed.setVisibility(View.VISIBLE);

                    }

                }
				else
				{
					// Metadata that parses to null is shown the same as having no metadata: as an
					// uploaded file.
					holder.status_row.setVisibility(View.VISIBLE);
					holder.tv_shared.setVisibility(View.GONE);
					holder.tv_upladed.setVisibility(View.VISIBLE);
				}
            }
			else
			{
				holder.status_row.setVisibility(View.VISIBLE);
				holder.tv_shared.setVisibility(View.GONE);
				holder.tv_upladed.setVisibility(View.VISIBLE);
			}

			// A print entity means the action button stays hidden on first display.
			if(mEntity!=null)
			{
				holder.ok_btn.setVisibility(View.GONE);
			}

			// Long purposes are collapsed and toggle on tap
			if (edit.getPurpose() != null && edit.getPurpose().length() > 0)
			{
				holder.purpose_view.setVisibility(View.VISIBLE);
				// Over 100 characters the text is shortened with toSubStr and the tag records the
				// state: for a 150-character purpose the first tap sets "exp" and shows all 150,
				// and the next sets "col" and shortens again; a purpose of exactly 100 is shown
				// whole with no listener.
				if (edit.getPurpose().length() > 100)
				{
					holder.description.setText(ProjectsShared.getInstance().toSubStr(edit.getPurpose(), 100));
					holder.description.setTag("col");
					holder.description.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							String tag = (String) holder.description.getTag();
							if (tag != null)
							{
								if (tag.equals("col"))
								{
									holder.description.setTag("exp");
									holder.description.setText(edit.getPurpose());
								}
								else if (tag.equals("exp"))
								{
									holder.description.setTag("col");
									holder.description.setText(ProjectsShared.getInstance().toSubStr(edit.getPurpose(), 100));
								}
							}
						}
					});
				}
				else
				{
					holder.description.setText(edit.getPurpose());
				}
			}
			else
			{
				holder.purpose_view.setVisibility(View.GONE);
			}

        }
    }



    /**
     * With no thread mode given, EventBus calls this on the posting thread, and it changes views
     * directly.
     */
    @Subscribe
    public void onEvent(EventMessage event)
    {
        // Only file name, version and purpose are copied from the updated file; other fields of
        // edit keep their old values.
        if (event.isReloadProjectattachmenntList() && event.getUpdated_file() != null)
        {
            if (edit != null)
            {
                edit.setFileName(event.getUpdated_file().getFileName());
                edit.setVersion(event.getUpdated_file().getVersion());
                edit.setPurpose(event.getUpdated_file().getPurpose());
                UpdateViewAccordingly();
            }

        }


        // Independent of the block above, so one event carrying both a reload and metadata redraws
        // the views twice.
        if (event.getMetaData() != null && event.getMetaData().length() > 0 && edit != null)
        {
            edit.setMetaData(event.getMetaData());
            UpdateViewAccordingly();
        }

    }




    /**
     * EventBus throws if the same subscriber registers twice, so the check lets onStart run again
     * after a stop without failing.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
        {
            //if not already registered, do so here.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Registration runs from the first onStart until destruction, so events still arrive while
        // the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }





	/**
	 * Takes one of two paths: with a print entity it hands edit and mEntity to
	 * GeneratePrintDocumentActivity; otherwise it builds an AttachmentEntityInputDAO from entity
	 * and edit for AttachementsActivity. edit must be non-null on both paths.
	 */
	private void AttachmentAction(String action)
	{
		if(mEntity!=null)
		{
			Intent in = new Intent(getActivity(), GeneratePrintDocumentActivity.class);
			Bundle bundle = new Bundle();
			// The user action is set to "download" here whatever the action argument says.
			edit.setUserAction("download");
			bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, edit);
			bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
			in.putExtras(bundle);
			// The fragment's own startActivityForResult, so request code 1 comes back to this
			// fragment.
			startActivityForResult(in, 1);

		}
		else
		{
			String file =null ;
			try
			{
				// The MIME-style type supplies the extension: a name "report" with type
				// "application/pdf" gives "report.pdf".
				String[] ftype = edit.getFileType().split("/");
				if (ftype!=null && ftype[1]!=null )
				{
					file = edit.getFileName() + "." + ftype[1];
				}
				else
				{
					file ="";
				}
			}
			catch(Exception ex)
			{
				// A type without "/" makes ftype[1] throw ArrayIndexOutOfBoundsException, and a
				// null type throws too; either way the bare file name is used.
				file=edit.getFileName();
			}




			Intent in = new Intent(bContext, AttachementsActivity.class);
			Bundle bundle = new Bundle();
			AttachmentEntityInputDAO entityAttachmentDAO = new AttachmentEntityInputDAO();
			// Dereferences entity, so this path needs it to have been passed in the arguments.
			entityAttachmentDAO.setEntityId(entity.getEntityId());
			entityAttachmentDAO.setModule(entity.getModule());
			entityAttachmentDAO.setAction(action);
			entityAttachmentDAO.setCanPrivateAttachment(entity.isCanPrivateAttachment());
			entityAttachmentDAO.setVisibilityMode(entity.getVisibleMode());
			entityAttachmentDAO.setFileUniqueKey(edit.getFileUniqueKey());
			entityAttachmentDAO.setFileId(edit.getFileId());
			// Carries the name with the extension appended above, not the raw file name from edit.
			entityAttachmentDAO.setFileName(file);
			bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, entityAttachmentDAO);
			bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, edit);
			in.putExtras(bundle);
			startActivityForResult(in, 1);
		}

	}
}
