/*
 * Robolectric tests for the blood-pressure screens, driven the way a user drives them. Readings
 * are entered on ActivityAddBP2, reached from ActivityViewBP through home drawer row 3, or written
 * straight to DatabaseHelper by store. They are then read back from the database, the list row and
 * the two charts. saveAndConfirm ties each save to its confirmation dialog and checks that the
 * screen finishes. The one-row and three-entry assertions rely on Robolectric giving each test a
 * fresh application database; static fields such as ActivityViewBP.isReadingAdded and
 * ActivityAddBP2.bpRecordSelected are shared with the activities.
 */
package com.welnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.shawnlin.numberpicker.NumberPicker;
import com.welnorio.model.BpRecord;
import com.welnorio.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {

    /**
     * The id must name a NumberPicker from the numberpicker library, or the cast fails the test.
     */
    static void pick(ActivityAddBP2 screen, int id, int value) {
        ((NumberPicker) screen.findViewById(id)).setValue(value);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Saves the screen and closes its dialog with OK; returns the dialog's message.
     */
    static String saveAndConfirm(ActivityAddBP2 screen) {
        screen.findViewById(R.id.btnSaveBP).performClick();
        // getLatestDialog returns the most recently shown dialog, so the save click must show its
        // dialog before this line runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = text(dialog, R.id.tvMsg);
        // The screen is expected to finish only once OK is tapped, which the next assertion
        // checks.
        dialog.findViewById(R.id.btnOkDone).performClick();
        assertTrue(screen.isFinishing());
        return message;
    }

    /**
     * Fills the remaining fields with fixed values and takes the stage from getBPStage, so a
     * seeded record carries the stage the app itself would compute.
     */
    static BpRecord store(String savedDate, int systolic, int diastolic, String date, String time) {
        BpRecord record = new BpRecord(0, savedDate, systolic, diastolic, 70, 0, "Left Wrist", "Lying",
                "morning", date, time, ActivityAddBP2.getBPStage(systolic, diastolic));
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The long row id is narrowed to int so the edit test can compare it with the id left
        // after the update.
        record.id = (int) database.insertBPRecord(record);
        database.close();
        return record;
    }

    @Test
    public void addsReadingFromTheHomeDrawer() {
        // Drawer row 3 must start ActivityViewBP; Screens.fromDrawer throws AssertionError if any
        // other activity is started.
        ActivityController<ActivityViewBP> viewBP = Screens.fromDrawer(3, ActivityViewBP.class);
        viewBP.get().findViewById(R.id.btnAddBP).performClick();
        ActivityAddBP2 screen = Screens.next(viewBP.get(), ActivityAddBP2.class).get();

        screen.findViewById(R.id.etAddBPDate).performClick();
        // Lets the date picker fragment be shown, so that findFragmentByTag and getDialog below
        // return it.
        ShadowLooper.idleMainLooper();
        DatePickerDialog datePicker = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePickerDialog months start at 0, so 2 is March, which is why "05 Mar 2026" is
        // expected below.
        datePicker.updateDate(2026, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.etAddBPTime).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The 24-hour time 19:05 is expected back as "07:05 PM".
        timePicker.updateTime(19, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        pick(screen, R.id.npSystolic, 150);
        pick(screen, R.id.npDiastolic, 95);
        pick(screen, R.id.npPulse, 81);
        // Tapping these layouts selects Right Wrist and Standing, which the assertions below read
        // back.
        screen.findViewById(R.id.layExtrRightWrist).performClick();
        screen.findViewById(R.id.layStanding).performClick();
        ((CheckBox) screen.findViewById(R.id.cbIrregularHB)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etAddBPNote)).setText("after a walk");
        assertEquals("Your blood presure reading has been added.", saveAndConfirm(screen));
        assertTrue(ActivityViewBP.isReadingAdded);

        // The list is checked only after a pause and resume, because the screen is expected to
        // reload its readings there.
        viewBP.pause().resume();
        List<BpRecord> stored = screen.database.getAllBPRecords();
        assertEquals(1, stored.size());
        BpRecord record = stored.get(0);
        assertEquals("05 Mar 2026 | 07:05 PM", record.date + " | " + record.time);
        assertEquals(150 + "/" + 95 + "/" + 81, record.systolic + "/" + record.diastolic + "/" + record.pulse);
        assertEquals("Right Wrist Standing 1", record.extremity + " " + record.position + " " + record.is_irregular_hb);
        // 150/95 is stage 2 by both values; the stored note carries the stage text ahead of the
        // typed note.
        assertEquals("Hypertension stage 2", record.bpStage);
        assertEquals("Hypertension stage 2 after a walk", record.note);

        ListView lvBP = viewBP.get().findViewById(R.id.lvBP);
        assertEquals(1, lvBP.getAdapter().getCount());
        // The row's colour strip for a stage-2 reading is expected to be #e56a73.
        ColorDrawable strip = (ColorDrawable) Screens.row(lvBP, 0).findViewById(R.id.viewColor).getBackground();
        assertEquals(Color.parseColor("#e56a73"), strip.getColor());
    }

    @Test
    public void editsTappedReadingUnderItsId() {
        // 135/85 is stored as stage 1, giving the list one row to tap.
        BpRecord old = store("2026-01-02 10:00:00", 135, 85, "02 Jan 2026", "10:00 AM");
        ActivityViewBP viewBP = Screens.fromDrawer(3, ActivityViewBP.class).get();
        ListView lvBP = viewBP.findViewById(R.id.lvBP);
        lvBP.performItemClick(Screens.row(lvBP, 0), 0, 0);
        ActivityAddBP2 screen = Screens.next(viewBP, ActivityAddBP2.class).get();

        // Seeing 135 on the picker shows that the tapped record was loaded into the edit screen.
        assertEquals(135, ((NumberPicker) screen.findViewById(R.id.npSystolic)).getValue());
        pick(screen, R.id.npSystolic, 110);
        pick(screen, R.id.npDiastolic, 70);
        ((EditText) screen.findViewById(R.id.etAddBPNote)).setText("evening");
        assertEquals("Your blood presure reading has been updated.", saveAndConfirm(screen));

        List<BpRecord> stored = screen.database.getAllBPRecords();
        assertEquals(1, stored.size());
        BpRecord record = stored.get(0);
        // One row with the old id shows the save replaced the record instead of inserting a second
        // one.
        assertEquals(old.id, record.id);
        // 110/70 gives Normal; fields not changed on screen, such as extremity, position and date,
        // keep their stored values.
        assertEquals("Normal evening 110 Left Wrist Lying 02 Jan 2026",
                record.bpStage + " " + record.note + " " + record.systolic + " " + record.extremity + " "
                        + record.position + " " + record.date);

        // The process was killed: the edit screen comes back with its intent but no shared record.
        ActivityAddBP2.bpRecordSelected = null;
        ActivityAddBP2 restored = Robolectric.buildActivity(ActivityAddBP2.class, screen.getIntent()).setup().get();
        // Showing 110, the edited value, means the screen loads the record again from what its
        // intent carries, not from the cleared static field.
        assertEquals(110, ((NumberPicker) restored.findViewById(R.id.npSystolic)).getValue());
    }

    @Test
    public void stageRuleGivesTheHigherStageOfBothValues() {
        // Pairs are matched by index with the stages below. For example, 121/81 is stage 1 because
        // of its diastolic value, even though the systolic value alone would give Elevated; 135/95
        // is stage 2, also from the diastolic value.
        int[][] readings = {{90, 60}, {91, 60}, {90, 61}, {120, 80}, {120, 81}, {121, 80}, {129, 80},
                {130, 70}, {139, 79}, {121, 81}, {110, 89}, {140, 70}, {179, 70}, {110, 90}, {110, 109},
                {180, 70}, {110, 110}, {135, 95}, {200, 95}};
        String[] stages = {"Low", "Normal", "Normal", "Normal", "Hypertension stage 1", "Elevated", "Elevated",
                "Hypertension stage 1", "Hypertension stage 1", "Hypertension stage 1", "Hypertension stage 1",
                "Hypertension stage 2", "Hypertension stage 2", "Hypertension stage 2", "Hypertension stage 2",
                "Hypertension Crisis", "Hypertension Crisis", "Hypertension stage 2", "Hypertension Crisis"};
        for (int i = 0; i < readings.length; i++) {
            // The message names the reading, so a failure shows which pair broke.
            assertEquals(readings[i][0] + "/" + readings[i][1], stages[i],
                    ActivityAddBP2.getBPStage(readings[i][0], readings[i][1]));
        }
    }

    @Test
    public void chartsShowStoredReadings() {
        // Rows are saved in savedDate order, but their reading dates are 03, 01 and 02 Jan.
        store("2026-01-05 08:00:00", 85, 55, "03 Jan 2026", "08:00 AM");
        store("2026-01-05 08:01:00", 110, 70, "01 Jan 2026", "09:00 AM");
        store("2026-01-05 08:02:00", 115, 75, "02 Jan 2026", "07:30 PM");
        ActivityViewBP viewBP = Screens.fromDrawer(3, ActivityViewBP.class).get();

        List<Entry> systolic = ((LineChart) viewBP.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getValues();
        assertEquals(3, systolic.size());
        // The order 110, 115, 85 shows the line's points follow reading date and time, not
        // insertion order.
        assertEquals(110f, systolic.get(0).getY(), 0f);
        assertEquals(115f, systolic.get(1).getY(), 0f);
        assertEquals(85f, systolic.get(2).getY(), 0f);

        // chart2 is checked only after btnDist is tapped, which is expected to fill it.
        viewBP.findViewById(R.id.btnDist).performClick();
        PieDataSet stages = ((PieChart) viewBP.findViewById(R.id.chart2)).getData().getDataSetByIndex(0);
        // Slice 0 holds one of the three readings (85/55 is Low) and slice 1 holds the two Normal
        // ones, as percentages 33.3 and 66.7; slice 2 is empty.
        assertEquals(100f / 3, stages.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(200f / 3, stages.getEntryForIndex(1).getY(), 0.001f);
        assertEquals(0f, stages.getEntryForIndex(2).getY(), 0f);
    }
}
