/*
 * Gives typed access to the views of the listsign layout, so callers do not look up each id at
 * every use. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * five children by id and hands them, with the root, to the private constructor. If a child is
 * absent, construction stops with a NullPointerException that names its resource. The binding
 * stores nothing but view references.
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

import com.valterix.invoicemaker.R;

/**
 * Holds the views of R.layout.listsign. bind() is the only way to build one, so every field is
 * non-null and is fixed from then on.
 */
public final class ListsignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addsign;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView signlist;

  @NonNull
  public final TextView txt;

  private ListsignBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addsign, @NonNull ImageView back, @NonNull ImageView icon, @NonNull RecyclerView signlist, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addsign = addsign;
    this.back = back;
    this.icon = icon;
    this.signlist = signlist;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches, because with attachment LayoutInflater returns the parent instead
    // of the layout root, and bind needs the root; attachment is done by hand just below.
    View root = inflater.inflate(R.layout.listsign, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and names the first missing one.
   */
  @NonNull
  public static ListsignBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block skips the constructor while id still holds the lookup that failed:
    // if addsign and back are found but icon is not, id is R.id.icon.
    missingId: {
      id = R.id.addsign;
      RelativeLayout addsign = ViewBindings.findChildViewById(rootView, id);
      if (addsign == null) {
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

      id = R.id.signlist;
      RecyclerView signlist = ViewBindings.findChildViewById(rootView, id);
      if (signlist == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new ListsignBinding((RelativeLayout) rootView, addsign, back, icon, signlist, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
