/*
 * Shows pregnancy-test tiles as a single-choice grid, keeping the pick in the static
 * pregnancyarrlist for other code to read when saving. Each bind queries pregnancy_table for
 * Other_Option.date, joins column 2 of the rows and, until the first tap, marks the tile whose
 * position equals that text parsed as an int. The private selected list holds the chosen position,
 * and clickedOnce switches off the stored-choice marking once the user has tapped. Tapping a tile
 * hides Other_Option's done, sleep, weight and water panels, shows the details layout and the save
 * button, and refreshes the previously chosen tile.
 */
package com.dalnolor.periodcalender.OtherOption.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.OtherOption.Images;
import com.dalnolor.periodcalender.OtherOption.Other_Option;
import com.dalnolor.periodcalender.R;

import java.util.ArrayList;
import java.util.List;

public class Pregnancy_test_adapter extends RecyclerView.Adapter<Pregnancy_test_adapter.MyViewHolder> {

    /**
     * Holds at most the one chosen position after a tap; binds dim any tile found here.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Readable by other classes through the static field; each tap swaps in a new list holding
     * only the tapped position.
     */
    public static List<Integer> pregnancyarrlist;
    private Context mcontext;
    private List<Images> listalbum;
    /**
     * Becomes 1 on the first tap and never returns to zero in this adapter.
     */
    private int clickedOnce;

    public Pregnancy_test_adapter(Context mcontext, List<Images> listalbum) {
        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        pregnancyarrlist = null;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.period_view, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Images album = listalbum.get(position);
        holder.thumbnail.setBackgroundResource(album.getThumbnail());
        holder.title.setText(album.getTitle());

        // A new adapter starts from the day's stored choice, not from another day's last tap.
        if (pregnancyarrlist == null) {
            pregnancyarrlist = new ArrayList<Integer>();
        }

        String getpos = null;
        Cursor cursor = null;
        try {

            // Re-run on every bind; a null Main_screen.db is caught here, and the null cursor then
            // fails inside the catch below rather than crashing the bind.
            cursor = Main_screen.db.rawQuery("SELECT * FROM pregnancy_table WHERE Date=?",
                    new String[]{String.valueOf(Other_Option.date)});
            StringBuffer stringBuffer = new StringBuffer();
            while (cursor.moveToNext()) {

                // Column index 2 of each matching row; one row holding "1" makes getpos "1", so
                // only tile 1 can match.
                stringBuffer.append(cursor.getString(2));

            }

            getpos = stringBuffer.toString();
        } catch (NullPointerException ed) {
        }
        // Tiles outside selected are cleared first, because the holder may have been recycled from
        // a dimmed, ticked tile.
        if (!selected.contains(position)) {
            holder.thumbnail.setAlpha(1.0f);
            holder.tick.setVisibility(View.GONE);
            if (clickedOnce == 1) {
                try {
                    // Once the user has tapped, the stored position is kept unticked so that only
                    // the tapped tile looks chosen.
                    if (cursor.getCount() != 0) {
                        if (position == Integer.parseInt(getpos)) {
                            holder.tick.setVisibility(View.INVISIBLE);
                            holder.thumbnail.setAlpha(1.0f);
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException | NullPointerException e)

                {
                }
            } else {
                // Before any click the stored position joins selected, so the first tap on another
                // item refreshes it, and pregnancyarrlist, so a save keeps it. Non-numeric text is
                // caught and leaves the item unmarked.
                try {
                    if (cursor.getCount() != 0) {
                        if (position == Integer.parseInt(getpos)) {
                            selected.add(position);
                            pregnancyarrlist.add(position);
                            holder.tick.setVisibility(View.VISIBLE);
                            holder.thumbnail.setAlpha(.3f);
                        }
                    }


                } catch (ArrayIndexOutOfBoundsException | NullPointerException | NumberFormatException ef) {
                }
            }
        } else {
            // The chosen tile is dimmed and ticked, and the save button is made visible again on
            // each such bind.
            holder.thumbnail.setAlpha(.3f);
            holder.tick.setVisibility(View.VISIBLE);
            Other_Option.symptoms_save.setVisibility(View.VISIBLE);
        }
        // The cursor from this bind is closed here whatever branch ran.
        if (cursor != null) {
            cursor.close();
        }


    }

    @Override
    public int getItemCount() {
        return listalbum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail, tick;
        public FrameLayout frameLayout;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text);
            thumbnail = view.findViewById(R.id.image);
            tick = view.findViewById(R.id.tick);
            frameLayout = view.findViewById(R.id.frame_layout);
            frameLayout.setBackgroundResource(R.drawable.pregnancy_background);
            // Attached once per holder; getAdapterPosition gives the tile the holder shows when
            // tapped, not when it was created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Other_Option.done.setVisibility(View.GONE);
                    Other_Option.sleep_layout.setVisibility(View.GONE);
                    Other_Option.weight_layout.setVisibility(View.GONE);
                    Other_Option.water_layout.setVisibility(View.GONE);
                    Other_Option.layout_other_details.setVisibility(View.VISIBLE);

                    // A new list instead of an add, so a stored position restored during an
                    // earlier bind is no longer saved after the tap.
                    pregnancyarrlist = new ArrayList<Integer>();
                    thumbnail.setAlpha(.3f);
                    tick.setVisibility(View.VISIBLE);
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    clickedOnce = 1;
                    // single choice: replace the previous selection and refresh its item
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                        pregnancyarrlist.add(getAdapterPosition());
                    } else {
                        // Example: chosen tile 0, tap on tile 3: selected becomes [3],
                        // pregnancyarrlist [3], and tile 0 is rebound through the unselected
                        // branch so it loses its tick.
                        int previous = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        pregnancyarrlist.add(getAdapterPosition());
                        notifyItemChanged(previous);
                    }
                }

            });

        }
    }
}
