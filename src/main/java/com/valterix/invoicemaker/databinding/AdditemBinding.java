/*
 * Binds the views of the R.layout.additem layout to typed fields, so callers can reach them
 * without repeating id lookups. Either inflate overload turns the layout resource into a view tree
 * and passes its root to bind. bind looks up fifteen child views by id in a fixed order and builds
 * the object through the private constructor. The root must be a RelativeLayout and every listed
 * id must be present, otherwise bind throws before any object exists. All fields are final, so a
 * binding always refers to the views of the one tree it was built from.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class AdditemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final EditText description;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final TextView saveitem;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtBarcodeId;

  @NonNull
  public final EditText unit;

  private AdditemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull EditText description,
      @NonNull ImageView imgBarcode, @NonNull EditText name, @NonNull EditText price,
      @NonNull EditText quantity, @NonNull RelativeLayout save, @NonNull ImageView saveicon,
      @NonNull TextView saveitem, @NonNull RelativeLayout toolbar, @NonNull TextView txtBarcodeId,
      @NonNull EditText unit) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.description = description;
    this.imgBarcode = imgBarcode;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.save = save;
    this.saveicon = saveicon;
    this.saveitem = saveitem;
    this.toolbar = toolbar;
    this.txtBarcodeId = txtBarcodeId;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AdditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without attaching. Attaching is done on the next lines so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.additem, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so a break carries the id that just failed. For
    // example, if ad_view_container and adslayout are found but back is not, the block is left
    // with id equal to R.id.back, and the lines after it report that one.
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

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.saveitem;
      TextView saveitem = ViewBindings.findChildViewById(rootView, id);
      if (saveitem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_barcode_id;
      TextView txtBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcodeId == null) {
        break missingId;
      }

      id = R.id.unit;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new AdditemBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, description, imgBarcode, name, price, quantity, save, saveicon,
          saveitem, toolbar, txtBarcodeId, unit);
    }
    // Turns the numeric id back into its resource name, for example one ending in id/back, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
