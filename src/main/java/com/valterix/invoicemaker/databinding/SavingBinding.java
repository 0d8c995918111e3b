/*
 * Wraps the view tree inflated from R.layout.saving and exposes each required child as a typed
 * final field, so callers skip repeated lookups and casts. Callers usually go through inflate,
 * which inflates the layout, optionally attaches it, and hands the root to bind. bind looks up
 * every child id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. Nothing changes after
 * construction, and the root must be a RelativeLayout because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

/**
 * Implements ViewBinding by returning the stored root from getRoot. The other fields are direct
 * references into that same tree.
 */
public final class SavingBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts the passed view to RelativeLayout, so a layout with a
   * different root type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closebottom;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView customizeicon;

  @NonNull
  public final RelativeLayout customizelayout;

  @NonNull
  public final ImageView deleteicon;

  @NonNull
  public final RelativeLayout deletelayout;

  @NonNull
  public final RelativeLayout download;

  @NonNull
  public final ImageView editicon;

  @NonNull
  public final RelativeLayout editlayout;

  @NonNull
  public final RelativeLayout email;

  @NonNull
  public final ImageView exporticon;

  @NonNull
  public final RelativeLayout exportlayout;

  @NonNull
  public final RelativeLayout exportoption;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final RelativeLayout invoiceinfo;

  /**
   * Typed as CardView. The lookup in bind is generic, so a view of another class under this id
   * fails with ClassCastException when it is assigned to the typed local.
   */
  @NonNull
  public final CardView optionlayout;

  @NonNull
  public final RelativeLayout print;

  /**
   * Bound from R.id.rl_paid. The field name is the camel-case form of that id, as are
   * txtPaidUnpaid, txtSelected and txtStatus below.
   */
  @NonNull
  public final RelativeLayout rlPaid;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout share;

  /**
   * bind only finds this RecyclerView. An adapter and a layout manager must still be attached
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView templatelist;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbar2;

  @NonNull
  public final TextView txtPaidUnpaid;

  @NonNull
  public final TextView txtSelected;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtclientname;

  @NonNull
  public final TextView txtcreatedate;

  @NonNull
  public final TextView txtinvno;

  @NonNull
  public final TextView txttotalmoney;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Arguments arrive in the same order as the fields are declared.
   */
  private SavingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView closebottom, @NonNull RelativeLayout container,
      @NonNull ImageView customizeicon, @NonNull RelativeLayout customizelayout,
      @NonNull ImageView deleteicon, @NonNull RelativeLayout deletelayout,
      @NonNull RelativeLayout download, @NonNull ImageView editicon,
      @NonNull RelativeLayout editlayout, @NonNull RelativeLayout email,
      @NonNull ImageView exporticon, @NonNull RelativeLayout exportlayout,
      @NonNull RelativeLayout exportoption, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull RelativeLayout invoiceinfo,
      @NonNull CardView optionlayout, @NonNull RelativeLayout print, @NonNull RelativeLayout rlPaid,
      @NonNull ImageView save, @NonNull RelativeLayout share,
      @NonNull RecyclerView templatelist, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout toolbar2, @NonNull TextView txtPaidUnpaid,
      @NonNull TextView txtSelected, @NonNull TextView txtStatus, @NonNull TextView txtclientname,
      @NonNull TextView txtcreatedate, @NonNull TextView txtinvno,
      @NonNull TextView txttotalmoney) {
    // All fields are final, so each must be assigned exactly once here. Adding a view means adding
    // a field, a parameter, an assignment and a lookup in bind.
    this.rootView = rootView;
    this.back = back;
    this.closebottom = closebottom;
    this.container = container;
    this.customizeicon = customizeicon;
    this.customizelayout = customizelayout;
    this.deleteicon = deleteicon;
    this.deletelayout = deletelayout;
    this.download = download;
    this.editicon = editicon;
    this.editlayout = editlayout;
    this.email = email;
    this.exporticon = exporticon;
    this.exportlayout = exportlayout;
    this.exportoption = exportoption;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.invoiceinfo = invoiceinfo;
    this.optionlayout = optionlayout;
    this.print = print;
    this.rlPaid = rlPaid;
    this.save = save;
    this.share = share;
    this.templatelist = templatelist;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.txtPaidUnpaid = txtPaidUnpaid;
    this.txtSelected = txtSelected;
    this.txtStatus = txtStatus;
    this.txtclientname = txtclientname;
    this.txtcreatedate = txtcreatedate;
    this.txtinvno = txtinvno;
    this.txttotalmoney = txttotalmoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view bind received, that is, the layout root itself and never the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static SavingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root takes no layout params from any parent and is
    // attached nowhere. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static SavingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself. With
    // true, inflate would return the parent instead, and bind would then search and cast the wrong
    // view. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.saving, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout. addView places it as the
      // parent's last child.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose children hold every required id, for example one inflated elsewhere
   * from the same layout. Lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static SavingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each step stores its id in id before looking it up, so a break leaves behind
    // the id that was not found. The check order only decides which id is reported when several
    // are missing. For example, if both back and save are absent, back's id is reported because
    // back is checked first.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no descendant carries the id. Its generic result is
      // cast to the type of the local receiving it.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.closebottom;
      ImageView closebottom = ViewBindings.findChildViewById(rootView, id);
      if (closebottom == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customizeicon;
      ImageView customizeicon = ViewBindings.findChildViewById(rootView, id);
      if (customizeicon == null) {
        break missingId;
      }

      id = R.id.customizelayout;
      RelativeLayout customizelayout = ViewBindings.findChildViewById(rootView, id);
      if (customizelayout == null) {
        break missingId;
      }

      id = R.id.deleteicon;
      ImageView deleteicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteicon == null) {
        break missingId;
      }

      id = R.id.deletelayout;
      RelativeLayout deletelayout = ViewBindings.findChildViewById(rootView, id);
      if (deletelayout == null) {
        break missingId;
      }

      id = R.id.download;
      RelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.editicon;
      ImageView editicon = ViewBindings.findChildViewById(rootView, id);
      if (editicon == null) {
        break missingId;
      }

      id = R.id.editlayout;
      RelativeLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.email;
      RelativeLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.exporticon;
      ImageView exporticon = ViewBindings.findChildViewById(rootView, id);
      if (exporticon == null) {
        break missingId;
      }

      id = R.id.exportlayout;
      RelativeLayout exportlayout = ViewBindings.findChildViewById(rootView, id);
      if (exportlayout == null) {
        break missingId;
      }

      id = R.id.exportoption;
      RelativeLayout exportoption = ViewBindings.findChildViewById(rootView, id);
      if (exportoption == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.invoiceinfo;
      RelativeLayout invoiceinfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceinfo == null) {
        break missingId;
      }

      id = R.id.optionlayout;
      CardView optionlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionlayout == null) {
        break missingId;
      }

      id = R.id.print;
      RelativeLayout print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // The resource id uses underscores while the local and field use camel case. Renaming the id
      // in the layout means changing this line as well.
      id = R.id.rl_paid;
      RelativeLayout rlPaid = ViewBindings.findChildViewById(rootView, id);
      if (rlPaid == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.templatelist;
      RecyclerView templatelist = ViewBindings.findChildViewById(rootView, id);
      if (templatelist == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      RelativeLayout toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.txt_paid_unpaid;
      TextView txtPaidUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidUnpaid == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtclientname;
      TextView txtclientname = ViewBindings.findChildViewById(rootView, id);
      if (txtclientname == null) {
        break missingId;
      }

      id = R.id.txtcreatedate;
      TextView txtcreatedate = ViewBindings.findChildViewById(rootView, id);
      if (txtcreatedate == null) {
        break missingId;
      }

      id = R.id.txtinvno;
      TextView txtinvno = ViewBindings.findChildViewById(rootView, id);
      if (txtinvno == null) {
        break missingId;
      }

      id = R.id.txttotalmoney;
      TextView txttotalmoney = ViewBindings.findChildViewById(rootView, id);
      if (txttotalmoney == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new SavingBinding((RelativeLayout) rootView, back, closebottom, container,
          customizeicon, customizelayout, deleteicon, deletelayout, download, editicon, editlayout,
          email, exporticon, exportlayout, exportoption, icon1, icon2, icon3, icon4, invoiceinfo,
          optionlayout, print, rlPaid, save, share, templatelist, text1, text2, text3, text4,
          toolbar, toolbar2, txtPaidUnpaid, txtSelected, txtStatus, txtclientname, txtcreatedate,
          txtinvno, txttotalmoney);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
