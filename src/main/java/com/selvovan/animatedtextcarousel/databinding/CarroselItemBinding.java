/*
 * Binds one String variable to the text of a single TextView in an inflated item layout. Setting
 * the text ORs bit 1 into a dirty mask and asks for a rebind, while invalidateAll sets the mask to
 * 2. Later, the ViewDataBinding base runs executeBindings, which takes and clears the mask under
 * the object lock. It pushes the text to the TextView when either bit is set. Instances come from
 * the inflate methods or from bind, and bind accepts only a view whose tag matches this layout.
 */
package com.selvovan.animatedtextcarousel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolor.periodcalender.BR;
import com.dalnolor.periodcalender.R;

public class CarroselItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView carrosselItemText;
    @Nullable
    private String mCarrosselText;
    /**
     * Bit 1 marks a text change and bit 2 a full invalidation, so mask 3 in executeBindings covers
     * both; the constructor overwrites this initial value through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public CarroselItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One bound view is expected, with no included layouts or id table, so slot 0 holds the
        // TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.carrosselItemText = (TextView) bindings[0];
        this.carrosselItemText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies the current text, even if it is
        // still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the mask with 2, which is still non-zero, so
            // hasPendingBindings reports true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only carrosselText is handled; a value that is not a String fails the cast.
        if (BR.carrosselText == variableId) {
            setCarrosselText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarrosselText(@Nullable String CarrosselText) {
        this.mCarrosselText = CarrosselText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.carrosselText);
        // The TextView changes only when executeBindings later runs, not here.
        super.requestRebind();
    }

    @Nullable
    public String getCarrosselText() {
        return this.mCarrosselText;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step. A setter call after this point
            // sets bit 1 again and causes another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String carrosselText = this.mCarrosselText;
        // For example, a mask of 2 gives 2 & 3 = 2, so the text is applied; a mask of 0 skips the
        // call.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.carrosselItemText, carrosselText);
        }
    }

    @NonNull
    public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarroselItemBinding) DataBindingUtil.inflate(inflater, R.layout.carrosel_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.carrosel_item, null, false), bindingComponent);
    }

    @NonNull
    public static CarroselItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarroselItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different tag or a null tag fails this check and throws.
        if ("layout/carrosel_item_0".equals(view.getTag())) {
            return new CarroselItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
