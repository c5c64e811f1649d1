/*
 * Holds mutable static calendar settings: a month-mode flag defaulting to true, cell sizes,
 * position values defaulting to 500, and anchor dates starting null.
 */
package com.dalnolor.periodcalender.calendar;

import com.dalnolor.periodcalender.vo.DateData;

public class CellConfig {
    public static DateData weekAnchorPointDate;
    public static boolean ifMonth = true;
    public static float cellHeight = 100.0F;
    public static int Month2WeekPos = 500, Week2MonthPos = 500;
    public static DateData m2wPointDate, w2mPointDate;
    public static float cellWidth = 100.0F;
    public static int middlePosition = 500;
}
