package com.dalnolor.periodcalender.vo;

/**
 * One cell of a month grid: its date, and a text colour (0 keeps the cell's default colour).
 */
public class DayData {

    private DateData date;
    private int textColor;

    public DayData(DateData date) {
        this.date = date;
    }

    public DateData getDate() {
        return date;
    }

    public String getText() {
        return String.valueOf(date.getDay());
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
