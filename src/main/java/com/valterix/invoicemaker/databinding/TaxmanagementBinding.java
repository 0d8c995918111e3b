/*
 * Binds the taxmanagement layout: it finds twenty-two views under the root and keeps each one,
 * with the root itself, as a final field. The inflate methods inflate the layout and hand the root
 * to bind, which checks the views one at a time in a fixed order. bind stops at the first view it
 * cannot find and throws, naming that view. A caller therefore either gets an object whose views
 * are all present or gets no object, and can use the fields without null checks.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TaxmanagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is set once, in the constructor, from a view that bind has already
   * found, so none can be null after construction and none can be reassigned.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView all;

  @NonNull
  public final RelativeLayout allinvoice;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView bottomtotla;

  @NonNull
  public final LinearLayout headerrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView invoicelist;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout monthlyinvoice;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final FloatingActionButton pdf;

  @NonNull
  public final LinearLayout selection;

  @NonNull
  public final TextView today;

  @NonNull
  public final RelativeLayout todayinvoice;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtItemTotal;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final RelativeLayout weeklyinvoice;

  /**
   * Private, so bind is the only caller; the argument order must match the order of the new call
   * at the end of bind, since many arguments share a type and a swap would still compile.
   */
  private TaxmanagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull TextView all, @NonNull RelativeLayout allinvoice,
      @NonNull LinearLayout bannerContainer, @NonNull CardView bottomtotla,
      @NonNull LinearLayout headerrow, @NonNull ImageView icon, @NonNull RecyclerView invoicelist,
      @NonNull TextView monthly, @NonNull RelativeLayout monthlyinvoice,
      @NonNull RelativeLayout nolayout, @NonNull FloatingActionButton pdf,
      @NonNull LinearLayout selection, @NonNull TextView today,
      @NonNull RelativeLayout todayinvoice, @NonNull TextView totalamount,
      @NonNull TextView txtCreateDate, @NonNull TextView txtInvNo, @NonNull TextView txtItemTotal,
      @NonNull TextView weekly, @NonNull RelativeLayout weeklyinvoice) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.all = all;
    this.allinvoice = allinvoice;
    this.bannerContainer = bannerContainer;
    this.bottomtotla = bottomtotla;
    this.headerrow = headerrow;
    this.icon = icon;
    this.invoicelist = invoicelist;
    this.monthly = monthly;
    this.monthlyinvoice = monthlyinvoice;
    this.nolayout = nolayout;
    this.pdf = pdf;
    this.selection = selection;
    this.today = today;
    this.todayinvoice = todayinvoice;
    this.totalamount = totalamount;
    this.txtCreateDate = txtCreateDate;
    this.txtInvNo = txtInvNo;
    this.txtItemTotal = txtItemTotal;
    this.weekly = weekly;
    this.weeklyinvoice = weeklyinvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a container, and nothing
   * is attached.
   */
  @NonNull
  public static TaxmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // parameters here. The explicit addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.taxmanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxmanagementBinding bind(@NonNull View rootView) {
    int id;
    // Each block below first records the id it is about to look up and then breaks out of the
    // label if that view is absent. After a break, id therefore holds the first missing view in
    // this order: if every view up to headerrow is present but icon is not, id is R.id.icon and
    // the later views are never looked up.
    missingId: {
      // Field names are the camelCase forms of the snake_case ids, so ad_view_container becomes
      // adViewContainer and banner_container becomes bannerContainer.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allinvoice;
      RelativeLayout allinvoice = ViewBindings.findChildViewById(rootView, id);
      if (allinvoice == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomtotla;
      CardView bottomtotla = ViewBindings.findChildViewById(rootView, id);
      if (bottomtotla == null) {
        break missingId;
      }

      id = R.id.headerrow;
      LinearLayout headerrow = ViewBindings.findChildViewById(rootView, id);
      if (headerrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoicelist;
      RecyclerView invoicelist = ViewBindings.findChildViewById(rootView, id);
      if (invoicelist == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlyinvoice;
      RelativeLayout monthlyinvoice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyinvoice == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.pdf;
      FloatingActionButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.selection;
      LinearLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.todayinvoice;
      RelativeLayout todayinvoice = ViewBindings.findChildViewById(rootView, id);
      if (todayinvoice == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      // TaxmanagementadapterBinding looks up these same three ids under its own root. Each lookup
      // searches only under the rootView passed in, so the two layouts can share the ids without
      // clashing.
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

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weeklyinvoice;
      RelativeLayout weeklyinvoice = ViewBindings.findChildViewById(rootView, id);
      if (weeklyinvoice == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here, after all twenty-two lookups have succeeded.
      return new TaxmanagementBinding((RelativeLayout) rootView, adViewContainer, adslayout, all,
          allinvoice, bannerContainer, bottomtotla, headerrow, icon, invoicelist, monthly,
          monthlyinvoice, nolayout, pdf, selection, today, todayinvoice, totalamount, txtCreateDate,
          txtInvNo, txtItemTotal, weekly, weeklyinvoice);
    }
    // getResourceName gives the full name, e.g. "com.valterix.invoicemaker:id/pdf", so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is required, so the absence is reported as a NullPointerException and bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
