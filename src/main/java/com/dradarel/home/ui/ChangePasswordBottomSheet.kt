/*
 * Shows a bottom sheet where the user types a current password, a new password and its
 * confirmation, each sent to the activity-scoped HomeViewModel on every keystroke. Two StateFlows,
 * validPassword and passwordsMatch, control the colour of the hint rows. setup collects both flows
 * and calls buildCompose on each emission, while the composables also read the same flows through
 * collectAsState. Nothing changes until Save is pressed: checkForValidPasswords runs the view
 * model's checks, then reads the flags and only then calls changePassword and closes the sheet.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.home.databinding.BottomSheetChangePasswordBinding
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ChangePasswordBottomSheet : BaseDataBindingBottomSheetFragment<BottomSheetChangePasswordBinding>() {
    /**
     * activityViewModels returns the instance owned by the host activity, so the typed passwords
     * and the two flags outlive this sheet; that is why setup calls clearPasswordErrors each time
     * the sheet is shown.
     */
    val homeViewModel by activityViewModels<HomeViewModel>()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): BottomSheetChangePasswordBinding {
        // Passes attachToParent false because the fragment framework adds the returned root view
        // to the container itself.
        return BottomSheetChangePasswordBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        binding.sheetHeader.titleView.text = getString(R.string.account)
        binding.sheetHeader.addButton.visibility = View.VISIBLE
        // Save is the only trigger for validation and for the password change; typing alone only
        // stores text in the view model.
        binding.sheetHeader.addButton.setOnClickListener { checkForValidPasswords() }
        binding.sheetHeader.addButton.text = getString(R.string.save)
        homeViewModel.clearPasswordErrors()
        // repeatOnLifecycle starts both collectors each time the view reaches STARTED and cancels
        // them when it drops below it. A StateFlow hands its current value to every new collector,
        // so each restart calls buildCompose at once from each collector.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    homeViewModel.passwordsMatch.collect {
                        buildCompose()
                    }
                }
                launch {
                    homeViewModel.validPassword.collect {
                        buildCompose()
                    }
                }
            }
        }
        // Builds the content straight away rather than waiting for the collectors' first emission.
        buildCompose()
    }

    fun buildCompose() {
        // Ties disposal of the composition to the view tree's lifecycle, so it is released when
        // the fragment's view is destroyed; setting it again on each rebuild does no harm.
        binding.changePasswordCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.changePasswordCompose.setContent {
            PasswordChangeLayout()
        }
    }

    @Composable
        fun PasswordChangeLayout() {
            // collectAsState starts from the flow's current value and recomposes this layout
            // whenever that value changes.
            val validPassword by homeViewModel.validPassword.collectAsState()
            val matchingPasswords by homeViewModel.passwordsMatch.collectAsState()
            OurAppTheme {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp, vertical = 64.dp)
                        .background(MaterialTheme.colorScheme.background),
                ) {
                    // A single lazy item holds every row, so the list never creates or recycles
                    // rows on scroll.
                    items(1) {
                        // Each field starts empty and passes its full text to the given setter
                        // after every edit; the view model's value is never read back into the
                        // field.
                        EditTextRow(getString(R.string.current_password), "", homeViewModel::setCurrentPassword)
                        EditTextRow(getString(R.string.new_password), "", homeViewModel::setNewPassword)
                        // The hint is always visible: it is drawn in primary when validPassword is
                        // true and in secondary when it is false.
                        ErrorTextRow(
                            value = getString(R.string.enter_vaild_password),
                            isError = !validPassword,
                            defaultColor = MaterialTheme.colorScheme.primary,
                            errorColor = MaterialTheme.colorScheme.secondary,
                        )
                        EditTextRow(getString(R.string.confirm_password), "", homeViewModel::setMatchPassword)
                        // Uses scrim instead of primary as the normal colour, so the match hint
                        // looks different from the validity hint until it turns secondary.
                        ErrorTextRow(
                            value = getString(R.string.password_match),
                            isError = !matchingPasswords,
                            defaultColor = MaterialTheme.colorScheme.scrim,
                            errorColor = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }

    @Composable
    fun EditTextRow(hint: String, value: String, onClick: (String) -> Unit) {
        val requester = FocusRequester()
        // Used by the keyboard's Done action to clear focus, which makes onFocusChanged set
        // hasFocus back to false.
        val focusManager = LocalFocusManager.current
        var hasFocus by remember { mutableStateOf(false) }
        // Each row has its own visibility flag, toggled by the trailing icon; it picks both the
        // icon and whether PasswordVisualTransformation masks the text.
        var passwordVisible by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember has no key, so a later change to the value parameter does not reset the
            // text already typed in this row.
            var textState by remember { mutableStateOf(TextFieldValue(value)) }
            val style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start,
            )
            // Create a TextField that broadcasts when the text changes
            TextField(
                value = textState,
                onValueChange = {
                    textState = it
                    onClick.invoke(it.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester)
                    .onFocusChanged {
                        // hasFocus is true while this field or one of its children holds focus,
                        // and it drives the choice of label style below.
                        hasFocus = it.hasFocus
                    },
                textStyle = style,
                label = {
                    when {
                        // For an empty field without focus, the label is drawn at 17sp, the same
                        // size as the typed text, so it reads like a placeholder. Otherwise the
                        // fontSize is left unspecified and the label falls back to the inherited
                        // size.
                        textState.text.isEmpty() && !hasFocus -> Text(
                            hint,
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                color = Color(resources.getColor(R.color.initials_gray)),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = BrandedFonts.montserratFamily,
                            ),
                        )
                        else -> Text(
                            hint,
                            style = TextStyle(
                                color = Color(resources.getColor(R.color.initials_gray)),
                                fontWeight = FontWeight.Normal,
                                fontFamily = BrandedFonts.montserratFamily,
                            ),
                        )
                    }
                },
                trailingIcon = {
                    val image = if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff

                    // Please provide localized description for accessibility services
                    val description = if (passwordVisible) "Hide password" else "Show password"
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // The icon always uses the primary colour, whatever the visibility state.
                        Icon(imageVector = image, description, tint = MaterialTheme.colorScheme.primary)
                    }
                },
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                ),
            )
        }
        // Divider for each row
        Row(verticalAlignment = Alignment.Top) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }

    /**
     * A one-line hint whose colour alone shows the error state. For example, isError true gives
     * errorColor; false gives defaultColor.
     */
    @Composable
    fun ErrorTextRow(value: String, isError: Boolean, defaultColor: Color, errorColor: Color) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                value,
                style = TextStyle(
                    color = if (isError) errorColor else defaultColor,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                ),
            )
        }
    }

    /**
     * Both checks run before any flag is read, so both error hints update together even when the
     * first condition already fails. The flags are read right after the calls, so the decision
     * uses whatever values the checks have stored by the time they return. For example, a valid
     * new password with a different confirmation leaves passwordsMatch false, so the sheet stays
     * open and the match hint turns secondary.
     */
    private fun checkForValidPasswords() {
        homeViewModel.checkPasswordsMatch()
        homeViewModel.checkForValidPasswords()
        if (
            homeViewModel.passwordsMatch.value &&
            homeViewModel.validPassword.value &&
            !homeViewModel.checkOldPasswordEmpty()
        ) {
            // The sheet closes right after changePassword is called, and this code waits for no
            // result from it.
            homeViewModel.changePassword()
            dismiss()
        }
    }
}
