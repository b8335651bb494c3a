package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding
import com.dradarel.utils.DateUtils
import java.time.LocalDateTime
import kotlinx.coroutines.launch

// Excerpt: this file shows part of the EditProfileBottomSheetFragment class. It covers the
// hint-or-value row, the date-of-birth row, the launchers for each selection sheet, the
// height and weight text formatting, and the observer setup. Members used here but declared
// in other parts of the class:
//   val viewModel: PlayerViewModel
//   val userProfileViewModel: UserProfileViewModel
//   @Composable fun EditBottomSheetRow(s: String, s1: String, s2: String, function: () -> Unit, manager: FocusManager, controller: SoftwareKeyboardController?)
//   private fun hideKeyBoardOpenBottomSheet(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager?, isDefaultPlayer: Boolean, onClick: () -> Unit)
class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    @Composable
    fun HintOrValueTextBottomSheet(
        value: String,
        hint: String,
        focusManager: FocusManager?,
        onClick: (() -> Unit)?,
        keyboardController: SoftwareKeyboardController?
    ) {
        // An empty value shows the hint instead. Both are drawn in the same primary colour.
        val text = if (value.isEmpty()) hint else value
        val disabledText = MaterialTheme.colorScheme.primary

        // With intrinsic max width, the text gets 0.9 of the row's weight and is cut to one
        // ellipsized line, leaving room for the arrow icon.
        Row(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableText(
                text = AnnotatedString(text),
                modifier = Modifier.wrapContentWidth().weight(0.9f),
                style = TextStyle(
                    color = disabledText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onClick = {
                    focusManager?.clearFocus()
                    onClick?.let {
                        // Passes false for isDefaultPlayer. A null onClick only clears focus.
                        hideKeyBoardOpenBottomSheet(
                            keyboardController,
                            focusManager,
                            false,
                            it
                        )
                    }
                }
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_24),
                contentDescription = "Select",
                tint = MaterialTheme.colorScheme.primary
            )
        }

    }

    @Composable
    fun DOB(
        isoString: String,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?
    ) {
        var readableDOB = ""
        // The date only counts as answered when the null-checked string is non-empty.
        if (viewModel.checkForNullString(isoString).isNotEmpty()) {
            userProfileViewModel.increaseAnsweredQuestions()
            readableDOB = DateUtils.getMonthDayYear(
                DateUtils.ISO8601StringToLocalDateTime(isoString) ?: LocalDateTime.now()
            )
        }
        // readableDOB stays empty when no date is set, so the row receives an empty value.
        EditBottomSheetRow(
            getString(R.string.date_of_birth),
            getString(R.string.enter_date),
            readableDOB,
            ::dobClick,
            focusManager,
            keyboardController,
        )
    }

    fun sportsBottomSheet() {
        // Clears any previous metadata selection before the sports sheet opens.
        viewModel.clearSelectedMetaDataValue()
        SportsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun levelBottomSheet() {
        LevelsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun positionBottomSheet() {
        PositionsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun seasonBottomSheet() {
        SeasonsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun genderBottomSheet() {
        GenderBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun birthdateBottomSheet() {
        DobBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }


    private fun metadataBottomSheet(metadata: MetadataField, selectedValue: String) {
        MetaDataBottomSheetFragment(metadata).show(parentFragmentManager, "bottomsheet")
    }

    fun roleBottomSheet() {
        RoleBottomSheetFragment().show(parentFragmentManager, "Role Bottom Sheet")
    }

    fun heightPickerBottomSheet() {
        HeightBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    private fun setHeightText(height: List<Pair<Int, String>> = viewModel.playerHeight.value): String {
        return when {
            height.isEmpty() -> ""
            // A non-empty height list must hold at least two entries, since both the first and
            // second are read. Both values being zero counts as unset and yields an empty string.
            height[0].first == 0 && height[1].first == 0 -> ""
            (viewModel.isImperial.value) -> {
                // Formatting a height also counts it as an answered question. Empty or zero
                // heights are not counted.
                userProfileViewModel.increaseAnsweredQuestions()
                getString(R.string.height_readable_imperial, height[0].first, height[1].first)
            }

            else -> {
                userProfileViewModel.increaseAnsweredQuestions()
                getString(R.string.height_readable_metric, height[0].first, height[1].first)
            }
        }
    }

    private fun setWeightText(weight: String): String {

        // A weight of "0" means unset, so it shows nothing and is not counted as answered.
        return when (weight) {
            "0" -> ""
            else -> {
                userProfileViewModel.increaseAnsweredQuestions()
                weight
            }
        }
    }

    fun setObservers() {
        // Tied to the view lifecycle, so this must run after the view exists. Collection stops
        // when the view leaves STARTED and restarts from scratch when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }

    }

}
