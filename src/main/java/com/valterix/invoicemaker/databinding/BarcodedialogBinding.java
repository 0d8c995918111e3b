/*
 * Gives typed access to the eight child views of the R.layout.barcodedialog layout, together with
 * its RelativeLayout root. The children include a SurfaceView, two AppCompatButton controls and
 * three TextView fields. Callers obtain an instance from either inflate overload or from bind on
 * an existing tree. All of these paths end in bind, which checks each id in a fixed order and
 * builds the object only when every view is found. A missing id stops the lookups at once and
 * raises a NullPointerException naming it.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

public final class BarcodedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final RelativeLayout rlButton;

  /**
   * Stored as a plain SurfaceView reference; nothing in this class touches its surface.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private BarcodedialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcodeText,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull RelativeLayout llInput, @NonNull RelativeLayout rlButton,
      @NonNull SurfaceView surfaceView, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llInput = llInput;
    this.rlButton = rlButton;
    this.surfaceView = surfaceView;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build the root's layout params from that parent, and attachToParent
   * then decides whether the root is added to it. Passing true with no parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static BarcodedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcodedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodedialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from barcode_text to txt_title, and only the first null is reported. With both
    // btn_ok and txt_title absent, the message names btn_ok.
    missingId: {
      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root view is cast here, so a layout whose top element is not a RelativeLayout fails at
      // this point.
      return new BarcodedialogBinding((RelativeLayout) rootView, barcodeText, btnCancel, btnOk,
          llInput, rlButton, surfaceView, txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
