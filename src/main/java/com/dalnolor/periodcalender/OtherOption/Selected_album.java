package com.dalnolor.periodcalender.OtherOption;

/**
 * One icon in the day-summary row of DaysFragment: the drawable of something logged that day.
 */
public class Selected_album {

    private int thumbnail;

    public Selected_album(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
