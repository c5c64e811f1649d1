/*
 * Asks for the user's name once, stores it through Utils and moves to Selection. A flag in the
 * ActivityPREF2 file, set when a name is saved, sends later launches straight to Selection.
 */
package com.dalnolor.periodcalender;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnolor.periodcalender.utils.Utils;

public class User_Name extends AppCompatActivity {

    Button name_done;
    EditText user_name;

    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__name);

        pref = getSharedPreferences("ActivityPREF2", Context.MODE_PRIVATE);
        // The flag is written only after a non-empty name is accepted below.
        if (pref.getBoolean("activity_executed2", false)) {

            Intent intent = new Intent(getApplicationContext(), Selection.class);
            startActivity(intent);
            finish();
        }

        name_done = (Button) findViewById(R.id.name_done);
        user_name = (EditText) findViewById(R.id.user_name);
        name_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only empty input is refused; any other text, including spaces alone, is stored
                // as is.
                if (user_name.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Your Name.", Toast.LENGTH_LONG).show();
                } else {
                    // The flag is committed before the name is saved and Selection opens; this
                    // screen stays on the back stack.
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("activity_executed2", true);
                    editor.commit();

                    Utils.setPref(getApplicationContext(),Utils.username,user_name.getText().toString());

                    Intent intent = new Intent(User_Name.this, Selection.class);
                    startActivity(intent);
                }
            }
        });
    }

}
