/*
 * Wraps the listpayment layout, a RelativeLayout root with an add-payment area, back and icon
 * images, a payment RecyclerView, a search field and a text label. inflate() builds the tree and
 * bind() collects the six children. A payment list screen can then reach each widget as a typed
 * final field.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

/**
 * Holds the views of R.layout.listpayment. bind() is the only way to build one, so every field is
 * non-null and is fixed from then on.
 */
public final class ListpaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addpayment;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView paymentlist;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView txt;

  private ListpaymentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addpayment, @NonNull ImageView back, @NonNull ImageView icon, @NonNull RecyclerView paymentlist, @NonNull SearchView search, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addpayment = addpayment;
    this.back = back;
    this.icon = icon;
    this.paymentlist = paymentlist;
    this.search = search;
    this.txt = txt;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind(), not any parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.listpayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and names the first missing one.
   */
  @NonNull
  public static ListpaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view; only a complete set reaches the
    // constructor.
    missingId: {
      id = R.id.addpayment;
      RelativeLayout addpayment = ViewBindings.findChildViewById(rootView, id);
      if (addpayment == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.paymentlist;
      // The RecyclerView gets no adapter or layout manager here; those are left to the code that
      // uses the binding.
      RecyclerView paymentlist = ViewBindings.findChildViewById(rootView, id);
      if (paymentlist == null) {
        break missingId;
      }

      id = R.id.search;
      // Typed as the appcompat SearchView, so the layout must use that class for this id, or the
      // assignment throws ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ListpaymentBinding((RelativeLayout) rootView, addpayment, back, icon, paymentlist, search, txt);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
