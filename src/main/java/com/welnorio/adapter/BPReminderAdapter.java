/*
 * Lists reminders, one per row, from a caller-owned list, reusing rows through a ViewHolder cached
 * in the row's tag. Each bind writes time, title, days and note, hides the note when it is empty,
 * and paints the title and side stripe with a color drawn at random from BPAdapter.MY_COLORS. The
 * edit and delete icons share one listener per bind. Delete hands the row's position to the
 * hosting ActivityReminder and asks it to confirm; edit opens ActivityAddReminder for that
 * reminder. The adapter must be built with an ActivityReminder, because the delete path casts the
 * activity to it.
 */
package com.welnorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorio.ActivityAddReminder;
import com.welnorio.ActivityReminder;
import com.welnorio.R;
import com.welnorio.model.BP_Reminder;

import java.util.List;
import java.util.Random;

public class BPReminderAdapter extends ArrayAdapter<BP_Reminder> {

    Activity activity;
    List<BP_Reminder> bp_reminders;

    public BPReminderAdapter(Activity m_activity,
                             List<BP_Reminder> m_bpReminders) {
        // As the superclass gets no list, its item store stays empty, and getCount reads
        // bp_reminders instead.
        super(m_activity, R.layout.lv_viewreminder_row);
        this.activity = m_activity;
        this.bp_reminders = m_bpReminders;
    }

    static class ViewHolder {

        TextView tvReminderTime;
        TextView tvReminderTittle;
        TextView tvReminderNote;
        TextView tvReminderDays;

        ImageView ivEditReminder;
        ImageView ivDeleteReminder;
        View viewColor;
    }

    @Override
    public int getCount() {
        return bp_reminders.size();
    }

    /**
     * One generator per adapter, shared by every bind.
     */
    Random random = new Random();
    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.lv_viewreminder_row, null);

            holder = new ViewHolder();
            holder.tvReminderTime = view
                    .findViewById(R.id.tvReminderTime);

            holder.tvReminderTittle = view
                    .findViewById(R.id.tvReminderTittle);

            holder.tvReminderNote = view
                    .findViewById(R.id.tvReminderNote);

            holder.tvReminderDays = view
                    .findViewById(R.id.tvReminderDays);


            holder.ivEditReminder = view
                    .findViewById(R.id.ivEditReminder);

            holder.ivDeleteReminder = view
                    .findViewById(R.id.ivDeleteReminder);


            holder.viewColor = view.findViewById(R.id.viewColor);



            view.setTag(holder);
            view.setTag(R.id.tvReminderTime, holder.tvReminderTime);
            view.setTag(R.id.tvReminderTittle, holder.tvReminderTittle);
            view.setTag(R.id.tvReminderNote, holder.tvReminderNote);
            view.setTag(R.id.tvReminderDays, holder.tvReminderDays);
            view.setTag(R.id.ivEditReminder, holder.ivEditReminder);
            view.setTag(R.id.ivDeleteReminder, holder.ivDeleteReminder);
            view.setTag(R.id.viewColor, holder.viewColor);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvReminderTime.setText(bp_reminders.get(position).time);
        holder.tvReminderTittle.setText(bp_reminders.get(position).tittle);
        holder.tvReminderDays.setText(bp_reminders.get(position).days);
        holder.tvReminderNote.setText(bp_reminders.get(position).note);

        // The note must not be null, since isEmpty is called on it. Visibility is set in both
        // branches because a recycled row keeps the state left by the reminder it showed before.
        if(bp_reminders.get(position).note.isEmpty()){
            holder.tvReminderNote.setVisibility(View.GONE);
        }else{
            holder.tvReminderNote.setVisibility(View.VISIBLE);

        }

        // A new color is drawn on every bind, so the same reminder can show a different color
        // after scrolling or a data change. Within one bind, the title and stripe always match.
        int rndColor = BPAdapter.MY_COLORS[random.nextInt(BPAdapter.MY_COLORS.length)];
        holder.viewColor.setBackgroundColor(rndColor);
        holder.tvReminderTittle.setTextColor(rndColor);

        // A fresh listener is made on each bind and captures this row's position, replacing the
        // one set on the recycled views, so clicks act on the reminder now shown.
        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                switch(v.getId()){
                    // Stores the position on the activity before asking, as askDeleteReminder
                    // takes no arguments.
                    case R.id.ivDeleteReminder:
                        ((ActivityReminder)activity).clickPosition = position;
                        ((ActivityReminder)activity).askDeleteReminder();
                        break;
                    case R.id.ivEditReminder:
                        // The reminder reaches the edit screen through a static field. The Intent
                        // carries the "isEdit" flag and its "id", to reload it if the static is lost.
                        ActivityAddReminder.bp_reminderEdit = bp_reminders.get(position);
                        Intent intent = new Intent(activity, ActivityAddReminder.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("id", bp_reminders.get(position).id);
                        activity.startActivity(intent);
                        // The given enter and exit animations replace the default transition for
                        // this start.
                        activity.overridePendingTransition(R.anim.open_next,R.anim.close_next);
                        break;
                }
            }
        };
        holder.ivEditReminder.setOnClickListener(onClickListener);
        holder.ivDeleteReminder.setOnClickListener(onClickListener);

        return view;
    }
}
