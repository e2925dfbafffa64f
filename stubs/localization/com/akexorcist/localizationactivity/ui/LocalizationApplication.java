// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationApplication (Localization library): an
// application that gives LanguageSetting the language to use until one is chosen.
package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

public abstract class LocalizationApplication extends Application {

    public abstract Locale getDefaultLanguage();

    @Override
    protected void attachBaseContext(Context base) {
        LanguageSetting.setDefaultLanguage(base, getDefaultLanguage());
        super.attachBaseContext(base);
    }
}
