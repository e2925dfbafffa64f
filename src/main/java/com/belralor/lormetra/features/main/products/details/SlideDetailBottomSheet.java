/*
 * Shows one slide's image, title and text in a bottom sheet that cannot be cancelled and opens
 * fully expanded at the display height. It offers up to two action buttons and a close button. The
 * caller must hand over the slide through setData before the sheet is shown, because onViewCreated
 * reads it without a null check; onCreate dismisses a sheet that has no slide. Each action button
 * appears only when its action has a label, and it gets the green primary style when its own
 * primary flag or the slide's primaryButton flag is true. Action taps open the link through
 * CommonObjects and then dismiss the sheet.
 */
package com.belralor.lormetra.features.main.products.details;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SlideDetailBottomSheet extends BottomSheetDialogFragment {
    TechnadoptTopicSlideModel technadoptTopicSlideModel;
    @Inject
    PreferencesHelper preferencesHelper;
    private CommonActions commonActions;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.txtdescription)
    TextView txtdescription;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.btnmore)
    AppCompatButton btnmore;
    @BindView(R.id.btnmore2)
    AppCompatButton btnmore2;
    @BindView(R.id.btnClose)
    AppCompatImageButton btnClose;


    public SlideDetailBottomSheet() {
    }

    /**
     * Takes the activity's shared CommonActions helper from its ca field. The empty constructor,
     * which the system uses when it recreates the fragment, leaves commonActions null.
     */
    public SlideDetailBottomSheet(BaseActivity baseActivity) {
        WeakReference<BaseActivity> activity = new WeakReference<>(baseActivity);
        this.commonActions = ((BaseActivity) activity.get()).ca;
    }

    public static SlideDetailBottomSheet newInstance(BaseActivity baseActivity) {
        return new SlideDetailBottomSheet(baseActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After super.onCreate, the app component fills preferencesHelper. requireActivity is
        // valid here because the fragment is already attached.
        super.onCreate(savedInstanceState);
        ((AndroidApplication) (requireActivity().getApplication())).getAppComponent().inject(this);
        // A sheet restored by the system has no slide to show.
        if (technadoptTopicSlideModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_slide_detail, container);
    }

    /**
     * Must be called before the sheet is shown. The slide is held only in this field and not in
     * the fragment arguments, so it is lost when the fragment is recreated.
     */
    public void setData(TechnadoptTopicSlideModel technadoptTopicSlideModel) {
        this.technadoptTopicSlideModel = technadoptTopicSlideModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        String imgUrl = "";
        // getSlideContentObject is dereferenced without a check throughout, so the slide must
        // carry a content object.
        if (technadoptTopicSlideModel.getSlideContentObject().getImage() != null) {
            imgUrl = technadoptTopicSlideModel.getSlideContentObject().getImage().getUrl();
        }
        // The loading drawable is used only as the placeholder. No error drawable is set for a
        // failed load.
        Drawable placeHolder = new CommonActions(requireContext()).getResourceDrawable(R.drawable.img_loading);

        Glide.with(requireActivity()).load(imgUrl)
                .fitCenter()
                .placeholder(placeHolder)
                .into(iv_image);

        txttitle.setText(technadoptTopicSlideModel.getSlideContentObject().getTitle());
        txtdescription.setText(technadoptTopicSlideModel.getSlideContentObject().getText());

        // Set after ButterKnife.bind, so this replaces the listener that bind attached. For these
        // two buttons onClick below is no longer reached, and only btnClose still goes through it.
        btnmore.setOnClickListener(v -> {
            CommonObjects.openLink(technadoptTopicSlideModel, requireActivity());
            requireDialog().dismiss();
        });
        btnmore2.setOnClickListener(v -> {
            CommonObjects.openLink2(technadoptTopicSlideModel, requireActivity());
            requireDialog().dismiss();
        });

        // The first button appears only when its action exists and has a non-empty label.
        // Otherwise GONE removes it from the layout.
        if (technadoptTopicSlideModel.getSlideContentObject().getAction() != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().getAction().getLabel())) {
            btnmore.setText(technadoptTopicSlideModel.getSlideContentObject().getAction().getLabel());
            // Net effect: the button is styled when action.primaryAction is true, or when
            // slide.primaryButton is true whatever primaryAction holds. For example, primaryAction
            // false with primaryButton true is styled by the last branch, and both null leaves the
            // default look.
            if (technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction() == null) {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null && technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    setButtonColor(btnmore);
                }
            } else if (technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction() != null && technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction()) {
                setButtonColor(btnmore);
            } else if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null && technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                setButtonColor(btnmore);
            }
        } else {
            btnmore.setVisibility(View.GONE);
        }
        // The second button follows the same rules, using action2 and the same slide-level
        // primaryButton flag.
        if (technadoptTopicSlideModel.getSlideContentObject().getAction2() != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().getAction2().getLabel())) {
            btnmore2.setText(technadoptTopicSlideModel.getSlideContentObject().getAction2().getLabel());
            if (technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction() == null) {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null && technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    setButtonColor(btnmore2);
                }
            } else if (technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction() != null && technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction()) {
                setButtonColor(btnmore2);
            } else if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null && technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                setButtonColor(btnmore2);
            }
        } else {
            btnmore2.setVisibility(View.GONE);
        }
    }

    private void setButtonColor(Button btn) {
        // Below API 23 (M), buttons keep their default look even when they are primary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            btn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Blocks dismissal by back press and outside taps, so only the buttons close the sheet.
        setCancelable(false);
        // Requested before the dialog gets its content, because requestFeature is rejected once
        // content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The height is fixed in the show listener, when the sheet's design_bottom_sheet container
        // exists inside the dialog.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            setupFullHeight(bottomSheetDialog);
        });
        return dialog;
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        // When the container has no layout params the height is left unchanged, but the sheet is
        // still expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // Expanded so the full-height sheet opens completely instead of stopping at the peek
        // height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (requireActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The pixel height of the activity's default display, used as the sheet height.
        return displayMetrics.heightPixels;
    }

    @OnClick({R.id.btnClose, R.id.btnmore, R.id.btnmore2})
    public void onClick(View view) {
        // Dismisses for any of the three ids. See the note in onViewCreated about which buttons
        // still reach this method.
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.btnmore:
            case R.id.btnmore2:
                requireDialog().dismiss();
                break;
        }
    }

}
