/*
 * Binds the domains layout, a RelativeLayout root with six required children that include a
 * switch, a RecyclerView and text views. inflate builds the tree from its layout resource, and
 * bind finds the children by id in a fixed order. The binding is constructed only when all six
 * children exist. One id comes from the com.lormetra.exceedersattachments R class instead of this
 * app's R, so llParent must carry that resource id in the layout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentAddEditDomainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat allowdomainsswitch;

  /**
   * Typed as AppCompatTextView, not a button class, so the layout must declare a text view of that
   * type for this id.
   */
  @NonNull
  public final AppCompatTextView btnAddDomain;

  @NonNull
  public final ImageView ivCreateDomain;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvDomains;

  @NonNull
  public final AppCompatTextView tvDesc;

  private FragmentAddEditDomainsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat allowdomainsswitch, @NonNull AppCompatTextView btnAddDomain,
      @NonNull ImageView ivCreateDomain, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvDomains, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.allowdomainsswitch = allowdomainsswitch;
    this.btnAddDomain = btnAddDomain;
    this.ivCreateDomain = ivCreateDomain;
    this.llParent = llParent;
    this.rvDomains = rvDomains;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching through addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_edit_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditDomainsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null leaves id pointing at that view's
      // resource for the error message.
      id = R.id.allowdomainsswitch;
      SwitchCompat allowdomainsswitch = ViewBindings.findChildViewById(rootView, id);
      if (allowdomainsswitch == null) {
        break missingId;
      }

      id = R.id.btnAddDomain;
      AppCompatTextView btnAddDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDomain == null) {
        break missingId;
      }

      id = R.id.ivCreateDomain;
      ImageView ivCreateDomain = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateDomain == null) {
        break missingId;
      }

      // Takes its id constant from the com.lormetra.exceedersattachments R class. The lookup
      // matches only if the view in this layout carries that same resource id; otherwise bind
      // fails here and reports that id's name.
      id = com.lormetra.exceedersattachments.R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rvDomains;
      RecyclerView rvDomains = ViewBindings.findChildViewById(rootView, id);
      if (rvDomains == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentAddEditDomainsBinding((RelativeLayout) rootView, allowdomainsswitch,
          btnAddDomain, ivCreateDomain, llParent, rvDomains, tvDesc);
    }
    // Resolves the failed id to its qualified resource name, which also works for the id taken
    // from the other package's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
