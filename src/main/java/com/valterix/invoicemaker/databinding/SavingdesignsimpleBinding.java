/*
 * Binds the views of the savingdesignsimple layout to typed fields so callers can reach each one
 * without their own id lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by passing an already inflated root straight to bind. bind looks
 * up every required child id in a fixed order and calls the private constructor only once all of
 * them are found, so a returned binding never holds a null field. If any id is absent, bind stops
 * at the first one and throws a NullPointerException naming that id.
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
 * A view binding for {@code savingdesignsimple.xml}.
 *
 * <p>Layout: {@code R.layout.savingdesignsimple}</p>
 */
public final class SavingdesignsimpleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id. The type
   * comes from the field, so a layout element of a different class under that id fails with a
   * ClassCastException during bind rather than later.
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

  /**
   * Named from the id cardv_main: ids with underscores become camelCase fields, as with ll_header,
   * ll_item_heading, ll_total, txt_bill_to and txt_inv.
   */
  @NonNull
  public final RelativeLayout cardvMain;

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
   * Private, so bind is the only way to build one, which is what guarantees every field is
   * non-null; the parameter order must match the order in which bind passes its locals.
   */
  private SavingdesignsimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountinfo, @NonNull TextView baddress1, @NonNull TextView baddress2,
      @NonNull TextView bemail, @NonNull ImageView blogo, @NonNull TextView bname,
      @NonNull TextView bphonno, @NonNull TextView bwebsite, @NonNull TextView caddress1,
      @NonNull TextView caddress2, @NonNull RelativeLayout cardvMain, @NonNull TextView cdate,
      @NonNull TextView cemail, @NonNull TextView cname, @NonNull TextView cphone,
      @NonNull TextView daddresstxt, @NonNull TextView daddressvalue, @NonNull TextView ddate,
      @NonNull TextView discounttype, @NonNull TextView discountvalue, @NonNull TextView invoiceno,
      @NonNull RecyclerView itemlist, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llItemHeading, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout overdue, @NonNull RelativeLayout paid,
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
    this.cardvMain = cardvMain;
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
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root element
   * have no parent to resolve against and are not applied by LayoutInflater; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static SavingdesignsimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but always with attachToRoot
   * false so LayoutInflater returns the layout root itself, which bind needs. Attaching is then
   * done by hand, so parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SavingdesignsimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.savingdesignsimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws when the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding that holds them all, or throws
   * on the first absent id. Lookups run in the fixed order below; if both baddress1 and bname were
   * missing, the exception would name baddress1 because it is checked first.
   */
  @NonNull
  public static SavingdesignsimpleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // for the error message below.
    int id;
    // Each failed lookup breaks out of this block and skips the return; the block always ends in
    // either a break or the return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.amountinfo;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; its generic result takes the type of the local it is assigned to.
      LinearLayout amountinfo = ViewBindings.findChildViewById(rootView, id);
      if (amountinfo == null) {
        break missingId;
      }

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

      id = R.id.cardv_main;
      RelativeLayout cardvMain = ViewBindings.findChildViewById(rootView, id);
      if (cardvMain == null) {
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

      // The cast happens only after every child has been found, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than as the missing-id error.
      return new SavingdesignsimpleBinding((RelativeLayout) rootView, amountinfo, baddress1,
          baddress2, bemail, blogo, bname, bphonno, bwebsite, caddress1, caddress2, cardvMain,
          cdate, cemail, cname, cphone, daddresstxt, daddressvalue, ddate, discounttype,
          discountvalue, invoiceno, itemlist, llHeader, llItemHeading, llTotal, overdue, paid,
          paymenttxt, paymentvalue, pos, shipping, sign, signtxt, subtotal, taxtype, taxvalue,
          termtxt, termvalue, total, txtBillTo, txtInv, unpaid);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // names the XML entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate methods never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
