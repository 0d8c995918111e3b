/*
 * Binds the savingdesignsampleitemlist layout: a RelativeLayout root with five TextViews, the same
 * IDs as the item-list row except mainlayout. inflate produces the view tree, and bind checks the
 * five children in declaration order. It builds an instance only when all five exist; otherwise it
 * throws a NullPointerException naming the first absent ID.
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

public final class SavingdesignsampleitemlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView namedescription;

  @NonNull
  public final TextView peritemprice;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sno;

  @NonNull
  public final TextView totalamount;

  /**
   * Reached only from bind once all five lookups have succeeded, so each stored reference is
   * non-null.
   */
  private SavingdesignsampleitemlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView namedescription, @NonNull TextView peritemprice,
      @NonNull TextView quantity, @NonNull TextView sno, @NonNull TextView totalamount) {
    this.rootView = rootView;
    this.namedescription = namedescription;
    this.peritemprice = peritemprice;
    this.quantity = quantity;
    this.sno = sno;
    this.totalamount = totalamount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingdesignsampleitemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingdesignsampleitemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the layout's RelativeLayout; a non-null parent
    // only supplies layout parameters unless attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.savingdesignsampleitemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingdesignsampleitemlistBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the failing view. If
    // only sno were absent, the first three lookups succeed and the message names sno, not
    // totalamount.
    missingId: {
      id = R.id.namedescription;
      TextView namedescription = ViewBindings.findChildViewById(rootView, id);
      if (namedescription == null) {
        break missingId;
      }

      id = R.id.peritemprice;
      TextView peritemprice = ViewBindings.findChildViewById(rootView, id);
      if (peritemprice == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = ViewBindings.findChildViewById(rootView, id);
      if (sno == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws even after every child was
      // found.
      return new SavingdesignsampleitemlistBinding((RelativeLayout) rootView, namedescription,
          peritemprice, quantity, sno, totalamount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
