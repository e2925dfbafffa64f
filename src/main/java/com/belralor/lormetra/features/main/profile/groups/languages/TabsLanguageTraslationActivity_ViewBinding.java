/*
 * Binds the views of TabsLanguageTraslationActivity's layout into the activity's annotated fields
 * and clears them again. The constructor looks up each required view by id under a root view and
 * casts it to the field's type. No click listeners are attached here, because the activity wires
 * its own buttons in onCreate. unbind works only once: it clears the stored target, then nulls
 * every bound field, and a second call throws.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class TabsLanguageTraslationActivity_ViewBinding implements Unbinder {
  private TabsLanguageTraslationActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public TabsLanguageTraslationActivity_ViewBinding(TabsLanguageTraslationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing or of the wrong type makes the lookup throw and names the field in its
   * message. The toolbar views are looked up under one R class and the rest under the app's R.
   */
  public TabsLanguageTraslationActivity_ViewBinding(TabsLanguageTraslationActivity target,
      View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.btndone = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btndone, "field 'btndone'", AppCompatButton.class);
    target.btncancel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btncancel, "field 'btncancel'", AppCompatButton.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    target.rvsystemtablanguagestranslations = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvsystemtablanguagestranslations, "field 'rvsystemtablanguagestranslations'", RecyclerView.class);
    target.llcustomtabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llcustomtabs, "field 'llcustomtabs'", LinearLayout.class);
    target.rvcustomtablanguagestranslations = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvcustomtablanguagestranslations, "field 'rvcustomtablanguagestranslations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabsLanguageTraslationActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbinding, and any
    // later use of one of them throws NullPointerException.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.btndone = null;
    target.btncancel = null;
    target.llBottomButtons = null;
    target.rvsystemtablanguagestranslations = null;
    target.llcustomtabs = null;
    target.rvcustomtablanguagestranslations = null;
  }
}
