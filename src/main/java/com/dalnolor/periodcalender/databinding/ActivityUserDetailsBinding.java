/*
 * Exposes the views of the activity_user_details layout as final fields, including three text
 * views and three image views, and offers static ways to obtain them. The inflate overloads create
 * the layout through DataBindingUtil with its id. The bind overloads attach to a tree that is
 * already inflated. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent(). Every field is set once in the constructor by a subclass
 * that has located the views.
 */
package com.dalnolor.periodcalender.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.dalnolor.periodcalender.R;

/**
 * Abstract so that a subclass decides how the views are looked up and what a rebind does;
 * cycleDone, finish and periodDone are ImageView here rather than Button.
 */
public abstract class ActivityUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView cal;

  @NonNull
  public final ImageView cycleDone;

  @NonNull
  public final AnimatedTextCarouselViewPager cycleLength;

  @NonNull
  public final TextView cycleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final RoundKornerLinearLayout l1;

  @NonNull
  public final RoundKornerLinearLayout l2;

  @NonNull
  public final RoundKornerLinearLayout l3;

  @NonNull
  public final ImageView periodDone;

  @NonNull
  public final AnimatedTextCarouselViewPager periodLength;

  @NonNull
  public final TextView periodText;

  /**
   * Parameters arrive in alphabetical field order; the subclass must pass each view under its own
   * name, because a swapped pair of the same type would still compile.
   */
  protected ActivityUserDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CalendarView cal, ImageView cycleDone,
      AnimatedTextCarouselViewPager cycleLength, TextView cycleText, TextView dateText,
      ImageView finish, RoundKornerLinearLayout l1, RoundKornerLinearLayout l2,
      RoundKornerLinearLayout l3, ImageView periodDone, AnimatedTextCarouselViewPager periodLength,
      TextView periodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cal = cal;
    this.cycleDone = cycleDone;
    this.cycleLength = cycleLength;
    this.cycleText = cycleText;
    this.dateText = dateText;
    this.finish = finish;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.periodDone = periodDone;
    this.periodLength = periodLength;
    this.periodText = periodText;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast narrows the generic return value, and R.layout.activity_user_details is the only
    // layout this binding accepts.
    return (ActivityUserDetailsBinding)DataBindingUtil.<ActivityUserDetailsBinding>inflate(inflater, R.layout.activity_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with false returns a detached tree that has no parent layout parameters until
    // the caller adds it.
    return (ActivityUserDetailsBinding)DataBindingUtil.<ActivityUserDetailsBinding>inflate(inflater, R.layout.activity_user_details, null, false, component);
  }

  public static ActivityUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding for a view inflated from activity_user_details; a view from another
    // layout does not match this layout id.
    return (ActivityUserDetailsBinding)bind(component, view, R.layout.activity_user_details);
  }
}
