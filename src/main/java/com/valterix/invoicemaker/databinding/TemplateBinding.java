/*
 * Binds the template layout and exposes six of its views, together with the root, as non-null
 * final fields. Both inflate methods build the view tree and end in bind, and bind also accepts a
 * root that was inflated elsewhere. bind looks up the six views in a fixed order and builds the
 * object only when all of them are found. On the first missing view it throws instead, so callers
 * never see a partly filled instance.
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

public final class TemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final ImageView saveicon;

  @NonNull
  public final RecyclerView templatelist;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtSelected;

  /**
   * Private, so bind is the only way to build an instance, which is what makes every field
   * non-null.
   */
  private TemplateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout save, @NonNull ImageView saveicon,
      @NonNull RecyclerView templatelist, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.saveicon = saveicon;
    this.templatelist = templatelist;
    this.toolbar = toolbar;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout parameters, and the add
    // below attaches the view only on request. Because addView is called on parent, attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then leaves the labelled block if the view is absent, so
    // later lookups are skipped and id names the failure. For example, if back, save and saveicon
    // are present but templatelist is not, id ends as R.id.templatelist and toolbar is never
    // checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.templatelist;
      RecyclerView templatelist = ViewBindings.findChildViewById(rootView, id);
      if (templatelist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, only after all six lookups have succeeded.
      return new TemplateBinding((RelativeLayout) rootView, back, save, saveicon, templatelist,
          toolbar, txtSelected);
    }
    // The message carries the full resource name, e.g.
    // "com.valterix.invoicemaker:id/templatelist".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
