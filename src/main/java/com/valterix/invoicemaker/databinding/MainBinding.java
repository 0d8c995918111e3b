/*
 * Binds the main layout, whose root is a DrawerLayout, to typed public fields for its child views,
 * including two included sections that are bound by their own binding classes. inflate builds the
 * tree and passes it to bind. bind finds each required child by id in a fixed order, hands the two
 * included sections to MenulayoutBinding.bind and SelectionlayoutBinding.bind, and constructs the
 * object only after every lookup succeeds. A missing view ends the search at once with a
 * NullPointerException naming its id. getRoot and the drlay field refer to the same DrawerLayout.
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationView SideNavigation;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView addblock;

  @NonNull
  public final FloatingActionButton addnewinvoice;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final DrawerLayout drlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView invoicelist;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final ImageView menuBtn;

  /**
   * Nested binding for the menuitem view; the menu's own child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final MenulayoutBinding menuitem;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final TextView notxt;

  @NonNull
  public final CardView ourduepaidview;

  @NonNull
  public final LinearLayout paidlayout;

  /**
   * Nested binding built from the selection view by SelectionlayoutBinding.bind.
   */
  @NonNull
  public final SelectionlayoutBinding selection;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView statistics;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CardView totalpaidview;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtTotalOverdue;

  @NonNull
  public final TextView txtTotalPaid;

  @NonNull
  public final TextView txtTotalUnpaid;

  @NonNull
  public final CardView unpaidview;

  /**
   * Private, so the only way in is bind, which supplies all twenty-eight references non-null.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull NavigationView SideNavigation,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView addblock,
      @NonNull FloatingActionButton addnewinvoice, @NonNull RelativeLayout adslayout,
      @NonNull LinearLayout bannerContainer, @NonNull DrawerLayout drlay, @NonNull ImageView icon,
      @NonNull RecyclerView invoicelist, @NonNull RelativeLayout mainlayout,
      @NonNull ImageView menuBtn, @NonNull MenulayoutBinding menuitem,
      @NonNull RelativeLayout nolayout, @NonNull TextView notxt, @NonNull CardView ourduepaidview,
      @NonNull LinearLayout paidlayout, @NonNull SelectionlayoutBinding selection,
      @NonNull ImageView settingBtn, @NonNull ImageView statistics, @NonNull RelativeLayout toolbar,
      @NonNull CardView totalpaidview, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtTotalOverdue, @NonNull TextView txtTotalPaid,
      @NonNull TextView txtTotalUnpaid, @NonNull CardView unpaidview) {
    this.rootView = rootView;
    this.SideNavigation = SideNavigation;
    this.adViewContainer = adViewContainer;
    this.addblock = addblock;
    this.addnewinvoice = addnewinvoice;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.drlay = drlay;
    this.icon = icon;
    this.invoicelist = invoicelist;
    this.mainlayout = mainlayout;
    this.menuBtn = menuBtn;
    this.menuitem = menuitem;
    this.nolayout = nolayout;
    this.notxt = notxt;
    this.ourduepaidview = ourduepaidview;
    this.paidlayout = paidlayout;
    this.selection = selection;
    this.settingBtn = settingBtn;
    this.statistics = statistics;
    this.toolbar = toolbar;
    this.totalpaidview = totalpaidview;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtTotalOverdue = txtTotalOverdue;
    this.txtTotalPaid = txtTotalPaid;
    this.txtTotalUnpaid = txtTotalUnpaid;
    this.unpaidview = unpaidview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the attach step to the branch below; attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and stop at the first miss, so the id left in the variable is
    // the one reported; if notxt and unpaidview are both absent, notxt is named because it is
    // checked first.
    missingId: {
      id = R.id.SideNavigation;
      // findChildViewById searches the root's descendants, so each id looked up here must belong
      // to a view inside the DrawerLayout, not to the DrawerLayout itself.
      NavigationView SideNavigation = ViewBindings.findChildViewById(rootView, id);
      if (SideNavigation == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addblock;
      ImageView addblock = ViewBindings.findChildViewById(rootView, id);
      if (addblock == null) {
        break missingId;
      }

      id = R.id.addnewinvoice;
      FloatingActionButton addnewinvoice = ViewBindings.findChildViewById(rootView, id);
      if (addnewinvoice == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root itself is used for drlay because a child search would not match the root view; no
      // null check is needed since rootView is the view being bound.
      DrawerLayout drlay = (DrawerLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoicelist;
      RecyclerView invoicelist = ViewBindings.findChildViewById(rootView, id);
      if (invoicelist == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.menuitem;
      // The included menu is looked up as a plain View, since only its own binding class resolves
      // its inner children.
      View menuitem = ViewBindings.findChildViewById(rootView, id);
      if (menuitem == null) {
        break missingId;
      }
      // MenulayoutBinding.bind throws its own NullPointerException for a missing menu child, or
      // ClassCastException if this view is not a RelativeLayout; neither is caught here, so a
      // broken menu aborts the whole bind.
      MenulayoutBinding binding_menuitem = MenulayoutBinding.bind(menuitem);

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.notxt;
      TextView notxt = ViewBindings.findChildViewById(rootView, id);
      if (notxt == null) {
        break missingId;
      }

      id = R.id.ourduepaidview;
      CardView ourduepaidview = ViewBindings.findChildViewById(rootView, id);
      if (ourduepaidview == null) {
        break missingId;
      }

      id = R.id.paidlayout;
      LinearLayout paidlayout = ViewBindings.findChildViewById(rootView, id);
      if (paidlayout == null) {
        break missingId;
      }

      id = R.id.selection;
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }
      // As with the menu, any exception from SelectionlayoutBinding.bind is not caught here and
      // leaves this method.
      SelectionlayoutBinding binding_selection = SelectionlayoutBinding.bind(selection);

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.statistics;
      ImageView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalpaidview;
      CardView totalpaidview = ViewBindings.findChildViewById(rootView, id);
      if (totalpaidview == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_total_overdue;
      TextView txtTotalOverdue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalOverdue == null) {
        break missingId;
      }

      id = R.id.txt_total_paid;
      TextView txtTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPaid == null) {
        break missingId;
      }

      id = R.id.txt_total_unpaid;
      TextView txtTotalUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUnpaid == null) {
        break missingId;
      }

      id = R.id.unpaidview;
      CardView unpaidview = ViewBindings.findChildViewById(rootView, id);
      if (unpaidview == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and again through drlay, and the two nested
      // bindings are passed in place of their raw views.
      return new MainBinding((DrawerLayout) rootView, SideNavigation, adViewContainer, addblock,
          addnewinvoice, adslayout, bannerContainer, drlay, icon, invoicelist, mainlayout, menuBtn,
          binding_menuitem, nolayout, notxt, ourduepaidview, paidlayout, binding_selection,
          settingBtn, statistics, toolbar, totalpaidview, txt1, txt2, txt3, txtTotalOverdue,
          txtTotalPaid, txtTotalUnpaid, unpaidview);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
