/*
 * Binds the shipmanagementadapter layout, a RelativeLayout root with four views found by id, to
 * typed fields. inflate builds the tree and hands it to bind, which looks up rl_clinet11,
 * txt_create_date, txt_inv_no and txt_item_total in that order. bind builds the object only if all
 * four exist; otherwise it throws a NullPointerException naming the first id that is missing.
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

/**
 * A view-binding class for the resource layout/shipmanagementadapter.xml.
 */
public final class ShipmanagementadapterBinding implements ViewBinding {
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

  private ShipmanagementadapterBinding(@NonNull RelativeLayout rootView,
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
  public static ShipmanagementadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the row's root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmanagementadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own RelativeLayout; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shipmanagementadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmanagementadapterBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the missing view.
    int id;
    // Lookups stay within rootView's subtree, so each inflated copy of this layout binds its own
    // views, even though three of the id names also appear in ShipmanagementBinding.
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

      // The cast requires the bound view itself to be a RelativeLayout; any other root type throws
      // a ClassCastException.
      return new ShipmanagementadapterBinding((RelativeLayout) rootView, rlClinet11, txtCreateDate,
          txtInvNo, txtItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
