/*
 * Shows the theme picker screen: two fragments in a ViewPager linked to a TabLayout and labelled
 * THEME and PET. The screen's root layout is themed through Utils and is also exposed through the
 * static linear_layout1. A banner ad is shown only if ConnectivityReceiver reports a connection
 * when the screen is created. The back control finishes the activity.
 */
package com.dalnolor.periodcalender.settingOption;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.fragments.ThemeFragment_One;
import com.dalnolor.periodcalender.fragments.ThemeFragment_Two;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Theme extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    LinearLayout back;
    /**
     * Static, so it refers to the layout of the Theme screen created most recently, until that
     * screen is destroyed.
     */
    public static LinearLayout linear_layout1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        linear_layout1=(LinearLayout)findViewById(R.id.linear_layout1);
        back=(LinearLayout) findViewById(R.id.back);
        Utils.theme(getApplicationContext(),linear_layout1);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Connectivity is checked only once, here; onNetworkConnectionChanged does nothing, so the
        // ad's visibility does not change while the screen stays open.
        if (ConnectivityReceiver.isConnected()){
            mAdView.setVisibility(View.VISIBLE);
            Utils.banner_Ads(mAdView);
        } else{
            mAdView.setVisibility(View.GONE);
        }
        // Tab order follows the order of the addFragment calls: position 0 is THEME and position 1
        // is PET. Both are added before setAdapter, so the pager counts both pages from the start.
        adapter.addFragment(new ThemeFragment_One(), "THEME");
        adapter.addFragment(new ThemeFragment_Two(), "PET");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per page and labels each tab with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the closed screen and its views be freed.
        linear_layout1 = null;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i of each list describes the same
     * page; addFragment is the only method that fills them, and it adds to both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter calls this only when no fragment
            // for the position is already attached.
            return mFragmentList.get(position);


        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
}
