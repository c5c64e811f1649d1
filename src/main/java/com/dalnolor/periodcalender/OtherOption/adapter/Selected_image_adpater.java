/*
 * Shows one thumbnail per Selected_album entry, with no click handling; each bind only sets the
 * entry's thumbnail resource as the image view's background.
 */
package com.dalnolor.periodcalender.OtherOption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolor.periodcalender.OtherOption.Selected_album;
import com.dalnolor.periodcalender.R;

import java.util.List;

public class Selected_image_adpater extends RecyclerView.Adapter<Selected_image_adpater.MyViewHolder> {


    public static List<String> arrlist;
    private Context mcontext;
    private List<Selected_album> listalbum;

    public Selected_image_adpater(Context mcontext, List<Selected_album> listalbum) {
        this.mcontext = mcontext;
        this.listalbum = listalbum;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated selected_symptoms_view must contain a view with id image, which is the only
        // child the holder looks up.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selected_symptoms_view, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final Selected_album album = listalbum.get(position);
        // The thumbnail goes in as a background resource, so the image view's own source stays
        // untouched.
        holder.thumbnail.setBackgroundResource(album.getThumbnail());


    }

    @Override
    public int getItemCount() {
        return listalbum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail, tick;


        public MyViewHolder(View view) {
            super(view);
            // Only the thumbnail is found here, so title and tick stay null and a bind must not
            // use them.
            thumbnail = (ImageView) view.findViewById(R.id.image);

        }
    }


}
