package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.getDisplayText
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

/**
 * Bottom sheet for editing the user's profile. It shows the fields as one scrolling form, and
 * which fields appear depends on isPlayer(), isCoach() and isParent().
 */
class EditProfileBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    /**
     * This view model is scoped to the host activity, so the question counters it keeps are shared
     * with the activity and outlive this sheet.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sport metadata is requested again every time the view is created, before the form
        // composes and reads sport positions and metadata fields.
        viewModel.getSportMetadata()
        return SolverTheme {
            Column(
                Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.spacing_large),
                    horizontal = dimensionResource(id = R.dimen.spacing_default)
                )
            ) {
                // The dimension's raw number is reused as sp, so a 24dp resource becomes 24.sp and
                // the title follows the user's font scale.
                Text(
                    stringResource(R.string.edit_profile),
                    Modifier.fillMaxWidth(),
                    fontFamily = FontFamily(Font(R.font.poppins_bold)),
                    fontSize = dimensionResource(id = R.dimen.text_size_2xl).value.sp,
                    letterSpacing = -0.1.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // The top padding is what gives this empty spacer its height.
                Spacer(Modifier.padding(top = dimensionResource(id = R.dimen.spacing_default)))
                PlayerManagementList()
                userProfile()
            }
        }
    }

    @Composable
    private fun PlayerManagementList() {
        // Each collected state makes this composable recompose when that value changes.
        val dob = viewModel.dob.collectAsState()
        val gender = viewModel.gender.collectAsState()
        val sportHeight = viewModel.sportHeight.collectAsState()
        val weight = viewModel.weight.collectAsState()
        val unitOfMeasure = viewModel.unitOfMeasure.collectAsState()
        val dynamicAnswers = viewModel.dynamicAnswers.collectAsState()
        viewModel.organizationAddress.collectAsState()
        viewModel.teamName.collectAsState()
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // This runs on every recomposition. The counters are reset before the rows below add to
        // them again, so the totals reflect only the rows in the current composition.
        userProfileViewModel.initializeQuestionsCounters()
        userProfileViewModel.updateAnsweredQuestions(0)

        Column(
            Modifier.fillMaxWidth()
        ) {
            if (isPlayer()) {
                SectionHeader(stringResource(id = R.string.account_information))
            }

            // weight(1f) makes the list fill whatever height the title and section header leave
            // inside the column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .fillMaxWidth()
                    .heightIn(min = (0).dp, max = Int.MAX_VALUE.dp)
            ) {
                // There is a single item, so the whole form composes as one block rather than row
                // by row.
                items(1) {
                    /*USER LAST NAME AND FIRST NAME*/
                    // User First Name
                    userProfileViewModel.increaseQuestionsToAnswer()
                    // Each counted row follows one pattern: increaseQuestionsToAnswer() first,
                    // then answeredAndIncreaseAnswered() on the row's value. A null result is
                    // shown as an empty field.
                    EditTextRow(
                        title = getString(R.string.enter_first_name_star),
                        supporting = getString(R.string.enter_name),
                        text = answeredAndIncreaseAnswered(viewModel.firstName.value) ?: "",
                        onValueChanged = viewModel::setFirstName,
                        countIncrementation = true
                    )
                    // User Last Name
                    userProfileViewModel.increaseQuestionsToAnswer()
                    EditTextRow(
                        getString(R.string.enter_last_name_star),
                        getString(R.string.enter_name),
                        answeredAndIncreaseAnswered(viewModel.lastName.value) ?: "",
                        onValueChanged = viewModel::setLastName,
                        countIncrementation = true
                    )
                    // User Role
                    // All users have a role
                    userProfileViewModel.increaseQuestionsToAnswer()
                    // A role row is shown for every user type, so it always counts toward the
                    // total.
                    EditBottomSheetRow(
                        getString(R.string.enter_role_star),
                        getString(R.string.enter_role),
                        answeredAndIncreaseAnswered(viewModel.userRole.value) ?: "",
                        ::openRoleBottomSheet,
                        focusManager,
                        keyboardController
                    )
                    userProfileViewModel.increaseQuestionsToAnswer()
                    // A null sport gives a null name, so the row shows empty text.
                    EditBottomSheetRow(
                        title = getString(R.string.enter_sport_star),
                        supporting = getString(R.string.enter_sport),
                        text = answeredAndIncreaseAnswered(viewModel.sport.value?.name) ?: "",
                        onClick = ::openSportBottomSheet,
                        focusManager,
                        keyboardController
                    )
                    // User level
                    userProfileViewModel.increaseQuestionsToAnswer()
                    // A null level becomes "" before removeBrackets, and the bracket-stripped text
                    // is what gets checked and shown.
                    EditBottomSheetRow(
                        title = getString(R.string.enter_level_star),
                        supporting = getString(R.string.enter_level),
                        text = answeredAndIncreaseAnswered(
                            viewModel.removeBrackets(
                                viewModel.selectedLevel.value ?: ""
                            )
                        ) ?: "",
                        onClick = ::openLevelBottomSheet,
                        focusManager,
                        keyboardController
                    )
                    // User gradYear
                    // Graduation year is only available for Players
                    if (isPlayer()) {
                        userProfileViewModel.increaseQuestionsToAnswer()
                        // The grad year row exists only for players, so non-players have one fewer
                        // question in the total.
                        EditNumberRow(
                            title = getString(R.string.enter_grad_year_star),
                            supporting = getString(R.string.enter_year),
                            text = answeredAndIncreaseAnswered(
                                checkGradYear(viewModel.gradYear.value)
                            ) ?: "",
                            onValueChanged = viewModel::setGradYear,
                            "",
                            true
                        )
                    }
                    /*SPORT INFORMATION*/
                    if (!isParent()) {
                        // Parents never see the organization and team rows.
                        SectionHeader(getString(R.string.sport_information))
                        // User organizationName
                        // Do not count the organization name
                        userProfileViewModel.increaseQuestionsToAnswer()
                        EditTextRow(
                            title = getString(R.string.organization),
                            supporting = getString(R.string.enter_name),
                            text = answeredAndIncreaseAnswered(
                                viewModel.organizationName.value
                            ) ?: "",
                            onValueChanged = viewModel::setOrganization,
                            countIncrementation = false
                        )
                        // User teamName
                        if (isPlayer() || isCoach()) {
                            userProfileViewModel.increaseQuestionsToAnswer()
                            EditTextRow(
                                title = getString(R.string.team),
                                supporting = getString(R.string.enter_name),
                                text = answeredAndIncreaseAnswered(
                                    viewModel.teamName.value
                                ) ?: "",
                                onValueChanged = viewModel::setTeam,
                                countIncrementation = false
                            )
                        }
                    }
                    // Positions, metadata and seasonal use are only available for Players
                    if (isPlayer()) {
                        // These states are collected only inside the player branch, so they exist
                        // only while the user is a player.
                        val sport = viewModel.sport.collectAsState()
                        val selectedPositions = viewModel.selectedPositions.collectAsState()
                        val selectedSeasons = viewModel.selectedSeasons.collectAsState()
                        val positions = sport.value?.positions ?: emptyList()
                        // The positions question is added to the total only when the selected
                        // sport defines positions. With no sport selected the list is empty and
                        // the row is skipped.
                        if (positions.isNotEmpty()) {
                            userProfileViewModel.increaseQuestionsToAnswer()
                            val positionsText = getDisplayText(selectedPositions.value)
                            // The result is ignored here. The call is made only to count the
                            // answer, because the row shows positionsText directly.
                            answeredAndIncreaseAnswered(positionsText)
                            EditBottomSheetRow(
                                title = getString(R.string.enter_positions),
                                supporting = getString(R.string.positions),
                                text = positionsText,
                                onClick = ::openPositionsBottomSheet,
                                focusManager,
                                keyboardController
                            )
                        }

                        // User selected metadata
                        val setToEdit = sport.value?.metadataFields ?: emptyList()
                        // Metadata fields are rendered without adding anything to the question
                        // counters.
                        MetadataRow(
                            list = setToEdit,
                            dynamicAnswers = dynamicAnswers,
                            keyboardController
                        )
                        /*SEASONAL USE*/
                        userProfileViewModel.increaseQuestionsToAnswer()
                        val seasonsText = getDisplayText(selectedSeasons.value)
                        // As with positions, the return value is discarded and the call only
                        // updates the answered count.
                        answeredAndIncreaseAnswered(seasonsText)
                        EditBottomSheetRow(
                            getString(R.string.seasonal_use),
                            getString(R.string.select_seasons),
                            seasonsText,
                            ::openSeasonsBottomSheet,
                            focusManager,
                            keyboardController
                        )
                    }
                    /*PERSONAL INFORMATION*/
                    SectionHeader(getString(R.string.personal_information))
                    // Date of birth
                    userProfileViewModel.increaseQuestionsToAnswer()
                    // Date of birth adds to the total, but no answered check is made for it at
                    // this level.
                    DOB(dob.value, focusManager, keyboardController)
                    // User gender
                    userProfileViewModel.increaseQuestionsToAnswer()
                    EditBottomSheetRow(
                        title = getString(R.string.gender),
                        supporting = getString(R.string.select_gender),
                        text = answeredAndIncreaseAnswered(gender.value) ?: "",
                        onClick = ::openGenderBottomSheet,
                        focusManager,
                        keyboardController
                    )

                    // Height and weight are available only to Players
                    if (isPlayer()) {
                        // User height
                        userProfileViewModel.increaseQuestionsToAnswer()
                        // Height goes through setHeightText rather than
                        // answeredAndIncreaseAnswered, so it counts toward the total only.
                        EditBottomSheetRow(
                            title = getString(R.string.height),
                            supporting = getString(R.string.enter_height),
                            text = setHeightText(sportHeight.value),
                            onClick = ::openHeightBottomSheet,
                            focusManager,
                            keyboardController
                        )
                        // User weight
                        userProfileViewModel.increaseQuestionsToAnswer()
                        // Weight is also counted only in the total. A null weight shows as empty
                        // text, and the unit suffix is empty when no unit of measure is set.
                        EditNumberRow(
                            title = getString(R.string.weight),
                            supporting = getString(R.string.enter_weight),
                            text = viewModel.checkForNullString(
                                if (weight.value != null) setWeightText(weight.value!!) ?: "" else ""
                            ),
                            onValueChanged = viewModel::setWeight,
                            suffix = unitOfMeasure.value?.second ?: ""
                        )
                    }
                }
            }
        }
    }
}
