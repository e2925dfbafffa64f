/*
 * Binds each item's description and gates the three-dots button on the canEdit flag given at
 * construction. A tap on the button builds a fresh pop-up menu anchored to it, and the chosen
 * entry is turned into an action string for the listener. The adapter never changes its own list;
 * removing or editing an item is left to the listener.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.acceptance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AcceptancePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;

import java.util.List;

/**
 * Acceptance criteria of one entity, one row each. The row menu offers edit and delete when the
 * input allows editing; the choice goes back through ActionAcceptance.
 */
public class AcceptanceAdapter extends RecyclerView.Adapter<AcceptanceAdapter.ViewHolder> {

    private static final String LOG_TAG = "AcceptanceAdapter";
    private Activity context;
    private List<AllAcceptancesDAO> mItems;
    String searched_text;
    AcceptancePostInputDAO entity;
    ActionAcceptance mListner;
    boolean canEdit;

    public AcceptanceAdapter(List<AllAcceptancesDAO> itemList, Activity context, String text, AcceptancePostInputDAO inputEntity, ActionAcceptance mListner, boolean canEdit) {
        // The list is kept as given and must not be null, since getItemCount reads its size
        // directly.
        this.mItems = itemList;
        this.context = context;
        this.searched_text = text;
        this.entity = inputEntity;
        this.mListner = mListner;
        this.canEdit = canEdit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_acceptance_criteria, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllAcceptancesDAO item = mItems.get(position);
        holder.description.setText(item.getDescription());
        // INVISIBLE rather than GONE keeps the button's space, so rows line up whether editing is
        // allowed or not.
        holder.menu_3_dots.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);
        // The item is captured at bind time, so the menu acts on the item this holder showed when
        // it was last bound.
        holder.menu_3_dots.setOnClickListener(view -> ShowMenu(view, item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        ImageView menu_3_dots;

        public ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
        }
    }

    private void ShowMenu(View v, AllAcceptancesDAO mSelected) {
        // A new PopupMenu is built per tap and anchored to the tapped button.
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // With no listener a choice does nothing.
                if (mListner == null)
                    return false;
                // Only the delete and edit ids are mapped; any other entry in the inflated menu is
                // ignored.
                if (menuItem.getItemId() == R.id.action_delete) {
                    mListner.mSelected(mSelected, "delete");
                } else if (menuItem.getItemId() == R.id.action_edit) {
                    mListner.mSelected(mSelected, "edit");
                }
                return false;
            }
        });
        popup.inflate(R.menu.project_users_menu);
        popup.show();
    }

    /**
     * actionType is "edit" or "delete".
     */
    public interface ActionAcceptance {
        void mSelected(AllAcceptancesDAO entity, String actionType);
    }
}
