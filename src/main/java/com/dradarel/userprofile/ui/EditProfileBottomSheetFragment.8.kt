package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.TextFieldTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {
    // A labelled number-entry row with its units text, followed by a divider.
    @Composable
    @Suppress("LongParameterList")
    fun EditNumberRow(
        field: String,
        hint: String,
        value: String,
        onClick: (String) -> Unit,
        units: String
    ) {
        // The label keeps its natural width, and the field's weight(1f) takes the space left
        // between it and the units text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 0.dp, start = 8.dp, end = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17.sp
                )
            )
            // Each edit passes the whole new text to onClick. The field shows only the value the
            // caller passes back, so the caller must feed that text back in. KeyboardType.Number
            // only picks the soft keyboard, so onClick can still get any text.
            TextField(
                value = value,
                onValueChange = onClick,
                textStyle = TextStyle(
                    textAlign = TextAlign.End,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 17.sp
                ),
                placeholder = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The placeholder shows only while value is empty. It is end-aligned to
                        // match the input text. Reading resources needs the fragment to be
                        // attached.
                        Text(
                            text = hint,
                            color = Color(resources.getColor(R.color.initials_gray)),
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.End,
                            style = TextStyle(fontSize = 17.sp)
                        )
                    }
                },
                singleLine = true,
                modifier = Modifier
                    .weight(1f)
                    .offset(x = 8.dp, y = 0.dp),
                colors = TextFieldTheme(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
            )
            // The 8dp end padding mirrors the row's 8dp start padding.
            Text(
                text = units,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    fontSize = 17.sp
                ),
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        // This emits a second top-level node, so the divider only sits under the row when the
        // caller places EditNumberRow in a Column.
        Row(modifier = Modifier) {
            Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 0.dp))
        }
    }

    companion object
}
