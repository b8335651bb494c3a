package com.dradarel.home.ui;

import com.dradarel.ui.BaseComposeBottomSheetFragment;

/**
 * Base that Hilt generates for the @AndroidEntryPoint SettingsBottomSheetFragment. Neither the sheet nor its
 * bases have @Inject members, so there is nothing to inject and the base only carries the
 * superclass.
 */
public abstract class Hilt_SettingsBottomSheetFragment extends BaseComposeBottomSheetFragment {
}
