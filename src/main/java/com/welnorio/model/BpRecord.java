package com.welnorio.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One blood-pressure reading as ActivityAddBP2 saves it.
 */
public class BpRecord {

    public int id;
    public String savedDateInDB;
    public int systolic;
    public int diastolic;
    public int pulse;
    public int is_irregular_hb;
    public String extremity;
    public String position;
    public String note;
    public String date;
    public String time;
    public String bpStage;
    /**
     * The reading's own date and time, parsed from date and time in the formats ActivityAddBP2
     * writes. It stays null when they cannot be parsed.
     */
    public Date dateUserDefined;

    public BpRecord(int id, String savedDateInDB, int systolic, int diastolic, int pulse, int is_irregular_hb,
                    String extremity, String position, String note, String date, String time, String bpStage) {
        this.id = id;
        this.savedDateInDB = savedDateInDB;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.is_irregular_hb = is_irregular_hb;
        this.extremity = extremity;
        this.position = position;
        this.note = note;
        this.date = date;
        this.time = time;
        this.bpStage = bpStage;
        try {
            dateUserDefined = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).parse(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
