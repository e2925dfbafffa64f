/*
 * Turns a list of project attachment records into tappable cards inside a RecyclerView. Each bind
 * fills a card from one record: visibility label, name with optional search highlighting,
 * extension-based icon, collapsible purpose text, upload date and an uploaded-or-shared status
 * parsed from the record's JSON metadata. Every user action on a card is reported through the
 * ActionAttachment callback as the record plus an action string. The bind step writes each
 * record's shared flag, which the popup menu later reads to decide whether editing is offered. The
 * list passed in is held directly, so the add and delete methods change the caller's list too.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails;

import android.app.Activity;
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

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.google.gson.Gson;

import java.util.List;

/**
 * RecyclerView adapter with a single row layout; all rows use the default view type.
 */
public class ProjectAllInOneAttachmentsAdapter extends RecyclerView.Adapter<ProjectAllInOneAttachmentsAdapter.ViewHolder> {

    InputMethodManager imm = null;
    /**
     * Receives every card action; each call site checks it for null, so a null listener silently
     * ignores taps.
     */
    ActionAttachment mUserListner;
    AttachmentAllInOnePostInputDAO entity;
    /**
     * Only non-null when the seven-argument constructor is used; its presence enables hiding the
     * edit menu entry for records that are not shared.
     */
    GenereatePrintEntityDAO mEntity;
    private Activity context;
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    /**
     * Held by reference, not copied, so AddAll, AddNew and DeleteItem also modify the list owned
     * by the caller.
     */
    private List<ProjectAttachmentsDAO> mAttachments;
    /**
     * Must not be null, because every bind calls length() on it; an empty string turns search
     * highlighting off.
     */
    String searched_text;
    boolean isPlatform = false;
    int pageSize = 1;

    /**
     * Leaves mEntity null, so the popup menu never hides the edit entry for adapters built this
     * way.
     */
    public ProjectAllInOneAttachmentsAdapter(List<ProjectAttachmentsDAO> mAttachments, Activity context, String searched_text, AttachmentAllInOnePostInputDAO entity, ActionAttachment mUserListner, int pageSize) {
        this.mAttachments = mAttachments;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;
        this.pageSize = pageSize;
    }

    /**
     * Same as the other constructor but also stores mEntity, which ShowMenu uses when choosing
     * menu entries.
     */
    public ProjectAllInOneAttachmentsAdapter(List<ProjectAttachmentsDAO> mAttachments, Activity context, String searched_text, AttachmentAllInOnePostInputDAO entity, GenereatePrintEntityDAO mEntity, ActionAttachment mUserListner, int pageSize) {
        this.mAttachments = mAttachments;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;
        this.pageSize = pageSize;
        this.mEntity = mEntity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_attachment_all_in_one_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A visibility mode of 1 shows the public label; every other value, including 0 or
        // negative numbers, shows private.
        if (mAttachments.get(position).getVisibilityMode() == 1) {
            holder.tvPublic.setText(context.getString(R.string.public_));
        } else {
            holder.tvPublic.setText(context.getString(R.string.private_));
        }

        if (searched_text.length() > 0)
            holder.name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mAttachments.get(position).getFileName()));
        else
            holder.name.setText(mAttachments.get(position).getFileName());

        // Stays empty when the record has no file name, so the later upper-casing and substring
        // checks never run on null.
        String fileExt = "";
        if (mAttachments.get(position).getFileName() != null)
            fileExt = ProjectsShared.getInstance().getFileExtension(mAttachments.get(position).getFileName(), mAttachments.get(position).getFileType());

        holder.tvFileType.setText(fileExt.toUpperCase());

        // Joins the extension (passed through toSubStr with a limit of 5 and upper-cased), a
        // comma, and the raw file size.
        holder.size.setText(ProjectsShared.getInstance().toSubStr(fileExt, 5).toUpperCase() + "," + mAttachments.get(position).getFileSize());
        holder.version.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getVersion(), 10));
        holder.owner_name.setText(ProjectsShared.getInstance().toTitleCase(mAttachments.get(position).getModule()));

        // The branches are tried in order and the first substring match wins, so "docx" already
        // matches "doc" and "xlsx" matches "xls"; an extension such as "txt", or an empty one,
        // falls through to the unknown icon.
        if (fileExt != null && fileExt.contains("doc") || fileExt.contains("docx")) {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_docx_gray));
        } else if (fileExt != null && fileExt.contains("xls") || fileExt.contains("xlsx")) {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_xls_gray));
        } else if (fileExt != null && fileExt.contains("ppt") || fileExt.contains("pptx")) {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pptx_gray));
        } else if (fileExt != null && fileExt.contains("pdf")) {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pdf_gray));
        } else if (fileExt != null && fileExt.contains("jpg") || fileExt.contains("jpeg") || fileExt.contains("gif") || fileExt.contains("png")) {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_img_gray));
        } else {
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_unknown_gray));
        }

        // The purpose row is hidden entirely when the purpose is null or empty.
        if (mAttachments.get(position).getPurpose() != null && mAttachments.get(position).getPurpose().length() > 0) {
            holder.purpose.setVisibility(View.VISIBLE);
            // Text longer than 100 characters starts collapsed; the tag records the state, "col"
            // for collapsed and "exp" for expanded, so each tap flips between the toSubStr form
            // and the full text.
            if (mAttachments.get(position).getPurpose().length() > 100) {
                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getPurpose(), 100));
                holder.purpose.setTag("col");
                // Toggle between the collapsed and the expanded purpose text
                holder.purpose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is read back from the view on every click rather than kept in a
                        // variable, so the state survives as long as the view is not rebound.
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
                holder.purpose.setText(mAttachments.get(position).getPurpose());
                // A recycled view may still hold the click listener from an earlier long purpose;
                // clearing the tag makes that listener do nothing, since it only acts on "col" or
                // "exp".
                holder.purpose.setTag(null);
            }
        } else {
            holder.purpose.setVisibility(View.GONE);
        }

        holder.date_uploaded.setText(ProjectsShared.getInstance().getDisplayDateTime(mAttachments.get(position).getSubmissionDate(), true));

        // Metadata is a JSON string mapped onto AttachmentMetaDataDAO by Gson; a missing or empty
        // string shows the plain uploaded status.
        if (mAttachments.get(position).getMetaData() != null && mAttachments.get(position).getMetaData().length() > 0) {
            AttachmentMetaDataDAO metaDataDAO = null;

            try {
                // A parse failure is swallowed and leaves metaDataDAO null, which takes the
                // uploaded-status branch below.
                metaDataDAO = new Gson().fromJson(mAttachments.get(position).getMetaData(), AttachmentMetaDataDAO.class);
            } catch (Exception ex) {

            }

            if (metaDataDAO != null) {
                // The updater's name is preferred, and the uploader's name is used only when the
                // updater is null or empty.
                if(metaDataDAO.getUpdatedBy()!=null && !metaDataDAO.getUpdatedBy().isEmpty()){
                    holder.tvUploadedBy.setText(metaDataDAO.getUpdatedBy());
                }else{
                    holder.tvUploadedBy.setText(metaDataDAO.getUploadedBy());
                }


                // Besides choosing which status views to show, this writes the shared flag back
                // into the record; ShowMenu depends on that flag, so the menu is only accurate for
                // records that have been bound.
                if ("Shared".equals(metaDataDAO.getUploadType())) {
                    mAttachments.get(position).setShared(true);
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.VISIBLE);
                    holder.shared_with_row.setVisibility(View.VISIBLE);
                    try {
                        // Exactly one address uses the singular string, for example "1 user"; a
                        // null list shows "0 users" and three addresses show "3 users".
                        if (metaDataDAO.getListOfEmails() != null && metaDataDAO.getListOfEmails().size() == 1) {
                            holder.shared_with.setText(metaDataDAO.getListOfEmails().size() + " " + context.getString(R.string.user));
                        } else {
                            holder.shared_with.setText((metaDataDAO.getListOfEmails() == null ? 0 : metaDataDAO.getListOfEmails().size()) + " " + context.getString(R.string.users));
                        }

                        // A final copy is needed so the anonymous click listener can capture the
                        // parsed metadata.
                        final AttachmentMetaDataDAO finalMetaDataDAO = metaDataDAO;
                        holder.shared_with_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalMetaDataDAO.getListOfEmails() != null && finalMetaDataDAO.getListOfEmails().size() > 0) {
                                    StringBuilder emails = new StringBuilder("");

                                    // Builds a comma-separated list by adding ", " only before
                                    // non-first entries; for example, addresses a, b and c become
                                    // "a, b, c".
                                    for (int i = 0; i < finalMetaDataDAO.getListOfEmails().size(); i++) {
                                        if (emails.length() == 0) {
                                            emails.append(finalMetaDataDAO.getListOfEmails().get(i));
                                        } else {
                                            emails.append(", ").append(finalMetaDataDAO.getListOfEmails().get(i));
                                        }
                                    }

                                    // Nothing is shown when the address list is null or empty,
                                    // because the guard above skips this call.
                                    ProjectsShared.getInstance().ToolTip(emails.toString(), context);
                                }
                            }
                        });
                    } catch (Exception ex) {
                    }
                    holder.tv_upladed.setVisibility(View.GONE);
                } else if ("Uploaded".equals(metaDataDAO.getUploadType())) {
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.GONE);
                    holder.shared_with_row.setVisibility(View.GONE);
                    holder.tv_upladed.setVisibility(View.VISIBLE);
                    mAttachments.get(position).setShared(false);
                }
            } else {
                holder.status_row.setVisibility(View.VISIBLE);
                holder.tv_shared.setVisibility(View.GONE);
                holder.shared_with_row.setVisibility(View.GONE);
                holder.tv_upladed.setVisibility(View.VISIBLE);
            }


        } else {
            holder.status_row.setVisibility(View.VISIBLE);
            holder.tv_shared.setVisibility(View.GONE);
            holder.shared_with_row.setVisibility(View.GONE);
            holder.tv_upladed.setVisibility(View.VISIBLE);
        }

        // The listeners below look up the record by the position captured at bind time, not by the
        // holder's current position.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mAttachments.get(position));
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserListner != null) {
                    // A tap on the card body asks for the "details" action.
                    mUserListner.mSelectedAttachment(mAttachments.get(position), "details");
                }
            }
        });


        holder.download_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserListner != null) {
                    // The direct download button is the card's download path; the popup menu hides
                    // its own download entry.
                    mUserListner.mSelectedAttachment(mAttachments.get(position), "download");
                }
            }
        });
    }


    /**
     * Builds and shows the per-card popup menu for one record, passing the chosen item to the
     * listener as "delete", "download", "edit" or "reshare".
     */
    private void ShowMenu(View view, ProjectAttachmentsDAO attachmentsDAO) {
        PopupMenu popupMenu = popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_delete) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedAttachment(attachmentsDAO, "delete");
                    }
                } else if (itemId == R.id.action_download) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedAttachment(attachmentsDAO, "download");
                    }
                } else if (itemId == R.id.action_edit) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedAttachment(attachmentsDAO, "edit");
                    }
                } else if (itemId == R.id.action_share) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedAttachment(attachmentsDAO, "reshare");
                    }
                }
                // Returning false reports the click as not consumed, after the listener has
                // already been notified.
                return false;
            }
        });

        popupMenu.inflate(R.menu.project_attachments_menu);

        // Edit is hidden only when the record is not shared and mEntity was supplied; the findItem
        // null check keeps this safe if the menu resource lacks the entry.
        if (!attachmentsDAO.isShared() && mEntity != null) {
            if (popupMenu.getMenu().findItem(R.id.action_edit) != null)
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
        }

        // Share is always forced visible, whatever the menu resource declares.
        if (popupMenu.getMenu().findItem(R.id.action_share) != null)
            popupMenu.getMenu().findItem(R.id.action_share).setVisible(true);


        // Download is always hidden here, because the card offers it through download_direct
        // instead.
        if (popupMenu.getMenu().findItem(R.id.action_download) != null)
            popupMenu.getMenu().findItem(R.id.action_download).setVisible(false);

        popupMenu.show();
    }

    @Override
    public int getItemCount() {
        return mAttachments.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, so this adapter does not supply stable ids.
        return super.getItemId(position);

    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row shares the one view type inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);

    }

    /**
     * Rebinds every row; the add and delete methods use it instead of a targeted notification.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Does nothing if the list is null; otherwise appends in order and refreshes the whole list.
     */
    public void AddAll(List<ProjectAttachmentsDAO> attachments) {
        if (mAttachments != null) {
            mAttachments.addAll(attachments);
            RefreshList();
        }
    }

    public void AddNew(ProjectAttachmentsDAO projectCommentDAO) {
        if (mAttachments != null) {
            mAttachments.add(projectCommentDAO);
            RefreshList();
        }
    }

    /**
     * Guards only against a null or empty list; a pos outside the list still throws from
     * List.remove.
     */
    public void DeleteItem(int pos) {
        if (mAttachments != null && mAttachments.size() > 0) {
            mAttachments.remove(pos);
            RefreshList();
        }
    }

    /**
     * Single callback for all card actions, told apart by the action string: "details",
     * "download", "delete", "edit" or "reshare".
     */
    public interface ActionAttachment {
        void mSelectedAttachment(ProjectAttachmentsDAO projectAttachmentsDAO, String action);
    }

    /**
     * Caches the card's child views once per inflated row so that binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvFileType, owner_name, tvPublic, version, purpose, size, date_uploaded, shared_with, tv_shared, tv_upladed, tvUploadedBy;
        ImageView menu_3_dots, type_img;
        ImageButton download_direct;
        LinearLayout cardView, status_row, shared_with_row;
        View viewUploadedBy;

        public ViewHolder(View itemView) {
            super(itemView);

            download_direct = (ImageButton) itemView.findViewById(R.id.download_direct);
            name = (TextView) itemView.findViewById(R.id.name);
            tvUploadedBy = (TextView) itemView.findViewById(R.id.tvUploadedBy);
            tvFileType = (TextView) itemView.findViewById(R.id.tvFileType);
            tvPublic = (TextView) itemView.findViewById(R.id.tvPublic);
            owner_name = (TextView) itemView.findViewById(R.id.owner_name);
            version = (TextView) itemView.findViewById(R.id.version);
            shared_with = (TextView) itemView.findViewById(R.id.shared_with);
            purpose = (TextView) itemView.findViewById(R.id.purpose);
            size = (TextView) itemView.findViewById(R.id.size);
            date_uploaded = (TextView) itemView.findViewById(R.id.date_uploaded);
            type_img = (ImageView) itemView.findViewById(R.id.type_img);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);
            cardView = (LinearLayout) itemView.findViewById(R.id.cardView);
            status_row = (LinearLayout) itemView.findViewById(R.id.status_row);
            viewUploadedBy = (View) itemView.findViewById(R.id.viewUploadedBy);
            // Starts hidden; every bind path in onBindViewHolder sets it back to visible.
            status_row.setVisibility(View.GONE);
            tv_shared = (TextView) itemView.findViewById(R.id.tv_shared);
            tv_upladed = (TextView) itemView.findViewById(R.id.tv_upladed);
            shared_with_row = (LinearLayout) itemView.findViewById(R.id.shared_with_row);

            // Hidden by default and shown only when the metadata marks the record as shared.
            shared_with_row.setVisibility(View.GONE);
        }
    }
}
