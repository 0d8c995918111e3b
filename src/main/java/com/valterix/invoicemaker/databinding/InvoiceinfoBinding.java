/*
 * Inflates the invoiceinfo layout and binds twelve required views to public final fields on a
 * RelativeLayout root. The views are two EditTexts, three TextViews, two ImageViews, a
 * FrameLayout, a LinearLayout and three nested RelativeLayouts. inflate creates the root and
 * delegates to bind. bind resolves each ID in turn and either returns an instance with every field
 * set or throws a NullPointerException naming the first ID it could not find. Each binding holds
 * references into one inflated tree and shares no state with other instances.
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

public final class InvoiceinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type spares callers a
   * cast; the twelve public fields are views found beneath this one.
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
  public final TextView createdDate;

  @NonNull
  public final TextView duedate;

  @NonNull
  public final RelativeLayout dueterms;

  @NonNull
  public final EditText invoiceno;

  @NonNull
  public final EditText purchaseorder;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtdueterms;

  /**
   * Private, so only bind constructs instances, and it passes views it has already checked for
   * null.
   */
  private InvoiceinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull ImageView back, @NonNull LinearLayout bannerContainer,
      @NonNull TextView createdDate, @NonNull TextView duedate, @NonNull RelativeLayout dueterms,
      @NonNull EditText invoiceno, @NonNull EditText purchaseorder, @NonNull ImageView save,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtdueterms) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.createdDate = createdDate;
    this.duedate = duedate;
    this.dueterms = dueterms;
    this.invoiceno = invoiceno;
    this.purchaseorder = purchaseorder;
    this.save = save;
    this.toolbar = toolbar;
    this.txtdueterms = txtdueterms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than passed to the inflater, because an
    // attaching inflate returns parent, not the layout root that bind needs. A true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.invoiceinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id on the first missing view; with
    // both save and toolbar absent, the exception names save. A view found under an ID but of a
    // class other than the field type throws ClassCastException at the assignment instead.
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

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.duedate;
      TextView duedate = ViewBindings.findChildViewById(rootView, id);
      if (duedate == null) {
        break missingId;
      }

      id = R.id.dueterms;
      RelativeLayout dueterms = ViewBindings.findChildViewById(rootView, id);
      if (dueterms == null) {
        break missingId;
      }

      id = R.id.invoiceno;
      EditText invoiceno = ViewBindings.findChildViewById(rootView, id);
      if (invoiceno == null) {
        break missingId;
      }

      id = R.id.purchaseorder;
      EditText purchaseorder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseorder == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtdueterms;
      TextView txtdueterms = ViewBindings.findChildViewById(rootView, id);
      if (txtdueterms == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new InvoiceinfoBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, createdDate, duedate, dueterms, invoiceno, purchaseorder, save, toolbar,
          txtdueterms);
    }
    // Only a break reaches this; the resource name, of the form package:id/save, makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
