/*
 * Shows blood pressure records as list rows, one record per row, from a list the caller passes in
 * and keeps. getView inflates a row once, caches its child views in a ViewHolder stored as the
 * row's tag, and on reuse reads that holder back. It then writes the record's date and time,
 * extremity and position, systolic, diastolic, pulse and note. The color stripe of each row comes
 * from getDivColor, which maps the record's bpStage text to a fixed color. MY_COLORS is a public
 * palette that BPReminderAdapter reads.
 */
package com.welnorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welnorio.ActivityAddBP2;
import com.welnorio.R;
import com.welnorio.model.BpRecord;

import java.util.List;
import java.util.Random;

public class BPAdapter extends ArrayAdapter<BpRecord> {

    Activity activity;
    List<BpRecord> bpRecords;
    Random random = new Random();

    public BPAdapter(Activity m_activity,
                     List<BpRecord> m_bpRecords) {
        // The superclass gets no list, so its own item store stays empty and rows come from
        // bpRecords instead; that is why getCount is overridden.
        super(m_activity, R.layout.lv_viewbp_row);
        this.activity = m_activity;
        this.bpRecords = m_bpRecords;
    }

    static class ViewHolder {
        TextView tvBP_DateTime;
        TextView tvBP_ExtPos;
        TextView tvBP_Sys;
        TextView tvBP_Dia;
        TextView tvBP_Pulse;
        TextView tvBP_Note;
        View viewColor;
    }

    @Override
    public int getCount() {
        // The count follows the caller's list directly, so changes to that list show up after
        // notifyDataSetChanged without any copying.
        return bpRecords.size();
    }

    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        // A null view means there is no row to recycle, so the row is inflated and its children
        // looked up once. A recycled row already carries its ViewHolder as its plain tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.lv_viewbp_row, null);

            holder = new ViewHolder();
            holder.tvBP_DateTime = view
                    .findViewById(R.id.tvBP_DateTime);

            holder.tvBP_ExtPos = view
                    .findViewById(R.id.tvBP_ExtPos);

            holder.tvBP_Sys = view
                    .findViewById(R.id.tvBP_Sys);

            holder.tvBP_Dia = view
                    .findViewById(R.id.tvBP_Dia);


            holder.tvBP_Pulse = view
                    .findViewById(R.id.tvBP_Pulse);


            holder.tvBP_Note = view
                    .findViewById(R.id.tvBP_Note);


            holder.viewColor = view.findViewById(R.id.viewColor);



            // Only the plain tag is read back in this class; the keyed tags also keep each child
            // reachable by its own id.
            view.setTag(holder);
            view.setTag(R.id.tvBP_DateTime, holder.tvBP_DateTime);
            view.setTag(R.id.tvBP_ExtPos, holder.tvBP_ExtPos);
            view.setTag(R.id.tvBP_Sys, holder.tvBP_Sys);
            view.setTag(R.id.tvBP_Dia, holder.tvBP_Dia);
            view.setTag(R.id.tvBP_Pulse, holder.tvBP_Pulse);
            view.setTag(R.id.tvBP_Note, holder.tvBP_Note);
            view.setTag(R.id.viewColor, holder.viewColor);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each bind, because a recycled row still shows the previous
        // record's values. Numbers become text by appending an empty string; for example, systolic
        // 120 becomes "120".
        holder.tvBP_DateTime.setText(bpRecords.get(position).date + " | " + bpRecords.get(position).time);
        holder.tvBP_ExtPos.setText(bpRecords.get(position).extremity + " - " + bpRecords.get(position).position);
        holder.tvBP_Sys.setText(bpRecords.get(position).systolic + "");
        holder.tvBP_Dia.setText(bpRecords.get(position).diastolic + "");
        holder.tvBP_Pulse.setText(bpRecords.get(position).pulse + "");
        holder.tvBP_Note.setText(bpRecords.get(position).note);
        holder.viewColor.setBackgroundColor(getDivColor(bpRecords.get(position).bpStage));
        return view;
    }

    public static final int[] MY_COLORS = {
            Color.rgb(41, 171, 225),
            Color.rgb(48, 187, 62),
            Color.rgb(247, 146, 30),
            Color.rgb(228, 106, 115),
            Color.rgb(244, 44, 58)

    };

    /**
     * Compares the stage text with each BpStages constant's toString, ignoring case, and the first
     * match wins. For example, "stage_hs1" in any casing returns the STAGE_HS1 color. Any text
     * that matches none of them gets the same color as STAGE_NORMAL.
     */
    public int getDivColor(String bpStage){
        if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_LOW.toString())){
            return Color.parseColor("#29abe2");
        }else if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_NORMAL.toString())){
            return Color.parseColor("#31bc3f");
        }else if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_ELEVATED.toString())){
            return Color.parseColor("#f7ce21");
        }else if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_HS1.toString())){
            return Color.parseColor("#ff8a00");
        }else if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_HS2.toString())){
            return Color.parseColor("#e56a73");
        }else if(bpStage.equalsIgnoreCase(ActivityAddBP2.BpStages.STAGE_CRYSIS.toString())){
            return Color.parseColor("#f42c3b");
        }else{
            return Color.parseColor("#31bc3f");
        }
    }
}
