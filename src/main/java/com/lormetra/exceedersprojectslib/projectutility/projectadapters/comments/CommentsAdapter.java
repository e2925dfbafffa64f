/*
 * Shows a list of comments, where each row is either plain text or, when the comment type is "1",
 * a file attachment whose comment field holds JSON parsed by Gson into AttachmentCommentsDAO. The
 * adapter performs no downloads or deletions itself: tapping an attachment or choosing delete from
 * the row menu reports the row's AllCommentsDAO and an action string ("download" or "delete") to
 * the ActionComments listener. The caller can then update the list through DeleteItem, AddNew or
 * AddAll, each of which redraws every row. The CommentsPostInputDAO passed in decides whether the
 * three-dot menu is shown. Each avatar is either a Glide-loaded picture or tinted initials derived
 * from the user name.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.comments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AllCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AttachmentCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.google.gson.Gson;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    /**
     * Static, so each constructor call reassigns it and every instance uses the Activity given
     * most recently.
     */
    private static Activity context;
    private List<AllCommentsDAO> mComments;
    InputMethodManager imm = null;
    String searched_text;
    boolean isPlatform = false;
    boolean isUserChecked = false;
    CustomPowerMenu iconMenu = null;
    /**
     * Supplies the delete permission; when it is null, no row shows the menu.
     */
    CommentsPostInputDAO entity;
    /**
     * May be null, in which case download and delete taps are ignored.
     */
    ActionComments mUserListner;

    public CommentsAdapter(List<AllCommentsDAO> itemList, Activity context, String text, CommentsPostInputDAO inputEntity, ActionComments mListner) {
        this.mComments = itemList;
        this.context = context;
        this.searched_text = text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = inputEntity;
        this.mUserListner=mListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Type "1" marks an attachment; every other value is rendered as plain text.
        if (mComments.get(position).getCommentType().equals("1")) {

            try {
                if (mComments.get(position).getComment() != null && mComments.get(position).getComment().length() > 0) {
                    // Malformed JSON throws inside Gson and lands in the catch below, which leaves
                    // this row's name and file views unset.
                    AttachmentCommentsDAO entity = new Gson().fromJson(mComments.get(position).getComment(), AttachmentCommentsDAO.class);

                    if (entity != null) {

                        holder.name.setText(mComments.get(position).getUserName());
                        holder.file_name.setText(entity.getFileName());
                        holder.file_size.setText(entity.getFileSize() + "");
                        // Hides the text body and shows the attachment block in its place.
                        holder.comments.setVisibility(View.GONE);
                        holder.file_attachment_div.setVisibility(View.VISIBLE);

                        // Icons are chosen by substring match, checked in order: "application/pdf"
                        // gets the PDF icon and "image/png" gets the image icon. A null or empty
                        // file type leaves the current icon unchanged.
                        if (entity.getFileType() != null && entity.getFileType().length() > 0) {
                            if (entity.getFileType().contains("doc") || entity.getFileType().contains("docx")) {
                                holder.file_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_docx_gray));
                            } else if (entity.getFileType().contains("pdf")) {
                                holder.file_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pdf_gray));
                            } else if (entity.getFileType().contains("jpg") || entity.getFileType().contains("jpeg") || entity.getFileType().contains("gif") || entity.getFileType().contains("png")) {
                                holder.file_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_img_gray));
                            } else {
                                holder.file_type.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_unknown_gray));
                            }
                        }

                        // The click reports the position captured at bind time together with the
                        // "download" action.
                        holder.file_attachment_div.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mUserListner!=null)
                                {
                                    mUserListner.mSelected(mComments.get(position),"download");
                                }
                            }
                        });
                    }
                }

            } catch (Exception e) {

            }


        } else {

            holder.name.setText(mComments.get(position).getUserName());
            holder.comments.setText(mComments.get(position).getComment());

        }

        // The shared helper formats the comment date as relative time; a null or empty result
        // hides the time view.
        String dateTime = ProjectsShared.getInstance().getTimeAgo(mComments.get(position).getDateOfComment(), context);

        if (dateTime != null && dateTime.length() > 0) {
            holder.comments_time.setText(dateTime);
            holder.comments_time.setVisibility(View.VISIBLE);
        }else
        {
            holder.comments_time.setVisibility(View.GONE);
        }

        // A non-empty picture URI switches from the initials badge to the photo view.
        if (mComments.get(position).getPictureUri() != null && mComments.get(position).getPictureUri().length() > 0) {

            holder.user_img.setVisibility(View.VISIBLE);
            holder.name_init.setVisibility(View.GONE);

            try {

                // Glide loads the picture at 50x50 with a center crop and shows the placeholder
                // until it is ready; anything thrown while starting the load is swallowed.
                Glide.with(context)
                        .load(mComments.get(position).getPictureUri())
                        .centerCrop()
                        .override(50, 50)
                        .placeholder(R.drawable.profile_bg_user)
                        .into(holder.user_img);
            } catch (Exception e) {

            }

        } else {

            holder.user_img.setVisibility(View.GONE);
            holder.name_init.setVisibility(View.VISIBLE);

            // Tints the badge background with a color string derived from the user name;
            // Color.parseColor throws if that string is not a valid color.
            holder.name_init_bg.getBackground().setColorFilter(
                    Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(mComments.get(position).getUserName())),
                    PorterDuff.Mode.SRC_IN);

            holder.name_init.setText(ProjectsShared.getInstance().Initials(mComments.get(position).getUserName()));

        }

        // INVISIBLE rather than GONE keeps the icon's space, so row layouts line up whether or not
        // deletion is allowed.
        if (entity!=null && entity.isCanDelete()) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        }else
        {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        // Attached on every bind, but Android delivers no clicks to an INVISIBLE view, so the menu
        // only opens on rows where it is shown.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view,mComments.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    @Override
    public long getItemId(int index) {
        return super.getItemId(index);
    }

    @Override
    public int getItemViewType(int index) {
        return super.getItemViewType(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_init;
        TextView name;
        TextView comments;
        ImageView user_img;

        ImageView menu_3_dots;
        TextView comments_time;

        LinearLayout file_attachment_div;
        ImageView file_type;
        TextView file_name,file_size;
        LinearLayout name_init_bg;

        public ViewHolder(View itemView) {
            super(itemView);

            name_init_bg = (LinearLayout) itemView.findViewById(R.id.name_init_bg);
            name_init = (TextView) itemView.findViewById(R.id.name_init);
            name = (TextView) itemView.findViewById(R.id.name);
            comments = (TextView) itemView.findViewById(R.id.comments);
            comments_time = (TextView) itemView.findViewById(R.id.comments_time);
            user_img = (ImageView) itemView.findViewById(R.id.user_img);

            file_type = (ImageView) itemView.findViewById(R.id.file_type);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);

            file_name = (TextView) itemView.findViewById(R.id.file_name);
            file_size = (TextView) itemView.findViewById(R.id.file_size);

            file_attachment_div = (LinearLayout) itemView.findViewById(R.id.file_attachment_div);

        }
    }

    private void RefreshList() {
        notifyDataSetChanged();
    }
    public void AddAll(List<AllCommentsDAO> list) {
        if (mComments != null) {
            mComments.addAll(list);
            RefreshList();
        }
    }

    public void AddNew(AllCommentsDAO entity) {
        if (mComments != null) {
            mComments.add(entity);
            RefreshList();
        }
    }

    /**
     * Removes by index, so the position must be below the list size, or List.remove throws.
     */
    public void DeleteItem(int position) {
        if (mComments!=null && mComments.size() > 0) {
            mComments.remove(position);
            RefreshList();
        }
    }


    /**
     * Inflates the shared users menu, hides its edit item and forwards a delete choice to the
     * listener for the given comment.
     */
    private void ShowMenu(View v, AllCommentsDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, v);
        //adding click listener

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_delete) {
                    if (mUserListner!=null)
                    {
                        mUserListner.mSelected(mSelected,"delete");
                    }                }
                // Returns false on every path, so the click is reported as not consumed.
                return false;
            }
        });
        //inflating menu from xml resource
        popup.inflate(R.menu.project_users_menu);
        // The lookup guards against the menu resource lacking an edit item; only delete applies to
        // comments.
        if (popup.getMenu().findItem(R.id.action_edit)!=null)
        {
            popup.getMenu().findItem(R.id.action_edit).setVisible(false);
        }
        popup.show();
    }

    /**
     * Callback used by the hosting screen; actionType is "download" for attachment taps and
     * "delete" for the menu's delete item.
     */
    public interface ActionComments {
        void mSelected(AllCommentsDAO entity, String actionType);
    }

}
