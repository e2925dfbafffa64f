/*
 * Binds the views of LanguagesActivity's layout into the activity's fields and sends clicks on its
 * two add buttons to one handler. The constructor finds each required view by id under a root
 * view, casts it to the field's type, and gives each button a debouncing click listener. It keeps
 * the raw button views so that unbind can detach those listeners later. unbind works only once: it
 * clears the stored target, then nulls every bound field and listener, and a second call throws.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputLayout;

public class LanguagesActivity_ViewBinding implements Unbinder {
  private LanguagesActivity target;

  /**
   * Holds the button view separately from the activity field, so unbind can still remove its
   * listener after nulling the activity's field.
   */
  private View btnaddlanguageView;

  private View btnaddlanguageinnerView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LanguagesActivity_ViewBinding(LanguagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguagesActivity_ViewBinding(final LanguagesActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // Fetched as a plain View first because the same view is cast into the field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnaddlanguage, "field 'btnaddlanguage' and method 'onClickListener'");
    target.btnaddlanguage = Utils.castView(view, com.belralor.lormetra.R.id.btnaddlanguage, "field 'btnaddlanguage'", Button.class);
    btnaddlanguageView = view;
    // Both add buttons call the same onClickListener, which gets the clicked view so it can tell
    // the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.iplSelectType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectLanguage, "field 'iplSelectType'", TextInputLayout.class);
    target.actLanguage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLanguage, "field 'actLanguage'", AppCompatAutoCompleteTextView.class);
    target.rvlanguages = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvlanguages, "field 'rvlanguages'", RecyclerView.class);
    target.llemptyscreen = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llemptyscreen, "field 'llemptyscreen'", LinearLayout.class);
    target.llbuttonlayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llbuttonlayout, "field 'llbuttonlayout'", LinearLayoutCompat.class);
    // Bound the same way as btnaddlanguage: looked up, cast to Button, kept for unbind and wired
    // to the shared click handler.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnaddlanguageinner, "field 'btnaddlanguageinner' and method 'onClickListener'");
    target.btnaddlanguageinner = Utils.castView(view, com.belralor.lormetra.R.id.btnaddlanguageinner, "field 'btnaddlanguageinner'", Button.class);
    btnaddlanguageinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LanguagesActivity target = this.target;
    // Because target is cleared before any field is nulled, a repeated unbind fails at this check
    // and never reaches the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.btnaddlanguage = null;
    target.iplSelectType = null;
    target.actLanguage = null;
    target.rvlanguages = null;
    target.llemptyscreen = null;
    target.llbuttonlayout = null;
    target.btnaddlanguageinner = null;

    // Each stored button view loses its listener before being dropped, so the anonymous listener
    // no longer holds a reference to the activity.
    btnaddlanguageView.setOnClickListener(null);
    btnaddlanguageView = null;
    btnaddlanguageinnerView.setOnClickListener(null);
    btnaddlanguageinnerView = null;
  }
}
