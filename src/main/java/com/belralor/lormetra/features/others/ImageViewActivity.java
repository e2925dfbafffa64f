/*
 * Shows a single image full screen under a black toolbar with a back button. When the boolean
 * extra "isDefaultImage" is true, the bundled default drawable is displayed. Otherwise the URL
 * from the KEY_IMAGE_URL extra is loaded with Glide.
 */
package com.belralor.lormetra.features.others;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

public class ImageViewActivity extends BaseActivity {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivImagePreview)
    ImageView ivImagePreview;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        initViews();
        initObjects();
    }

    private void initViews() {
        toolbar.setBackgroundColor(Color.BLACK);
        // The right toolbar button is INVISIBLE rather than GONE, so it still takes up space and
        // keeps the title placement.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.image_preview_screen_title));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

    }


    private void initObjects() {
        boolean defaultImage = getIntent().getBooleanExtra("isDefaultImage",false);
        if (defaultImage){
            GlideApp.with(this).load(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_share_default)).into(ivImagePreview);
        }else {
            String url = getIntent().getStringExtra(IdenediEnums.KEY_IMAGE_URL);
            String actualImageUrl = !CommonObjects.testEmpty(url) ? url.replaceAll("/https:/", "https://") : url;
            GlideApp.with(this).load(actualImageUrl).into(ivImagePreview);
        }
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.fragment_image_preview;
    }
}
