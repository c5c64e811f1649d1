package com.dalnolor.periodcalender.OtherOption;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows and saves the single note kept in note_table for one date string.
 */
public class Note extends AppCompatActivity {

    EditText note_details;
    Button note_save;
    String note;
    LinearLayout linear_layout1;
     String date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        linear_layout1=findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(),linear_layout1);

        note_details = (EditText)findViewById(R.id.note_details);
        note_save = (Button)findViewById(R.id.note_save);

        Date today = Calendar.getInstance().getTime();

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
         // The WHERE clause matches date strings exactly. A selectedDateStr must therefore use the
         // same dd-MM-yyyy form as today's fallback, or earlier notes will not be found.
         if (DaysFragment.selectedDateStr == null){
             date = dateFormat.format(today);
            }else {
             date = DaysFragment.selectedDateStr;
         }

           try {
               String selectQuery = "SELECT * FROM note_table WHERE Date=?";
               Cursor cursor = Main_screen.db.rawQuery(selectQuery, new String[]{date});
               if (cursor.moveToFirst()){

                   // Column 2 is read as the note text. note keeps the loaded text so that save
                   // can tell an edit from no change; it stays null until a row is loaded or saved.
                   note_details.setText(cursor.getString(2));
                   note = note_details.getText().toString();
               }
               cursor.close();

           }catch (NullPointerException e){
               // database not available; start with an empty note
           }

           note_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row loaded, a new one is inserted. The equals call below then throws on
                // the null note, and the catch skips the update, so only the insert runs.
                if (note == null) {

                    Main_screen.db.execSQL("INSERT INTO note_table(Date,Note)" + "VALUES(?,?);",
                            new Object[]{date, note_details.getText().toString()});

                          }
                try {
                    // Rewrites the row only when the text differs from what was loaded.
                    if (!note.equals(note_details.getText().toString())) {

                        Main_screen.db.execSQL("UPDATE note_table  SET Date =?, Note=? WHERE Date =?",
                                new Object[]{date, note_details.getText().toString(), date});

                    }
                } catch (Exception e) {
                    // no earlier note to update
                }
                // The saved text is now the loaded one, so a later save from this screen updates
                // that row instead of inserting another.
                note = note_details.getText().toString();

                Intent intent = new Intent(getApplicationContext(), Other_Option.class);
                startActivity(intent);

            }
        });

    }
    }
