/*
 * Binds the announcement card. Its CardView root holds eight plain views (attachment frame,
 * read-more icon, three containers, a tag flexbox and two text views) and eight included
 * sub-layouts, each wrapped in its own binding class. inflate passes the new tree to bind, which
 * walks sixteen ids in field order. For each included layout, bind treats the found view as that
 * sub-layout's root and hands it to the sub-layout's bind, so any checks those classes make also
 * run while this binding is being built. The result exposes the nested bindings as fields next to
 * the plain views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutItemGroupAnnouncementBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the given root to it, and only after all sixteen lookups
   * pass. A root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flAttachments;

  @NonNull
  public final ImageView ivReadMore;

  /**
   * The eight layout-typed fields hold bindings built from the included roots, not views. The
   * views inside a sub-layout are reached through its binding rather than through this class.
   */
  @NonNull
  public final LayoutAnnouncementFooterBinding layoutAnnouncementFooter;

  @NonNull
  public final LayoutAnnouncementHeaderBinding layoutAnnouncementHeader;

  @NonNull
  public final ItemAnnouncementAttachmentFileBinding layoutAnnouncmentAttachmentFile;

  @NonNull
  public final LayoutLinkPreviewBinding layoutAttachmentLinkPreview;

  @NonNull
  public final ItemAnnouncementAttachmentTypeMediaBinding layoutAttachmentMedia;

  @NonNull
  public final LayoutAttachmentTechnadoptMaterialBinding layoutAttachmentTechnadopMaterial;

  @NonNull
  public final ItemAnnouncementAttachmentTypeVoiceNoteBinding layoutAttachmentVoiceNote;

  @NonNull
  public final LayoutLinkTopicBinding layoutLinkTopic;

  @NonNull
  public final LinearLayout llMainCont;

  @NonNull
  public final LinearLayout llPostCont;

  @NonNull
  public final FlexboxLayout llTagsCont;

  @NonNull
  public final LinearLayout llTagsFooter;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPostedFor;

  /**
   * Private; only bind calls it, once every plain view has been found and every nested binding has
   * been built.
   */
  private LayoutItemGroupAnnouncementBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flAttachments, @NonNull ImageView ivReadMore,
      @NonNull LayoutAnnouncementFooterBinding layoutAnnouncementFooter,
      @NonNull LayoutAnnouncementHeaderBinding layoutAnnouncementHeader,
      @NonNull ItemAnnouncementAttachmentFileBinding layoutAnnouncmentAttachmentFile,
      @NonNull LayoutLinkPreviewBinding layoutAttachmentLinkPreview,
      @NonNull ItemAnnouncementAttachmentTypeMediaBinding layoutAttachmentMedia,
      @NonNull LayoutAttachmentTechnadoptMaterialBinding layoutAttachmentTechnadopMaterial,
      @NonNull ItemAnnouncementAttachmentTypeVoiceNoteBinding layoutAttachmentVoiceNote,
      @NonNull LayoutLinkTopicBinding layoutLinkTopic, @NonNull LinearLayout llMainCont,
      @NonNull LinearLayout llPostCont, @NonNull FlexboxLayout llTagsCont,
      @NonNull LinearLayout llTagsFooter, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPostedFor) {
    this.rootView = rootView;
    this.flAttachments = flAttachments;
    this.ivReadMore = ivReadMore;
    this.layoutAnnouncementFooter = layoutAnnouncementFooter;
    this.layoutAnnouncementHeader = layoutAnnouncementHeader;
    this.layoutAnnouncmentAttachmentFile = layoutAnnouncmentAttachmentFile;
    this.layoutAttachmentLinkPreview = layoutAttachmentLinkPreview;
    this.layoutAttachmentMedia = layoutAttachmentMedia;
    this.layoutAttachmentTechnadopMaterial = layoutAttachmentTechnadopMaterial;
    this.layoutAttachmentVoiceNote = layoutAttachmentVoiceNote;
    this.layoutLinkTopic = layoutLinkTopic;
    this.llMainCont = llMainCont;
    this.llPostCont = llPostCont;
    this.llTagsCont = llTagsCont;
    this.llTagsFooter = llTagsFooter;
    this.tvContent = tvContent;
    this.tvPostedFor = tvPostedFor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to addView. That means a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the card is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow declaration order, and each stores its id first, so a break reports the
    // absent view. For example, a card missing both llTagsCont and tv_content reports llTagsCont.
    missingId: {
      id = R.id.flAttachments;
      FrameLayout flAttachments = ViewBindings.findChildViewById(rootView, id);
      if (flAttachments == null) {
        break missingId;
      }

      id = R.id.ivReadMore;
      ImageView ivReadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMore == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncementFooter;
      // An included layout is looked up as a plain View, since only its id is known here. The
      // include's id is carried by the root of the included layout.
      View layoutAnnouncementFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementFooter == null) {
        break missingId;
      }
      // The nested bind runs at once, before the header id is even looked up. If that call throws
      // for a view inside the footer, the exception comes from the footer's class, and this block
      // stops without reaching the header.
      LayoutAnnouncementFooterBinding binding_layoutAnnouncementFooter = LayoutAnnouncementFooterBinding.bind(layoutAnnouncementFooter);

      id = R.id.layoutAnnouncementHeader;
      View layoutAnnouncementHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementHeader == null) {
        break missingId;
      }
      // The same pattern repeats for each of the remaining included layouts: find the root, break
      // if it is absent, then bind it. The null check comes before every nested bind, so those
      // calls never receive a null root.
      LayoutAnnouncementHeaderBinding binding_layoutAnnouncementHeader = LayoutAnnouncementHeaderBinding.bind(layoutAnnouncementHeader);

      id = R.id.layoutAnnouncmentAttachmentFile;
      View layoutAnnouncmentAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncmentAttachmentFile == null) {
        break missingId;
      }
      ItemAnnouncementAttachmentFileBinding binding_layoutAnnouncmentAttachmentFile = ItemAnnouncementAttachmentFileBinding.bind(layoutAnnouncmentAttachmentFile);

      id = R.id.layoutAttachmentLinkPreview;
      View layoutAttachmentLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentLinkPreview == null) {
        break missingId;
      }
      LayoutLinkPreviewBinding binding_layoutAttachmentLinkPreview = LayoutLinkPreviewBinding.bind(layoutAttachmentLinkPreview);

      id = R.id.layoutAttachmentMedia;
      View layoutAttachmentMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentMedia == null) {
        break missingId;
      }
      ItemAnnouncementAttachmentTypeMediaBinding binding_layoutAttachmentMedia = ItemAnnouncementAttachmentTypeMediaBinding.bind(layoutAttachmentMedia);

      id = R.id.layoutAttachmentTechnadopMaterial;
      View layoutAttachmentTechnadopMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentTechnadopMaterial == null) {
        break missingId;
      }
      LayoutAttachmentTechnadoptMaterialBinding binding_layoutAttachmentTechnadopMaterial = LayoutAttachmentTechnadoptMaterialBinding.bind(layoutAttachmentTechnadopMaterial);

      id = R.id.layoutAttachmentVoiceNote;
      View layoutAttachmentVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentVoiceNote == null) {
        break missingId;
      }
      ItemAnnouncementAttachmentTypeVoiceNoteBinding binding_layoutAttachmentVoiceNote = ItemAnnouncementAttachmentTypeVoiceNoteBinding.bind(layoutAttachmentVoiceNote);

      id = R.id.layoutLinkTopic;
      View layoutLinkTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkTopic == null) {
        break missingId;
      }
      LayoutLinkTopicBinding binding_layoutLinkTopic = LayoutLinkTopicBinding.bind(layoutLinkTopic);

      id = R.id.llMainCont;
      LinearLayout llMainCont = ViewBindings.findChildViewById(rootView, id);
      if (llMainCont == null) {
        break missingId;
      }

      // Some field names differ from their ids: llPostCont comes from ll_post_cont and tvContent
      // from tv_content. When searching the layout resource, use the id, not the field name.
      id = R.id.ll_post_cont;
      LinearLayout llPostCont = ViewBindings.findChildViewById(rootView, id);
      if (llPostCont == null) {
        break missingId;
      }

      id = R.id.llTagsCont;
      FlexboxLayout llTagsCont = ViewBindings.findChildViewById(rootView, id);
      if (llTagsCont == null) {
        break missingId;
      }

      id = R.id.llTagsFooter;
      LinearLayout llTagsFooter = ViewBindings.findChildViewById(rootView, id);
      if (llTagsFooter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPostedFor;
      AppCompatTextView tvPostedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedFor == null) {
        break missingId;
      }

      // Eight plain views and eight nested bindings go to the constructor in field order, and the
      // root is cast only at this point.
      return new LayoutItemGroupAnnouncementBinding((CardView) rootView, flAttachments, ivReadMore,
          binding_layoutAnnouncementFooter, binding_layoutAnnouncementHeader,
          binding_layoutAnnouncmentAttachmentFile, binding_layoutAttachmentLinkPreview,
          binding_layoutAttachmentMedia, binding_layoutAttachmentTechnadopMaterial,
          binding_layoutAttachmentVoiceNote, binding_layoutLinkTopic, llMainCont, llPostCont,
          llTagsCont, llTagsFooter, tvContent, tvPostedFor);
    }
    // Reached only through a break, when a top-level lookup returned null. An exception thrown
    // inside a nested bind call propagates past this point instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
