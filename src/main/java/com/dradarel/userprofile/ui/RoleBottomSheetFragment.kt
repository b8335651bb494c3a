/*
 * Shows a bottom sheet where the user picks one role from a string array resource and stores it in
 * a view model shared with the hosting activity. getTypedBinding supplies the inflated layout, and
 * setup fills the header and mounts a Compose tree in it. Roles lays out one RoleRow per array
 * entry, and each row draws its toggle through ToggleIcon. Tapping a toggle writes the role to the
 * view model and then dismisses the sheet, so only one choice is made per opening.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetRoleBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class RoleBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetRoleBinding>() {
    /**
     * Inflates with attachToParent false, so the container only supplies layout parameters and the
     * binding's root is returned unattached.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetRoleBinding.inflate(inflater, container, false)
    /**
     * Scoped to the activity, so the same PlayerViewModel instance outlives this sheet and keeps
     * the chosen role after dismiss.
     */
    val viewModel by activityViewModels<PlayerViewModel>()
    override fun setup() {
        binding.sheetHeader.titleView.text = resources.getString(R.string.select_role)
        binding.sheetHeader.backButton.visibility = View.VISIBLE
        buildCompose()
    }

    fun buildCompose(){
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment, so the tree is torn down when the sheet's view is destroyed.
        binding.sportsContainer.selectRoleButtonGroup.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.sportsContainer.selectRoleButtonGroup.setContent {
            Roles()
        }
    }

    @Composable
    fun Roles(){
        OurAppTheme {
            LazyColumn(modifier = Modifier
                .fillMaxHeight(.75f)
                .background(MaterialTheme.colorScheme.background)) {
                // Each array entry is both the label shown and the value handed to setUserRole; an
                // array of four strings gives four rows, and an empty one gives an empty list.
                val roles = resources.getStringArray(R.array.roles)
                items(roles.size) { index ->
                    RoleRow(roles[index])

                }
            }
        }
    }

    @Composable
    fun RoleRow(role: String){
        // This per-row flag is kept across recompositions; it starts false and is raised either by
        // a click or by the stored-role match below.
        val toggled = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The role is stored before dismiss closes the sheet; the local toggle flip only shows
            // while the sheet is still visible.
            IconButton(onClick = {
                toggled.value = !toggled.value
                viewModel.setUserRole(role)
                dismiss()
            }) {
                // The row shows as selected when it matches the role already stored in the view model
                if (viewModel.userRole.collectAsState().value == role){
                    toggled.value = true
                }
                ToggleIcon(checked = toggled.value)
            }
            Text(
                text = role, modifier =  Modifier
                    .padding(start = 16.dp, top =12.dp)
                , style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // The weighted spacer takes all leftover width, so the icon and label stay together at
            // the start despite SpaceBetween.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    @Composable
    fun ToggleIcon(checked: Boolean){
        // The selected state draws its drawable as an untinted Image, while the unselected state
        // uses an Icon tinted in the primary color; both are 30 dp tall.
        if (checked){
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = "choose season",
                modifier = Modifier.height(30.dp)
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = "choose season",
                modifier = Modifier.height(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
