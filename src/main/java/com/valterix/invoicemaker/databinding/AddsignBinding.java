/*
 * Holds typed references to the nine child views of the R.layout.addsign layout, among them a
 * DrawSignView, and to its RelativeLayout root. The inflate overloads build the view tree and hand
 * its root to bind. bind fetches each view by id in a fixed order and only then calls the private
 * constructor. When any id is absent, bind throws a NullPointerException naming that id, so a
 * binding object exists only with every field set.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;
import com.valterix.invoicemaker.view.sign.view.DrawSignView;

public final class AddsignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgLineWidth;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final RelativeLayout rlController;

  /**
   * Typed as DrawSignView, so the view with id signView in the layout must be that class or a
   * subclass. findChildViewById is generic in its return type, so the type is checked when the
   * value is stored in bind.
   */
  @NonNull
  public final DrawSignView signView;

  private AddsignBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView imgClear, @NonNull ImageView imgColor, @NonNull ImageView imgLineWidth,
      @NonNull ImageView imgSave, @NonNull RelativeLayout rlController,
      @NonNull DrawSignView signView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.imgClear = imgClear;
    this.imgColor = imgColor;
    this.imgLineWidth = imgLineWidth;
    this.imgSave = imgSave;
    this.rlController = rlController;
    this.signView = signView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds layout params from parent without attaching, then adds the root itself when asked. A
   * true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static AddsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.addsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddsignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was null. The
    // order here, ad_view_container first and signView last, decides which id is reported when
    // several are absent.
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

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_line_width;
      ImageView imgLineWidth = ViewBindings.findChildViewById(rootView, id);
      if (imgLineWidth == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.signView;
      DrawSignView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new AddsignBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          bannerContainer, imgClear, imgColor, imgLineWidth, imgSave, rlController, signView);
    }
    // Converts the failing id to its resource name for the message, for example one ending in
    // id/img_save if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
