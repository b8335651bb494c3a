package com.dradarel.userprofile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    // Lays out one clickable row per metadata field (label and answer), each followed by a divider.
    @Composable
    fun MetadataRow(
        metadataList: List<MetadataField>,
        selectedMetadata: State<Map<String, String>>,
        keyboardController: SoftwareKeyboardController
    ) {
        // Rows follow the order of metadataList. Answers are looked up by displayName, so two
        // fields sharing a display name show and edit the same answer.
        metadataList.forEach { field ->
            // Every listed field counts as a question still to be answered
            userProfileViewModel.increaseQuestionsToAnswer()
                // The whole padded row is clickable and opens the field's picker with its current
                // answer, so tapping the label works like tapping the value.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .clickable { metadataBottomSheet(field, selectedMetadata.value[field.displayName]) },
                ) {
                    // A field with a null displayName gets no label, and its answer lookup finds
                    // nothing.
                    field.displayName?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily
                        )
                    }
                    // A missing answer is passed as an empty string rather than null, alongside
                    // the "Select" text.
                    HintOrValueTextBottomSheet(
                        answeredAndIncreaseAnswered(selectedMetadata.value[field.displayName]) ?: "",
                        "Select",
                        null,
                        { metadataBottomSheet(field, viewModel.selectedMetaData.value[field.displayName]) },
                        keyboardController
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 8dp horizontal inset matches the row padding above, so the divider lines
                    // up with the row content.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                    )
                }
        }
    }

}
