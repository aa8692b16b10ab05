/*
 * Shows the share of stored blood pressure readings in each of six stages as a pie chart. Once the
 * view exists, drawPieChart copies ActivityViewBP.bpRecords, counts the records per stage and
 * turns each count into a percentage of all records. It then builds one slice per stage, colored
 * from a fixed palette, and configures the chart and its legend. The data is read only when the
 * view is created, so later changes to the shared record list show up only when the view is
 * rebuilt.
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
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentDist1 extends Fragment implements OnChartValueSelectedListener
{
    /**
     * Set in onCreateView and used by drawPieChart, so drawing must wait until the view has been
     * inflated.
     */
    PieChart mPieChart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_dist1, container, false);

        mPieChart = view.findViewById(R.id.chart2);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound mPieChart, so the chart reference is not null when it
        // is configured.
        drawPieChart();
    }

    private void drawPieChart()
    {
        // With percent mode on, the chart shows each slice as a share of the sum of all slice
        // values, which here are already percentages.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(this);
        mPieChart.animateY(1400, Easing.EaseInOutQuad);

        // Colors are given to slices by index, so this order must match the order of the six
        // entries added below; otherwise a stage takes another stage's color.
        int[] colorGroup =  {Color.rgb(41,  171, 226) //Blue Low
                            ,Color.rgb(49,  188, 63)  //Normal
                            ,Color.rgb(247, 206, 33)  //Elevated
                            ,Color.rgb(255, 138, 0)   //Hypertension Stage 1
                            ,Color.rgb(229, 106, 115) //Hypertension Stage 2
                            ,Color.rgb(244, 44, 59)   //Hypertension Crisis
                            };

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : colorGroup)
            colors.add(c);

        ArrayList<PieEntry> entries = new ArrayList<>();
        List<BpRecord> cloneList = new ArrayList<>();
        // The counting works on its own list, so the shared static list is only read here and
        // never modified.
        cloneList.addAll(ActivityViewBP.bpRecords);

        int count_low = 0, count_normal = 0, count_elevated = 0, count_stage1 = 0, count_stage2 = 0, count_hc = 0;

        for (int i=0; i<cloneList.size(); i++)
        {
            // Matching ignores case, so "Hypertension Stage 1" counts the same as "Hypertension
            // stage 1". A record whose stage matches none of the six strings adds to no count but
            // still adds to total.
            if (cloneList.get(i).bpStage.equalsIgnoreCase("Low"))
                count_low++;

            else if (cloneList.get(i).bpStage.equalsIgnoreCase("Normal"))
                count_normal++;

            else if (cloneList.get(i).bpStage.equalsIgnoreCase("Elevated"))
                count_elevated++;

            else if (cloneList.get(i).bpStage.equalsIgnoreCase("Hypertension stage 1"))
                count_stage1++;

            else if (cloneList.get(i).bpStage.equalsIgnoreCase("Hypertension stage 2"))
                count_stage2++;

            else if (cloneList.get(i).bpStage.equalsIgnoreCase("Hypertension Crisis"))
                count_hc++;
        }

        int total = cloneList.size();
        // With no records, this block is skipped, so nothing is divided by zero and the data set
        // stays empty.
        if (total > 0)
        {
            System.out.println("-- count : " + count_low + " : " + count_normal + " : " + count_elevated + " : " + count_stage1 + " : " + count_stage2 + " : " + count_hc);
            System.out.println("-- total : " + total);

            // Float division keeps the fraction: 1 of 3 records gives 33.33, and a stage under one
            // percent keeps its slice.
            float perc_l = count_low * 100f / total;
            float perc_n = count_normal * 100f / total;
            float perc_e = count_elevated * 100f / total;
            float perc_s1 = count_stage1 * 100f / total;
            float perc_s2 = count_stage2 * 100f / total;
            float perc_h = count_hc * 100f / total;

            System.out.println("-- perc : " + perc_l + " : " + perc_n + " : " + perc_e + " : " + perc_s1 + " : " + perc_s2 + " : " + perc_h);

            // All six entries are added even when a count is zero, which keeps entry i paired with
            // color i. For example, 2 Normal and 1 Elevated out of 3 give 0, 66.67, 33.33, 0, 0
            // and 0.
            entries.add(new PieEntry(perc_l, "Low"));
            entries.add(new PieEntry(perc_n, "Normal"));
            entries.add(new PieEntry(perc_e, "Elevated"));
            entries.add(new PieEntry(perc_s1, "Hypertension stage 1"));
            entries.add(new PieEntry(perc_s2, "Hypertension stage 2"));
            entries.add(new PieEntry(perc_h, "Hypertension Crisis"));
        }

        // The empty label keeps any data-set title out of the legend, so the legend lists only the
        // stage labels.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);

        // Values are drawn outside their slices on two-part leader lines, so small slices still
        // have readable percentages.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pd = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each value that percent mode produces.
        pd.setValueFormatter(new PercentFormatter());
        pd.setValueTextSize(9f);
        pd.setValueTextColor(Color.BLACK);

        mPieChart.setData(pd);
        // Slice names are hidden on the chart itself and appear only in the legend configured
        // below.
        mPieChart.setDrawEntryLabels(false);
        // Clears any highlight left from earlier data before the chart is redrawn.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

        Legend l = mPieChart.getLegend();
        l.setFormSize(10f);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setTextSize(12f);
        l.setTextColor(Color.BLACK);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(5f);
        l.setWordWrapEnabled(true);
    }

    /**
     * Tapping a slice only lets the chart highlight it; no other action follows.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h)
    {

    }

    @Override
    public void onNothingSelected()
    {

    }
}
