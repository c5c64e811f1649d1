/*
 * Renders the breast_table section as a grid of picture tiles built from a list of Images, with a
 * tick and a dimmed thumbnail on each picked tile. Picked positions live as strings in the static
 * breastarrlist. The constructor nulls that list, so the first bind reloads the ids stored for
 * Other_Option.date, adds them to the list and flags those items. Clicks then toggle an item's
 * flag and add or drop its position. A first pick also swaps the Other_Option panels, hiding done,
 * sleep, weight and water and showing layout_other_details and symptoms_save.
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

public class Breast_adapter extends RecyclerView.Adapter<Breast_adapter.MyViewHolder>{
    /**
     * One list serves all instances. Each adapter's first bind assigns a fresh list, so it holds
     * the ids loaded then plus any later clicks.
     */
    public static List<String> breastarrlist;
    private Context mcontext;
    /**
     * Items backing the tiles; their selected flags carry the state that each bind draws from.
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
            // The background depends only on the section, so it is set once when the holder is
            // created, not on every bind.
            frameLayout.setBackgroundResource(R.drawable.breast_background);
        }

    }

    public Breast_adapter(Context mcontext, List<Images> listalbum) {

        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        breastarrlist = null;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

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
        if (breastarrlist == null) {
            breastarrlist=new ArrayList<>();
            try {
                // One query per adapter lifetime, selecting every row whose Date equals the
                // current day, passed as a bound argument.
                Cursor cursor=  Main_screen.db.rawQuery("SELECT * FROM breast_table WHERE Date=?",new String[]{String.valueOf(Other_Option.date)});
                StringBuffer buffer=new StringBuffer();
                while (cursor.moveToNext()) {
                    buffer.append(cursor.getString(2) + ",");
                }
                String str = buffer.toString();
                // Each row adds its value and a comma, so two rows "2" and "5" give "2,5," and
                // split yields ["2","5"].
                String getIds[] = str.split(",");
                // Runs one past the end; the out-of-range index is caught below.
                for(int i=0;i<=getIds.length;i++)
                {
                    try {
                        if (cursor.getCount()!=0) {
                            int value = Integer.parseInt(getIds[i]);
                            // Parsing then reprinting gives the id the same plain form that a
                            // click writes, so the equality check on removal matches it.
                            String IntVal = Integer.toString(value);

                            breastarrlist.add(IntVal);
                            // Ids are positions in listalbum, so loading marks the tile at that
                            // index as picked before the tick is drawn below.
                            listalbum.get(value).setSelected(true);
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException ex){
                    }
                }
                // If a NullPointerException occurs, such as from a null Main_screen.db, the catch
                // swallows it and skips this close; the list keeps any ids added before it.
                cursor.close();
            }
            catch (NullPointerException e){

            }
        }
        // The tick and the dimming follow the item's flag, also on a holder reused from another tile.
        holder.tick.setVisibility(images.isSelected() ? View.VISIBLE : View.GONE);
        holder.thumbnail.setAlpha(images.isSelected() ? 0.3f : 1f);

        // The listener captures this bind's item and position; a reused holder gets a new listener
        // on its next bind.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!images.isSelected()){

                    Other_Option.done.setVisibility(View.GONE);
                    Other_Option.sleep_layout.setVisibility(View.GONE);
                    Other_Option.weight_layout.setVisibility(View.GONE);
                    Other_Option.water_layout.setVisibility(View.GONE);

                    Other_Option.layout_other_details.setVisibility(View.VISIBLE);
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.thumbnail.setAlpha(0.3f);
                    holder.tick.setVisibility(View.VISIBLE);
                    images.setSelected(!images.isSelected());

                    String Int_postionVal=Integer.toString(position);
                    // The position goes in as a string, matching the form of the ids read from the
                    // table.
                    breastarrlist.add(Int_postionVal);


                }

                else {

                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.GONE);
                    // Walks the whole list because the same position can appear more than once,
                    // and removes each match.
                    for (int i=0; i<breastarrlist.size(); i++)
                    {
                        String Int_postionVal=Integer.toString(position);

                        if (breastarrlist.get(i).equals(Int_postionVal))
                        {
                            breastarrlist.remove(i);
                            // Without this step back, the element moved into slot i by the removal
                            // would be skipped.
                            i--;
                        }
                    }
                    holder.thumbnail.setAlpha(1f);
                    holder.tick.setVisibility(View.GONE);
                    images.setSelected(!images.isSelected());

                }
                }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per Images item given to the constructor.
        return listalbum.size();
    }
}
