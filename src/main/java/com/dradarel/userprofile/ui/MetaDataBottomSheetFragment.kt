/*
 * Shows a bottom sheet where the user picks one value for a single metadata field. setup collects
 * the selected-metadata map from the view model, which is shared with the host activity. It looks
 * up this field's current value by the field's name and rebuilds the Compose list with that value
 * each time the map emits. Tapping a row's button passes the row's value to the view model through
 * setSelectedMetadata. The header shows the field's display name and a back button that dismisses
 * the sheet.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetPositionSportBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.launch

class MetaDataBottomSheetFragment(private val metadata: MetadataField) :
    BaseDataBindingBottomSheetFragment<BottomSheetPositionSportBinding>() {

    /**
     * Scoped to the host activity, so this sheet and any other fragment of the same activity share
     * one instance and one selection map.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetPositionSportBinding {
        return BottomSheetPositionSportBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        // The collection is tied to the view lifecycle and runs only while the view is at least
        // STARTED. It stops when the view is stopped and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMetaData.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collect {
                    // The map is keyed by field name. A missing key gives null, and then no row is
                    // drawn as selected.
                    val selectedValue = it[metadata.name]
                    buildCompose(selectedValue)
                }
        }
        binding.sheetHeader.titleView.text = metadata.displayName
        binding.sheetHeader.backButton.visibility = View.VISIBLE
        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }
    }

    fun buildCompose(selectedValue: String?) {
        binding.sportsContainer.selectPositionButtonGroup.apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than when the
            // view is detached from its window. This ties the composition to the same owner the
            // collector above uses.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // Runs on every emission and replaces the previous content with rows built from the
            // latest selected value.
            setContent {
                MetadataFields(selectedValue)
            }
        }
    }

    @Composable
    fun MetadataFields(selectedValue: String?) {
        val stringValues = metadata.values
        // When the field has no values, nothing is drawn inside the container.
        stringValues?.let {
            OurAppTheme {
                // Limits the list to three quarters of the available height, so long value lists
                // scroll inside the sheet.
                val scrollModifier = Modifier
                    .fillMaxHeight(.75f)
                    .background(MaterialTheme.colorScheme.background)
                LazyColumn(
                    modifier = scrollModifier
                ) {
                    // Each value's toString is both the row's label and the value sent to the view
                    // model when the row's button is tapped.
                    items(stringValues.size) { index ->
                        MetadataRow(stringValues[index].toString(), metadata, selectedValue)
                    }
                }
            }
        }
    }

    @Composable
    fun MetadataRow(metadataName: String, metadata: MetadataField, selectedValue: String?) {

        var checked = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = {
                checked.value = !checked.value
                setSelectedMetadata(metadataName, metadata)
            }) {
                // The icon state is taken from selectedValue, which comes from the view model. For
                // example, with values "A" and "B" and selectedValue "B", only B's row shows the
                // selected drawable.
                checked.value = metadataName == selectedValue
                ToggleIcon(checked.value)
            }
            Text(
                text = metadataName,
                modifier = Modifier.padding(start = 16.dp,
                    top = 12.dp,
                    end = 0.dp,
                    bottom = 0.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Takes up the row's leftover width after the button and the label.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    @Composable
    fun ToggleIcon(checked: Boolean) {
        // The selected state draws its drawable as an untinted Image. The unselected state draws
        // an Icon tinted with the theme's primary color.
        if (checked) {
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = getString(R.string.select_metadata),
                modifier = Modifier
                    .height(30.dp))
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = getString(R.string.select_metadata),
                modifier = Modifier
                    .height(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    private fun setSelectedMetadata(metaData: String, metadata: MetadataField) {
        // When the field has no name, nothing is stored. Otherwise the name is the key and
        // metaData is the chosen value.
        metadata.name?.let {
            viewModel.setSelectedMetaDataValue(it, metaData)
        }
    }
}
