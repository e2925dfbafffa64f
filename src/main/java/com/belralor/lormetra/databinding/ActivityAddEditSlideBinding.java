/*
 * Gives typed access to the views of the activity_add_edit_slide layout, and reaches the contact
 * sub-layout through its own ActivityContactSlideBinding. inflate builds the layout, adds it to a
 * parent by hand if asked, and passes the root to bind; bind can also be used on a root inflated
 * elsewhere. bind resolves each required child by ID in a fixed order and turns the contact
 * include into its nested binding as soon as that view is found. It reuses the root as llParent.
 * Only when nothing is missing does it call the private constructor, so a returned binding holds
 * no null view; otherwise it throws with the name of the first missing ID.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddEditSlideBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind casts the root to LinearLayout before
     * constructing, so the layout's root element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actType;

    /**
     * A view class from the com.chinalwb.are library, looked up like any other child. Nothing in
     * this class links it to etDesc.
     */
    @NonNull
    public final ARE_ToolbarDefault areToolbar;

    @NonNull
    public final AppCompatTextView btnAttachAPhoto;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final CheckBox cbaddontop;

    /**
     * A nested binding rather than a View, so the contact sub-layout's children are reached
     * through this object's fields.
     */
    @NonNull
    public final ActivityContactSlideBinding contactview;

    @NonNull
    public final CardView cvRichToolBar;

    @NonNull
    public final TextInputEditText etBtnLabel;

    @NonNull
    public final TextInputEditText etBtnLink;

    /**
     * Unlike the other text fields here, this one is an AREditText from the com.chinalwb.are
     * library, not a TextInputEditText. Code that reads or writes it must use that type's API.
     */
    @NonNull
    public final AREditText etDesc;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etSelectRequest;

    @NonNull
    public final TextInputEditText etSubtitle;

    @NonNull
    public final TextInputEditText etTitle;

    @NonNull
    public final AppCompatImageButton ibMore;

    @NonNull
    public final TextInputLayout iplSelectRequest;

    @NonNull
    public final TextInputLayout iplSelectType;

    @NonNull
    public final ImageView ivAttachedImage;

    @NonNull
    public final ImageView ivFileType;

    @NonNull
    public final LinearLayout llAttachmentCont;

    /**
     * The same object as rootView, because bind assigns the cast root here instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llsimpleslidedata;

    @NonNull
    public final TextInputLayout tilBtnLabel;

    @NonNull
    public final TextInputLayout tilBtnLink;

    @NonNull
    public final TextInputLayout tilDesc;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilSubtitle;

    @NonNull
    public final TextInputLayout tilTitle;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final AppCompatTextView tvShowIn;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * returned a view.
     */
    private ActivityAddEditSlideBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actType,
            @NonNull ARE_ToolbarDefault areToolbar,
            @NonNull AppCompatTextView btnAttachAPhoto, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSave, @NonNull CheckBox cbaddontop,
            @NonNull ActivityContactSlideBinding contactview,
            @NonNull CardView cvRichToolBar, @NonNull TextInputEditText etBtnLabel,
            @NonNull TextInputEditText etBtnLink, @NonNull AREditText etDesc,
            @NonNull TextInputEditText etName, @NonNull TextInputEditText etSelectRequest,
            @NonNull TextInputEditText etSubtitle, @NonNull TextInputEditText etTitle,
            @NonNull AppCompatImageButton ibMore, @NonNull TextInputLayout iplSelectRequest,
            @NonNull TextInputLayout iplSelectType, @NonNull ImageView ivAttachedImage,
            @NonNull ImageView ivFileType, @NonNull LinearLayout llAttachmentCont,
            @NonNull LinearLayout llParent, @NonNull LinearLayout llsimpleslidedata,
            @NonNull TextInputLayout tilBtnLabel, @NonNull TextInputLayout tilBtnLink,
            @NonNull TextInputLayout tilDesc, @NonNull TextInputLayout tilName,
            @NonNull TextInputLayout tilSubtitle, @NonNull TextInputLayout tilTitle,
            @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
            @NonNull AppCompatTextView tvShowIn) {
        this.rootView = rootView;
        this.actType = actType;
        this.areToolbar = areToolbar;
        this.btnAttachAPhoto = btnAttachAPhoto;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cbaddontop = cbaddontop;
        this.contactview = contactview;
        this.cvRichToolBar = cvRichToolBar;
        this.etBtnLabel = etBtnLabel;
        this.etBtnLink = etBtnLink;
        this.etDesc = etDesc;
        this.etName = etName;
        this.etSelectRequest = etSelectRequest;
        this.etSubtitle = etSubtitle;
        this.etTitle = etTitle;
        this.ibMore = ibMore;
        this.iplSelectRequest = iplSelectRequest;
        this.iplSelectType = iplSelectType;
        this.ivAttachedImage = ivAttachedImage;
        this.ivFileType = ivFileType;
        this.llAttachmentCont = llAttachmentCont;
        this.llParent = llParent;
        this.llsimpleslidedata = llsimpleslidedata;
        this.tilBtnLabel = tilBtnLabel;
        this.tilBtnLink = tilBtnLink;
        this.tilDesc = tilDesc;
        this.tilName = tilName;
        this.tilSubtitle = tilSubtitle;
        this.tilTitle = tilTitle;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvShowIn = tvShowIn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddEditSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddEditSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted. The parent still supplies layout params,
        // and because the inflated root is returned rather than the parent, that root is what gets
        // added and bound.
        View root = inflater.inflate(R.layout.activity_add_edit_slide, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry the expected IDs, not only on roots built by
     * inflate above.
     */
    @NonNull
    public static ActivityAddEditSlideBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks to the code after this block with id still set. A successful
        // pass never reaches that code, because the block ends in a return.
        missingId: {
            // Setting id before each search lets the error path name exactly the view that was
            // last looked for.
            id = R.id.actType;
            AppCompatAutoCompleteTextView actType = ViewBindings.findChildViewById(rootView, id);
            if (actType == null) {
                break missingId;
            }

            id = R.id.areToolbar;
            ARE_ToolbarDefault areToolbar = ViewBindings.findChildViewById(rootView, id);
            if (areToolbar == null) {
                break missingId;
            }

            id = R.id.btnAttachAPhoto;
            AppCompatTextView btnAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAttachAPhoto == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbaddontop;
            CheckBox cbaddontop = ViewBindings.findChildViewById(rootView, id);
            if (cbaddontop == null) {
                break missingId;
            }

            id = R.id.contactview;
            // Typed as a plain View because only the include's root is needed here; the nested
            // binding resolves its inner children.
            View contactview = ViewBindings.findChildViewById(rootView, id);
            if (contactview == null) {
                break missingId;
            }
            // The include is bound as soon as it is found. Its own lookups therefore run in the
            // middle of this sequence, before cvRichToolBar and the later views are checked.
            ActivityContactSlideBinding binding_contactview = ActivityContactSlideBinding.bind(contactview);

            id = R.id.cvRichToolBar;
            CardView cvRichToolBar = ViewBindings.findChildViewById(rootView, id);
            if (cvRichToolBar == null) {
                break missingId;
            }

            id = R.id.etBtnLabel;
            TextInputEditText etBtnLabel = ViewBindings.findChildViewById(rootView, id);
            if (etBtnLabel == null) {
                break missingId;
            }

            id = R.id.etBtnLink;
            TextInputEditText etBtnLink = ViewBindings.findChildViewById(rootView, id);
            if (etBtnLink == null) {
                break missingId;
            }

            id = R.id.etDesc;
            // findChildViewById's generic result takes the type of the variable. If a view with
            // this ID exists but is not an AREditText, the assignment throws ClassCastException
            // rather than breaking to the missing-view path.
            AREditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etSelectRequest;
            TextInputEditText etSelectRequest = ViewBindings.findChildViewById(rootView, id);
            if (etSelectRequest == null) {
                break missingId;
            }

            id = R.id.etSubtitle;
            TextInputEditText etSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (etSubtitle == null) {
                break missingId;
            }

            id = R.id.etTitle;
            TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.ibMore;
            AppCompatImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.iplSelectRequest;
            TextInputLayout iplSelectRequest = ViewBindings.findChildViewById(rootView, id);
            if (iplSelectRequest == null) {
                break missingId;
            }

            id = R.id.iplSelectType;
            TextInputLayout iplSelectType = ViewBindings.findChildViewById(rootView, id);
            if (iplSelectType == null) {
                break missingId;
            }

            id = R.id.ivAttachedImage;
            ImageView ivAttachedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachedImage == null) {
                break missingId;
            }

            id = R.id.ivFileType;
            ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
            if (ivFileType == null) {
                break missingId;
            }

            id = R.id.llAttachmentCont;
            LinearLayout llAttachmentCont = ViewBindings.findChildViewById(rootView, id);
            if (llAttachmentCont == null) {
                break missingId;
            }

            // The root is reused here instead of being searched for. A root that is not a
            // LinearLayout fails on this cast with ClassCastException, after the earlier lookups
            // but before the later ones.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.llsimpleslidedata;
            LinearLayout llsimpleslidedata = ViewBindings.findChildViewById(rootView, id);
            if (llsimpleslidedata == null) {
                break missingId;
            }

            id = R.id.tilBtnLabel;
            TextInputLayout tilBtnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tilBtnLabel == null) {
                break missingId;
            }

            id = R.id.tilBtnLink;
            TextInputLayout tilBtnLink = ViewBindings.findChildViewById(rootView, id);
            if (tilBtnLink == null) {
                break missingId;
            }

            id = R.id.tilDesc;
            TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
            if (tilDesc == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilSubtitle;
            TextInputLayout tilSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tilSubtitle == null) {
                break missingId;
            }

            id = R.id.tilTitle;
            TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilTitle == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tvShowIn;
            AppCompatTextView tvShowIn = ViewBindings.findChildViewById(rootView, id);
            if (tvShowIn == null) {
                break missingId;
            }

            // Only reachable when every search above found its view. The nested contact binding,
            // not the raw contact view, is what gets stored.
            return new ActivityAddEditSlideBinding((LinearLayout) rootView, actType, areToolbar,
                    btnAttachAPhoto, btnCancel, btnSave, cbaddontop, binding_contactview,
                    cvRichToolBar, etBtnLabel, etBtnLink, etDesc, etName, etSelectRequest,
                    etSubtitle, etTitle, ibMore, iplSelectRequest, iplSelectType, ivAttachedImage,
                    ivFileType, llAttachmentCont, llParent, llsimpleslidedata, tilBtnLabel,
                    tilBtnLink, tilDesc, tilName, tilSubtitle, tilTitle, tvFileName, tvFileSize,
                    tvShowIn);
        }
        // Example: if the layout had no tvShowIn, id still equals R.id.tvShowIn here.
        // getResourceName converts it to a name of the form package:id/tvShowIn for the message,
        // which is easier to trace than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field ever escapes, which keeps the @NonNull
        // annotations on every field accurate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
