/*
 * Binds a filter screen's views to fields of a ProductsFilterActivity, wires its reset and apply
 * buttons, and undoes all of it on unbind. The constructor looks up each view by id under a source
 * view and stores it on the activity. It also keeps the two clickable views so that unbind can
 * detach their listeners. Both buttons send clicks to the same activity method, which must tell
 * them apart by the view it receives. unbind may run only once, after the activity no longer needs
 * its views.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrelia.R;
import com.google.android.material.textfield.TextInputLayout;

public class ProductsFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind clears it, which marks the bindings as
   * released.
   */
  private ProductsFilterActivity target;

  /**
   * The reset button is kept so that unbind can remove its click listener.
   */
  private View viewSource;

  private View viewSource1;

  public ProductsFilterActivity_ViewBinding(ProductsFilterActivity target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsFilterActivity_ViewBinding(final ProductsFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type, so the layout and the fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // The raw view is found first so that the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClickListener'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    viewSource = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClickListener'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.llTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llTags, "field 'llTags'", LinearLayoutCompat.class);
    target.llCategories = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llCategories, "field 'llCategories'", LinearLayoutCompat.class);
    target.llType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llType, "field 'llType'", LinearLayoutCompat.class);
    target.rvFilterCategories = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFilterCategories, "field 'rvFilterCategories'", RecyclerView.class);
    target.rvFilterType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFilterType, "field 'rvFilterType'", RecyclerView.class);
    target.rvFilterGroupTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFilterGroupTags, "field 'rvFilterGroupTags'", RecyclerView.class);
    target.actfiltertype = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actfiltertype, "field 'actfiltertype'", AppCompatAutoCompleteTextView.class);
    target.tilfiltertype = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilfiltertype, "field 'tilfiltertype'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ProductsFilterActivity target = this.target;
    // A second call reaches this check with a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.btnReset = null;
    target.btnApplyFilter = null;
    target.llTags = null;
    target.llCategories = null;
    target.llType = null;
    target.rvFilterCategories = null;
    target.rvFilterType = null;
    target.rvFilterGroupTags = null;
    target.actfiltertype = null;
    target.tilfiltertype = null;

    // Listeners are removed so the button views no longer reach the activity through the anonymous
    // listeners, which capture it.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
