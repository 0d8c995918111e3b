/*
 * Gives typed access to the views of the setting layout, so callers can reach them without their
 * own ID lookups. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind, and both routes end in bind. bind looks up each required child
 * by resource ID in a fixed order. Only when all 43 are found does it hand them to the private
 * constructor, which stores them in final fields. If a lookup fails, no binding is made and bind
 * throws, naming the first ID that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting its argument, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of the root, found in bind by its ID. None can be
   * null, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout businessinfo;

  @NonNull
  public final RelativeLayout currencylayout;

  @NonNull
  public final RelativeLayout dateformat;

  @NonNull
  public final RelativeLayout dueday;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView goNoFormat;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ImageView imgGoSignText;

  @NonNull
  public final RelativeLayout manageinvoice;

  @NonNull
  public final RelativeLayout numberformat;

  @NonNull
  public final RelativeLayout paidshow;

  @NonNull
  public final RelativeLayout paymentinfo;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout rateus;

  @NonNull
  public final RelativeLayout shareapp;

  @NonNull
  public final RelativeLayout signatureinfo;

  @NonNull
  public final RelativeLayout signaturetxtinfo;

  @NonNull
  public final SwitchMaterial switchcutominvoice;

  @NonNull
  public final SwitchMaterial switchpaid;

  @NonNull
  public final RelativeLayout taxinfo;

  @NonNull
  public final RelativeLayout termconditioninfo;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtCurre;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateFormat;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtDueTerms;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtNumberFormat;

  @NonNull
  public final TextView txtSign;

  private SettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull ImageView back, @NonNull LinearLayout bannerContainer,
      @NonNull RelativeLayout businessinfo, @NonNull RelativeLayout currencylayout,
      @NonNull RelativeLayout dateformat, @NonNull RelativeLayout dueday,
      @NonNull RelativeLayout feedback, @NonNull ImageView goNoFormat, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull ImageView icon8, @NonNull ImageView icon9, @NonNull ImageView imgGoSignText,
      @NonNull RelativeLayout manageinvoice, @NonNull RelativeLayout numberformat,
      @NonNull RelativeLayout paidshow, @NonNull RelativeLayout paymentinfo,
      @NonNull RelativeLayout privacy, @NonNull RelativeLayout rateus,
      @NonNull RelativeLayout shareapp, @NonNull RelativeLayout signatureinfo,
      @NonNull RelativeLayout signaturetxtinfo, @NonNull SwitchMaterial switchcutominvoice,
      @NonNull SwitchMaterial switchpaid, @NonNull RelativeLayout taxinfo,
      @NonNull RelativeLayout termconditioninfo, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtCurre, @NonNull TextView txtCurrency, @NonNull TextView txtDate,
      @NonNull TextView txtDateFormat, @NonNull TextView txtDue, @NonNull TextView txtDueTerms,
      @NonNull TextView txtNum, @NonNull TextView txtNumberFormat, @NonNull TextView txtSign) {
    // Plain reference assignments with no checks, so each field is the same object that sits in
    // the inflated view tree.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.businessinfo = businessinfo;
    this.currencylayout = currencylayout;
    this.dateformat = dateformat;
    this.dueday = dueday;
    this.feedback = feedback;
    this.goNoFormat = goNoFormat;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.imgGoSignText = imgGoSignText;
    this.manageinvoice = manageinvoice;
    this.numberformat = numberformat;
    this.paidshow = paidshow;
    this.paymentinfo = paymentinfo;
    this.privacy = privacy;
    this.rateus = rateus;
    this.shareapp = shareapp;
    this.signatureinfo = signatureinfo;
    this.signaturetxtinfo = signaturetxtinfo;
    this.switchcutominvoice = switchcutominvoice;
    this.switchpaid = switchpaid;
    this.taxinfo = taxinfo;
    this.termconditioninfo = termconditioninfo;
    this.toolbar = toolbar;
    this.txtCurre = txtCurre;
    this.txtCurrency = txtCurrency;
    this.txtDate = txtDate;
    this.txtDateFormat = txtDateFormat;
    this.txtDue = txtDue;
    this.txtDueTerms = txtDueTerms;
    this.txtNum = txtNum;
    this.txtNumberFormat = txtNumberFormat;
    this.txtSign = txtSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received. After inflate with attachToParent true, this is the child
    // that was added to parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not resolved against any
    // container and nothing is attached. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build
    // matching layout parameters for the root, while the return value stays the layout root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.setting, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws only once the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required IDs, not only one returned by
   * inflate. The lookups search under rootView, not rootView itself.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID set, for the error below.
    int id;
    // The labeled block lets each failed lookup break straight to the error code after it,
    // skipping the remaining lookups and the return. Only a run where every check passes reaches
    // the return inside the block.
    missingId: {
      // Because id is reassigned just before each lookup, the lookup order decides what gets
      // reported. For example, if both back and toolbar are absent, back is checked third and
      // breaks first, so the message names back and toolbar is never looked up.
      id = R.id.ad_view_container;
      // findChildViewById returns null when no descendant has this ID. Its generic result is cast
      // to the declared local type, so a view of another class under this ID throws
      // ClassCastException here instead of reaching the error below.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.businessinfo;
      RelativeLayout businessinfo = ViewBindings.findChildViewById(rootView, id);
      if (businessinfo == null) {
        break missingId;
      }

      id = R.id.currencylayout;
      RelativeLayout currencylayout = ViewBindings.findChildViewById(rootView, id);
      if (currencylayout == null) {
        break missingId;
      }

      id = R.id.dateformat;
      RelativeLayout dateformat = ViewBindings.findChildViewById(rootView, id);
      if (dateformat == null) {
        break missingId;
      }

      id = R.id.dueday;
      RelativeLayout dueday = ViewBindings.findChildViewById(rootView, id);
      if (dueday == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.go_no_format;
      ImageView goNoFormat = ViewBindings.findChildViewById(rootView, id);
      if (goNoFormat == null) {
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

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.img_go_sign_text;
      ImageView imgGoSignText = ViewBindings.findChildViewById(rootView, id);
      if (imgGoSignText == null) {
        break missingId;
      }

      id = R.id.manageinvoice;
      RelativeLayout manageinvoice = ViewBindings.findChildViewById(rootView, id);
      if (manageinvoice == null) {
        break missingId;
      }

      id = R.id.numberformat;
      RelativeLayout numberformat = ViewBindings.findChildViewById(rootView, id);
      if (numberformat == null) {
        break missingId;
      }

      id = R.id.paidshow;
      RelativeLayout paidshow = ViewBindings.findChildViewById(rootView, id);
      if (paidshow == null) {
        break missingId;
      }

      id = R.id.paymentinfo;
      RelativeLayout paymentinfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentinfo == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rateus;
      RelativeLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.shareapp;
      RelativeLayout shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.signatureinfo;
      RelativeLayout signatureinfo = ViewBindings.findChildViewById(rootView, id);
      if (signatureinfo == null) {
        break missingId;
      }

      id = R.id.signaturetxtinfo;
      RelativeLayout signaturetxtinfo = ViewBindings.findChildViewById(rootView, id);
      if (signaturetxtinfo == null) {
        break missingId;
      }

      id = R.id.switchcutominvoice;
      SwitchMaterial switchcutominvoice = ViewBindings.findChildViewById(rootView, id);
      if (switchcutominvoice == null) {
        break missingId;
      }

      id = R.id.switchpaid;
      SwitchMaterial switchpaid = ViewBindings.findChildViewById(rootView, id);
      if (switchpaid == null) {
        break missingId;
      }

      id = R.id.taxinfo;
      RelativeLayout taxinfo = ViewBindings.findChildViewById(rootView, id);
      if (taxinfo == null) {
        break missingId;
      }

      id = R.id.termconditioninfo;
      RelativeLayout termconditioninfo = ViewBindings.findChildViewById(rootView, id);
      if (termconditioninfo == null) {
        break missingId;
      }

      // Looked up like the other children, so this ID must sit on a descendant. If the root view
      // itself carried it, the lookup would return null and bind would throw.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_curre;
      TextView txtCurre = ViewBindings.findChildViewById(rootView, id);
      if (txtCurre == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_format;
      TextView txtDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFormat == null) {
        break missingId;
      }

      id = R.id.txt_due;
      TextView txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txt_due_terms;
      TextView txtDueTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtDueTerms == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_number_format;
      TextView txtNumberFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberFormat == null) {
        break missingId;
      }

      // The final lookup: getting past this check means all 43 children were found.
      id = R.id.txt_sign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }

      // This cast is the only check on the root's class. A root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new SettingBinding((RelativeLayout) rootView, adViewContainer, adslayout, back,
          bannerContainer, businessinfo, currencylayout, dateformat, dueday, feedback, goNoFormat,
          icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, imgGoSignText,
          manageinvoice, numberformat, paidshow, paymentinfo, privacy, rateus, shareapp,
          signatureinfo, signaturetxtinfo, switchcutominvoice, switchpaid, taxinfo,
          termconditioninfo, toolbar, txtCurre, txtCurrency, txtDate, txtDateFormat, txtDue,
          txtDueTerms, txtNum, txtNumberFormat, txtSign);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view without anyone mapping numbers back to names.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
