/*
 * Binds the views of the fragment_add_agency layout to typed fields, so callers reach each input,
 * list and button without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * looks up every view by ID and only then builds the object through the private constructor. Every
 * lookup is required: if any ID is absent, bind throws instead of returning a partial binding, so
 * every field of an existing instance is non-null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;
import ui.CustomViews.FlowLayout;

public final class FragmentAddAgencyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAddAgency;

  @NonNull
  public final CustomEditText etAgencyName;

  @NonNull
  public final CustomEditText etAgencyUrl;

  /**
   * This is the only text field here typed as TextInputEditText rather than CustomEditText; bind
   * finds it under R.id.et_location, so the field name and the layout ID differ.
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

  /**
   * Found under R.id.location_layout; the snake_case layout ID becomes this camelCase field name.
   */
  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * Only bind calls this, and only after all sixteen child lookups have succeeded, so each final
   * field is assigned exactly once with a non-null view.
   */
  private FragmentAddAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAddAgency, @NonNull CustomEditText etAgencyName,
      @NonNull CustomEditText etAgencyUrl, @NonNull TextInputEditText etLocation,
      @NonNull CustomEditText etNotifyMeOn, @NonNull CustomEditText etPhoneNumber,
      @NonNull FlowLayout flowSelectedSpecialities, @NonNull FlowLayout flowSpeciality,
      @NonNull TextInputLayout inputAgencyTitle, @NonNull TextInputLayout inputAgencyUrl,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputPhoneNumber,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearLayout7,
      @NonNull TextInputLayout locationLayout, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.btAddAgency = btAddAgency;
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
    this.locationLayout = locationLayout;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, or, after inflate, the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FragmentAddAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_add_agency, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAgencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID it just
    // tried, so the code after the block knows which view was missing.
    missingId: {
      // The order of these lookups decides which ID is reported: if several views are missing,
      // only the first one in this sequence appears in the exception.
      id = R.id.btAddAgency;
      AppCompatButton btAddAgency = ViewBindings.findChildViewById(rootView, id);
      if (btAddAgency == null) {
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

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentAddAgencyBinding((ConstraintLayout) rootView, btAddAgency, etAgencyName,
          etAgencyUrl, etLocation, etNotifyMeOn, etPhoneNumber, flowSelectedSpecialities,
          flowSpeciality, inputAgencyTitle, inputAgencyUrl, inputEmail, inputPhoneNumber,
          linearBottom, linearLayout7, locationLayout, scroll);
    }
    // For example, if btAddAgency is found but etAgencyName is not, id equals R.id.etAgencyName
    // here, and getResourceName turns it into the "package:id/etAgencyName" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
