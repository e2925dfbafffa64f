/*
 * Shows a dialog that can copy a post's text to the clipboard, start an Instagram share of a local
 * file, and then call a callback. The caller gets an instance from newInstance and must call
 * setSharedData and setShareFileOnInstagramCallBack before showing it, because
 * sharePostToInstagram reads the content, the file path and the callback. The negative button
 * always stores the Instagram copy-dialog preference as true. The positive button stores it only
 * when the checkbox is ticked. Both buttons then share, and the close button only dismisses. The
 * dialog takes 95% of the screen width and cannot be cancelled.
 */
package com.belralor.lormetra.features.main.news;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

public class PostCopiedDialogFragment extends DialogFragment {

    @BindView(R.id.cbDontShowMessageAgain)
    CheckBox cbDontShowMessageAgain;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Weak, so the dialog does not keep the activity alive. Only the one-argument constructor sets
     * it, so an instance built any other way has none.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions commonActions;
    private String shareContent, filePath;
    private GroupsManager.ShareFileOnInstagramCallBack shareFileOnInstagramCallBack;

    /**
     * Used by the fragment framework when it recreates the dialog. It leaves every field unset.
     */
    public PostCopiedDialogFragment() {
    }

    /**
     * Reads the activity's ca field at once, so baseActivity must not be null here.
     */
    public PostCopiedDialogFragment(BaseActivity baseActivity) {
        this.mBaseActivity = new WeakReference<>(baseActivity);
        this.commonActions = mBaseActivity.get().ca;
    }

    /**
     * The callback is invoked at the end of every share, so it must be set before either share
     * button is pressed.
     */
    public void setShareFileOnInstagramCallBack(GroupsManager.ShareFileOnInstagramCallBack shareFileOnInstagramCallBack) {
        this.shareFileOnInstagramCallBack = shareFileOnInstagramCallBack;
    }

    /**
     * Supplies both the clipboard text and the path of the file handed to Instagram. Both are
     * needed before a share.
     */
    public void setSharedData(String shareContent , String filePath) {
        this.shareContent = shareContent;
        this.filePath = filePath;
    }

    public static PostCopiedDialogFragment newInstance(BaseActivity baseActivity) {

        return new PostCopiedDialogFragment(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // A dialog restored by the system has no activity, post or callback to share with.
        if (mBaseActivity == null) {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved,
            // which can be the case during restoration.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_post_copied, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after inflation wires cbDontShowMessageAgain and the @OnClick handler before the
        // user can press anything.
        ButterKnife.bind(this, view);
    }

    /**
     * The system calls this only when creating the layout in a dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The only reason you might override this method when using onCreateView() is
        // to modify any dialog characteristics. For example, the dialog includes a
        // title by default, but your custom layout might not need it. So here you can
        // remove the dialog title, but you must call the superclass to get the Dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before any content is set on the window, so it is called
        // here, before the dialog's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Sizing runs in onResume, so the width is worked out again from the current display each
        // time the dialog resumes.
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;

        // For example, a display 1080 pixels wide gives (int)(1080 * 0.95) = 1026 pixels. The
        // height wraps the content.
        window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);

        // Call super onResume after sizing
        getDialog().setCancelable(false);
        super.onResume();
    }
    /**
     * All three buttons use this one handler, which chooses by the clicked view's id.
     */
    @OnClick({R.id.btnClose , R.id.btnNegative , R.id.btnPositive})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btnClose:
                // Close only dismisses: nothing is stored and nothing is shared.
                Objects.requireNonNull(getDialog()).dismiss();
                break;

            case R.id.btnNegative:
                // Stores the flag without looking at the checkbox, then shares anyway.
                preferencesHelper.setBooleanPreference(AppPreferencesHelper.Companion.getPREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG(), true);
                sharePostToInstagram();
                Objects.requireNonNull(getDialog()).dismiss();
                break;

            case R.id.btnPositive:
                // Sharing happens either way. Only storing the flag depends on the checkbox.
                if (cbDontShowMessageAgain.isChecked()) {
                    preferencesHelper.setBooleanPreference(AppPreferencesHelper.Companion.getPREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG(), true);
                }
                sharePostToInstagram();
                Objects.requireNonNull(getDialog()).dismiss();
                break;

        }
    }

    private void sharePostToInstagram(){
        // Relies on the activity held by the weak reference, which only the one-argument
        // constructor sets.
        ClipboardManager clipboard = (ClipboardManager) mBaseActivity.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // "shareData" is the clip's label. The text placed on the clipboard is shareContent.
        ClipData clip = ClipData.newPlainText("shareData", shareContent);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast(mBaseActivity.get(), "Post Copied");
        // filePath is turned into a file URI and passed, along with a false flag, to CommonObjects
        // for the Instagram share.
        Uri localImageURI = Uri.fromFile(new File(filePath));
        CommonObjects.shareFileToInstagram(mBaseActivity.get(), localImageURI, false);
        // Runs last, after the clipboard copy, the toast and the share call have all been made.
        shareFileOnInstagramCallBack.onInstagramShare();
    }

}
