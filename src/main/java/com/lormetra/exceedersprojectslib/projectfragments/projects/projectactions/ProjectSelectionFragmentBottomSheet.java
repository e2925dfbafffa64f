/*
 * Shows a bottom sheet where the user picks one or several items from a ListOfSelectionDAO, with
 * live search and an optional select-all row. The content view is inflated first and wrapped in a
 * ViewHolder. SetHandler then fills the title, buttons and list, so it must run after that because
 * it writes through holder. initAdapterIcon rebuilds the adapter for whichever list is shown, full
 * or filtered, and the text watcher from SetUpSearch switches between the two. The adapter reports
 * its selected count back through myHandler to keep the select-all box in step, and the OK button
 * posts the chosen items to mHandler before dismissing.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsSelectionBottomSheetAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectionFragmentBottomSheet extends BaseBottomSheet {

    Handler mHandler;//Receives the chosen selections
    Handler myHandler;//Receives the selected count from the adapter
    /**
     * Source data: the title, the items, single or multiple mode, whether a select-all row exists,
     * the total record count, and the return code that is echoed back with the result.
     */
    ListOfSelectionDAO selections;
    //icons radio , toggle , checkbox , tag
    String icon_="radio";
    /**
     * Replaced by initAdapterIcon on every list change; it stays null after a reset when the list
     * passed in is empty, which the OK and select-all handlers check.
     */
    private ProjectsSelectionBottomSheetAdapter mAdapter;
    ViewHolder holder;
    Activity bContext;
    // the search watcher is attached only once
    boolean searchSetUp;
    /**
     * Builds the sheet with a default Config from the same activity.
     */
    public ProjectSelectionFragmentBottomSheet(Activity context) {

        this(context, new Config.Builder(context).build());
    }

    public ProjectSelectionFragmentBottomSheet(Activity context, BaseConfig config) {
        super(context, config);
        bContext=context;
        // Bound to the main looper so the select-all box is redrawn on the UI thread. msg.obj must
        // hold an int count of selected items; anything else, or a null selections, throws inside
        // the try and is dropped. With multiple selection and a select-all row, the box shows
        // checked only when the count equals getTotal_records(): 5 of 5 selected checks it, 4 of 5
        // clears it.
        myHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    int obj = (int) msg.obj;
                    if(selections.isMultipleSelection()&&selections.isHasAll()) {

                        if (selections.getTotal_records() == obj) {
                            Drawable drawable_checked = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled);
                            holder.select_checkbox.setBackground(drawable_checked);
                            holder.select_checkbox.setTag("checked");

                        } else {
                            Drawable drawable_uncheced = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled);
                            holder.select_checkbox.setBackground(drawable_uncheced);
                            holder.select_checkbox.setTag("not_checked");
                        }
                    }
                } catch (Exception e) {
                }

            }

        };
    }

    /**
     * Takes the result handler, the data and the icon style, then configures the sheet. It
     * requires holder, so it must be called after onCreateSheetContentView. Single-selection mode
     * shows only the cancel button.
     */
    public void SetHandler(Handler handler, ListOfSelectionDAO selections, String icon_) {
        this.mHandler = handler;
        this.selections=selections;
        this.icon_=icon_;

        if(this.selections!=null){

            holder.title.setText(this.selections.getTitle());
            if(this.selections.isMultipleSelection()){
                holder.cancel_btn.setVisibility(View.VISIBLE);
                holder.ok_btn.setVisibility(View.VISIBLE);
            }else{
                holder.cancel_btn.setVisibility(View.VISIBLE);
                holder.ok_btn.setVisibility(View.GONE);
            }
        }

        // radio, checkbox and toggle rows stack in a vertical list, while tag chips flow left to
        // right and wrap through Flexbox. Any other icon value gets no layout manager from this
        // method.
        if(icon_.equals("radio")||icon_.equals("checkbox")||icon_.equals("toggle")) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(bContext);
            holder.project_list.setHasFixedSize(true);
            holder.project_list.setLayoutManager(mLayoutManager);
        }else if(icon_.equals("tag")){
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            holder.project_list.setHasFixedSize(true);
            holder.project_list.setLayoutManager(flexboxLayoutManager);
        }




        // Starts from the full list with an empty query; an empty list shows the no-record panel
        // and disables search instead.
        initAdapterIcon(this.selections.getList(),"",icon_);


        // The select-all row appears only when both flags are set. Its starting state compares the
        // adapter's selected count with the total, the same rule myHandler applies later.
        if(this.selections.isHasAll()&&this.selections.isMultipleSelection()){
            holder.all_row.setVisibility(View.VISIBLE);
            if(this.selections.getTotal_records()==mAdapter.getAllSelectedItemList().size()) {
                Drawable drawable_checked = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled);
                holder.select_checkbox.setBackground(drawable_checked);
                holder.select_checkbox.setTag("checked");
            }else{
                Drawable drawable_uncheced = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled);
                holder.select_checkbox.setBackground(drawable_uncheced);
                holder.select_checkbox.setTag("not_checked");
            }
            // The view's tag, not its drawable, holds the toggle state. Each tap flips the tag
            // between not_checked and checked and asks the adapter to select or clear every item.
            holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    String checked = (String) holder.select_checkbox.getTag();
                    if (checked != null) {
                        if (checked.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            Drawable drawable_checked = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled);
                            holder.select_checkbox.setBackground(drawable_checked);
                            if(mAdapter!=null)
                                mAdapter.SetSelectition(true);

                        } else if (checked.equals("checked")) {
                            holder.select_checkbox.setTag("not_checked");
                            Drawable drawable_uncheced = bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled);
                            holder.select_checkbox.setBackground(drawable_uncheced);
                            if(mAdapter!=null)
                                 mAdapter.SetSelectition(false);

                        } }
                }catch(Exception e){}
            }
        });
        }
    }

    @Override
    public final View onCreateSheetContentView(Context context) {
        // Inflated with attachToRoot false; the returned view is handed to the base sheet. The
        // ViewHolder wires every listener here, before any data has been set.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_projects_all_in_one_selection, this, false);
        holder = new ViewHolder(contentView);
        return contentView;
    }

    /**
     * Replaces the adapter for the given items, passing the query (empty for the full list), the
     * selection mode, the return code, both handlers and the icon style. A null or empty list
     * leaves mAdapter as it was, disables the search box and shows the no-record panel; the OK
     * button becomes invisible but keeps its space.
     */
    private void initAdapterIcon(List<SelectionDAO> selections_ , String query,String icon) {
        if (selections_!=null&&selections_.size() > 0) {
            mAdapter = new ProjectsSelectionBottomSheetAdapter(selections_, bContext, query,selections.isMultipleSelection(),selections.getReturn_code(), this, mHandler, myHandler,icon);
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            SuccessContact();
            holder.etSearch.setEnabled(true);
            holder.etSearch.setFocusable(true);
            // Called on every rebuild, but the watcher is attached only the first time.
            SetUpSearch();
            SuccessContact();
        }else{
            holder.etSearch.setEnabled(false);
            holder.etSearch.setFocusable(false);
            holder.ok_btn.setVisibility(View.INVISIBLE);
            UnSuccessContact();
        }
    }

    /**
     * Shows the results panel and hides the empty-state panel; UnSuccessContact does the reverse.
     */
    private void SuccessContact() {

        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);

    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }


    /**
     * StopLoader hides only the bar, so results_box stays hidden until something such as
     * SuccessContact shows it again.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Looks up each view of the inflated layout once and attaches the click and scroll listeners,
     * which read and write the enclosing sheet's fields.
     */
    class ViewHolder {
        LinearLayout parent_window;
        LinearLayout progressbar;
        EditText etSearch;
        ImageButton ibClear;
        LinearLayout results_box;
        LinearLayout no_record;
        RecyclerView project_list;
        LinearLayout all_row;
        ImageView select_checkbox;
        TextView title;
        TextView ok_btn;
        TextView cancel_btn;
        public ViewHolder(View itemView) {

            select_checkbox=itemView.findViewById(R.id.select_checkbox);
            // Seeds the tag state that the select-all click handler reads; all_row stays hidden
            // until SetHandler decides it applies.
            select_checkbox.setTag("not_checked");
            all_row=itemView.findViewById(R.id.all_row);
            all_row.setVisibility(View.GONE);
            parent_window=itemView.findViewById(R.id.parent_window);
            parent_window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //it just swallows the click
                }
            });
            progressbar=itemView.findViewById(R.id.progressbar);
            etSearch=itemView.findViewById(R.id.etSearch);
            results_box=itemView.findViewById(R.id.results_box);
            no_record=itemView.findViewById(R.id.no_record);
            project_list=itemView.findViewById(R.id.project_list);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Both callbacks only defer to the base listener, so scrolling triggers nothing here.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            ibClear=itemView.findViewById(R.id.ibClear);
            // Rebuilds the adapter over the full list, then empties the box. Once the watcher is
            // attached, the emptied text fires it too, and it rebuilds the full list again.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mAdapter!=null)
                        mAdapter=null;
                    ProjectSelectionFragmentBottomSheet.this.initAdapterIcon(selections.getList(),"",ProjectSelectionFragmentBottomSheet.this.icon_);
                    etSearch.setText("");
                }
            });

            title=itemView.findViewById(R.id.title);
            ok_btn=itemView.findViewById(R.id.ok_btn);
            cancel_btn=itemView.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProjectSelectionFragmentBottomSheet.this.dismiss();
                }
            });
            // Rebuilds the adapter over the full list before reading the selection, so the output
            // comes from every item rather than from a filtered view left by search. If the full
            // list is empty, mAdapter stays null after the reset and nothing is sent. The result
            // is a new ListOfSelectionDAO holding the selected items and the original return code,
            // and the sheet closes either way.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mAdapter!=null)
                        mAdapter=null;
                    ProjectSelectionFragmentBottomSheet.this.initAdapterIcon(selections.getList(),"",ProjectSelectionFragmentBottomSheet.this.icon_);
                    etSearch.setText("");
                    if (mHandler != null&&mAdapter!=null) {
                        List<SelectionDAO>   output=mAdapter.getAllSelectedItemList();
                        ListOfSelectionDAO temp=new ListOfSelectionDAO();
                        temp.setList(output);
                        temp.setReturn_code(selections.getReturn_code());
                        Message msg = new Message();
                        msg.obj = temp;
                        mHandler.sendMessage(msg);
                    }
                    ProjectSelectionFragmentBottomSheet.this.dismiss();

                }
            });

        }
    }


    /**
     * searchSetUp stops repeated initAdapterIcon calls from stacking watchers that would each run
     * their own filter.
     */
    private void SetUpSearch() {

        if (searchSetUp)
            return;
        searchSetUp = true;

        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each non-empty change posts its own filter 200 ms later. Earlier posts are not
                // cancelled, so each queued filter still runs unless the box has been emptied.
                final String cs = charSequence.toString();
                // Each keystroke gets its own result list, captured by its delayed task.
                final List<SelectionDAO> temp_list = new ArrayList<>();
                if (cs!=null&&cs.length() > 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Skips a task whose text has since been cleared, so a late filter
                            // cannot replace the full list that the empty branch restored.
                            if (holder.etSearch.getText().length() == 0)
                                return;
                            if (selections != null&&selections.getList()!=null&&selections.getList().size() > 0) {
                                for (SelectionDAO annotation :selections.getList()) {

                                    // Case-insensitive substring match on the name: typing al
                                    // keeps Alpha and Sally but drops Beta.
                                    if (annotation.getName().toLowerCase().contains(cs.toLowerCase())) {
                                        temp_list.add(annotation);

                                    }
                                }

                            }

                            // Matches become the new adapter, with the query passed along. No
                            // matches shows the empty-state panel and leaves the previous adapter
                            // in place.
                            if (temp_list.size() > 0) {

                                initAdapterIcon(temp_list,cs,ProjectSelectionFragmentBottomSheet.this.icon_);
                                SuccessContact();

                            } else {


                                UnSuccessContact();
                            }
                        }
                    }, 200);
                    holder.ibClear.setVisibility(View.VISIBLE);
                    // The select-all row stays hidden while a query is present; the empty branch
                    // below restores it when both flags allow.
                    holder.all_row.setVisibility(View.GONE);
                } else {

                    // An empty box hides the clear button and rebuilds from the full list with no
                    // query.
                    holder.ibClear.setVisibility(View.GONE);
                    if(selections.isHasAll()&&selections.isMultipleSelection()){holder.all_row.setVisibility(View.VISIBLE);}


                    if(mAdapter!=null)
                        mAdapter=null;

                    initAdapterIcon(selections.getList(),"",ProjectSelectionFragmentBottomSheet.this.icon_);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
