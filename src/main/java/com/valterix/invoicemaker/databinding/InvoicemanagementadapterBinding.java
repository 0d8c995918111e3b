/*
 * Binds the invoicemanagementadapter layout to final fields: a RelativeLayout root holding a
 * nested RelativeLayout and three TextViews. inflate with attachToParent false returns a detached
 * root that still gets parent's layout params. bind throws an exception naming the first of the
 * four IDs it cannot find.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class InvoicemanagementadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlClinet11;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtItemTotal;

  private InvoicemanagementadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlClinet11, @NonNull TextView txtCreateDate,
      @NonNull TextView txtInvNo, @NonNull TextView txtItemTotal) {
    this.rootView = rootView;
    this.rlClinet11 = rlClinet11;
    this.txtCreateDate = txtCreateDate;
    this.txtInvNo = txtInvNo;
    this.txtItemTotal = txtItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicemanagementadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicemanagementadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here and returning the layout's own root lets the caller decide where the view
    // goes; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.invoicemanagementadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicemanagementadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so if txt_inv_no is the first absent ID, the exception
    // names it even when txt_item_total is missing too.
    missingId: {
      id = R.id.rl_clinet11;
      RelativeLayout rlClinet11 = ViewBindings.findChildViewById(rootView, id);
      if (rlClinet11 == null) {
        break missingId;
      }

      id = R.id.txt_create_date;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txt_inv_no;
      TextView txtInvNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInvNo == null) {
        break missingId;
      }

      id = R.id.txt_item_total;
      TextView txtItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTotal == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new InvoicemanagementadapterBinding((RelativeLayout) rootView, rlClinet11,
          txtCreateDate, txtInvNo, txtItemTotal);
    }
    // The resource name turns the numeric ID into readable text of the form package:id/txt_inv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
