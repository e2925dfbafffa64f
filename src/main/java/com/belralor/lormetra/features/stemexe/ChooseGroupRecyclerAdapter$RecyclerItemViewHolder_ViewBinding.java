/*
 * Binds and clears the view fields of a ChooseGroupRecyclerAdapter row holder. The constructor
 * looks up each required view in the row and assigns it to the holder, and unbind sets those
 * fields back to null so the holder no longer refers to the row's views.
 */
package com.belralor.lormetra.features.stemexe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ChooseGroupRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in; it becomes null after unbind, so it also records whether
   * this binding is still active.
   */
  private ChooseGroupRecyclerAdapter.RecyclerItemViewHolder target;

  public ChooseGroupRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ChooseGroupRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, and the quoted field name is used in that error message.
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.llCountsView = Utils.findRequiredViewAsType(source, R.id.llCountsView, "field 'llCountsView'", LinearLayout.class);
    target.tvAnnouncementUnreadCount = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementUnreadCount, "field 'tvAnnouncementUnreadCount'", TextView.class);
    target.ivAnnouncementUnreadIndicator = Utils.findRequiredViewAsType(source, R.id.ivAnnouncementUnreadIndicator, "field 'ivAnnouncementUnreadIndicator'", ImageView.class);
    target.tvAnnouncementsTotalCount = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementsTotalCount, "field 'tvAnnouncementsTotalCount'", TextView.class);
    target.llGroupJoiningType = Utils.findRequiredViewAsType(source, R.id.llGroupJoiningType, "field 'llGroupJoiningType'", LinearLayout.class);
    target.tvGroupJoiningType = Utils.findRequiredViewAsType(source, R.id.tvGroupJoiningType, "field 'tvGroupJoiningType'", TextView.class);
    target.tvJoinAction = Utils.findRequiredViewAsType(source, R.id.tvJoinAction, "field 'tvJoinAction'", TextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseGroupRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding counts as cleared
    // from this point on.
    this.target = null;

    target.tvSectionName = null;
    target.ivMemberImage = null;
    target.tvName = null;
    target.tvId = null;
    target.llCountsView = null;
    target.tvAnnouncementUnreadCount = null;
    target.ivAnnouncementUnreadIndicator = null;
    target.tvAnnouncementsTotalCount = null;
    target.llGroupJoiningType = null;
    target.tvGroupJoiningType = null;
    target.tvJoinAction = null;
    target.radioBtn = null;
  }
}
