package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    companion object

    // Full-width row that shows the label aligned to the end.
    @Composable
    internal fun editTextRowLabel(label: String) {
        // End arrangement pushes a short label to the end edge; TextAlign.End below only matters
        // once the label wraps.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Reading the color through the fragment's resources requires it to be attached to a
            // context, so this must only compose while attached. Color(Int) takes the returned
            // ARGB value as is.
            Text(
                text = label,
                style = TextStyle(
                    color = Color(resources.getColor(R.color.initials_gray)),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                ),
                textAlign = TextAlign.End,
            )
        }
    }

    // Keyboard action that clears focus.
    private fun KeyboardActionScope.editTextRowDone(focusManager: FocusManager) {
        // The receiver lets this be called from keyboard action lambdas such as onDone.
        focusManager.clearFocus()
    }
}
