/*
 * Inflates the listbusiness layout and binds seven required views, among them a RecyclerView and a
 * Lottie LottieAnimationView, to public final fields on a RelativeLayout root. inflate passes the
 * new root to bind. bind checks each ID in field-name order and either returns a fully set
 * instance or throws an exception naming the first missing one.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valterix.invoicemaker.R;

public final class ListbusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addbusiness;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView businesslist;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as LottieAnimationView, so the view at R.id.invoice must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView invoice;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt;

  /**
   * Private, so bind is the only way to build one, and it passes seven views already checked for
   * null.
   */
  private ListbusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addbusiness, @NonNull ImageView back,
      @NonNull RecyclerView businesslist, @NonNull ImageView icon,
      @NonNull LottieAnimationView invoice, @NonNull RelativeLayout toolbar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addbusiness = addbusiness;
    this.back = back;
    this.businesslist = businesslist;
    this.icon = icon;
    this.invoice = invoice;
    this.toolbar = toolbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind searches, rather than parent;
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listbusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListbusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before searching, so a break leaves id on the first miss:
    // if icon and txt were both absent, the exception names icon.
    missingId: {
      id = R.id.addbusiness;
      RelativeLayout addbusiness = ViewBindings.findChildViewById(rootView, id);
      if (addbusiness == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.businesslist;
      RecyclerView businesslist = ViewBindings.findChildViewById(rootView, id);
      if (businesslist == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoice;
      LottieAnimationView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws if the root is not a
      // RelativeLayout.
      return new ListbusinessBinding((RelativeLayout) rootView, addbusiness, back, businesslist,
          icon, invoice, toolbar, txt);
    }
    // Only a break reaches this; getResourceName yields a readable name such as package:id/icon
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
