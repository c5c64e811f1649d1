/*
 * Shows physical-activity tiles as a multi-select grid. The choice lives in each Images item's
 * selected flag and, as position strings, in the static physicalarrlist. On the adapter's first
 * bind it reads every physical_table row for Other_Option.date, joins column 2 with commas, and
 * for each number flags that item and adds it to the list. Later binds only draw a tile from its
 * flag and attach a click listener. The listener toggles the flag, adds or removes the position
 * string, switches Other_Option's panels to the details view and shows the save button.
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

public class Physical_action_adapter extends RecyclerView.Adapter<Physical_action_adapter.MyViewHolder> {


    /**
     * Position strings of the ticked tiles, read by other classes through the static field; a
     * position added twice appears twice, and an untick removes every copy.
     */
    public static List<String> physicalarrlist;
    private Context mcontext;
    private List<Images> listalbum;

    public Physical_action_adapter(Context mcontext, List<Images> listalbum) {
        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        physicalarrlist = null;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.symptoms_view, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Images album = listalbum.get(position);
        holder.thumbnail.setBackgroundResource(album.getThumbnail());
        holder.title.setText(album.getTitle());

        // The day's rows are read on this adapter's first bind only, so later binds keep the
        // clicks made since.
        if (physicalarrlist == null) {
            physicalarrlist = new ArrayList<>();

            try {
                // If Main_screen.db is null the NullPointerException is caught after the list was
                // created, so the list stays empty and the read is not retried on later binds.
                Cursor cursor = Main_screen.db.rawQuery("SELECT * FROM physical_table WHERE Date=?",
                        new String[]{String.valueOf(Other_Option.date)});
                StringBuffer stringBuffer = new StringBuffer();
                while (cursor.moveToNext()) {
                    // Example: rows "1" and "4" give "1,4,"; split drops the trailing empty piece,
                    // leaving ["1","4"], so items 1 and 4 are flagged and the list becomes
                    // ["1","4"].
                    stringBuffer.append(cursor.getString(2) + ",");
                }

                String pos = stringBuffer.toString();
                String[] spPos = pos.split(",");
                // the loop runs one past the end; the out-of-bounds exception is swallowed
                for (int i = 0; i <= spPos.length; i++) {
                    try {
                        // With no rows the split yields one empty string, and this count check
                        // keeps it from reaching parseInt.
                        if (cursor.getCount() != 0) {
                            int poss = Integer.parseInt(spPos[i]);
                            // Parsing and re-formatting turns text such as "04" into "4", matching
                            // the strings the click handler builds and compares.
                            String possition = Integer.toString(poss);
                            physicalarrlist.add(possition);
                            listalbum.get(poss).setSelected(true);
                        }
                    } catch (ArrayIndexOutOfBoundsException ei) {
                    }
                }
                cursor.close();
            } catch (NullPointerException e) {
            }
        }
        // The tick and the dimming follow the item's flag, also on a holder reused from another tile.
        holder.tick.setVisibility(album.isSelected() ? View.VISIBLE : View.GONE);
        holder.thumbnail.setAlpha(album.isSelected() ? .3f : 1.0f);

        // A new listener is attached on each bind and captures that bind's item and position, so a
        // recycled frame acts on the tile it currently shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!album.isSelected()) {
                    Other_Option.done.setVisibility(View.GONE);
                    Other_Option.sleep_layout.setVisibility(View.GONE);
                    Other_Option.weight_layout.setVisibility(View.GONE);
                    Other_Option.water_layout.setVisibility(View.GONE);
                    Other_Option.layout_other_details.setVisibility(View.VISIBLE);

                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.thumbnail.setAlpha(.3f);
                    holder.tick.setVisibility(View.VISIBLE);
                    album.setSelected(!album.isSelected());
                    // The same string form as the entries written on first bind, so a later untick
                    // can find this entry by equals.
                    String addPos = Integer.toString(position);
                    physicalarrlist.add(addPos);

                } else {
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.GONE);

                    // Decrementing i after a removal re-checks the slot the next entry shifted
                    // into, so ["2","5","2"] loses both "2" entries.
                    for (int i = 0; i < physicalarrlist.size(); i++) {
                        String romPos = Integer.toString(position);
                        if (physicalarrlist.get(i).equals(romPos)) {
                            physicalarrlist.remove(i);
                            i--;
                        }
                    }

                    holder.thumbnail.setAlpha(1.0f);
                    holder.tick.setVisibility(View.GONE);
                    album.setSelected(!album.isSelected());

                }
            }
        });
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
            title = (TextView) view.findViewById(R.id.text);
            thumbnail = (ImageView) view.findViewById(R.id.image);
            tick = (ImageView) view.findViewById(R.id.tick);
            frameLayout = view.findViewById(R.id.frame_layout);
            frameLayout.setBackgroundResource(R.drawable.physical_activity_background);

        }
    }

}
