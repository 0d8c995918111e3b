/*
 * Maps the R.layout.addtax layout onto ten typed view fields, including the name and tax EditText
 * inputs, plus the RelativeLayout root. Inflation and binding are separate steps: inflate builds
 * the tree and always finishes by calling bind, while bind can also be used on a view tree
 * inflated elsewhere. bind resolves each id in declaration order, stops at the first absent view
 * and throws with its resource name, so a constructed binding never holds a null view.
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

public final class AddtaxBinding implements ViewBinding {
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
  public final EditText name;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final EditText tax;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView updatetxt;

  private AddtaxBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull EditText name, @NonNull RelativeLayout save,
      @NonNull ImageView saveicon, @NonNull EditText tax, @NonNull RelativeLayout toolbar,
      @NonNull TextView updatetxt) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.name = name;
    this.save = save;
    this.saveicon = saveicon;
    this.tax = tax;
    this.toolbar = toolbar;
    this.updatetxt = updatetxt;
  }

  /**
   * Satisfies ViewBinding; the covariant RelativeLayout return type lets callers use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static AddtaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddtaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false here so inflate returns the layout's root, not the parent;
    // the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.addtax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddtaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If name and every view before it exist but save does not, id is R.id.save at the break. The
    // return is then skipped and control falls through to the throw.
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.tax;
      EditText tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatetxt;
      TextView updatetxt = ViewBindings.findChildViewById(rootView, id);
      if (updatetxt == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root element is a RelativeLayout.
      return new AddtaxBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, name, save, saveicon, tax, toolbar, updatetxt);
    }
    // Reached only after a break, so id holds the resource that was looked up. getResourceName
    // turns it into readable text, and the result goes into a NullPointerException rather than
    // being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
