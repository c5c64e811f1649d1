/*
 * The calendar owns the data. The adapter asks it for the item count, the date of each position
 * through getDateAt and the selected position, and reads the config on every bind. Taps go back
 * through onDateClicked, which moves selectedPosition and has the old and new cells rebound.
 */
package com.dalnolor.periodcalender.horizontalcalendar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;

import java.util.Calendar;

/**
 * One cell per day of the HorizontalCalendar range, each cellWidth wide. A tap or long press is
 * passed back to the calendar with the cell's position.
 */
class HorizontalCalendarAdapter extends RecyclerView.Adapter<HorizontalCalendarAdapter.DayViewHolder> {

    private final HorizontalCalendar horizontalCalendar;
    private final int cellWidth;

    HorizontalCalendarAdapter(HorizontalCalendar horizontalCalendar, int cellWidth) {
        this.horizontalCalendar = horizontalCalendar;
        this.cellWidth = cellWidth;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hc_item_calendar, parent, false);
        // This replaces the layout's own width, so every cell gets the width the calendar computed
        // from the number of cells on screen.
        v.getLayoutParams().width = cellWidth;
        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        Calendar date = horizontalCalendar.getDateAt(position);
        HorizontalCalendar.ConfigBuilder config = horizontalCalendar.config;
        boolean selected = position == horizontalCalendar.selectedPosition;

        holder.textTop.setText(DateFormat.format(config.formatTopText, date));
        // GONE takes the top line out of the layout, so the lines below move up instead of leaving
        // a gap.
        holder.textTop.setVisibility(config.showTopText ? View.VISIBLE : View.GONE);
        holder.textMiddle.setText(DateFormat.format(config.formatMiddleText, date));
        holder.textBottom.setText(DateFormat.format(config.formatBottomText, date));

        // Colours are set on every bind, in both states, because a recycled holder still carries
        // the colours of the day it showed before.
        int textColor = selected ? config.textColorSelected : config.textColorNormal;
        holder.textTop.setTextColor(textColor);
        holder.textBottom.setTextColor(textColor);
        holder.textMiddle.setTextColor(selected ? config.colorTextMiddleSelected : config.colorTextMiddleNormal);
    }

    @Override
    public int getItemCount() {
        return horizontalCalendar.itemCount;
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        TextView textTop, textMiddle, textBottom;

        DayViewHolder(View view) {
            super(view);
            textTop = view.findViewById(R.id.hc_text_top);
            textMiddle = view.findViewById(R.id.hc_text_middle);
            textBottom = view.findViewById(R.id.hc_text_bottom);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the holder stores none of its own.
                    horizontalCalendar.onDateClicked(getAdapterPosition());
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press counts as consumed only when a listener is set and returns
                    // true; otherwise the view treats it as unhandled.
                    return horizontalCalendar.onDateLongClicked(getAdapterPosition());
                }
            });
        }
    }
}
