/*
 * Shows a screen where the user types a four-digit email confirmation code and submits it through
 * HomeViewModel.verifyEmail. BuildEmailCode owns four single-character text states. It passes each
 * state to a CirlceText along with the text of the block after it, and joins the four texts into
 * the string that SubmitButton parses and sends. While digits are typed, focus moves between
 * blocks through LocalFocusManager, and a block clears itself when it gains focus. When the
 * model's confirmUpdateResponse becomes SUCCESS and the profile has an email, the screen shows a
 * toast and calls dismiss; the back arrow in EmailCodeHeader also calls dismiss.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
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
 * The context is used only for the success toast. dismiss is reached both from the back arrow and
 * after a successful verification. The default model comes from viewModel(), which scopes it to
 * the current ViewModelStoreOwner.
 */
@Composable
fun BuildEmailCode(
    dismiss: () -> Unit,
    context: Context,
    model: HomeViewModel = viewModel()
) {
    // There is one state per digit block, kept with remember so digits survive recomposition. The
    // states are owned here, and each one is changed only by the CirlceText that receives it.
    val codeBlock1 = remember { mutableStateOf(TextFieldValue("")) }
    val codeBlock2 = remember { mutableStateOf(TextFieldValue("")) }
    val codeBlock3 = remember { mutableStateOf(TextFieldValue("")) }
    val codeBlock4 = remember { mutableStateOf(TextFieldValue("")) }

    // Both flows are collected as Compose state, so a new status or profile value recomposes the
    // screen and checks for success again.
    val emailVerified by model.confirmUpdateResponse.collectAsState()
    val userProfile by model.userProfile.collectAsState()
    OurAppTheme {
        // The toast and dismiss run once in an effect while the status stays SUCCESS. A null
        // profile or email keeps the screen open.
        if (emailVerified == Result.Status.SUCCESS) {
            userProfile?.email?.let {
                // The message is resolved here because stringResource is composable and cannot be
                // called inside the LaunchedEffect coroutine.
                val message = stringResource(R.string.successfully_changed_email, it)
                // Keying on the status stops recompositions with an unchanged SUCCESS from
                // repeating the toast. If the check above stops holding, the effect leaves
                // composition and is cancelled.
                LaunchedEffect(emailVerified) {
                    ValidationUtils.toast(
                        context,
                        message
                    )
                    dismiss()
                }
            }
        }
        // The interop nested-scroll connection lets this list share scrolling with a View-based
        // parent that hosts it.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 0.dp,
                    bottom = 8.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header stays pinned while the list scrolls, and it draws its own background so
            // items do not show through it.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    EmailCodeHeader { dismiss() }
                }
            }
            // A single item holds the whole form, so the lazy list provides only the scrolling and
            // the sticky header.
            items(1) {
                DisplayText(stringResource(R.string.enter_email_code))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each block gets the text of the following block to decide whether to move
                    // focus. The fourth block is paired with the first, so after the last digit
                    // focus moves right only when the first block is empty.
                    CirlceText(codeBlock1, codeBlock2.value.text)
                    CirlceText(codeBlock2, codeBlock3.value.text)
                    CirlceText(codeBlock3, codeBlock4.value.text)
                    CirlceText(codeBlock4, codeBlock1.value.text)
                }
                // This is recomputed on every recomposition of the item, and empty blocks add
                // nothing. For example, "1", "", "3", "4" give "134".
                val code =
                    codeBlock1.value.text + codeBlock2.value.text + codeBlock3.value.text + codeBlock4.value.text
                SubmitButton(model::verifyEmail, code)
            }
        }
    }
}

/**
 * Draws one circular digit cell. nextBlock is read only when a digit is typed, to decide whether
 * focus should advance.
 */
@Composable
fun CirlceText(
    textState: MutableState<TextFieldValue>,
    nextBlock: String,
) {
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 0.dp, top = 32.dp, bottom = 0.dp)
    ) {
        // The same focus manager serves both advancing after a digit and the keyboard's Next
        // action.
        val focusManager = LocalFocusManager.current
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(
                    if (textState.value.text.isEmpty()) Color.Transparent else MaterialTheme.colorScheme.background
                )
                .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The IME Next action moves focus Down, not to the neighbouring cell in the row.
            TextField(
                // Focusing a block clears its digit so it can be re-entered
                modifier = Modifier.onFocusChanged {
                    if (it.hasFocus) {
                        textState.value = TextFieldValue("")
                    }
                },
                value = textState.value,
                onValueChange = {
                    if (it.text.length <= 1) {
                        // Input longer than one character, such as a pasted code, is dropped by
                        // the length check above. typed is false for deletions and for changes
                        // that keep the same text, such as a cursor move, so those never move
                        // focus.
                        val typed = it.text.isNotEmpty() && it.text != textState.value.text
                        textState.value = it
                        // Focus advances only when a digit was typed and the following block is
                        // empty. A filled neighbour keeps focus here, so its digit is not cleared
                        // by the focus handler.
                        if (typed && nextBlock.isEmpty()) {
                            // Right moves to the next cell in the Row, whose own focus handler
                            // then runs.
                            focusManager.moveFocus(FocusDirection.Right)
                        }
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
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                ),
                colors = TextFieldTheme()
            )
        }
    }
}

/**
 * Shows a back arrow and a title. The arrow has no content description, and its click goes
 * straight to dismiss.
 */
@Composable
fun EmailCodeHeader(dismiss: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow's tint uses the secondary colour, the same as the title, so the two read as
        // one control.
        IconButton(
            onClick = dismiss,
            content = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
        )
        // The title uses a fixed 17sp semibold Montserrat style rather than a theme typography
        // slot.
        Text(
            text = stringResource(R.string.change_email),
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
 * code is captured at composition, so a click sends the digits that were shown when the button
 * last recomposed. BuildEmailCode rebuilds the string on each digit change.
 */
@Composable
fun SubmitButton(verifyCode: (Int) -> Unit, code: String) {
    // The button is never disabled. With an empty code a click does nothing, and with a partial
    // code it still calls verifyCode.
    Button(
        onClick = {
            if (code.isNotEmpty()) {
                // A code that does not parse as a number is not sent. Leading
                // zeros are lost, so "0123" is sent as 123. A partly filled code such as "12" is
                // still sent.
                code.toIntOrNull()?.let(verifyCode)
            }
        },
        modifier = Modifier
            .padding(48.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colorScheme.secondary,
        ),
        content = {
            Text(
                stringResource(R.string.continueButton),
                style = TextStyle(
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.ExtraBold
                )
            )
        }
    )
}
