/*
 * Turns the addbusiness layout into an object whose final fields point straight at its child
 * views, so callers avoid repeated id lookups. Both inflate overloads build the tree from
 * R.layout.addbusiness and pass its root to bind. bind finds every required child by id, throws on
 * the first one absent, and only then calls the private constructor. getRoot returns the same root
 * bind received, cast to RelativeLayout.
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

public final class AddbusinessBinding implements ViewBinding {
  /**
   * The view handed to bind. It is kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, from a view bind has already found and null-checked, so
   * none is null after construction.
   */
  @NonNull
  public final FrameLayout adViewContainer;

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
  public final EditText email;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtsaveupdate;

  @NonNull
  public final EditText website;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private AddbusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull EditText address1,
      @NonNull EditText address2, @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull EditText email, @NonNull ImageView logo,
      @NonNull EditText name, @NonNull EditText phone, @NonNull RelativeLayout save,
      @NonNull ImageView saveicon, @NonNull RelativeLayout toolbar, @NonNull TextView txtsaveupdate,
      @NonNull EditText website) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.address1 = address1;
    this.address2 = address2;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.email = email;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.save = save;
    this.saveicon = saveicon;
    this.toolbar = toolbar;
    this.txtsaveupdate = txtsaveupdate;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addbusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AddbusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each search, so a break reports the view that failed. For example, a
      // layout without email is reported as "com.valterix.invoicemaker:id/email" even if
      // later views are also absent.
      id = R.id.ad_view_container;
      // findChildViewById returns null when no view under rootView carries the id. A view of
      // another class under that id fails this assignment with a ClassCastException instead.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtsaveupdate;
      TextView txtsaveupdate = ViewBindings.findChildViewById(rootView, id);
      if (txtsaveupdate == null) {
        break missingId;
      }

      id = R.id.website;
      EditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new AddbusinessBinding((RelativeLayout) rootView, adViewContainer, address1, address2,
          adslayout, back, bannerContainer, email, logo, name, phone, save, saveicon, toolbar,
          txtsaveupdate, website);
    }
    // id still holds the value whose lookup returned null, and getResourceName turns it into text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
