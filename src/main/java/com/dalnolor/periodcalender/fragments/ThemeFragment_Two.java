package com.dalnolor.periodcalender.fragments;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * PET tab of the Theme screen, picked as the THEME tab is: Utils.pet shows the first of pet1..pet3
 * that reads true.
 */
public class ThemeFragment_Two extends ThemeFragment_One {

    public ThemeFragment_Two() {
        layout = R.layout.fragment_theme_two;
        ids = new int[]{R.id.rabbit, R.id.dog, R.id.cat};
        keys = new String[]{Utils.pet1, Utils.pet2, Utils.pet3};
    }
}
