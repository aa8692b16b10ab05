/*
 * Opens a SQLite database with one table of blood-pressure readings and one of reminders, created
 * at version 1. Each record type has a values builder used by both insert and update, and a read
 * method that turns every row back into a model object. Row ids come from AUTOINCREMENT keys: the
 * builders leave id out, and updates and deletes select the row by it.
 */
package com.welnorio.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnorio.model.BP_Reminder;
import com.welnorio.model.BpRecord;

import java.util.ArrayList;

/**
 * The app's database: blood-pressure readings and reminders.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "welnorio.db";
    private static final String TABLE_BP = "bp_records";
    private static final String TABLE_REMINDER = "bp_reminders";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_BP + " (id INTEGER PRIMARY KEY AUTOINCREMENT, saved_date TEXT,"
                + " systolic INTEGER, diastolic INTEGER, pulse INTEGER, is_irregular_hb INTEGER, extremity TEXT,"
                + " position TEXT, note TEXT, date TEXT, time TEXT, bp_stage TEXT)");
        // Column order here matters: getAllReminders reads columns by position, id first.
        db.execSQL("CREATE TABLE " + TABLE_REMINDER + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT,"
                + " tittle TEXT, days TEXT, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private ContentValues bpValues(BpRecord bpRecord) {
        // id is left out, so on insert the table assigns it and on update it is never changed.
        ContentValues values = new ContentValues();
        values.put("saved_date", bpRecord.savedDateInDB);
        values.put("systolic", bpRecord.systolic);
        values.put("diastolic", bpRecord.diastolic);
        values.put("pulse", bpRecord.pulse);
        values.put("is_irregular_hb", bpRecord.is_irregular_hb);
        values.put("extremity", bpRecord.extremity);
        values.put("position", bpRecord.position);
        values.put("note", bpRecord.note);
        values.put("date", bpRecord.date);
        values.put("time", bpRecord.time);
        values.put("bp_stage", bpRecord.bpStage);
        return values;
    }

    /**
     * Returns the new row id, or -1 on failure.
     */
    public long insertBPRecord(BpRecord bpRecord) {
        return getWritableDatabase().insert(TABLE_BP, null, bpValues(bpRecord));
    }

    public int updateBPRecord(BpRecord bpRecord) {
        // Returns the number of rows changed, 0 when no row has this id.
        return getWritableDatabase().update(TABLE_BP, bpValues(bpRecord), "id = ?",
                new String[]{String.valueOf(bpRecord.id)});
    }

    /**
     * All readings, in the order they were saved.
     */
    public ArrayList<BpRecord> getAllBPRecords() {
        ArrayList<BpRecord> bpRecords = new ArrayList<>();
        // A null projection returns every column in table order, which the indexes below follow; a
        // column added or moved in onCreate would shift them. Rows sort by saved_date as text,
        // then by id, so two readings with the same saved_date come out in insert order.
        Cursor c = getReadableDatabase().query(TABLE_BP, null, null, null, null, null, "saved_date, id");
        while (c.moveToNext()) {
            bpRecords.add(new BpRecord(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4),
                    c.getInt(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                    c.getString(10), c.getString(11)));
        }
        // The cursor is closed once every row is copied into a BpRecord.
        c.close();
        return bpRecords;
    }

    private ContentValues reminderValues(BP_Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("tittle", reminder.tittle);
        values.put("days", reminder.days);
        values.put("note", reminder.note);
        return values;
    }

    public long insertReminder(BP_Reminder reminder) {
        return getWritableDatabase().insert(TABLE_REMINDER, null, reminderValues(reminder));
    }

    public int updateReminder(BP_Reminder reminder) {
        // Updates the row with the reminder's id; a reminder with id 0 matches no row and changes
        // nothing.
        return getWritableDatabase().update(TABLE_REMINDER, reminderValues(reminder), "id = ?",
                new String[]{String.valueOf(reminder.id)});
    }

    public int deleteReminder(int id) {
        // Returns the number of rows deleted.
        return getWritableDatabase().delete(TABLE_REMINDER, "id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<BP_Reminder> getAllReminders() {
        ArrayList<BP_Reminder> reminders = new ArrayList<>();
        // Ordered by id, which for AUTOINCREMENT keys is insert order.
        Cursor c = getReadableDatabase().query(TABLE_REMINDER, null, null, null, null, null, "id");
        while (c.moveToNext()) {
            reminders.add(new BP_Reminder(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getString(4)));
        }
        c.close();
        return reminders;
    }
}
