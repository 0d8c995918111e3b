/*
 * Wraps the listsigntext layout in an object whose fields are its views: the add button, the back
 * and icon images, the recycler and the title text. A screen can then reach them without searching
 * by id. Construction flows from inflate to bind to the private constructor. bind resolves each id
 * against the root in turn, and only a complete set of views yields an instance. Otherwise a
 * NullPointerException carries the readable name of the absent id.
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
 * Holds the views of R.layout.listsigntext. bind() is the only way to build one, so every field is
 * non-null and is fixed from then on.
 */
public final class ListsigntextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addsigntext;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView signtextrecycler;

  @NonNull
  public final TextView txt;

  private ListsigntextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addsigntext, @NonNull ImageView back, @NonNull ImageView icon, @NonNull RecyclerView signtextrecycler, @NonNull TextView txt) {
    this.rootView = rootView;
    this.addsigntext = addsigntext;
    this.back = back;
    this.icon = icon;
    this.signtextrecycler = signtextrecycler;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListsigntextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from no container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListsigntextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts;
    // when asked, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.listsigntext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and names the first missing one.
   */
  @NonNull
  public static ListsigntextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addsigntext;
      // findChildViewById searches every descendant of the root, so a view may sit at any depth;
      // its result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException.
      RelativeLayout addsigntext = ViewBindings.findChildViewById(rootView, id);
      if (addsigntext == null) {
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

      id = R.id.signtextrecycler;
      RecyclerView signtextrecycler = ViewBindings.findChildViewById(rootView, id);
      if (signtextrecycler == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ListsigntextBinding((RelativeLayout) rootView, addsigntext, back, icon, signtextrecycler, txt);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
