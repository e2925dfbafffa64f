/*
 * Binds a list of project attachment records to RecyclerView rows. Each row shows the name
 * (highlighted when a search is active), the extension and size, the version, the uploader, a type
 * icon, a collapsible purpose and the upload date. Each record's metadata JSON is parsed with Gson
 * to choose a shared or uploaded status, and the shared flag is written back onto the record so
 * the popup built later in ShowMenu can hide items. Every user action is reported through the
 * ActionAttachment callback with a flow string. AddAll, AddNew and DeleteItem change the list in
 * place and then redraw every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails;

import android.app.Activity;
import android.content.Context;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.google.gson.Gson;

import java.util.List;

public class ProjectAttachmentsAdapter extends RecyclerView.Adapter<ProjectAttachmentsAdapter.ViewHolder> {
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    private List<ProjectAttachmentsDAO> mAttachments;
    private Activity context;
    InputMethodManager imm = null;
    String searched_text;
    boolean isPlatform = false;
    /**
     * Overwritten by both constructors; a value above 5 selects the card row layout in
     * onCreateViewHolder.
     */
    int pageSize = 1;
    AttachmentAllPostInputDAO entity;
    ActionAttachment mUserListner;
    /**
     * Only set by the seven-argument constructor; when non-null, ShowMenu hides the edit item even
     * for attachments that are not shared.
     */
    GenereatePrintEntityDAO mEntity;

    /**
     * Leaves mEntity null, so the edit item stays available for non-shared rows. mContext must be
     * non-null because getSystemService is called on it at once. The list is kept by reference, so
     * the caller's list sees every later change.
     */
    public ProjectAttachmentsAdapter(List<ProjectAttachmentsDAO> items, Activity mContext, String searched_text, AttachmentAllPostInputDAO entity, ActionAttachment mUserListner, int pageSize) {
        this.mAttachments = items;
        this.context = mContext;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;
        this.pageSize = pageSize;
    }

    public ProjectAttachmentsAdapter(List<ProjectAttachmentsDAO> items, Activity mContext, String searched_text, AttachmentAllPostInputDAO entity,GenereatePrintEntityDAO mEntity, ActionAttachment mUserListner, int pageSize) {
        this.mAttachments = items;
        this.context = mContext;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;
        this.pageSize = pageSize;
        this.mEntity = mEntity;
    }

    /**
     * The flow argument is one of "details", "download", "delete", "edit" or "reshare", depending
     * on which control raised the call.
     */
    public interface ActionAttachment {
        public void mSelectedAttachment(ProjectAttachmentsDAO u, String flow);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // The layout is chosen by page size alone, not by view type: for example, pageSize 10
        // gives the card layout and pageSize 5 gives the plain row.
        if (pageSize > 5)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_attachment_card, parent, false);
        else
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_attachments, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // searched_text must not be null here; an empty string shows the plain file name without
        // highlighting.
        if (searched_text.length() > 0)
            holder.name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mAttachments.get(position).getFileName()));
        else
            holder.name.setText(mAttachments.get(position).getFileName());

        String ext = "";
        // When the file name is null, ext stays empty, so the size line starts with the comma and
        // every icon check below is false, leaving the unknown icon.
        if (mAttachments.get(position).getFileName() != null)
            ext = ProjectsShared.getInstance().getFileExtension(mAttachments.get(position).getFileName(), mAttachments.get(position).getFileType());
        holder.size.setText(ProjectsShared.getInstance().toSubStr(ext, 5).toUpperCase() + "," + mAttachments.get(position).getFileSize()
        );
        holder.version.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getVersion(), 10));
        if (mAttachments.get(position).getUploadedBy() != null && mAttachments.get(position).getUploadedBy().length() > 0) {
            holder.owner_name.setText(mAttachments.get(position).getUploadedBy());
            holder.owner_name.setVisibility(View.VISIBLE);
        } else
            holder.owner_name.setVisibility(View.GONE);

        // Matching uses contains, so the order of branches decides the icon: "docx" already
        // matches "doc", and "xlsx" matches "xls". For example, "jpeg" gets the image icon and
        // "txt" falls through to the unknown icon.
        if (ext != null && ext.contains("doc") || ext.contains("docx"))
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_docx_gray));
        else if (ext != null && ext.contains("xls") || ext.contains("xlsx"))
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_xls_gray));
        else if (ext != null && ext.contains("ppt") || ext.contains("pptx"))
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pptx_gray));
        else if (ext != null && ext.contains("pdf"))
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pdf_gray));
        else if (ext != null && ext.contains("jpg") || ext.contains("jpeg") || ext.contains("gif") || ext.contains("png"))
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_img_gray));
        else
            holder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_unknown_gray));

        // A null or empty purpose hides the view; up to 100 characters are shown in full; longer
        // text starts collapsed and toggles on tap.
        if (mAttachments.get(position).getPurpose() != null && mAttachments.get(position).getPurpose().length() > 0) {
            holder.purpose.setVisibility(View.VISIBLE);
            if (mAttachments.get(position).getPurpose().length() > 100) {
                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mAttachments.get(position).getPurpose(), 100));
                // The tag records the state: "col" means collapsed and "exp" means expanded. The
                // click listener flips it and swaps between the shortened text and the full text.
                holder.purpose.setTag("col");
                // toggles between the collapsed and the full purpose text
                holder.purpose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Clearing the tag makes any click listener left on a recycled view from an
                // earlier long-purpose row do nothing, because that listener acts only on a
                // non-null tag.
                holder.purpose.setTag(null);
            }
        } else
            holder.purpose.setVisibility(View.GONE);


        // The submission date goes through the shared display formatter; the true argument is
        // passed unchanged to getDisplayDateTime.
        holder.date_uploaded.setText(ProjectsShared.getInstance().getDisplayDateTime(mAttachments.get(position).getSubmissionDate(), true));


        // The status row shows one of three outcomes: shared with a recipient count, uploaded, or
        // uploaded as the fallback when the metadata is missing or cannot be parsed.
        if (mAttachments.get(position).getMetaData() != null && mAttachments.get(position).getMetaData().length() > 0) {
            AttachmentMetaDataDAO metaDataDAO = null;
            try {
                // A parse failure leaves metaDataDAO null, which leads to the uploaded fallback
                // below.
                metaDataDAO = new Gson().fromJson(mAttachments.get(position).getMetaData(), AttachmentMetaDataDAO.class);
            } catch (Exception e) {
                // unparsable metadata is treated as missing
            }
            ;
            if (metaDataDAO != null) {
                // The constant comes first so a null upload type does not throw. Any upload type
                // other than "Shared" or "Uploaded" changes no status view and does not call
                // setShared.
                if ("Shared".equals(metaDataDAO.getUploadType())) {
                    mAttachments.get(position).setShared(true);
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.VISIBLE);
                    holder.shared_with_row.setVisibility(View.VISIBLE);
                    // A null email list is counted as 0, so the count text and the tap
                    // listener are still set.
                    try {
                        // Exactly one email gives the singular string, for example "1 user"; three
                        // emails give "3 users", and a null list gives "0 users".
                        if (metaDataDAO.getListOfEmails() != null && metaDataDAO.getListOfEmails().size() == 1)
                            holder.shared_with.setText(metaDataDAO.getListOfEmails().size() + " " + context.getString(R.string.user));
                        else
                            holder.shared_with.setText((metaDataDAO.getListOfEmails() != null ? metaDataDAO.getListOfEmails().size() : 0) + " " + context.getString(R.string.users));


                        // An effectively final copy is needed so the anonymous listener can
                        // capture the parsed metadata.
                        AttachmentMetaDataDAO finalMetaDataDAO = metaDataDAO;
                        holder.shared_with_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Joins the emails with ", " for the tooltip, for example ["a",
                                // "b"] becomes "a, b". A null or empty list shows no tooltip.
                                if (finalMetaDataDAO.getListOfEmails() != null && finalMetaDataDAO.getListOfEmails().size() > 0) {
                                    String allEmails = "";
                                    for (String pos : finalMetaDataDAO.getListOfEmails()) {
                                        if (allEmails.length() == 0)
                                            allEmails = pos;
                                        else
                                            allEmails = allEmails + ", " + pos;
                                    }

                                    ProjectsShared.getInstance().ToolTip(allEmails, context);
                                }
                            }
                        });
                    } catch (Exception e) {

                    }
                    // In the shared case only the shared label and the recipient row are visible,
                    // so the uploaded label is hidden.
                    holder.tv_upladed.setVisibility(View.GONE);
                } else if ("Uploaded".equals(metaDataDAO.getUploadType())) {
                    holder.status_row.setVisibility(View.VISIBLE);
                    holder.tv_shared.setVisibility(View.GONE);
                    holder.shared_with_row.setVisibility(View.GONE);
                    holder.tv_upladed.setVisibility(View.VISIBLE);
                    mAttachments.get(position).setShared(false);
                }
            } else {
                // The metadata was present but could not be parsed, so the row is shown as
                // uploaded.
                holder.status_row.setVisibility(View.VISIBLE);
                holder.tv_shared.setVisibility(View.GONE);
                holder.shared_with_row.setVisibility(View.GONE);
                holder.tv_upladed.setVisibility(View.VISIBLE);
            }

        } else {
            // Without metadata, the row is shown as uploaded, and the record's shared flag is left
            // as it was.
            holder.status_row.setVisibility(View.VISIBLE);
            holder.tv_shared.setVisibility(View.GONE);
            holder.shared_with_row.setVisibility(View.GONE);
            holder.tv_upladed.setVisibility(View.VISIBLE);
        }


        // The menu receives the record at the bound position, and ShowMenu reads its shared flag
        // to decide which items to show.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mAttachments.get(position));
            }
        });


        // Tapping the row asks the listener to open the attachment details; a null listener makes
        // the tap do nothing.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mUserListner != null)
                    mUserListner.mSelectedAttachment(mAttachments.get(position), "details");
            }
        });

        // The direct download button sends the same "download" flow as the download item in the
        // menu.
        holder.download_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mUserListner != null)
                    mUserListner.mSelectedAttachment(mAttachments.get(position), "download");
            }
        });

    }


    /**
     * Builds the attachment's popup menu. Shared attachments lose delete and edit. Non-shared
     * attachments lose edit only when a print entity was supplied. Share is always made visible.
     * Each findItem result is checked for null, so a menu resource without an item is tolerated.
     */
    private void ShowMenu(View v, final ProjectAttachmentsDAO attachmentsDAO) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    if (mUserListner != null)
                        mUserListner.mSelectedAttachment(attachmentsDAO, "delete");
                } else if (item.getItemId() == R.id.action_download) {
                    if (mUserListner != null)
                        mUserListner.mSelectedAttachment(attachmentsDAO, "download");
                } else if (item.getItemId() == R.id.action_edit) {
                    if (mUserListner != null)
                        mUserListner.mSelectedAttachment(attachmentsDAO, "edit");
                } else if (item.getItemId() == R.id.action_share) {
                    if (mUserListner != null)
                        mUserListner.mSelectedAttachment(attachmentsDAO, "reshare");
                }
                return false;
            }
        });
        //inflating menu from xml resource
        popup.inflate(R.menu.project_attachments_menu);
        if (attachmentsDAO.isShared()) {
            if (popup.getMenu().findItem(R.id.action_delete) != null)
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            if (popup.getMenu().findItem(R.id.action_edit) != null)
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
        } else {
            if (mEntity != null) {
                if (popup.getMenu().findItem(R.id.action_edit) != null)
                    popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            }
        }
        // Share is forced visible whatever the shared state or entity, overriding the visibility
        // set in the menu resource.
        if (popup.getMenu().findItem(R.id.action_share) != null)
            popup.getMenu().findItem(R.id.action_share).setVisible(true);
        popup.show();
    }


    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor, which is the same list the
        // mutators below change.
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
     * A full redraw rebinds every visible row, which also refreshes the shared flags that ShowMenu
     * reads.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of records to the end and redraws; nothing happens while the backing
     * list is null.
     */
    public void AddAll(List<ProjectAttachmentsDAO> list) {
        if (mAttachments != null) {
            mAttachments.addAll(list);
            RefreshList();
        }
    }

    public void AddNew(ProjectAttachmentsDAO mAddNewAttachment) {
        if (mAttachments != null) {
            mAttachments.add(mAddNewAttachment);
            RefreshList();
        }
    }

    /**
     * Removes by index; the index must be within 0 to size minus 1, because the check only skips
     * an empty or null list.
     */
    public void DeleteItem(int postion) {
        if (mAttachments != null && mAttachments.size() > 0) {
            mAttachments.remove(postion);
            RefreshList();
        }
    }

    /**
     * Looks up all row views once per inflated layout, so both layouts need every id used here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, owner_name, version, purpose, size, date_uploaded, shared_with;
        ImageView type_img, menu_3_dots;
        LinearLayout cardView, status_row,shared_with_row ;
        TextView tv_shared, tv_upladed;
        ImageButton download_direct;

        public ViewHolder(View itemView) {
            super(itemView);
            download_direct = (ImageButton) itemView.findViewById(R.id.download_direct);
            name = (TextView) itemView.findViewById(R.id.name);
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
            // The status and shared-with rows start hidden, and onBindViewHolder decides which of
            // them to show.
            status_row.setVisibility(View.GONE);
            tv_shared = (TextView) itemView.findViewById(R.id.tv_shared);
            tv_upladed = (TextView) itemView.findViewById(R.id.tv_upladed);
            shared_with_row = (LinearLayout) itemView.findViewById(R.id.shared_with_row);
            shared_with_row.setVisibility(View.GONE);
        }
    }
}
