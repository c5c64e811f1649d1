/*
 * Exposes the text view of the carrosel_item layout and holds one bindable String variable. A
 * subclass implements setCarrosselText, and getCarrosselText returns whatever is held in
 * mCarrosselText. The inflate and bind overloads mirror each other: the forms without a component
 * use DataBindingUtil.getDefaultComponent(), and the others pass R.layout.carrosel_item to
 * DataBindingUtil.
 */
package com.dalnolor.periodcalender.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;

public abstract class CarroselItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView carrosselItemText;

  @Bindable
  protected String mCarrosselText;

  protected CarroselItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView carrosselItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrosselItemText = carrosselItemText;
  }

  /**
   * Declared here so callers can set the text through this type; the concrete subclass decides how
   * the value reaches carrosselItemText.
   */
  public abstract void setCarrosselText(@Nullable String carrosselText);

  @Nullable
  public String getCarrosselText() {
    // Returns the held value, which is null unless the subclass has stored one.
    return mCarrosselText;
  }

  @NonNull
  public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new item tree stays
    // detached.
    return (CarroselItemBinding)DataBindingUtil.<CarroselItemBinding>inflate(inflater, R.layout.carrosel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarroselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and false return a detached item tree that has no parent layout parameters.
    return (CarroselItemBinding)DataBindingUtil.<CarroselItemBinding>inflate(inflater, R.layout.carrosel_item, null, false, component);
  }

  public static CarroselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarroselItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for a view inflated from carrosel_item; the cast narrows the generic
    // result to this type.
    return (CarroselItemBinding)bind(component, view, R.layout.carrosel_item);
  }
}
