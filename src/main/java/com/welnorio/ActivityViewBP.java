/*
 * Shows the stored readings in a list under a chart fragment, either the trend or the distribution
 * chart, chosen by two buttons. bpRecords is static and is loaded from the database in onCreate;
 * the list and the charts draw from it. Tapping a reading opens ActivityAddBP2 in edit mode, the
 * add button opens it empty, and onResume reloads everything only when isReadingAdded has been
 * set.
 */
package com.welnorio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welnorio.adapter.BPAdapter;
import com.welnorio.fragmentbp.FragmentDist1;
import com.welnorio.fragmentbp.FragmentTrend;
import com.welnorio.model.BpRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The blood-pressure readings: the trend or distribution chart above the list of readings.
 */
public class ActivityViewBP extends BaseActivity {

    /**
     * The readings shown here, read by the list and both charts.
     */
    public static List<BpRecord> bpRecords = new ArrayList<>();
    /**
     * Set by ActivityAddBP2 when a reading is added or edited, so this screen reloads on resume.
     */
    public static boolean isReadingAdded;

    ListView lvBP;
    Button btnAddBP, btnTrend, btnDist;
    BPAdapter bpAdapter;
    boolean isTrendShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bp);

        lvBP = findViewById(R.id.lvBP);
        btnAddBP = findViewById(R.id.btnAddBP);
        btnTrend = findViewById(R.id.btnTrend);
        btnDist = findViewById(R.id.btnDist);

        // The static list is replaced on each creation, then refilled in place on resume so the
        // adapter built here keeps the same list.
        bpRecords = database.getAllBPRecords();
        bpAdapter = new BPAdapter(activity, bpRecords);
        lvBP.setAdapter(bpAdapter);
        lvBP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reading is handed over both through the static field and by its id in the
                // intent.
                ActivityAddBP2.bpRecordSelected = bpRecords.get(position);
                Intent intent = new Intent(activity, ActivityAddBP2.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", bpRecords.get(position).id);
                startActivity(intent);
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves all three buttons and tells them apart by view id.
                switch (view.getId()) {
                    case R.id.btnAddBP:
                        startActivity(new Intent(activity, ActivityAddBP2.class));
                        break;
                    case R.id.btnTrend:
                        isTrendShown = true;
                        showChart();
                        break;
                    case R.id.btnDist:
                        isTrendShown = false;
                        showChart();
                        break;
                }
            }
        };
        btnAddBP.setOnClickListener(onClickListener);
        btnTrend.setOnClickListener(onClickListener);
        btnDist.setOnClickListener(onClickListener);

        showChart();
    }

    /**
     * Puts a new chart fragment in place, so it draws from the current bpRecords.
     */
    void showChart() {
        // commitNow replaces the fragment at once; a fresh instance is built each time, even for
        // the chart already showing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layChart, isTrendShown ? new FragmentTrend() : new FragmentDist1())
                .commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so the reload happens once per change.
        if (isReadingAdded) {
            isReadingAdded = false;
            bpRecords.clear();
            bpRecords.addAll(database.getAllBPRecords());
            bpAdapter.notifyDataSetChanged();
            showChart();
        }
    }
}
