/*
 * Holds typed references to the views of the listterms layout so callers need no findViewById
 * calls of their own. Either inflate method builds the view tree and hands it to bind. bind looks
 * up every required child by id and only then calls the private constructor, so an instance never
 * holds a null view. Callers that already have an inflated tree call bind directly, and getRoot
 * returns the top RelativeLayout that was bound.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valterix.invoicemaker.R;

public final class ListtermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addterm;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView invoice;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RecyclerView termlist;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt;

  /**
   * Private, so instances come only from bind, after all eight child lookups have found a view.
   */
  private ListtermsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addterm,
      @NonNull ImageView back, @NonNull ImageView icon, @NonNull LottieAnimationView invoice,
      @NonNull SearchView search, @NonNull RecyclerView termlist, @NonNull RelativeLayout toolbar,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.addterm = addterm;
    this.back = back;
    this.icon = icon;
    this.invoice = invoice;
    this.search = search;
    this.termlist = termlist;
    this.toolbar = toolbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListtermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListtermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; the attaching is
    // done below by hand, and attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.listterms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListtermsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view; if both back and txt are absent, the exception names back because it
    // is checked earlier.
    missingId: {
      id = R.id.addterm;
      RelativeLayout addterm = ViewBindings.findChildViewById(rootView, id);
      if (addterm == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.termlist;
      RecyclerView termlist = ViewBindings.findChildViewById(rootView, id);
      if (termlist == null) {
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

      return new ListtermsBinding((RelativeLayout) rootView, addterm, back, icon, invoice, search,
          termlist, toolbar, txt);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows which child of
    // the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
