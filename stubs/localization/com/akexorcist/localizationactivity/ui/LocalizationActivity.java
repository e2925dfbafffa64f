// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (Localization library): an
// activity shown in the language stored by LanguageSetting, recreated on resume when that language changed.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {

    private Locale mLocale;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.applyLanguage(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mLocale = LanguageSetting.getLanguage(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!LanguageSetting.getLanguage(this).equals(mLocale)) {
            recreate();
        }
    }
}
