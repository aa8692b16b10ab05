package com.welnorio;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnorio.util.DatabaseHelper;

/**
 * Base of every screen: it keeps the activity itself and the app's database.
 */
public class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public DatabaseHelper database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        database = new DatabaseHelper(this);
    }
}
