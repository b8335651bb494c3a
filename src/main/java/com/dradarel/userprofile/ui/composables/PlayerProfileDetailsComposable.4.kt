package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R

// Weight hint text, aligned to the end of the weight row.
@Composable
private fun PlayerWeightRowContent(
    textColor: Color
) {
    // Full width gives CenterEnd room to push the text to the end. Without it the Box would shrink
    // to the text and the alignment would have no effect.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = stringResource(R.string.enter_weight),
            color = textColor,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            style = TextStyle(fontSize = 17.sp)
        )
    }
}

@Composable
private fun PlayerMetadataRows(
    metadataList: List<MetadataField>,
    selectedMetadata: Map<String, String>,
    onMetadataClick: (MetadataField) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    hintColor: Color,
    iconColor: Color,
    isDisabled: Boolean
) {
    // Each field gets one row and one divider, in list order. The last row gets a divider too. An
    // empty list draws nothing.
    metadataList.forEach { field ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                )
                .clickable { onMetadataClick(field) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A field with no displayName gets no label, but its value still shows and the row
            // stays clickable.
            field.displayName?.let { label ->
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            }
            // Missing keys become an empty string, never null, so every field passes a value even
            // before anything has been selected. Keys are field names, not display names.
            val fieldValue = selectedMetadata[field.name].orEmpty()
            // Both this value and the whole row call onMetadataClick with the same field, so
            // either tap starts the same action. The hint text comes from the shared core module's
            // resources, not this module's.
            FormHintOrValue(
                fieldValue,
                stringResource(id = com.dradarel.core.common.R.string.select),
                null,
                { onMetadataClick(field) },
                keyboardController,
                textColor,
                hintColor,
                iconColor,
                isDisabled
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }
}
