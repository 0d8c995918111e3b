/*
 * Shows an activity with three bar charts of invoice totals (the last seven days, each month of
 * the current year, and the years 2020 to 2030) plus a pie chart of paid, unpaid and overdue
 * invoice amounts. onCreate first decides from a stored flag whether to show a banner ad, then
 * builds the seven date strings that the weekly chart reads, then fills a business spinner and
 * draws all three bar charts once. Choosing a business stores its id in businessid and redraws the
 * three bar charts, each of which queries DatabaseAccess once per bar. The pie chart is drawn
 * once, for "All", and is not redrawn on selection.
 */
package com.valterix.invoicemaker

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.valterix.invoicemaker.databinding.StatisticsBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class Statistics : AppCompatActivity() {
    var adView: com.facebook.ads.AdView? = null
    /**
     * Read from the stored "status" flag in onCreate; when true, no ad views are created and every
     * lifecycle hook below skips ad handling.
     */
    var adsstatus= false
    var mAdView : com.google.android.gms.ads.AdView? = null
    /**
     * Lazy, so the layout is inflated on first use, which is setContentView in onCreate; any
     * earlier access would inflate it sooner.
     */
    val binding by lazy {
        StatisticsBinding.inflate(layoutInflater)
    }
    /**
     * Holds seven "dd/MM/yyyy" strings, oldest first, filled once in onCreate; SetWeekData sends
     * each one to getDaysTotal, so the weekly chart must not be drawn before they are built.
     */
    val previousDates = mutableListOf<String>()
    /**
     * Short weekday labels matching previousDates by index, used as x-axis labels for the weekly
     * chart.
     */
    val previousDays = mutableListOf<String>()
    /**
     * Filled in the same order as the business list from the database, so a spinner position
     * indexes both lists alike.
     */
    var businessnamelist = ArrayList<String>()
    var businessname = "All"
    /**
     * Passed to every total query; it starts as "0" for the first drawing and is replaced by the
     * selected business's id.
     */
    var businessid = "0"
    /**
     * These three fields are cleared and rebuilt on each showPieChart call; the bar chart methods
     * use local color arrays that hide the colors field.
     */
    var pieEntries : ArrayList<PieEntry> = ArrayList()
    val typeAmountMap: MutableMap<String, Int> = HashMap()
    var colors = ArrayList<Int>()
    /**
     * Both ad views are released before the activity is torn down; either may still be null if no
     * ad was created, hence the safe calls.
     */
    override fun onDestroy() {
        if (!adsstatus){
            mAdView?.destroy()
            adView?.destroy()
        }
        super.onDestroy()
    }

    /**
     * Only the Google banner is paused and resumed; the fallback banner is only destroyed.
     */
    override fun onPause() {
        if (!adsstatus){
            mAdView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            mAdView?.resume()
        }

    }
    /**
     * Computes an adaptive banner size from the container width in dp, falling back to the full
     * screen width when the container has not been laid out yet and reports 0.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer!!.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // For example, a 1080-pixel-wide container at density 3.0 gives a width of 360 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.setNavigationBarColor(resources.getColor(R.color.purple_200))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)
        SubscribePerefrences.init(this)
        // The !! means a null from readbool throws here; the default passed in is false.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus){
            binding.adViewContainer!!.visibility = View.GONE
            binding.bannerContainer!!.visibility = View.GONE
        }else{
            // init google ads
            MobileAds.initialize(this) { }
            // Posting defers creation until the container has been laid out, so adSize can usually
            // read a real width instead of the screen-width fallback.
            binding.adViewContainer?.let { view ->
                view.post {
                    mAdView = com.google.android.gms.ads.AdView(this)
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    binding.adViewContainer?.removeAllViews()
                    binding.adViewContainer?.addView(mAdView)
                    // The size is set after the view is added and before loadAd, because a banner
                    // needs a size before it can load.
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    // The banner stays hidden or visible based on the load outcome: a success
                    // shows the Google container and hides the fallback one.
                    mAdView?.setAdListener(object : com.google.android.gms.ads.AdListener() {
                        override fun onAdLoaded() {
                            binding.adViewContainer!!.visibility = View.VISIBLE
                            binding.bannerContainer!!.visibility = View.GONE
                        }

                        // On a failed Google load, a 50-dp-high banner from com.facebook.ads is
                        // created in bannerContainer and loaded as a fallback.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.adViewContainer!!.visibility = View.GONE
                            binding.bannerContainer!!.visibility = View.VISIBLE
                            adView = com.facebook.ads.AdView(
                                this@Statistics,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer!!.addView(adView)
                            // Only a successful load changes visibility; errors, clicks and
                            // impressions are ignored.
                            val listener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad?, adError: AdError?) {}
                                override fun onAdLoaded(ad: Ad?) {
                                    binding.adViewContainer!!.visibility = View.GONE
                                    binding.bannerContainer!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad?) {}
                                override fun onLoggingImpression(ad: Ad?) {}
                            }
                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig().withAdListener(listener).build()
                            )
                        }

                        override fun onAdOpened() {}
                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                    })
                }
            }
        }


        //for week chart data
        val calendar = Calendar.getInstance()
        // The current time is formatted first, then the calendar is stepped back one day at a
        // time.
        val date = calendar.time
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy")
        val strDate = dateFormatter.format(date)
        previousDates.add(strDate)
        // Six steps back plus today give seven dates, newest first until the reverse below.
        for (i in 1..6){
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val previousDate = dateFormatter.format(calendar.time)
            previousDates.add(previousDate)
        }
        // Reversing puts the oldest day at index 0, so the bars read left to right from six days
        // ago to today.
        previousDates.reverse()
        // Each date is parsed back and formatted as a locale-dependent weekday abbreviation plus a
        // dot, such as "Mon." in English; a parse failure is skipped without a label, leaving
        // previousDays shorter than previousDates.
        for (x in previousDates){
            try {
                val parseDate = dateFormatter.parse(x)
                val monthName =
                    SimpleDateFormat("EEE", Locale.getDefault()).format(parseDate) + "."
                previousDays.add(monthName)
            }catch (ex : Exception){

            }

        }

        //business filter spinner
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        val businesslist = databaseAccess.getAllBusiness2()!!
        databaseAccess.close()
        for (business in businesslist){
            businessnamelist.add(business.name)
        }
        val businesspoint = ArrayAdapter(
            this,
            R.layout.spinner_item_selected,
            businessnamelist
        )
        businesspoint.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.business!!.setAdapter(businesspoint)
        // Each selection updates the name and id and redraws all three bar charts with the new id.
        binding.business.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                businessname = businessnamelist[position]
                // Uses the same position in businesslist, which lines up with businessnamelist
                // because both were filled in one pass.
                businessid = businesslist[position].id
                SetWeekData()
                SetMonthData()
                SetYearlyData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        //load the weekly, monthly and yearly charts
        SetWeekData()
        SetMonthData()
        SetYearlyData()

        // The pie chart gets the literal "All" here and is not tied to the spinner.
        showPieChart("All")
    }

    /**
     * Styles the weekly chart, then builds one bar per entry of previousDates from getDaysTotal
     * and sets it as the chart data.
     */
    private fun SetWeekData(){
        binding.weekly.setBorderColor(R.color.purple_200);
        binding.weekly.setBorderWidth(2f);
        binding.weekly.setDrawBarShadow(false);
        binding.weekly.setDrawValueAboveBar(true);
        binding.weekly.getDescription().setEnabled(false);
        binding.weekly.getDescription().setText(""); // Setting Description

        binding.weekly.setDrawGridBackground(true); // Drawing grid background to true so that we can see the background
        binding.weekly.animateY(1000); // Setting y-axis animation

        binding.weekly.setPinchZoom(true);
        // config x axis
        val xAxis = binding.weekly. xAxis

        xAxis.setDrawGridLines(true); // Setting grid lines

        xAxis.position = XAxis.XAxisPosition.BOTTOM; // setting the position of x-axis
        xAxis.granularity = 0f;
        xAxis.setDrawLabels(true); // enabling the labels
        xAxis.setDrawAxisLine(true);

        // IndexAxisValueFormatter maps bar x value 0, 1, 2 to the list entries at those indexes,
        // so bar positions must stay 0 to 6 to match the day labels.
        xAxis.valueFormatter = IndexAxisValueFormatter(previousDays)


        //config y axis
        val left = binding.weekly.axisLeft
        left.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        left.setDrawGridLines(true)
        left.setDrawAxisLine(true)
        // The left axis is configured but then disabled, so only the right axis draws values here.
        left.setEnabled(false)

        //enable right y axis
        binding.weekly.axisRight.isEnabled = true

        //Now we are going to set up the legend  function of the bar chart.
        val legend = binding.weekly.legend

        legend.isEnabled = true

        // add data
        val data = ArrayList<BarEntry>()
        // Each date opens and closes its own database connection; bar x is the loop index, so the
        // x for date k is k, matching its label.
        var x = 0f
        for(date in previousDates){
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            val y = databaseAccess.getDaysTotal(date,businessid)
            databaseAccess.close()
            data.add(BarEntry(x,y.toFloat()))
            x += 1f
        }
        // Seven colors for seven bars, set in green, red, orange order; the chart library cycles
        // the array if there are more bars than colors.
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
        )

        val set1 = BarDataSet(data, "Weekly Statistical Report")
        set1.setColors(colors, 1000)

        set1.setDrawValues(true)
        val BarData = BarData(set1)

        // A width of 0.5 leaves half of each unit slot empty between adjacent bars.
        BarData.barWidth = 0.5f

        binding.weekly.data = BarData
        binding.weekly.invalidate() // Refresh the graph


    }

    /**
     * Draws twelve bars for the current year, one per month, each from getMonthsTotal with a
     * "MM/yyyy" key and the selected businessid.
     */
    private fun SetMonthData(){
        val monthname = arrayListOf<String>()
        monthname.add("Jan")
        monthname.add("Feb")
        monthname.add("Mar")
        monthname.add("Apr")
        monthname.add("May")
        monthname.add("Jun")
        monthname.add("Jul")
        monthname.add("Aug")
        monthname.add("Sept")
        monthname.add("Oct")
        monthname.add("Nov")
        monthname.add("Dec")

        // Kept in step with monthname by index; both lists must have twelve entries in the same
        // order.
        val monthnum = arrayListOf<String>()
        monthnum.add("01")
        monthnum.add("02")
        monthnum.add("03")
        monthnum.add("04")
        monthnum.add("05")
        monthnum.add("06")
        monthnum.add("07")
        monthnum.add("08")
        monthnum.add("09")
        monthnum.add("10")
        monthnum.add("11")
        monthnum.add("12")


        binding.monthly.setDrawBarShadow(false);
        binding.monthly.setDrawValueAboveBar(true);
        binding.monthly.getDescription().setEnabled(true);
        binding.monthly.getDescription().setText(""); // Setting Description

        binding.monthly.setDrawGridBackground(true); // Drawing grid background to true so that we can see the background
        binding.monthly.animateY(1000); // Setting y-axis animation

        binding.monthly.setPinchZoom(true);
        // config x axis
        val xAxis = binding.monthly. xAxis

        xAxis.setDrawGridLines(true); // Setting grid lines

        xAxis.position = XAxis.XAxisPosition.BOTTOM; // setting the position of x-axis
        xAxis.granularity = 0f;
        xAxis.setDrawLabels(true); // enabling the labels
        xAxis.setDrawAxisLine(true);

        xAxis.valueFormatter = IndexAxisValueFormatter(monthname)


        //config y axis
        val left = binding.monthly.axisLeft
        left.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        left.setDrawGridLines(true)
        left.setDrawAxisLine(true)
        left.setEnabled(false)

        //disable right y axis
        binding.monthly.axisRight.isEnabled = false

        //Now we are going to set up the legend  function of the bar chart.
        val legend = binding.monthly.legend

        legend.isEnabled = true

        // add data
        val data = ArrayList<BarEntry>()
        var x = 0f
        // The year comes from the device clock in the default locale, so the chart always shows
        // the current calendar year.
        val formatter = SimpleDateFormat("yyyy", Locale.getDefault())
        val currentYear = formatter.format(Date())
        var index = 0

        for(month in  monthname){
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            // For the third month this builds "03/" followed by the four-digit current year; index
            // advances in step with the loop so each label gets its own month number.
            val y = databaseAccess.getMonthsTotal(monthnum[index] + "/" + currentYear,businessid)
            index += 1
            databaseAccess.close()
            data.add(BarEntry(x,y.toFloat()))
            x += 1f
        }

        val set1 = BarDataSet(data, "Monthly Statistical Report")
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
        )

        set1.setColors(colors, 1000)

        set1.setDrawValues(true)
        val BarData = BarData(set1)

        binding.monthly.data = BarData
        binding.monthly.invalidate() // Refresh the graph

    }

    /**
     * Draws one bar per fixed year label, each total coming from getYearTotal with the year string
     * and the selected businessid.
     */
    private fun SetYearlyData(){
        val monthname = arrayListOf<String>()
        monthname.add("2020")
        monthname.add("2021")
        monthname.add("2022")
        monthname.add("2023")
        monthname.add("2024")
        monthname.add("2025")
        monthname.add("2026")
        monthname.add("2027")
        monthname.add("2028")
        monthname.add("2029")
        monthname.add("2030")


        binding.yearly.setDrawBarShadow(false);
        binding.yearly.setDrawValueAboveBar(true);
        binding.yearly.getDescription().setEnabled(true);
        binding.yearly.getDescription().setText(""); // Setting Description

        binding.yearly.setDrawGridBackground(true); // Drawing grid background to true so that we can see the background
        binding.yearly.animateY(1000); // Setting y-axis animation

        binding.yearly.setPinchZoom(true);
        // config x axis
        val xAxis = binding.yearly. xAxis

        xAxis.setDrawGridLines(true); // Setting grid lines

        xAxis.position = XAxis.XAxisPosition.BOTTOM; // setting the position of x-axis
        xAxis.granularity = 0f;
        xAxis.setDrawLabels(true); // enabling the labels
        xAxis.setDrawAxisLine(true);

        xAxis.valueFormatter = IndexAxisValueFormatter(monthname)


        //config y axis
        val left = binding.yearly.axisLeft
        left.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        left.setDrawGridLines(true)
        left.setDrawAxisLine(true)
        left.setEnabled(false)

        //disable right y axis
        binding.yearly.axisRight.isEnabled = false

        //Now we are going to set up the legend  function of the bar chart.
        val legend = binding.yearly.legend

        legend.isEnabled = true

        // add data
        val data = ArrayList<BarEntry>()
        var x = 0f

        // The label string itself is the query key, and bar x runs 0 to 10 to line up with the
        // eleven labels.
        for(month in  monthname){
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            val y = databaseAccess.getYearTotal(month,businessid)
            databaseAccess.close()
            data.add(BarEntry(x,y.toFloat()))
            x += 1f
        }

        val set1 = BarDataSet(data, "Yearly Statistical Report")
        // Eleven colors for the eleven year bars, in the same repeating green, red, orange order.
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.orange),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.red),
        )

        set1.setColors(colors, 1000)

        set1.setDrawValues(true)
        val BarData = BarData(set1)

        binding.yearly.data = BarData
        binding.yearly.invalidate() // Refresh the graph

    }

    /**
     * Reads the paid, unpaid and overdue amounts for the given type in one database session and
     * draws a slice for each nonzero amount.
     */
    private fun showPieChart(type : String) {
        // Clearing all three shared fields first keeps a repeat call from adding slices and colors
        // on top of earlier ones.
        pieEntries.clear()
        typeAmountMap.clear()
        colors.clear()

        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        val paid = databaseAccess.getPaidInvoice(type)
        val unpaid = databaseAccess.getUnPaidInvoice(type)
        val overdue = databaseAccess.getOverdueInvoice(type)
        databaseAccess.close()
        // Zero amounts are left out, so a category with nothing in it gets no slice and no label;
        // if all three are zero the chart is given an empty data set.
        if (paid != 0) typeAmountMap["PAID"] = paid
        if (unpaid != 0) typeAmountMap["UN PAID"] = unpaid
        if (overdue != 0) typeAmountMap["OVERDUE"] = overdue

        // Colors are added under the same nonzero checks, so there is one color per map entry;
        // with paid 5, unpaid 0 and overdue 2, the map and the color list each hold two items.
        if (paid != 0) colors.add(Color.parseColor("#03A9F4"))
        if (unpaid != 0) colors.add(Color.parseColor("#08AF0E"))
        if (overdue != 0) colors.add(Color.parseColor("#FA0505"))


        // Each map key becomes a slice label with its amount as the slice value; the !! is safe
        // because the key was just read from the same map.
        for (type in typeAmountMap.keys) {
            pieEntries.add(PieEntry(typeAmountMap[type]!!.toFloat(), type))
        }
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.valueTextSize = 9f
        // The chart library gives color k to slice k, so the slice order from the map's key
        // iteration decides which color each slice gets.
        pieDataSet.colors = colors
        val pieData = PieData(pieDataSet as IPieDataSet?)
        pieData.setDrawValues(true)
        binding.pieChartView.data = pieData
        binding.pieChartView.invalidate()
    }
}
