/*
 * Shows a screen where the user picks one role from the roles string array and then moves on.
 * Tapping a row keeps the choice in local state, passes it to PlayerViewModel and asks
 * UserProfileViewModel to enable Next. The Next button reads its enabled flag back from that view
 * model as collected state. On Next, the chosen role is set on a new UpdateUserProfile, and that
 * object's toString() result is handed to onNext.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.core.common.R
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel

@Composable
fun SelectRoleComposable(
    userProfileViewModel: UserProfileViewModel,
    playerViewModel: PlayerViewModel,
    onNext: (String) -> Unit
) {
    val roles = stringArrayResource(R.array.roles)
    // Starts as null, so no row shows as selected at first. remember keeps the value across
    // recompositions but not across configuration changes.
    var selectedRole by remember { mutableStateOf<String?>(null) }
    // The button's state comes from the view model, not from selectedRole. If the flag is already
    // true while selectedRole is null, tapping Next does nothing because of the null check in its
    // click handler.
    val nextButtonEnabled: Boolean by userProfileViewModel.nextButtonEnabled.collectAsState()

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The delegated var is copied into a local val so that the null check can
                // smart-cast it to String.
                TextButton(
                    onClick = {
                        val role = selectedRole
                        if (role != null) {
                            val profile = UpdateUserProfile()
                            profile.role = role
                            // onNext gets only the string form of the profile. What that string
                            // holds depends on UpdateUserProfile.toString().
                            onNext(profile.toString())
                        }
                    },
                    enabled = nextButtonEnabled
                ) {
                    // The label turns gray while the button is disabled, so the colour always
                    // follows the same flag as enabled.
                    Text(
                        stringResource(id = R.string.next),
                        style = OurTextStyle(
                            FontWeight.SemiBold,
                            if (nextButtonEnabled) MaterialTheme.colorScheme.secondary else Color.Gray
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(id = R.string.select_role),
                style = OurTextStyle(FontWeight.Bold, MaterialTheme.colorScheme.primary, 24)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // weight(1f) gives the list all the height left below the header and title, so longer
            // role lists scroll inside it.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Selection is matched by string equality. If the array held "Goalkeeper" twice,
                // both rows would show as selected after either one is tapped.
                items(roles) { role ->
                    RoleRow(
                        role = role,
                        isSelected = (selectedRole == role),
                        onClick = {
                            selectedRole = role
                            playerViewModel.setUserRole(role)
                            userProfileViewModel.enableNextButton(true)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Only the toggle IconButton responds to taps. The label beside it is not clickable.
 */
@Composable
private fun RoleRow(
    role: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClick) {
            if (isSelected) {
                // The selected drawable is drawn as an Image with its own colours. The unselected
                // one is an Icon tinted with the theme's primary colour.
                Image(
                    painter = painterResource(id = com.dradarel.userprofile.R.drawable.ic_toggle_selected),
                    contentDescription = "selected",
                    modifier = Modifier.height(30.dp)
                )
            } else {
                Icon(
                    painter = painterResource(id = com.dradarel.userprofile.R.drawable.ic_toggle),
                    contentDescription = "unselected",
                    modifier = Modifier.height(30.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
        // weight(1f) lets the label fill the row's remaining width after the fixed-size toggle.
        Text(
            text = role,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17)
        )
    }
}
