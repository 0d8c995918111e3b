/*
 * Turns the addinvoiceitem layout into an object with typed final fields for its child views,
 * among them a CheckBox, a Spinner and several EditText and TextView fields. Both inflate
 * overloads build the tree from R.layout.addinvoiceitem and pass the root to bind. bind looks up
 * all 22 required ids in a fixed order and creates the binding only when every one is found. On
 * the first miss it throws a NullPointerException carrying that id's resource name. getRoot gives
 * back the root bind received, typed as RelativeLayout.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class AddinvoiceitemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly the view passed to bind; private and exposed by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is written once in the constructor, with a view bind has already confirmed,
   * so all of them are non-null for the binding's life.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout additemlayout;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * The declared type here and on discounttype decides the class the found view must have; a plain
   * view under these ids would fail bind with a ClassCastException.
   */
  @NonNull
  public final CheckBox checkitem;

  @NonNull
  public final TextView currencysign;

  @NonNull
  public final EditText discount;

  @NonNull
  public final RelativeLayout discountlayout;

  @NonNull
  public final TextView discountsymbols;

  @NonNull
  public final Spinner discounttype;

  @NonNull
  public final EditText itemdescription;

  @NonNull
  public final EditText itemname;

  @NonNull
  public final EditText itemprice;

  @NonNull
  public final TextView itempricesymbols;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final EditText taxrate;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final EditText unit;

  /**
   * Private, so the only way to get an instance is bind or an inflate overload that calls it.
   */
  private AddinvoiceitemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout additemlayout,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull CheckBox checkitem,
      @NonNull TextView currencysign, @NonNull EditText discount,
      @NonNull RelativeLayout discountlayout, @NonNull TextView discountsymbols,
      @NonNull Spinner discounttype, @NonNull EditText itemdescription, @NonNull EditText itemname,
      @NonNull EditText itemprice, @NonNull TextView itempricesymbols, @NonNull EditText quantity,
      @NonNull RelativeLayout save, @NonNull ImageView saveicon, @NonNull EditText taxrate,
      @NonNull RelativeLayout toolbar, @NonNull TextView totalamount, @NonNull EditText unit) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.additemlayout = additemlayout;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.checkitem = checkitem;
    this.currencysign = currencysign;
    this.discount = discount;
    this.discountlayout = discountlayout;
    this.discountsymbols = discountsymbols;
    this.discounttype = discounttype;
    this.itemdescription = itemdescription;
    this.itemname = itemname;
    this.itemprice = itemprice;
    this.itempricesymbols = itempricesymbols;
    this.quantity = quantity;
    this.save = save;
    this.saveicon = saveicon;
    this.taxrate = taxrate;
    this.toolbar = toolbar;
    this.totalamount = totalamount;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddinvoiceitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddinvoiceitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addinvoiceitem, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing view throws even though the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static AddinvoiceitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every search, so it always names the lookup in progress. If both
      // discount and taxrate are absent, discount is reported, because its lookup comes first.
      id = R.id.ad_view_container;
      // findChildViewById gives null when no view under rootView has the id, and that null is the
      // only case that exits the block.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.additemlayout;
      RelativeLayout additemlayout = ViewBindings.findChildViewById(rootView, id);
      if (additemlayout == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.checkitem;
      CheckBox checkitem = ViewBindings.findChildViewById(rootView, id);
      if (checkitem == null) {
        break missingId;
      }

      id = R.id.currencysign;
      TextView currencysign = ViewBindings.findChildViewById(rootView, id);
      if (currencysign == null) {
        break missingId;
      }

      id = R.id.discount;
      EditText discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountlayout;
      RelativeLayout discountlayout = ViewBindings.findChildViewById(rootView, id);
      if (discountlayout == null) {
        break missingId;
      }

      id = R.id.discountsymbols;
      TextView discountsymbols = ViewBindings.findChildViewById(rootView, id);
      if (discountsymbols == null) {
        break missingId;
      }

      // The Spinner is found like the other views; only its declared type differs.
      id = R.id.discounttype;
      Spinner discounttype = ViewBindings.findChildViewById(rootView, id);
      if (discounttype == null) {
        break missingId;
      }

      id = R.id.itemdescription;
      EditText itemdescription = ViewBindings.findChildViewById(rootView, id);
      if (itemdescription == null) {
        break missingId;
      }

      id = R.id.itemname;
      EditText itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemprice;
      EditText itemprice = ViewBindings.findChildViewById(rootView, id);
      if (itemprice == null) {
        break missingId;
      }

      id = R.id.itempricesymbols;
      TextView itempricesymbols = ViewBindings.findChildViewById(rootView, id);
      if (itempricesymbols == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.save;
      RelativeLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveicon;
      ImageView saveicon = ViewBindings.findChildViewById(rootView, id);
      if (saveicon == null) {
        break missingId;
      }

      id = R.id.taxrate;
      EditText taxrate = ViewBindings.findChildViewById(rootView, id);
      if (taxrate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      // unit is searched last, so a layout missing only unit runs all 21 earlier lookups before
      // failing.
      id = R.id.unit;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new AddinvoiceitemBinding((RelativeLayout) rootView, adViewContainer, additemlayout,
          adslayout, back, bannerContainer, checkitem, currencysign, discount, discountlayout,
          discountsymbols, discounttype, itemdescription, itemname, itemprice, itempricesymbols,
          quantity, save, saveicon, taxrate, toolbar, totalamount, unit);
    }
    // The exception names the resource, for example "com.valterix.invoicemaker:id/taxrate"
    // when the taxrate field is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message ties the failure to one id, for example "Missing required view with
    // ID: com.valterix.invoicemaker:id/unit" when unit is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
