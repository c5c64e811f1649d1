/*
 * Exposes the views of the activity_animated_text_carousel_sample layout as final fields and
 * offers static ways to obtain them. The inflate overloads build that layout through
 * DataBindingUtil. The bind overloads wrap a view tree already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * each view once through the constructor, so the fields cannot be reassigned afterwards.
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
import android.widget.Button;
import android.widget.CalendarView;

import com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.dalnolor.periodcalender.R;

/**
 * Abstract so that a subclass decides how the views are located and what a rebind does; callers
 * can hold this type alone.
 */
public abstract class ActivityAnimatedTextCarouselSampleBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView cal;

  @NonNull
  public final Button cycleDone;

  @NonNull
  public final AnimatedTextCarouselViewPager cycleLength;

  @NonNull
  public final Button finish;

  @NonNull
  public final RoundKornerLinearLayout l1;

  @NonNull
  public final RoundKornerLinearLayout l2;

  @NonNull
  public final RoundKornerLinearLayout l3;

  @NonNull
  public final Button periodDone;

  @NonNull
  public final AnimatedTextCarouselViewPager periodLength;

  /**
   * Receives views the subclass has already found in the tree; _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected ActivityAnimatedTextCarouselSampleBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CalendarView cal, Button cycleDone,
      AnimatedTextCarouselViewPager cycleLength, Button finish, RoundKornerLinearLayout l1,
      RoundKornerLinearLayout l2, RoundKornerLinearLayout l3, Button periodDone,
      AnimatedTextCarouselViewPager periodLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cal = cal;
    this.cycleDone = cycleDone;
    this.cycleLength = cycleLength;
    this.finish = finish;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.periodDone = periodDone;
    this.periodLength = periodLength;
  }

  @NonNull
  public static ActivityAnimatedTextCarouselSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, while false uses root only to produce layout
    // parameters for the returned tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnimatedTextCarouselSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast narrows the generic result, and the layout id ties this binding to exactly one
    // layout.
    return (ActivityAnimatedTextCarouselSampleBinding)DataBindingUtil.<ActivityAnimatedTextCarouselSampleBinding>inflate(inflater, R.layout.activity_animated_text_carousel_sample, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnimatedTextCarouselSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnimatedTextCarouselSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and false, the tree comes back detached and without parent layout
    // parameters until the caller adds it somewhere.
    return (ActivityAnimatedTextCarouselSampleBinding)DataBindingUtil.<ActivityAnimatedTextCarouselSampleBinding>inflate(inflater, R.layout.activity_animated_text_carousel_sample, null, false, component);
  }

  public static ActivityAnimatedTextCarouselSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnimatedTextCarouselSampleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind resolves the binding for this view under this layout id, so the view
    // must come from this layout.
    return (ActivityAnimatedTextCarouselSampleBinding)bind(component, view, R.layout.activity_animated_text_carousel_sample);
  }
}
