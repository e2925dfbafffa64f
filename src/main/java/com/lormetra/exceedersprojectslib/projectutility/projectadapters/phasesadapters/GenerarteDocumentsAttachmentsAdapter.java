/*
 * Shows file attachments in a RecyclerView. Each row displays the file name, an extension-and-size
 * line, and an icon chosen from the extension. The adapter fills its own list through AddAll and
 * AddAttachment, and removes items with DeleteByUniqueId. A tap on a row never changes the list:
 * it tags the item with a user action, "delete" or "download", and sends it as a Message to the
 * Handler given to the constructor. The Handler's owner decides what happens next, for example
 * calling DeleteByUniqueId.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GenerarteDocumentsAttachmentsAdapter extends RecyclerView.Adapter<GenerarteDocumentsAttachmentsAdapter.ViewHolder> {

    private static String LOG_TAG = "PhasesDocumentsAdapter";
    /**
     * Static, so every instance shares one Activity, and each new adapter replaces the one set by
     * the previous adapter.
     */
    private static Activity context;
    /**
     * Owned by the adapter and starts empty. getAllItemList returns this same list object.
     */
    private List< ProjectSaveFilePostDAO> mDocuments = new ArrayList<>();
    InputMethodManager imm = null;
    GenereatePrintEntityDAO mEntity;
    Handler mHandler = null;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView file_name,file_size;

        LinearLayout uploaded_file;
        ImageView type_img;

        ImageButton delete_atachment;

        public ViewHolder(View mView) {
            super(mView);

            uploaded_file = (LinearLayout) mView.findViewById(R.id.uploaded_file);

            type_img = (ImageView) mView.findViewById(R.id.type_img);

            file_name = (TextView) mView.findViewById(R.id.file_name);

            file_size = (TextView) mView.findViewById(R.id.file_size);

            delete_atachment =  (ImageButton) mView.findViewById(R.id.delete_atachment);

        }
    }

    public GenerarteDocumentsAttachmentsAdapter(Activity context1, GenereatePrintEntityDAO entityDAO, Handler mHandle) {
        this.context = context1;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mEntity = entityDAO;
        this.mHandler = mHandle;
    }

    @Override
    public GenerarteDocumentsAttachmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_generate_document_attachments, parent, false);
        GenerarteDocumentsAttachmentsAdapter.ViewHolder viewHolder = new GenerarteDocumentsAttachmentsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GenerarteDocumentsAttachmentsAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.file_name.setText(mDocuments.get(position).getFileName());

        String ext = "";

        if(mDocuments.get(position).getFileType()!=null) {

            // The extension is worked out by ProjectsShared from the name and type. It stays ""
            // when the type is null, which leads to the unknown icon.
            ext = ProjectsShared.getInstance().getFileExtension(mDocuments.get(position).getFileName(), mDocuments.get(position).getFileType());

        }

        // The size is appended after a comma. For example, ext "pdf" with size 2048 shows
        // "pdf,2048".
        String fnal_byte = ","+mDocuments.get(position).getFileSize();

        viewHolder.file_size.setText(ext + fnal_byte);

        // The checks are substring tests, and the first matching branch wins. So "docx" already
        // matches "doc", "xlsx" matches "xls", and "pptx" matches "ppt". Any extension that
        // matches none of them gets the unknown icon.
        if((ext!=null && ext.contains("doc")) || ext.contains("docx")) {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_docx_gray));

        } else if((ext!=null && ext.contains("xls")) || ext.contains("xlsx")) {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_xls_gray));

        } else if((ext!=null && ext.contains("ppt")) || ext.contains("pptx")) {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pptx_gray));

        }  else if((ext!=null && ext.contains("pdf"))) {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_pdf_gray));

        }  else if((ext!=null && ext.contains("jpg")) || ext.contains("jpeg") || ext.contains("gif") || ext.contains("png")) {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_img_gray));

        } else {

            viewHolder.type_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_documents_unknown_gray));
        }


         // The listener captures the position from this bind. It marks that item "delete" and
         // sends the item itself as msg.obj, leaving msg.what unset, so the receiver must read
         // getUserAction to tell the two actions apart.
         viewHolder.delete_atachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mHandler!=null) {
                    Message msg = new Message();
                    mDocuments.get(position).setUserAction("delete");
                    msg.obj = mDocuments.get(position);
                    mHandler.sendMessage(msg);
                }

            }
        });

        viewHolder.delete_atachment.setVisibility(View.VISIBLE);

        // A tap on the whole row sends the same item with the action "download".
        viewHolder.uploaded_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mHandler!=null) {
                    Message msg = new Message();
                    mDocuments.get(position).setUserAction("download");
                    msg.obj = mDocuments.get(position);
                    mHandler.sendMessage(msg);
                }
            }
        });

    }


    @Override
    public int getItemCount() {

        return mDocuments.size();
    }


    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    public void  RefreshList() {

        notifyDataSetChanged();
    }



    /**
     * The live list is returned, so any change the caller makes shows in the adapter only after
     * RefreshList.
     */
    public List< ProjectSaveFilePostDAO> getAllItemList() {



        return mDocuments;

    }



    public void AddAll(List< ProjectSaveFilePostDAO> mAttach) {

        if(mDocuments!=null) {

            mDocuments.addAll(mAttach);

            RefreshList();

        }

    }

    public void AddAttachment(ProjectSaveFilePostDAO mAttach) {

        if(mDocuments!=null) {

            mDocuments.add(mAttach);

            RefreshList();

        }

    }

    /**
     * Removes only the first item whose unique key equals uniqueId. It refreshes even when no item
     * matches. Each item checked must have a non-null key, because equals is called on that key.
     */
    public void DeleteByUniqueId(String uniqueId) {


        if(mDocuments!=null) {

            ProjectSaveFilePostDAO delete = null;

            Iterator it = mDocuments.iterator();

            while (it.hasNext()) {

                ProjectSaveFilePostDAO card = (ProjectSaveFilePostDAO)it.next();

                if(card.getFileUniqueKey().equals(uniqueId)) {

                    delete = card;

                    break;
                }
            }

            if(delete!=null) {

                mDocuments.remove(delete);
            }

            RefreshList();

        }

    }


    public  ProjectSaveFilePostDAO GetCardFromPosition(int pos) {

        if(mDocuments!=null) {

            // pos must be a valid index, or get throws IndexOutOfBoundsException.
            return mDocuments.get(pos);

        }

        return null;

    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getItemsCount() {

        return mDocuments.size();

    }


}
