/*
 * Applies a font, given as a font constant, to views through Calligraphy, using the application
 * context from App. The two single-view methods behave the same: when Util reports an Arabic
 * language, they replace the requested font with Fonts.DROID_KUFI_REGULAR. The varargs overload
 * applies the given font to each view as is, and getTypeFaceBy loads a Typeface straight from the
 * assets. Views that match none of the checked widget types are left unchanged.
 */
package managers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.App;

import constants.Fonts;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import utils.Util;

public class FontManager {

    public static void setRubikFont(View version, String fontConstant) {

        // The Arabic check overrides whatever font the caller passed.
        fontConstant = Util.isArabicLanguage() ? Fonts.DROID_KUFI_REGULAR : fontConstant;

        if (version instanceof TextView) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((TextView) version), fontConstant);
        } else if (version instanceof EditText) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((EditText) version), fontConstant);
        } else if (version instanceof Button) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((Button) version), fontConstant);
        }
    }

    /**
     * Same behavior as setRubikFont(View, String).
     */
    public static void applyFont(View version, String fontConstant) {

        fontConstant = Util.isArabicLanguage() ? Fonts.DROID_KUFI_REGULAR : fontConstant;

        if (version instanceof TextView) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((TextView) version), fontConstant);
        } else if (version instanceof EditText) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((EditText) version), fontConstant);
        } else if (version instanceof Button) {
            CalligraphyUtils.applyFontToTextView(App.getContext(), ((Button) version), fontConstant);
        }
    }


    public static Typeface getTypeFaceBy(Context context, String fontPath) {
        // Builds a new Typeface from the asset path on every call; nothing is cached here.
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    /**
     * No Arabic substitution is made here, and an empty array does nothing.
     */
    public static void setRubikFont(String fontConstant, View... multipelViews) {
        for (View version :
                multipelViews) {
            if (version instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(App.getContext(), ((TextView) version), fontConstant);
            } else if (version instanceof EditText) {
                CalligraphyUtils.applyFontToTextView(App.getContext(), ((EditText) version), fontConstant);
            } else if (version instanceof Button) {
                CalligraphyUtils.applyFontToTextView(App.getContext(), ((Button) version), fontConstant);
            }

        }

    }
}
