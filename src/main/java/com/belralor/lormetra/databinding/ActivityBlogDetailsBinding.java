/*
 * Binds the activity_blog_details layout: a comment input with its send button, three LinearLayout
 * containers, a NestedScrollView, two ProgressBars, two RecyclerViews, four text views and a
 * toolbar. The inflate methods inflate the layout and pass the root to bind, which resolves each
 * child by id in a fixed order. The toolbar view is wrapped in its own ToolbarGradientBinding, so
 * callers reach its children through that nested binding. If any id is not found, bind throws a
 * NullPointerException naming the first one absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Every field except toolbar holds a View. toolbar holds a binding.
 */
public final class ActivityBlogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ImageButton ibSendComment;

  @NonNull
  public final LinearLayout llAddCommentCont;

  @NonNull
  public final LinearLayout llCommentsCont;

  @NonNull
  public final LinearLayout llCommentsView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar pbLoaderMore;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvtags;

  /**
   * Holds the binding that ToolbarGradientBinding.bind returned for the view found under
   * com.valrelia.R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtcontent;

  @NonNull
  public final AppCompatTextView txtwritten;

  @NonNull
  public final AppCompatTextView txtwrittenbyvalue;

  /**
   * Only stores the references. bind has already checked each looked-up view for null.
   */
  private ActivityBlogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull ImageButton ibSendComment,
      @NonNull LinearLayout llAddCommentCont, @NonNull LinearLayout llCommentsCont,
      @NonNull LinearLayout llCommentsView, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoader, @NonNull ProgressBar pbLoaderMore,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvtags,
      @NonNull ToolbarGradientBinding toolbar, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtcontent, @NonNull AppCompatTextView txtwritten,
      @NonNull AppCompatTextView txtwrittenbyvalue) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ibSendComment = ibSendComment;
    this.llAddCommentCont = llAddCommentCont;
    this.llCommentsCont = llCommentsCont;
    this.llCommentsView = llCommentsView;
    this.nestedScroll = nestedScroll;
    this.pbLoader = pbLoader;
    this.pbLoaderMore = pbLoaderMore;
    this.rvComments = rvComments;
    this.rvtags = rvtags;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.txtcontent = txtcontent;
    this.txtwritten = txtwritten;
    this.txtwrittenbyvalue = txtwrittenbyvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned View is the layout root. parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_blog_details, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, for the final cast, and must contain all fifteen ids looked
   * up below.
   */
  @NonNull
  public static ActivityBlogDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view. For
    // example, with no pb_loader, id stays R.id.pb_loader and the nine later lookups never run.
    missingId: {
      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ib_send_comment;
      ImageButton ibSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ibSendComment == null) {
        break missingId;
      }

      id = R.id.llAddCommentCont;
      LinearLayout llAddCommentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommentCont == null) {
        break missingId;
      }

      id = R.id.llCommentsCont;
      LinearLayout llCommentsCont = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsCont == null) {
        break missingId;
      }

      id = R.id.ll_comments_view;
      LinearLayout llCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsView == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.pb_loader_more;
      ProgressBar pbLoaderMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderMore == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvtags;
      RecyclerView rvtags = ViewBindings.findChildViewById(rootView, id);
      if (rvtags == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R, not from this app's R class, so renaming it means
      // changing that package's resources.
      id = com.valrelia.R.id.toolbar;
      // Found as a plain View, because here it is only the input to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null. An exception thrown by this call
      // leaves bind directly rather than through the missingId handling below.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtcontent;
      AppCompatTextView txtcontent = ViewBindings.findChildViewById(rootView, id);
      if (txtcontent == null) {
        break missingId;
      }

      id = R.id.txtwritten;
      AppCompatTextView txtwritten = ViewBindings.findChildViewById(rootView, id);
      if (txtwritten == null) {
        break missingId;
      }

      id = R.id.txtwrittenbyvalue;
      AppCompatTextView txtwrittenbyvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtwrittenbyvalue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The toolbar argument is the nested
      // binding, not the raw view.
      return new ActivityBlogDetailsBinding((LinearLayout) rootView, etComment, ibSendComment,
          llAddCommentCont, llCommentsCont, llCommentsView, nestedScroll, pbLoader, pbLoaderMore,
          rvComments, rvtags, binding_toolbar, txtTitle, txtcontent, txtwritten, txtwrittenbyvalue);
    }
    // Converts the failing id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
