/*
 * Turns the app's PIN lock on, changes it, or removes it, each by starting CustomPinActivity with
 * an AppLock.EXTRA_TYPE that names the action. The stored IS_PasswordSet flag decides at start
 * whether the switch or the change and delete buttons are shown. Enabling and deleting are started
 * for a result and completed in onActivityResult, matched by request code. Changing the PIN is
 * started without a result, so this screen learns nothing of how it went.
 */
package com.dalnolor.periodcalender.settingOption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolor.periodcalender.CustomPinActivity;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.managers.AppLock;
import com.dalnolor.periodcalender.utils.Utils;

public class Password extends AppCompatActivity implements View.OnClickListener
{
    LinearLayout back;
    LinearLayout linear_layout1;
    Button change_password, delete_password;
    SwitchCompat switchCompat;

    /**
     * Request codes that let onActivityResult tell an enable result from a delete result.
     */
    private static final int REQUEST_CODE_ENABLE = 11;
    private static final int REQUEST_CODE_DELETE = 12;
    TextView password_text;
    int click;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        back = findViewById(R.id.back);
        change_password = findViewById(R.id.change_password);
        delete_password = findViewById(R.id.delete_password);
        switchCompat = findViewById(R.id.password);
        linear_layout1 = findViewById(R.id.linear_layout1);
        password_text = findViewById(R.id.password_text);

        Utils.theme(getApplicationContext(), linear_layout1);
        // With a PIN set, the switch and its label are hidden and only change and delete are
        // offered; otherwise the switch is shown unchecked and those two buttons are hidden.
        if (Utils.getPref(this, Utils.IS_PasswordSet, false))
        {
            password_text.setVisibility(View.INVISIBLE);
            switchCompat.setVisibility(View.INVISIBLE);
            change_password.setVisibility(View.VISIBLE);
            delete_password.setVisibility(View.VISIBLE);
        } else
        {
            switchCompat.setChecked(false);
            change_password.setVisibility(View.INVISIBLE);
            delete_password.setVisibility(View.INVISIBLE);
        }

        // The activity's own onClick handles change_password and back, while delete uses a
        // separate listener that starts its screen for a result.
        change_password.setOnClickListener(this);
        back.setOnClickListener(this);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                Intent intent_enable = new Intent(Password.this, CustomPinActivity.class);
                // Any change of the switch starts enabling, whether it is turned on or off. The
                // flag is written before the PIN screen reports back, and its result settles it.
                Utils.setPref(Password.this, Utils.IS_PasswordSet, true);
                intent_enable.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                startActivityForResult(intent_enable, REQUEST_CODE_ENABLE);
                // The controls switch over at once, before the PIN screen has answered. A
                // cancelled enable then clears the flag in onActivityResult but leaves these views
                // as set here until onCreate runs again.
                password_text.setVisibility(View.INVISIBLE);
                switchCompat.setVisibility(View.INVISIBLE);
                change_password.setVisibility(View.VISIBLE);
                delete_password.setVisibility(View.VISIBLE);
            }
        });

        delete_password.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                click = 1;
                Intent intent_delete = new Intent(Password.this, CustomPinActivity.class);
                intent_delete.putExtra(AppLock.EXTRA_TYPE, AppLock.DISABLE_PINLOCK);
                startActivityForResult(intent_delete, REQUEST_CODE_DELETE);
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        Intent intent_change = new Intent(this, CustomPinActivity.class);
        // Any other view id matches neither case and does nothing.
        switch (v.getId())
        {
            case R.id.change_password:
                intent_change.putExtra(AppLock.EXTRA_TYPE, AppLock.CHANGE_PIN);
                startActivity(intent_change);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Runs when a PIN screen started for a result returns, so the change flow never reaches here.
     * A delete that does not return RESULT_OK changes nothing and keeps the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a PIN the enable screen took marks the PIN as set; a cancel leaves it off.
        if (requestCode == REQUEST_CODE_ENABLE)
        {
            Utils.setPref(this, Utils.IS_PasswordSet, resultCode == RESULT_OK);
        } else if (requestCode == REQUEST_CODE_DELETE && resultCode == RESULT_OK)
        {
            // Once the current PIN is confirmed, deleting clears the stored email id as well as
            // the PIN flag, and this screen closes.
            Utils.setPref(this, Utils.emailid, "");
            change_password.setVisibility(View.INVISIBLE);
            delete_password.setVisibility(View.INVISIBLE);
            Utils.setPref(this, Utils.IS_PasswordSet, false);
            finish();
        }
    }

    /**
     * Back leaves at once; nothing on this screen waits to be saved, since every change is written
     * as it happens.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
