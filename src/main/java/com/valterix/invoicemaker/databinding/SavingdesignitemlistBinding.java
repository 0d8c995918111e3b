/*
 * Binds the savingdesignitemlist layout, whose RelativeLayout root holds one LinearLayout and five
 * TextViews. inflate builds the view tree and passes it to bind, which looks up all six children
 * in field order and hands them to the private constructor. If any child is absent, the resource
 * name of the first absent ID goes into a NullPointerException and no binding is created.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class SavingdesignitemlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainlayout;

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
   * Only bind calls this, with all six lookups already checked non-null; because lookups finish
   * before construction, a partly filled instance cannot exist.
   */
  private SavingdesignitemlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainlayout, @NonNull TextView namedescription,
      @NonNull TextView peritemprice, @NonNull TextView quantity, @NonNull TextView sno,
      @NonNull TextView totalamount) {
    this.rootView = rootView;
    this.mainlayout = mainlayout;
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
  public static SavingdesignitemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view. Attachment goes through parent.addView, so the returned
   * root stays the inflated RelativeLayout; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static SavingdesignitemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.savingdesignitemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingdesignitemlistBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Example: with mainlayout and namedescription present but peritemprice absent, id is
    // R.id.peritemprice at the break, and that name is what the exception reports.
    missingId: {
      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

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

      // The cast requires the bound root itself to be a RelativeLayout, regardless of whether its
      // children were found.
      return new SavingdesignitemlistBinding((RelativeLayout) rootView, mainlayout, namedescription,
          peritemprice, quantity, sno, totalamount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
