/*
 * Wraps a view tree inflated from R.layout.designsimple, giving typed access to its RelativeLayout
 * root and to the same 27 children that DesignBinding binds, except that the inner RelativeLayout
 * comes from R.id.cardv_main and is named cardvMain. Each inflate overload inflates and then calls
 * bind, which finds every child once, throws on the first absent id, and passes the views to the
 * private constructor. The resulting fields are final, so they keep pointing at that tree for the
 * life of the object.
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
 * Only bind creates instances, since the constructor is private; a binding therefore always has
 * all 27 children present.
 */
public final class DesignsimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as RelativeLayout because bind casts the root to that type.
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
   * The one field whose name differs from DesignBinding, where the same position holds cardmain
   * bound from R.id.cardmain; code written against one class will not compile against the other
   * without renaming this field.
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
  public final TextView ddate;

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
   * Parameters match the field declaration order; since most are TextViews, an out-of-order call
   * from bind would compile yet put views in the wrong fields.
   */
  private DesignsimpleBinding(@NonNull RelativeLayout rootView, @NonNull TextView baddress1,
      @NonNull TextView baddress2, @NonNull TextView bemail, @NonNull ImageView blogo,
      @NonNull TextView bname, @NonNull TextView bphonno, @NonNull TextView bwebsite,
      @NonNull TextView caddress1, @NonNull TextView caddress2, @NonNull RelativeLayout cardvMain,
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
    this.cardvMain = cardvMain;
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
    // The root passed into bind; when inflate ran without attaching, this is the view the caller
    // must add to a container or set as content.
    return rootView;
  }

  @NonNull
  public static DesignsimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have no parent to turn them into
    // LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static DesignsimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the designsimple root itself; with true
    // the inflater would return parent, and bind would then look for children under the wrong
    // view.
    View root = inflater.inflate(R.layout.designsimple, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so a missing child still leaves the new view added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout with all 27 ids among its descendants, whether
   * it came from inflate or is already held by the caller.
   */
  @NonNull
  public static DesignsimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Breaking out jumps over the return to the throw, with id left at the lookup that failed; for
    // example, a missing cardv_main stops the search at the tenth lookup and the later 17 ids are
    // not checked.
    missingId: {
      id = R.id.baddress1;
      // Only the children of rootView are searched, and the found view is cast to the declared
      // type, so an id placed on a view of another class throws ClassCastException rather than the
      // missing-view message.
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

      // Ids are looked up in alphabetical order, so cardv_main is checked after caddress2 and
      // before cdate, which fixes which absent view is reported first.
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

      // Runs only after every lookup has succeeded; the RelativeLayout cast of the root happens
      // last, so a root of another type fails here with ClassCastException.
      return new DesignsimpleBinding((RelativeLayout) rootView, baddress1, baddress2, bemail,
          blogo, bname, bphonno, bwebsite, caddress1, caddress2, cardvMain, cdate, cemail, cname,
          cphone, ddate, imgSign, imgStamp, invoiceno, llHeader, llItemHeading, llItemSecondRow,
          llThirdItemRow, llTotal, pos, txtBillTo, txtBusName, txtInv);
    }
    // Turns the numeric id into a readable name such as
    // "com.valterix.invoicemaker:id/cardv_main".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches callers of bind and inflate without any
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
