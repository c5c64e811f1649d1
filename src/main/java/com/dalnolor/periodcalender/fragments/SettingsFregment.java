/*
 * The screen is built from two parallel arrays. titles feeds an ArrayAdapter for the list, and
 * screens holds the activity class for the same index, so a tap at position p starts screens[p].
 * The header is themed through Utils.theme and shows the stored user name, which is empty when
 * none is saved. Only the pregnancy row reads a preference when tapped.
 */
package com.dalnolor.periodcalender.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.AboutUs;
import com.dalnolor.periodcalender.settingOption.Completed_Cycle;
import com.dalnolor.periodcalender.settingOption.CycleLength;
import com.dalnolor.periodcalender.settingOption.LutealPhase;
import com.dalnolor.periodcalender.settingOption.MetricUnits;
import com.dalnolor.periodcalender.settingOption.Password;
import com.dalnolor.periodcalender.settingOption.PeriodLength;
import com.dalnolor.periodcalender.settingOption.Pregnancy;
import com.dalnolor.periodcalender.settingOption.Privacy;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.settingOption.Theme;
import com.dalnolor.periodcalender.settingOption.pregnancy.Pregnancy_mode;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * The "more" tab: the user name and one entry per settings screen. The pregnancy entry opens
 * Pregnancy_mode while pregnancy mode is on (same default as the Days and Calendar tabs), otherwise
 * the Pregnancy switch screen.
 */
public class SettingsFregment extends Fragment {

    /**
     * Must keep the same length and order as screens, because the click handler indexes screens by
     * list position. A title added without its class makes that row's tap throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] titles = {"Reminders", "Pregnancy", "Cycle length", "Period length", "Luteal phase",
            "Cycle history", "Theme", "Units and measurements", "Password", "About us", "Privacy policy"};
    Class<?>[] screens = {Reminder.class, Pregnancy.class, CycleLength.class, PeriodLength.class, LutealPhase.class,
            Completed_Cycle.class, Theme.class, MetricUnits.class, Password.class, AboutUs.class, Privacy.class};

    LinearLayout linear_layout1;
    TextView user_name;
    ListView settings_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        linear_layout1 = (LinearLayout) view.findViewById(R.id.linear_layout1);
        user_name = (TextView) view.findViewById(R.id.user_name);
        settings_list = (ListView) view.findViewById(R.id.settings_list);

        // Applies the stored theme to this header, the same call the Theme screen makes on its own
        // header.
        Utils.theme(getActivity(), linear_layout1);
        user_name.setText(Utils.getPref(getActivity(), Utils.username, ""));

        settings_list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        settings_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Class<?> screen = screens[position];
                // The preference is read at tap time with true as the default, so a user who never
                // set it goes to Pregnancy_mode. For example, row 1 with no stored value opens
                // Pregnancy_mode, and with false stored it opens Pregnancy.
                if (screen == Pregnancy.class && Utils.getPref(getActivity(), Utils.Is_pregnancy, true)) {
                    screen = Pregnancy_mode.class;
                }
                startActivity(new Intent(getActivity(), screen));
            }
        });

        return view;
    }
}
