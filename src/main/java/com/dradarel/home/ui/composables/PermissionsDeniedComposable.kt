/*
 * Renders a screen listing the camera and microphone permissions, showing which are granted and
 * letting the user open the system app-details settings page to change them. PermissionsList
 * collects two permission-status flows from the injected VideoRecorderViewModel and passes each
 * current Int value down to a row composable. Because the values are read during composition, the
 * rows recompose whenever the view model emits a new status. Each row turns its status into a text
 * color and an optional check icon through getEnabledColor and getEnabledCheck, which compare it
 * with PackageManager.PERMISSION_GRANTED. Tapping a row calls goToSetting, which launches the
 * settings screen through the injected Context.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import javax.inject.Inject

/**
 * The injected Context supplies the strings and starts the settings activity, and the view model's
 * flows drive the permission rows. The composables are instance methods so they can share both.
 */
class PermissionsDeniedComposable @Inject constructor(
    val context: Context,
    val videoRecorderViewModel: VideoRecorderViewModel
) {

    @Composable
    fun PermissionsList() {

        // collectAsState subscribes while PermissionsList is in composition, and reading .value
        // further down ties recomposition to new emissions from either flow.
        val videoPermissionsState = videoRecorderViewModel.videoPermissionsEnabled.collectAsState()
        val audioPermissionsState = videoRecorderViewModel.audioPermissionsEnabled.collectAsState()

        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 38.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A single lazy item holds the whole block. It scrolls as one unit when taller than
            // the screen and is centred vertically by the arrangement above when shorter.
            items(1) {
                PermissionAsk()

                Divider(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp),
                    color = colorResource(R.color.divider_gray),
                )

                EnableAccessText()
                // The raw Int status is passed rather than a Boolean, so each row decides granted
                // versus not by comparing it with PERMISSION_GRANTED.
                EnableCamaraAccess(videoPermissionsState.value)
                EnableMicAccess(audioPermissionsState.value)
            }
        }
    }

    @Composable
    fun PermissionAsk() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The text is read from the Context, so it follows that Context's configuration rather
            // than the composition's LocalContext.
            val record = context.getString(R.string.pocket_radar_would_like_to_use)

            val recordStyle = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
            )

            Text(
                text = record,
                style = recordStyle,
            )
        }
    }

    @Composable
    fun EnableAccessText() {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val record = context.getString(R.string.enable_access)

            val recordStyle = TextStyle(
                color = colorResource(R.color.style_guide_pinkish_grey),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
            )

            Text(
                text = record,
                style = recordStyle
            )
        }
    }

    @Composable
    fun EnableCamaraAccess(permissionValue: Int) {
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp)
                .fillMaxWidth()
                .clickable {
                    goToSetting()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 24 dp column reserves the icon slot even when no check is drawn. This
            // keeps the label at the same horizontal position whether or not the permission is
            // granted.
            Column(
                modifier = Modifier
                    .width(24.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This is null when the permission is not granted. In that case the Icon is
                // skipped and the reserved column stays empty.
                val returnCorrectIcon = getEnabledCheck(permissionValue)
                if(returnCorrectIcon != null) {
                    Icon(
                        painter = painterResource(id = returnCorrectIcon),
                        contentDescription = "Mic Enabled",
                        tint = colorResource(R.color.divider_gray)
                    )
                }
            }
            Column() {
                val record = context.getString(R.string.enable_camara_access)

                // Besides the icon, text color is the only other visual sign of status. A granted
                // value gives divider_gray text and any other value gives enable_blue.
                val recordStyle = TextStyle(
                    color = colorResource(getEnabledColor(permissionValue)),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                )

                Text(
                    text = record,
                    style = recordStyle,
                    textAlign = TextAlign.Left,
                )
            }
        }
    }

    @Composable
    fun EnableMicAccess(permissionValue: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    goToSetting()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // As in the camera row, the whole row is clickable, so tapping either the text or the
            // check opens the settings screen.
            Column(
                modifier = Modifier
                    .width(24.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .clickable {
                        goToSetting()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This follows the same rule as the camera row: a check drawable only for a
                // granted status, otherwise nothing drawn.
                val returnCorrectIcon = getEnabledCheck(permissionValue)
                if (returnCorrectIcon != null) {
                    Icon(
                        painter = painterResource(id = returnCorrectIcon),
                        contentDescription = "Mic Enabled",
                        tint = colorResource(R.color.divider_gray)
                    )
                }
            }
            Column() {
                val record = context.getString(R.string.enable_mic_access)

                val recordStyle = TextStyle(
                    color = colorResource(getEnabledColor(permissionValue)),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                )

                Text(
                    text = record,
                    style = recordStyle,
                    textAlign = TextAlign.Left,
                )
            }
        }
    }

    fun goToSetting() {
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI as its data to open a specific
        // app's detail page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name is the literal "com.dradarel.app" rather than a value read from the
        // Context. The page opened is therefore always that package's details.
        val uri = Uri.fromParts("package",
            "com.dradarel.app", null)
        intent.data = uri
        // This starts the settings activity through the injected Context, passing no options
        // bundle.
        ContextCompat.startActivity(context, intent, null)
    }

    // Granted permissions are greyed out, missing ones are highlighted
    fun getEnabledColor(permission: Int): Int {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so 0 maps to divider_gray and -1,
        // or any other value, maps to enable_blue. The result is a color resource id for
        // colorResource, not a color.
        return if(permission == PackageManager.PERMISSION_GRANTED) {
            R.color.divider_gray
        } else {
            R.color.enable_blue
        }
    }

    // Check mark only for granted permissions
    fun getEnabledCheck(permission: Int): Int? {
        // This returns a drawable resource id or null. For example, 0 yields the check drawable,
        // while -1 yields null and the caller draws no icon.
        return if(permission == PackageManager.PERMISSION_GRANTED) {
            R.drawable.ic_baseline_check_24
        } else {
            null
        }
    }
}
