package com.dradarel.home.ui;

import androidx.viewbinding.ViewBinding;

import com.dradarel.ui.BaseDataBindingFragment;

/**
 * Base that Hilt generates for the @AndroidEntryPoint LegalFragment. LegalFragment's injector is
 * not in the fragment component, so nothing is injected here and the base only carries the
 * superclass; the inherited firebaseAnalytics stays unset, and the screen does not log through it.
 */
public abstract class Hilt_LegalFragment<B extends ViewBinding> extends BaseDataBindingFragment<B> {
}
