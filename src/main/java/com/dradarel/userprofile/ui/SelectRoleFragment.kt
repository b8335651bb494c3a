/*
 * A screen that lets the user pick a role from radio buttons built out of a string array, keeps
 * the choice in a local UpdateUserProfile draft, and then navigates to sport selection. setup
 * wires the radio group's check changes to the shared view model's next-button flag. Each change
 * of that flag invalidates the options menu, so onPrepareOptionsMenu re-reads it to enable the
 * toolbar action. Both the toolbar action and the next button lead to moveToSelectSports. When the
 * collected profile arrives, it replaces the draft and reveals the content. onCreateOptionsMenu
 * registers a navigation listener that clears the toolbar logo and icon, and tearDown removes that
 * listener and resets the flag.
 */
package com.dradarel.userprofile.ui

import com.dradarel.ui.BaseDataBindingFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.UserProfile
import com.dradarel.navigation.UserProfileFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentSelectRoleBinding
import com.dradarel.userprofile.domain.views.RoleView
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectRoleFragment : BaseDataBindingFragment<FragmentSelectRoleBinding>(), RoleView {
    /**
     * Scoped to the activity, so the next-button flag outlives this fragment; that is why tearDown
     * sets it back to false.
     */
    val viewModel: UserProfileViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    var userProfile: UpdateUserProfile? = null
    var sports: List<Sport>? = null
    private var destinationNav: NavController? = null
    private var destinationListener: NavController.OnDestinationChangedListener? = null


    override fun setup() {
        viewModel.setGoToSelectRole(false)
        // Starts as an empty draft and is replaced whenever handleUserProfileChanged receives a
        // non-null profile.
        userProfile = UpdateUserProfile()
        setNavigationBarVisibility(true)
        buildRoleButtonGroup()

        binding.selectRoleButtonGroup.setOnCheckedChangeListener { group, checkedId ->
            handleSelectRoleButtonGroupCheckChanged(checkedId)
        }

        binding.nextButton.setOnClickListener {
            if (viewModel.nextButtonEnabled.value) {
                moveToSelectSports()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.nextButtonEnabled.collect {
                        handleNextButtonEnabledChanged()
                    }
                }
                launch {
                    viewModel.userProfile.collect {
                        handleUserProfileChanged(it)
                    }
                }
            }
        }
    }

    override fun handleSelectRoleButtonGroupCheckChanged(checkedId: Int) {
        // RadioGroup reports -1 when the check is cleared, so the next action is enabled only
        // while some role is checked.
        viewModel.enableNextButton(checkedId != -1)
    }

    override fun handleNextButtonEnabledChanged() {
        // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which copies
        // the current flag onto the toolbar's next item.
        activity?.invalidateOptionsMenu()
    }

    override fun handleUserProfileChanged(profile: UserProfile?) {
        profile?.let {
            // This replaces the draft and drops any role set by an earlier click, but
            // moveToSelectSports reads the role back from the checked button before navigating.
            userProfile = UpdateUserProfile(it)

            binding.progressContainer.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
        }
    }

    override fun buildRoleButtonGroup() {
        // The enabled and disabled states get the same entry, so the tint does not change with the
        // button's enabled state.
        val radioButtonsStates = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                R.color.white_black,
                R.color.white_black
            )
        )

        val roles = this.resources.getStringArray(R.array.roles)
        for (role in roles) {
            val view = LayoutInflater.from(this.context).inflate(
                R.layout.radio_button,
                null
            )

            // A generated id lets RadioGroup track the checked button by id, and the role tag lets
            // setSelectedRole find the button again with findViewWithTag.
            val radioButton = view.findViewById<RadioButton>(R.id.radio_button)!!.apply {
                text = role
                tag = role
                buttonTintList = radioButtonsStates
                id = View.generateViewId()
            }
            (radioButton.parent as ViewGroup).removeView(radioButton)
            binding.selectRoleButtonGroup.addView(radioButton)

            radioButton.setOnClickListener {
                userProfile?.role = role
                playerViewModel.setUserRole(role)
            }
        }
    }

    override fun moveToSelectSports() {
        val radioGroup = binding.selectRoleButtonGroup
        userProfile?.apply {
            // The role is taken from the checked button rather than from the draft, so the value
            // passed on matches what the screen shows.
            val index = radioGroup.checkedRadioButtonId
            val radioButton = radioGroup.findViewById<RadioButton>(index)
            role = radioButton?.text.toString()
        }
        // The non-null assertion relies on setup having created the draft; nothing in this class
        // sets it back to null.
        navi.navigateToFlow(UserProfileFlow.SelectSport(userProfile!!))
    }

    override fun setSelectedRole(role: String) {
        var radioGroup = binding.selectRoleButtonGroup
        var radioButton = radioGroup.findViewWithTag<RadioButton>(role)

        radioButton.isChecked = true

        viewModel.enableNextButton(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
        hideBottomNav()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_next).apply {
            isEnabled = viewModel.nextButtonEnabled.value
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // clear any previously added items before inflating this fragment's menu
        menu.clear()

        activity?.menuInflater?.inflate(R.menu.menu_main, menu)

        // hide the toolbar logo and navigation icon on every destination change
        val nav = activity?.findNavController(R.id.nav_host_fragment_activity_main)
        // The menu can be created more than once, so any earlier listener is removed before a new
        // one is added; otherwise listeners would pile up on the controller.
        destinationListener?.let { destinationNav?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        destinationNav = nav
        activity?.let { act ->
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                act.findViewById<Toolbar>(R.id.toolbar)!!.apply {
                    logo = null
                    navigationIcon = null
                }
            }
            destinationListener = listener
            nav?.addOnDestinationChangedListener(listener)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Validate and handle the selected menu item
        return when (item.itemId) {
            R.id.action_next -> {
                moveToSelectSports()

                // Returning true tells the framework the item was handled here and stops further
                // dispatch.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun tearDown() {
        viewModel.enableNextButton(false)
        // restore the bottom navigation bar visibility
        setNavigationBarVisibility(true)
        // The listener holds a reference to the activity, so removing it stops it from running
        // once this fragment's view is gone.
        destinationListener?.let { destinationNav?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        destinationNav = null
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectRoleBinding {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return FragmentSelectRoleBinding.inflate(inflater, container, false)
    }
}
