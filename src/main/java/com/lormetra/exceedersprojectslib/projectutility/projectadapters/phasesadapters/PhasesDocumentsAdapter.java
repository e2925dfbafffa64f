/*
 * Shows a phase's documents as expandable cards, each with a nested list of attachments, and
 * reports user actions to the owner through a Handler. Each action sets a userAction string on the
 * document ("details", "attachmentslist", "edit" or "delete") and, except for delete, sends the
 * document as Message.obj. Expanding a card with no loaded attachments asks the Handler to load
 * them. The owner then calls AttachmentList or JustExpandAttachments with the matching entity id,
 * which clears the loader and redraws the list. The documents themselves hold the per-card state:
 * expanded, loader, position and attachments.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseDocumentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds every row from the shared mDocuments list, so callers that change documents must call
 * RefreshList or notify the adapter.
 */
public class PhasesDocumentsAdapter extends RecyclerView.Adapter<PhasesDocumentsAdapter.ViewHolder> {

    private static String LOG_TAG = "PhasesDocumentsAdapter";
    private List<PhasesDocumentsDAO> mDocuments;
    /**
     * The Activity passed to this instance's constructor.
     */
    private Activity context;
    /**
     * Used to highlight matching parts of each document title.
     */
    String searched_text;

    /**
     * Used to hide the soft keyboard when the attachments button is tapped.
     */
    InputMethodManager imm = null;


    ProjectsDAO mProject;

    PhasesDAO mPhase;

    /**
     * Copied onto a document as its module when its attachment list is requested.
     */
    String module = "phasedocuments";
    /**
     * Receives every action message from the rows, the popup menu and the nested attachment
     * adapters. It may be null, and then the details, attachment-list and edit requests are not
     * sent.
     */
    Handler mHandler;

    AllPhaseDocumentsFragment fragment;

    /**
     * Nested attachment adapters currently bound to holders; a holder's old adapter is removed
     * before a new one is recorded.
     */
    Set<PhaseDocumentListingAttachmentsAdapter> allAdapters = null;

    /**
     * The list is kept by reference, not copied, so AddAll and the state setters change the
     * caller's list too.
     */
    public PhasesDocumentsAdapter(List<PhasesDocumentsDAO> documents, Activity contexts, String searched, ProjectsDAO project, Handler mhandler, AllPhaseDocumentsFragment fragment, String module, PhasesDAO mPhase) {
        this.mDocuments = documents;
        context = contexts;
        searched_text = searched;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = project;
        this.mPhase = mPhase;
        this.mHandler = mhandler;
        this.fragment = fragment;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        // The field starts out null on every new instance, so each adapter gets its own empty
        // ordered set here.
        allAdapters = new LinkedHashSet<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_projects_card_phase_documents, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Records the bind position on the document so ResetList and the expand handler can call
        // notifyItemChanged for it later.
        mDocuments.get(position).setPosition(position);

        holder.Name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mDocuments.get(position).getTitle()));
        holder.count.setText(context.getString(R.string.documents));

        // Format holds a JSON string array, e.g. ["pdf","docx"] is shown as "pdf, docx". Text that
        // does not parse is shown as it is. A JSON null or empty array clears the field, and so
        // does a null or empty format.
        if (mDocuments.get(position).getFormat() != null && mDocuments.get(position).getFormat().length() > 0) {

            // Gson reads the text as a List<String>; malformed JSON throws and falls to the catch,
            // which shows the raw text.
            try {

                String format = mDocuments.get(position).getFormat();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> yourList = null;
                Gson gson = new Gson();
                yourList = gson.fromJson(format, listType);

                // Joins the entries with ", ", e.g. ["pdf","docx","xls"] builds "pdf", then "pdf,
                // docx", then "pdf, docx, xls".
                if (yourList != null && yourList.size() > 0) {

                    String finalFormat = "";

                    for (String ext : yourList) {

                        if (finalFormat.length() == 0) {
                            finalFormat = ext;
                        } else {
                            finalFormat += ", " + ext;
                        }
                    }
                    holder.format.setText(finalFormat);
                } else {
                    holder.format.setText("");
                }

            } catch (Exception e) {

                // Shown unchanged when the value is not a JSON string array, e.g. the plain text
                // "pdf".
                holder.format.setText(mDocuments.get(position).getFormat());

            }


        } else {
            holder.format.setText("");
        }


        // When purpose is null the view keeps whatever text, tag and listener it had before.
        if (mDocuments.get(position).getPurpose() != null) {

            // Purpose longer than 150 characters starts collapsed to toSubStr(purpose, 50), tagged
            // "col"; shorter text is shown whole and is not clickable.
            if (mDocuments.get(position).getPurpose().length() > 150) {

                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mDocuments.get(position).getPurpose(), 50));
                holder.purpose.setTag("col");
                // Each tap toggles between the full text (tag "exp") and the shortened text (tag
                // "col"), using the tag as the current state.
                holder.purpose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) holder.purpose.getTag();

                        if (tag != null) {

                            if (tag.equals("col")) {

                                holder.purpose.setTag("exp");
                                holder.purpose.setText(mDocuments.get(position).getPurpose());
                            } else if (tag.equals("exp")) {
                                holder.purpose.setTag("col");
                                holder.purpose.setText(ProjectsShared.getInstance().toSubStr(mDocuments.get(position).getPurpose(), 50));
                            }
                        }
                    }
                });


            } else {

                // Clears the listener and tag left by a long purpose that this recycled view
                // showed before.
                holder.purpose.setOnClickListener(null);
                holder.purpose.setTag(null);
                holder.purpose.setText(mDocuments.get(position).getPurpose());
            }


        }


        // Captures the bind-time position, so the menu acts on the document that was at that index
        // when bound.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowMenu(v, mDocuments.get(position));

            }
        });

        // INVISIBLE, not GONE, keeps the menu's space in the layout when the user lacks access.
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, true)) {

            holder.menu_3_dots.setVisibility(View.VISIBLE);

        } else {

            holder.menu_3_dots.setVisibility(View.INVISIBLE);

        }


        // Members of the project always see the attachments button; others need the
        // "add_doc_phase" access. When the project has no member list the visibility is left as it
        // was.
        if (mProject != null && mProject.getUsersPartOfProject() != null && mProject.getUsersPartOfProject().size() > 0) {


            if (mProject.getUsersPartOfProject().contains(ProjectApplication.getInstance().getProjectUser().getUserId())) {
                holder.attachments.setVisibility(View.VISIBLE);
            } else {

                if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, "add_doc_phase")) {

                    holder.attachments.setVisibility(View.VISIBLE);

                } else {

                    holder.attachments.setVisibility(View.INVISIBLE);
                }

            }
        }


        // Asks the owner to open the document's details, then hides the keyboard if any view has
        // focus.
        holder.attachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHandler != null) {
                    // The message's what stays 0; the owner tells actions apart by the document's
                    // userAction.
                    Message message = new Message();

                    (mDocuments.get(position)).setUserAction("details");

                    message.obj = mDocuments.get(position);

                    mHandler.sendMessage(message);
                }

                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });


        // A count of 3 shows "3 " plus the documents string and shows the expand arrow; zero or
        // less hides the arrow and shows the bare number, e.g. "0".
        if (mDocuments.get(position).getCount() > 0) {
            holder.image_group.setVisibility(View.VISIBLE);
            holder.count.setText(mDocuments.get(position).getCount() + " " + context.getString(R.string.documents));
        } else {
            holder.image_group.setVisibility(View.GONE);
            holder.count.setText("" + mDocuments.get(position).getCount());
        }


        try {

            // The holder's previous adapter is dropped from allAdapters, so a nested adapter is
            // built whenever the document has attachments. Each one built is then recorded in
            // allAdapters.
            if (allAdapters != null && holder.projectAdapter != null) {
                allAdapters.remove(holder.projectAdapter);
            }
            // After the removal above, contains() is false for the holder's adapter, so a new
            // nested adapter is created on every bind of a document that has attachments.
            if (allAdapters != null && !allAdapters.contains(holder.projectAdapter) && mDocuments.get(position).getAttachments() != null && mDocuments.get(position).getAttachments().size() > 0) {

                holder.projectAdapter = new PhaseDocumentListingAttachmentsAdapter(
                        mDocuments.get(position).getAttachments(), context, "", null, mHandler, 0, mProject, mPhase);

                holder.attachment_list.setAdapter(holder.projectAdapter);
                holder.projectAdapter.notifyDataSetChanged();
                allAdapters.add(holder.projectAdapter);
            }

        } catch (Exception e) {

            ProjectsShared.getInstance().errorLogWrite("exception<><>", e.getMessage().toString());

        }

        // The expand toggle runs first; the load request is sent only when no attachments are
        // loaded yet and the count is positive.
        holder.expand_view_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Flips the expanded flag before any load, so the card opens right away, and the
                // later AttachmentList call keeps it expanded.
                ResetList(mDocuments.get(position));


                // Attachments already loaded: toggling open or closed is enough, with no new
                // request.
                if (mDocuments.get(position).getAttachments() != null && mDocuments.get(position).getAttachments().size() > 0) {
                    return;
                }

                // entity_id is set to the phase document id here, which is the id AttachmentList
                // and JustExpandAttachments later match on.
                if (mHandler != null && mDocuments.get(position).getCount() > 0) {

                    (mDocuments.get(position)).setShowLoader(true);

                    (mDocuments.get(position)).setUserAction("attachmentslist");

                    (mDocuments.get(position)).setEntity_id(mDocuments.get(position).getPhaseDocumentId());

                    (mDocuments.get(position)).setModule(module);


                    Message message = new Message();
                    message.obj = mDocuments.get(position);
                    mHandler.sendMessage(message);

                    // Redraws the row so the progress bar set by setShowLoader(true) appears while
                    // the load runs.
                    notifyItemChanged(mDocuments.get(position).getPosition());
                }


            }
        });

        // Expanded cards show the attachment list in place of the purpose and turn the arrow to 90
        // degrees; collapsed cards turn it to 270.
        if (mDocuments.get(position).isExpaned()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.purpose.setVisibility(View.GONE);
            holder.image_group.setRotation(90);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.purpose.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(270);
        }

        // The loader flag is set by the expand handler and cleared by AttachmentList or
        // JustExpandAttachments.
        if (mDocuments.get(position).isShowLoader()) {
            holder.progressbar.setVisibility(View.VISIBLE);
        } else {
            holder.progressbar.setVisibility(View.GONE);
        }

    }


    /**
     * Toggles the document's expanded flag and redraws only its row, passing the document as the
     * change payload. Any exception is swallowed, and an empty list changes nothing.
     */
    public void ResetList(PhasesDocumentsDAO mSelected) {
        try {

            if (mDocuments != null && mDocuments.size() > 0) {

                if (mSelected != null) {
                    if (mSelected.isExpaned()) {
                        mSelected.setExpaned(false);
                    } else {
                        mSelected.setExpaned(true);
                    }
                }
                // Depends on the position stored on the document during its last bind.
                notifyItemChanged(mSelected.getPosition(), mSelected);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the card views once per holder and keeps the nested adapter last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView Name, purpose, count, format;
        LinearLayout cvProjectCard, attachments, icons_div;
        ImageView image_group, menu_3_dots;
        LinearLayout expand_view_documents, projects_list_view;
        RecyclerView.LayoutManager mProjectsLayout;

        RecyclerView attachment_list;
        ProgressBar progressbar;

        PhaseDocumentListingAttachmentsAdapter projectAdapter;

        public ViewHolder(View itemView) {
            super(itemView);


            expand_view_documents = (LinearLayout) itemView.findViewById(R.id.expand_view_documents);

            icons_div = (LinearLayout) itemView.findViewById(R.id.icons_div);

            Name = (TextView) itemView.findViewById(R.id.Name);
            format = (TextView) itemView.findViewById(R.id.format);
            purpose = (TextView) itemView.findViewById(R.id.purpose);
            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            // Starting rotation only; onBindViewHolder always sets 90 or 270 from the document's
            // expanded flag.
            image_group.setRotation(90);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);

            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            projects_list_view.setTag("hide");

            attachment_list = (RecyclerView) itemView.findViewById(R.id.attachment_list);

            // Each holder gets its own vertical layout manager, because a layout manager can serve
            // only one RecyclerView.
            mProjectsLayout = new LinearLayoutManager(context);
            attachment_list.setHasFixedSize(true);
            attachment_list.setLayoutManager(mProjectsLayout);
            attachment_list.setItemAnimator(new DefaultItemAnimator());

            count = (TextView) itemView.findViewById(R.id.count);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            attachments = (LinearLayout) itemView.findViewById(R.id.attachments);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);

        }

    }


    @Override
    public int getItemCount() {
        return mDocuments.size();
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
     * Redraws all rows; the methods below that change document state call this.
     */
    public void RefreshList() {

        notifyDataSetChanged();

    }

    public List<PhasesDocumentsDAO> getAllItemList() {
        return mDocuments;
    }

    /**
     * Appends to the shared list and redraws; a null list ignores the call.
     */
    public void AddAll(List<PhasesDocumentsDAO> fileArray) {

        if (mDocuments != null) {

            mDocuments.addAll(fileArray);
            RefreshList();

        }

    }


    /**
     * Marks the first document whose entity_id equals the id as expanded and stops its loader. The
     * list is redrawn even when no document matches.
     */
    public void JustExpandAttachments(int entity_id) {

        if (mDocuments != null && mDocuments.size() > 0) {


            for (PhasesDocumentsDAO mSelected : mDocuments) {


                // Only documents whose attachments were requested carry the phase document id as
                // entity_id.
                if (mSelected.getEntity_id() == entity_id) {


                    mSelected.setExpaned(true);
                    mSelected.setShowLoader(false);

                    break;


                }

            }


            RefreshList();

        } else {

            RefreshList();

        }

    }


    /**
     * Result of an "attachmentslist" request: stores the attachments on the first document whose
     * entity_id matches parent_id, opens it and stops its loader.
     */
    public void AttachmentList(List<ProjectAttachmentsDAO> result, int parent_id) {


        if (mDocuments != null && result != null && result.size() > 0) {


            for (PhasesDocumentsDAO mSelected : mDocuments) {

                if (mSelected.getEntity_id() == parent_id) {

                    mSelected.setAttachments(result);
                    mSelected.setExpaned(true);
                    mSelected.setShowLoader(false);

                    break;

                }

            }


            RefreshList();

        } else if (mDocuments != null && mDocuments.size() > 0) {


            // A null or empty result still opens the matching card and stops its loader, leaving
            // any earlier attachments in place.
            for (PhasesDocumentsDAO mSelected : mDocuments) {

                if (mSelected.getEntity_id() == parent_id) {

                    mSelected.setExpaned(true);
                    mSelected.setShowLoader(false);
                    break;

                }

            }


            RefreshList();

        } else {
            RefreshList();
        }


    }


    /**
     * Returns null only when the list is null; a position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public PhasesDocumentsDAO GetCardFromPosition(int position) {
        if (mDocuments != null) {
            return mDocuments.get(position);

        }
        return null;
    }


    /**
     * Gives the same value as getItemCount.
     */
    public int getItemsCount() {
        return mDocuments.size();
    }


    /**
     * Builds the per-card popup from phase_documents_menu; the listener is set before show so
     * every choice is handled.
     */
    private void ShowMenu(View v, PhasesDocumentsDAO mSelected) {
        final PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_delete) {

                    mSelected.setUserAction("delete");

                    // A document with attachments cannot be deleted: a dialog reports the count,
                    // e.g. a count of 1 uses the singular attachment string and a count of 2 the
                    // plural.
                    if (mSelected.getCount() > 0) {

                        String message = "";

                        if (mSelected.getCount() == 1) {
                            message = context.getString(R.string.cant_delete_doc) + " " + mSelected.getCount() + " " + context.getString(R.string.attachment);
                        } else if (mSelected.getCount() > 1) {
                            message = context.getString(R.string.cant_delete_doc) + " " + mSelected.getCount() + " " + context.getString(R.string.attachments_);
                        }
                        ProjectsShared.getInstance().DialogForAllInOne("Document", message, context.getString(R.string.ok), "", false, "", context);


                    } else {
                        // The bottom sheet gets the Handler and the document, so the owner gets
                        // the confirmed delete through the same Handler.
                        ConfirmDeleteFragmentBottomSheet deleteDocumentFragment = new ConfirmDeleteFragmentBottomSheet(context);
                        deleteDocumentFragment.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "documents", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                        deleteDocumentFragment.show();
                    }

                } else if (itemId == R.id.action_edit) {
                    // Edit is passed straight to the owner; when the Handler is null nothing
                    // happens.
                    mSelected.setUserAction("edit");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.phase_documents_menu);

        popup.show();
    }
}
