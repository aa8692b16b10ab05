/*
 * Plots systolic, diastolic and pulse readings over time as three lines on one chart. After the
 * view is inflated, drawLineChart sets up touch, zoom, a marker, the legend and a fixed 20–190
 * left axis with reference lines at 120 and 80. It then copies ActivityViewBP.bpRecords, sorts the
 * copy by dateUserDefined and maps each record to points whose x is whole hours since the epoch.
 * An axis formatter turns those hours back into date labels. Selecting a point prints the value
 * and the visible and total chart ranges to standard output.
 */
package com.welnorio.fragmentbp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnorio.ActivityViewBP;
import com.welnorio.R;
import com.welnorio.model.BpRecord;
import com.welnorio.mpchart.CustomMarkerView;
import com.welnorio.mpchart.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FragmentTrend extends Fragment implements OnChartValueSelectedListener
{
    /**
     * Bound in onCreateView; drawLineChart and onValueSelected both depend on it being set first.
     */
    LineChart mChart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_trend, container, false);

        mChart = view.findViewById(R.id.chart1);

        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The chart is built once per view creation from the records that exist at that moment.
        drawLineChart();
    }

    private void drawLineChart()
    {
        mChart.animateX(1000);
        mChart.setTouchEnabled(true);

        mChart.setHighlightPerDragEnabled(true);

        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setOnChartValueSelectedListener(this);

        //add custom marker view
        CustomMarkerView mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        // Zoom works only along the time axis, so the fixed 20–190 value range always stays in
        // full view.
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setDoubleTapToZoomEnabled(false); //no double tap zoom

        //settings Legend
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        Description description = new Description();
        description.setText("Blood Pressure");
        description.setTextColor(Color.RED);
        mChart.setDescription(description);

        //Normal systole
        LimitLine ll1 = new LimitLine(120f, "Systolic");
        ll1.setLineWidth(1.5f);
        ll1.setTextColor(getResources().getColor(R.color.color_limit));
        ll1.setLineColor(getResources().getColor(R.color.color_limit));
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);

        //Normal diastole
        LimitLine ll2 = new LimitLine(80f, "Diastolic");
        ll2.setLineWidth(1.5f);
        ll2.setLineColor(getResources().getColor(R.color.color_limit));
        ll2.setTextColor(getResources().getColor(R.color.color_limit));
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll2.setTextSize(10f);

        YAxis leftYAxis = mChart.getAxisLeft();
        // Clearing first ensures this axis holds exactly the two lines added below, even if the
        // method runs again on the same chart.
        leftYAxis.removeAllLimitLines();
        // Forcing 18 labels over 20–190 spaces them (190 − 20) / 17 = 10 apart, giving 20, 30, …,
        // 190. Readings outside this range fall outside the plotted area.
        leftYAxis.setLabelCount(18, true);
        leftYAxis.addLimitLine(ll1);
        leftYAxis.addLimitLine(ll2);
        leftYAxis.setAxisMaximum(190f);
        leftYAxis.setAxisMinimum(20f);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawLimitLinesBehindData(false); //ll1, ll2 drawn over the values

        mChart.getAxisRight().setEnabled(false);

        List<BpRecord> cloneList = new ArrayList<>();
        // Sorting happens on a copy, so the order of the shared static list is left as it is.
        cloneList.addAll(ActivityViewBP.bpRecords);

        // Line data sets expect entries in ascending x order, and x is derived from
        // dateUserDefined. Sorting by that date keeps the lines from doubling back.
        Collections.sort(cloneList, new Comparator<BpRecord>()
        {
            @Override
            public int compare(BpRecord lhs, BpRecord rhs)
            {
                return lhs.dateUserDefined.compareTo(rhs.dateUserDefined);
            }
        });

        ArrayList<Entry> sysEntry = new ArrayList<>();
        ArrayList<Entry> diaEntry = new ArrayList<>();
        ArrayList<Entry> plsEntry = new ArrayList<>();

        for (int i=0; i<cloneList.size(); i++)
        {
            // toHours truncates. For example, readings at 10:05 and 10:50 on the same day both get
            // the same x, so they share one position on the axis and their minutes are lost.
            float time = TimeUnit.MILLISECONDS.toHours(cloneList.get(i).dateUserDefined.getTime());
            float sy = cloneList.get(i).systolic;
            float dy = cloneList.get(i).diastolic;
            float pl = cloneList.get(i).pulse;

            sysEntry.add(new Entry(time, sy));
            diaEntry.add(new Entry(time, dy));
            plsEntry.add(new Entry(time, pl));

            System.out.println("-- hours: " + time + " sys: " + sy + " dia: " + dy + " pulse: " + pl);
        }

        LineDataSet set1, set2, set3;

        // Each of the three sets receives one entry per record, all using the same x values, so
        // the points line up vertically at each reading time.
        set1 = new LineDataSet(sysEntry, "Systolic");
        set1.setCircleRadius(3.5f);
        set1.setCircleHoleRadius(3.5f);
        set1.setLineWidth(3.5f);
        set1.setColor(getResources().getColor(R.color.color_l1));
        set1.setCircleColor(getResources().getColor(R.color.color_l1));

        set2 = new LineDataSet(diaEntry, "Diastolic");
        set2.setCircleRadius(3.5f);
        set2.setCircleHoleRadius(3.5f);
        set2.setLineWidth(3.5f);
        set2.setColor(getResources().getColor(R.color.color_l3));
        set2.setCircleColor(getResources().getColor(R.color.color_l3));

        set3 = new LineDataSet(plsEntry, "Pulse");
        set3.setCircleRadius(3.5f);
        set3.setCircleHoleRadius(3.5f);
        set3.setLineWidth(3.5f);
        set3.setColor(getResources().getColor(R.color.color_l2));
        set3.setCircleColor(getResources().getColor(R.color.color_l2));

        ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
        dataSets1.add(set1);
        dataSets1.add(set2);
        dataSets1.add(set3);

        // The order of the data sets sets the legend order: Systolic, Diastolic, Pulse.
        LineData ld = new LineData(dataSets1);
        mChart.setData(ld);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(4);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextColor(Color.rgb(255, 192, 56));
        // A granularity of 1 keeps axis labels at least one hour apart, which matches the hour
        // units of x.
        xAxis.setGranularity(1f);

        // x values are hours since epoch
        xAxis.setValueFormatter(new ValueFormatter()
        {
            // The formatter owns its date format instance, and labels use English month names
            // whatever the device locale.
            private final SimpleDateFormat mFormat = new SimpleDateFormat("dd MMM HH:mm", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value)
            {
                // The cast drops any fraction of an hour at label positions between points.
                // Because x was truncated to whole hours, the minutes in every label read 00.
                long millis = TimeUnit.HOURS.toMillis((long) value);
                return mFormat.format(new Date(millis));
            }
        });

        mChart.invalidate(); //after data is set. To reflect change in UI
    }

    @Override
    public void onValueSelected(Entry e, Highlight h)
    {
        // Only debug output: the selected y value, the visible x range and the chart's full x and
        // y bounds.
        System.out.println("Entry selected" + e.getY());
        System.out.println("LOW HIGH  low: " + mChart.getLowestVisibleX() + ", high: " + mChart.getHighestVisibleX());
        System.out.println("MIN MAX  xMin: " + mChart.getXChartMin() + ", xMax: " + mChart.getXChartMax() + ", yMin: " + mChart.getYChartMin() + ", yMax: " + mChart.getYChartMax());
    }

    @Override
    public void onNothingSelected()
    {

    }
}
