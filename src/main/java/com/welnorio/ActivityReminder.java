/*
 * Lists the stored reminders, starts ActivityAddReminder to add one, and deletes one after a
 * confirmation dialog. The list is reloaded from the database in every onResume, so changes made
 * in ActivityAddReminder appear on return. Deletion works on the row held in clickPosition.
 */
package com.welnorio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welnorio.adapter.BPReminderAdapter;
import com.welnorio.model.BP_Reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of blood-pressure reminders, with add, edit and delete.
 */
public class ActivityReminder extends BaseActivity {

    /**
     * The row whose delete icon was tapped; set by BPReminderAdapter before askDeleteReminder.
     */
    public int clickPosition;

    ListView lvReminder;
    Button btnAddReminder;
    List<BP_Reminder> bp_reminders = new ArrayList<>();
    BPReminderAdapter bpReminderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        lvReminder = findViewById(R.id.lvReminder);
        btnAddReminder = findViewById(R.id.btnAddReminder);

        bpReminderAdapter = new BPReminderAdapter(activity, bp_reminders);
        lvReminder.setAdapter(bpReminderAdapter);

        btnAddReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "isEdit" extra is passed, so the form opens in add mode.
                startActivity(new Intent(activity, ActivityAddReminder.class));
                overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
        });
    }

    /**
     * Reloads on every return, so an added or edited reminder shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list is refilled in place rather than reassigned, keeping the same object that was
        // handed to BPReminderAdapter in onCreate.
        bp_reminders.clear();
        bp_reminders.addAll(database.getAllReminders());
        bpReminderAdapter.notifyDataSetChanged();
    }

    public void askDeleteReminder() {
        new AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                .setTitle("Confirm")
                .setMessage("Are you sure? Do you want to delete this reminder ?")
                .setPositiveButton("Yes Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row id is read before the list entry is removed; clickPosition
                        // indexes the list as it stood when the icon was tapped, and the database
                        // row and list entry go together.
                        database.deleteReminder(bp_reminders.get(clickPosition).id);
                        bp_reminders.remove(clickPosition);
                        bpReminderAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("Not Now", null).create().show();
    }
}
