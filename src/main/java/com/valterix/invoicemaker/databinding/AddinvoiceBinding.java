/*
 * Holds typed references to the views of the addinvoice layout, so callers reach them through
 * fields instead of repeated id lookups. Control runs from inflate, which builds the view tree
 * from R.layout.addinvoice and can add it to a parent, into bind. Bind resolves 91 child views by
 * id and checks each for null, and only then calls the private constructor that stores them. A
 * binding object is therefore either complete or never created: a missing id ends bind with a
 * NullPointerException that names that id. All fields are final, so the references stay fixed for
 * the binding's lifetime, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Instances come
 * only from bind, directly or through inflate, because the constructor is private.
 */
public final class AddinvoiceBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. Bind casts whatever
   * view it receives to RelativeLayout, so the layout's root element must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once construction finishes, because bind checks each
   * lookup before it calls the constructor. Callers can use these fields without null checks as
   * long as the binding came from bind or inflate.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout addattachment;

  @NonNull
  public final RelativeLayout additem;

  @NonNull
  public final RelativeLayout adslayout;

  /**
   * The name is used as spelled. It must match R.id.amountdicount exactly, because bind looks the
   * view up under that id and resource ids are case- and spelling-sensitive.
   */
  @NonNull
  public final TextView amountdicount;

  @NonNull
  public final ImageView attachicon;

  /**
   * The RecyclerView found under id attachmentlist. This class only locates it; nothing here sets
   * an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentlist;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout billto;

  @NonNull
  public final LinearLayout buttonlayout;

  @NonNull
  public final TextView clienttxt;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final RelativeLayout currencylayout;

  @NonNull
  public final RelativeLayout customdesign;

  @NonNull
  public final RelativeLayout discountlayout;

  @NonNull
  public final TextView discountvalue;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final RelativeLayout from;

  @NonNull
  public final TextView frombusinesstxt;

  @NonNull
  public final ImageView imgAdditems;

  @NonNull
  public final ImageView imgAtt;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgBillto;

  @NonNull
  public final ImageView imgCur;

  @NonNull
  public final ImageView imgCus;

  @NonNull
  public final ImageView imgDis;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgPay;

  /**
   * Field names follow the ids with underscores removed and camel case applied. For example, bind
   * reads R.id.img_pay_go into imgPayGo and R.id.imgies_go into imgiesGo, so renaming an id in the
   * layout means changing the matching R.id reference in bind as well.
   */
  @NonNull
  public final ImageView imgPayGo;

  @NonNull
  public final ImageView imgShip;

  @NonNull
  public final ImageView imgShippgo;

  @NonNull
  public final ImageView imgSig;

  @NonNull
  public final ImageView imgSigGo;

  @NonNull
  public final ImageView imgSigntxt;

  @NonNull
  public final ImageView imgTax;

  @NonNull
  public final ImageView imgTem;

  @NonNull
  public final ImageView imgTerms;

  @NonNull
  public final ImageView imgTxtgo;

  /**
   * Kept under its odd name, because it pairs with R.id.imgies_go in bind; changing either side
   * alone breaks the lookup or the build.
   */
  @NonNull
  public final ImageView imgiesGo;

  @NonNull
  public final ImageView imgsignature;

  @NonNull
  public final TextView invoiceno;

  @NonNull
  public final TextView itemcount;

  /**
   * A second RecyclerView, looked up the same way as attachmentlist; as with that one, this class
   * does not configure it.
   */
  @NonNull
  public final RecyclerView itemrecyclerview;

  @NonNull
  public final LinearLayout layoutinvoice;

  @NonNull
  public final RelativeLayout paymentlayout;

  @NonNull
  public final LinearLayout postLayout;

  /**
   * Preview and save are held as AppCompatButton. The views with those ids must therefore be
   * AppCompatButton instances or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton preview;

  @NonNull
  public final TextView purchaseorder;

  @NonNull
  public final TextView rating;

  /**
   * Comes from R.id.rl_Attachment, which keeps a capital A, unlike most ids in this layout; the
   * layout must use exactly that spelling.
   */
  @NonNull
  public final RelativeLayout rlAttachment;

  @NonNull
  public final RelativeLayout rlIt;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView selectcustomtemp;

  @NonNull
  public final TextView selecttemp;

  @NonNull
  public final RelativeLayout shipping;

  @NonNull
  public final TextView shippingprice;

  @NonNull
  public final RelativeLayout signaturelayout;

  @NonNull
  public final RelativeLayout signaturetxtlayout;

  @NonNull
  public final ImageView signgo;

  @NonNull
  public final TextView signtext;

  @NonNull
  public final RelativeLayout subtotal;

  @NonNull
  public final TextView subtotalamount;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView taxamount;

  @NonNull
  public final RelativeLayout taxinfo;

  @NonNull
  public final RelativeLayout templates;

  @NonNull
  public final RelativeLayout termconditionlayout;

  @NonNull
  public final ImageView termsGo;

  @NonNull
  public final TextView totalvalue;

  @NonNull
  public final TextView txtAdditems;

  @NonNull
  public final TextView txtAtt;

  @NonNull
  public final TextView txtAttach;

  @NonNull
  public final TextView txtBillto;

  @NonNull
  public final TextView txtCurr;

  @NonNull
  public final TextView txtCurruncy;

  @NonNull
  public final TextView txtCus;

  @NonNull
  public final TextView txtDis;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtSig;

  @NonNull
  public final TextView txtSigntxt;

  @NonNull
  public final TextView txtSubto;

  @NonNull
  public final TextView txtTemplates;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTot;

  @NonNull
  public final TextView txtpaymentmethod;

  @NonNull
  public final TextView txttermcondition;

  @NonNull
  public final TextView txttype;

  /**
   * Only stores references and does no lookup or checking of its own. It relies on bind to pass 91
   * non-null views in the exact parameter order. Many parameters share a type, such as the long
   * runs of TextView and ImageView arguments, so swapping two of them would still compile but
   * would wire fields to the wrong views.
   */
  private AddinvoiceBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout addattachment, @NonNull RelativeLayout additem,
      @NonNull RelativeLayout adslayout, @NonNull TextView amountdicount,
      @NonNull ImageView attachicon, @NonNull RecyclerView attachmentlist,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout billto,
      @NonNull LinearLayout buttonlayout, @NonNull TextView clienttxt,
      @NonNull TextView createdDate, @NonNull RelativeLayout currencylayout,
      @NonNull RelativeLayout customdesign, @NonNull RelativeLayout discountlayout,
      @NonNull TextView discountvalue, @NonNull TextView dueDate, @NonNull RelativeLayout from,
      @NonNull TextView frombusinesstxt, @NonNull ImageView imgAdditems, @NonNull ImageView imgAtt,
      @NonNull ImageView imgBarcode, @NonNull ImageView imgBillto, @NonNull ImageView imgCur,
      @NonNull ImageView imgCus, @NonNull ImageView imgDis, @NonNull ImageView imgFrom,
      @NonNull ImageView imgGo, @NonNull ImageView imgItem, @NonNull ImageView imgPay,
      @NonNull ImageView imgPayGo, @NonNull ImageView imgShip, @NonNull ImageView imgShippgo,
      @NonNull ImageView imgSig, @NonNull ImageView imgSigGo, @NonNull ImageView imgSigntxt,
      @NonNull ImageView imgTax, @NonNull ImageView imgTem, @NonNull ImageView imgTerms,
      @NonNull ImageView imgTxtgo, @NonNull ImageView imgiesGo, @NonNull ImageView imgsignature,
      @NonNull TextView invoiceno, @NonNull TextView itemcount, @NonNull RecyclerView itemrecyclerview,
      @NonNull LinearLayout layoutinvoice, @NonNull RelativeLayout paymentlayout,
      @NonNull LinearLayout postLayout, @NonNull AppCompatButton preview,
      @NonNull TextView purchaseorder, @NonNull TextView rating,
      @NonNull RelativeLayout rlAttachment, @NonNull RelativeLayout rlIt,
      @NonNull AppCompatButton save, @NonNull TextView selectcustomtemp,
      @NonNull TextView selecttemp, @NonNull RelativeLayout shipping, @NonNull TextView shippingprice,
      @NonNull RelativeLayout signaturelayout, @NonNull RelativeLayout signaturetxtlayout,
      @NonNull ImageView signgo, @NonNull TextView signtext, @NonNull RelativeLayout subtotal,
      @NonNull TextView subtotalamount, @NonNull TextView tax, @NonNull TextView taxamount,
      @NonNull RelativeLayout taxinfo, @NonNull RelativeLayout templates,
      @NonNull RelativeLayout termconditionlayout, @NonNull ImageView termsGo,
      @NonNull TextView totalvalue, @NonNull TextView txtAdditems, @NonNull TextView txtAtt,
      @NonNull TextView txtAttach, @NonNull TextView txtBillto, @NonNull TextView txtCurr,
      @NonNull TextView txtCurruncy, @NonNull TextView txtCus, @NonNull TextView txtDis,
      @NonNull TextView txtFrom, @NonNull TextView txtPayment, @NonNull TextView txtShipping,
      @NonNull TextView txtSig, @NonNull TextView txtSigntxt, @NonNull TextView txtSubto,
      @NonNull TextView txtTemplates, @NonNull TextView txtTerms, @NonNull TextView txtTot,
      @NonNull TextView txtpaymentmethod, @NonNull TextView txttermcondition,
      @NonNull TextView txttype) {
    // The root is stored alongside its children, so the same object that getRoot returns is the
    // ancestor of every field's view.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addattachment = addattachment;
    this.additem = additem;
    this.adslayout = adslayout;
    this.amountdicount = amountdicount;
    this.attachicon = attachicon;
    this.attachmentlist = attachmentlist;
    this.bannerContainer = bannerContainer;
    this.billto = billto;
    this.buttonlayout = buttonlayout;
    this.clienttxt = clienttxt;
    this.createdDate = createdDate;
    this.currencylayout = currencylayout;
    this.customdesign = customdesign;
    this.discountlayout = discountlayout;
    this.discountvalue = discountvalue;
    this.dueDate = dueDate;
    this.from = from;
    this.frombusinesstxt = frombusinesstxt;
    this.imgAdditems = imgAdditems;
    this.imgAtt = imgAtt;
    this.imgBarcode = imgBarcode;
    this.imgBillto = imgBillto;
    this.imgCur = imgCur;
    this.imgCus = imgCus;
    this.imgDis = imgDis;
    this.imgFrom = imgFrom;
    this.imgGo = imgGo;
    this.imgItem = imgItem;
    this.imgPay = imgPay;
    this.imgPayGo = imgPayGo;
    this.imgShip = imgShip;
    this.imgShippgo = imgShippgo;
    this.imgSig = imgSig;
    this.imgSigGo = imgSigGo;
    this.imgSigntxt = imgSigntxt;
    this.imgTax = imgTax;
    this.imgTem = imgTem;
    this.imgTerms = imgTerms;
    this.imgTxtgo = imgTxtgo;
    this.imgiesGo = imgiesGo;
    this.imgsignature = imgsignature;
    this.invoiceno = invoiceno;
    this.itemcount = itemcount;
    this.itemrecyclerview = itemrecyclerview;
    this.layoutinvoice = layoutinvoice;
    this.paymentlayout = paymentlayout;
    this.postLayout = postLayout;
    this.preview = preview;
    this.purchaseorder = purchaseorder;
    this.rating = rating;
    this.rlAttachment = rlAttachment;
    this.rlIt = rlIt;
    this.save = save;
    this.selectcustomtemp = selectcustomtemp;
    this.selecttemp = selecttemp;
    this.shipping = shipping;
    this.shippingprice = shippingprice;
    this.signaturelayout = signaturelayout;
    this.signaturetxtlayout = signaturetxtlayout;
    this.signgo = signgo;
    this.signtext = signtext;
    this.subtotal = subtotal;
    this.subtotalamount = subtotalamount;
    this.tax = tax;
    this.taxamount = taxamount;
    this.taxinfo = taxinfo;
    this.templates = templates;
    this.termconditionlayout = termconditionlayout;
    this.termsGo = termsGo;
    this.totalvalue = totalvalue;
    this.txtAdditems = txtAdditems;
    this.txtAtt = txtAtt;
    this.txtAttach = txtAttach;
    this.txtBillto = txtBillto;
    this.txtCurr = txtCurr;
    this.txtCurruncy = txtCurruncy;
    this.txtCus = txtCus;
    this.txtDis = txtDis;
    this.txtFrom = txtFrom;
    this.txtPayment = txtPayment;
    this.txtShipping = txtShipping;
    this.txtSig = txtSig;
    this.txtSigntxt = txtSigntxt;
    this.txtSubto = txtSubto;
    this.txtTemplates = txtTemplates;
    this.txtTerms = txtTerms;
    this.txtTot = txtTot;
    this.txtpaymentmethod = txtpaymentmethod;
    this.txttermcondition = txttermcondition;
    this.txttype = txttype;
  }

  /**
   * Returns the exact RelativeLayout stored at construction, not a new view, so changes made
   * through the fields show up in the tree the caller holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload that inflates with no parent and without attaching. The new tree is not
   * added anywhere, and the caller decides where it goes.
   */
  @NonNull
  public static AddinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the layout's root
    // element. Its layout_ attributes therefore have no parent to act on until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.addinvoice and binds the result. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view. When attachToParent is false, parent may
   * be null and is used by the inflater only to build layout params.
   */
  @NonNull
  public static AddinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater.inflate returns the parent
    // instead of the inflated root, and bind needs the root itself. A non-null parent still lets
    // the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.addinvoice, parent, false);
    if (attachToParent) {
      // Adding the view here gives the attached result the flag asked for while keeping the
      // inflated root as the value handed to bind.
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if bind throws because a view is missing, the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as one inflated elsewhere. It needs rootView to
   * be a RelativeLayout that contains all 91 ids with the expected view types. Otherwise it throws
   * NullPointerException for a missing id, or ClassCastException for a view or root of the wrong
   * type.
   */
  @NonNull
  public static AddinvoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block, not a loop. A break jumps past the return straight to the throw after the
    // block, so a partly filled binding can never be created or returned.
    missingId: {
      // Id is reassigned before each lookup so that, whichever break fires, id names the lookup
      // that just failed. For example, if ad_view_container is found but addattachment is not, the
      // throw after the block reports R.id.addattachment.
      id = R.id.ad_view_container;
      // FindChildViewById returns null when no view with this id is found. Its result type is
      // inferred from the variable, so a view of another type under this id throws
      // ClassCastException here instead of breaking out.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields. That order only decides which id is
      // reported when several are missing: the first failure in this sequence is the one that
      // surfaces.
      id = R.id.addattachment;
      RelativeLayout addattachment = ViewBindings.findChildViewById(rootView, id);
      if (addattachment == null) {
        break missingId;
      }

      id = R.id.additem;
      RelativeLayout additem = ViewBindings.findChildViewById(rootView, id);
      if (additem == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.amountdicount;
      TextView amountdicount = ViewBindings.findChildViewById(rootView, id);
      if (amountdicount == null) {
        break missingId;
      }

      id = R.id.attachicon;
      ImageView attachicon = ViewBindings.findChildViewById(rootView, id);
      if (attachicon == null) {
        break missingId;
      }

      id = R.id.attachmentlist;
      RecyclerView attachmentlist = ViewBindings.findChildViewById(rootView, id);
      if (attachmentlist == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.billto;
      RelativeLayout billto = ViewBindings.findChildViewById(rootView, id);
      if (billto == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      LinearLayout buttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.clienttxt;
      TextView clienttxt = ViewBindings.findChildViewById(rootView, id);
      if (clienttxt == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.currencylayout;
      RelativeLayout currencylayout = ViewBindings.findChildViewById(rootView, id);
      if (currencylayout == null) {
        break missingId;
      }

      id = R.id.customdesign;
      RelativeLayout customdesign = ViewBindings.findChildViewById(rootView, id);
      if (customdesign == null) {
        break missingId;
      }

      id = R.id.discountlayout;
      RelativeLayout discountlayout = ViewBindings.findChildViewById(rootView, id);
      if (discountlayout == null) {
        break missingId;
      }

      id = R.id.discountvalue;
      TextView discountvalue = ViewBindings.findChildViewById(rootView, id);
      if (discountvalue == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.from;
      RelativeLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.frombusinesstxt;
      TextView frombusinesstxt = ViewBindings.findChildViewById(rootView, id);
      if (frombusinesstxt == null) {
        break missingId;
      }

      // The img_ ids use underscores that the fields drop. Keep the id string here and the
      // layout's id identical, or this check breaks out with R.id.img_additems as the reported id.
      id = R.id.img_additems;
      ImageView imgAdditems = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditems == null) {
        break missingId;
      }

      id = R.id.img_att;
      ImageView imgAtt = ViewBindings.findChildViewById(rootView, id);
      if (imgAtt == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_billto;
      ImageView imgBillto = ViewBindings.findChildViewById(rootView, id);
      if (imgBillto == null) {
        break missingId;
      }

      id = R.id.img_cur;
      ImageView imgCur = ViewBindings.findChildViewById(rootView, id);
      if (imgCur == null) {
        break missingId;
      }

      id = R.id.img_cus;
      ImageView imgCus = ViewBindings.findChildViewById(rootView, id);
      if (imgCus == null) {
        break missingId;
      }

      id = R.id.img_dis;
      ImageView imgDis = ViewBindings.findChildViewById(rootView, id);
      if (imgDis == null) {
        break missingId;
      }

      id = R.id.img_from;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_pay;
      ImageView imgPay = ViewBindings.findChildViewById(rootView, id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.img_pay_go;
      ImageView imgPayGo = ViewBindings.findChildViewById(rootView, id);
      if (imgPayGo == null) {
        break missingId;
      }

      id = R.id.img_ship;
      ImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.img_shippgo;
      ImageView imgShippgo = ViewBindings.findChildViewById(rootView, id);
      if (imgShippgo == null) {
        break missingId;
      }

      id = R.id.img_sig;
      ImageView imgSig = ViewBindings.findChildViewById(rootView, id);
      if (imgSig == null) {
        break missingId;
      }

      id = R.id.img_sig_go;
      ImageView imgSigGo = ViewBindings.findChildViewById(rootView, id);
      if (imgSigGo == null) {
        break missingId;
      }

      id = R.id.img_signtxt;
      ImageView imgSigntxt = ViewBindings.findChildViewById(rootView, id);
      if (imgSigntxt == null) {
        break missingId;
      }

      id = R.id.img_tax;
      ImageView imgTax = ViewBindings.findChildViewById(rootView, id);
      if (imgTax == null) {
        break missingId;
      }

      id = R.id.img_tem;
      ImageView imgTem = ViewBindings.findChildViewById(rootView, id);
      if (imgTem == null) {
        break missingId;
      }

      id = R.id.img_terms;
      ImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgTerms == null) {
        break missingId;
      }

      id = R.id.img_txtgo;
      ImageView imgTxtgo = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtgo == null) {
        break missingId;
      }

      id = R.id.imgies_go;
      ImageView imgiesGo = ViewBindings.findChildViewById(rootView, id);
      if (imgiesGo == null) {
        break missingId;
      }

      id = R.id.imgsignature;
      ImageView imgsignature = ViewBindings.findChildViewById(rootView, id);
      if (imgsignature == null) {
        break missingId;
      }

      id = R.id.invoiceno;
      TextView invoiceno = ViewBindings.findChildViewById(rootView, id);
      if (invoiceno == null) {
        break missingId;
      }

      id = R.id.itemcount;
      TextView itemcount = ViewBindings.findChildViewById(rootView, id);
      if (itemcount == null) {
        break missingId;
      }

      id = R.id.itemrecyclerview;
      RecyclerView itemrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemrecyclerview == null) {
        break missingId;
      }

      id = R.id.layoutinvoice;
      LinearLayout layoutinvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutinvoice == null) {
        break missingId;
      }

      id = R.id.paymentlayout;
      RelativeLayout paymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentlayout == null) {
        break missingId;
      }

      id = R.id.postLayout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.preview;
      // Preview and save are the only lookups typed as AppCompatButton. A view under this id that
      // is not an AppCompatButton throws ClassCastException at this assignment.
      AppCompatButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.purchaseorder;
      TextView purchaseorder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseorder == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The id keeps its capital A while the field is rlAttachment. Because ids are
      // case-sensitive, the layout must declare rl_Attachment with exactly this case.
      id = R.id.rl_Attachment;
      RelativeLayout rlAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachment == null) {
        break missingId;
      }

      id = R.id.rl_it;
      RelativeLayout rlIt = ViewBindings.findChildViewById(rootView, id);
      if (rlIt == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectcustomtemp;
      TextView selectcustomtemp = ViewBindings.findChildViewById(rootView, id);
      if (selectcustomtemp == null) {
        break missingId;
      }

      id = R.id.selecttemp;
      TextView selecttemp = ViewBindings.findChildViewById(rootView, id);
      if (selecttemp == null) {
        break missingId;
      }

      id = R.id.shipping;
      RelativeLayout shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shippingprice;
      TextView shippingprice = ViewBindings.findChildViewById(rootView, id);
      if (shippingprice == null) {
        break missingId;
      }

      id = R.id.signaturelayout;
      RelativeLayout signaturelayout = ViewBindings.findChildViewById(rootView, id);
      if (signaturelayout == null) {
        break missingId;
      }

      id = R.id.signaturetxtlayout;
      RelativeLayout signaturetxtlayout = ViewBindings.findChildViewById(rootView, id);
      if (signaturetxtlayout == null) {
        break missingId;
      }

      id = R.id.signgo;
      ImageView signgo = ViewBindings.findChildViewById(rootView, id);
      if (signgo == null) {
        break missingId;
      }

      id = R.id.signtext;
      TextView signtext = ViewBindings.findChildViewById(rootView, id);
      if (signtext == null) {
        break missingId;
      }

      id = R.id.subtotal;
      RelativeLayout subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotalamount;
      TextView subtotalamount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalamount == null) {
        break missingId;
      }

      // Tax is a TextView, while taxinfo, looked up two steps later, is a RelativeLayout. Similar
      // names here do not mean the same type, so check the declared type before copying a lookup
      // as a pattern.
      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.taxamount;
      TextView taxamount = ViewBindings.findChildViewById(rootView, id);
      if (taxamount == null) {
        break missingId;
      }

      id = R.id.taxinfo;
      RelativeLayout taxinfo = ViewBindings.findChildViewById(rootView, id);
      if (taxinfo == null) {
        break missingId;
      }

      id = R.id.templates;
      RelativeLayout templates = ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }

      id = R.id.termconditionlayout;
      RelativeLayout termconditionlayout = ViewBindings.findChildViewById(rootView, id);
      if (termconditionlayout == null) {
        break missingId;
      }

      id = R.id.terms_go;
      ImageView termsGo = ViewBindings.findChildViewById(rootView, id);
      if (termsGo == null) {
        break missingId;
      }

      id = R.id.totalvalue;
      TextView totalvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalvalue == null) {
        break missingId;
      }

      id = R.id.txt_additems;
      TextView txtAdditems = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditems == null) {
        break missingId;
      }

      id = R.id.txt_att;
      TextView txtAtt = ViewBindings.findChildViewById(rootView, id);
      if (txtAtt == null) {
        break missingId;
      }

      id = R.id.txt_attach;
      TextView txtAttach = ViewBindings.findChildViewById(rootView, id);
      if (txtAttach == null) {
        break missingId;
      }

      id = R.id.txt_billto;
      TextView txtBillto = ViewBindings.findChildViewById(rootView, id);
      if (txtBillto == null) {
        break missingId;
      }

      id = R.id.txt_curr;
      TextView txtCurr = ViewBindings.findChildViewById(rootView, id);
      if (txtCurr == null) {
        break missingId;
      }

      id = R.id.txt_curruncy;
      TextView txtCurruncy = ViewBindings.findChildViewById(rootView, id);
      if (txtCurruncy == null) {
        break missingId;
      }

      id = R.id.txt_cus;
      TextView txtCus = ViewBindings.findChildViewById(rootView, id);
      if (txtCus == null) {
        break missingId;
      }

      id = R.id.txt_dis;
      TextView txtDis = ViewBindings.findChildViewById(rootView, id);
      if (txtDis == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_sig;
      TextView txtSig = ViewBindings.findChildViewById(rootView, id);
      if (txtSig == null) {
        break missingId;
      }

      id = R.id.txt_signtxt;
      TextView txtSigntxt = ViewBindings.findChildViewById(rootView, id);
      if (txtSigntxt == null) {
        break missingId;
      }

      id = R.id.txt_subto;
      TextView txtSubto = ViewBindings.findChildViewById(rootView, id);
      if (txtSubto == null) {
        break missingId;
      }

      id = R.id.txt_templates;
      TextView txtTemplates = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplates == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_tot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
        break missingId;
      }

      id = R.id.txtpaymentmethod;
      TextView txtpaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (txtpaymentmethod == null) {
        break missingId;
      }

      id = R.id.txttermcondition;
      TextView txttermcondition = ViewBindings.findChildViewById(rootView, id);
      if (txttermcondition == null) {
        break missingId;
      }

      // The last of the 91 checks; getting past it means every required view exists and has the
      // expected type.
      id = R.id.txttype;
      TextView txttype = ViewBindings.findChildViewById(rootView, id);
      if (txttype == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all the child lookups succeed. A root of
      // another type therefore fails with ClassCastException even when every child is present. The
      // arguments must follow the constructor's parameter order exactly.
      return new AddinvoiceBinding((RelativeLayout) rootView, adViewContainer, addattachment,
          additem, adslayout, amountdicount, attachicon, attachmentlist, bannerContainer, billto,
          buttonlayout, clienttxt, createdDate, currencylayout, customdesign, discountlayout,
          discountvalue, dueDate, from, frombusinesstxt, imgAdditems, imgAtt, imgBarcode, imgBillto,
          imgCur, imgCus, imgDis, imgFrom, imgGo, imgItem, imgPay, imgPayGo, imgShip, imgShippgo,
          imgSig, imgSigGo, imgSigntxt, imgTax, imgTem, imgTerms, imgTxtgo, imgiesGo, imgsignature,
          invoiceno, itemcount, itemrecyclerview, layoutinvoice, paymentlayout, postLayout, preview,
          purchaseorder, rating, rlAttachment, rlIt, save, selectcustomtemp, selecttemp, shipping,
          shippingprice, signaturelayout, signaturetxtlayout, signgo, signtext, subtotal,
          subtotalamount, tax, taxamount, taxinfo, templates, termconditionlayout, termsGo,
          totalvalue, txtAdditems, txtAtt, txtAttach, txtBillto, txtCurr, txtCurruncy, txtCus,
          txtDis, txtFrom, txtPayment, txtShipping, txtSig, txtSigntxt, txtSubto, txtTemplates,
          txtTerms, txtTot, txtpaymentmethod, txttermcondition, txttype);
    }
    // Reached only through a break, with id holding the lookup that returned null. GetResourceName
    // turns the numeric id into a name of the form package:id/entry, such as one ending in
    // id/addattachment, which is easier to read in a stack trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a null
    // binding. The message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
