/*
 * Shows, adds and removes the comments of one entity and module, all through Retrofit calls built
 * by ProjectsShared. The CommentsPostInputDAO given to newInstance chooses the layout and the
 * paging. A page size of exactly 5 gives a compact preview that links to a 30-item list in
 * AllInOneActivity, and any other size gives the full layout. Text comments are posted at once
 * with type 0, while files go through AttachementsActivity, whose result comes back as an EventBus
 * EventMessage and is then posted as a type 1 comment. Deleting a file comment likewise waits for
 * an EventMessage, and each successful save or delete broadcasts a reload message.
 */
package com.lormetra.exceedersprojectslib.projectfragments.comments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.comments.CommentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AddCommentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AllCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.AttachmentCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.ResponseAllCommentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.google.gson.Gson;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's ActionComments callback, so row actions such as delete and download
 * come back through mSelected.
 */
public class CommentsFragment extends Fragment implements CommentsAdapter.ActionComments {

    /**
     * Host activity, captured in onCreateView and used as the Context for Retrofit, resources and
     * permission checks, so these calls assume the fragment is already attached.
     */
    Activity bContext;
    CommentsPostInputDAO entity;
    View v_globale = null;
    private RecyclerView.LayoutManager mCommetsLayout;
    private CommentsAdapter commentsAdapter;

    ViewHolder holder;
    /**
     * Holds the server's record count from the last load, taken from getRecordCount rather than
     * from the list size, and shown in the compact header as (n).
     */
    int total_attachmets = 0;
    Retrofit retrofit = null;
    Call<ResponseAllCommentsDAO> call_comment = null;
    /**
     * Set inside the ViewHolder constructor, not here, so it stays null until onCreateView has
     * built the holder.
     */
    InputMethodManager imm = null;

    /**
     * The file comment waiting for deletion: it is kept while AttachementsActivity deletes its
     * file, deleted on the isDeleted event, and cleared when the delete call answers.
     */
    AllCommentsDAO selected_comments = null;

    /**
     * Reloads the list from outside under the same Wi-Fi check as the first load; nothing is
     * fetched when isWifiConnected returns false.
     */
    public void Required() {
        if (ProjectsShared.getInstance().isWifiConnected(bContext))
            GetAllComments();
    }

    @Override
    public void mSelected(AllCommentsDAO obj, String CommentAction) {
        // Only delete and download are handled, and any other action string is ignored. For a file
        // comment (type 1) the delete goes first to AttachementsActivity and the comment row is
        // removed later from onEvent; other types are deleted at once.
        if (CommentAction.equals("delete")) {
            // Clearing first means a text-comment delete leaves no stale file comment behind for a
            // later isDeleted event to act on.
            if (selected_comments != null) selected_comments = null;
            if (obj.getCommentType().equals("1")) {
                selected_comments = obj;
                Gson gson = new Gson();
                // The comment text of a file comment holds JSON for AttachmentCommentsDAO. Only
                // its file name is used, with the comment's file id as the unique key and 0 as the
                // numeric id; a null parse result skips the action.
                AttachmentCommentsDAO comment = gson.fromJson(obj.getComment(), AttachmentCommentsDAO.class);
                if (comment != null)
                    AttachmentAction("delete", obj.getCommentFileId(), 0, comment.getFileName());
            } else DeleteComments(obj);
        } else if (CommentAction.equals("download")) {
            Gson gson = new Gson();
            AttachmentCommentsDAO comment = gson.fromJson(obj.getComment(), AttachmentCommentsDAO.class);
            if (comment != null)
                AttachmentAction("download", obj.getCommentFileId(), 0, comment.getFileName());
        }
    }

    /**
     * Passes the input through the arguments bundle so that onCreate can read it back, including
     * after the system recreates the fragment.
     */
    public static CommentsFragment newInstance(CommentsPostInputDAO entity) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (CommentsPostInputDAO) getArguments().getSerializable(CommentsPostInputDAO.BUNDLE_KEY);
        }

        // PERMISSIONS_STORAGE is static, so each onCreate rewrites it for the running SDK, with
        // media-image read taking the place of general storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception e) {
        }
        // A page size of exactly 5 means the compact preview; every other value, including a null
        // entity, gets the full layout.
        if (entity != null && entity.getPageSize() == 5) {
            v_globale = inflater.inflate(R.layout.fragment_comments, container, false);
        } else {
            v_globale = inflater.inflate(R.layout.fragment_full_comments, container, false);
        }
        // Built before anything else touches the views, because it also sets imm and the list's
        // layout manager.
        holder = new ViewHolder(v_globale);
        // ThemeId is a shared static, so a theme stored by an earlier SetTheme call is applied
        // again to the host activity here.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // The first load runs only when isWifiConnected returns true; otherwise the layout stays
        // as inflated until Required is called.
        if (ProjectsShared.getInstance().isWifiConnected(bContext))
            GetAllComments();


        holder.ibSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing, while any non-empty text, even spaces only, is posted.
                if (holder.etComments.getText().toString().length() > 0) {
                    AddCommentsPostDAO entity = new AddCommentsPostDAO();
                    entity.setComment(holder.etComments.getText().toString());
                    // Type 0 marks a plain text comment with no file, and a parent id of 0 makes
                    // it a top-level comment.
                    entity.setCommentFileId("");
                    entity.setCommentType("0");
                    // A literal Z is appended to the value from GetCurrentDateTime before it is
                    // sent.
                    entity.setDateOfComment(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    entity.setEntityId(CommentsFragment.this.entity.getEntityId());
                    entity.setParentCommentId(0);
                    int userId = ProjectApplication.getInstance().getProjectUser().getUserId();
                    String userName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
                    entity.setUserId(userId);
                    entity.setUserName(userName);
                    entity.setModule(CommentsFragment.this.entity.getModule());
                    // Hiding the send controls blocks a second tap while the request runs;
                    // SendComments shows them again on every outcome.
                    holder.ibSend.setVisibility(View.INVISIBLE);
                    holder.send_comments_button_view.setVisibility(View.INVISIBLE);
                    // imm comes from the ViewHolder, so this relies on the holder having been
                    // built earlier in onCreateView.
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    SendComments(entity);
                }
            }
        });

        holder.ibAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An upload starts with no file key, id or name; the uploaded file comes back
                // through onEvent.
                AttachmentAction("upload", "", 0, "");
            }
        });

        holder.etComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txtString = s.toString();
                // Non-empty text switches the send button to the active drawable tinted with the
                // theme colour, and empty text restores the inactive drawable.
                if (txtString != null && txtString.length() > 0) {
                    holder.send_comments_button_view.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_send_comments));
                    holder.send_comments_button_view.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                } else
                    holder.send_comments_button_view.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_not_send_comments));

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The spacer is shown only in the compact page-size-5 layout.
        if (entity != null && entity.getPageSize() == 5)
            holder.space_bar.setVisibility(View.VISIBLE);
        else holder.space_bar.setVisibility(View.GONE);

        return v_globale;
    }

    /**
     * Filled in onCreate; AttachmentAction requests this whole set when the read check fails.
     */
    private static String[] PERMISSIONS_STORAGE;

    /**
     * Checks the one read permission for this SDK: media images on Android 13 and later, external
     * storage before that. If it is missing, the method requests PERMISSIONS_STORAGE with request
     * code 1 and returns without opening anything, so the user has to repeat the action after
     * granting.
     */
    private void AttachmentAction(String action, String fileUniqueKey, int fileId, String fileName) {
        // Check if we have read permission
        int readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }

        ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission, so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
            return;
        }
        // The action, file key, id and name go to AttachementsActivity in one
        // AttachmentEntityInputDAO; the module is always project here, not the module taken from
        // entity.
        Intent intent = new Intent(bContext, AttachementsActivity.class);
        Bundle bundle = new Bundle();
        AttachmentEntityInputDAO obj = new AttachmentEntityInputDAO();
        obj.setEntityId(entity.getEntityId());
        obj.setModule("project");
        obj.setAction(action);
        obj.setReturnObject(true);
        obj.setFileUniqueKey(fileUniqueKey);
        obj.setFileId(fileId);
        obj.setFileName(fileName);
        bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, obj);
        intent.putExtras(bundle);
        // Started from the fragment with request code 1; the uploaded file and the delete outcome
        // reach this class through onEvent.
        startActivityForResult(intent, 1);
    }

    /**
     * Does nothing before the fragment is attached or while bContext is unset. Otherwise it
     * applies the style to the activity theme with force set to true and stores it in the shared
     * ThemeId.
     */
    public void SetTheme(int resId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(resId, true);
            ProjectConstants.ThemeId = resId;
        }
    }

    /**
     * Shows the loader, then requests one page using the entity id, module, page number and page
     * size. A successful response with at least one comment replaces the adapter and shows the
     * list. An error status, a null body, or a null or empty result switches to the empty state,
     * while a network failure only hides the loader and leaves the list as it was.
     */
    public void GetAllComments() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            call_comment = service.GetAllComments(entity.getEntityId(), entity.getModule(), entity.getPageNo(), entity.getPageSize());
            call_comment.enqueue(new Callback<ResponseAllCommentsDAO>() {
                @Override
                public void onResponse(Call<ResponseAllCommentsDAO> call, Response<ResponseAllCommentsDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                total_attachmets = response.body().getRecordCount();
                                // A new adapter is built on each load rather than updating the old
                                // one, so the list always holds exactly the latest page.
                                commentsAdapter = new CommentsAdapter(response.body().getResult(), bContext, "", entity, CommentsFragment.this);
                                holder.comments_list.setAdapter(commentsAdapter);
                                commentsAdapter.notifyDataSetChanged();
                                Success();
                            } else {
                                UnSuccess();
                            }
                        } else {
                            UnSuccess();
                        }
                    } else {
                        UnSuccess();
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllCommentsDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }

    }

    /**
     * Posts one comment, either text or file. On success it clears the input, reloads the list and
     * broadcasts a reloadComments EventMessage; because this fragment is itself subscribed, its
     * onEvent loads once more, and other registered comment views refresh too. The send controls
     * become visible again on success, error status, failure and thrown exception alike.
     */
    public void SendComments(AddCommentsPostDAO obj) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = service.SaveComment(obj);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        holder.etComments.setText("");
                        holder.send_comments_button_view.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_not_send_comments));
                        GetAllComments();
                        EventMessage ob = new EventMessage();
                        ob.setReloadComments(true);
                        EventBus.getDefault().post(ob);
                    }
                    holder.ibSend.setVisibility(View.VISIBLE);
                    holder.send_comments_button_view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.ibSend.setVisibility(View.VISIBLE);
                    holder.send_comments_button_view.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception e) {
            holder.ibSend.setVisibility(View.VISIBLE);
            holder.send_comments_button_view.setVisibility(View.VISIBLE);
            StopLoader();
        }
    }

    /**
     * An inner class, so while binding views it writes the fragment's imm and mCommetsLayout
     * fields; getActivity must be non-null when it is constructed.
     */
    class ViewHolder {
        LinearLayout sep_div;
        LinearLayout header_view;
        TextView comments_heading;
        ImageView comments_img;
        ImageButton ibAttachment, show_all, ibSend;
        EditText etComments;
        ProgressBar progressbar;
        LinearLayout send_comments_button_view;
        TextView attachment_count;
        LinearLayout space_bar;

        RecyclerView comments_list;


        public ViewHolder(View v) {
            progressbar = v.findViewById(R.id.progress_bar);
            space_bar = v.findViewById(R.id.space_bar);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            sep_div = v.findViewById(R.id.sep_div);
            send_comments_button_view = v.findViewById(R.id.send_comments_button_view);
            header_view = v.findViewById(R.id.header_view);
            comments_heading = v.findViewById(R.id.comments_heading);
            comments_img = v.findViewById(R.id.comments_img);
            ibAttachment = v.findViewById(R.id.ibAttachment);
            show_all = v.findViewById(R.id.show_all);

            ibSend = v.findViewById(R.id.ibSend);
            etComments = v.findViewById(R.id.etComments);
            attachment_count = v.findViewById(R.id.attachment_count);

            comments_list = v.findViewById(R.id.comments_list);

            mCommetsLayout = new LinearLayoutManager(bContext);
            // Tells RecyclerView that changes to the items do not resize the list view itself.
            comments_list.setHasFixedSize(true);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());
            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getView();
                    if (view != null)
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });
            // For the language code ar, the show-all and send buttons are turned 180 degrees.
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                show_all.setRotation(180);
                ibSend.setRotation(180);
            }
        }
    }


    /**
     * Receives EventMessage from EventBus while registered, from onStart until onDestroy. One
     * message can carry several signals, and each is handled in turn. An attachment object becomes
     * a new file comment, isDeleted finishes a pending file-comment delete, and isReloadComments
     * reloads the list.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.getAttachmentObject() != null) {
            AddCommentsPostDAO entity = new AddCommentsPostDAO();
            AttachmentCommentsDAO setobj = new AttachmentCommentsDAO();
            setobj.setFileName(event.getAttachmentObject().getFileName());
            setobj.setFileSize(event.getAttachmentObject().getFileSize());
            setobj.setFileType(event.getAttachmentObject().getFileType());
            // File comments store the file name, size and type as JSON in the comment text, which
            // mSelected later parses back. The file id goes into CommentFileId, and type 1 marks
            // the comment as a file.
            entity.setComment(setobj.toJson());
            entity.setCommentFileId(event.getAttachmentObject().getFileId());
            entity.setCommentType("1");
            entity.setDateOfComment(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            entity.setEntityId(this.entity.getEntityId());
            entity.setParentCommentId(0);
            int userId = ProjectApplication.getInstance().getProjectUser().getUserId();
            String userName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
            entity.setUserId(userId);
            entity.setUserName(userName);
            entity.setModule(this.entity.getModule());
            // Only the send button is hidden here, unlike the text path, which also hides its
            // container.
            holder.ibSend.setVisibility(View.INVISIBLE);
            SendComments(entity);
        }
        // An isDeleted event with no pending selected_comments, for example after a text delete,
        // does nothing.
        if (event.isDeleted()) {
            if (selected_comments != null)
                DeleteComments(selected_comments);
        }
        if (event.isReloadComments()) GetAllComments();
    }

    /**
     * Deletes by comment id. Any HTTP answer, success or error status, clears selected_comments
     * and broadcasts reloadComments, which reloads this fragment through onEvent. A network
     * failure or exception only restores the send button and hides the loader.
     */
    public void DeleteComments(AllCommentsDAO obj) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = service.DeleteComment(obj.getCommentId());
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (selected_comments != null) selected_comments = null;
                    holder.ibSend.setVisibility(View.VISIBLE);

                    EventMessage ob = new EventMessage();
                    ob.setReloadComments(true);
                    EventBus.getDefault().post(ob);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.ibSend.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception e) {
            holder.ibSend.setVisibility(View.VISIBLE);
            StopLoader();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after onStop, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; messages posted after this point no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses holder, so the loader methods are valid only after onCreateView has run.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Shows the list and the heading. In the compact page-size-5 view with rows, it also shows
     * total_attachmets and makes both the show-all button and the count open AllInOneActivity for
     * page 0 with 30 items, carrying over the delete setting. For larger page sizes the header is
     * hidden altogether.
     */
    public void Success() {
        holder.comments_heading.setText(bContext.getString(R.string.comments));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);
        holder.comments_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        if (commentsAdapter != null) {
            if (commentsAdapter.getItemCount() > 0 && entity.getPageSize() == 5) {
                holder.show_all.setVisibility(View.VISIBLE);
                holder.attachment_count.setText(" (" + total_attachmets + ") ");
                holder.attachment_count.setVisibility(View.VISIBLE);
                holder.header_view.setVisibility(View.VISIBLE);
                holder.show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentsPostInputDAO entity = new CommentsPostInputDAO();
                        entity.setEntityId(CommentsFragment.this.entity.getEntityId());
                        entity.setModule(CommentsFragment.this.entity.getModule());
                        entity.setPageNo(0);
                        entity.setPageSize(30);
                        entity.setCanDelete(CommentsFragment.this.entity.isCanDelete());
                        Intent intent = new Intent(bContext, AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, entity);
                        intent.putExtras(bundle);
                        // Launched from the host activity, so the result is delivered to the
                        // activity's onActivityResult rather than to this fragment.
                        bContext.startActivityForResult(intent, 1);
                    }
                });
                holder.attachment_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentsPostInputDAO entity = new CommentsPostInputDAO();
                        entity.setEntityId(CommentsFragment.this.entity.getEntityId());

                        entity.setModule(CommentsFragment.this.entity.getModule());
                        entity.setPageNo(0);
                        entity.setPageSize(30);
                        entity.setCanDelete(CommentsFragment.this.entity.isCanDelete());

                        Intent intent = new Intent(bContext, AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, entity);
                        intent.putExtras(bundle);
                        bContext.startActivityForResult(intent, 1);
                    }
                });
            } else if (entity.getPageSize() > 5) {
                holder.show_all.setVisibility(View.GONE);
                holder.attachment_count.setVisibility(View.GONE);
                holder.header_view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Empty state: hides the list and clears the count. The compact view keeps the header and
     * shows the separator, page sizes above 5 hide the header, and smaller sizes keep the header
     * without the separator.
     */
    public void UnSuccess() {
        holder.comments_heading.setText(bContext.getString(R.string.comments));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);
        holder.comments_list.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);
        if (entity.getPageSize() == 5) {
            holder.sep_div.setVisibility(View.VISIBLE);
        } else if (entity.getPageSize() > 5) {
            holder.header_view.setVisibility(View.GONE);
        }

        holder.attachment_count.setText("");
    }

}
