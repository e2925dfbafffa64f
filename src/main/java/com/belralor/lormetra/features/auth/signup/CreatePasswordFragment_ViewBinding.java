/*
 * Connects the password-creation screen's views to the fragment's fields and sends their events to
 * the fragment. The constructor finds each required view in the source hierarchy, casts it and
 * assigns it. It then attaches a text watcher to the password field and debounced click listeners
 * to the show-password, done and sign-in views, all forwarding to the fragment's onTextChanged and
 * onClickListener. Views that carry a listener are also kept in this object's own fields, so
 * unbind can detach exactly those listeners later. The constructor runs first, then unbind once; a
 * second unbind throws.
 */
package com.belralor.lormetra.features.auth.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CreatePasswordFragment target;

  /**
   * Views that got a listener are held here apart from the fragment's fields, so unbind can still
   * detach their listeners after nulling the fragment's fields; the sign-in view has no fragment
   * field at all, so this is its only reference.
   */
  private View view2131362743;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher view2131363777TextWatcher;

  private View view2131363777;

  private View view2131364330;

  private View view2131362675;

  public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted description if the id is absent or the view
    // has the wrong type, so a layout that lacks any of these views fails at bind time instead of
    // later with a null.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // watcher; the description names both uses for the error message.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etPassword, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, com.belralor.lormetra.R.id.etPassword, "field 'etPassword'", EditText.class);
    view2131363777 = view;
    // Only onTextChanged forwards, and it passes just the new text; the start and count arguments
    // are dropped, and the before and after callbacks do nothing.
    view2131363777TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131363777TextWatcher);
    target.llPasswordStrengthMeter = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llPasswordStrengthMeter, "field 'llPasswordStrengthMeter'", LinearLayout.class);
    target.tvPasswordStrength = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvPasswordStrength, "field 'tvPasswordStrength'", TextView.class);
    // These three are kept as plain View with no cast, so any view type in the layout satisfies
    // them.
    target.passwordStrength1 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.passwordStrength1, "field 'passwordStrength1'");
    target.passwordStrength2 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.passwordStrength2, "field 'passwordStrength2'");
    target.passwordStrength3 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.passwordStrength3, "field 'passwordStrength3'");
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibShowPassword, "field 'ibShowPassword' and method 'onClickListener'");
    target.ibShowPassword = Utils.castView(view, com.belralor.lormetra.R.id.ibShowPassword, "field 'ibShowPassword'", ImageButton.class);
    view2131364330 = view;
    // Show-password, done and sign-in all forward to the same onClickListener, so the fragment
    // must tell them apart by the clicked view's id; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDone, "field 'btnDone' and method 'onClickListener'");
    target.btnDone = Utils.castView(view, com.belralor.lormetra.R.id.btnDone, "field 'btnDone'", Button.class);
    view2131362675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llPrivacyPolicyAndTerms = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llPrivacyPolicyAndTerms, "field 'llPrivacyPolicyAndTerms'", LinearLayout.class);
    // Sign-in is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSignIn, "method 'onClickListener'");
    view2131362743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePasswordFragment target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it keeps no views after unbinding; listeners are removed
    // below through this object's own references.
    target.llParent = null;
    target.toolbar = null;
    target.tvHeading = null;
    target.tvDesc = null;
    target.etPassword = null;
    target.llPasswordStrengthMeter = null;
    target.tvPasswordStrength = null;
    target.passwordStrength1 = null;
    target.passwordStrength2 = null;
    target.passwordStrength3 = null;
    target.ibShowPassword = null;
    target.btnDone = null;
    target.llPrivacyPolicyAndTerms = null;

    ((TextView) view2131363777).removeTextChangedListener(view2131363777TextWatcher);
    view2131363777TextWatcher = null;
    view2131363777 = null;
    // Clearing each click listener stops these views from calling into a fragment that is no
    // longer bound.
    view2131364330.setOnClickListener(null);
    view2131364330 = null;
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131362743.setOnClickListener(null);
    view2131362743 = null;
  }
}
