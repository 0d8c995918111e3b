/*
 * Binds the splash layout's RelativeLayout root and its two children: a TextView under details and
 * a LottieAnimationView under invoice. inflate builds the tree and passes it to bind. bind looks
 * up details first and then invoice, and returns a binding only if both exist; otherwise it throws
 * a NullPointerException naming the id that was not found.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valterix.invoicemaker.R;

/**
 * A view-binding class for the resource layout/splash.xml.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LottieAnimationView invoice;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView details,
      @NonNull LottieAnimationView invoice) {
    this.rootView = rootView;
    this.details = details;
    this.invoice = invoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the missing view.
    int id;
    // If details is missing, the break leaves id at R.id.details and invoice is never looked up,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.invoice;
      LottieAnimationView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new SplashBinding((RelativeLayout) rootView, details, invoice);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
