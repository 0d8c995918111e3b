/*
 * Turns the addclient layout into an object whose final fields hold its child views, including the
 * shipping address inputs, by type. Both inflate overloads build the tree from R.layout.addclient
 * and hand its root to bind. bind checks every required id in a fixed sequence and constructs the
 * binding only after all are present; otherwise it throws a NullPointerException that names the
 * first absent id. getRoot returns the root that bind received, typed as RelativeLayout.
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

public final class AddclientBinding implements ViewBinding {
  /**
   * The view given to bind. It is private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, it is set once by the constructor from a view bind has found, so
   * it is never null on a constructed binding.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView addclienttxt;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView clicksame;

  @NonNull
  public final EditText clientdetails;

  @NonNull
  public final RelativeLayout clientlayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final EditText shippingaddress1;

  @NonNull
  public final EditText shippingaddress2;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this constructor, and only after all 19 lookups returned a view.
   */
  private AddclientBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView addclienttxt,
      @NonNull EditText address1, @NonNull EditText address2, @NonNull RelativeLayout adslayout,
      @NonNull ImageView back, @NonNull LinearLayout bannerContainer, @NonNull TextView clicksame,
      @NonNull EditText clientdetails, @NonNull RelativeLayout clientlayout,
      @NonNull EditText email, @NonNull LinearLayout layout1, @NonNull EditText name,
      @NonNull EditText phone, @NonNull RelativeLayout save, @NonNull ImageView saveicon,
      @NonNull EditText shippingaddress1, @NonNull EditText shippingaddress2,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addclienttxt = addclienttxt;
    this.address1 = address1;
    this.address2 = address2;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.clicksame = clicksame;
    this.clientdetails = clientdetails;
    this.clientlayout = clientlayout;
    this.email = email;
    this.layout1 = layout1;
    this.name = name;
    this.phone = phone;
    this.save = save;
    this.saveicon = saveicon;
    this.shippingaddress1 = shippingaddress1;
    this.shippingaddress2 = shippingaddress2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addclient, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a layout lacking a view still ends up added to parent
    // before the exception.
    return bind(root);
  }

  @NonNull
  public static AddclientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each search. When clicksame is absent, the block exits with id equal
      // to R.id.clicksame, and the later views, from clientdetails onward, are never searched.
      id = R.id.ad_view_container;
      // A null result means no view under rootView has this id. A view of a different class under
      // the id fails the assignment with a ClassCastException.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addclienttxt;
      TextView addclienttxt = ViewBindings.findChildViewById(rootView, id);
      if (addclienttxt == null) {
        break missingId;
      }

      id = R.id.address1;
      EditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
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

      id = R.id.clicksame;
      TextView clicksame = ViewBindings.findChildViewById(rootView, id);
      if (clicksame == null) {
        break missingId;
      }

      id = R.id.clientdetails;
      EditText clientdetails = ViewBindings.findChildViewById(rootView, id);
      if (clientdetails == null) {
        break missingId;
      }

      id = R.id.clientlayout;
      RelativeLayout clientlayout = ViewBindings.findChildViewById(rootView, id);
      if (clientlayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      id = R.id.shippingaddress1;
      EditText shippingaddress1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingaddress1 == null) {
        break missingId;
      }

      id = R.id.shippingaddress2;
      EditText shippingaddress2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingaddress2 == null) {
        break missingId;
      }

      // toolbar is the last lookup, so a layout missing only toolbar runs all 18 earlier searches
      // before failing.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast fails if the layout root is not a
      // RelativeLayout.
      return new AddclientBinding((RelativeLayout) rootView, adViewContainer, addclienttxt,
          address1, address2, adslayout, back, bannerContainer, clicksame, clientdetails,
          clientlayout, email, layout1, name, phone, save, saveicon, shippingaddress1,
          shippingaddress2, toolbar);
    }
    // The resource name has the form package:id/entry. For example, a missing shippingaddress2
    // yields "com.valterix.invoicemaker:id/shippingaddress2".
    String missingId = rootView.getResources().getResourceName(id);
    // With a missing toolbar, the message reads "Missing required view with ID:
    // com.valterix.invoicemaker:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
