/*
 * A RecyclerView adapter that lists a phase's attachments. Each row shows the name, highlighted
 * against the search text, plus a file-type icon, size, version, an expandable purpose, the upload
 * date, and the uploader and share status read from the item's JSON metadata. The adapter carries
 * out no actions itself: the download button and the popup menu set a userAction string
 * ("download", "delete" or "edit") on the attachment and post it as Message.obj to the Handler
 * given to the constructor. Binding also writes uploadedBy and the shared flag back onto the item,
 * and ShowMenu reads both to decide whether delete is shown. AddAll, AddNew and DeleteItem change
 * the list and redraw every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.google.gson.Gson;

import java.util.List;

public class PhaseDocumentListingAttachmentsAdapter extends RecyclerView.Adapter<PhaseDocumentListingAttachmentsAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    /**
     * This is the caller's list reference, so additions and removals here also change the caller's
     * list.
     */
    private List<ProjectAttachmentsDAO> mAttachments;
    /**
     * The Activity passed to this adapter's constructor.
     */
    private Activity context;
    /**
     * Must be non-null, because onBindViewHolder calls length() on it. An empty string turns off
     * highlighting.
     */
    String searched_text;
    InputMethodManager imm = null;
    AttachmentAllPostInputDAO entity;
    boolean isPlatform = false;
    /**
     * Receives every row action. When it is null, the download button and menu actions do nothing.
     */
    Handler mHandler;
    int pageSize = 1;
    /**
     * mProject and mPhase are passed only to the phase access check that decides whether delete is
     * shown.
     */
    ProjectsDAO mProject;
    PhasesDAO mPhase;



    /**
     * The last parameter is the phase, stored in mPhase.
     */
    public PhaseDocumentListingAttachmentsAdapter(List<ProjectAttachmentsDAO> items, Activity globalContext, String text, AttachmentAllPostInputDAO entity, Handler mHandler, int pageSize, ProjectsDAO project, PhasesDAO attachmentsDAO) {
        mAttachments = items;
        context = globalContext;
        searched_text = text;
        imm = (InputMethodManager) context.getSystemService(globalContext.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mHandler = mHandler;
        this.pageSize = pageSize;
        this.mProject = project;
        this.mPhase = attachmentsDAO;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_projects_attachments, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A non-empty search term shows the name with that term highlighted, and an empty one
        // shows the plain file name.
        if (searched_text.length() > 0) {
            holder.name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mAttachments.get(position).getFileName()));
        } else {
            holder.name.setText(mAttachments.get(position).getFileName());
        }

        // Starts as an empty string, so a row with no file name matches none of the type checks
        // below and gets the unknown icon.
        String sizeFileType = "";
        if (mAttachments.get(position).getFileName() != null){
            sizeFileType = ProjectsShared.getInstance().getFileExtension( mAttachments.get(position).getFileName(), mAttachments.get(position).getFileType());
        }

        // The size line is the type, cut to 10 characters by toSubStrTag, then a comma and the
        // file size.
        holder.size.setText(ProjectsShared.getInstance().toSubStrTag(sizeFileType, 10) +","+mAttachments.get(position).getFileSize());
        holder.version.setText(  ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getVersion(), 10));



        // The checks run in order and the first match wins, using substring tests. For example,
        // "xlsx" contains "xls" and gets the spreadsheet icon, and "docx" is caught by the "doc"
        // test.
        if (sizeFileType != null && sizeFileType.contains("doc") || sizeFileType.contains("docx")){
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_docx_gray));
        }else if (sizeFileType != null && sizeFileType.contains("xls") || sizeFileType.contains("xlsx")){
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_xls_gray));
        }else if (sizeFileType != null && sizeFileType.contains("ppt") || sizeFileType.contains("pptx")){
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pptx_gray));
        }else if (sizeFileType != null && sizeFileType.contains("pdf")){
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pdf_gray));
        }else if (sizeFileType != null && sizeFileType.contains("jpg") || sizeFileType.contains("jpeg") || sizeFileType.contains("gif") || sizeFileType.contains("png")){
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_img_gray));
        }else {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_unknown_gray));
        }



        // A null or empty purpose hides the view entirely.
        if (mAttachments.get(position).getPurpose() != null && mAttachments.get(position).getPurpose().length() > 0) {
            holder.purpose.setVisibility(View.VISIBLE);

            // A purpose over 100 characters starts truncated. The view's tag holds its state: each
            // tap switches between "col" (truncated) and "exp" (full text).
            if (mAttachments.get(position).getPurpose().length() > 100) {
                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getPurpose(), 100));
                holder.purpose.setTag("col");
                holder.purpose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String tag = (String) holder.purpose.getTag();

                        if (tag != null) {
                            if (tag.equals("col")) {
                                holder.purpose.setTag("exp");
                                holder.purpose.setText(mAttachments.get(position).getPurpose());
                            } else if (tag.equals("exp")) {
                                holder.purpose.setTag("col");
                                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getPurpose(), 100));
                            }
                        }
                    }
                });


            } else {
                // The tag and the listener are cleared because this holder may have been bound to
                // a long purpose before, and a stale listener would replace this short text with
                // another row's.
                holder.purpose.setText(mAttachments.get(position).getPurpose());
                holder.purpose.setTag(null);
                holder.purpose.setOnClickListener(null);
            }

        } else {
            holder.purpose.setVisibility(View.GONE);
        }


        holder.date_uploaded.setText(ProjectsShared.getInstance().getDisplayDateTime(mAttachments.get(position).getSubmissionDate(), true));
        // The owner name is reset before the metadata is read, so a recycled row never shows the
        // previous row's uploader when this item has none.
        holder.owner_name.setText("");


        if (mAttachments.get(position).getMetaData() != null && mAttachments.get(position).getMetaData().length() > 0) {

            // The metadata is parsed again with Gson on every bind.
            final AttachmentMetaDataDAO metaDataDAO = new Gson().fromJson(mAttachments.get(position).getMetaData(), AttachmentMetaDataDAO.class);

            if (metaDataDAO != null) {

                if (metaDataDAO.getUploadedBy() != null && metaDataDAO.getUploadedBy().length() > 0) {
                    holder.owner_name.setText(metaDataDAO.getUploadedBy());
                    // The uploader is copied onto the item so that ShowMenu can compare it with
                    // the current user's name.
                    mAttachments.get(position).setUploadedBy(metaDataDAO.getUploadedBy());
                }

                // A missing upload type, or a value other than "Shared" and "Uploaded", changes
                // no views here.
                if ("Shared".equals(metaDataDAO.getUploadType())) {
                    // The shared flag set here makes ShowMenu hide delete for this item.
                    mAttachments.get(position).setShared(true);
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.VISIBLE);
                    holder.shared_with_row.setVisibility(View.VISIBLE);


                    try {
                        // Exactly one email gives the singular label. Any other count, including
                        // zero, gives the plural, so 3 emails show "3 " plus the users string.
                        if (metaDataDAO.getListOfEmails() != null && metaDataDAO.getListOfEmails().size() == 1) {

                            holder.shared_with.setText(metaDataDAO.getListOfEmails().size() + " " + context.getString(R.string.user));

                        } else {
                            holder.shared_with.setText(metaDataDAO.getListOfEmails().size() + " " + context.getString(R.string.users));
                        }
                        holder.shared_with_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (metaDataDAO.getListOfEmails() != null && metaDataDAO.getListOfEmails().size() > 0) {

                                    // The emails are joined with ", ", so a list of "a" and "b"
                                    // becomes "a, b", and the result is shown in a dialog that has
                                    // only an OK button.
                                    String emailUsers = "";
                                    for (String msg : metaDataDAO.getListOfEmails()) {
                                        if (emailUsers.length() == 0){
                                            emailUsers = msg;
                                        }else{
                                            emailUsers += ", " + msg;
                                        }
                                    }

                                    ProjectsShared.getInstance().DialogForAllInOne(context.getString(R.string.share_with), emailUsers, context.getString(R.string.ok), "", false, "", context);
                                }
                            }
                        });

                    } catch (Exception e) {
                    }

                    // Shared and uploaded labels exclude each other, so the uploaded label is
                    // hidden here.
                    holder.tv_upladed.setVisibility(View.GONE);
                } else if ("Uploaded".equals(metaDataDAO.getUploadType())) {
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.GONE);
                    holder.shared_with_row.setVisibility(View.GONE);
                    holder.tv_upladed.setVisibility(View.VISIBLE);
                    // The flag is reset explicitly because an earlier bind of this item may have
                    // set it to shared.
                    mAttachments.get(position).setShared(false);
                }
            } else {
                // If the parse gives no object, the row is shown as a plain upload.
                holder.status_row.setVisibility(View.VISIBLE);
                holder.tv_shared.setVisibility(View.GONE);
                holder.shared_with_row.setVisibility(View.GONE);
                holder.tv_upladed.setVisibility(View.VISIBLE);
            }
        } else {
            // Without metadata the row is treated as a plain upload.
            holder.status_row.setVisibility(View.VISIBLE);
            holder.tv_shared.setVisibility(View.GONE);
            holder.shared_with_row.setVisibility(View.GONE);
            holder.tv_upladed.setVisibility(View.VISIBLE);
        }


        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mAttachments.get(position));
            }
        });


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The direct download button sends the same "download" message as the menu's download
        // item.
        holder.download_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHandler != null) {

                    // msg.what stays 0. The handler tells actions apart only by the userAction set
                    // on the attachment in obj.
                    Message msg = new Message();
                    mAttachments.get(position).setUserAction("download");
                    msg.obj = mAttachments.get(position);
                    mHandler.sendMessage(msg);
                }

            }
        });
    }


    /**
     * Opens the row's popup menu and sets delete visibility in three steps: phase access first,
     * then an uploader match for users without that access, and finally the shared flag, which
     * hides delete in every case.
     */
    private void ShowMenu(View view, final ProjectAttachmentsDAO attachmentsDAO){

        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                if (itemId == R.id.action_delete) {

                    if (mHandler != null) {
                        Message msg = new Message();
                        attachmentsDAO.setUserAction("delete");
                        msg.obj = attachmentsDAO;
                        mHandler.sendMessage(msg);
                    }

                } else if (itemId == R.id.action_download) {

                    if (mHandler != null) {
                        Message msg = new Message();
                        attachmentsDAO.setUserAction("download");
                        msg.obj = attachmentsDAO;
                        mHandler.sendMessage(msg);
                    }

                } else if (itemId == R.id.action_edit) {

                    if (mHandler != null) {
                        Message msg = new Message();
                        attachmentsDAO.setUserAction("edit");
                        msg.obj = attachmentsDAO;
                        mHandler.sendMessage(msg);
                    }
                }
                // Returning false reports the click as unhandled. The action itself has already
                // been posted to the handler.
                return false;
            }
        });

        // The menu must be inflated before the findItem lookups below, otherwise every lookup
        // returns null and nothing is hidden.
        popup.inflate(R.menu.project_attachments_menu);

        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase,true)){

            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }

        }else{

            if (attachmentsDAO.getUploadedBy() != null && attachmentsDAO.getUploadedBy().length() > 0){

                // The current user's name is built as first name, a space, and last name, for
                // comparison with the uploader.
                String ownerName = ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();


                // Spaces and case are ignored, so "Ann Lee", "ann lee" and "AnnLee" all match each
                // other.
                if (attachmentsDAO.getUploadedBy().replace(" ", "").toLowerCase().equals(ownerName.replace(" ", "").toLowerCase())){
                    if (popup.getMenu().findItem(R.id.action_delete) != null) {
                        popup.getMenu().findItem(R.id.action_delete).setVisible(true);
                    }
                }else{
                    if (popup.getMenu().findItem(R.id.action_delete) != null) {
                        popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                    }

                }
            }else{
                if (popup.getMenu().findItem(R.id.action_delete) != null) {
                    popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                }
            }

            // This runs after the uploader comparison, so a user without phase access always ends
            // with delete hidden, whatever that comparison found.
            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            }
        }


        // isShared is only as current as the last bind of this item, since binding sets it from
        // the metadata.
        if (attachmentsDAO.isShared()){
            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            }
        }

        //Hard  coded remove the option
        if (popup.getMenu().findItem(R.id.action_edit) != null) {
            popup.getMenu().findItem(R.id.action_edit).setVisible(false);
        }

        popup.show();

    }

    @Override
    public int getItemCount() {
        return mAttachments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * The views are looked up once per holder and reused each time the holder is bound to a
     * different attachment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, purpose, size, date_uploaded, version, owner_name, shared_with, tv_shared, tv_upladed;
        ImageView type_img, menu_3_dots;
        ImageButton download_direct;
        LinearLayout cardView, status_row, shared_with_row;


        public ViewHolder(View view) {
            super(view);

            download_direct = (ImageButton) view.findViewById(R.id.download_direct);
            name = (TextView) view.findViewById(R.id.name);
            shared_with = (TextView) view.findViewById(R.id.shared_with);
            owner_name = (TextView) view.findViewById(R.id.owner_name);
            version = (TextView) view.findViewById(R.id.version);
            purpose = (TextView) view.findViewById(R.id.purpose);
            size = (TextView) view.findViewById(R.id.size);
            date_uploaded = (TextView) view.findViewById(R.id.date_uploaded);

            type_img = (ImageView) view.findViewById(R.id.type_img);
            menu_3_dots = (ImageView) view.findViewById(R.id.menu_3_dots);

            cardView = (LinearLayout) view.findViewById(R.id.cardView);


            status_row = (LinearLayout) view.findViewById(R.id.status_row);
            // Both status rows start hidden, so a fresh holder shows no status until binding makes
            // one visible.
            status_row.setVisibility(View.GONE);

            shared_with_row = (LinearLayout) view.findViewById(R.id.shared_with_row);
            shared_with_row.setVisibility(View.GONE);

            tv_shared = (TextView) view.findViewById(R.id.tv_shared);
            tv_upladed = (TextView) view.findViewById(R.id.tv_upladed);

        }
    }

    /**
     * notifyDataSetChanged redraws every row rather than only the changed positions.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Nothing happens when the backing list is null. Otherwise the items are appended and every
     * row is redrawn.
     */
    public void AddAll(List<ProjectAttachmentsDAO> list) {
        if (mAttachments != null) {
            mAttachments.addAll(list);
            RefreshList();
        }
    }


    /**
     * The new attachment is added at the end of the list.
     */
    public void AddNew(ProjectAttachmentsDAO entity) {
        if (mAttachments != null) {
            mAttachments.add(entity);
            RefreshList();
        }
    }

    /**
     * position must be a valid index into the list. An empty list is left alone, and since the
     * argument is an int, remove deletes by index, not by object.
     */
    public void DeleteItem(int position) {
        if (mAttachments != null && mAttachments.size() > 0) {
            mAttachments.remove(position);
            RefreshList();
        }
    }
}
