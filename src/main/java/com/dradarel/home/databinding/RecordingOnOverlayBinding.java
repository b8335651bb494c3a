/*
 * Abstract data-binding base for the recording overlay that holds its four views as public fields.
 * Every inflate and bind overload resolves to the library using R.layout.recording_on_overlay, and
 * the result is cast to this type. Overloads that take no component pass DataBindingUtil's default
 * component. The concrete subclass decides how the fields are filled.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.home.R;

public abstract class RecordingOnOverlayBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronoTimer;

  @NonNull
  public final CardView recordingCount;

  @NonNull
  public final TextView recordingCountText;

  @NonNull
  public final CardView recordingTimer;

  /**
   * Subclasses pass the views in this order: timer, count card, count text, timer card.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected RecordingOnOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronoTimer, CardView recordingCount, TextView recordingCountText,
      CardView recordingTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronoTimer = chronoTimer;
    this.recordingCount = recordingCount;
    this.recordingCountText = recordingCountText;
    this.recordingTimer = recordingTimer;
  }

  @NonNull
  public static RecordingOnOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingOnOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the library maps this layout to a RecordingOnOverlayBinding subclass.
    return (RecordingOnOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recording_on_overlay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecordingOnOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingOnOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false for attach mean the root is returned unattached.
    return (RecordingOnOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recording_on_overlay, null, false, bindingComponent);
  }

  @NonNull
  public static RecordingOnOverlayBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingOnOverlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout ID so the library picks the binding class for recording_on_overlay. A view
    // from another layout gives a result that is not of this type.
    return (RecordingOnOverlayBinding)bind(bindingComponent, view, R.layout.recording_on_overlay);
  }
}
