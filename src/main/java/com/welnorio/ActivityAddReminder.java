/*
 * Shows a form for one reminder and saves it through the database helper inherited from
 * BaseActivity. The "isEdit" extra picks the mode: in edit mode the fields are filled from
 * bp_reminderEdit and saving updates that row by its id, otherwise saving inserts a new row. The
 * time field opens a 12-hour time picker instead of taking typed text, and the activity closes
 * after each save.
 */
package com.welnorio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welnorio.model.BP_Reminder;
import com.welnorio.util.DatePickerFragment;

/**
 * Adds a reminder, or with isEdit edits bp_reminderEdit.
 */
public class ActivityAddReminder extends BaseActivity {

    /**
     * The reminder to edit; set by the caller before starting this activity with isEdit true, or
     * reloaded by the intent's "id" when it was lost with the process.
     */
    public static BP_Reminder bp_reminderEdit;

    EditText etReminderTime, etReminderTittle, etReminderDays, etReminderNote;
    Button btnSaveReminder;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // The static field is empty when the caller did not set it; then the reminder is looked up
        // again by the intent's "id", which defaults to 0 and so matches no row the table has
        // assigned.
        if (isEdit && bp_reminderEdit == null) {
            for (BP_Reminder reminder : database.getAllReminders()) {
                if (reminder.id == getIntent().getIntExtra("id", 0)) {
                    bp_reminderEdit = reminder;
                }
            }
        }

        etReminderTime = findViewById(R.id.etReminderTime);
        etReminderTittle = findViewById(R.id.etReminderTittle);
        etReminderDays = findViewById(R.id.etReminderDays);
        etReminderNote = findViewById(R.id.etReminderNote);
        btnSaveReminder = findViewById(R.id.btnSaveReminder);

        if (isEdit) {
            setTitle("Edit Reminder");
            etReminderTime.setText(bp_reminderEdit.time);
            etReminderTittle.setText(bp_reminderEdit.tittle);
            etReminderDays.setText(bp_reminderEdit.days);
            etReminderNote.setText(bp_reminderEdit.note);
        }

        etReminderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerFragment().setTimeByTimePicker(etReminderTime, activity);
            }
        });

        btnSaveReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new reminder carries id 0, which reminderValues leaves out, so the table
                // assigns the id on insert.
                BP_Reminder reminder = new BP_Reminder(isEdit ? bp_reminderEdit.id : 0,
                        etReminderTime.getText().toString().trim(),
                        etReminderTittle.getText().toString().trim(),
                        etReminderDays.getText().toString().trim(),
                        etReminderNote.getText().toString().trim());
                if (isEdit) {
                    database.updateReminder(reminder);
                } else {
                    database.insertReminder(reminder);
                }
                // Finishing returns to ActivityReminder, whose onResume reloads the list so the
                // saved reminder shows.
                finish();
                overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
        });
    }
}
