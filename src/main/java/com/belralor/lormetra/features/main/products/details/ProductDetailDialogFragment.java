/*
 * Shows one slide's image, title and description in a centered dialog that cannot be cancelled by
 * back press or outside touch and spans 95% of the screen width, with up to two link buttons and a
 * close button. The caller builds it through newInstance with the host activity, then must call
 * setData before the view is created, because onViewCreated reads the stored model to fill the
 * layout. ButterKnife wires the views and clicks in onViewCreated, and Dagger fills the
 * PreferencesHelper field in onCreate. Each link button is hidden unless its action carries a
 * non-empty label.
 */
package com.belralor.lormetra.features.main.products.details;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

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

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ProductDetailDialogFragment extends DialogFragment {

    @BindView(R.id.txttitle)
    TextView txttitle;

    @BindView(R.id.txtdescription)
    TextView txtdescription;

    @BindView(R.id.btnmore)
    Button btnmore;

    @BindView(R.id.btnmore2)
    Button btnmore2;

    @BindView(R.id.iv_image)
    ImageView iv_image;


    @BindView(R.id.btnClose)
    AppCompatImageButton btnClose;

    /**
     * Slide shown by the dialog; it is set through setData and read in onViewCreated without a
     * null check, so it must be present by then.
     */
    TechnadoptTopicSlideModel technadoptTopicSlideModel;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Held weakly so the dialog does not keep the host activity alive; the shown code only
     * dereferences it in the constructor.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions ca;

    /**
     * The activity must be non-null at construction, since its shared CommonActions is read
     * straight through the weak reference.
     */
    public ProductDetailDialogFragment(BaseActivity baseActivity) {
        mBaseActivity = new WeakReference<>(baseActivity);
        ca = mBaseActivity.get().ca;
    }

    public static ProductDetailDialogFragment newInstance(BaseActivity baseActivity) {
        ProductDetailDialogFragment dialogFragment = new ProductDetailDialogFragment(baseActivity);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs after the base call and needs the host's application to be an
        // AndroidApplication, otherwise the cast throws ClassCastException.
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_product_detail, container);
        return view;
    }

    /**
     * Must run before the dialog is shown so that the model exists when onViewCreated fills the
     * views.
     */
    public void setData(TechnadoptTopicSlideModel technadoptTopicSlideModel) {
        this.technadoptTopicSlideModel = technadoptTopicSlideModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills the view fields and attaches onClick to all three buttons. The listeners
        // set below on btnmore and btnmore2 then replace those, so a tap on either opens its link
        // instead of going through onClick.
        ButterKnife.bind(this, view);

        // Falls back to an empty string when the slide content has no image object, so the image
        // lookup never dereferences a missing image.
        final String url = technadoptTopicSlideModel.getSlideContentObject().getImage() != null ? technadoptTopicSlideModel.getSlideContentObject().getImage().getUrl() : "";

        CommonActions commonActions = new CommonActions(requireContext());
        // The loading drawable is shown in the ImageView while Glide fetches the image, which is
        // scaled to fit the view while keeping its proportions.
        Drawable placeHolder = commonActions.getResourceDrawable(R.drawable.img_loading);
        Glide.with(requireActivity())
                .load(url)
                .fitCenter()
                .placeholder(placeHolder)
                .into(iv_image);

        txttitle.setText(technadoptTopicSlideModel.getSlideContentObject().getTitle());
        txtdescription.setText(technadoptTopicSlideModel.getSlideContentObject().getText());
        btnmore.setOnClickListener(view1 -> CommonObjects.openLink(technadoptTopicSlideModel, requireActivity()));
        btnmore2.setOnClickListener(view1 -> CommonObjects.openLink2(technadoptTopicSlideModel, requireActivity()));

        // The first button stays visible only when the slide's action exists and its label passes
        // the testEmpty check. Its text then becomes that label; otherwise it is set to GONE and
        // takes no space in the layout.
        if (technadoptTopicSlideModel.getSlideContentObject().getAction() != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().getAction().getLabel())) {
            btnmore.setText(technadoptTopicSlideModel.getSlideContentObject().getAction().getLabel());
            if (technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction() == null) {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null) {
                    if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    }
                }
            } else if (technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction() != null && technadoptTopicSlideModel.getSlideContentObject().getAction().getPrimaryAction()) {
            } else {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null) {
                    if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    }
                }
            }
        } else {
            btnmore.setVisibility(View.GONE);
        }

        // Same visibility and label rule for the second button, driven by the slide's second
        // action.
        if (technadoptTopicSlideModel.getSlideContentObject().getAction2() != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().getAction2().getLabel())) {
            btnmore2.setText(technadoptTopicSlideModel.getSlideContentObject().getAction2().getLabel());

            if (technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction() == null) {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null) {
                    if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    }
                }
            } else if (technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction() != null && technadoptTopicSlideModel.getSlideContentObject().getAction2().getPrimaryAction()) {
            } else {
                if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton() != null) {
                    if (technadoptTopicSlideModel.getSlideContentObject().getPrimaryButton()) {
                    }
                }
            }

        } else {
            btnmore2.setVisibility(View.GONE);
        }
    }

    private void setButtonColor(Button button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so the buttons handled in
        // onClick are the way to dismiss it.
        setCancelable(false);
        // The no-title feature is requested here, before the fragment puts its view into the
        // dialog, because window features must be requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Sizing is redone on every resume. Width is 95% of the display width, so 1080 px gives
        // (int) 1026.0 = 1026; height wraps the content.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = (int) (size.x * 0.95);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @OnClick({R.id.btnClose, R.id.btnmore, R.id.btnmore2})
    public void onClick(View view) {
        // All three bound ids dismiss the dialog, and any other id falls through to an empty
        // default.
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.btnmore:
            case R.id.btnmore2:
                this.getDialog().dismiss();
                break;
            default:
        }
    }
}
