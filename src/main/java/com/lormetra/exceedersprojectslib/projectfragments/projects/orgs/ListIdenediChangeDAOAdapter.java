/*
 * Binds organization rows for the bottom sheet: each row shows an organization's name, and a tap
 * passes that organization to the ActionAcceptance listener and then dismisses the given
 * ChangeOrganizationWindow. Either of the two may be null and is then skipped.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.orgs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectOrganizationsDAO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ListIdenediChangeDAOAdapter extends RecyclerView.Adapter<ListIdenediChangeDAOAdapter.ViewHolder> {
    private static String LOG_TAG = "ListIdenediChangeDAOAdapter";
    /**
     * The Activity passed to this adapter.
     */
    private Activity context;

    private List<ProjectOrganizationsDAO> mOrgs;
    private String refresh_token;
    private boolean isMenu;
    ActionAcceptance mUserListner;
    ChangeOrganizationWindow fragment;

    /**
     * Called with the organization at the tapped row's position.
     */
    public interface ActionAcceptance {
        void mSelected(ProjectOrganizationsDAO org);

    }

    public ListIdenediChangeDAOAdapter(List<ProjectOrganizationsDAO> users, Activity context, boolean isMenu, ChangeOrganizationWindow fragment, ActionAcceptance listen) {
        this.mOrgs = users;
        this.context = context;
        this.isMenu = isMenu;
        this.fragment = fragment;
        this.mUserListner = listen;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_org_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.organization.setText(mOrgs.get(position).getName());
        // A tap reports the pick first and dismisses afterwards; when the window is both listener
        // and fragment, its mSelected has already dismissed it before this second call.
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mUserListner != null) {
                    mUserListner.mSelected(mOrgs.get(position));
                }

                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (mOrgs != null) {
            return mOrgs.size();
        }
        return 0;
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private void RefreshList() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one row's holder for another position and calls onCreateViewHolder once for each row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView organization;
        LinearLayout cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cards);
            organization = itemView.findViewById(R.id.organization);

        }
    }
}
