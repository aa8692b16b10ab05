/*
 * Carries one row of the bp_reminders table between DatabaseHelper and the reminder screens.
 */
package com.welnorio.model;

/**
 * One reminder as ActivityAddReminder saves it.
 */
public class BP_Reminder {

    /**
     * 0 for a reminder not yet inserted.
     */
    public int id;
    public String time;
    public String tittle;
    public String days;
    public String note;

    public BP_Reminder(int id, String time, String tittle, String days, String note) {
        this.id = id;
        this.time = time;
        this.tittle = tittle;
        this.days = days;
        this.note = note;
    }
}
