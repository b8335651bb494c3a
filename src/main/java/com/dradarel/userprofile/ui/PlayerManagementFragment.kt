/*
 * Shows the user's players as a Compose list grouped under letter headers, hosted inside a
 * data-binding layout, with an options menu for adding players, toggling multi-select and
 * deleting. Menu state, the player list, the multi-select flag, select-all state and the set of
 * players marked for deletion all live in the activity-scoped PlayerViewModel, which this fragment
 * reads and updates. setup reads the arguments, starts loading the user's settings and launches an
 * observer that passes this fragment to observePlayers while the view is started. Tapping a player
 * does one of three things: toggles its deletion mark, picks it and returns when sessionStart is
 * true, or opens PlayerBottomSheetFragment to edit it.
 */
package com.dradarel.userprofile.ui

import com.dradarel.ui.BaseDataBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dradarel.data.network.Player
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentPlayerManagementBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerManagementFragment : BaseDataBindingFragment<FragmentPlayerManagementBinding>() {
    /**
     * Scoped to the hosting activity, so the same instance and its state outlive this fragment and
     * are shared with other fragments of that activity.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    /**
     * Stays null until setup reads the arguments. Only true selects the player-picking mode; null
     * and false both give the management mode.
     */
    internal var sessionStart: Boolean? = null

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentPlayerManagementBinding = FragmentPlayerManagementBinding.inflate(inflater, container, false)

    /**
     * Re-enables the add item each time the menu is prepared. The safe call skips it when the item
     * is absent.
     */
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        val addMenuItem = menu.findItem(R.id.action_plus)
        addMenuItem?.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Needed so the menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Handle the options menu for adding a new player and deleting selected players
    // and toggling multi-select mode
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.multi_select_and_plus_menu, menu)
        // Share and both swap actions are hidden in both modes.
        menu.findItem(R.id.action_share).isVisible = false
        menu.findItem(R.id.action_player_swap).isVisible = false
        menu.findItem(R.id.action_activity_swap).isVisible = false
        // In picking mode the editing actions are hidden and the title asks the user to choose a
        // player.
        if (sessionStart == true) {
            menu.findItem(R.id.action_multi_select).isVisible = false
            menu.findItem(R.id.action_done).isVisible = false
            menu.findItem(R.id.action_delete).isVisible = false
            menu.findItem(R.id.action_share).isVisible = false
            setTitle(getString(R.string.select_player))
        } else {
            setTitle(getString(R.string.Players))
            // Routing the back arrow through the dispatcher lets any registered back callbacks run
            // before the default back behaviour.
            activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed() // Use onBackPressedDispatcher to handle back press
            }

            // Visibility follows the multi-select flag as read now. With it on, delete and done
            // show and the multi-select toggle hides; with it off, the reverse. The menu only
            // reflects a later change when it is created again.
            menu.findItem(R.id.action_delete)?.isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_plus)?.isVisible = true
            menu.findItem(R.id.action_delete).isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_done).isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_multi_select).isVisible = !viewModel.multiSelectEnabled.value
            // An empty list hides done and delete whatever the flag says.
            if (viewModel.playerResponse.value.isEmpty()) {
                menu.findItem(R.id.action_done).isVisible = false
                menu.findItem(R.id.action_delete).isVisible = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_plus -> {
                addNewPlayer()
                return true
            }
            // Entering and leaving multi-select share one toggle, so the same handler serves both
            // ids.
            R.id.action_multi_select,
            R.id.action_done,
            -> {
                changeListSelectionState()
                return true
            }
            R.id.action_delete -> {
                confirmDeletePlayers()
                return true
            }
        }
        // Ids not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the sheet as not created and clears the management list before showing it. The edit
     * path in ContactListItem instead sets created to true and presets the tapped player.
     */
    internal fun addNewPlayer() {
        viewModel.setCreated(false)
        viewModel.clearPlayerManagementList()
        val bottomSheetFragment = PlayerBottomSheetFragment()
        bottomSheetFragment.show(parentFragmentManager, "bottomsheet")
    }

    private fun changeListSelectionState() {
        viewModel.toggleMultiselectEnabled()
    }

    private fun confirmDeletePlayers() {
        // The builder is null when the fragment has no activity, and then no dialog is shown.
        val builder = activity?.let { AlertDialog.Builder(it) }

        if (builder != null) {
            builder
                .apply {
                    setMessage(
                        if (viewModel.playersToDelete.value.size == 1) {
                            R.string.confirm_delete_single_player_message
                        } else {
                            R.string.confirm_delete_multiple_players_message
                        },
                    )
                    setTitle(R.string.confirm_delete)
                    // Not cancelable, so the user must press delete or cancel.
                    setCancelable(false)
                    setPositiveButton(R.string.delete) { _, _ -> deletePlayers() }
                    setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                }.create()
                .show()
        }
    }

    private fun deletePlayers() {
        viewModel.deletePlayers()
    }

    override fun setup() {
        // Panning keeps a focused input visible above the keyboard instead of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // getBoolean yields false when the key is missing, so sessionStart is null only when there
        // are no arguments.
        sessionStart = arguments?.getBoolean("sessionStart")

        // The progress view stays up until updatePlayerList hides it.
        setProgressVisibility(true)
        // Settings are requested only when both the user and the user id are non-null.
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }
        setObservers()
    }

    fun setObservers() {
        // Bound to the view lifecycle, so collection ends with the view. repeatOnLifecycle
        // restarts observePlayers each time the view reaches STARTED and cancels it when the view
        // drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePlayers(this@PlayerManagementFragment)
            }
        }
    }

    fun updatePlayerList(
        players: Map<Char, List<Player>>,
        selectionMode: Boolean,
        filteredResult: Boolean,
    ) {
        // Hides the progress view, then replaces the whole Compose content with the new grouping.
        setProgressVisibility(false)

        binding.playerList.apply {
            // Disposes the composition when the view lifecycle is destroyed, not when the view is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                PlayerList(players, selectionMode)
            }
        }
    }

    @Composable
    fun PlayerList(
        groupedPlayers: Map<Char, List<Player>>,
        selectionMode: Boolean,
    ) {
        // Remembered across recompositions, so the query text persists until this content is
        // replaced.
        val query = rememberTextFieldState()
        // Collected as state so the list recomposes when multi-select is toggled.
        val multiSelectEnabledState =
            viewModel.multiSelectEnabled
                .collectAsState()

        OurAppTheme {
            PlayerListContent(
                multiSelectEnabledState,
                this@PlayerManagementFragment,
                query,
                groupedPlayers,
                selectionMode,
            )
        }
    }

    @Composable
    fun SelectAllHeader(
        groupedPlayers: Map<Char, List<Player>>,
        selectionMode: Boolean,
    ) {
        val selectAllState =
            viewModel.selectAllState
                .collectAsState()

        // Flattens every group into one list, in the map's iteration order, for the select-all
        // content.
        val concatenatedPlayers =
            mutableListOf<Player>().apply {
                groupedPlayers.forEach {
                    addAll(it.value)
                }
            }
        // When selectAllState is true the header offers to unselect all; otherwise it offers to
        // select all.
        val title =
            if (selectAllState.value) {
                resources.getText(R.string.unselect_all)
            } else {
                resources.getText(R.string.select_all)
            }
        OurAppTheme {
            SelectAllHeaderContent(
                selectionMode,
                this@PlayerManagementFragment,
                concatenatedPlayers,
                title,
                selectAllState,
            )
        }
    }

    @Composable
    fun CharacterHeader(c: Char) {
        // The letter header is drawn as a full-width card on the onPrimaryContainer colour.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ),
        ) {
            CharacterHeaderContent(c)
        }
    }

    @Composable
    fun ContactListItem(
        player: Player,
        selectionMode: Boolean,
    ) {
        // Collected so each row recomposes when the deletion set changes.
        val playersToDeleteState = viewModel.playersToDelete.collectAsState()
        // Recomputed from deletion-set membership on every recomposition. A tap flips this value
        // and passes it on, so the view model's set remains what the row reflects.
        var checked = playersToDeleteState.value.contains(player)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier.clickable {
                        // Example: in selection mode, tapping an unmarked player flips checked to
                        // true and calls addPlayerToDelete with true; tapping again passes false.
                        if (selectionMode) {
                            checked = !checked
                            viewModel.addPlayerToDelete(player, checked)
                        } else if (sessionStart == true) {
                            // Picking mode records the player as both selected and latest before
                            // popping back to the previous screen.
                            viewModel.setSelectedPlayer(player)
                            viewModel.setLatestPlayer(player.playerId)
                            findNavController().popBackStack()
                        } else {
                            // Management mode opens the sheet for the tapped player, marked as
                            // created and preset.
                            viewModel.setCreated(true)
                            viewModel.setPresetPlayer(player)
                            val bottomSheetFragment = PlayerBottomSheetFragment()
                            bottomSheetFragment.show(parentFragmentManager, "bottomsheet")
                        }
                    },

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox appears only in selection mode, and its change goes through the
                // same addPlayerToDelete call as a tap.
                if (selectionMode) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { newState: Boolean ->
                            checked = newState
                            viewModel.addPlayerToDelete(player, checked)
                        },
                        modifier = Modifier.padding(16.dp),
                        colors =
                            CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.secondary,
                                uncheckedColor = MaterialTheme.colorScheme.primary,
                                checkmarkColor = (Color.White),
                            ),
                    )
                }

                // Shows the name as first name, a space, then last name. The click handler below
                // repeats the three branches of the row's clickable, so both stay in step.
                ClickableText(
                    text =
                        AnnotatedString(
                            player.firstName + " " + player.lastName,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.Start)
                            .padding(16.dp),
                    style =
                        TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal,
                        ),
                ) {
                    // set the action based on what user wants to do
                    if (selectionMode) {
                        checked = !checked
                        viewModel.addPlayerToDelete(player, checked)
                    } else if (sessionStart == true) {
                        viewModel.setSelectedPlayer(player)
                        viewModel.setLatestPlayer(player.playerId)
                        findNavController().popBackStack()
                    } else {
                        viewModel.setCreated(true)
                        viewModel.setPresetPlayer(player)
                        val bottomSheetFragment = PlayerBottomSheetFragment()
                        bottomSheetFragment.show(parentFragmentManager, "bottomsheet")
                    }
                }
            }
        }
    }

    @Composable
    private fun CharacterHeaderContent(c: Char) {
        Column(modifier = Modifier) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "$c",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            }
        }
    }

    @Composable
    private fun DeleteCountContent(deleteCount: Int) {
        // DeleteCountLabel returns a composable lambda, which is invoked here to emit the label.
        DeleteCountLabel(deleteCount).invoke()
    }

    private fun selectionModeHeight(selectionMode: Boolean): Float {
        // Gives 0.75 in selection mode and 0.85 otherwise.
        if (selectionMode) {
            return 0.75f
        }
        return 0.85f
    }

    fun setPlayersToDeleteCount(deleteCount: Int) {
        // A count of zero hides the label. Any other count shows it and recomposes it with that
        // count.
        if (deleteCount == 0) {
            binding.deleteCount.visibility = View.GONE
        } else {
            binding.deleteCount.visibility = View.VISIBLE
            binding.deleteCount.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    DeleteCountContent(deleteCount)
                }
            }
        }
    }

    private fun setProgressVisibility(showProgressVisibility: Boolean) {
        if (showProgressVisibility) {
            // The progress container is shown only while loading.
            binding.progressContainer.visibility = View.VISIBLE
        } else {
            binding.progressContainer.visibility = View.GONE
        }
    }

    private fun setEmptyLayoutVisibility(showEmptyLayout: Boolean) {
        if (showEmptyLayout) {
            binding.emptyPlayerLayout.container.visibility = View.VISIBLE
            // The empty layout's button starts the same add flow as the menu's plus action, and
            // the list is hidden while the empty layout shows.
            binding.emptyPlayerLayout.addNewPlayerButton.setOnClickListener {
                addNewPlayer()
            }
            binding.playerList.visibility = View.GONE
        } else {
            // A non-empty state hides the empty layout and shows the list again.
            binding.emptyPlayerLayout.container.visibility = View.GONE
            binding.playerList.visibility = View.VISIBLE
        }
    }

    override fun tearDown() {
        // Runs the base teardown first, then asks the system to release the hosting activity
        // instance.
        super.tearDown()
        activity?.releaseInstance()
    }
}
