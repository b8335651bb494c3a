/*
 * A Hilt-provided ViewModel that holds an injected UserProfileRepository and declares no state or
 * methods.
 */
package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import com.dradarel.userprofile.domain.repositories.UserProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserProfileViewModel @Inject constructor(val repository: UserProfileRepository) : ViewModel() {
}
