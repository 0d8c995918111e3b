/*
 * Inflates the dialogshipping layout and binds six required child views (two AppCompatButtons, two
 * TextViews, a RelativeLayout and an EditText) to public final fields. inflate passes the new root
 * to bind. bind either returns an instance with every field set or throws an exception naming the
 * first missing ID. bind can also be called directly on a view already inflated from that layout.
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

public final class DialogshippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView discountsymbols;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText shippingamount;

  @NonNull
  public final TextView title;

  private DialogshippingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton add,
      @NonNull AppCompatButton cancel, @NonNull TextView discountsymbols,
      @NonNull RelativeLayout main, @NonNull EditText shippingamount, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.discountsymbols = discountsymbols;
    this.main = main;
    this.shippingamount = shippingamount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogshippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogshippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout params but returns the
    // layout's own root, which bind must search; inflating with true would return parent instead.
    // Passing attachToParent true with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.dialogshipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogshippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the first view not found; if
    // cancel and title were both absent, the message would report cancel.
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

      id = R.id.discountsymbols;
      TextView discountsymbols = ViewBindings.findChildViewById(rootView, id);
      if (discountsymbols == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.shippingamount;
      EditText shippingamount = ViewBindings.findChildViewById(rootView, id);
      if (shippingamount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown here.
      return new DialogshippingBinding((RelativeLayout) rootView, add, cancel, discountsymbols,
          main, shippingamount, title);
    }
    // Reached only through a break, because the block ends in a return; getResourceName turns the
    // numeric ID into text of the form package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
