/*
 * Shows a screen for entering a four-character email confirmation code, one character per circular
 * field, and sends that code for verification. BuildEmailCode holds the four field states. On each
 * recomposition it joins their text into the code handed to SubmitButton, and it gives each
 * CirlceText the current text of the following field, so focus only moves on into an empty one.
 * SubmitButton parses the joined text as an Int and passes it to the view model's verifyEmail.
 * BuildEmailCode also watches the view model's confirmation status and the user profile, and once
 * the status reports success with a known email it shows a toast and calls dismiss.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.data.network.Result
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TextFieldTheme
import com.dradarel.utils.ValidationUtils

/**
 * context is used only to build and show the success toast; homeViewModel defaults to the view
 * model from the current ViewModelStoreOwner, so other screens that get it the same way share its
 * state.
 */
@Composable
fun BuildEmailCode(
    dismiss: () -> Unit,
    context: Context,
    homeViewModel: HomeViewModel = viewModel()
) {
    // Each field holds at most one character because CirlceText rejects longer input; remember
    // keeps these across recompositions but not across configuration changes, so recreating the
    // activity clears the code.
    val code1 = remember { mutableStateOf(TextFieldValue("")) }
    val code2 = remember { mutableStateOf(TextFieldValue("")) }
    val code3 = remember { mutableStateOf(TextFieldValue("")) }
    val code4 = remember { mutableStateOf(TextFieldValue("")) }
    // Both flows are collected as state, so any emission recomposes this screen and recomputes
    // changed below.
    val confirmUpdateState = homeViewModel.confirmUpdateResponse.collectAsState()
    val userProfileState = homeViewModel.userProfile.collectAsState()
    OurAppTheme {
        // This check runs once when the status turns SUCCESS while the profile has an email; with a
        // null email the screen stays open. The new address arriving after that doesn't run it again.
        val email = userProfileState.value?.email
        val changed = confirmUpdateState.value == Result.Status.SUCCESS && email != null
        LaunchedEffect(changed) {
            if (changed) {
                ValidationUtils.toast(
                    context,
                    context.getString(R.string.successfully_changed_email, email)
                )
                // The toast is built from the email read when changed became true, before the
                // screen is closed.
                dismiss()
            }
        }
        // The interop connection passes nested scroll deltas to an enclosing View-based scrolling
        // parent, so the list and its host scroll together.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = 0.dp, bottom = 8.dp, start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header stays pinned while the list scrolls; its Row paints the theme background
            // so content passing underneath is hidden.
            stickyHeader {
                Row(
                    Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    EmailCodeHeader(dismiss = { dismiss() })
                }
            }
            // The whole form is a single list item, so it scrolls as one block beneath the pinned
            // header.
            items(1) {
                DisplayText(stringResource(R.string.enter_email_code))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each field receives the text of the field after it, and the last wraps back
                    // to the first, so typing the fourth character moves focus on only if the
                    // first field is still empty.
                    CirlceText(textState = code1, nextBlock = code2.value.text)
                    CirlceText(textState = code2, nextBlock = code3.value.text)
                    CirlceText(textState = code3, nextBlock = code4.value.text)
                    CirlceText(textState = code4, nextBlock = code1.value.text)
                }

                // Rebuilt on every recomposition of this item, so the button always holds the
                // current characters; for example, fields "5", "", "7", "" give "57".
                val code =
                    code1.value.text + code2.value.text + code3.value.text + code4.value.text
                SubmitButton(verifyCode = homeViewModel::verifyEmail, code = code)

            }
        }
    }
}

/**
 * One circular single-character field; textState is owned by the caller, and nextBlock is the
 * following field's text as of the last recomposition.
 */
@Composable
fun CirlceText(textState: MutableState<TextFieldValue>, nextBlock: String) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp, bottom = 0.dp, start = 8.dp, end = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The focus manager is used both to advance after a typed character and for the keyboard's
        // Next action.
        val manager = LocalFocusManager.current

        // An empty field shows only its primary-coloured ring; a filled one gets the theme
        // background inside the ring.
        val boxColor =
            if (textState.value.text.isEmpty()) Color.Transparent else MaterialTheme.colorScheme.background

        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(boxColor)
                .border(
                    2.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Any value longer than one character is dropped whole, so a filled field ignores
            // further typing and a paste of "1234" changes nothing; the Number keyboard is only a
            // hint, so other characters can still arrive here.
            TextField(
                value = textState.value,
                onValueChange = {
                    // Accept a single digit and jump to the next block while it is still empty
                    if (it.text.length <= 1) {
                        // The box leaving focus hands its unchanged text again: only a typed digit moves on.
                        val typed = it.text != textState.value.text
                        textState.value = it
                        if (typed && nextBlock.isEmpty()) manager.moveFocus(FocusDirection.Right)
                    }
                },
                modifier = Modifier
                    .onFocusChanged {
                        // Gaining focus clears the field, so tapping a filled circle erases its
                        // character, and focus moved in from the previous field always lands on an
                        // empty one.
                        if (it.hasFocus) {
                            textState.value = TextFieldValue("")
                        }
                    },
                textStyle = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { manager.moveFocus(FocusDirection.Down) }
                ),
                colors = TextFieldTheme()
            )
        }
    }
}

/**
 * The back arrow calls the same dismiss callback that a successful change uses.
 */
@Composable
fun EmailCodeHeader(dismiss: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { dismiss() }) {
            Icon(
                painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = "back",
                tint = MaterialTheme.colorScheme.secondary
            )
        }

        Text(
            text = stringResource(id = R.string.change_email),
            color = MaterialTheme.colorScheme.secondary,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        )
    }
}

/**
 * With four fields of at most one character each, the code has at most four characters, so the
 * parsed value always fits in an Int.
 */
@Composable
fun SubmitButton(
    verifyCode: (Int) -> Unit,
    code: String
) {
    // The button is never disabled; an empty code is the only input skipped before parsing.
    Button(
        onClick = {
            if (code.isNotEmpty()) {
                // A partial code is sent as well, one that does not parse as a number is not.
                // Leading zeros are lost: "0427" is sent as 427.
                code.toIntOrNull()?.let(verifyCode)
            }
        },
        modifier = Modifier.padding(48.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colorScheme.secondary
        ),
    ) {
        Text(
            text = stringResource(id = R.string.label_submit),
            color = MaterialTheme.colorScheme.background,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        )
    }
}
