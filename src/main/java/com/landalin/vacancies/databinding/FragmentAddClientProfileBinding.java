/*
 * Binds the views of the fragment_add_client_profile layout to typed fields. It has the same field
 * names as the add-agency binding except that btAddAgency is a plain Button, detailsLayout and
 * view7 are added, and there is no locationLayout. Callers obtain an instance through inflate or
 * bind. Both end in bind, which resolves all seventeen child views in a fixed order and throws on
 * the first missing one. A returned binding therefore always holds non-null references.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;
import ui.CustomViews.FlowLayout;

public final class FragmentAddClientProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddAgency;

  /**
   * Looked up under R.id.details_layout; the snake_case ID maps to this camelCase field.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final CustomEditText etAgencyName;

  @NonNull
  public final CustomEditText etAgencyUrl;

  /**
   * Typed as TextInputEditText and found under R.id.et_location, unlike the CustomEditText fields
   * around it.
   */
  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final CustomEditText etNotifyMeOn;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final FlowLayout flowSelectedSpecialities;

  @NonNull
  public final FlowLayout flowSpeciality;

  @NonNull
  public final TextInputLayout inputAgencyTitle;

  @NonNull
  public final TextInputLayout inputAgencyUrl;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ScrollView scroll;

  /**
   * Declared as a plain View, so callers get only View methods without casting it themselves.
   */
  @NonNull
  public final View view7;

  private FragmentAddClientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddAgency, @NonNull LinearLayout detailsLayout,
      @NonNull CustomEditText etAgencyName, @NonNull CustomEditText etAgencyUrl,
      @NonNull TextInputEditText etLocation, @NonNull CustomEditText etNotifyMeOn,
      @NonNull CustomEditText etPhoneNumber, @NonNull FlowLayout flowSelectedSpecialities,
      @NonNull FlowLayout flowSpeciality, @NonNull TextInputLayout inputAgencyTitle,
      @NonNull TextInputLayout inputAgencyUrl, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPhoneNumber, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLayout7, @NonNull ScrollView scroll, @NonNull View view7) {
    this.rootView = rootView;
    this.btAddAgency = btAddAgency;
    this.detailsLayout = detailsLayout;
    this.etAgencyName = etAgencyName;
    this.etAgencyUrl = etAgencyUrl;
    this.etLocation = etLocation;
    this.etNotifyMeOn = etNotifyMeOn;
    this.etPhoneNumber = etPhoneNumber;
    this.flowSelectedSpecialities = flowSelectedSpecialities;
    this.flowSpeciality = flowSpeciality;
    this.inputAgencyTitle = inputAgencyTitle;
    this.inputAgencyUrl = inputAgencyUrl;
    this.inputEmail = inputEmail;
    this.inputPhoneNumber = inputPhoneNumber;
    this.linearBottom = linearBottom;
    this.linearLayout7 = linearLayout7;
    this.scroll = scroll;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; after inflate, this is the newly inflated layout, not the
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentAddClientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is attached
    // and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; with attaching on, it
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_client_profile, parent, false);
    // Attaching by hand requires a non-null parent; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached roots go through the same bind, so the missing-view checks
    // apply to inflated layouts too.
    return bind(root);
  }

  @NonNull
  public static FragmentAddClientProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves this block with id holding the ID that was not found, skipping the
    // constructor call and falling through to the exception.
    missingId: {
      id = R.id.btAddAgency;
      Button btAddAgency = ViewBindings.findChildViewById(rootView, id);
      if (btAddAgency == null) {
        break missingId;
      }

      // Lookups run in this order, so if both details_layout and etPhoneNumber were absent, only
      // details_layout would be named in the exception.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.etAgencyName;
      CustomEditText etAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (etAgencyName == null) {
        break missingId;
      }

      id = R.id.etAgencyUrl;
      CustomEditText etAgencyUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAgencyUrl == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etNotifyMeOn;
      CustomEditText etNotifyMeOn = ViewBindings.findChildViewById(rootView, id);
      if (etNotifyMeOn == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      CustomEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.flowSelectedSpecialities;
      FlowLayout flowSelectedSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectedSpecialities == null) {
        break missingId;
      }

      id = R.id.flowSpeciality;
      FlowLayout flowSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (flowSpeciality == null) {
        break missingId;
      }

      id = R.id.inputAgencyTitle;
      TextInputLayout inputAgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAgencyTitle == null) {
        break missingId;
      }

      id = R.id.inputAgencyUrl;
      TextInputLayout inputAgencyUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputAgencyUrl == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Checked last; if this is the only missing view, every earlier lookup succeeds and the
      // exception names view7.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all children were found.
      return new FragmentAddClientProfileBinding((ConstraintLayout) rootView, btAddAgency,
          detailsLayout, etAgencyName, etAgencyUrl, etLocation, etNotifyMeOn, etPhoneNumber,
          flowSelectedSpecialities, flowSpeciality, inputAgencyTitle, inputAgencyUrl, inputEmail,
          inputPhoneNumber, linearBottom, linearLayout7, scroll, view7);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, so the message names
    // the layout ID, such as details_layout, rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
