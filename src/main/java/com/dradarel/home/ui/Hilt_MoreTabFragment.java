package com.dradarel.home.ui;

import com.dradarel.ui.BaseFragment;

/**
 * Base that Hilt generates for the @AndroidEntryPoint MoreTabFragment. MoreTabFragment's injector is not in the
 * fragment component, so nothing is injected here and the base only carries the superclass.
 */
public abstract class Hilt_MoreTabFragment extends BaseFragment {
}
