/*
 * Collects one blood pressure reading, either as a new record or as an edit of an existing one.
 * onCreate reads the isEdit extra and, when editing, restores the record held in bpRecordSelected.
 * It then binds the views and routes all clicks through one shared listener. After that it either
 * fills the form from the record or fills in the current date and time. The extremity and position
 * selectors record their choice in the extremity and position fields, and the save handler reads
 * those fields together with the pickers, checkbox and text fields to build a BpRecord. It labels
 * the record with getBPStage, inserts or updates it through database, and then
 * showAddedReadingDialog sets ActivityViewBP.isReadingAdded and closes the screen.
 */
package com.welnorio;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnorio.model.BpRecord;
import com.welnorio.util.DatePickerFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A single layout serves both adding and editing, and isEdit decides which labels, prefilled
 * values and database call are used.
 */
public class ActivityAddBP2 extends BaseActivity {

    TextView tvTittleBack, tvHeading1, tvHeading2;
    EditText etAddBPDate, etAddBPTime, etAddBPNote;
    CheckBox cbIrregularHB;
    Button btnSaveBP;
    /**
     * Shared static that the caller sets before starting this activity with isEdit true. It is
     * read in onCreate and when saving; when it was lost with the process, onCreate reloads it by
     * the intent's "id".
     */
    public static BpRecord bpRecordSelected;

    NumberPicker npSystolic, npDiastolic, npPulse;
    /**
     * Holds the selected extremity label and is written to the record on save. It starts as left
     * arm and is changed only by the four extremity cases of the click listener, including clicks
     * replayed in edit mode.
     */
    String extremity = EXT_LEFT_ARM;
    LinearLayout layExtrLeftArm, layExtrRightArm, layExtrLeftWrist, layExtrRightWrist;
    ImageView ivExtrLeftArm, ivExtrRightArm, ivExtrLeftWrist, ivExtrRightWrist;
    TextView tvExtrLeftArm, tvExtrRightArm, tvExtrLeftWrist, tvExtrRightWrist;
    /**
     * These strings are stored in records and matched again by the switch in onCreate when
     * editing. If their text changes, records already stored stop matching any case and load with
     * the default extremity.
     */
    public static final String EXT_LEFT_ARM = "Left Arm";
    public static final String EXT_RIGHT_ARM = "Right Arm";
    public static final String EXT_LEFT_WRIST = "Left Wrist";
    public static final String EXT_RIGHT_WRIST = "Right Wrist";
    /**
     * Holds the selected body position label and is saved as is. It starts as seated and is
     * changed only by the three position cases of the listener.
     */
    String position = POS_SEATED;
    LinearLayout laySeated, layStanding, layLying;
    ImageView ivSeated, ivStanding, ivLying;
    TextView tvSeated, tvStanding, tvLying;
    public static final String POS_SEATED = "Seated";
    public static final String POS_STANDING = "Standing";
    public static final String POS_LYING = "Lying";

    /**
     * Read once from the intent in onCreate. It then selects the screen labels, the prefill path,
     * whether the record id is reused, whether the note gets a stage prefix, and the dialog
     * message.
     */
    private boolean isEdit;

    /**
     * toString returns the label text, and getBPStage returns that text, so these labels are the
     * exact strings saved as a record's stage and put at the front of new notes.
     */
    public enum BpStages {
        STAGE_LOW("Low"),
        STAGE_NORMAL("Normal"),
        STAGE_ELEVATED("Elevated"),
        STAGE_HS1("Hypertension stage 1"),
        STAGE_HS2("Hypertension stage 2"),
        STAGE_CRYSIS("Hypertension Crisis");

        private final String text;

        BpStages(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bp2);

        Intent intent = getIntent();
        // With no extra the screen opens in add mode.
        isEdit = intent.getBooleanExtra("isEdit", false);
        // The scan runs only when the static is empty, which covers a process restart. The id
        // extra is read on each pass and defaults to 0 when absent. If several records share the
        // id, the last one in the list wins.
        if (isEdit && bpRecordSelected == null) {
            for (BpRecord record : database.getAllBPRecords()) {
                if (record.id == intent.getIntExtra("id", 0)) {
                    bpRecordSelected = record;
                }
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        tvTittleBack = findViewById(R.id.tvTittleBack);
        tvHeading1 = findViewById(R.id.tvHeading1);
        tvHeading2 = findViewById(R.id.tvHeading2);
        etAddBPDate = findViewById(R.id.etAddBPDate);
        etAddBPTime = findViewById(R.id.etAddBPTime);
        etAddBPNote = findViewById(R.id.etAddBPNote);
        cbIrregularHB = findViewById(R.id.cbIrregularHB);
        btnSaveBP = findViewById(R.id.btnSaveBP);

        npSystolic = findViewById(R.id.npSystolic);
        npDiastolic = findViewById(R.id.npDiastolic);
        npPulse = findViewById(R.id.npPulse);

        //Extremity
        layExtrLeftArm = findViewById(R.id.layExtrLeftArm);
        layExtrRightArm = findViewById(R.id.layExtrRightArm);
        layExtrLeftWrist = findViewById(R.id.layExtrLeftWrist);
        layExtrRightWrist = findViewById(R.id.layExtrRightWrist);

        ivExtrLeftArm = findViewById(R.id.ivExtrLeftArm);
        ivExtrRightArm = findViewById(R.id.ivExtrRightArm);
        ivExtrLeftWrist = findViewById(R.id.ivExtrLeftWrist);
        ivExtrRightWrist = findViewById(R.id.ivExtrRightWrist);

        tvExtrLeftArm = findViewById(R.id.tvExtrLeftArm);
        tvExtrRightArm = findViewById(R.id.tvExtrRightArm);
        tvExtrLeftWrist = findViewById(R.id.tvExtrLeftWrist);
        tvExtrRightWrist = findViewById(R.id.tvExtrRightWrist);

        //Position
        laySeated = findViewById(R.id.laySeated);
        layStanding = findViewById(R.id.layStanding);
        layLying = findViewById(R.id.layLying);

        ivSeated = findViewById(R.id.ivSeated);
        ivStanding = findViewById(R.id.ivStanding);
        ivLying = findViewById(R.id.ivLying);

        tvSeated = findViewById(R.id.tvSeated);
        tvStanding = findViewById(R.id.tvStanding);
        tvLying = findViewById(R.id.tvLying);

        // One listener serves every clickable view and dispatches on the view id, so each new
        // clickable view needs both a case here and a registration below.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.etAddBPDate:
                        // The date field itself is handed to the picker fragment, which is given
                        // no other callback here.
                        DatePickerFragment datePickerFragment = new DatePickerFragment(etAddBPDate);
                        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
                        break;
                    case R.id.etAddBPTime:
                        // The time field and the activity are passed to setTimeByTimePicker, which
                        // is given no other callback here.
                        DatePickerFragment pickerFragment = new DatePickerFragment();
                        pickerFragment.setTimeByTimePicker(etAddBPTime, activity);
                        break;

                    case R.id.btnSaveBP:
                        // savedDateInDB is the moment of saving, separate from the user's reading
                        // date and time. Locale.ENGLISH keeps the digits and pattern stable
                        // whatever the device locale is.
                        Date date = new Date();
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String savedDateInDB = simpleDateFormat1.format(date);
                        int systolic = npSystolic.getValue();
                        int diastolic = npDiastolic.getValue();
                        int pulse = npPulse.getValue();
                        boolean isIrregularHB = cbIrregularHB.isChecked();
                        // The database field takes 1 for an irregular heartbeat and 0 otherwise,
                        // and onCreate reads it back the same way.
                        int intIrregularHB = 0;
                        if (isIrregularHB) {
                            intIrregularHB = 1;
                        }
                        String note = etAddBPNote.getText().toString().trim();
                        String bpDate = etAddBPDate.getText().toString().trim();
                        String bpTime = etAddBPTime.getText().toString().trim();
                        // The stage is recomputed from the current picker values on every save, so
                        // an edit that changes the numbers also changes the stored stage.
                        String stage = getBPStage(systolic, diastolic);
                        // A new record passes 0 here. The insert returns a row id that is only
                        // checked to be positive.
                        int id = 0;
                        // Edit mode needs bpRecordSelected, set by the caller or reloaded in onCreate.
                        if (isEdit) {
                            id = bpRecordSelected.id;
                        } else {
                            // Only new records get the stage label put in front of the note. For
                            // example, stage Normal and the note "after walk" become "Normal after
                            // walk", and an empty note becomes "Normal " with a trailing space,
                            // because the trim ran earlier. An edited note is saved as typed, so a
                            // prefix loaded into the field stays once and is not added again.
                            note = stage + " " + note;
                        }
                        BpRecord bpRecord = new BpRecord(id, savedDateInDB, systolic, diastolic, pulse, intIrregularHB, extremity, position, note, bpDate, bpTime, stage);

                        // The edit path shows the dialog after every update. The insert path shows
                        // it only for a positive row id, so when that id is not positive the
                        // screen stays open with no message.
                        if (isEdit) {
                            database.updateBPRecord(bpRecord);
                            showAddedReadingDialog();
                        } else {
                            long bpRecordId = database.insertBPRecord(bpRecord);
                            if (bpRecordId > 0) {
                                showAddedReadingDialog();
                            }
                        }
                        break;

                    // Each extremity case resets all four tiles, marking the chosen one red and
                    // the rest grey, so exactly one tile looks selected and its label goes into
                    // extremity. The three other cases follow the same pattern.
                    case R.id.layExtrLeftArm:
                        layExtrLeftArm.setBackgroundResource(R.drawable.cust_border_red_outline_r10);
                        layExtrRightArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrLeftWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);

                        tvExtrLeftArm.setTextColor(getResources().getColor(R.color.bp_red));
                        tvExtrRightArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrLeftWrist.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightWrist.setTextColor(getResources().getColor(R.color.bp_black_light));

                        ivExtrLeftArm.setImageResource(R.drawable.leftarm_red);
                        ivExtrRightArm.setImageResource(R.drawable.rightarm_grey);
                        ivExtrLeftWrist.setImageResource(R.drawable.leftwrist_grey);
                        ivExtrRightWrist.setImageResource(R.drawable.rightwrist_grey);
                        extremity = EXT_LEFT_ARM;
                        break;

                    case R.id.layExtrRightArm:
                        layExtrLeftArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightArm.setBackgroundResource(R.drawable.cust_border_red_outline_r10);
                        layExtrLeftWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);

                        tvExtrLeftArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightArm.setTextColor(getResources().getColor(R.color.bp_red));
                        tvExtrLeftWrist.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightWrist.setTextColor(getResources().getColor(R.color.bp_black_light));

                        ivExtrLeftArm.setImageResource(R.drawable.leftarm_grey);
                        ivExtrRightArm.setImageResource(R.drawable.rightarm_red);
                        ivExtrLeftWrist.setImageResource(R.drawable.leftwrist_grey);
                        ivExtrRightWrist.setImageResource(R.drawable.rightwrist_grey);
                        extremity = EXT_RIGHT_ARM;
                        break;

                    case R.id.layExtrLeftWrist:
                        layExtrLeftArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrLeftWrist.setBackgroundResource(R.drawable.cust_border_red_outline_r10);
                        layExtrRightWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);

                        tvExtrLeftArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrLeftWrist.setTextColor(getResources().getColor(R.color.bp_red));
                        tvExtrRightWrist.setTextColor(getResources().getColor(R.color.bp_black_light));

                        ivExtrLeftArm.setImageResource(R.drawable.leftarm_grey);
                        ivExtrRightArm.setImageResource(R.drawable.rightarm_grey);
                        ivExtrLeftWrist.setImageResource(R.drawable.leftwrist_red);
                        ivExtrRightWrist.setImageResource(R.drawable.rightwrist_grey);
                        extremity = EXT_LEFT_WRIST;
                        break;

                    case R.id.layExtrRightWrist:
                        layExtrLeftArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightArm.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrLeftWrist.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layExtrRightWrist.setBackgroundResource(R.drawable.cust_border_red_outline_r10);

                        tvExtrLeftArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightArm.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrLeftWrist.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvExtrRightWrist.setTextColor(getResources().getColor(R.color.bp_red));

                        ivExtrLeftArm.setImageResource(R.drawable.leftarm_grey);
                        ivExtrRightArm.setImageResource(R.drawable.rightarm_grey);
                        ivExtrLeftWrist.setImageResource(R.drawable.leftwrist_grey);
                        ivExtrRightWrist.setImageResource(R.drawable.rightwrist_red);
                        extremity = EXT_RIGHT_WRIST;
                        break;

                    // The position cases work like the extremity ones: one red tile, two grey, and
                    // the matching label stored in position.
                    case R.id.laySeated:
                        laySeated.setBackgroundResource(R.drawable.cust_border_red_outline_r10);
                        layStanding.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layLying.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);

                        tvSeated.setTextColor(getResources().getColor(R.color.bp_red));
                        tvStanding.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvLying.setTextColor(getResources().getColor(R.color.bp_black_light));

                        ivSeated.setImageResource(R.drawable.seated_red);
                        ivStanding.setImageResource(R.drawable.standing_grey);
                        ivLying.setImageResource(R.drawable.lying_grey);
                        position = POS_SEATED;

                        break;

                    case R.id.layStanding:
                        laySeated.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layStanding.setBackgroundResource(R.drawable.cust_border_red_outline_r10);
                        layLying.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);

                        tvSeated.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvStanding.setTextColor(getResources().getColor(R.color.bp_red));
                        tvLying.setTextColor(getResources().getColor(R.color.bp_black_light));

                        ivSeated.setImageResource(R.drawable.seated_grey);
                        ivStanding.setImageResource(R.drawable.standing_red);
                        ivLying.setImageResource(R.drawable.lying_grey);
                        position = POS_STANDING;
                        break;

                    case R.id.layLying:
                        laySeated.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layStanding.setBackgroundResource(R.drawable.cust_border_grey_outline_r10);
                        layLying.setBackgroundResource(R.drawable.cust_border_red_outline_r10);

                        tvSeated.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvStanding.setTextColor(getResources().getColor(R.color.bp_black_light));
                        tvLying.setTextColor(getResources().getColor(R.color.bp_red));

                        ivSeated.setImageResource(R.drawable.seated_grey);
                        ivStanding.setImageResource(R.drawable.standing_grey);
                        ivLying.setImageResource(R.drawable.lying_red);
                        position = POS_LYING;
                        break;

                    // The title text doubles as the back control.
                    case R.id.tvTittleBack:
                        onBackPressed();
                        break;
                }
            }
        };

        // Listeners have to be registered before the edit prefill below, because performClick only
        // runs the selection cases if a listener is already set.
        etAddBPDate.setOnClickListener(onClickListener);
        etAddBPTime.setOnClickListener(onClickListener);
        btnSaveBP.setOnClickListener(onClickListener);

        layExtrLeftArm.setOnClickListener(onClickListener);
        layExtrRightArm.setOnClickListener(onClickListener);
        layExtrLeftWrist.setOnClickListener(onClickListener);
        layExtrRightWrist.setOnClickListener(onClickListener);

        laySeated.setOnClickListener(onClickListener);
        layStanding.setOnClickListener(onClickListener);
        layLying.setOnClickListener(onClickListener);

        tvTittleBack.setOnClickListener(onClickListener);

        if (isEdit) {
            // Date and time are shown exactly as stored, so edits keep whatever format the record
            // holds.
            etAddBPDate.setText(bpRecordSelected.date);
            etAddBPTime.setText(bpRecordSelected.time);
            tvTittleBack.setText("Edit Blood Presure Reading");
            btnSaveBP.setText("Edit Reading");
            tvHeading1.setText("Edit Reading");
            tvHeading2.setText("Edit your blood presure and pulse reading here");
            // This local variable hides the extremity field. The field changes only through the
            // click handler that performClick runs.
            String extremity = bpRecordSelected.extremity;
            switch (extremity) {
                case EXT_LEFT_ARM:
                    layExtrLeftArm.performClick();
                    break;
                case EXT_RIGHT_ARM:
                    layExtrRightArm.performClick();
                    break;
                case EXT_LEFT_WRIST:
                    layExtrLeftWrist.performClick();
                    break;
                case EXT_RIGHT_WRIST:
                    layExtrRightWrist.performClick();
                    break;
                // An unknown stored value selects no tile and leaves the field at left arm, so
                // saving the edit writes left arm.
                default:

                    break;
            }

            // This local variable likewise hides the position field. It has no default case, so an
            // unknown value leaves seated in place with no tile highlighted.
            String position = bpRecordSelected.position;
            switch (position) {
                case POS_SEATED:
                    laySeated.performClick();
                    break;
                case POS_STANDING:
                    layStanding.performClick();
                    break;
                case POS_LYING:
                    layLying.performClick();
                    break;
            }

            // The pickers take the stored numbers directly, so saving an edit without touching
            // them keeps the original values and stage.
            npSystolic.setValue(bpRecordSelected.systolic);
            npDiastolic.setValue(bpRecordSelected.diastolic);
            npPulse.setValue(bpRecordSelected.pulse);
            // Only a stored 1 checks the box, and any other value leaves it unchecked.
            cbIrregularHB.setChecked(bpRecordSelected.is_irregular_hb == 1);
            etAddBPNote.setText(bpRecordSelected.note);

        } else {
            tvTittleBack.setText("Add Blood Presure Reading");
            btnSaveBP.setText("Add Reading");
            tvHeading1.setText("Add Reading");
            tvHeading2.setText("Add your blood presure and pulse reading here");
            // A new reading starts with the current date as a two-digit day, a three-letter
            // English month and the year. The time is filled in below in 12-hour form with an
            // AM/PM marker, and the user may change either one before saving.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String savedDate = simpleDateFormat.format(new Date());
            etAddBPDate.setText(savedDate);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            String savedTime = simpleDateFormat2.format(new Date());
            etAddBPTime.setText(savedTime);
        }

    }

    /**
     * Called only after a successful save. Confirming the dialog ends this screen.
     */
    public void showAddedReadingDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_added_reading);
        // Because the dialog cannot be cancelled, the OK button is the only way out, so the flag
        // is always set and the activity always finishes after a save.
        dialog.setCancelable(false);

        Button btnOk = dialog.findViewById(R.id.btnOkDone);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        if (isEdit) {
            tvMsg.setText("Your blood presure reading has been updated.");
        } else {
            tvMsg.setText("Your blood presure reading has been added.");
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is set for both adds and edits, so whatever reads
                // ActivityViewBP.isReadingAdded sees any change made here.
                ActivityViewBP.isReadingAdded = true;
                finish();
            }
        });

        // With a transparent window background, only what the dialog layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Maps a reading to a stage label. Branches are tested top to bottom and the first match wins,
     * so their order is part of the rule. For example, 120/80 is Normal, not Elevated, and 125/70
     * is Elevated. A diastolic of 80 fails the Normal test only when systolic is above 120. Stage 1
     * and Stage 2 hold only readings with neither value in a higher stage, so 135/95 is Stage 2. Every
     * int pair reaches some branch, so the empty default is never returned.
     */
    public static String getBPStage(int systolic, int diastolic) {

        // Stays empty only if no branch matches.
        String stage = "";
        //Low Stage
        if (systolic <= 90 && diastolic <= 60) {
            stage = BpStages.STAGE_LOW.toString();
            // The Low branch also prints its label to standard output, and no other branch prints
            // anything.
            System.out.println(BpStages.STAGE_LOW.toString());
        }
        // Normal
        else if (systolic <= 120 && diastolic <= 80) {
            stage = BpStages.STAGE_NORMAL.toString();
        }
        // Elevated
        else if (systolic >= 120 && systolic <= 129 && diastolic <= 80) {
            stage = BpStages.STAGE_ELEVATED.toString();
        }
        // Hypertension Stage 1
        else if (((systolic >= 130 && systolic <= 139) || (diastolic >= 80 && diastolic <= 89)) && systolic < 140 && diastolic < 90) {
            stage = BpStages.STAGE_HS1.toString();
        }
        // Hypertension Stage 2
        else if (((systolic >= 140 && systolic < 180) || (diastolic >= 90 && diastolic < 110)) && systolic < 180 && diastolic < 110) {
            stage = BpStages.STAGE_HS2.toString();
        }
        // Hypertension Crisis
        else if (systolic >= 180 || diastolic >= 110) {
            stage = BpStages.STAGE_CRYSIS.toString();
        }

        // The result is one of the BpStages label strings and is saved unchanged into the record's
        // stage.
        return stage;
    }
}
