/*
 * Shows an editable profile form in a bottom sheet, with Compose content hosted inside a
 * view-binding layout, and saves it through two view models shared with the host activity. setup
 * fills the header, starts loading the profile into the form, starts the lifecycle-bound observers
 * and then sets the Compose content. The form reads its values from PlayerViewModel flows and
 * writes edits back through that model's setters, while list-type answers are picked in separate
 * bottom sheets opened from the rows. On every composition pass the question counters in
 * UserProfileViewModel are cleared, then each counted row adds a question and, when it holds a
 * value, an answer. The header button runs savePlayer, which copies the edited attributes into the
 * player and the profile, sends both updates and dismisses the sheet.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.MetadataField
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.ErrorFieldTextStyle
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TextFieldTheme
import com.dradarel.ui.displayText
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import java.time.LocalDateTime
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * setup and tearDown override the base class hooks, and getTypedBinding supplies the binding whose
 * sheetHeader and playersContainer views are used below.
 */
class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it with
     * activityViewModels gets this same instance. All form state is read from and written to it.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    internal val userProfileViewModel: UserProfileViewModel by activityViewModels()
    /**
     * Assigned in setup by casting the host activity, so a host that does not implement
     * ToFlowNavigation makes that cast throw.
     */
    lateinit var navi: ToFlowNavigation

    override fun setup() {
        navi = activity as ToFlowNavigation
        // The settings fetch is skipped when no user is loaded yet; nothing retries it here.
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }
        // The form is filled from the first profile that arrives; the sheet may open before it has loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull().first() suspends until a non-null profile is emitted and then stops
            // collecting, so later profile changes do not refill the form from here. The coroutine
            // is cancelled if the view is destroyed first.
            viewModel.getUserProfileAttributes(viewModel.userProfile.filterNotNull().first())
        }
        binding.sheetHeader.apply {
            titleView.text = getString(R.string.edit_profile)
            addButton.apply {
                visibility = View.VISIBLE
                // This button is the only save path, and savePlayer also dismisses the sheet.
                setOnClickListener {
                    savePlayer()
                }
                // The label is chosen once at setup and does not follow later changes to
                // isNewPlayer.
                text = getString(if (viewModel.isNewPlayer) R.string.add else R.string.save)
            }
        }
        setObservers()

        setupCompose()
    }

    internal fun setupCompose() {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the ComposeView is detached, so the form survives a detach while the view lives.
        binding.playersContainer.editPlayerCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.playersContainer.editPlayerCompose.setContent {
            PlayerManagementList()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun PlayerManagementList() {
        // Resets the question counters before the item below counts them again. The item clears
        // them too, so a pass that recomposes only the item still starts from zero.
        userProfileViewModel.clearQuestions()
        // Each state is collected once here and handed to the item, so the item reads these same
        // State objects on every recomposition.
        val selectedCalendarMetaData = viewModel.selectedMetaData.collectAsState()
        val selectedDOBISOString = viewModel.selectedDOBISO.collectAsState()
        val selectedGender = viewModel.selectedGender.collectAsState()
        val selectedHeight = viewModel.playerHeight.collectAsState()
        val selectedWeight = viewModel.playerWeight.collectAsState()
        val weightText = viewModel.weightInString.collectAsState()

        // Can be null when no software keyboard controller is available, and every callee accepts
        // a null controller.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        OurAppTheme {

            // The interop connection lets the list's scrolling cooperate with the view-based
            // bottom sheet. imePadding keeps the rows above the on-screen keyboard.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .imePadding(),
            ) {

                // The entire form is a single lazy item, so the list scrolls it as one block and
                // does not recycle individual rows.
                items(1) {
                    // The trailing arguments are the item scope and its index, which is always 0
                    // here. The item suppresses the warning for its unused parameters.
                    PlayerManagementItem(
                        this@EditProfileBottomSheetFragment,
                        focusManager,
                        keyboardController,
                        selectedCalendarMetaData,
                        selectedDOBISOString,
                        selectedGender,
                        selectedHeight,
                        weightText,
                        selectedWeight,
                        this,
                        it
                    )
                }
            }
        }
    }

    /**
     * The whole edit form, drawn as the single item of PlayerManagementList's list. Each row that
     * counts toward the completion percentage first adds a question and then, when it holds a
     * value, an answer. The states are collected by the caller and read here.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun PlayerManagementItem(
        fragment: EditProfileBottomSheetFragment,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        selectedCalendarMetaData: State<Map<String, String>>,
        selectedDOBISOString: State<String>,
        selectedGender: State<String?>,
        selectedHeight: State<List<Pair<Int, String>>>,
        weightText: State<String?>,
        selectedWeight: State<Pair<String, String>?>,
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Counting example: for a Player whose sport has positions and two metadata fields, the
        // questions are name ×2, role, sport, level and grad year (6), organization and team (8),
        // positions (9), the two metadata fields (11), seasons (12), date of birth and gender
        // (14), and height and weight (16). A Parent gets 7 and a Coach gets 9.
        userProfileViewModel.clearQuestions()
        // The account header appears only for players. Other roles start directly with the name
        // rows.
        if (isPlayer()) {
            SectionHeader(stringResource(id = R.string.account_information))
        }
        /*USER LAST NAME AND FIRST NAME*/
        // User First Name
        userProfileViewModel.increaseQuestionsToAnswer()
        // answeredAndIncreaseAnswered counts the name as answered only when it is non-empty, then
        // passes it on unchanged. A null name is shown as an empty field.
        EditTextRow(
            field = getString(R.string.enter_first_name_star),
            hint = getString(R.string.enter_name),
            value = answeredAndIncreaseAnswered(viewModel.firstName.collectAsState().value) ?: "",
            onClick = viewModel::setFirstName,
            validationNeeded = true
        )
        // User Last Name
        userProfileViewModel.increaseQuestionsToAnswer()
        EditTextRow(
            getString(R.string.enter_last_name_star),
            getString(R.string.enter_name),
            answeredAndIncreaseAnswered(viewModel.lastName.collectAsState().value) ?: "",
            onClick = viewModel::setLastName,
            validationNeeded = true
        )
        // User Role
        // All users have a role
        userProfileViewModel.increaseQuestionsToAnswer()
        // Tapping the row opens the role picker. Because isPlayer, isParent and isCoach read
        // userRole, a new role changes which rows below are drawn and counted.
        EditBottomSheetRow(
            getString(R.string.enter_role_star),
            getString(R.string.enter_role),
            answeredAndIncreaseAnswered(viewModel.userRole.collectAsState().value) ?: "",
            ::roleBottomSheet,
            focusManager,
            keyboardController
        )
        userProfileViewModel.increaseQuestionsToAnswer()
        // A null sport yields a null name, so the row shows its hint and adds no answer.
        EditBottomSheetRow(
            field = getString(R.string.enter_sport_star),
            hint = getString(R.string.enter_sport),
            value = answeredAndIncreaseAnswered(viewModel.sport.collectAsState().value?.name) ?: "",
            onClick = ::sportsBottomSheet,
            focusManager,
            keyboardController
        )
        // User level
        userProfileViewModel.increaseQuestionsToAnswer()
        // Brackets are removed from the stored level before it is shown and counted. A null level
        // becomes an empty string, so the row shows its hint.
        EditBottomSheetRow(
            field = getString(R.string.enter_level_star),
            hint = getString(R.string.enter_level),
            value = answeredAndIncreaseAnswered(
                viewModel.removeBrackets(
                    viewModel.selectedLevel.collectAsState().value ?: ""
                )
            ) ?: "",
            onClick = ::levelBottomSheet,
            focusManager,
            keyboardController
        )
        // User gradYear
        // Graduation year is only available for Players
        if (isPlayer()) {
            userProfileViewModel.increaseQuestionsToAnswer()
            // The positional "" and true arguments select the six-argument overload, which limits
            // input to four characters and validates the year.
            EditNumberRow(
                field = getString(R.string.enter_grad_year_star),
                hint = getString(R.string.enter_year),
                value = answeredAndIncreaseAnswered(
                    checkGradYear(viewModel.gradYear.collectAsState().value)
                ) ?: "",
                onClick = viewModel::setGradYear,
                "",
                true
            )
        }
        /*SPORT INFORMATION*/
        if (!isParent()) {
            // Parents skip the whole sport section. Every other role gets the organization row,
            // and only players and coaches also get the team row.
            SectionHeader(getString(R.string.sport_information))
            // User organizationName
            // Do not count the organization name
            userProfileViewModel.increaseQuestionsToAnswer()
            // This row adds a question and, when filled, an answer, exactly like the rows around
            // it.
            EditTextRow(
                field = getString(R.string.organization),
                hint = getString(R.string.enter_name),
                value = answeredAndIncreaseAnswered(
                    viewModel.organizationName.collectAsState().value
                ) ?: "",
                onClick = viewModel::setOrganization,
                validationNeeded = false
            )
            // User teamName
            if (isPlayer() || isCoach()) {
                userProfileViewModel.increaseQuestionsToAnswer()
                EditTextRow(
                    field = getString(R.string.team),
                    hint = getString(R.string.enter_name),
                    value = answeredAndIncreaseAnswered(
                        viewModel.teamName.collectAsState().value
                    ) ?: "",
                    onClick = viewModel::setTeam,
                    validationNeeded = false
                )
            }
        }
        // Positions, metadata and seasonal use are only available for Players
        if (isPlayer()) {
            // These states are collected only inside the player branch, so other roles never
            // subscribe to them.
            val sport = viewModel.sport.collectAsState()
            val selectedPositions = viewModel.selectedPositions.collectAsState()
            val selectedSeasons = viewModel.selectedSeasons.collectAsState()
            val positions = sport.value?.positions ?: emptyList()
            // The positions question exists only when the selected sport lists positions. With no
            // sport, or a sport without positions, neither a question nor an answer is added.
            if (positions.isNotEmpty()) {
                userProfileViewModel.increaseQuestionsToAnswer()
                // The same text is used both for counting and for display, so an empty text shows
                // the hint and is not counted as answered.
                val positionsText = selectedPositions.value.displayText
                answeredAndIncreaseAnswered(positionsText)
                EditBottomSheetRow(
                    field = getString(R.string.enter_positions),
                    hint = getString(R.string.positions),
                    value = positionsText,
                    onClick = ::positionBottomSheet,
                    focusManager,
                    keyboardController
                )
            }

            // User selected metadata
            val setToEdit = sport.value?.metadataFields ?: emptyList()
            // The fields come from the selected sport. An empty list draws no rows and adds no
            // questions, and each field that is drawn counts itself inside MetadataRow.
            MetadataRow(
                metadataList = setToEdit,
                selectedMetadata = selectedCalendarMetaData,
                keyboardController
            )
            /*SEASONAL USE*/
            userProfileViewModel.increaseQuestionsToAnswer()
            val seasonsText = selectedSeasons.value.displayText
            // The returned value is dropped here; the call is made only so that a non-empty
            // selection counts as answered.
            answeredAndIncreaseAnswered(seasonsText)
            EditBottomSheetRow(
                getString(R.string.seasonal_use),
                getString(R.string.select_seasons),
                seasonsText,
                ::seasonBottomSheet,
                focusManager,
                keyboardController
            )
        }
        /*PERSONAL INFORMATION*/
        SectionHeader(getString(R.string.personal_information))
        // Date of birth
        userProfileViewModel.increaseQuestionsToAnswer()
        // The question is counted here, and DOB adds the answer itself when the ISO string is not
        // empty.
        DOB(selectedDOBISOString.value, focusManager, keyboardController)
        // User gender
        userProfileViewModel.increaseQuestionsToAnswer()
        EditBottomSheetRow(
            field = getString(R.string.gender),
            hint = getString(R.string.select_gender),
            value = answeredAndIncreaseAnswered(selectedGender.value) ?: "",
            onClick = ::genderBottomSheet,
            focusManager,
            keyboardController
        )

        // Height and weight are available only to Players
        if (isPlayer()) {
            // User height
            userProfileViewModel.increaseQuestionsToAnswer()
            // setHeightText both builds the label and adds the answer, so an unset height shows
            // the hint and stays unanswered.
            EditBottomSheetRow(
                field = getString(R.string.height),
                hint = getString(R.string.enter_height),
                value = setHeightText(selectedHeight.value),
                onClick = ::heightPickerBottomSheet,
                focusManager,
                keyboardController
            )
            // User weight
            userProfileViewModel.increaseQuestionsToAnswer()
            // A null weight text passes "" on. Otherwise setWeightText blanks "0" and counts any
            // other value as answered, and checkForNullString is applied to the result. The named
            // units argument selects the five-argument overload, which has no validation.
            EditNumberRow(
                field = getString(R.string.weight),
                hint = getString(R.string.enter_weight),
                value = viewModel.checkForNullString(
                    if (weightText.value != null) setWeightText(weightText.value!!) else ""
                ),
                onClick = viewModel::setWeight,
                units = selectedWeight.value?.second ?: ""
            )
        }
    }

    /**
     * Draws a section title with an "optional" label beside it and a divider below. Every section
     * uses the same optional label.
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
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }

    // Lays out one clickable row per metadata field (label and answer), each followed by a divider.
    @Composable
    fun MetadataRow(
        metadataList: List<MetadataField>,
        selectedMetadata: State<Map<String, String>>,
        keyboardController: SoftwareKeyboardController?
    ) {
        // Every field adds one question, and the label is drawn only when displayName is non-null.
        // The selected answer is looked up in the map by displayName.
        metadataList.forEach { field ->
            // Every listed field counts as a question still to be answered
            userProfileViewModel.increaseQuestionsToAnswer()
                // Tapping the row opens the field's sheet at once. Tapping the answer text goes
                // through hideKeyBoardOpenBottomSheet instead, which hides the keyboard and opens
                // the sheet after a short delay.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .clickable { metadataBottomSheet(field, selectedMetadata.value[field.displayName]) },
                ) {
                    field.displayName?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily
                        )
                    }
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
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                    )
                }
        }
    }

    /**
     * A labelled single-line text field with an end-aligned value. With validationNeeded set, an
     * empty value marks the field as an error and shows the required-field notice under it.
     */
    @Composable
    fun EditTextRow(
        field: String,
        hint: String,
        value: String,
        onClick: (String) -> Unit,
        validationNeeded: Boolean,
    ) {
        val focusManager = LocalFocusManager.current
        // Plain local flag, refreshed from the typed text on each change
        var valid = value.isNotEmpty()

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The field is controlled: it shows only the value passed in, so typed text appears
            // once onClick has stored it and the caller recomposes with the new value. Because
            // valid is rebuilt from that value on each composition, the error follows the stored
            // text.
            TextField(
                value = value,
                onValueChange = {
                    onClick(it)
                    valid = it.isNotEmpty()
                },
                placeholder = {
                    Text(
                        hint,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 17.sp,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) {
                        {
                            focusManager.clearFocus()
                        }
                    }
                ),
                isError = !valid && validationNeeded,
                modifier = Modifier.offset(x = 8.dp),
                singleLine = true,
                colors = TextFieldTheme(),
                textStyle = TextStyle(
                    fontSize = 17.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                ),
            )
        }
        // Only rows with validationNeeded show the notice, so the optional organization and team
        // fields never do.
        if (!valid && validationNeeded) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = getString(R.string.required_field),
                    style = ErrorFieldTextStyle(),
                    textAlign = TextAlign.End
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(color = MaterialTheme.colorScheme.outline),
            )
        }
    }

    // Full-width row that shows the label aligned to the end.
    @Composable
    internal fun editTextRowLabel(label: String) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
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
        focusManager.clearFocus()
    }

    /**
     * Row for a validated year: input longer than four characters is dropped, and invalid input
     * shows an error with the accepted range. Only the grad-year row uses this overload.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EditNumberRow(field: String, hint: String, value: String, onClick: (String) -> Unit, units: String, validationNeeded: Boolean) {

        // Recomputed from the passed value on each composition, like valid in EditTextRow, so the
        // error state tracks the stored text.
        var isValidEntry = ValidationUtils.validGradYear(value)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

            val isError = !isValidEntry && validationNeeded

            TextField(
                value = value,
                onValueChange = {
                    if(it.length <= 4) {
                        isValidEntry = ValidationUtils.validGradYear(it)
                        onClick(it)
                    }
                },
                modifier = Modifier.offset(x = 8.dp, y = 0.dp),
                readOnly = false,
                textStyle = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End
                ),
                placeholder = {
                    Text(text = hint)
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                colors = TextFieldTheme(),
            )

            // Unit value container
            Text(
                text = units,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = com.dradarel.ui.BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End
                )
            )
        }

        // The error row appears only when validation is requested and ValidationUtils rejects the
        // current value.
        if (!isValidEntry && validationNeeded) {
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The bounds are computed from the current calendar year on each composition. For
                // a year Y the message shows Y − 80 and Y + 15, the same numbers as PAST_GRAD_MIN
                // and FUTURE_GRAD_MAX.
                val c = Calendar.getInstance()
                val subtractEighty = c.get(Calendar.YEAR) - 80
                val addFifteen     = c.get(Calendar.YEAR) + 15

                // Accepted years run from 80 years back to 15 years ahead
                Text(
                    text = getString(R.string.enter_valid_year, subtractEighty, addFifteen),
                    style = ErrorFieldTextStyle(),
                    textAlign = TextAlign.End
                )
            }
        }
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp,
                        vertical = 0.dp
                    )
            )
        }
    }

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
        // Unlike the grad-year overload, this row has no length limit, no validation and no error
        // text.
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
            // Each edit goes straight to onClick. weight(1f) lets the field take the space left
            // between the label and the units text, which keeps the units at the row's end.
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
        Row(modifier = Modifier) {
            Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 0.dp))
        }
    }

    // Only passes the input on while it is at most 6 characters long
    private fun limitNumberInput(onChange: (String) -> Unit, it: String) {
        if (it.length <= 6) {
            onChange(it)
        }
    }

    /**
     * Gray, end-aligned value text on a full-width row, styled like the placeholder in the
     * five-argument number row.
     */
    @Composable
    private fun NumberRowValue(value: String) {
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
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

    /**
     * Row for answers picked in another bottom sheet. Tapping anywhere on it hides the keyboard
     * and clears focus first, then runs onClick after the delay in hideKeyBoardOpenBottomSheet.
     */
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
        // The label's 32 dp end padding keeps space between it and the value or hint text.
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

    @Composable
    fun HintOrValueTextBottomSheet(
        value: String,
        hint: String,
        focusManager: FocusManager?,
        onClick: (() -> Unit)?,
        keyboardController: SoftwareKeyboardController?
    ) {
        // An empty value shows the hint instead, in the same primary color, so a hint and a real
        // value look alike.
        val text = if (value.isEmpty()) hint else value
        val disabledText = MaterialTheme.colorScheme.primary

        Row(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text takes up to 0.9 of the row, whose width is set by its intrinsic size. Long
            // values are cut to one line with an ellipsis, and the arrow icon stays visible.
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
                        // The isDefaultPlayer argument is always false here, so onClick runs after
                        // the delay. A null onClick only clears focus.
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

    /**
     * Formats the stored ISO date as month-day-year for the row and counts it as answered when it
     * is not empty.
     */
    @Composable
    fun DOB(
        isoString: String,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?
    ) {
        var readableDOB = ""
        if (viewModel.checkForNullString(isoString).isNotEmpty()) {
            userProfileViewModel.increaseAnsweredQuestions()
            // If the ISO string does not parse, the current date and time are formatted instead,
            // so the row shows today's date while still counting as answered.
            readableDOB = DateUtils.getMonthDayYear(
                DateUtils.ISO8601StringToLocalDateTime(isoString) ?: LocalDateTime.now()
            )
        }
        EditBottomSheetRow(
            getString(R.string.date_of_birth),
            getString(R.string.enter_date),
            readableDOB,
            ::birthdateBottomSheet,
            focusManager,
            keyboardController,
        )
    }

    fun sportsBottomSheet() {
        // Metadata fields belong to the selected sport, so earlier metadata answers are cleared
        // before the sport picker opens.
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


    /**
     * Opens the picker for one metadata field. The selected value is passed in, but only the field
     * reaches the sheet.
     */
    private fun metadataBottomSheet(metadata: MetadataField, selectedValue: String?) {
        MetaDataBottomSheetFragment(metadata).show(parentFragmentManager, "bottomsheet")
    }

    fun roleBottomSheet() {
        // This picker uses its own tag, and the other pickers share the "bottomsheet" tag.
        RoleBottomSheetFragment().show(parentFragmentManager, "Role Bottom Sheet")
    }

    fun heightPickerBottomSheet() {
        HeightBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    /**
     * Builds the height label from two entries: the first is the major unit and the second the
     * minor one. A non-empty list must hold at least two entries, because index 1 is read. For
     * example, (5, 11) with imperial units fills the imperial string with 5 and 11 and counts an
     * answer.
     */
    internal fun setHeightText(height: List<Pair<Int, String>> = viewModel.playerHeight.value): String {
        return when {
            height.isEmpty() -> ""
            // Only when both numbers are zero is the height treated as unset. A pair like (0, 7)
            // is still shown and counted.
            height[0].first == 0 && height[1].first == 0 -> ""
            (viewModel.isImperial.value) -> {
                // Counting happens as a side effect of building the text, so each call during
                // composition adds exactly one answer.
                userProfileViewModel.increaseAnsweredQuestions()
                getString(R.string.height_readable_imperial, height[0].first, height[1].first)
            }

            else -> {
                userProfileViewModel.increaseAnsweredQuestions()
                getString(R.string.height_readable_metric, height[0].first, height[1].first)
            }
        }
    }

    /**
     * "0" means no weight and returns a blank label without counting. Any other string is returned
     * unchanged and counted as answered.
     */
    private fun setWeightText(weight: String): String {

        return when (weight) {
            "0" -> ""
            else -> {
                userProfileViewModel.increaseAnsweredQuestions()
                weight
            }
        }
    }

    fun setObservers() {
        // repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels
        // it when the view drops below that, so no collection runs while the sheet is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }

    }

    /**
     * Collects every flow the sheet follows, each in its own coroutine, until the scope ends.
     */
    private suspend fun CoroutineScope.collectUiState() {
        // Runs inside the repeatOnLifecycle scope, so whatever observeEditProfile launches there
        // is cancelled with it.
        observeEditProfile(this@EditProfileBottomSheetFragment)
    }

    /**
     * The order matters: the profile is patched with levels and metadata before it is sent, and
     * the player gets its id before updatePlayer and setDefaultPlayer see it.
     */
    private fun savePlayer() {
        val player = viewModel.setPlayerAttributes()
        val userProfile = viewModel.setUserProfileAttributes()
        val user = viewModel.user.value
        // The profile always gets exactly one level, which is the player's level without brackets
        // or an empty string when the player has none.
        val levels = mutableListOf<String>().apply {
            add(viewModel.removeBrackets(player.level ?: ""))
        }
        // With a null profile these assignments are skipped, and the profile update below is
        // skipped too.
        userProfile.apply {
            this?.levels = levels
            this?.sportMetadata = player.sportMetadata
        }

        // When no user is loaded, UserProfileViewModel keeps whatever user it already had.
        if (user != null)
            userProfileViewModel.setUser(user)

        // With no user or a null id, the safe call yields null and toString turns it into the
        // string "null", which becomes the player id.
        player.playerId = user?.userId.toString()

        viewModel.updatePlayer(player)
        viewModel.setDefaultPlayer(player)

        // The profile update goes through getUpdatedUserProfileFromUserProfile, and the role is
        // copied back to PlayerViewModel only when the profile has one.
        if (userProfile != null) {
            userProfileViewModel.updateUserProfile(
                userProfileViewModel.getUpdatedUserProfileFromUserProfile(
                    userProfile
                )
            )
            userProfile.role?.let { role -> viewModel.setUserRole(role) }
        }

        // Dismissed right after the update calls return, without waiting for any result they may
        // produce.
        dismiss()
    }

    /**
     * Enables the save button only when first name, last name, sport and level are set. Players
     * must also have a grad year that ValidationUtils accepts.
     */
    internal fun addButtonEnabled() {
        val gradYear: String? = viewModel.gradYear.value
        if (isPlayer()) {
            viewModel.enableAddButton(
                !(viewModel.firstName.value.isNullOrEmpty()
                        || viewModel.lastName.value.isNullOrEmpty()
                        || viewModel.sport.value == null
                        || viewModel.selectedLevel.value.isNullOrEmpty()
                        || gradYear.isNullOrEmpty()
                        || !ValidationUtils.validGradYear(gradYear))
            )
        } else {
            viewModel.enableAddButton(
                !(viewModel.firstName.value.isNullOrEmpty()
                        || viewModel.lastName.value.isNullOrEmpty()
                        || viewModel.sport.value == null
                        || viewModel.selectedLevel.value.isNullOrEmpty())
            )
        }
    }

    /**
     * Compares the current role with the literal "Player", the same value as PLAYER. A null or
     * unknown role makes isPlayer, isParent and isCoach all false.
     */
    private fun isPlayer() = with(viewModel) {
        userRole.value == "Player"
    }

    private fun isParent() = with(viewModel) {
        userRole.value == "Parent"
    }

    private fun isCoach() = with(viewModel) {
        userRole.value == "Coach"
    }

    /**
     * Returns its argument unchanged and counts one answer when it is neither null nor empty. For
     * example, "Smith" counts and is returned, while null or "" does not count.
     */
    private fun answeredAndIncreaseAnswered(value: String?): String? =
        value.apply {
            if (!isNullOrEmpty()) userProfileViewModel.increaseAnsweredQuestions()
        }

    /**
     * After the base teardown, the metadata selection and metadata list are cleared, so the next
     * sheet starts without the previous sport's fields.
     */
    override fun tearDown() {
        super.tearDown()
        viewModel.clearSelectedMetaDataValue()
        viewModel.setMetaData(arrayListOf())
    }

    /**
     * "-1" and the text "null" both mean no year, so the row shows its hint and no answer is
     * counted. Any other string passes through as it is.
     */
    private fun checkGradYear(gradYear: String?): String? =
        when (gradYear) {
            "-1", "null" -> null
            else -> gradYear
        }

    /**
     * Shared by the picker rows: it hides the keyboard and clears focus at once, then runs the
     * click later. isDefaultPlayer set to true skips the click but still hides the keyboard.
     */
    private fun hideKeyBoardOpenBottomSheet(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager?,
        isDefaultPlayer: Boolean,
        onClick: () -> Unit
    ) {
        keyboardController?.hide()
        focusManager?.clearFocus()
        // Runs the click after a short delay, once the keyboard has been hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            // The delay runs in the view's lifecycle scope, so if the view is destroyed within
            // these 100 ms the coroutine is cancelled and the picker never opens.
            delay(100)
            // Runs on the main thread within the view's lifecycle; keyboard and focus are
            // cleared even when the click is skipped.
            if (!isDefaultPlayer) onClick()
        }
    }

    /**
     * The role constants hold the same strings that isPlayer, isParent and isCoach compare
     * against. The grad constants equal the 80 and 15 used in the year error message.
     */
    companion object {
        const val PAST_GRAD_MIN = 80
        const val FUTURE_GRAD_MAX = 15
        const val COACH = "Coach"
        const val PARENT = "Parent"
        const val PLAYER = "Player"
    }

    /**
     * Inflated without attaching to the container; adding the view is left to the caller.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetEditProfileBinding.inflate(inflater, container, false)

}
