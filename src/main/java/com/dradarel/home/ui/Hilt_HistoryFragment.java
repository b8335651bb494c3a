package com.dradarel.home.ui;

import androidx.viewbinding.ViewBinding;

import com.dradarel.ui.BaseDataBindingFragment;

/**
 * Base that Hilt generates for the @AndroidEntryPoint HistoryFragment. HistoryFragment's
 * injector is not in the fragment component, so nothing is injected here and the base only
 * carries the superclass.
 */
public abstract class Hilt_HistoryFragment<B extends ViewBinding> extends BaseDataBindingFragment<B> {
}
