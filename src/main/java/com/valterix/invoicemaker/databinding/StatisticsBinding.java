/*
 * Binds the statistics layout to eighteen typed fields, among them a Spinner under business, four
 * CardViews, a ScrollView, three BarCharts and a PieChart from the com.github.mikephil.charting
 * library. inflate builds the tree and passes it to bind, and bind can also be called on a tree
 * that already exists. bind looks up the eighteen ids in a fixed order and builds the object only
 * if every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * The result holds only these references and the root that getRoot returns.
 */
package com.valterix.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterix.invoicemaker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * A view-binding class for the resource layout/statistics.xml.
 */
public final class StatisticsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adViewContainer, adslayout and bannerContainer use the same id names as in
   * ShipmanagementBinding; each binding resolves them only within its own root.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Spinner business;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView infowwww1;

  @NonNull
  public final ScrollView layout1;

  /**
   * monthly, weekly and yearly are BarCharts here, while ShipmanagementBinding binds monthly and
   * weekly as TextViews; if this layout held another type under these ids, bind would throw a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final BarChart monthly;

  @NonNull
  public final TextView monthlytitle;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final BarChart weekly;

  @NonNull
  public final TextView weeklytitle;

  @NonNull
  public final BarChart yearly;

  @NonNull
  public final TextView yearlytitle;

  /**
   * Private, so every instance passes through bind's lookups first; the constructor only stores
   * the references.
   */
  private StatisticsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull LinearLayout bannerContainer,
      @NonNull Spinner business, @NonNull CardView card, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull CardView card3, @NonNull TextView info1,
      @NonNull TextView infowwww1, @NonNull ScrollView layout1, @NonNull BarChart monthly,
      @NonNull TextView monthlytitle, @NonNull PieChart pieChartView, @NonNull BarChart weekly,
      @NonNull TextView weeklytitle, @NonNull BarChart yearly, @NonNull TextView yearlytitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.bannerContainer = bannerContainer;
    this.business = business;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.info1 = info1;
    this.infowwww1 = infowwww1;
    this.layout1 = layout1;
    this.monthly = monthly;
    this.monthlytitle = monthlytitle;
    this.pieChartView = pieChartView;
    this.weekly = weekly;
    this.weeklytitle = weeklytitle;
    this.yearly = yearly;
    this.yearlytitle = yearlytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the statistics root itself is returned; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the missing view.
    int id;
    // If card2 is absent, the break leaves id at R.id.card2 and skips every later lookup, so the
    // message names card2 even if views such as yearly are also missing.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.business;
      Spinner business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.infowwww1;
      TextView infowwww1 = ViewBindings.findChildViewById(rootView, id);
      if (infowwww1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      ScrollView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.monthly;
      BarChart monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlytitle;
      TextView monthlytitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlytitle == null) {
        break missingId;
      }

      // The id is pieChart_view, with mixed case and an underscore, while the field is named
      // pieChartView.
      id = R.id.pieChart_view;
      PieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.weekly;
      BarChart weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weeklytitle;
      TextView weeklytitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklytitle == null) {
        break missingId;
      }

      id = R.id.yearly;
      BarChart yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      id = R.id.yearlytitle;
      TextView yearlytitle = ViewBindings.findChildViewById(rootView, id);
      if (yearlytitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the bound view itself
      // to be a RelativeLayout.
      return new StatisticsBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          bannerContainer, business, card, card1, card2, card3, info1, infowwww1, layout1, monthly,
          monthlytitle, pieChartView, weekly, weeklytitle, yearly, yearlytitle);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
