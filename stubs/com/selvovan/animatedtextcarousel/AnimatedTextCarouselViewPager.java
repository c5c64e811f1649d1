// A small stand-in for the selvovan animated text carousel library, written from its callers in
// this app: a ViewPager with one page per string, each page made by the library's own
// CarroselItemBinding. A page the user moves to is reported through the listener; a page set by
// code (setCurrentItem) is not.
package com.selvovan.animatedtextcarousel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovan.animatedtextcarousel.databinding.CarroselItemBinding;

import java.util.List;

public class AnimatedTextCarouselViewPager extends ViewPager {

    private List<String> items;
    private AnimatedTextCarouselListener listener;
    /**
     * True while setCurrentItem runs, which selects its page synchronously.
     */
    private boolean settingItem;

    public AnimatedTextCarouselViewPager(Context context) {
        super(context);
        init();
    }

    public AnimatedTextCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!settingItem && listener != null) {
                    listener.onTextSelected(items.get(position));
                }
            }
        });
    }

    public void setItemsWithListener(List<String> items, AnimatedTextCarouselListener listener) {
        this.items = items;
        this.listener = listener;
        setAdapter(new CarouselAdapter());
    }

    @Override
    public void setCurrentItem(int item) {
        settingItem = true;
        super.setCurrentItem(item);
        settingItem = false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        settingItem = true;
        super.setCurrentItem(item, smoothScroll);
        settingItem = false;
    }

    private class CarouselAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CarroselItemBinding binding = CarroselItemBinding.inflate(LayoutInflater.from(getContext()));
            binding.setCarrosselText(items.get(position));
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
