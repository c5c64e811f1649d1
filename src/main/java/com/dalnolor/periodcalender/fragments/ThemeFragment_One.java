/*
 * Subclasses reuse this class by setting layout, ids and keys in their constructor, which runs
 * before onCreateView reads them. ids and keys must match in length and order. A click writes the
 * preferences, re-applies the theme to the Theme screen's shared header and redraws the alphas
 * through showPicked.
 */
package com.dalnolor.periodcalender.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.Theme;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * THEME tab of the Theme screen. Utils.theme shows the first of theme1..theme4 that reads true, so
 * picking one stores true for it and false for every earlier key. The chosen tile is drawn fully
 * opaque, the others faded.
 */
public class ThemeFragment_One extends Fragment {

    int layout = R.layout.fragment_theme_one;
    int[] ids = {R.id.theme_1, R.id.theme_2, R.id.theme_3, R.id.theme_4};
    String[] keys = {Utils.theme1, Utils.theme2, Utils.theme3, Utils.theme4};
    ImageView[] tiles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        tiles = new ImageView[ids.length];

        for (int i = 0; i < ids.length; i++) {
            final int k = i;
            tiles[i] = (ImageView) view.findViewById(ids[i]);
            tiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keys after k are left as they are, since only the first true key counts.
                    // Picking index 2 writes false, false, true.
                    for (int j = 0; j < k; j++) {
                        Utils.setPref(getActivity(), keys[j], false);
                    }
                    Utils.setPref(getActivity(), keys[k], true);
                    Utils.theme(getActivity(), Theme.linear_layout1);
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
            // The default is true, so with nothing stored tile 0 shows as picked. picked stays -1,
            // fading every tile, only if all keys are stored false.
            if (Utils.getPref(getActivity(), keys[i], true)) {
                picked = i;
            }
        }
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setAlpha(i == picked ? 1f : 0.4f);
        }
    }
}
