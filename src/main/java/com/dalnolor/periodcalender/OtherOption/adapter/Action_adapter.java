/*
 * Shows a grid of picture tiles, one per Images item, and keeps the positions the user has picked
 * for the day in Other_Option.date as strings in the static actionarrlist. The constructor clears
 * that list. The first bind refills it from the action_table rows for that date and flags the
 * matching items. After that, clicks add or remove positions and toggle each item's flag. Picking
 * a tile also hides done and the sleep, weight and water layouts on the Other_Option screen, and
 * shows layout_other_details and symptoms_save.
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

public class Action_adapter extends RecyclerView.Adapter<Action_adapter.MyViewHolder>{

    /**
     * These lists are static, so every instance shares them. The first bind of each adapter
     * assigns new ones.
     */
    public static List<String> actionarrlist,actionarrlisttext;
    private Context mcontext;
    /**
     * The items shown; selection flags are set on these Images objects themselves, so any holder
     * of the same list sees every pick.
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
            frameLayout.setBackgroundResource(R.drawable.action_background);
        }


    }

    public Action_adapter(Context mcontext, List<Images> listalbum) {

        this.mcontext = mcontext;
        this.listalbum = listalbum;
        // No earlier day's picks: the list stays null until this adapter's first bind, and
        // a save leaves the stored rows of a section that is never shown as they are.
        actionarrlist = null;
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
        if (actionarrlist == null) {
            actionarrlist=new ArrayList<>();
            actionarrlisttext=new ArrayList<>();

            try {
                Cursor cursor=  Main_screen.db.rawQuery("SELECT * FROM action_table WHERE Date=?",new String[]{String.valueOf(Other_Option.date)});
                StringBuffer buffer=new StringBuffer();
                while (cursor.moveToNext()) {
                    // Column 2 of each row holds ids, and rows are joined with commas so that one
                    // split below handles a row with one id and a row with a comma list alike;
                    // rows "3" and "1,4" give "3,1,4,".
                    buffer.append(cursor.getString(2) + ",");
                }
                String str = buffer.toString();
                // String.split drops trailing empty strings, so "3,1,4," gives ["3","1","4"], and
                // the loop runs i = 0 to 3, with the last pass ending in the caught exception.
                String getIds[] = str.split(",");
                // Runs one past the end; the out-of-range index is caught below.
                for(int i=0;i<=getIds.length;i++)
                {
                    try {
                        // With no rows for the day nothing is parsed, so the list stays empty and
                        // no item is flagged.
                        if (cursor.getCount()!=0) {
                            int value = Integer.parseInt(getIds[i]);
                            String IntVal = Integer.toString(value);

                            actionarrlist.add(IntVal);

                            // The stored id is used as an index into listalbum, so ids must be
                            // positions in this list.
                            listalbum.get(value).setSelected(true);
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException ex){
                    }
                }
                // A NullPointerException anywhere in this block, for example from a null
                // Main_screen.db, ends the read and is swallowed, keeping whatever ids were added
                // so far.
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
                    // Selecting hides the done button and the sleep, weight and water layouts,
                    // then shows the details layout and save button; deselecting only shows the
                    // save button.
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
                    actionarrlist.add(Int_postionVal);


                }
                else {
                    Other_Option.symptoms_save.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.GONE);
                    // Removes every copy of the position, not just the first, since loaded rows
                    // can repeat an id.
                    for (int i=0; i<actionarrlist.size(); i++)
                    {
                        String Int_postionVal=Integer.toString(position);

                        if (actionarrlist.get(i).equals(Int_postionVal))
                        {
                            actionarrlist.remove(i);
                            // Steps back after a removal so the element that shifted into slot i
                            // is also checked.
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
        return listalbum.size();
    }
}
