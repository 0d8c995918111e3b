/*
 * Binds the menulayout view tree, a RelativeLayout root holding twenty-two required child views,
 * to public final fields. It can be inflated on its own. It can also be bound to an already
 * inflated subtree passed to bind, as MainBinding does, and in that case getRoot returns that
 * subtree's root. bind checks every child in a fixed order and builds the object only when all of
 * them are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valterix.invoicemaker.R;

public final class MenulayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addnewbusiness;

  @NonNull
  public final RelativeLayout backupmenu;

  @NonNull
  public final RelativeLayout clientmenu;

  @NonNull
  public final RelativeLayout conpolicy;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgAddBus;

  @NonNull
  public final ImageView imgClients;

  @NonNull
  public final ImageView imgInvoice;

  @NonNull
  public final ImageView imgItems;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView invoiceimg;

  @NonNull
  public final RelativeLayout invoicemenu;

  @NonNull
  public final RelativeLayout invoicesmenu;

  @NonNull
  public final RelativeLayout itemmenu;

  @NonNull
  public final LottieAnimationView lottiInvoice;

  @NonNull
  public final ImageView policy;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout settingmenu;

  @NonNull
  public final ImageView shipimg;

  @NonNull
  public final RelativeLayout shipmenu;

  @NonNull
  public final ImageView taximg;

  @NonNull
  public final RelativeLayout taxmenu;

  /**
   * Private, so instances come only from bind, after all twenty-two lookups have found a view.
   */
  private MenulayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addnewbusiness, @NonNull RelativeLayout backupmenu,
      @NonNull RelativeLayout clientmenu, @NonNull RelativeLayout conpolicy,
      @NonNull ImageView img5, @NonNull ImageView imgAddBus, @NonNull ImageView imgClients,
      @NonNull ImageView imgInvoice, @NonNull ImageView imgItems, @NonNull ImageView imgSetting,
      @NonNull ImageView invoiceimg, @NonNull RelativeLayout invoicemenu,
      @NonNull RelativeLayout invoicesmenu, @NonNull RelativeLayout itemmenu,
      @NonNull LottieAnimationView lottiInvoice, @NonNull ImageView policy,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout settingmenu, @NonNull ImageView shipimg,
      @NonNull RelativeLayout shipmenu, @NonNull ImageView taximg,
      @NonNull RelativeLayout taxmenu) {
    this.rootView = rootView;
    this.addnewbusiness = addnewbusiness;
    this.backupmenu = backupmenu;
    this.clientmenu = clientmenu;
    this.conpolicy = conpolicy;
    this.img5 = img5;
    this.imgAddBus = imgAddBus;
    this.imgClients = imgClients;
    this.imgInvoice = imgInvoice;
    this.imgItems = imgItems;
    this.imgSetting = imgSetting;
    this.invoiceimg = invoiceimg;
    this.invoicemenu = invoicemenu;
    this.invoicesmenu = invoicesmenu;
    this.itemmenu = itemmenu;
    this.lottiInvoice = lottiInvoice;
    this.policy = policy;
    this.rlHead = rlHead;
    this.settingmenu = settingmenu;
    this.shipimg = shipimg;
    this.shipmenu = shipmenu;
    this.taximg = taximg;
    this.taxmenu = taxmenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenulayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is built without container layout params and left unattached;
    // the three-argument form sizes it for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenulayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menulayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenulayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup so that after a break it names the view that was missing; with
    // both policy and taxmenu absent, policy is reported because it is checked earlier.
    missingId: {
      id = R.id.addnewbusiness;
      // The search covers only descendants of rootView, so an id placed on the root itself would
      // not be found here.
      RelativeLayout addnewbusiness = ViewBindings.findChildViewById(rootView, id);
      if (addnewbusiness == null) {
        break missingId;
      }

      id = R.id.backupmenu;
      RelativeLayout backupmenu = ViewBindings.findChildViewById(rootView, id);
      if (backupmenu == null) {
        break missingId;
      }

      id = R.id.clientmenu;
      RelativeLayout clientmenu = ViewBindings.findChildViewById(rootView, id);
      if (clientmenu == null) {
        break missingId;
      }

      id = R.id.conpolicy;
      RelativeLayout conpolicy = ViewBindings.findChildViewById(rootView, id);
      if (conpolicy == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      // Ids in snake_case fill camelCase fields, so img_add_bus fills imgAddBus.
      id = R.id.img_add_bus;
      ImageView imgAddBus = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBus == null) {
        break missingId;
      }

      id = R.id.img_clients;
      ImageView imgClients = ViewBindings.findChildViewById(rootView, id);
      if (imgClients == null) {
        break missingId;
      }

      id = R.id.img_invoice;
      ImageView imgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoice == null) {
        break missingId;
      }

      id = R.id.img_items;
      ImageView imgItems = ViewBindings.findChildViewById(rootView, id);
      if (imgItems == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.invoiceimg;
      ImageView invoiceimg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceimg == null) {
        break missingId;
      }

      id = R.id.invoicemenu;
      RelativeLayout invoicemenu = ViewBindings.findChildViewById(rootView, id);
      if (invoicemenu == null) {
        break missingId;
      }

      id = R.id.invoicesmenu;
      RelativeLayout invoicesmenu = ViewBindings.findChildViewById(rootView, id);
      if (invoicesmenu == null) {
        break missingId;
      }

      id = R.id.itemmenu;
      RelativeLayout itemmenu = ViewBindings.findChildViewById(rootView, id);
      if (itemmenu == null) {
        break missingId;
      }

      // The Lottie view goes through the same generic lookup; the declared local type decides the
      // cast, so a view of another class under this id would throw ClassCastException.
      id = R.id.lotti_invoice;
      LottieAnimationView lottiInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lottiInvoice == null) {
        break missingId;
      }

      id = R.id.policy;
      ImageView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.settingmenu;
      RelativeLayout settingmenu = ViewBindings.findChildViewById(rootView, id);
      if (settingmenu == null) {
        break missingId;
      }

      id = R.id.shipimg;
      ImageView shipimg = ViewBindings.findChildViewById(rootView, id);
      if (shipimg == null) {
        break missingId;
      }

      id = R.id.shipmenu;
      RelativeLayout shipmenu = ViewBindings.findChildViewById(rootView, id);
      if (shipmenu == null) {
        break missingId;
      }

      id = R.id.taximg;
      ImageView taximg = ViewBindings.findChildViewById(rootView, id);
      if (taximg == null) {
        break missingId;
      }

      id = R.id.taxmenu;
      RelativeLayout taxmenu = ViewBindings.findChildViewById(rootView, id);
      if (taxmenu == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast fails with ClassCastException if the bound tree's
      // root is not a RelativeLayout.
      return new MenulayoutBinding((RelativeLayout) rootView, addnewbusiness, backupmenu,
          clientmenu, conpolicy, img5, imgAddBus, imgClients, imgInvoice, imgItems, imgSetting,
          invoiceimg, invoicemenu, invoicesmenu, itemmenu, lottiInvoice, policy, rlHead,
          settingmenu, shipimg, shipmenu, taximg, taxmenu);
    }
    // Reached only by a break; the resource name reports the missing id as package:type/entry, and
    // the exception also passes out of MainBinding.bind when it binds its menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
