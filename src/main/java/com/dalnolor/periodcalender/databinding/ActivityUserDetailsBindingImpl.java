/*
 * Concrete binding for the user details layout. A static table gives each view id a slot, and
 * mapBindings fills a thirteen-slot array from the inflated tree. The constructor casts each slot
 * into the matching parent field. No variables or observed fields exist, so a rebind only reads
 * and clears the dirty flags.
 */
package com.dalnolor.periodcalender.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolor.periodcalender.R;

public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values index the bindings array: slot 0 is the root FrameLayout and the twelve ids take
        // 1 to 12, which is why mapBindings receives 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l3, 1);
        sViewsWithIds.put(R.id.cal, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.l2, 5);
        sViewsWithIds.put(R.id.period_length, 6);
        sViewsWithIds.put(R.id.period_done, 7);
        sViewsWithIds.put(R.id.period_text, 8);
        sViewsWithIds.put(R.id.l1, 9);
        sViewsWithIds.put(R.id.cycle_length, 10);
        sViewsWithIds.put(R.id.cycle_done, 11);
        sViewsWithIds.put(R.id.cycle_text, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityUserDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once; its array is unpacked by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order, not slot order: R.id.date_text sits in slot
        // 4, so bindings[4] becomes dateText, and periodText reads slot 8; editing the table means
        // editing these indexes.
        super(bindingComponent, root, 0
            , (android.widget.CalendarView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[9]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[5]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared once lookup is done; setRootTag then stores this binding on the root
        // view so later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial rebind request so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps an invalidateAll on another thread from
            // being lost; no view reads the flags afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
