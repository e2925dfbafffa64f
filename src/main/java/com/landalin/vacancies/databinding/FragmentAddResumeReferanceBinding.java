/*
 * Binds the views of the fragment_add_resume_referance layout to typed public fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind, and a caller
 * that already holds the root view can call bind directly. bind searches the root for fifteen
 * child ids in a fixed order. It either returns an instance with every field filled or throws, so
 * a returned instance never holds a null field. The root view is kept privately and handed out
 * through getRoot.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentAddResumeReferanceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, the type that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etRelation;

  /**
   * Holds the nested binding built from the included view, not the view itself; the views inside
   * the include are reached through this object.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include4;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputPosition;

  @NonNull
  public final TextInputLayout inputRelation;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextInputLayout textFirstName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameters follow the same alphabetical id order that bind uses.
   * Swapping two parameters of the same type, such as two EditTexts, would still compile and would
   * silently mix up the fields.
   */
  private FragmentAddResumeReferanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCompany, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etPosition, @NonNull EditText etRelation,
      @NonNull IncludeAddResumeButtonsBinding include4, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputPhoneNumber,
      @NonNull TextInputLayout inputPosition, @NonNull TextInputLayout inputRelation,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout4,
      @NonNull TextInputLayout textFirstName) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPosition = etPosition;
    this.etRelation = etRelation;
    this.include4 = include4;
    this.inputEmail = inputEmail;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputPosition = inputPosition;
    this.inputRelation = inputRelation;
    this.linear = linear;
    this.linearLayout4 = linearLayout4;
    this.textFirstName = textFirstName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddResumeReferanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without a parent's layout params and
    // stays detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddResumeReferanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the inflated root, and bind needs the root itself. The parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_add_resume_referance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddResumeReferanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the shared exception code after it. The
    // return at its end is reached only when all fifteen views were found.
    missingId: {
      id = R.id.etCompany;
      // If etCompany and etEmail are found but etFirstName is not, the break leaves id equal to
      // R.id.etFirstName and the message names that resource. The ids after it are never searched.
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPosition;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.etRelation;
      EditText etRelation = ViewBindings.findChildViewById(rootView, id);
      if (etRelation == null) {
        break missingId;
      }

      id = R.id.include4;
      // This id is looked up as a plain View and then wrapped by
      // IncludeAddResumeButtonsBinding.bind. That wrapping runs before the lookups that follow it.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      IncludeAddResumeButtonsBinding binding_include4 = IncludeAddResumeButtonsBinding.bind(include4);

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputLayout inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.inputRelation;
      TextInputLayout inputRelation = ViewBindings.findChildViewById(rootView, id);
      if (inputRelation == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextInputLayout textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout. A root of any other type fails here
      // with ClassCastException, even after every lookup succeeded.
      return new FragmentAddResumeReferanceBinding((ConstraintLayout) rootView, etCompany, etEmail,
          etFirstName, etPhoneNumber, etPosition, etRelation, binding_include4, inputEmail,
          inputLastName, inputPhoneNumber, inputPosition, inputRelation, linear, linearLayout4,
          textFirstName);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
