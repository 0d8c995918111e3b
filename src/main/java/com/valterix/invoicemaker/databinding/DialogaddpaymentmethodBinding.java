/*
 * Binds the R.layout.dialogaddpaymentmethod tree: two AppCompatButtons, an EditText, two TextViews
 * and an inner RelativeLayout under a RelativeLayout root. The inflate overloads inflate and then
 * call bind, which finds each child once and throws on the first absent id.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class DialogaddpaymentmethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final AppCompatButton cancel;

  /**
   * Found among the root's children, so it is a different RelativeLayout from the one getRoot
   * returns, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText payment;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  private DialogaddpaymentmethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton add, @NonNull AppCompatButton cancel, @NonNull RelativeLayout main,
      @NonNull EditText payment, @NonNull TextView title, @NonNull TextView txt) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.main = main;
    this.payment = payment;
    this.title = title;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogaddpaymentmethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogaddpaymentmethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent may be null only when
    // attachToParent is false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialogaddpaymentmethod, parent, false);
    if (attachToParent) {
      // The view is added before bind, so a missing child still leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogaddpaymentmethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Lookups run add, cancel, main, payment, title, txt; the first absent one is reported and the
    // rest go unchecked.
    missingId: {
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.payment;
      EditText payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all six
      // children were found.
      return new DialogaddpaymentmethodBinding((RelativeLayout) rootView, add, cancel, main,
          payment, title, txt);
    }
    // For example, an absent payment view is reported as "com.valterix.invoicemaker:id/payment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
