/*
 * Hosts the main screen, where a bottom navigation bar swaps days, calendar and settings fragments
 * into one container. On each creation it reopens a private SQLite database and creates, if
 * absent, the tables for notes, mood, symptoms and other tracked items. The database handle and
 * the chosen-tab number are public statics, so other classes can read them without a reference to
 * this activity. Back presses never pop fragments; instead, two presses within two seconds end the
 * process.
 */
package com.dalnolor.periodcalender;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.dalnolor.periodcalender.RateUs.AppRate;
import com.dalnolor.periodcalender.fragments.CalendarFragment;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.fragments.SettingsFregment;

public class Main_screen extends AppCompatActivity{

    Fragment fragment;
    /**
     * Public static handle, closed and reopened on every onCreate of this activity.
     */
    public static SQLiteDatabase db;
    public static int frgment_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        AppRate.app_launched(this, getPackageName(), 7, 1);

        BottomNavigationView navView = findViewById(R.id.navigation);

        if (db != null) db.close();
        db = openOrCreateDatabase("Other_option_db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes these statements no-ops after the first launch, so a column added
        // here later will not reach a table already on a device.
        db.execSQL("CREATE TABLE IF NOT EXISTS note_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Note VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mood_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Mood_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS symptoms_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Symptoms_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS sexuality_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Sexuality_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS vaginalfluid_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Vaginalfluid_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS period_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Period_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS action_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Action_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS breast_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Breast_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS pregnancy_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Pregnancy_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS physical_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Physical_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS weight_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Weight_Data VARCHAR);");
        // Unlike the other tables, sleep rows carry two extra time columns besides the main value.
        db.execSQL("CREATE TABLE IF NOT EXISTS sleep_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Sleep_Data VARCHAR,Fell_Time_Data VARCHAR,Wokeup_Time_Data VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS water_table(Id INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Water_Data VARCHAR);");
        // all_data_table has no Id column and holds one text column per tracked category next to
        // the date.
        db.execSQL("CREATE TABLE IF NOT EXISTS all_data_table(date TEXT,mood TEXT,symptoms TEXT,sexuality TEXT,vaginalfluid TEXT,period TEXT,actions TEXT,breast TEXT,pregnancy TEXT,physical TEXT,notes TEXT);");

        // frgment_click records the visible tab: 1 for days, 2 for calendar. The settings tab
        // leaves it unchanged. A recreated screen (rotation) keeps the tab it restored.
        frgment_click = getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CalendarFragment ? 2 : 1;
        // Only a fresh start adds the first DaysFragment; after recreation the fragment manager
        // restores the previous one, and adding here too would replace the restored tab with days.
        if (savedInstanceState == null) {
            fragment = new DaysFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment).addToBackStack(null).commit();
        }

        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // This placeholder is replaced in every handled case; only unknown item ids fall
                // through to return false, which leaves the item unselected.
                Fragment fragment1 = new Fragment();
                switch (item.getItemId()) {
                    case R.id.navigation_day:
                        frgment_click = 1;
                        fragment1 = new DaysFragment();
                        // Each tap creates a new fragment instance and adds a back-stack entry,
                        // which onBackPressed below never pops.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment1).addToBackStack(null).commit();
                        return true;
                    case R.id.navigation_calendar:
                        frgment_click = 2;
                        fragment1 = new CalendarFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment1).addToBackStack(null).commit();
                        return true;
                    case R.id.navigation_more:
                        fragment1 = new SettingsFregment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment1).addToBackStack(null).commit();
                        return true;
                }
                return false;
            }
        });

    }
    boolean doubleBackToExitPressedOnce = false;

    /**
     * super is never called, so back never pops the fragment stack or finishes the activity the
     * usual way. The first press arms the flag, and a second press before the delayed reset calls
     * System.exit(0), ending the whole process.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            System.exit(0);
        }

        this.doubleBackToExitPressedOnce = true;


        // new Handler() binds to the main thread's looper here, so the reset runs on the UI thread
        // 2000 ms later and clears the flag. Example: presses 1.5 s apart exit, while presses 2.5
        // s apart only re-arm it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
