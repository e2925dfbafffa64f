package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.github.clans.fab.FloatingActionMenu;
import com.landalin.vacancies.R;

import java.util.Locale;

import app.App;

/**
 * Small helpers of the recruitment screens: sizes, colours, language, keyboard and checks.
 */
public class Util {

    public static int pxFromDp(int dp) {
        return pxFromDp((float) dp);
    }

    /**
     * The whole number of pixels nearest to dp at the screen's density.
     */
    public static int pxFromDp(float dp) {
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }

    public static int getPixelByDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }

    /**
     * The theme's primary colour (colorPrimary) of the given context.
     */
    public static int getAttrPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static boolean isArabicLanguage() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isEnglishLanguage() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static void setUpFabmenu(FloatingActionMenu menu, int colorNormal, int colorPressed) {
        menu.setMenuButtonColorNormalResId(colorNormal);
        menu.setMenuButtonColorPressedResId(colorPressed);
        menu.setClosedOnTouchOutside(true);
    }

    /**
     * A phone number of 7 to 15 digits, with an optional leading '+'.
     */
    public static boolean isValidMobileNo(String number) {
        return number != null && number.matches("\\+?[0-9]{7,15}");
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The id of the drawable with the given name, 0 when there is none.
     */
    public static int getResourceIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * A whole number without its ".0", others as they are: 3.0 gives "3", 2.5 gives "2.5".
     */
    public static String floatToString(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tints the view's background with the given colour resource.
     */
    public static void changeDrawableBgColor(View view, int colorRes) {
        Drawable background = view.getBackground();
        if (background != null)
            background.mutate().setColorFilter(ContextCompat.getColor(view.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 65000 gives "01:05".
     */
    public static String getTimeFromMill(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
