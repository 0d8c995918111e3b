/*
 * Binds the views of the selectionlayout layout to typed fields: the RelativeLayout containers
 * allinvoice, paidinvoice, unpaidinvoice, overdueinvoice and sorting, plus four TextViews. It
 * follows the same flow as SavingdesignsimpleBinding. inflate creates the view tree and passes its
 * root to bind. bind looks up all nine child ids in order, builds the instance only when every one
 * is present, and otherwise throws a NullPointerException naming the first missing id.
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
 * A view binding for {@code selectionlayout.xml}.
 *
 * <p>Layout: {@code R.layout.selectionlayout}</p>
 */
public final class SelectionlayoutBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allinvoice;

  @NonNull
  public final RelativeLayout overdueinvoice;

  @NonNull
  public final RelativeLayout paidinvoice;

  @NonNull
  public final RelativeLayout sorting;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtOverdue;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtUnpaid;

  @NonNull
  public final RelativeLayout unpaidinvoice;

  /**
   * Reached only through bind, so all nine view fields are non-null on any instance that exists.
   */
  private SelectionlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allinvoice, @NonNull RelativeLayout overdueinvoice,
      @NonNull RelativeLayout paidinvoice, @NonNull RelativeLayout sorting,
      @NonNull TextView txtAll, @NonNull TextView txtOverdue, @NonNull TextView txtPaid,
      @NonNull TextView txtUnpaid, @NonNull RelativeLayout unpaidinvoice) {
    this.rootView = rootView;
    this.allinvoice = allinvoice;
    this.overdueinvoice = overdueinvoice;
    this.paidinvoice = paidinvoice;
    this.sorting = sorting;
    this.txtAll = txtAll;
    this.txtOverdue = txtOverdue;
    this.txtPaid = txtPaid;
    this.txtUnpaid = txtUnpaid;
    this.unpaidinvoice = unpaidinvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation so the returned view is the layout root;
   * attaching is done by hand afterwards, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static SelectionlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectionlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order allinvoice, overdueinvoice, paidinvoice, sorting, the four txt_ ids,
   * then unpaidinvoice; the first absent one ends the search and its resource name goes into the
   * exception.
   */
  @NonNull
  public static SelectionlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allinvoice;
      RelativeLayout allinvoice = ViewBindings.findChildViewById(rootView, id);
      if (allinvoice == null) {
        break missingId;
      }

      id = R.id.overdueinvoice;
      RelativeLayout overdueinvoice = ViewBindings.findChildViewById(rootView, id);
      if (overdueinvoice == null) {
        break missingId;
      }

      id = R.id.paidinvoice;
      RelativeLayout paidinvoice = ViewBindings.findChildViewById(rootView, id);
      if (paidinvoice == null) {
        break missingId;
      }

      id = R.id.sorting;
      RelativeLayout sorting = ViewBindings.findChildViewById(rootView, id);
      if (sorting == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_overdue;
      TextView txtOverdue = ViewBindings.findChildViewById(rootView, id);
      if (txtOverdue == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txt_unpaid;
      TextView txtUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (txtUnpaid == null) {
        break missingId;
      }

      id = R.id.unpaidinvoice;
      RelativeLayout unpaidinvoice = ViewBindings.findChildViewById(rootView, id);
      if (unpaidinvoice == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups have succeeded, so a wrong root type
      // raises a ClassCastException, not the missing-id error.
      return new SelectionlayoutBinding((RelativeLayout) rootView, allinvoice, overdueinvoice,
          paidinvoice, sorting, txtAll, txtOverdue, txtPaid, txtUnpaid, unpaidinvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
