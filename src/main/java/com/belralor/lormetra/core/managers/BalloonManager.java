/*
 * Builds preconfigured tooltip balloons from the Balloon library for a profile tab, post details,
 * chat message highlighting and ad hoc single-text hints. One shared instance is created lazily.
 * It holds the application context and a CommonActions helper that resolves colours. Each getter
 * builds a new Balloon on every call and returns it unshown, so the caller anchors and shows it.
 * Every balloon is bound to the given LifecycleOwner, which lets the library dismiss it when that
 * owner is destroyed.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;

public class BalloonManager {
    private final String TAG = getClass().getName();
    private static BalloonManager INSTANCE = null;
    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;

    /**
     * Uses the application context rather than an Activity, so the shared instance keeps no screen
     * alive; only the chat highlight balloon is built on an Activity.
     */
    public BalloonManager() {
        context = AndroidApplication.Companion.applicationContext();
        this.commonActions=new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context,
                AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Synchronized so that concurrent first calls still produce a single instance; the first call
     * creates it and every later call reuses it.
     */
    public static synchronized BalloonManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BalloonManager();
        }
        return INSTANCE;
    }

    /**
     * The arrow sits on the bottom edge at 0.7 of the balloon's width, so it points down at an
     * anchor a little right of the balloon's centre.
     */
    public Balloon getSocialShareEarningProfileTabBalloon(LifecycleOwner lifecycleOwner){
        Balloon balloon = new Balloon.Builder(context)
                .setLayout(R.layout.layout_balloon_social_score_earning_profile_tab)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowPosition(0.7f)
                .setWidth(120)
                .setCornerRadius(4f)
                .setBackgroundColor(commonActions.getResourceColor(R.color.colorPrimaryDark))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setLifecycleOwner(lifecycleOwner)
                .build();
        return balloon;
    }

    /**
     * Uses the same layout, width and colours as the profile tab balloon, but with no arrow.
     */
    public Balloon getSocialShareEarningPostDetailsBalloon(LifecycleOwner lifecycleOwner){
        Balloon balloon = new Balloon.Builder(context)
                .setLayout(R.layout.layout_balloon_social_score_earning_profile_tab)
                .setIsVisibleArrow(false)
                .setWidth(120)
                .setCornerRadius(4f)
                .setBackgroundColor(commonActions.getResourceColor(R.color.colorPrimaryDark))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setLifecycleOwner(lifecycleOwner)
                .build();
        return balloon;
    }

    /**
     * The overlay dims the screen except for a rounded rectangle placed at the view's window
     * coordinates, with y moved 65 above the view's top, which highlights the chosen message. It
     * is built on baseActivity instead of the stored context, while the overlay padding still
     * reads its dimension from the application context.
     */
    public Balloon getChatMessageHighlightBalloon(LifecycleOwner lifecycleOwner,View v, BaseActivity baseActivity){
        int[] positions=new int[2];
        // getLocationInWindow fills positions with x then y, relative to the window, which is the
        // same space the overlay is drawn in.
        v.getLocationInWindow(positions);
        int x = positions[0];
        int y = positions[1]-65;

        Balloon balloon = new Balloon.Builder(baseActivity)
                .setLayout(R.layout.row_power_menu)
                .setIsVisibleOverlay(true)
                .setOverlayShape(new BalloonOverlayRoundRect(15f,15f))
                .setOverlayColorResource(R.color.black_overlay)
                .setOverlayPadding(context.getResources().getDimension(R.dimen._minus1sdp))
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .setOverlayPosition(new Point(x,y))
                .setIsVisibleArrow(false)
                .setArrowBottomPadding(-50)
                .setArrowTopPadding(-50)
                .setWidth(160)
                .setHeight(BalloonSizeSpec.WRAP)
                .setCornerRadius(4f)
                .setBackgroundColor(commonActions.getResourceColor(R.color.white))
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setLifecycleOwner(lifecycleOwner)
                .build();
        return balloon;
    }

    /**
     * textcolor and backgroundColor are colour values, not resource ids, because setTextColor and
     * setBackgroundColor take them as given. Both sizes wrap the inflated text, so the balloon
     * grows with the string.
     */
    public Balloon getBalloonWithSingleText(String text, int textcolor, LifecycleOwner lifecycleOwner,
                                            boolean isArrowVisible,boolean isOverlayVisible,int backgroundColor){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the Balloon hosts the view itself through setLayout.
        View view = inflater.inflate(R.layout.layout_balloon_single_text,null);
        TextView tvSingleText=view.findViewById(R.id.tvSingleText);
        tvSingleText.setText(text);
        tvSingleText.setTextColor(textcolor);
        Balloon balloon = new Balloon.Builder(context)
                .setLayout(view)
                .setCornerRadius(4f)
                .setArrowSize(10)
                .setIsVisibleOverlay(isOverlayVisible)
                .setIsVisibleArrow(isArrowVisible)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowPosition(0.7f)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setCornerRadius(4f)
                .setBackgroundColor(backgroundColor)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setLifecycleOwner(lifecycleOwner)
                .build();
        return balloon;
    }

    public enum BalloonType {
        SOCIAL_POINT_EARNING
    }
}
