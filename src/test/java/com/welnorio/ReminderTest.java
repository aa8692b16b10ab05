/*
 * Robolectric test of the reminder flow, starting from home drawer row 4. It adds a reminder on
 * ActivityAddReminder, edits it from the list row's edit icon, and checks the edit screen can
 * rebuild from its intent alone. It then deletes the reminder through a confirmation dialog. Each
 * step is checked both in the ActivityReminder list rows and in the database the list screen
 * exposes.
 */
package com.welnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnorio.model.BP_Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    static void type(ActivityAddReminder screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addsEditsAndDeletesFromTheHomeDrawer() {
        ActivityController<ActivityReminder> reminders = Screens.fromDrawer(4, ActivityReminder.class);
        // The same ListView instance stays valid for the whole test, because the ActivityReminder
        // instance is never rebuilt.
        ListView lvReminder = reminders.get().findViewById(R.id.lvReminder);

        reminders.get().findViewById(R.id.btnAddReminder).performClick();
        ActivityAddReminder add = Screens.next(reminders.get(), ActivityAddReminder.class).get();
        add.findViewById(R.id.etReminderTime).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 8:30 is expected back in the row as "08:30 AM".
        timePicker.updateTime(8, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        type(add, R.id.etReminderTittle, "Morning check");
        type(add, R.id.etReminderDays, "Mon, Thu");
        add.findViewById(R.id.btnSaveReminder).performClick();
        assertTrue(add.isFinishing());

        // Rows are read only after a pause and resume, when the list screen is expected to reload
        // from the database.
        reminders.pause().resume();
        View row = Screens.row(lvReminder, 0);
        assertEquals("08:30 AM Morning check Mon, Thu", ((TextView) row.findViewById(R.id.tvReminderTime)).getText()
                + " " + ((TextView) row.findViewById(R.id.tvReminderTittle)).getText()
                + " " + ((TextView) row.findViewById(R.id.tvReminderDays)).getText());
        // With no note entered, the note view is GONE; after a note is added it becomes VISIBLE,
        // as checked further down.
        assertEquals(View.GONE, row.findViewById(R.id.tvReminderNote).getVisibility());

        row.findViewById(R.id.ivEditReminder).performClick();
        // The edit icon starts the same add screen, prefilled with the stored title.
        ActivityAddReminder edit = Screens.next(reminders.get(), ActivityAddReminder.class).get();
        assertEquals("Morning check", ((EditText) edit.findViewById(R.id.etReminderTittle)).getText().toString());
        type(edit, R.id.etReminderNote, "before breakfast");
        edit.findViewById(R.id.btnSaveReminder).performClick();

        reminders.pause().resume();
        List<BP_Reminder> stored = reminders.get().database.getAllReminders();
        // Still one reminder after editing means the save updated the reminder instead of adding
        // one.
        assertEquals(1, stored.size());
        assertEquals("Morning check before breakfast", stored.get(0).tittle + " " + stored.get(0).note);
        row = Screens.row(lvReminder, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvReminderNote).getVisibility());

        // The process was killed: the edit screen comes back with its intent but no shared reminder.
        ActivityAddReminder.bp_reminderEdit = null;
        edit = Robolectric.buildActivity(ActivityAddReminder.class, edit.getIntent()).setup().get();
        // The note typed during the edit comes back even with the static reminder cleared, so the
        // screen reloads from its intent.
        assertEquals("before breakfast", ((EditText) edit.findViewById(R.id.etReminderNote)).getText().toString());

        // row was built after the second resume; its delete icon asks for confirmation, and the
        // positive button deletes the reminder.
        row.findViewById(R.id.ivDeleteReminder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted by the dialog's click before the list and the database are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, lvReminder.getAdapter().getCount());
        assertEquals(0, reminders.get().database.getAllReminders().size());
    }
}
