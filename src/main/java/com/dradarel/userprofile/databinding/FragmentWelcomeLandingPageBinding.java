/*
 * Declares the view references for the welcome landing page layout and the static entry points
 * that create a binding for it. Each public final field is set once in the protected constructor
 * from views that a subclass supplies; FragmentWelcomeLandingPageBindingImpl finds them in the
 * inflated tree. The inflate overloads build the view tree from
 * R.layout.fragment_welcome_landing_page through ViewDataBinding.inflateInternal, while bind wraps
 * a tree that already exists. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class FragmentWelcomeLandingPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView addPlayers;
    @NonNull
    public final ConstraintLayout addPlayersButton;
    @NonNull
    public final TextView addPlayersDetails;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View addPlayersDivider;
    @NonNull
    public final ImageButton addPlayersIcon;
    @NonNull
    public final TextView completeProfile;
    @NonNull
    public final ConstraintLayout completeProfileButton;
    @NonNull
    public final TextView completeProfileText;
    @NonNull
    public final TextView congratsView;
    @NonNull
    public final TextView connectRadar;
    @NonNull
    public final ConstraintLayout connectRadarButton;
    @NonNull
    public final TextView connectRadarDetails;
    @NonNull
    public final View connectRadarDivider;
    @NonNull
    public final ImageButton connectRadarIcon;
    @NonNull
    public final ProgressBar determinateBar;
    @NonNull
    public final TextView determinateBarText;
    @NonNull
    public final Button getStartedButton;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout progressContainer;

    /**
     * The views arrive already cast by the subclass and are stored in this parameter order.
     * _localFieldCount goes to the superclass as the number of observed fields, and
     * FragmentWelcomeLandingPageBindingImpl passes 0.
     */
    protected FragmentWelcomeLandingPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView addPlayers, ConstraintLayout addPlayersButton,
            TextView addPlayersDetails, View addPlayersDivider, ImageButton addPlayersIcon,
            TextView completeProfile, ConstraintLayout completeProfileButton,
            TextView completeProfileText, TextView congratsView, TextView connectRadar,
            ConstraintLayout connectRadarButton, TextView connectRadarDetails,
            View connectRadarDivider, ImageButton connectRadarIcon, ProgressBar determinateBar,
            TextView determinateBarText, Button getStartedButton, ImageButton imageButton,
            LinearLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlayers = addPlayers;
        this.addPlayersButton = addPlayersButton;
        this.addPlayersDetails = addPlayersDetails;
        this.addPlayersDivider = addPlayersDivider;
        this.addPlayersIcon = addPlayersIcon;
        this.completeProfile = completeProfile;
        this.completeProfileButton = completeProfileButton;
        this.completeProfileText = completeProfileText;
        this.congratsView = congratsView;
        this.connectRadar = connectRadar;
        this.connectRadarButton = connectRadarButton;
        this.connectRadarDetails = connectRadarDetails;
        this.connectRadarDivider = connectRadarDivider;
        this.connectRadarIcon = connectRadarIcon;
        this.determinateBar = determinateBar;
        this.determinateBarText = determinateBarText;
        this.getStartedButton = getStartedButton;
        this.imageButton = imageButton;
        this.progressContainer = progressContainer;
    }

    /**
     * Passes root and attachToRoot straight through, using the default component; root decides the
     * parent context, and attachToRoot decides whether the new tree is added to it.
     */
    @NonNull
    public static FragmentWelcomeLandingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeLandingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the returned binding type for this layout id.
        return ViewDataBinding.<FragmentWelcomeLandingPageBinding>inflateInternal(inflater, R.layout.fragment_welcome_landing_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWelcomeLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeLandingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentWelcomeLandingPageBinding>inflateInternal(inflater, R.layout.fragment_welcome_landing_page, null, false, component);
    }

    @NonNull
    public static FragmentWelcomeLandingPageBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeLandingPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind chooses the binding by layout id; the cast to this type holds only when
        // view was inflated from fragment_welcome_landing_page.
        return (FragmentWelcomeLandingPageBinding)bind(component, view, R.layout.fragment_welcome_landing_page);
    }
}
