/*
 * Lets the user set the time and message for one reminder kind, chosen by Reminder.textclick: 1
 * period, 2 fertility, 3 ovulation, 4 pill. onCreate fills in the title, a default message and the
 * current time, and stores that time in the static fields for the chosen kind. Tapping the time
 * row opens a picker dialog whose listener writes each new hour and minute into those same fields.
 * The screen's save button stores the message and an enabled flag in preferences, plus the hour
 * and minute for kinds 1 to 3, then returns to Reminder.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.Calendar;

public class Reminder_Set extends AppCompatActivity {
    LinearLayout back;
    public static EditText message;
    TextView text;
    Dialog dialog;
    HourMinutePicker hourMinutePicker;
    public static TextView notification_time;
    LinearLayout time;
    Calendar calendar;
    public static int click;
    /**
     * Set to the shown time when this screen opens, then to each picked value.
     */
    public static int period_reminder_hour;
    public static int period_reminder_min;
    public static int fertility_reminder_hour;
    public static int fertility_reminder_min;
    public static int ovulation_reminder_hour;
    public static int ovulation_reminder_min;
    public static int pill_reminder_hour;
    public static int pill_reminder_min;

    /**
     * Static flag set to 1 when a period reminder is saved; the other kinds leave it unchanged.
     */
    public static int save_click;
    Button save,cancel;
    LinearLayout linear_layout1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder__set);

        message=(EditText)findViewById(R.id.message);
        text=(TextView)findViewById(R.id.text);
        notification_time=(TextView)findViewById(R.id.notification_time);
        time=(LinearLayout)findViewById(R.id.time);
        save=(Button)findViewById(R.id.save);
        back=(LinearLayout)findViewById(R.id.back);
        cancel=(Button)findViewById(R.id.cancel);
        linear_layout1 =(LinearLayout)findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(),linear_layout1);

        //predefined message
        if (Reminder.textclick==1){
            // Each prefilled text equals the default NotifyService falls back on, so saving it
            // unedited gives the same notification text.
            message.setText("Your period is expected to start in 2 days.");
        }else if (Reminder.textclick==2){
            message.setText("Your fertility days start in 2 days.");
        }else if (Reminder.textclick==3){
            message.setText("Your ovulation day start in 2 days.");
        }else if (Reminder.textclick==4){
            message.setText("Please take your Birth control Pill.");
        }
        //predefined message

        //predefined time
        calendar=Calendar.getInstance();
        // The label starts at the current time, and so does the time saved until the picker
        // changes it.
        int hour= calendar.get(Calendar.HOUR_OF_DAY);
        int min= calendar.get(Calendar.MINUTE);
        // Only the fields of the chosen kind are seeded; the other kinds keep whatever an earlier
        // visit or pick left in them.
        if (Reminder.textclick==1){
            period_reminder_hour=hour;
            period_reminder_min=min;
        }else if (Reminder.textclick==2){
            fertility_reminder_hour=hour;
            fertility_reminder_min=min;
        }else if (Reminder.textclick==3){
            ovulation_reminder_hour=hour;
            ovulation_reminder_min=min;
        }else if (Reminder.textclick==4){
            pill_reminder_hour=hour;
            pill_reminder_min=min;
        }

        // Pads only the minute, so 9:05 shows as "9 : 05", 7:00 as "7 : 00" and 14:30 as "14 :
        // 30"; the hour never gets a leading zero.
        if (min>9){
            notification_time.setText(hour+" : "+min);
        }else {
            notification_time.setText(hour+" : 0"+min);
        }
        //predefined time

            if (Reminder.textclick==1){
                // Any textclick outside 1 to 4 leaves the title as the layout set it, just as it
                // skips the message and the time fields above.
                text.setText("Period Reminder Setup");
            }else if (Reminder.textclick==2){
                text.setText("Fertility Reminder Setup");
            }else if (Reminder.textclick==3){
                text.setText("Ovulation Reminder Setup");
            }else if (Reminder.textclick==4){
                text.setText("Pill Reminder Setup");
            }

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and picker are built on each tap, so the listener set below is
                // always attached to the picker on screen.
                dialog =new Dialog(Reminder_Set.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.reminder_custom_dialog_box);
                dialog.show();

                hourMinutePicker=(HourMinutePicker)dialog.findViewById(R.id.hour_minute_picker);
                hourMinutePicker.setSelectionDivider(new ColorDrawable(Color.rgb(255, 77, 100)));
                hourMinutePicker.setSelectionDividerHeight(4);

                // The listener fires only when the picker value changes. Leaving it untouched
                // keeps the time already set: the one shown when the screen opened, or an earlier
                // pick.
                if (Reminder.textclick==1){
                    hourMinutePicker.setOnTimeChangedListener(new HourMinutePicker.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(HourMinutePicker view, int hourOfDay, int minute) {
                            period_reminder_hour=hourOfDay;
                            period_reminder_min=minute;
                        }
                    });
                }else if (Reminder.textclick==2){
                    hourMinutePicker.setOnTimeChangedListener(new HourMinutePicker.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(HourMinutePicker view, int hourOfDay, int minute) {
                            fertility_reminder_hour=hourOfDay;
                            fertility_reminder_min=minute;
                        }
                    });
                }else if (Reminder.textclick==3){
                    hourMinutePicker.setOnTimeChangedListener(new HourMinutePicker.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(HourMinutePicker view, int hourOfDay, int minute) {
                            ovulation_reminder_hour=hourOfDay;
                            ovulation_reminder_min=minute;
                        }
                    });
                }else if (Reminder.textclick==4){
                    hourMinutePicker.setOnTimeChangedListener(new HourMinutePicker.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(HourMinutePicker view, int hourOfDay, int minute) {
                            pill_reminder_hour=hourOfDay;
                            pill_reminder_min=minute;
                        }
                    });
                }

                // These lookups search the dialog's own layout, so these buttons are separate from
                // the screen's save and cancel buttons.
                Button save=(Button)dialog.findViewById(R.id.save);
                Button cancel=(Button)dialog.findViewById(R.id.cancel);

                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker listener has already written the values, so this only redraws
                        // the label with the same padding rule as onCreate and closes the dialog.
                        if (Reminder.textclick==1){
                            if (period_reminder_min>9){
                                notification_time.setText(period_reminder_hour+" : "+period_reminder_min);
                            }else {
                                notification_time.setText(period_reminder_hour+" : 0"+period_reminder_min);
                            }

                        }else if (Reminder.textclick==2){
                            if (fertility_reminder_min>9){
                                notification_time.setText(fertility_reminder_hour+" : "+fertility_reminder_min);
                            }else {
                                notification_time.setText(fertility_reminder_hour+" : 0"+fertility_reminder_min);
                            }

                        }else if (Reminder.textclick==3){
                            if (ovulation_reminder_min>9){
                                notification_time.setText(ovulation_reminder_hour+" : "+ovulation_reminder_min);
                            }else {
                                notification_time.setText(ovulation_reminder_hour+" : 0"+ovulation_reminder_min);
                            }

                        }else if (Reminder.textclick==4){
                            if (pill_reminder_min>9){
                                notification_time.setText(pill_reminder_hour+" : "+pill_reminder_min);
                            }else {
                                notification_time.setText(pill_reminder_hour+" : 0"+pill_reminder_min);
                            }

                        }
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only closes the dialog: a time the picker already wrote into the fields
                        // stays and is what the screen's save stores, while the label keeps its
                        // earlier text.
                        dialog.dismiss();
                    }
                });
            }
        });

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the text cursor once the message field has been tapped.
                message.setCursorVisible(true);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, which finishes this screen without saving.
                onBackPressed();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Reminder as a new activity without finishing this one, and writes nothing
                // to preferences.
                Intent intent=new Intent(getApplicationContext(),Reminder.class);
                startActivity(intent);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch stores the message field's current text, so an edited message
                // replaces the default that NotifyService would otherwise show.
                if (Reminder.textclick==1){
                    // Only the period branch sets this flag.
                    save_click=1;
                    Utils.reminder(getApplicationContext());
                    Utils.setPref(getApplicationContext(),Utils.period_reminder_hour,period_reminder_hour);
                    Utils.setPref(getApplicationContext(),Utils.period_reminder_min,period_reminder_min);
                    Utils.setPref(Reminder_Set.this,Utils.periodreminder,true);
                    Utils.setPref(Reminder_Set.this,Utils.periodmessage,message.getText().toString());
                }else if (Reminder.textclick==2){
                    Utils.fertilityreminder(getApplicationContext());
                    Utils.setPref(getApplicationContext(),Utils.fertility_reminder_hour,fertility_reminder_hour);
                    Utils.setPref(getApplicationContext(),Utils.fertility_reminder_min,fertility_reminder_min);
                    // Marks the fertility reminder as enabled alongside its time and message.
                    Utils.setPref(Reminder_Set.this,Utils.fertilityreminder,true);
                    Utils.setPref(Reminder_Set.this,Utils.fertilitymessage,message.getText().toString());
                }else if (Reminder.textclick==3){
                    Utils.ovulationreminder(getApplicationContext());
                    Utils.setPref(getApplicationContext(),Utils.ovulation_reminder_hour,ovulation_reminder_hour);
                    Utils.setPref(getApplicationContext(),Utils.ovulation_reminder_min,ovulation_reminder_min);
                    Utils.setPref(Reminder_Set.this,Utils.ovulationreminder,true);
                    Utils.setPref(Reminder_Set.this,Utils.ovulationmessage,message.getText().toString());
                }else if (Reminder.textclick==4){
                    // Only the message and the enabled flag are stored for the pill reminder; the
                    // hour and minute picked on this screen stay in the static fields.
                    Utils.pillreminder(getApplicationContext());
                    Utils.setPref(Reminder_Set.this,Utils.pillreminder,true);
                    Utils.setPref(Reminder_Set.this,Utils.pillmessage,message.getText().toString());
                }

                // Returns to Reminder by starting it, without finishing this screen, as the cancel
                // button does.
                Intent intent=new Intent(getApplicationContext(),Reminder.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes this screen; nothing typed or picked here is written to preferences on this path.
        finish();
    }
}
