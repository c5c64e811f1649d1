/*
 * Turns the device's current date into a DateData, shifting Calendar's 0-based month by one, so
 * March gives 3.
 */
package com.dalnolor.periodcalender.utils;

import com.dalnolor.periodcalender.vo.DateData;

import java.util.Calendar;

public class CurrentCalendar {

    /**
     * Today, with a 1-based month.
     */
    public static DateData getCurrentDateData() {
        Calendar calendar = Calendar.getInstance();
        return new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
