package com.dalnolor.periodcalender.vo;

import com.dalnolor.periodcalender.calendar.MarkStyle;

/**
 * One calendar day, month 1-based. Equality is on year, month and day only; the mark style stays
 * mutable, because callers mark a date first and style it afterwards.
 */
public class DateData {

    private int year;
    private int month;
    private int day;
    private MarkStyle markStyle;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public MarkStyle getMarkStyle() {
        return markStyle;
    }

    public void setMarkStyle(MarkStyle markStyle) {
        this.markStyle = markStyle;
    }

    public void setMarkStyle(int style, int color) {
        this.markStyle = new MarkStyle(style, color);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateData)) {
            return false;
        }
        DateData other = (DateData) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
