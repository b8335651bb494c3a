package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    /**
     * Emits two rows with no wrapping layout, so the caller's parent decides how they stack.
     * Inside a Column they appear as header line, then divider.
     */
    @Composable
    fun SectionHeader(header: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                header,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Every section header gets this label. getString needs the fragment attached to a
            // context and throws if it is not, so this must only compose while attached.
            Text(
                getString(R.string.optional),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 8dp side padding matches the header row, so the line spans exactly under the
            // text edges.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }

}
