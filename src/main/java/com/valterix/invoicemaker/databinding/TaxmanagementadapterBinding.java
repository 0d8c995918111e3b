/*
 * Binds one instance of the taxmanagementadapter layout and exposes its four views as non-null
 * fields. The inflate methods create the layout and pass it to bind, while a caller that already
 * holds a root can call bind directly. bind checks the views in order and throws on the first one
 * missing, so any instance it returns holds all four views.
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

public final class TaxmanagementadapterBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private TaxmanagementadapterBinding(@NonNull RelativeLayout rootView,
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
  public static TaxmanagementadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxmanagementadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens separately below, so when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.taxmanagementadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxmanagementadapterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so a break leaves it holding the view that failed.
    // For example, if rl_clinet11 and txt_create_date are found but txt_inv_no is not, id is
    // R.id.txt_inv_no and txt_item_total is never looked up.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TaxmanagementadapterBinding((RelativeLayout) rootView, rlClinet11, txtCreateDate,
          txtInvNo, txtItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
