/*
 * Inflates the invoicemanagement layout and binds twenty-two required views to public final
 * fields. Among them are a RecyclerView, a CardView, a Material FloatingActionButton, eight
 * TextViews, three LinearLayouts and six nested RelativeLayouts. bind walks the IDs in field-name
 * order and either returns an instance holding every view or throws an exception naming the first
 * absent ID. A layout edit that drops or renames any of these IDs therefore makes every inflate of
 * this layout fail. The IDs txt_create_date, txt_inv_no and txt_item_total are also looked up by
 * InvoicemanagementadapterBinding; each binding searches only beneath its own root.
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

public final class InvoicemanagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Only a reference: this binding sets no adapter or layout manager, so the caller supplies both
   * before any items can show.
   */
  @NonNull
  public final RecyclerView invoicelist;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout monthlyinvoice;

  @NonNull
  public final RelativeLayout nolayout;

  /**
   * Typed as the Material FloatingActionButton, so the layout must declare that class or a
   * subclass at R.id.pdf, or bind throws ClassCastException.
   */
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

  /**
   * Looked up by the same IDs as InvoicemanagementadapterBinding's fields. When reached through
   * inflate, the fresh tree has no list rows yet, so these resolve to this layout's own views.
   */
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
   * Private; bind is its only caller and passes twenty-two views already checked for null, in the
   * same order as the fields.
   */
  private InvoicemanagementBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout that bind received, so every public field above sits inside it.
    return rootView;
  }

  @NonNull
  public static InvoicemanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; prefer the three-argument
    // form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicemanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attaching is done by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.invoicemanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicemanagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found: with
    // bottomtotla and pdf both missing, the message names bottomtotla. A view present under an ID
    // but of an incompatible class throws ClassCastException at its assignment instead.
    missingId: {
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

      // Reached only once all twenty-two lookups succeed; the cast throws if the root is not a
      // RelativeLayout.
      return new InvoicemanagementBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          all, allinvoice, bannerContainer, bottomtotla, headerrow, icon, invoicelist, monthly,
          monthlyinvoice, nolayout, pdf, selection, today, todayinvoice, totalamount, txtCreateDate,
          txtInvNo, txtItemTotal, weekly, weeklyinvoice);
    }
    // Only a break gets here; getResourceName gives a readable name such as package:id/bottomtotla
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
