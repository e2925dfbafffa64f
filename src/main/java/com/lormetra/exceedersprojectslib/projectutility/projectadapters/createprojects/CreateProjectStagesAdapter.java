/*
 * Shows an editable list of stage or platform rows, each backed by a LoadResultDAO, with a name
 * field and a percentage field. Each holder has its own pair of TextWatchers. Binding points those
 * watchers at the current position, so typed text is written straight into the shared item list.
 * Binding also stores each row's position as the item's sortIndex, which DeleteItem and MarkAction
 * later use to find rows. When a project is given, each row after the first gets an overflow menu
 * that changes an item's numeric action code and active flag, or opens a delete confirmation sheet
 * driven by mHandler. Callers read results back through getAllItemList, which validates only after
 * isUserChecked(true), or through getAllItemListActive.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectStagesAdapter extends RecyclerView.Adapter<CreateProjectStagesAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    /**
     * The caller's list itself is stored and mutated here: binding rewrites sortIndex, the
     * watchers rewrite name and percentage, and AddAll, AddNew and DeleteItem change its contents.
     */
    private List<LoadResultDAO> mStagePlatforms;
    private Activity context;
    String searched_text="";
    /**
     * Stays null until SetHelper is called; until then a long press on the drag handle only logs.
     */
    ItemTouchHelper itemTouchHelper;
    InputMethodManager imm=null;
    /**
     * When true, the name field's hint becomes "Platform Name". The flag is also copied onto an
     * item before its delete confirmation is shown.
     */
    boolean isPlatform=false;
    /**
     * Gates the required-field checks in getAllItemList; while false, that method returns the list
     * unchecked.
     */
    boolean isUserChecked=false;
    /**
     * A non-null project hides every delete button and switches rows after the first to the
     * overflow menu.
     */
    ProjectsDAO mProject=null;
    /**
     * Passed unchanged to the delete confirmation sheet, which receives the item chosen for
     * deletion.
     */
    Handler mHandler=null;
    public CreateProjectStagesAdapter(List<LoadResultDAO> mStagePlatforms, Activity context, String searched_text, boolean isPlatform, ProjectsDAO mProject, Handler mHandler) {
        this.mStagePlatforms = mStagePlatforms;
        this.context = context;
        this.searched_text = searched_text;
        imm=(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.isPlatform=isPlatform;
        this.mProject=mProject;
        this.mHandler=mHandler;
    }

    /**
     * Holds one row's views. Its two watchers are attached once in the constructor, so a recycled
     * holder keeps the same watcher objects and only their position changes on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener {
        EditText stageName;
        public MyNameEditTextListener myNameListener;
        public MyPercentageEditTextListener myPerListner;
        EditText stagePercentage;
        ImageView deleteBtn, drag_drop, menu_3_dots;
        TextInputLayout lable_input,lable_value;
        LinearLayout full_row;
        GestureDetector gestureDetector;
        public ViewHolder(@NonNull View itemView, MyNameEditTextListener myNameListener, MyPercentageEditTextListener myPerListner) {
            super(itemView);
            // The holder is its own gesture listener. Of the callbacks below, only onLongPress
            // acts.
            gestureDetector=new GestureDetector(itemView.getContext(),this);
            this.myNameListener=myNameListener;
            this.myPerListner=myPerListner;
            stageName=(EditText)itemView.findViewById(R.id.stageName);
            // The watcher is attached before any text is set. The setText in onBindViewHolder
            // therefore fires it and writes the shown text back into the item at the watcher's
            // position.
            stageName.addTextChangedListener(this.myNameListener);
            stagePercentage=(EditText) itemView.findViewById(R.id.stagePercentage);
            stagePercentage.addTextChangedListener(this.myPerListner);
            deleteBtn=(ImageView)itemView.findViewById(R.id.deleteBtn);
            menu_3_dots=(ImageView)itemView.findViewById(R.id.menu_3_dots);
            lable_input=(TextInputLayout) itemView.findViewById(R.id.lable_input);
            lable_value=(TextInputLayout) itemView.findViewById(R.id.lable_value);
            full_row=(LinearLayout)itemView.findViewById(R.id.full_row);
            drag_drop=(ImageView) itemView.findViewById(R.id.drag_drop);
            // Only the drag handle receives touches, so dragging starts from the handle and not
            // from the rest of the row.
            drag_drop.setOnTouchListener(this);
        }



        @Override
        public boolean onTouch(View motionEvent, MotionEvent motionEvent1) {
            // Every touch on the handle goes to the detector and is consumed. Returning true keeps
            // the rest of the gesture coming to this listener, so the detector can time a long
            // press from the down event.
            gestureDetector.onTouchEvent(motionEvent1);
            return (true);
        }

        /**
         * onDown, onShowPress, onSingleTapUp and onScroll only log at error level and report the
         * event as not handled.
         */
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Log.e("onDown", motionEvent.toString());
            return false ;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            Log.e("onShowPress", motionEvent.toString());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            Log.e("onSingleTapUp", motionEvent.toString());
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            Log.e("onScroll", motionEvent.toString());
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

            // Starts an ItemTouchHelper drag of this holder, but only if SetHelper supplied a
            // helper.
            if(itemTouchHelper!=null){
                itemTouchHelper.startDrag(this);
            }
            Log.e("onLongpress", motionEvent.toString());
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }

    /*
    onCreateViewHolder is called only when a new row need to be created
    */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_projects_list_stages, viewGroup, false);
        // Each new holder gets fresh watchers. Their positions are set on every bind.
        ViewHolder holder = new ViewHolder(view, new MyNameEditTextListener(), new MyPercentageEditTextListener());
        return holder;
    }


    /*
    Called for every row when a new item is added or when the list is refreshed
    */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The hint is set on every bind, so a platform adapter always overrides the layout's hint
        // before the star handling below.
        if(isPlatform){
            viewHolder.lable_input.setHint("Platform Name");
        }
        // sortIndex is always the position from the latest bind. DeleteItem finds rows by this
        // value, and MarkAction refreshes the row at it. For example, after rows 0 to 3 are bound,
        // deleting from row 2 removes the item whose sortIndex is 2.
        mStagePlatforms.get(position).setSortIndex(position);
        // Captured by the click listeners below. notifyDataSetChanged rebinds rows, which replaces
        // the listeners with fresh positions.
        final int final_position=position;

        // Any "*" is stripped first and one is added back only on row 0. A recycled holder
        // therefore never keeps or stacks a star. For example, "Platform Name" becomes "Platform
        // Name*" at row 0 and returns to "Platform Name" if that holder is reused at row 3.
        String input_label=viewHolder.lable_input.getHint().toString();
        if(position==0){
            viewHolder.lable_input.setHint(input_label.replace("*","")+"*");
        }else{
            viewHolder.lable_input.setHint(input_label.replace("*",""));
        }
        // The position must be updated before setText. Otherwise the watcher would write this
        // item's name into the item the holder showed before.
        viewHolder.myNameListener.updatePosition(position);
        viewHolder.stageName.setText(mStagePlatforms.get(position).getName());
        // The error flags are set by getAllItemList. The icon is removed so only the "Required"
        // text shows.
        if(mStagePlatforms.get(position).isInputError()){
            viewHolder.lable_input.setErrorEnabled(true);
            viewHolder.lable_input.setErrorIconDrawable(null);
            viewHolder.lable_input.setError("Required");
        }else{
            // The else branch clears any error left by the holder's previous item, because holders
            // are reused.
            viewHolder.lable_input.setErrorEnabled(false);
            viewHolder.lable_input.setError("");
        }



        if(mStagePlatforms.get(position).isPercentaageError()){
            viewHolder.lable_value.setErrorEnabled(true);
            viewHolder.lable_value.setErrorIconDrawable(null);
            viewHolder.lable_value.setError("Required");
        }else{
            viewHolder.lable_value.setErrorEnabled(false);
            viewHolder.lable_value.setError("");
        }

        // Set before setText for the same reason as the name watcher.
        viewHolder.myPerListner.updatePosition(position);
        // The percentage watcher ignores empty text, so setText("") leaves the stored null or
        // empty value unchanged. Both branches enable the field only when the item allows editing.
        if(mStagePlatforms.get(position).getPercentage()!=null&&mStagePlatforms.get(position).getPercentage().length()>0){
            viewHolder.stagePercentage.setText(mStagePlatforms.get(position).getPercentage());
            if(mStagePlatforms.get(position).isCanEdit()){
                viewHolder.stagePercentage.setEnabled(true);
            }else{
                viewHolder.stagePercentage.setEnabled(false);
            }
        }else{
            viewHolder.stagePercentage.setText("");
            if(mStagePlatforms.get(position).isCanEdit()){
                viewHolder.stagePercentage.setEnabled(true);
            }else{
                viewHolder.stagePercentage.setEnabled(false);
            }
        }
        // The active state overrides the lines above. An inactive item has both fields disabled
        // and a grey name. An active item has its name enabled, and its percentage enabled only if
        // the item can be edited.
        if(mStagePlatforms.get(position).isActive()){
            viewHolder.stageName.setEnabled(true);
            if(mStagePlatforms.get(position).isCanEdit()){
                viewHolder.stagePercentage.setEnabled(true);
            }
            viewHolder.stageName.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            viewHolder.stageName.setEnabled(false);
            viewHolder.stagePercentage.setEnabled(false);
            viewHolder.stageName.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // The first row never shows a delete button. Other rows show it only when the item allows
        // deletion.
        if(position==0){
            viewHolder.deleteBtn.setVisibility(View.INVISIBLE);
        }else{
            if(mStagePlatforms.get(position).isCanDelete()){
                viewHolder.deleteBtn.setVisibility(View.VISIBLE);
            }else {
                viewHolder.deleteBtn.setVisibility(View.INVISIBLE);
            }
        }
        // With a project, the delete button is removed from the layout and the overflow menu
        // replaces it. On row 0 the menu is INVISIBLE, so it keeps its space but cannot be tapped.
        if(mProject!=null){
            viewHolder.deleteBtn.setVisibility(View.GONE);
            if(position==0){
                viewHolder.menu_3_dots.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.menu_3_dots.setVisibility(View.VISIBLE);
            }
        }

        // Click listeners are replaced on every bind, so they act on the position this row was
        // last bound at.
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteItem(final_position);
            }
        });
        viewHolder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v,mStagePlatforms.get(final_position));
            }
        });

        // Items with action 3 are collapsed to nothing but still count in getItemCount.
        if(mStagePlatforms.get(position).getAction()==3){
            viewHolder.full_row.setVisibility(View.GONE);
        }else{
            viewHolder.full_row.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Builds the popup from stages_platform_menu and shows it. Only one of activate or deactivate
     * is visible, depending on the item's active flag. The click handler changes the item through
     * MarkAction or hands it to a delete confirmation sheet.
     */
    private void ShowMenu(View v, LoadResultDAO loadResultDAO) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Activating an item with action 1 or 2 keeps that action and marks it active.
                // Any other item ends in MarkAction(…, 4), which marks the item active.
                if (item.getItemId() == R.id.action_active){
                    if(loadResultDAO.getAction()==1){
                        loadResultDAO.setActive(true);
                        MarkAction(loadResultDAO,1);
                    }else if(loadResultDAO.getAction()==2){
                        loadResultDAO.setActive(true);
                        MarkAction(loadResultDAO,2);
                    }else{
                        MarkAction(loadResultDAO,5);
                        // Every MarkAction call also notifies the item's row, so this branch
                        // refreshes the row twice.
                        MarkAction(loadResultDAO,4);
                    }

                }else if (item.getItemId() == R.id.action_deactive){
                    // Despite its name, isError stays true only when both name and percentage are
                    // present. Each missing field shows its own message box, so both messages can
                    // appear.
                    boolean isError=true;
                    if(loadResultDAO.getName()==null||loadResultDAO.getName().length()==0){
                        ProjectsShared.getInstance().messageBox(context.getString(R.string.provide_name),context);
                        isError=false;
                    }
                    if(loadResultDAO.getPercentage()==null||loadResultDAO.getPercentage().length()==0){
                        ProjectsShared.getInstance().messageBox(context.getString(R.string.provide_percentage),context);
                        isError=false;
                    }
                    if(isError) {
                        // Deactivating keeps action 1 or 2 and clears the active flag. Any other
                        // action becomes 5, which MarkAction treats as inactive. For example, an
                        // item with action 4 ends with action 5 and active false.
                        if (loadResultDAO.getAction() == 1) {
                            loadResultDAO.setActive(false);
                            MarkAction(loadResultDAO, 1);
                        } else if (loadResultDAO.getAction() == 2) {
                            loadResultDAO.setActive(false);
                            MarkAction(loadResultDAO, 2);
                        } else {
                            MarkAction(loadResultDAO, 5);
                        }
                    }

                } else if (item.getItemId() == R.id.action_delete){
                    boolean isError=true;
                    // Items with an id above zero need a name and a percentage before the
                    // confirmation opens. Items with an id of zero or less go straight to the
                    // confirmation.
                    if(loadResultDAO.getId()>0){
                        if(loadResultDAO.getName()==null||loadResultDAO.getName().length()==0){
                            ProjectsShared.getInstance().messageBox(context.getString(R.string.provide_name),context);
                            isError=false;
                        }
                        if(loadResultDAO.getPercentage()==null||loadResultDAO.getPercentage().length()==0){
                            ProjectsShared.getInstance().messageBox(context.getString(R.string.provide_percentage),context);
                            isError=false;
                        }
                        if(isError) {
                            // This menu does not remove the item itself. The item, tagged with
                            // this adapter's isPlatform flag, goes to the sheet together with
                            // mHandler and the "stage_platform" key.
                            loadResultDAO.setPlatform(isPlatform);
                            ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                            confirmDeleteFragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.sure_delete_delete_all_deliverables), "stage_platform", context.getString(R.string.delete_), context.getString(R.string.cancel), loadResultDAO);
                            confirmDeleteFragmentBottomSheet.show();
                        }
                    }else{
                        loadResultDAO.setPlatform(isPlatform);
                        ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                        confirmDeleteFragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.sure_delete_delete_all_deliverables), "stage_platform", context.getString(R.string.delete_), context.getString(R.string.cancel), loadResultDAO);
                        confirmDeleteFragmentBottomSheet.show();
                    }
                }
                return false;
            }
        });
        popup.inflate(R.menu.stages_platform_menu);

        // The null checks let the popup still show if the menu resource lacks either item.
        if(loadResultDAO.isActive()){
            if(popup.getMenu().findItem(R.id.action_active)!=null){
                popup.getMenu().findItem(R.id.action_active).setVisible(false);
            }
            if(popup.getMenu().findItem(R.id.action_deactive)!=null){
                popup.getMenu().findItem(R.id.action_deactive).setVisible(true);
            }
        }else{
            if(popup.getMenu().findItem(R.id.action_active)!=null){
                popup.getMenu().findItem(R.id.action_active).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_deactive)!=null){
                popup.getMenu().findItem(R.id.action_deactive).setVisible(false);
            }
        }

        popup.show();
    }

    /*
    This return the total number of rows to be displayed in the list
     */
    @Override
    public int getItemCount() {
        // The count includes rows hidden because their action is 3.
        return mStagePlatforms.size();
    }

    /*
        Called to get row Id
        */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    /*
   Called to get the type of row to be displayed
   */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void RefreshList() {
        // Rebinds the visible rows, which also rewrites their sortIndex and their listeners'
        // captured positions.
        notifyDataSetChanged();
    }

    /**
     * When isUserChecked is true, this flags every item whose name is empty, or whose percentage
     * is null or empty. It expects every name to be non-null. If any item is flagged, it rebinds
     * so the "Required" errors show and returns null; otherwise it returns the stored list itself.
     */
    public List<LoadResultDAO> getAllItemList() {
        if(isUserChecked&&mStagePlatforms!=null&&mStagePlatforms.size()>0) {
            for (LoadResultDAO loadResultDAO : mStagePlatforms) {
                if(loadResultDAO.getName().length()==0){
                    loadResultDAO.setInputError(true);
                }else{
                    loadResultDAO.setInputError(false);
                }
                if(loadResultDAO.getPercentage()==null||loadResultDAO.getPercentage().length()==0){
                    loadResultDAO.setPercentaageError(true);
                }else{
                    loadResultDAO.setPercentaageError(false);
                }
            }
        }

        // The second pass reads the flags just set. It stops at the first item whose name or
        // percentage is flagged.
        boolean isError=false;
        if(isUserChecked&&mStagePlatforms!=null&&mStagePlatforms.size()>0) {
            for (LoadResultDAO loadResultDAO : mStagePlatforms) {
                if(loadResultDAO.isInputError()||loadResultDAO.isPercentaageError()){
                    isError=true;
                    break;
                }
            }
        }
        // For example, with two items where the second has an empty percentage, this returns null
        // and the second row rebinds showing "Required" under its percentage.
        if(isError){
            RefreshList();
            return null;
        }
        return mStagePlatforms;
    }
    /**
     * Returns a new list of the same item objects. It keeps items with a non-empty name whose
     * action is neither 3 nor 5. For example, named items with actions 1, 3, 5 and 4 yield the
     * items with actions 1 and 4.
     */
    public List<LoadResultDAO> getAllItemListActive() {
        List<LoadResultDAO>mStagePlatformsNew=new ArrayList<>();
        if(mStagePlatforms!=null&&mStagePlatforms.size()>0) {
            for (LoadResultDAO loadResultDAO : mStagePlatforms) {
                if(loadResultDAO.getName().length()>0&&loadResultDAO.getAction()!=3&&loadResultDAO.getAction()!=5){
                    mStagePlatformsNew.add(loadResultDAO);
                }
            }
        }
        return mStagePlatformsNew;
    }

    /**
     * AddAll and AddNew append to the shared list and rebind everything. Both do nothing if the
     * list is null.
     */
    public void AddAll(List<LoadResultDAO> filterList) {
        if(mStagePlatforms!=null){
            mStagePlatforms.addAll(filterList);
            RefreshList();
        }

    }

    public void AddNew(LoadResultDAO loadResultDAO) {
        if(mStagePlatforms!=null){
            mStagePlatforms.add(loadResultDAO);
            RefreshList();
        }
    }

    /**
     * The index is matched against sortIndex, not used as a list index. The first matching item is
     * removed, and the list refreshes even when nothing matched.
     */
    public void DeleteItem(int index) {
        if(mStagePlatforms!=null&&mStagePlatforms.size()>0){
            LoadResultDAO loadResultDAO=null;
            if(mStagePlatforms.size()>0){
                for(LoadResultDAO dao: mStagePlatforms){
                    if(dao.getSortIndex()==index){
                        loadResultDAO=dao;
                        break;
                    }
                }
            }

            if(loadResultDAO!=null){
                mStagePlatforms.remove(loadResultDAO);
            }
            RefreshList();
        }
    }
    /**
     * MarkAction finds the live item by id and name together, so every name in the list must be
     * non-null. It sets the action and, for 4 or 5, the active flag. It then refreshes the row at
     * the passed item's sortIndex, even when no match was found.
     */
    public void MarkAction(LoadResultDAO loadResultDAO, int action) {
        if(mStagePlatforms!=null&&mStagePlatforms.size()>0){
            LoadResultDAO loadResultDAO_new=null;
            if(mStagePlatforms.size()>0){
                for(LoadResultDAO dao: mStagePlatforms){
                    if(dao.getId()==loadResultDAO.getId()&&dao.getName().equals(loadResultDAO.getName())){
                        loadResultDAO_new=dao;
                        break;
                    }
                }
            }
            if(loadResultDAO_new!=null){
                loadResultDAO_new.setAction(action);
                // 4 marks the item active, 5 marks it inactive
                if(action==4){
                    loadResultDAO_new.setActive(true);
                }else if(action==5){
                    loadResultDAO_new.setActive(false);
                }
            }
            notifyItemChanged(loadResultDAO.getSortIndex());
        }
    }
    /**
     * Writes every change, including an empty string, into the item at the last bound position.
     */
    private class MyNameEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mStagePlatforms.get(position).setName(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
    private class MyPercentageEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text is ignored, so clearing the field keeps the last non-empty value. For
            // example, deleting "40" one character at a time leaves "4" stored. Any exception,
            // such as a position past the end of the list, is dropped.
            try {
                if (charSequence.toString() != null && charSequence.toString().length() > 0) {
                    mStagePlatforms.get(position).setPercentage(charSequence.toString());
                }
            }catch (Exception ex){}
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Must be called with true before getAllItemList will validate and possibly return null.
     */
    public void isUserChecked(boolean userChecked) {
        isUserChecked=userChecked;
    }
    /**
     * Supplies the helper that onLongPress uses to start a drag from the handle.
     */
    public void SetHelper(ItemTouchHelper touchHelper) {
        itemTouchHelper=touchHelper;
    }
}
