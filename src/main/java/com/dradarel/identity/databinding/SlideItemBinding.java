/*
 * Gives typed access to the slide_item views through the data-binding library rather than plain
 * view binding. The class is abstract: a subclass the library looks up by layout id does the real
 * binding, and this class only stores the six view references handed to its protected constructor.
 * All inflate and bind overloads lead to the library's inflateInternal or bind with
 * R.layout.slide_item. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.dradarel.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.identity.R;

/**
 * Binding for R.layout.slide_item. The root ConstraintLayout is exposed as slideItemContainer.
 */
public abstract class SlideItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final LinearLayout slideItem;

  @NonNull
  public final ConstraintLayout slideItemContainer;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Views must be passed in declared order: description, link, image, slide item, root container,
   * text container.
   */
  protected SlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView link, ImageView slideImage, LinearLayout slideItem,
      ConstraintLayout slideItemContainer, LinearLayout textContainer) {
    // The superclass takes the binding component, the root view and the count of observable local
    // fields it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.link = link;
    this.slideImage = slideImage;
    this.slideItem = slideItem;
    this.slideItemContainer = slideItemContainer;
    this.textContainer = textContainer;
  }

  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the app-wide default, or null when
    // none was set; either value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates slide_item under root, attaches it only if attachToRoot is true,
    // and returns the binding the library made for that layout.
    return ViewDataBinding.<SlideItemBinding>inflateInternal(inflater, R.layout.slide_item, root, attachToRoot, component);
  }

  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a standalone hierarchy with no layout params from a
    // container.
    return ViewDataBinding.<SlideItemBinding>inflateInternal(inflater, R.layout.slide_item, null, false, component);
  }

  @NonNull
  public static SlideItemBinding bind(@NonNull View view) {
    // Uses the default component, which may be null, and needs view to be a slide_item root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SlideItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a slide_item hierarchy.
    return (SlideItemBinding)bind(component, view, R.layout.slide_item);
  }
}
