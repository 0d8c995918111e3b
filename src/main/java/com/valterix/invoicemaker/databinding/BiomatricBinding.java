/*
 * Binds the R.layout.biomatric layout's RelativeLayout root and its two child views, an ImageView
 * and a TextView, for direct use by callers. inflate builds the tree and passes its root to bind.
 * bind resolves fingerprint_img and then msgtext, and throws a NullPointerException naming the
 * first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class BiomatricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fingerprintImg;

  @NonNull
  public final TextView msgtext;

  private BiomatricBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fingerprintImg,
      @NonNull TextView msgtext) {
    this.rootView = rootView;
    this.fingerprintImg = fingerprintImg;
    this.msgtext = msgtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiomatricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiomatricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. The optional
    // parent only supplies layout params before the root is added by hand.
    View root = inflater.inflate(R.layout.biomatric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiomatricBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fingerprint_img;
      ImageView fingerprintImg = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImg == null) {
        break missingId;
      }

      id = R.id.msgtext;
      TextView msgtext = ViewBindings.findChildViewById(rootView, id);
      if (msgtext == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root must be a RelativeLayout for this cast to
      // pass.
      return new BiomatricBinding((RelativeLayout) rootView, fingerprintImg, msgtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
