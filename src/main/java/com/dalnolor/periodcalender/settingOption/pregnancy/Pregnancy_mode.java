/*
 * Shows and edits the pregnancy settings: number of babies, week display style and due date, with
 * each choice held in fields until it is written to preferences. onCreate reads the saved values,
 * works out a default due date 286 days after a base date, and wires every view. The due-date
 * dialog, both spinners, Save, the back view and the delete dialog share the fields year, month,
 * days, total_days, current, baby_number and click. The spinners and Save change only local state
 * and preferences, while the delete dialog's save button turns the pregnancy flag off and returns
 * to the main screen.
 */
package com.dalnolor.periodcalender.settingOption.pregnancy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.spinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.dalnolor.periodcalender.utils.Utils.*;

public class Pregnancy_mode extends AppCompatActivity {
    /**
     * The activity itself, kept so that the listener classes below can build dialogs and read
     * preferences.
     */
    final Context context = this;
    /**
     * Each spinner index maps to an entry here, and that index is what gets stored in preferences.
     */
    String[] number_of_children = {"1","2 or more"};
    String[] display_week = {"Current","Completed"};
    /**
     * Static, so a single value is shared across every instance of this activity; it holds the
     * display-week spinner index.
     */
    public static int current;
    MaterialSpinner children_spinner,display_week_spinner;
    TextView age_calculate,day_difference,gestationalage,duedate;
    LinearLayout back,linearLayout;
    Button deletepregnancy,save;
    Dialog dialog;
    /**
     * year, month (1 to 12) and days come from the date picker. click becomes 1 after any edit,
     * and total_days is the day count saved with the due date.
     */
    int year,month,days,click,baby_number,total_days;
    DatePicker datePickerDialog;
    RelativeLayout due_date;
    Calendar calendar;
    SimpleDateFormat sdf;
    long diff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_mode);

        linearLayout=(LinearLayout)findViewById(R.id.linearlayout);
        deletepregnancy=(Button)findViewById(R.id.deletepregnancy);
        save=(Button)findViewById(R.id.save);
        age_calculate=(TextView)findViewById(R.id.age_calculate);
        day_difference=(TextView)findViewById(R.id.day_difference);
        gestationalage=(TextView)findViewById(R.id.gestationalage);
        duedate=(TextView)findViewById(R.id.duedate);
        back=(LinearLayout)findViewById(R.id.back);
        display_week_spinner=(MaterialSpinner)findViewById(R.id.display_week_spinner);
        children_spinner=(MaterialSpinner)findViewById(R.id.children_spinner);
        due_date=(RelativeLayout)findViewById(R.id.due_date);

        // The same gestational age routine runs again from both spinner listeners, so the shown
        // value follows each new selection.
        theme(getApplicationContext(),linearLayout);
        pregnancydays(getApplicationContext(),gestationalage);
        banner_Ads((AdView) findViewById(R.id.adView));

        children_spinner.setItems(number_of_children);
        display_week_spinner.setItems(display_week);

        // The saved indexes are applied before the listeners are attached below, so this first
        // selection does not set click.
        children_spinner.setSelectedIndex(baby_number = getPref(getApplicationContext(),how_much_baby,0));
        display_week_spinner.setSelectedIndex(current = getPref(getApplicationContext(),week_display,0));

        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The flag defaults to true, so the new-cycle date is used when the flag was never stored.
        // If parsing fails, the exception is only printed and calendar stays at the current date.
        if(getPref(context,Is_newcycleSet,true)){
            try {
                calendar.setTime(sdf.parse(getPref(context,newcycledate,"newcycledate")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            try {
                calendar.setTime(sdf.parse(getPref(getApplicationContext(),selected_date,"date")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The default due date is 286 days after the base date. The default of 287 for total_days
        // further down is this 286 plus the one added at OK.
        calendar.add(Calendar.DATE, 286);
        // convert calendar to date
        Date defaultDueDate = calendar.getTime();
        // Formatting and then splitting gives the year, a 1-based month and the day of the default
        // date as ints for the picker.
        String[] date = sdf.format(defaultDueDate).split("-");
        final int pyear = Integer.parseInt(date[0]);
        final int pmonth = Integer.parseInt(date[1]);
        final int pday = Integer.parseInt(date[2]);


        // "Select" marks that no due date has been saved. Save stores whatever this text holds, so
        // an unpicked date is kept as "Select".
        duedate.setText(getPref(getApplicationContext(),Is_pregnancy_date,"Select"));
        total_days = getPref(getApplicationContext(),Is_pregnancy_total_days,287);
        due_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // custom dialog
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.pregnancy_due_date_picker);

                datePickerDialog=(DatePicker)dialog.findViewById(R.id.datepicker);

                // init keeps the picker's current date and only attaches the listener. updateDate
                // below moves the picker, and any date change is reported here.
                datePickerDialog.init(datePickerDialog.getYear(), datePickerDialog.getMonth(), datePickerDialog.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        days= pickedDay;
                        // DatePicker months are 0-based, so one is added to store a 1-based month.
                        month= (pickedMonth+1);
                        year=pickedYear;
                    }
                });

                String date= getPref(getApplicationContext(),Is_pregnancy_date,"Select");
                if(date.equals("Select")){
                    // The picker takes a 0-based month, so the 1-based month from the split is
                    // reduced by one.
                    datePickerDialog.updateDate(pyear, pmonth-1, pday);
                }
                else {
                    // A saved due date has the form day/month/year, the same text that OK writes
                    // into duedate.
                    String[] split = date.split("/");
                    final int day = Integer.parseInt(split[0]);
                    final int month_ = Integer.parseInt(split[1]);
                    final int yr = Integer.parseInt(split[2]);
                    datePickerDialog.updateDate(yr, month_-1, day);
                }


                Button ok = (Button) dialog.findViewById(R.id.ok);
                Button cancel = (Button) dialog.findViewById(R.id.cancel);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a date counts as an edit even when the date is rejected, so back
                        // will still ask to save.
                        click=1;
                        if (getPref(context, Is_newcycleSet, true)) {

                            // Month and day are not zero-padded here. The yyyy-MM-dd pattern still
                            // parses them, because numeric fields accept fewer digits.
                            String pregnancy_date = year + "-" + month + "-" + days;
                            try {
                                Date firstDate = sdf.parse(getPref(context, newcycledate, "newcycledate"));
                                Date secondDate = sdf.parse(pregnancy_date);
                                // diff is picked date minus base date in milliseconds, measured
                                // from the same base date that onCreate used.
                                diff = secondDate.getTime() - firstDate.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            String pregnancy_date = year + "-" + month + "-" + days;
                            try {
                                Date firstDate = sdf.parse(getPref(getApplicationContext(), selected_date, "date"));
                                Date secondDate = sdf.parse(pregnancy_date);
                                diff = secondDate.getTime() - firstDate.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // One day is 86,400,000 ms, which fits in an int. Rounding keeps whole days
                        // when a daylight-saving change adds or drops an hour in between.
                        int diff_total_day= (int) Math.round(diff/(1000*60*60*24.0));
                        // Only due dates from 280 to 300 days after the base are accepted, bounds
                        // included. For example, 286 days is accepted and stored as 287, while 279
                        // days shows the toast and leaves duedate and total_days unchanged. The
                        // dialog closes in both cases.
                        if(diff_total_day>=280 && diff_total_day<=300) {
                            duedate.setText(days + "/" + month + "/" + year);
                            // One is added so the stored count includes the base day, e.g. 286 is
                            // stored as 287. Like the due date text, it is stored on Save.
                            total_days = diff_total_day + 1;
                            dialog.dismiss();
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Your selected date is not valid.",Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        display_week_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                click=1;
                // The new index is only kept in the field and shown; it reaches preferences
                // through Save or the back dialog.
                current=position;
                pregnancydays(getApplicationContext(),gestationalage);
            }
        });

        children_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                click=1;
                // Index 0 means one baby and index 1 means two or more, following
                // number_of_children.
                baby_number= position;
                pregnancydays(getApplicationContext(),gestationalage);
            }
        });


        deletepregnancy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's save button clears the pregnancy flag; its cancel button leaves the
                // flag on.
                final Dialog dialog = new Dialog(Pregnancy_mode.this);
                dialog.setContentView(R.layout.back_dialogbox);
                dialog.show();
                Button dialogButtoncancel = (Button) dialog.findViewById(R.id.dialogButtoncancel);
                Button dialogButtonsave = (Button) dialog.findViewById(R.id.dialogButtonsave);
                dialogButtoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel closes the screen without saving any pending edits.
                        finish();
                    }
                });
                dialogButtonsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pregnancy flag is cleared. The due date, day count and spinner
                        // indexes stay in preferences.
                        setPref(getApplicationContext(),Is_pregnancy,false);
                        Intent intent=new Intent(getApplicationContext(),Main_screen.class);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These four keys must match the ones written by the back dialog's save button,
                // since either path can store the same edits.
                setPref(getApplicationContext(),Is_pregnancy_date,duedate.getText().toString());
                setPref(getApplicationContext(),Is_pregnancy_total_days,total_days);
                setPref(getApplicationContext(),week_display,current);
                setPref(getApplicationContext(),how_much_baby,baby_number);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an edit the screen closes at once. Otherwise a dialog offers to discard
                // the edits or store them under the same four keys as Save.
                if(click==1){
                    final Dialog dialog = new Dialog(Pregnancy_mode.this);
                    dialog.setContentView(R.layout.back_dialogbox);
                    dialog.show();
                    Button dialogButtoncancel = (Button) dialog.findViewById(R.id.dialogButtoncancel);
                    Button dialogButtonsave = (Button) dialog.findViewById(R.id.dialogButtonsave);
                    dialogButtoncancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialogButtonsave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setPref(getApplicationContext(),Is_pregnancy_date,duedate.getText().toString());
                            setPref(getApplicationContext(),Is_pregnancy_total_days,total_days);
                            setPref(getApplicationContext(),week_display,current);
                            setPref(getApplicationContext(),how_much_baby,baby_number);
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
                else {
                    finish();
                }
            }
        });

        age_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is only for information; it shows fixed text and changes no state.
                final Dialog d = new Dialog(context);
                d.setContentView(R.layout.dialog_pregnancy);
                d.show();
                TextView text = (TextView) d.findViewById(R.id.text);
                text.setText("The gestational age(or the age of the baby) is calculated from the first day of the last menstrual period(LMP).\n" +
                        " \n" +
                        "The exact date of conception is often impossible to define, but it usually happens about 2 weeks later - during the fertile window.\n" +
                        " \n" +
                        "To avoid confusion, doctors use the LMP method for pregnancy dating.");
                Button ok = (Button) d.findViewById(R.id.dialogButtonOK);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();

                    }
                });
            }
        });

        day_difference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text explains the two week display styles offered by display_week_spinner.
                final Dialog d = new Dialog(context);
                d.setContentView(R.layout.dialog_pregnancy);
                TextView text = (TextView) d.findViewById(R.id.text);
                text.setText("You can display the current week of pregnancy(counting starts from week 1) or completed weeks(counting from week 0).\n" +
                        " \n" +
                        "For example, if the exact gestational age is 6 weeks and 3 days, Current week is 7 while Completed weeks is 6.");
                Button ok = (Button) d.findViewById(R.id.dialogButtonOK);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();

                    }
                });
                d.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The system back key closes the screen straight away. Unlike the back view, it never asks
        // to save pending edits.
        finish();
    }
}
