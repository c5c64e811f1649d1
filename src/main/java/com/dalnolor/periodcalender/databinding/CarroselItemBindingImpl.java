/*
 * Binds one text string into the root TextView of a carousel item layout. setCarrosselText and
 * setVariable store the string, set a dirty bit under the object lock and request a rebind.
 * executeBindings later reads and clears the dirty bits and writes the text through the TextView
 * binding adapter when either bit is set. The constructor calls invalidateAll, so the first pass
 * writes the text even while it is still null.
 */
package com.dalnolor.periodcalender.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolor.periodcalender.BR;

public class CarroselItemBindingImpl extends CarroselItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CarroselItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to one view, which becomes bindings[0]; no included layouts or id-only
        // views are passed to mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CarroselItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false for every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.carrosselItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L marks a full rebind. It is assigned rather than ORed, so it replaces a
                // pending text bit, but the 0x3L mask in executeBindings still catches it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // carrosselText is the only variable this binding takes; any other id returns false and
        // changes nothing.
        if (BR.carrosselText == variableId) {
            setCarrosselText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarrosselText(@Nullable java.lang.String CarrosselText) {
        this.mCarrosselText = CarrosselText;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, so the text change and the invalidation are
            // both honored on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carrosselText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the write sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CarrosselText = mCarrosselText;

        // After invalidateAll the flags are 0x2, and after a text change they are 0x1; either
        // value ANDed with 0x3 is non-zero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carrosselItemText, CarrosselText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CarrosselText
        flag 1 (0x2L): null
    flag mapping end*/
}
