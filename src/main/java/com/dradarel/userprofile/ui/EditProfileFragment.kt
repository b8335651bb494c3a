/*
 * Shows an editable form of the current user's profile, filled from a view model shared with the
 * host activity, and adds a save action to the options menu. setup reads the profile's current
 * value and pushes each field into the bound views. onCreateView turns on options menus so
 * onCreateOptionsMenu inflates the save menu. onPrepareOptionsMenu then keeps the save item's
 * enabled state in step with the view model's flow.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.UserProfile
import com.dradarel.ui.BaseDataBindingFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentEditProfileBinding
import com.dradarel.userprofile.domain.views.SettingsView
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import kotlinx.coroutines.launch

class EditProfileFragment : BaseDataBindingFragment<FragmentEditProfileBinding>(), SettingsView {

    val viewModel: UserProfileViewModel by activityViewModels()

    var userProfile: UserProfile? = null


    /**
     * If the view model holds no profile yet, the form stays empty; a later change to userProfile
     * does not refill it here.
     */
    override fun setup() {
        viewModel.userProfile.value?.let { user ->
            setUserProfileBinding(user)
        }
    }

    override fun setUserProfileBinding(user: UserProfile) {
        binding.apply {
            firstName.setText(user.firstName)
            lastName.setText(user.lastName)
            // The sport id goes in as a hint, not text, so it shows greyed while the field's own
            // text stays empty.
            sport.hint = user.sportId
            // The template with an elvis turns null into an empty field instead of the text
            // "null"; non-string values render through their toString.
            level.setText("${user.levels ?: ""}")
            gradYear.setText("${user.hsGradYear ?: ""}")
            role.setText(user.role)
            organization.setText(user.orgName)
            team.setText(user.teamName)
            positions.setText("${user.positions ?: ""}")
            seasons.setText("${user.seasons ?: ""}")
            dateOfBirth.setText("${user.birthDate ?: ""}")
            gender.setText(user.gender)
            height.setText(user.height?.value?.toString())
            weight.setText(user.weight?.value?.toString())
            country.setText(user.country)
            phone.setText(user.phoneNumber)
            homeState.setText(user.state)
            zip.setText(user.zipCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        val saveBtn = menu.findItem(R.id.action_save)
        // Save is switched on before collecting, so the item starts enabled each time the menu is
        // prepared.
        viewModel.enableSaveButton(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED; a null emission leaves the item
            // enabled, since only false disables it.
            viewModel.saveButtonEnabled.flowWithLifecycle( viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                (it == false).let { disabled -> saveBtn?.isEnabled = !disabled }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added earlier so the menu holds what save_menu inflates.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.save_menu,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Inflates with attachToParent false, leaving the fragment machinery to attach the returned
     * view.
     */
    override fun getTypedBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): FragmentEditProfileBinding = FragmentEditProfileBinding.inflate(layoutInflater, container, false)
}
