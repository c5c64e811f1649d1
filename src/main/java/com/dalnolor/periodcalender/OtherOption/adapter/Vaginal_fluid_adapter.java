/*
 * Shows a grid of vaginal-fluid tiles that can be marked and unmarked for one day. On its first
 * bind the adapter loads that day's saved tile positions from vaginalfluid_table into the static
 * vaginalfluid_arrlist and flags the matching tiles. After that, each click flips a tile's flag,
 * adds or removes its position in that list, and shows Other_Option's save control. The list is
 * static, so it outlives the adapter instance and can be reached from other classes.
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

public  class Vaginal_fluid_adapter extends RecyclerView.Adapter<Vaginal_fluid_adapter.MyViewHolder> {

    private Context mcontext;
    /**
     * The tile items. Each bind draws the tick and the dimming from an item's selected flag, so
     * that flag has to stay in step with vaginalfluid_arrlist.
     */
    private List<Images> listalbum;
    /**
     * Holds, as strings, the positions of the tiles that are marked. It is recreated empty on
     * the adapter's first bind and filled from the rows for Other_Option.date.
     */
    public static List<String> vaginalfluid_arrlist;

    /**
     * Holds one tile's views. The background is set once here because it is the same for every
     * tile.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail,tick;
        public FrameLayout frameLayout;
        public MyViewHolder( View view ) {
        super(view);
        title = view.findViewById(R.id.text);
        thumbnail = view.findViewById(R.id.image);
        tick=view.findViewById(R.id.tick);
        frameLayout=view.findViewById(R.id.frame_layout);
        frameLayout.setBackgroundResource(R.drawable.vaginal_fluid_background);
    }
}


    public Vaginal_fluid_adapter(Context mcontext, List<Images> listalbum) {
        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        vaginalfluid_arrlist = null;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Reuses the symptoms tile layout. The view is inflated against the parent but not
        // attached, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.symptoms_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Images album = listalbum.get(position);
        holder.thumbnail.setBackgroundResource(album.getThumbnail());
        holder.title.setText(album.getTitle());



        // The day's rows are read on this adapter's first bind only, so later binds keep the
        // clicks made since.
        if (vaginalfluid_arrlist == null) {
            vaginalfluid_arrlist = new ArrayList<String>();
            try
            {

                // Rows are matched on Other_Option.date turned into a string. Column 2 of each row
                // holds one tile position.
                Cursor cur= Main_screen.db.rawQuery("SELECT * FROM vaginalfluid_table WHERE Date=?",
                        new String[]{String.valueOf(Other_Option.date)});
                StringBuffer buffer=new StringBuffer();
                while (cur.moveToNext()){
                    buffer.append(cur.getString(2)+",");
                }

                // The positions are joined with commas and split back apart. For example, rows
                // holding 3 and 5 give "3,5,", which splits to ["3","5"] because trailing empty
                // strings are dropped.
                String arr[]=buffer.toString().split(",");
                for(int i = 0; i<=arr.length; i++)
                {
                        try {
                            // With no rows nothing is parsed, so a day with nothing saved leaves
                            // the list empty and no tile flagged.
                            if (cur.getCount() != 0) {
                                // k indexes listalbum directly, so a stored position must be below
                                // getItemCount().
                                int k= Integer.parseInt(arr[i]);
                                // The entry is stored as the re-formatted number so that it
                                // compares equal to Integer.toString(position) when the tile is
                                // unmarked.
                                String vaginalfluid_arrlistint = Integer.toString(k);
                                vaginalfluid_arrlist.add(vaginalfluid_arrlistint);


                                // The stored tile's flag is set; each bind ticks and dims it from that.
                                listalbum.get(k).setSelected(true);
                            }

                        }
                        catch (ArrayIndexOutOfBoundsException e){}

                    }
                cur.close();
            }catch (NullPointerException e){}
        }
        // The tick and the dimming follow the item's flag, also on a holder reused from another tile.
        holder.tick.setVisibility(album.isSelected() ? View.VISIBLE : View.GONE);
        holder.thumbnail.setAlpha(album.isSelected() ? 0.3f : 1f);






        // The listener captures this bind's position and album. It is replaced on every bind, so a
        // reused holder acts on the tile it currently shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (!album.isSelected()) {
                    // Marking hides the done button and the sleep, weight and water sections, and
                    // shows the details layout and the save button.
                    Other_Option.done.setVisibility(View.GONE);
                    Other_Option.sleep_layout.setVisibility(View.GONE);
                    Other_Option.weight_layout.setVisibility(View.GONE);
                    Other_Option.water_layout.setVisibility(View.GONE);
                    Other_Option.layout_other_details.setVisibility(View.VISIBLE);
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);

                    holder.thumbnail.setAlpha(0.3f);
                    holder.tick.setVisibility(View.VISIBLE);
                    album.setSelected(!album.isSelected());
                    // A tile is only added while its flag is unset, so clicks alone add each
                    // position at most once.
                    String text = Integer.toString(position);
                    vaginalfluid_arrlist.add(text);
                } else {
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.GONE);

                    // Every entry equal to this position is removed. The i-- re-checks the index
                    // the next entry slid into, so ["2","2"] is emptied completely.
                    for (int i = 0; i < vaginalfluid_arrlist.size(); i++) {
                        String text = Integer.toString(position);
                        if (vaginalfluid_arrlist.get(i).equals(text)) {

                            vaginalfluid_arrlist.remove(i);
                            i--;
                        }
                    }
                    holder.thumbnail.setAlpha(1f);
                    holder.tick.setVisibility(View.GONE);
                    // Flipping the flag back lets later binds draw this tile unmarked.
                    album.setSelected(!album.isSelected());

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listalbum.size();
    }
}
