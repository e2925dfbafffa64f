/*
 * Shows an invite screen. Its toolbar has a visible back button, a hidden right button and a title
 * taken from resources. Its invite button starts a share intent that IntentUtils.shareText builds
 * from the formatted public share string. The status bar colour is set before the base onCreate,
 * and the toolbar is configured after it.
 */
package com.belralor.lormetra.features.main.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.platform.BaseActivity;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        initViews();
        initObjects();
    }

    private void initViews() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_profile_invite_friends));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view1 -> onBackPressed());
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_invite_friends;
    }

    @OnClick({com.belralor.lormetra.R.id.btnInvite})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case com.belralor.lormetra.R.id.btnInvite:
                // Each tap starts the share activity with the formatted share string as the shared
                // text.
                startActivity(IntentUtils.shareText("", ca.getFormattedPublicShareString()));

                break;
        }
    }

    private void initObjects() {
    }
}
