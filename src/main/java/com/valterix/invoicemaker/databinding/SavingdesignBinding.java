/*
 * Holds direct references to the views of the savingdesign layout, so callers can fill them
 * without repeated lookups. Either inflate overload builds R.layout.savingdesign and hands the
 * root to bind, which also accepts a root inflated elsewhere. bind finds each of the 42 child
 * views by ID and passes them, with the root, to the private constructor. A built instance
 * therefore has every field non-null; if any view is absent, construction stops with an exception.
 * All references are final, so one instance stays tied to one view tree.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to obtain an
 * instance. Implementing ViewBinding lets code written against that interface reach the root
 * through getRoot.
 */
public final class SavingdesignBinding implements ViewBinding {
  /**
   * This is the view handed to bind, kept as the RelativeLayout it was cast to; it is the root
   * itself, not one of the looked-up children, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to the child view whose ID matches it. bind fills them in this same
   * order, and none is ever null once construction succeeds.
   */
  @NonNull
  public final LinearLayout amountinfo;

  @NonNull
  public final TextView baddress1;

  @NonNull
  public final TextView baddress2;

  @NonNull
  public final TextView bemail;

  @NonNull
  public final ImageView blogo;

  @NonNull
  public final TextView bname;

  @NonNull
  public final TextView bphonno;

  @NonNull
  public final TextView bwebsite;

  @NonNull
  public final TextView caddress1;

  @NonNull
  public final TextView caddress2;

  @NonNull
  public final RelativeLayout cardmain;

  @NonNull
  public final TextView cdate;

  @NonNull
  public final TextView cemail;

  @NonNull
  public final TextView cname;

  @NonNull
  public final TextView cphone;

  @NonNull
  public final TextView daddresstxt;

  @NonNull
  public final TextView daddressvalue;

  @NonNull
  public final TextView ddate;

  @NonNull
  public final TextView discounttype;

  @NonNull
  public final TextView discountvalue;

  @NonNull
  public final TextView invoiceno;

  @NonNull
  public final RecyclerView itemlist;

  /**
   * Underscored IDs become camel-case fields: llHeader is bound from R.id.ll_header, just as
   * txtBillTo is bound from R.id.txt_bill_to.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemHeading;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout overdue;

  @NonNull
  public final RelativeLayout paid;

  @NonNull
  public final TextView paymenttxt;

  @NonNull
  public final TextView paymentvalue;

  @NonNull
  public final TextView pos;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView signtxt;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView taxtype;

  @NonNull
  public final TextView taxvalue;

  @NonNull
  public final TextView termtxt;

  @NonNull
  public final TextView termvalue;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtBillTo;

  @NonNull
  public final TextView txtInv;

  @NonNull
  public final RelativeLayout unpaid;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor just copies the 43
   * references. Parameter order must match the call in bind: many neighbours share the TextView
   * type, so a swap would still compile but bind the wrong views.
   */
  private SavingdesignBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amountinfo,
      @NonNull TextView baddress1, @NonNull TextView baddress2, @NonNull TextView bemail,
      @NonNull ImageView blogo, @NonNull TextView bname, @NonNull TextView bphonno,
      @NonNull TextView bwebsite, @NonNull TextView caddress1, @NonNull TextView caddress2,
      @NonNull RelativeLayout cardmain, @NonNull TextView cdate, @NonNull TextView cemail,
      @NonNull TextView cname, @NonNull TextView cphone, @NonNull TextView daddresstxt,
      @NonNull TextView daddressvalue, @NonNull TextView ddate, @NonNull TextView discounttype,
      @NonNull TextView discountvalue, @NonNull TextView invoiceno, @NonNull RecyclerView itemlist,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llItemHeading,
      @NonNull LinearLayout llTotal, @NonNull RelativeLayout overdue, @NonNull RelativeLayout paid,
      @NonNull TextView paymenttxt, @NonNull TextView paymentvalue, @NonNull TextView pos,
      @NonNull TextView shipping, @NonNull ImageView sign, @NonNull TextView signtxt,
      @NonNull TextView subtotal, @NonNull TextView taxtype, @NonNull TextView taxvalue,
      @NonNull TextView termtxt, @NonNull TextView termvalue, @NonNull TextView total,
      @NonNull TextView txtBillTo, @NonNull TextView txtInv, @NonNull RelativeLayout unpaid) {
    this.rootView = rootView;
    this.amountinfo = amountinfo;
    this.baddress1 = baddress1;
    this.baddress2 = baddress2;
    this.bemail = bemail;
    this.blogo = blogo;
    this.bname = bname;
    this.bphonno = bphonno;
    this.bwebsite = bwebsite;
    this.caddress1 = caddress1;
    this.caddress2 = caddress2;
    this.cardmain = cardmain;
    this.cdate = cdate;
    this.cemail = cemail;
    this.cname = cname;
    this.cphone = cphone;
    this.daddresstxt = daddresstxt;
    this.daddressvalue = daddressvalue;
    this.ddate = ddate;
    this.discounttype = discounttype;
    this.discountvalue = discountvalue;
    this.invoiceno = invoiceno;
    this.itemlist = itemlist;
    this.llHeader = llHeader;
    this.llItemHeading = llItemHeading;
    this.llTotal = llTotal;
    this.overdue = overdue;
    this.paid = paid;
    this.paymenttxt = paymenttxt;
    this.paymentvalue = paymentvalue;
    this.pos = pos;
    this.shipping = shipping;
    this.sign = sign;
    this.signtxt = signtxt;
    this.subtotal = subtotal;
    this.taxtype = taxtype;
    this.taxvalue = taxvalue;
    this.termtxt = termtxt;
    this.termvalue = termvalue;
    this.total = total;
    this.txtBillTo = txtBillTo;
    this.txtInv = txtInv;
    this.unpaid = unpaid;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view by passing no parent and false, so the result is added nowhere and
   * the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static SavingdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static SavingdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still lets the
    // inflater build layout parameters for the root from that parent; attaching, if wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.savingdesign, parent, false);
    // Attaching here rather than through the inflater keeps the returned View as the layout's own
    // root instead of the parent, which bind needs in order to cast it to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view can throw after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Expects a root that is a RelativeLayout holding all 42 IDs. On success every field is filled;
   * otherwise no instance is returned and a NullPointerException propagates to the caller.
   */
  @NonNull
  public static SavingdesignBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup break out past the return. When the block is left
    // this way, id holds the last ID tried, which is the one that was not found.
    missingId: {
      // findChildViewById searches below rootView and yields null when nothing there has this ID.
      // The generic result is assigned to the declared type, so a view with this ID but of another
      // class would fail at this assignment with a ClassCastException.
      id = R.id.amountinfo;
      LinearLayout amountinfo = ViewBindings.findChildViewById(rootView, id);
      if (amountinfo == null) {
        break missingId;
      }

      // Example: if amountinfo is found but no view has R.id.baddress1, id is set to that ID here,
      // the null check breaks out, and the message names baddress1 rather than any later ID.
      id = R.id.baddress1;
      TextView baddress1 = ViewBindings.findChildViewById(rootView, id);
      if (baddress1 == null) {
        break missingId;
      }

      id = R.id.baddress2;
      TextView baddress2 = ViewBindings.findChildViewById(rootView, id);
      if (baddress2 == null) {
        break missingId;
      }

      id = R.id.bemail;
      TextView bemail = ViewBindings.findChildViewById(rootView, id);
      if (bemail == null) {
        break missingId;
      }

      id = R.id.blogo;
      ImageView blogo = ViewBindings.findChildViewById(rootView, id);
      if (blogo == null) {
        break missingId;
      }

      id = R.id.bname;
      TextView bname = ViewBindings.findChildViewById(rootView, id);
      if (bname == null) {
        break missingId;
      }

      id = R.id.bphonno;
      TextView bphonno = ViewBindings.findChildViewById(rootView, id);
      if (bphonno == null) {
        break missingId;
      }

      id = R.id.bwebsite;
      TextView bwebsite = ViewBindings.findChildViewById(rootView, id);
      if (bwebsite == null) {
        break missingId;
      }

      id = R.id.caddress1;
      TextView caddress1 = ViewBindings.findChildViewById(rootView, id);
      if (caddress1 == null) {
        break missingId;
      }

      id = R.id.caddress2;
      TextView caddress2 = ViewBindings.findChildViewById(rootView, id);
      if (caddress2 == null) {
        break missingId;
      }

      id = R.id.cardmain;
      RelativeLayout cardmain = ViewBindings.findChildViewById(rootView, id);
      if (cardmain == null) {
        break missingId;
      }

      id = R.id.cdate;
      TextView cdate = ViewBindings.findChildViewById(rootView, id);
      if (cdate == null) {
        break missingId;
      }

      id = R.id.cemail;
      TextView cemail = ViewBindings.findChildViewById(rootView, id);
      if (cemail == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.cphone;
      TextView cphone = ViewBindings.findChildViewById(rootView, id);
      if (cphone == null) {
        break missingId;
      }

      id = R.id.daddresstxt;
      TextView daddresstxt = ViewBindings.findChildViewById(rootView, id);
      if (daddresstxt == null) {
        break missingId;
      }

      id = R.id.daddressvalue;
      TextView daddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (daddressvalue == null) {
        break missingId;
      }

      id = R.id.ddate;
      TextView ddate = ViewBindings.findChildViewById(rootView, id);
      if (ddate == null) {
        break missingId;
      }

      id = R.id.discounttype;
      TextView discounttype = ViewBindings.findChildViewById(rootView, id);
      if (discounttype == null) {
        break missingId;
      }

      id = R.id.discountvalue;
      TextView discountvalue = ViewBindings.findChildViewById(rootView, id);
      if (discountvalue == null) {
        break missingId;
      }

      id = R.id.invoiceno;
      TextView invoiceno = ViewBindings.findChildViewById(rootView, id);
      if (invoiceno == null) {
        break missingId;
      }

      id = R.id.itemlist;
      RecyclerView itemlist = ViewBindings.findChildViewById(rootView, id);
      if (itemlist == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_item_heading;
      LinearLayout llItemHeading = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeading == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.overdue;
      RelativeLayout overdue = ViewBindings.findChildViewById(rootView, id);
      if (overdue == null) {
        break missingId;
      }

      id = R.id.paid;
      RelativeLayout paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.paymenttxt;
      TextView paymenttxt = ViewBindings.findChildViewById(rootView, id);
      if (paymenttxt == null) {
        break missingId;
      }

      id = R.id.paymentvalue;
      TextView paymentvalue = ViewBindings.findChildViewById(rootView, id);
      if (paymentvalue == null) {
        break missingId;
      }

      id = R.id.pos;
      TextView pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.shipping;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signtxt;
      TextView signtxt = ViewBindings.findChildViewById(rootView, id);
      if (signtxt == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.taxtype;
      TextView taxtype = ViewBindings.findChildViewById(rootView, id);
      if (taxtype == null) {
        break missingId;
      }

      id = R.id.taxvalue;
      TextView taxvalue = ViewBindings.findChildViewById(rootView, id);
      if (taxvalue == null) {
        break missingId;
      }

      id = R.id.termtxt;
      TextView termtxt = ViewBindings.findChildViewById(rootView, id);
      if (termtxt == null) {
        break missingId;
      }

      id = R.id.termvalue;
      TextView termvalue = ViewBindings.findChildViewById(rootView, id);
      if (termvalue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txt_bill_to;
      TextView txtBillTo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillTo == null) {
        break missingId;
      }

      id = R.id.txt_inv;
      TextView txtInv = ViewBindings.findChildViewById(rootView, id);
      if (txtInv == null) {
        break missingId;
      }

      id = R.id.unpaid;
      RelativeLayout unpaid = ViewBindings.findChildViewById(rootView, id);
      if (unpaid == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The cast still throws
      // ClassCastException if the root passed in is not a RelativeLayout, even though every child
      // was found.
      return new SavingdesignBinding((RelativeLayout) rootView, amountinfo, baddress1, baddress2,
          bemail, blogo, bname, bphonno, bwebsite, caddress1, caddress2, cardmain, cdate, cemail,
          cname, cphone, daddresstxt, daddressvalue, ddate, discounttype, discountvalue, invoiceno,
          itemlist, llHeader, llItemHeading, llTotal, overdue, paid, paymenttxt, paymentvalue, pos,
          shipping, sign, signtxt, subtotal, taxtype, taxvalue, termtxt, termvalue, total,
          txtBillTo, txtInv, unpaid);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows a readable name instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever holds an
    // instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
