/*
 * Shows a list of risk records as cards in a RecyclerView and passes user actions on each card
 * back to a listener. The row layout depends on the page size of the input entity: more than 5
 * picks the full layout, which also shows a collapsible title and a name tooltip. Binding fills
 * each card from its record. If the record has no priority, one is computed from impact times
 * probability. The status label is tinted, and the three-dot menu appears only when the entity
 * allows deletion and the status is not 2, 3 or 4. Card taps and menu picks reach the listener as
 * the action strings "detail", "delete", "close", "addfix" and "edit". The list is held by
 * reference, so AddAll, AddNew and DeleteItem change the caller's list and then rebind every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.risks;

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

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksPostInputDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.List;

public class RisksAdapter extends RecyclerView.Adapter<RisksAdapter.ViewHolder> {

    private static String LOG_TAG = "RisksAdapter";
    /**
     * The caller's list is stored directly, not copied, so changes made by the adapter's add and
     * remove methods are visible to the caller and the reverse.
     */
    private List<RisksDAO> mComments;
    private Activity context;
    String searched_text;
    /**
     * Receives the chosen record and an action string; it may be null, and every call site checks
     * it before use.
     */
    ActionComments mUserListner;
    /**
     * Drives two decisions: the page size picks the row layout and turns on the full-layout
     * extras, and isCanDelete controls the menu icon. A null entity gives the compact layout with
     * the menu hidden.
     */
    RisksPostInputDAO entity;

    public interface ActionComments {
        void mSelected(RisksDAO mSelected, String action);
    }

    InputMethodManager imm = null;
    boolean isPlatform = false;
    boolean isUserChecked = false;

    public RisksAdapter(List<RisksDAO> riskMap, Activity context, String searched_text, RisksPostInputDAO entity, ActionComments listener) {
        this.mComments = riskMap;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        mUserListner = listener;

    }

    CustomPowerMenu iconMenu = null;


    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public RisksAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //Inflate the custom layout
        View contactView = null;
        // A page size of 5 or less, or a null entity, uses row_risks, and only a size above 5 uses
        // row_risks_full. For example, page size 10 inflates the full layout and page size 3 the
        // compact one.
        if (entity != null) {
            if (entity.getPageSize() == 5) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                contactView = inflater.inflate(R.layout.row_risks, parent, false);
            } else if (entity.getPageSize() > 5) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                contactView = inflater.inflate(R.layout.row_risks_full, parent, false);
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                contactView = inflater.inflate(R.layout.row_risks, parent, false);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            contactView = inflater.inflate(R.layout.row_risks, parent, false);
        }
        RisksAdapter.ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(RisksAdapter.ViewHolder holder, int position) {
        // Set items
        if (entity != null && entity.getPageSize() > 5) {
            // The title is bound only under the same page-size condition as the full layout. A
            // null or empty title is not written at all.
            if (mComments.get(position).getRiskTitle() != null && mComments.get(position).getRiskTitle().length() > 0) {
                // A title over 30 characters starts cut by toSubStr with tag "col". For a
                // 45-character title, the first tap shows all 45 characters and the second cuts it
                // back to 30.
                if (mComments.get(position).getRiskTitle().length() > 30) {
                    holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getRiskTitle(), 30));
                    holder.projectName.setTag("col");
                    holder.projectName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's tag holds the expand state, "col" for collapsed and "exp"
                            // for expanded, so the toggle needs no extra field. The record is read
                            // through the position captured at bind time.
                            String tag = (String) holder.projectName.getTag();
                            if (tag != null) {
                                if (tag.equals("col")) {
                                    holder.projectName.setTag("exp");
                                    holder.projectName.setText(mComments.get(position).getRiskTitle());
                                } else if (tag.equals("exp")) {
                                    holder.projectName.setTag("col");
                                    holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getRiskTitle(), 30));
                                }
                            }
                        }
                    });
                } else {
                    // The tag, listener and clickability are cleared because holders are recycled,
                    // and a short title must not keep the toggle set up for an earlier long one.
                    holder.projectName.setText(mComments.get(position).getRiskTitle());
                    holder.projectName.setTag(null);
                    holder.projectName.setOnClickListener(null);
                    holder.projectName.setClickable(false);
                }
            }
        }
        // Shown as done over total, for example 2 done of 5 gives "2/5".
        holder.fixes_count.setText(mComments.get(position).getDoneFixesCount() + "/" + mComments.get(position).getTotalFixesCount());
        // For example, risk id 42 is displayed as "RI-42".
        holder.risk_id_.setText("RI-" + mComments.get(position).getRiskId());
        // A priority text from the record takes precedence, and only when it is null is a label
        // derived from the impact and probability ids.
        if (mComments.get(position).getPriority() != null) {
            holder.priority_.setText(mComments.get(position).getPriority());
        } else {
            try {
                CalculatePriority(mComments.get(position).getImpactId(), mComments.get(position).getProbabilityId(), holder.priority_);
            } catch (Exception s) {
            }
        }
        // The name is cut to 16 characters here, and in the full layout the tap handler further
        // down shows names longer than that in a tooltip.
        holder.raisedBy.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getRaisedByUserName(), 16));

        holder.raisedDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mComments.get(position).getDiscoveryDate(), false));
        // The description view is hidden for a null or empty description and shown otherwise, so
        // the text set below only matters when it is visible.
        if (mComments.get(position).getDescription() != null && mComments.get(position).getDescription().length() > 0) {
            holder.comments.setVisibility(View.VISIBLE);
        } else {
            holder.comments.setVisibility(View.GONE);
        }
        final String finalDescription;
        if (mComments.get(position).getDescription() != null && mComments.get(position).getDescription().length() > 100) {
            // Line breaks are removed before cutting to 100 characters, and the
            // expanded text shown on tap is this same stripped string, not the original
            // description.
            finalDescription = mComments.get(position).getDescription().replace("\n", "");
            holder.comments.setText(ProjectsShared.getInstance().toSubStr(finalDescription, 100));
            holder.comments.setTag("col");
            holder.comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tag-based toggle as the title, but between the 100-character cut and
                    // the stripped full text.
                    String tag = (String) holder.comments.getTag();
                    if (tag != null) {
                        if (tag.equals("col")) {
                            holder.comments.setTag("exp");
                            holder.comments.setText(finalDescription);
                        } else if (tag.equals("exp")) {
                            holder.comments.setTag("col");
                            holder.comments.setText(ProjectsShared.getInstance().toSubStr(finalDescription, 100));
                        }
                    }
                }
            });
        } else {
            // Descriptions of 100 characters or fewer are shown as they are, with the toggle state
            // cleared for the same recycling reason as the title.
            holder.comments.setText(mComments.get(position).getDescription());
            holder.comments.setTag(null);
            holder.comments.setOnClickListener(null);
            holder.comments.setClickable(false);
        }
        if (entity != null && entity.getPageSize() > 5) {
            // The tooltip only appears when the name is longer than 16 characters, which is
            // exactly when the text above was shortened.
            holder.raisedBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mComments.get(position).getRaisedByUserName() != null) {
                        if (mComments.get(position).getRaisedByUserName().length() > 16)
                            ProjectsShared.getInstance().ToolTip(mComments.get(position).getRaisedByUserName(), context);

                    }
                }
            });
        }
        // Visibility uses INVISIBLE rather than GONE, so the icon keeps its space in the row.
        if (entity != null && entity.isCanDelete())
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        else
            holder.menu_3_dots.setVisibility(View.INVISIBLE);

        // This check runs after the permission check, so statuses 2, 3 and 4 hide the menu even
        // when deletion is allowed.
        if (mComments.get(position).getStatusId() == 2 || mComments.get(position).getStatusId() == 3 || mComments.get(position).getStatusId() == 4) {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }

        // Both switches run only when the status text is non-null. The id-based switch runs second
        // and sets the same two properties, so the id decides the final color. For example, text
        // "Closed" with id 2 ends with the id-2 color. Each color goes both on the text and,
        // through an SRC_IN filter, on the label background.
        if (mComments.get(position).getStatus() != null) {
            holder.tv_status.setText(mComments.get(position).getStatus());
            switch (mComments.get(position).getStatus()) {
                case "Closed":
                    holder.tv_status.setTextColor(Color.parseColor("#86c04f"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Open":
                    holder.tv_status.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                    break;
                case "New":
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Cancelled":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Converted To Issue":
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
            }


            switch (mComments.get(position).getStatusId()) {
                case 0:
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                case 1:
                    holder.tv_status.setTextColor(Color.parseColor("#7AA7EA"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                    break;
                case 2:
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                case 3:
                    holder.tv_status.setTextColor(Color.parseColor("#86c04f"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                    break;
                case 4:
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#1da9e7"), PorterDuff.Mode.SRC_IN);
            }
        }

        // The record, not the position, is handed to the menu, so each menu action refers to the
        // row that was tapped.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mComments.get(position));
            }
        });

        // Tapping anywhere on the card reports the record with the action "detail".
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserListner != null)
                    mUserListner.mSelected(mComments.get(position), "detail");
            }
        });

    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // The count is read from the shared list, so items added by the caller show up after the
        // next notify call.
        return mComments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the base behaviour, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the base view type, so a single layout is used for the whole list, chosen
        // in onCreateViewHolder from the entity.
        return super.getItemViewType(position);
    }

    private void RefreshList() {
        // Rebinds every visible row rather than animating single changes.
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the shared list; a null list makes this and the other mutators do
     * nothing.
     */
    public void AddAll(List<RisksDAO> r) {
        if (this.mComments != null) {
            this.mComments.addAll(r);
            RefreshList();
        }
    }

    public void AddNew(RisksDAO mInput) {
        if (this.mComments != null) {
            this.mComments.add(mInput);
            RefreshList();
        }
    }

    /**
     * The list is only checked for being empty, so the position must still be between 0 and size
     * minus 1, or remove throws IndexOutOfBoundsException.
     */
    public void DeleteItem(int position) {
        if (this.mComments != null) {
            if (mComments.size() > 0) {
                this.mComments.remove(position);
                RefreshList();
            }
        }
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        LinearLayout cvProjectCard;
        /**
         * Views looked up once per holder and reused on every bind; any of them can be null if the
         * inflated layout lacks that id.
         */
        TextView priority_, fixes_count;
        TextView tv_status, risk_id_, raisedBy, raisedDate;
        TextView comments, projectName;
        ImageView menu_3_dots;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            risk_id_ = (TextView) itemView.findViewById(R.id.risk_id_);
            raisedBy = (TextView) itemView.findViewById(R.id.raisedBy);

            raisedDate = (TextView) itemView.findViewById(R.id.raisedDate);

            fixes_count = (TextView) itemView.findViewById(R.id.fixes_count);
            fixes_count = (TextView) itemView.findViewById(R.id.fixes_count);

            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            projectName = (TextView) itemView.findViewById(R.id.projectName);
            comments = (TextView) itemView.findViewById(R.id.comments);

            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);

            priority_ = (TextView) itemView.findViewById(R.id.priority_);
            // The generic findViewById infers LinearLayout from the field type, so no cast is
            // written.
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
        }
    }

    /**
     * A new popup is built on each tap, and each choice reports the given record with a fixed
     * action string.
     */
    private void ShowMenu(View v, final RisksDAO mSelected) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Library resource ids are not constant, so no switch here
                int itemId = item.getItemId();
                // Each recognised item id maps to one action string; ids not listed produce no
                // callback.
                if (itemId == R.id.action_delete) {
                    if (mUserListner != null)
                        mUserListner.mSelected(mSelected, "delete");
                } else if (itemId == R.id.close_action) {
                    if (mUserListner != null)
                        mUserListner.mSelected(mSelected, "close");
                } else if (itemId == R.id.addfix_action) {
                    if (mUserListner != null)
                        mUserListner.mSelected(mSelected, "addfix");
                } else if (itemId == R.id.action_edit) {
                    if (mUserListner != null)
                        mUserListner.mSelected(mSelected, "edit");
                }
                return false;
            }
        });
        // The menu must be inflated before the lookup below, because findItem only sees items that
        // already exist. The null check covers a menu resource without the add-fix item.
        popupMenu.inflate(R.menu.project_risks_menu);
        // Records with status 4 get a menu without the add-fix entry.
        if (mSelected.getStatusId() == 4) {
            if (popupMenu.getMenu().findItem(R.id.addfix_action) != null)
                popupMenu.getMenu().findItem(R.id.addfix_action).setVisible(false);
        }
        popupMenu.show();

    }

    /**
     * The score is impact times probability: 1–5 gives Low, 6–12 Medium, 15–20 High and 25
     * Critical. For example, 3×4=12 gives Medium and 4×4=16 gives High. When both ids lie in 1..5,
     * every possible product falls in one of these bands. Any other score leaves the text
     * unchanged.
     */
    private void CalculatePriority(int impact, int probability, TextView priority_) {
        int score = impact * probability;
        try {
            if (score >= 1 && score <= 5) priority_.setText("Low");
            else if (score >= 6 && score <= 12) priority_.setText("Medium");
            else if (score >= 15 && score <= 20) priority_.setText("High");
            else if (score == 25) priority_.setText("Critical");
        } catch (Exception e) {

        }
    }

}
