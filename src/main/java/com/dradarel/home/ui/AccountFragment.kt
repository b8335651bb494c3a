/*
 * Runs the account settings screen: a fragment that hosts a Compose UI inside its view binding and
 * works from StateFlows on the activity-scoped HomeViewModel. On setup it clears any earlier
 * password-change result, starts the lifecycle-bound AccountDeleteLauncher collector and then
 * builds the composition. The composables read the view model's flags through collectAsState and
 * redraw when they change. deleteVideoFiles hands each file in the app output directory to the
 * view model, toggles the deleting and finished flags, and cancels tagged background work. onPause
 * resets the finished flag so the next visit starts clean.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dradarel.userprofile.R
import com.dradarel.home.databinding.FragmentAccountBinding
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.utils.DrawableUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<FragmentAccountBinding>() {

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view; that is why setup and onPause reset flags by hand.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    internal val signOutViewModel: SignOutViewModel by activityViewModels()

    override fun setup() {

        setTitle(getString(com.dradarel.home.R.string.account))
        // Because the view model outlives the fragment, a result from an earlier visit would still
        // be shown; null hides the result banner in PasswordChangeBox.
        homeViewModel.setSuccessfulPasswordChange(null)

        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.successfulPasswordChange
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { }
        }

        setCollects()

        buildCompose()
    }

    fun setCollects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // AccountDeleteLauncher's collector is started each time the view reaches STARTED and cancelled
            // when it drops below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new launcher is built on each STARTED entry and invoked with the
                // repeatOnLifecycle scope, so its work is cancelled with that scope.
                AccountDeleteLauncher(this@AccountFragment)(this)
            }
        }
    }

    fun buildCompose() {
        // Ties disposal of the composition to the fragment view's lifecycle rather than window
        // detachment, so the composition goes away with the fragment's view.
        binding.accountLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.accountLayout.setContent {
            AccountFragmentLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        val navView = activity?.findViewById<BottomNavigationView>(R.id.nav_view)
    }

    override fun onPause() {
        // The action bar is restored before leaving, and deleteFinished is cleared so a later
        // visit does not open with the "deleted" state.
        showActionBar()
        super.onPause()
        homeViewModel.setDeleteFinished(false)
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAccountBinding = FragmentAccountBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opts in to options menu callbacks before the base class creates the view.
        setHasOptionsMenu(true)
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    @Composable
    fun AccountFragmentLayout() {

        // These are passed on as State objects rather than unwrapped values, so the values are
        // read inside AccountFragmentContent.
        val deletingVideos =
            homeViewModel.deletingVideos.collectAsState()

        val deleteFinished =
            homeViewModel.deleteFinished.collectAsState()

        OurAppTheme {
            // The top bar and content helpers are built with this fragment and then invoked; the
            // content receives the Scaffold's innerPadding.
            Scaffold(
                topBar = {
                    TopBarContent(
                        fragment = this
                    )()
                },
                content = { innerPadding ->
                    AccountFragmentContent(
                        fragment = this,
                        deletingVideos = deletingVideos,
                        deleteFinished = deleteFinished
                    )(innerPadding)
                }
            )
        }
    }

    @Composable
    fun TextRow(text: String, button: String, onClick: () -> Unit) {

        // The whole 52dp row is the click target, with the label at the start and the upper-cased
        // action text pushed to the end by SpaceBetween.
        Row(modifier = Modifier.fillMaxWidth().height(52.dp).clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = text,
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

            Text(
                text = button.uppercase(),
                style = TextStyle(
                    color = colorResource(id = R.color.style_guide_red),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    @Composable
    fun EmailRow(text: String) {

        Row(modifier = Modifier.fillMaxWidth().height(52.dp).clickable(onClick = {}),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = text,
                style = TextStyle(
                    color = colorResource(id = R.color.warm_gray),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                ))
        }
    }

    @Composable
    fun WarningTextRow(text: String) {
        // There is no fixed height here, unlike the other rows, so warning text can wrap onto
        // several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically)
        {
            Text(
                text = text,
                style = TextStyle(
                    color = colorResource(id = R.color.warm_gray),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    @Composable
    fun PasswordChangeBox() {

        // Delegated properties cannot be smart-cast, so the checks below compare with == true to
        // turn Boolean? into Boolean.
        val successfulPasswordChange by
            homeViewModel.successfulPasswordChange.collectAsState()

        val loadingChange by
            homeViewModel.loadingChange.collectAsState()

        // There are three visible outcomes. Null with no loading shows nothing, and loading shows
        // a spinner whatever the result. Otherwise true shows a green check with the success text,
        // and false shows a red failure icon with the failure text.
        if (successfulPasswordChange != null && !loadingChange) {

            Row(
                modifier = Modifier
                    .border(1.dp, colorResource(getColor(successfulPasswordChange == true)), RoundedCornerShape(1.dp))
                    .height(64.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    painter = painterResource(getIcon(successfulPasswordChange == true)),
                    contentDescription = "Password success",
                    modifier = Modifier.padding(12.dp),
                    tint = colorResource(getColor(successfulPasswordChange == true))
                )
                Text(
                    text = getSuccessText(successfulPasswordChange == true),
                    modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                    style = TextStyle(
                        color = colorResource(getColor(successfulPasswordChange == true)),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
        else if (loadingChange) {

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                CircularProgressIndicator(
                    color = colorResource(id = R.color.style_guide_red)
                )
            }
        }
    }

    /**
     * This helper and the next two map the same Boolean to a drawable, a string and a color
     * resource ID, so each part of the banner stays consistent.
     */
    fun getIcon(successfulPasswordChange: Boolean): Int {
        return if (successfulPasswordChange) {
            R.drawable.ic_success_check
        }
        else R.drawable.ic_unsuccessful
    }

    fun getSuccessText(successfulPasswordChange: Boolean): String {
        return if (successfulPasswordChange) {
            getString(R.string.password_success)
        } else {
            getString(R.string.password_failure)
        }
    }

    fun getColor(successfulPasswordChange: Boolean): Int {
        return if (successfulPasswordChange) {
            R.color.success_green
        } else {
            R.color.style_guide_red
        }
    }

    fun moveToPasswordChange() {

        // The sheet is shown through the parent fragment manager, with the localized title string
        // as its tag.
        ChangePasswordBottomSheet().show(parentFragmentManager, getString(R.string.change_password))

    }

    fun moveToEmailChange() {

        ChangeEmailBottomSheetFragment().show(parentFragmentManager, getString(R.string.change_email))

    }

    fun deleteVideoFiles() {

        // listFiles returns null if the path is not a readable directory; the loop is then
        // skipped, but the flags below still end in the finished state.
        val appDirectory =
            DrawableUtils.getOutputDirectory(requireActivity())

        val files = appDirectory.listFiles()

        // deletingVideos brackets the loop that passes each file path to the view model, and
        // deleteFinished is set only after the loop returns.
        homeViewModel.setDeletingVideos(true)
        files?.let{
            for (file in it) {
                homeViewModel.checkIfMeasurementVideoExist(file.path)
            }
        }
        homeViewModel.setDeletingVideos(false)

        homeViewModel.setDeleteFinished(true)
        // Work queued under these tags is cancelled once the files are processed.
        stopBackgroundWorkers()
    }

    fun stopBackgroundWorkers() {
        // When the fragment is detached, context is null and no work is cancelled.
        val workManager = context?.let {
            WorkManager.getInstance(it)
        }
        // The tag strings must match those used when the work was enqueued, or nothing is
        // cancelled.
        workManager?.cancelAllWorkByTag("Speed Capture")
        workManager?.cancelAllWorkByTag("notification")
    }

    @Composable
    fun DeletingVideosSpinner(
        finished: Boolean
    ) {
        // When finished is true, a green check replaces the spinner; otherwise a red progress
        // indicator shows. The label comes from getDeletedVideoString, so "deleting" becomes
        // "deleted" in the same row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (finished) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_success_check),
                    contentDescription = getString(R.string.deleted_videos),
                    modifier = Modifier.padding(12.dp),
                    tint = colorResource(id = R.color.success_green)
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.padding(end = 16.dp),
                    color = colorResource(id = R.color.style_guide_red)
                )
            }

            Text(
                text = getString(getDeletedVideoString(finished)),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    fun getDeletedVideoString(deleteIsFinished: Boolean): Int{
        // This returns a string resource ID that the caller resolves with getString.
        return if (deleteIsFinished) R.string.deleted_videos else R.string.deleting_videos
    }

    /**
     * Builds a non-cancelable confirmation dialog, so back or an outside tap cannot dismiss it and
     * one of the two buttons must be chosen. Delete runs onClick, and Cancel closes the dialog
     * without running it. When the fragment has no activity, builder is null and nothing is shown.
     */
    internal fun dialog(title: String, message: String, onClick: () -> Unit) {
        val builder = activity?.let { AlertDialog.Builder(it) }
        if (builder != null) {
            builder.setMessage(message)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.delete) { dialog, _ ->
                onClick()
            }
            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
        }

        val alertDialog = builder?.create()
        alertDialog?.show()
    }

    override fun tearDown() {}
}
