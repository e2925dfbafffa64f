/*
 * Connects a filter row holder to its layout. The constructor looks up nineteen views under the
 * given root by resource id and stores each one in the matching field of the holder. unbind later
 * sets those same fields back to null. The holder's own constructor triggers this through
 * ButterKnife.bind, so the fields are filled before any code in that constructor touches them.
 * unbind can run once per binding; a second call fails because the stored target is already gone.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialFilterSpinner;

public class DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding
        implements Unbinder {
    /**
     * The holder whose fields are filled. It is kept so unbind can clear them, and it is set to
     * null once unbind has run, which is how a repeated unbind is detected.
     */
    private DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target;

    /**
     * source is the row's root view and every lookup searches beneath it. All nineteen ids must
     * exist in the inflated row layout, or construction stops with an exception.
     */
    public DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding(final DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // Each call throws IllegalStateException, naming the quoted field in its message, when no
        // view has the id or the view is not of the given class. Otherwise it returns the view
        // already cast.
        target.rvFilterItems = Utils.findRequiredViewAsType(source, R.id.rvFilterItems, "field 'rvFilterItems'", RecyclerView.class);
        target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvFilterTitle, "field 'tvFilterTitle'", TextView.class);
        target.showMoreIcon = Utils.findRequiredViewAsType(source, R.id.show_more_icon, "field 'showMoreIcon'", ImageView.class);
        target.showMoreTxt = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'showMoreTxt'", TextView.class);
        target.layoutFilterItems = Utils.findRequiredViewAsType(source, R.id.layoutFilterItems, "field 'layoutFilterItems'", LinearLayout.class);
        target.showMoreContainer = Utils.findRequiredViewAsType(source, R.id.show_more_container, "field 'showMoreContainer'", LinearLayout.class);
        target.checkBoxContainer = Utils.findRequiredViewAsType(source, R.id.check_box_container, "field 'checkBoxContainer'", LinearLayout.class);
        target.onlyCheckBox = Utils.findRequiredViewAsType(source, R.id.only_check_box, "field 'onlyCheckBox'", AppCompatCheckBox.class);
        target.onlyTextView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'onlyTextView'", TextView.class);
        target.followingCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.following_check_box_container, "field 'followingCheckBoxContainer'", LinearLayout.class);
        target.followingOnlyCheckBox = Utils.findRequiredViewAsType(source, R.id.following_only_check_box, "field 'followingOnlyCheckBox'", AppCompatCheckBox.class);
        target.followingOnlyTextView = Utils.findRequiredViewAsType(source, R.id.following_only_text_view, "field 'followingOnlyTextView'", TextView.class);
        target.rvFilterItemsInner = Utils.findRequiredViewAsType(source, R.id.rvFilterItemsInner, "field 'rvFilterItemsInner'", RecyclerView.class);
        target.topLabelFilterTextView = Utils.findRequiredViewAsType(source, R.id.top_label_filter_text_view, "field 'topLabelFilterTextView'", TextView.class);
        target.middleLabelFilterTextView = Utils.findRequiredViewAsType(source, R.id.middle_label_filter_text_view, "field 'middleLabelFilterTextView'", TextView.class);
        target.allLinearCompat = Utils.findRequiredViewAsType(source, R.id.all_linear_compat, "field 'allLinearCompat'", LinearLayoutCompat.class);
        target.innerFrameLayout = Utils.findRequiredViewAsType(source, R.id.inner_frame_layout, "field 'innerFrameLayout'", LinearLayout.class);
        target.platformLabel = Utils.findRequiredViewAsType(source, R.id.platform_label, "field 'platformLabel'", TextView.class);
        // The lookup casts to MaterialFilterSpinner, so the layout must declare that class or a
        // subclass at this id.
        target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_condition_spinner, "field 'conditionSpinner'", MaterialFilterSpinner.class);
    }

    @Override
    public void unbind() {
        DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target = this.target;
        // The field is copied to a local and cleared before the view fields are nulled, so a
        // second unbind sees null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to its views. Any code reading them
        // afterwards gets null.
        target.rvFilterItems = null;
        target.tvFilterTitle = null;
        target.showMoreIcon = null;
        target.showMoreTxt = null;
        target.layoutFilterItems = null;
        target.showMoreContainer = null;
        target.checkBoxContainer = null;
        target.onlyCheckBox = null;
        target.onlyTextView = null;
        target.followingCheckBoxContainer = null;
        target.followingOnlyCheckBox = null;
        target.followingOnlyTextView = null;
        target.rvFilterItemsInner = null;
        target.topLabelFilterTextView = null;
        target.middleLabelFilterTextView = null;
        target.allLinearCompat = null;
        target.innerFrameLayout = null;
        target.platformLabel = null;
        target.conditionSpinner = null;
    }
}
