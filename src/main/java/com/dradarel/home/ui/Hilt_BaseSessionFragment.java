package com.dradarel.home.ui;

import com.dradarel.ui.BaseFragment;

/**
 * Base that Hilt generates for the @AndroidEntryPoint BaseSessionFragment. BaseSessionFragment's injector is not in the
 * fragment component, so nothing is injected here and the base only carries the superclass.
 */
public abstract class Hilt_BaseSessionFragment extends BaseFragment {
}
