/*
 * Exposes the views of the listtax layout, including a search field, as final fields that a tax
 * list screen can wire directly. inflate creates the tree from the layout and forwards its root to
 * bind. bind looks up six children one id at a time. It either builds the binding through the
 * private constructor or, at the first id that finds nothing, throws a NullPointerException whose
 * message holds that id's resource name.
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
 * Holds the views of R.layout.listtax. bind() is the only way to build one, so every field is
 * non-null and is fixed from then on.
 */
public final class ListtaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addtax;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  /**
   * This is the AndroidX appcompat SearchView; a platform android.widget.SearchView carrying this
   * id would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final RecyclerView taxlist;

  @NonNull
  public final TextView txt;

  private ListtaxBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addtax, @NonNull ImageView back, @NonNull ImageView icon, @NonNull SearchView search, @NonNull RecyclerView taxlist, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addtax = addtax;
    this.back = back;
    this.icon = icon;
    this.search = search;
    this.taxlist = taxlist;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListtaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListtaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so inflate returns the layout
    // root itself, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.listtax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and names the first missing one.
   */
  @NonNull
  public static ListtaxBinding bind(@NonNull View rootView) {
    int id;
    // The block acts as a forward jump: each failed lookup breaks out with id set to that lookup.
    // A layout lacking only search leaves id as R.id.search, and taxlist and txt go unchecked.
    missingId: {
      id = R.id.addtax;
      RelativeLayout addtax = ViewBindings.findChildViewById(rootView, id);
      if (addtax == null) {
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

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.taxlist;
      RecyclerView taxlist = ViewBindings.findChildViewById(rootView, id);
      if (taxlist == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ListtaxBinding((RelativeLayout) rootView, addtax, back, icon, search, taxlist, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
