/*
 * Drives the mood tiles of the Other_Option screen from a list of Images, marking each picked tile
 * with a tick and a faded thumbnail. Picked positions are kept as strings in the static
 * mood_arrlist. The constructor sets it to null, and the first bind loads the day's ids from
 * mood_table, stores them and flags those items. Clicks then toggle the item's flag and add or
 * remove its position. Picking also hides done and the sleep, weight and water layouts and shows
 * layout_other_details and symptoms_save.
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

public class Mood_adapter extends RecyclerView.Adapter<Mood_adapter.MyViewHolder> {
    /**
     * This list is static and shared, and it is replaced on each adapter's first bind.
     */
    public static List<String> mood_arrlist;
    private Context mcontext;
    /**
     * The tiles' items; isSelected on each one is the state the bind and the click handler both
     * read and flip.
     */
    private List<Images> listalbum;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public ImageView thumbnail,tick;
        public FrameLayout frameLayout;

        public MyViewHolder(View view){
            super(view);
            title=(TextView)view.findViewById(R.id.text);
            thumbnail=view.findViewById(R.id.image);
            tick=view.findViewById(R.id.tick);
            frameLayout=(FrameLayout)view.findViewById(R.id.frame_layout);
            frameLayout.setBackgroundResource(R.drawable.mood_background);
        }
    }

    public Mood_adapter(Context mcontext, List<Images> listalbum) {

        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        mood_arrlist = null;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds each item view itself.
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.symptoms_view,parent,false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Images images=listalbum.get(position);
        holder.thumbnail.setBackgroundResource(images.getThumbnail());
        holder.title.setText(images.getTitle());

        // The day's rows are read on this adapter's first bind only, so later binds keep the
        // clicks made since.
        if (mood_arrlist == null) {
            mood_arrlist=new ArrayList<>();
            try {
                // Reads all mood_table rows for Other_Option.date, turned into a string and bound
                // to the placeholder.
                Cursor cursor=  Main_screen.db.rawQuery("SELECT * FROM mood_table WHERE Date=?",new String[]{String.valueOf(Other_Option.date)});
                StringBuffer buffer=new StringBuffer();
                while (cursor.moveToNext()) {
                    // Joins column 2 of every row with trailing commas, so one split gives every
                    // id whether a row holds one id or a comma list.
                    buffer.append(cursor.getString(2) + ",");
                }
                String str = buffer.toString();
                // Trailing empty strings are dropped, so "1,6," splits into ["1","6"] and the loop
                // below runs i = 0, 1, 2.
                String getIds[] = str.split(",");
                // Runs one past the end; the out-of-range index is caught below.
                for(int i=0;i<=getIds.length;i++)
                {
                    try {
                        // An empty result is checked here, so a day without rows parses nothing.
                        if (cursor.getCount()!=0) {
                            int value = Integer.parseInt(getIds[i]);
                            String IntVal = Integer.toString(value);

                            mood_arrlist.add(IntVal);

                            // The parsed id is taken as an index into listalbum, so it has to be a
                            // position in this list.
                            listalbum.get(value).setSelected(true);
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException ex){
                    }
                }
                // A NullPointerException, such as from a null Main_screen.db, is swallowed by the
                // catch below and skips the close, leaving any ids added so far.
                cursor.close();
            }
            catch (NullPointerException e){

            }
        }
        // The tick and the dimming follow the item's flag, also on a holder reused from another tile.
        holder.tick.setVisibility(images.isSelected() ? View.VISIBLE : View.GONE);
        holder.thumbnail.setAlpha(images.isSelected() ? 0.3f : 1f);

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!images.isSelected()){

                    // On a first pick the done button and the sleep, weight and water panels are
                    // hidden, and the details panel and save button are shown; unpicking only
                    // shows the save button.
                    Other_Option.done.setVisibility(View.GONE);
                    Other_Option.sleep_layout.setVisibility(View.GONE);
                    Other_Option.weight_layout.setVisibility(View.GONE);
                    Other_Option.water_layout.setVisibility(View.GONE);

                    Other_Option.layout_other_details.setVisibility(View.VISIBLE);
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.thumbnail.setAlpha(0.3f);
                    holder.tick.setVisibility(View.VISIBLE);

                    // The flag was false in this branch, so this sets it to true.
                    images.setSelected(!images.isSelected());
                    String Int_postionVal=Integer.toString(position);
                    mood_arrlist.add(Int_postionVal);

                }
                else {
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.GONE);
                    // Checks the whole list and removes every entry equal to this position,
                    // covering ids loaded twice.
                    for (int i=0; i<mood_arrlist.size(); i++)
                    {
                        String Int_postionVal=Integer.toString(position);

                        if (mood_arrlist.get(i).equals(Int_postionVal))
                        {
                            mood_arrlist.remove(i);
                            // Moves back one after a removal so the shifted next element is still
                            // compared.
                            i--;
                        }
                    }
                    holder.thumbnail.setAlpha(1f);
                    images.setSelected(!images.isSelected());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tile count equals the size of the list handed to the constructor.
        return listalbum.size();
    }
}
