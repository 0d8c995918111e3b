/*
 * Wraps the view tree of the subscribedialog layout and exposes four of its views as typed,
 * non-null fields. Both inflate methods end in bind, and a caller that already holds the inflated
 * root can call bind directly. bind looks up each view by id and builds the object only when every
 * lookup succeeds; otherwise it throws, so a partly filled instance never exists.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class SubscribedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton subcribe;

  @NonNull
  public final TextView title1;

  /**
   * Private, so bind is the only way to create an instance, which is why each field here has
   * already passed a null check.
   */
  private SubscribedialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull AppCompatButton subcribe, @NonNull TextView title1) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.subcribe = subcribe;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view. The add is done by hand below, so when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.subscribedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor call. id is set before each lookup, so
    // after a break it still holds the id that failed: if back is found but close is not, id is
    // R.id.close and the message names close.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subcribe;
      AppCompatButton subcribe = ViewBindings.findChildViewById(rootView, id);
      if (subcribe == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of any other type fails
      // here with a ClassCastException, not with the missing-view error below.
      return new SubscribedialogBinding((RelativeLayout) rootView, back, close, subcribe, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
