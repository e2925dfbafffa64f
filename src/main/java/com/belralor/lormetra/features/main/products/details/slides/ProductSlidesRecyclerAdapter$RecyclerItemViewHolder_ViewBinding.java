/*
 * Looks up the twelve views of a plain slide row by id and stores them in the holder's fields,
 * then nulls the same fields when unbound. The constructor is the only place these fields are
 * filled. Unbind clears them and rejects a second call with an exception.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductSlidesRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder receiving the views. It is null once unbind has run.
   */
  private ProductSlidesRecyclerAdapter.RecyclerItemViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view of a different class, makes the constructor
   * throw. The row layout must therefore define all twelve ids.
   */
  public ProductSlidesRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(ProductSlidesRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    target.cvSlide = Utils.findRequiredViewAsType(source, R.id.cvSlide, "field 'cvSlide'", CardView.class);
    target.ivSlide = Utils.findRequiredViewAsType(source, R.id.ivSlide, "field 'ivSlide'", ImageView.class);
    // viewdivider is fetched as a plain View with no type check, so any view class under that id
    // is accepted.
    target.viewdivider = Utils.findRequiredView(source, R.id.viewdivider, "field 'viewdivider'");
    target.switchslides = Utils.findRequiredViewAsType(source, R.id.switchslides, "field 'switchslides'", SwitchCompat.class);
    target.txttitlname = Utils.findRequiredViewAsType(source, R.id.txttitlname, "field 'txttitlname'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lldynamiccontent = Utils.findRequiredViewAsType(source, R.id.lldynamiccontent, "field 'lldynamiccontent'", LinearLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    target.llcontent = Utils.findRequiredViewAsType(source, R.id.llcontent, "field 'llcontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field. The lines below can still reach the
    // holder, while any later unbind call sees null and throws.
    ProductSlidesRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSlide = null;
    target.ivSlide = null;
    target.viewdivider = null;
    target.switchslides = null;
    target.txttitlname = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvContent = null;
    target.lldynamiccontent = null;
    target.btnAction = null;
    target.ibMore = null;
    target.llcontent = null;
  }
}
