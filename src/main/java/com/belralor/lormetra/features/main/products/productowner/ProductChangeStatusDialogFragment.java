/*
 * Shows a dialog in which the user picks a new status for a topic from a drop-down and sends the
 * change to the server. The starting index comes from the topic's locked and active flags. The
 * Change button is enabled only when the host reports a network connection, the field has text and
 * the chosen index differs from the starting one. Index 1 locks the topic; any other index
 * activates it (0) or deactivates it (2). On success the topic is updated locally, announced on
 * two event buses and the dialog closes; on error the host activity shows the error.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionAdapter;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProductChangeStatusDialogFragment extends DialogFragment {
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.actType)
    AppCompatAutoCompleteTextView actType;
    @BindView(R.id.btnChange)
    Button btnChange;

    @Inject
    PreferencesHelper preferencesHelper;
    DefaultDropDownSelectionAdapter defaultDropDownSelectionAdapter;
    /**
     * Held weakly so the dialog does not by itself keep the host activity alive.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions commonActions;
    /**
     * The index matching the topic's status when the dialog opened. It is compared with
     * selectedStatusIndex so that picking the current status leaves Change disabled.
     */
    private int oldSelectedStatusIndex;
    /**
     * Position in statusList of the chosen status: 0 active, 1 locked, 2 neither, as mapped in
     * onViewCreated and acted on in changeStatusToServer.
     */
    private int selectedStatusIndex;
    private ArrayList<String> statusList;
    private EditProfileListener editProfileListener;
    private TechnadoptTopicModel technadoptTopicModel;

    /**
     * Needed so the fragment manager can re-create the fragment. The activity and topic stay null
     * in that case, and onCreate handles that.
     */
    public ProductChangeStatusDialogFragment() {
    }

    public ProductChangeStatusDialogFragment(BaseActivity baseActivity, TechnadoptTopicModel
            technadoptTopicModel) {
        mBaseActivity = new WeakReference<>(baseActivity);
        // Cached here while the activity reference is live. Later methods use it to load
        // drawables.
        commonActions = mBaseActivity.get().ca;
        this.technadoptTopicModel = technadoptTopicModel;
    }

    public void setEditProfileListener(EditProfileListener editProfileListener) {
        this.editProfileListener = editProfileListener;
    }

    /**
     * Takes both values the dialog needs to build its drop-down and to call the server.
     */
    public static ProductChangeStatusDialogFragment newInstance(BaseActivity baseActivity, TechnadoptTopicModel technadoptTopicModel) {
        return new ProductChangeStatusDialogFragment(baseActivity, technadoptTopicModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
        // A dialog restored by the system has no activity or topic to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_product_change_status, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The locked check comes first: a topic that is both locked and active opens at index 1,
        // and one that is neither opens at 2.
        if (technadoptTopicModel.isLocked()) {
            oldSelectedStatusIndex = 1;
            selectedStatusIndex = 1;
        } else if (technadoptTopicModel.isActive()) {
            oldSelectedStatusIndex = 0;
            selectedStatusIndex = 0;
        } else {
            oldSelectedStatusIndex = 2;
            selectedStatusIndex = 2;
        }
        // Must run after ButterKnife.bind because it uses actType.
        setupTypeDropDown();
    }

    private void setupTypeDropDown() {
        // The rest of the class reads positions in this array as status codes, so the array's
        // order carries meaning.
        statusList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.changeStatusArray)));
        defaultDropDownSelectionAdapter = new DefaultDropDownSelectionAdapter(mBaseActivity.get(), statusList);
        actType.setAdapter(defaultDropDownSelectionAdapter);

        String selectedSTypeText = statusList.get(selectedStatusIndex);
        // setText fires the bound text watcher, which re-evaluates the Change button. With the
        // starting index the button stays disabled.
        actType.setText(selectedSTypeText);
        defaultDropDownSelectionAdapter.setSelectedIndex(selectedStatusIndex);

        // Tapping the field opens the full list instead of waiting for typed input.
        actType.setOnClickListener(v -> actType.showDropDown());
        // selectedStatusIndex is updated before setText because setText triggers onTextChanged,
        // which validates against the new index.
        actType.setOnItemClickListener((parent, view, position, id) -> {
            selectedStatusIndex = position;
            defaultDropDownSelectionAdapter.setSelectedIndex(position);
            actType.setText(statusList.get(selectedStatusIndex));
        });
    }

    private boolean performFormValidation() {
        // Valid only if the field has text and the index has changed. For example, opening at 0
        // and picking 0 again is still invalid.
        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(actType)) && oldSelectedStatusIndex
                != selectedStatusIndex;
    }

    private void toggleViewsEnable(boolean isEnable) {
        // Resets the button to the disabled gray state first, then enables it with the green
        // background only when online and the form is valid.
        btnChange.setEnabled(false);
        btnChange.setBackground(commonActions.getResourceDrawable(R.drawable
                .button_primary_gray_background));
        if (isEnable) {
            if (performFormValidation()) {
                btnChange.setEnabled(true);
                btnChange.setAlpha(1);
                btnChange.setBackground(commonActions.getResourceDrawable(R.drawable
                        .button_primary_green_gradient_background));
            }
        }
    }

    @OnTextChanged(R.id.actType)
    void onTextChanged(CharSequence text) {
        // Reads the activity's connectivity flag at the moment the text changes. A later change in
        // connectivity shows only on the next text change or onResume.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    private void changeStatusToServer() {
        // Returns quietly when offline, with no message to the user.
        if (!mBaseActivity.get().isNetworkConnected) {
            return;
        }

        // Index 1 takes the lock path. Indexes 0 and 2 take the activate/deactivate path, which
        // also clears the local lock flag.
        if (selectedStatusIndex == 1) {
            callMarkLockTopicApi();
        } else {

            callVisibleHideTopicApi();
        }
    }

    private void callMarkLockTopicApi() {
        mBaseActivity.get().showProgress();
        // The lock flag passed here is always true; this dialog has no call that passes false.
        ProductsManager.getInstance().markLockUnlockTopic(technadoptTopicModel.getTopicId(), true,
                (tag, errorBean, response) -> {
                    // Progress is hidden before the branch, so both the error path and the success
                    // path clear it.
                    mBaseActivity.get().hideProgress();
                    if (errorBean != null) {
                        mBaseActivity.get().showError(errorBean);
                    } else {
                        // The topic is also marked active. Because onViewCreated checks locked
                        // first, reopening the dialog still starts at index 1.
                        technadoptTopicModel.setLocked(true);
                        technadoptTopicModel.setActive(true);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(IdenediEnums.KEY_PRODUCT_OBJECT, technadoptTopicModel);
                        AnonymousTypeEvent anonymousEvent = new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.PRODUCT_OBJECT_UPDATED);
                        anonymousEvent.setEventData(bundle);
                        // Listeners on BusProvider get the updated topic inside the bundle. The
                        // greenrobot EventBus post below carries only a refresh marker.
                        BusProvider.bus().post(anonymousEvent);

                        EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
                        // The dialog closes only on success, so after an error it stays open for
                        // another try.
                        getDialog().dismiss();
                    }
                });
    }


    private void callVisibleHideTopicApi() {
        mBaseActivity.get().showProgress();
        // Index 0 activates the topic; index 2 deactivates it.
        boolean activateValue = selectedStatusIndex == 0;
        ProductsManager.getInstance().activateDeactivateTopic(technadoptTopicModel.getTopicId(), activateValue,
                (tag, errorBean, response) -> {
                    mBaseActivity.get().hideProgress();
                    if (errorBean != null) {
                        mBaseActivity.get().showError(errorBean);
                    } else {

                        technadoptTopicModel.setActive(activateValue);
                        // Clears the local lock flag so the model matches the chosen status, which
                        // is not the locked one.
                        technadoptTopicModel.setLocked(false);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(IdenediEnums.KEY_PRODUCT_OBJECT, technadoptTopicModel);
                        AnonymousTypeEvent anonymousEvent = new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.PRODUCT_OBJECT_UPDATED);
                        anonymousEvent.setEventData(bundle);
                        BusProvider.bus().post(anonymousEvent);

                        EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
                        getDialog().dismiss();
                    }
                });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here and not in onResume.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Sets the width to 95% of the screen. For example, a display 1080 pixels wide gives 1026.
        int width = (int) (size.x * 0.95);

        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A custom background replaces the default dialog frame.
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();
        // Checks connectivity again each time the dialog comes back to the foreground.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnChange})
    public void onClick(View v) {
        // Cancel and Close both dismiss the dialog without any call to the server.
        switch (v.getId()) {
            case R.id.btnChange:
                changeStatusToServer();
                break;
            case R.id.btnCancel:
            case R.id.btnClose:
                getDialog().dismiss();
                break;
        }
    }

    public interface EditProfileListener {
        void onEditProfileSuccess();
    }
}
