package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.home.ui.PitchDropDownBottomSheetFragment
import com.dradarel.ui.OurTextStyle

// PitchDropDown: a button that opens the pitch chooser sheet and shows the
// currently selected pitch with a chevron.
// Members used here, declared elsewhere in the file:
//   fun getPitchesWithZones(pitchSet: Map<String, List<Measurement>>): Map<String, List<Measurement>>
//   fun getFullPitchName(pitchAbbreviation: String): String
@Composable
fun PitchDropDown(
    pitchMap: Map<String, List<Measurement>>,
    selectedPitch: MutableState<String>,
    parentFragmentManager: FragmentManager
) {
    // The box takes 80% of the parent width. The button's own align(CenterEnd) overrides the box's
    // BottomEnd for the button.
    Box(
        modifier = Modifier
            .padding(
                start = 0.dp, end = 16.dp,
                top = 0.dp, bottom = 0.dp,
            )
            .fillMaxWidth(fraction = 0.8f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The sheet is given the result of getPitchesWithZones(pitchMap), not pitchMap itself.
        Button(
            onClick = {
                // A new sheet is created for every click
                with(PitchDropDownBottomSheetFragment(getPitchesWithZones(pitchMap), selectedPitch)) {
                    // The sheet gets the same MutableState, so a pick made there changes
                    // selectedPitch.value and recomposes the label below. Every click shows a new
                    // sheet under the same tag.
                    show(
                        parentFragmentManager,
                        PitchingSessionSummaryEnum.PITCH_DROP_DOWN.value
                    )
                }
            },
            modifier = Modifier
                .align(Alignment.CenterEnd),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colorScheme.background
            )
        ) {
            // The row uses the same background colour as the button, so the label, name and
            // chevron sit on one uniform surface.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(start = 0.dp, end = 4.dp, top = 0.dp, bottom = 0.dp),
                    text = stringResource(id = R.string.pitch_semicolon),
                    maxLines = 1,
                    style = TextStyle(color = Color.Gray, fontSize = 15.sp),
                )
                // Reading selectedPitch.value here is what makes this composable recompose on a
                // new pick. Long names take at most half the remaining row width and end in an
                // ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                    text = getFullPitchName(selectedPitch.value),
                    style = OurTextStyle(FontWeight.SemiBold, fontSize = 15),
                )

                Icon(
                    modifier = Modifier
                        .width(12.dp)
                        .height(16.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = ""
                )
            }
        }
    }
}
