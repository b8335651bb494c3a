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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    // Only passes the input on while it is at most 6 characters long
    private fun limitNumberInput(onChange: (String) -> Unit, it: String) {
        // A longer value, such as a paste of seven or more characters, is dropped whole rather
        // than cut down, so onChange is not called and the field keeps its last accepted value.
        if (it.length <= 6) {
            onChange(it)
        }
    }

    @Composable
    private fun NumberRowValue(value: String) {
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            // TextAlign.End together with Arrangement.End keeps the value right-aligned.
            Text(
                text = value,
                color = Color(resources.getColor(R.color.initials_gray)),
                textAlign = TextAlign.End,
                fontWeight = FontWeight.Normal, fontFamily =
                BrandedFonts.montserratFamily,
                style = TextStyle(fontSize = 17.sp)
            )
        }
    }

    @Composable
    fun EditBottomSheetRow(
        field: String,
        hint: String,
        value: String,
        onClick: () -> Unit,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
    ) {
        val spaceBetween = 8
        Arrangement.spacedBy(spaceBetween.dp)
        // The whole row is the click target, so a tap on the label or on the value goes through
        // hideKeyBoardOpenBottomSheet before onClick runs.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(onClick = {
                    hideKeyBoardOpenBottomSheet(
                        keyboardController, focusManager, false, onClick
                    )
                }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 32dp end padding keeps a gap between the label and the value, which SpaceBetween
            // pushes to the far end.
            Text(
                field, modifier = Modifier.padding(end = 32.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            HintOrValueTextBottomSheet(value, hint, focusManager, onClick, keyboardController)
        }
        // The divider sits in its own row under the content row. Its 8dp horizontal padding
        // matches the row above so the line aligns with the text.
        Row(
            Modifier,
            verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }

    companion object
}
