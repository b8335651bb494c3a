package com.dradarel.identity.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.identity.R
import com.dradarel.core.common.R as CommonR
import com.dradarel.ui.OurTextStyle

@Composable
fun EnterEmailAddressLabel() {
    Text(
        text = stringResource(id = R.string.enter_email_address),
        style = OurTextStyle(FontWeight.Normal)
    )
}

@Composable
fun EnterPasswordLabel() {
    Text(text = stringResource(id = R.string.enter_password),
        style = OurTextStyle(FontWeight.Normal)
    )
}

/**
 * The RowScope receiver only restricts callers to a Row context, such as a button's content
 * lambda; the body never uses it.
 */
@Composable
fun RowScope.ForgotPasswordButtonText() {
    // This label comes from the shared common resources (CommonR), not this module's R.
    Text(text = stringResource(id = CommonR.string.forgot_password),
        style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.primary, 14)
    )
}
@Composable
fun RowScope.SignUpDetailsButtonText() {
    Text(text = stringResource(id = CommonR.string.sign_up_details),
        style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary, 14)
    )
}
