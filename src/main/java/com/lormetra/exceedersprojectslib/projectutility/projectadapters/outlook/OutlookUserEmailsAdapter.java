/*
 * Binds Outlook email records to rows that show the sender, subject, a flattened body preview,
 * received time and an attachment marker. Each row reads one OutlookEmailsDAO from a list held by
 * reference, and tapping it opens OutlookEmailDetailActivity with the whole record as an intent
 * extra. AddAll appends to that same list and then redraws every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.outlook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.outlook.OutlookEmailDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook.OutlookEmailsDAO;

import java.util.List;

public class OutlookUserEmailsAdapter extends RecyclerView.Adapter<OutlookUserEmailsAdapter.ViewHolder>
{
    private static final String LOG_TAG = "AcceptanceAdapter";

    /**
     * Held by reference; AddAll appends to the caller's list.
     */
    private final List<OutlookEmailsDAO> emailsDAOList;
    private final Activity context;
    InputMethodManager imm = null;

    public OutlookUserEmailsAdapter(List<OutlookEmailsDAO> emailsDAOList, Activity context) {
        this.emailsDAOList = emailsDAOList;
        this.context = context;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        AppCompatTextView tvFrom,
                tvSubject,
                tvBody,
                tvDate;
        LinearLayout cvProjectCard;
        ImageView ivAttachment;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvFrom = itemView.findViewById(R.id.tvFrom);
            tvBody = itemView.findViewById(R.id.tvBody);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivAttachment = itemView.findViewById(R.id.ivAttachment);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_outlook_email, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Fetched once and final, so the click lambda opens the record for this bind.
        final OutlookEmailsDAO emailsDAO = emailsDAOList.get(position);

        ResourcesCompat.getFont(context, R.font.lato_regular);
        ResourcesCompat.getFont(context, R.font.lato_bold);

        // Hide or Show the attachment icon
        if (emailsDAO.getHasAttachments())
            holder.ivAttachment.setVisibility(View.VISIBLE);
        else
            holder.ivAttachment.setVisibility(View.GONE);

        // Assumes the sender, its address and its name are all present, or the chain throws; the
        // name goes through toSubStr with a limit of 50.
        holder.tvFrom.setText(ProjectsShared.getInstance().toSubStr(emailsDAO.getFrom().getEmailAddress().getName(), 50));

        holder.tvSubject.setText(emailsDAO.getSubject());

        // Line breaks are flattened first, so "Hi\r\nthere" becomes "Hi there", then the text goes
        // through toSubStr with a limit of 70; a null preview throws here.
        holder.tvBody.setText(ProjectsShared.getInstance().toSubStr(emailsDAO.getBodyPreview().replace("\n", " ").replace("\r", ""), 70));

        // The date is set only on API 24 and above; below that, tvDate is not touched on bind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.tvDate.setText(ProjectsShared.getInstance().getDisplayDateTime(emailsDAO.getReceivedDateTime(), true));

        // The record is put in the intent under OutlookEmailsDAO.BUNDLE_KEY, which needs it to be
        // Parcelable or Serializable for putExtra to accept it.
        holder.cvProjectCard.setOnClickListener(view ->
        {
            // Start Detail Form
            context.startActivity(new Intent(context, OutlookEmailDetailActivity.class).putExtra(OutlookEmailsDAO.BUNDLE_KEY, emailsDAO));
        });
    }

    @Override
    public int getItemCount()
    {
        return emailsDAOList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    private void RefreshList()
    {
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the held list is null; otherwise it appends the items and redraws all
     * rows.
     */
    public void AddAll(List<OutlookEmailsDAO> acceptanceDAOList)
    {
        if (emailsDAOList != null)
        {
            emailsDAOList.addAll(acceptanceDAOList);
            RefreshList();
        }
    }

    /**
     * The callback receives an email record and a tag string.
     */
    public interface OutLookClickInterface
    {
        void mSelected(OutlookEmailsDAO userDAO, String tag);
    }
}
