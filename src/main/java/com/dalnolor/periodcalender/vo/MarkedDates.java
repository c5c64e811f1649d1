package com.dalnolor.periodcalender.vo;

import android.os.Handler;
import android.os.Looper;

import com.dalnolor.periodcalender.calendar.MarkStyle;

import java.util.ArrayList;
import java.util.Observable;

/**
 * The dates marked on the month calendar, shared by every calendar adapter. The callers' own
 * DateData objects are kept, so a style set after marking is seen. The first mark of a day wins.
 */
public class MarkedDates extends Observable {

    private static MarkedDates instance;
    private ArrayList<DateData> data = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    // One notification for a whole burst of add calls (a calendar adds about 1,400 dates).
    private Runnable notifier = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers();
        }
    };

    public static MarkedDates getInstance() {
        if (instance == null) {
            instance = new MarkedDates();
        }
        return instance;
    }

    /**
     * The style of the first marked entry equal to date, or null if the date is not marked.
     */
    public MarkStyle check(DateData date) {
        for (DateData marked : data) {
            if (marked.equals(date)) {
                return marked.getMarkStyle();
            }
        }
        return null;
    }

    /**
     * The live list; clearing it notifies no one.
     */
    public ArrayList<DateData> getAll() {
        return data;
    }

    public void add(DateData date) {
        data.add(date);
        handler.removeCallbacks(notifier);
        handler.post(notifier);
    }
}
