package com.dalnolor.periodcalender.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * PET tab of the Theme screen. Utils.pet shows the first of pet1..pet3 that reads true, so picking
 * one stores true for it and false for every earlier key. The chosen pet is drawn fully opaque,
 * the others faded.
 */
public class ThemeFragment_Two extends Fragment {

    int[] ids = {R.id.rabbit, R.id.dog, R.id.cat};
    String[] keys = {Utils.pet1, Utils.pet2, Utils.pet3};
    ImageView[] pets = new ImageView[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_two, container, false);

        for (int i = 0; i < ids.length; i++) {
            final int k = i;
            pets[i] = (ImageView) view.findViewById(ids[i]);
            pets[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < k; j++) {
                        Utils.setPref(getActivity(), keys[j], false);
                    }
                    Utils.setPref(getActivity(), keys[k], true);
                    showPicked();
                }
            });
        }
        showPicked();
        return view;
    }

    void showPicked() {
        int picked = -1;
        for (int i = 0; i < keys.length && picked < 0; i++) {
            if (Utils.getPref(getActivity(), keys[i], true)) {
                picked = i;
            }
        }
        for (int i = 0; i < pets.length; i++) {
            pets[i].setAlpha(i == picked ? 1f : 0.4f);
        }
    }
}
