/*
 * Wraps the listclient layout: a RelativeLayout root with an add-client area, back and icon
 * images, a search field, a client RecyclerView and a text label. inflate() creates the view tree
 * and hands it to bind(), which resolves the six children by id. bind() then either returns the
 * binding or throws an exception naming the absent view. Screens reach the widgets through the
 * public fields.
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

import com.valterix.invoicemaker.R;

/**
 * Holds the views of R.layout.listclient. bind() is the only way to build one, so every field is
 * non-null and is fixed from then on.
 */
public final class ListclientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addclient;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView clientlist;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView txt;

  private ListclientBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addclient, @NonNull ImageView back, @NonNull RecyclerView clientlist, @NonNull ImageView icon, @NonNull SearchView search, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addclient = addclient;
    this.back = back;
    this.clientlist = clientlist;
    this.icon = icon;
    this.search = search;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListclientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is a separate addView, so bind sees
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.listclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and names the first missing one.
   */
  @NonNull
  public static ListclientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order; the first null one breaks out with id still holding
    // its resource id.
    missingId: {
      id = R.id.addclient;
      RelativeLayout addclient = ViewBindings.findChildViewById(rootView, id);
      if (addclient == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clientlist;
      RecyclerView clientlist = ViewBindings.findChildViewById(rootView, id);
      if (clientlist == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.search;
      // This is the appcompat SearchView. The generic lookup casts on assignment, so a view of
      // another class under this id throws ClassCastException here.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ListclientBinding((RelativeLayout) rootView, addclient, back, clientlist, icon, search, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
