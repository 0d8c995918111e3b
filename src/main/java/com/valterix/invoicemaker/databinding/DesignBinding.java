/*
 * Wraps a view tree inflated from R.layout.design in one object that holds its RelativeLayout root
 * and typed references to 27 children: 18 TextViews, 3 ImageViews, 5 LinearLayouts and one
 * RelativeLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * tree the caller already holds. bind resolves every child once and hands them to the private
 * constructor, so the fields are fixed references into that one tree and are never looked up
 * again. A tree lacking any required id makes bind throw rather than return a partly filled
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

/**
 * Each field is the very view found in the tree, so setting text or images through a field changes
 * the live layout.
 */
public final class DesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts the
   * root before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Bound from R.id.cardmain; DesignsimpleBinding binds the matching view as cardvMain from
   * R.id.cardv_main, the only field name in which the two classes differ.
   */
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
  public final TextView ddate;

  /**
   * Field names are camel-case forms of the ids, for example R.id.img_sign to imgSign and
   * R.id.ll_item_second_row to llItemSecondRow.
   */
  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final ImageView imgStamp;

  @NonNull
  public final TextView invoiceno;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemHeading;

  @NonNull
  public final LinearLayout llItemSecondRow;

  @NonNull
  public final LinearLayout llThirdItemRow;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView pos;

  @NonNull
  public final TextView txtBillTo;

  @NonNull
  public final TextView txtBusName;

  @NonNull
  public final TextView txtInv;

  /**
   * Arguments follow field declaration order, and many share the type TextView, so a swapped pair
   * in bind's call would still compile but bind the wrong view; the two lists must stay aligned.
   */
  private DesignBinding(@NonNull RelativeLayout rootView, @NonNull TextView baddress1,
      @NonNull TextView baddress2, @NonNull TextView bemail, @NonNull ImageView blogo,
      @NonNull TextView bname, @NonNull TextView bphonno, @NonNull TextView bwebsite,
      @NonNull TextView caddress1, @NonNull TextView caddress2, @NonNull RelativeLayout cardmain,
      @NonNull TextView cdate, @NonNull TextView cemail, @NonNull TextView cname,
      @NonNull TextView cphone, @NonNull TextView ddate, @NonNull ImageView imgSign,
      @NonNull ImageView imgStamp, @NonNull TextView invoiceno, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llItemHeading, @NonNull LinearLayout llItemSecondRow,
      @NonNull LinearLayout llThirdItemRow, @NonNull LinearLayout llTotal, @NonNull TextView pos,
      @NonNull TextView txtBillTo, @NonNull TextView txtBusName, @NonNull TextView txtInv) {
    this.rootView = rootView;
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
    this.ddate = ddate;
    this.imgSign = imgSign;
    this.imgStamp = imgStamp;
    this.invoiceno = invoiceno;
    this.llHeader = llHeader;
    this.llItemHeading = llItemHeading;
    this.llItemSecondRow = llItemSecondRow;
    this.llThirdItemRow = llThirdItemRow;
    this.llTotal = llTotal;
    this.pos = pos;
    this.txtBillTo = txtBillTo;
    this.txtBusName = txtBusName;
    this.txtInv = txtInv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was given to bind, which is the view to place on screen when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static DesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so layout_width and
    // similar attributes on the root are not applied; the three-argument form avoids that when the
    // container is known.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static DesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind requires; parent is still passed so the inflater can build suitable LayoutParams.
    View root = inflater.inflate(R.layout.design, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing the exception comes after the
      // view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still holding the id just tried; if baddress1 exists but baddress2 does not, baddress2 is
    // reported and the remaining 25 ids are never checked.
    missingId: {
      id = R.id.baddress1;
      // findChildViewById searches the children of rootView, not rootView itself; the result is
      // cast to the declared type, so an id on a view of another class fails with
      // ClassCastException instead of the missing-view message.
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

      // Lookups run in alphabetical order of id name, so that order, not the XML layout, decides
      // which missing view is named first.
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

      id = R.id.ddate;
      TextView ddate = ViewBindings.findChildViewById(rootView, id);
      if (ddate == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.img_stamp;
      ImageView imgStamp = ViewBindings.findChildViewById(rootView, id);
      if (imgStamp == null) {
        break missingId;
      }

      id = R.id.invoiceno;
      TextView invoiceno = ViewBindings.findChildViewById(rootView, id);
      if (invoiceno == null) {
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

      id = R.id.ll_item_second_row;
      LinearLayout llItemSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llItemSecondRow == null) {
        break missingId;
      }

      id = R.id.ll_third_item_row;
      LinearLayout llThirdItemRow = ViewBindings.findChildViewById(rootView, id);
      if (llThirdItemRow == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.pos;
      TextView pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.txt_bill_to;
      TextView txtBillTo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillTo == null) {
        break missingId;
      }

      id = R.id.txt_bus_name;
      TextView txtBusName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusName == null) {
        break missingId;
      }

      id = R.id.txt_inv;
      TextView txtInv = ViewBindings.findChildViewById(rootView, id);
      if (txtInv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the root cast comes last, so a tree that holds
      // every id under a root that is not a RelativeLayout fails here with ClassCastException.
      return new DesignBinding((RelativeLayout) rootView, baddress1, baddress2, bemail, blogo,
          bname, bphonno, bwebsite, caddress1, caddress2, cardmain, cdate, cemail, cname, cphone,
          ddate, imgSign, imgStamp, invoiceno, llHeader, llItemHeading, llItemSecondRow,
          llThirdItemRow, llTotal, pos, txtBillTo, txtBusName, txtInv);
    }
    // The name has the form "package:id/entry", for example
    // "com.valterix.invoicemaker:id/baddress1", which points straight at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate get it without a throws clause
    // and must catch NullPointerException to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
