/*
 * Binding for mdtp_year_label_text_view, whose root is a TextViewWithCircularIndicator exposed
 * through both getRoot and monthTextView. bind does only a null check and a cast, and looks up no
 * children.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;
import com.wdullaer.materialdatetimepicker.date.TextViewWithCircularIndicator;

public final class MdtpYearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewWithCircularIndicator rootView;

  /**
   * Same instance as rootView; there is no separate child view.
   */
  @NonNull
  public final TextViewWithCircularIndicator monthTextView;

  private MdtpYearLabelTextViewBinding(@NonNull TextViewWithCircularIndicator rootView,
      @NonNull TextViewWithCircularIndicator monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public TextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's own root, which bind casts;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.mdtp_year_label_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException before any binding exists if the layout's root is not a
    // TextViewWithCircularIndicator.
    TextViewWithCircularIndicator monthTextView = (TextViewWithCircularIndicator) rootView;

    return new MdtpYearLabelTextViewBinding((TextViewWithCircularIndicator) rootView,
        monthTextView);
  }
}
