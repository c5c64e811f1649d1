/*
 * Concrete binding for the carousel sample layout. A static table maps each view id to a slot, and
 * mapBindings fills a ten-slot array from the inflated tree. The constructor casts each slot into
 * the matching parent field. The layout has no variables and no observed fields, so a rebind only
 * reads and clears the dirty flags without touching any view.
 */
package com.dalnolor.periodcalender.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolor.periodcalender.R;

public class ActivityAnimatedTextCarouselSampleBindingImpl extends ActivityAnimatedTextCarouselSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array; slot 0 belongs to the root FrameLayout,
        // so the ids take 1 to 9 and mapBindings is told 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l3, 1);
        sViewsWithIds.put(R.id.cal, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.l2, 4);
        sViewsWithIds.put(R.id.period_length, 5);
        sViewsWithIds.put(R.id.period_done, 6);
        sViewsWithIds.put(R.id.l1, 7);
        sViewsWithIds.put(R.id.cycle_length, 8);
        sViewsWithIds.put(R.id.cycle_done, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAnimatedTextCarouselSampleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAnimatedTextCarouselSampleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.cal was put in slot
        // 2, so bindings[2] becomes cal, while cycleDone reads slot 9; any change to the table
        // must change these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.CalendarView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager) bindings[8]
            , (android.widget.Button) bindings[3]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[7]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[4]
            , (com.jcminarro.roundkornerlayout.RoundKornerLinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then records this binding on the
        // root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first frame goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
        // No variables are declared, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost; no view depends on the flags, so no further work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
