/*
 * Shows the user's players as a bottom sheet list grouped under letter headers, and lets the user
 * add, open, pick or bulk-delete them. setup reads the launch arguments, requests the user's
 * settings, shows the progress indicator and starts observing UI state. updatePlayerList hides the
 * progress indicator and redraws the Compose list. The options menu and the list rows both read
 * the multi-select flag and playersToDelete from the activity-scoped PlayerViewModel, and all
 * changes go back through that view model. The sessionStart and editMeasurement arguments decide
 * whether tapping a row picks a player and closes the sheet, or opens PlayerBottomSheetFragment to
 * edit that player.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Player
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetPlayerManagementBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import kotlinx.coroutines.launch

class PlayerManagementBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetPlayerManagementBinding>() {
    /**
     * Set in setup by casting the host activity, so it cannot be read before setup runs.
     */
    lateinit var navi: ToFlowNavigation
    /**
     * Both view models are scoped to the host activity, so their state outlives this sheet and is
     * shared with other fragments of the same activity that request them.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    val userProfileViewModel: UserProfileViewModel by activityViewModels()
    /**
     * Null when the fragment has no arguments, and false when the key is missing, because
     * Bundle.getBoolean defaults to false. Every check therefore compares with true.
     */
    internal var sessionStart: Boolean? = null
    /**
     * Read only when sessionStart is true: it then chooses between changing a measurement's player
     * and selecting a player.
     */
    private var editMeasurement: Boolean? = null

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): BottomSheetPlayerManagementBinding {
        return BottomSheetPlayerManagementBinding.inflate(inflater, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is about to be shown, so the plus action is enabled again even
        // if something else disabled it.
        menu.findItem(R.id.action_plus)?.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be called before the menu callbacks can run; without it onCreateOptionsMenu and
        // onOptionsItemSelected are never called for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setTitle(title: String) {
        binding.sheetHeader.titleView.text = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items that the host activity already inflated from being added
        // twice. The menu is then inflated with the activity's inflater rather than the one passed
        // in.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.multi_select_and_plus_menu, menu)

        // In picker mode, multi-select, done and delete are hidden, so the user can only choose a
        // player.
        if (sessionStart == true) {
            menu.findItem(R.id.action_multi_select).isVisible = false
            menu.findItem(R.id.action_done).isVisible = false
            menu.findItem(R.id.action_delete).isVisible = false
            setTitle(getString(R.string.select_player))
        } else {
            setTitle(getString(R.string.Players))
            // With multi-select on, delete and done are shown and plus and multi-select are
            // hidden. With it off, the reverse is true. For example, true gives delete visible, so
            // plus is hidden.
            menu.findItem(R.id.action_delete)?.isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_plus)?.isVisible = !menu.findItem(R.id.action_delete).isVisible
            menu.findItem(R.id.action_delete).isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_done).isVisible = viewModel.multiSelectEnabled.value
            menu.findItem(R.id.action_multi_select).isVisible = !(viewModel.multiSelectEnabled.value)
            // The menu resource has a share action, but it is never shown in this sheet.
            menu.findItem(R.id.action_share).isVisible = false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_plus -> {
                addNewPlayer()
                true
            }

            // Both actions flip the same flag: multi-select turns selection on and done turns it
            // off, and the menu visibility above follows that flag.
            R.id.action_multi_select, R.id.action_done -> {
                changeListSelectionState()
                true
            }

            R.id.action_delete -> {
                confirmDeletePlayers()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the same editor sheet used for existing players, but with setCreated(false) and a
     * cleared list. Tapping a row instead passes setCreated(true) and a preset player.
     */
    private fun addNewPlayer() {
        viewModel.setCreated(false)
        viewModel.clearPlayerManagementList()
        PlayerBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    private fun changeListSelectionState() {
        viewModel.toggleMultiselectEnabled()
    }

    /**
     * The builder is null once the fragment is detached from its activity, and then no dialog is
     * shown. Because the dialog is not cancelable, only its two buttons close it, and players are
     * deleted only through the positive button.
     */
    private fun confirmDeletePlayers() {
        val builder = activity?.let { AlertDialog.Builder(it) }

        builder?.setMessage(
            if (viewModel.playersToDelete.value.size == 1) R.string.confirm_delete_single_player_message else R.string.confirm_delete_multiple_players_message,
        )
        builder?.setTitle(R.string.confirm_delete)
        builder?.setCancelable(false)
        builder?.setPositiveButton(R.string.delete) { _, _ ->
            deletePlayers()
        }
        builder?.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        val alertDialog: AlertDialog? = builder?.create()
        alertDialog?.show()
    }

    private fun deletePlayers() {
        viewModel.deletePlayers()
    }

    /**
     * Runs once the binding exists. It throws ClassCastException if the host activity does not
     * implement ToFlowNavigation.
     */
    override fun setup() {
        navi = activity as ToFlowNavigation
        // ADJUST_PAN moves the window up when the keyboard opens, instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        sessionStart = arguments?.getBoolean("sessionStart")
        editMeasurement = arguments?.getBoolean("edit_measurement")
        (userProfileViewModel.user.value)?.userId?.let { it1 ->
            viewModel.getSettingsForUser(
                it1,
            )
        }
        binding.sheetHeader.addButton.text = getString(R.string.add)

        binding.sheetHeader.addButton.visibility = View.VISIBLE
        binding.sheetHeader.addButton.isEnabled = true
        binding.sheetHeader.addButton.setOnClickListener {
            addNewPlayer()
        }

        // The progress indicator stays visible until updatePlayerList is called with data.
        setProgressVisibility(true)
        setObservers()
    }

    /**
     * The collector is tied to the view lifecycle: it starts on each STARTED, is cancelled on
     * STOPPED and ends when the view is destroyed. Calling this twice would run two collectors
     * side by side.
     */
    fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this, this@PlayerManagementBottomSheetFragment)
            }
        }
    }

    /**
     * players maps each header letter to its players, and the map's iteration order is the order
     * shown on screen. selectionMode shows checkboxes. filteredResult marks a filtered list.
     */
    fun updatePlayerList(
        players: Map<Char, List<Player>>,
        selectionMode: Boolean,
        filteredResult: Boolean,
    ) {
        setProgressVisibility(false)
        // For a filtered result the empty-state layout is left as it is, so a filter that matches
        // nothing does not switch to the add-new-player prompt.
        if (!filteredResult) {
            setEmptyLayoutVisibility(players.isEmpty())
        }

        binding.playerManagement.playerList.apply {
            // The composition is disposed when the view lifecycle is destroyed, not when the view
            // is detached, so it survives the bottom sheet re-attaching its view. Each call to
            // setContent replaces the previous list content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                PlayerList(players, selectionMode)
            }
        }
    }

    /**
     * For each letter it adds a sticky header followed by that letter's players, so a header stays
     * pinned while its group scrolls. The nested-scroll interop connection lets the list scroll
     * together with the surrounding bottom sheet.
     */
    @Composable
    fun PlayerList(groupedPlayers: Map<Char, List<Player>>, selectionMode: Boolean) {
        OurAppTheme {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxHeight(selectionModeHeight(selectionMode))
                        .background(MaterialTheme.colorScheme.background)
                        .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                groupedPlayers.forEach { group ->
                    stickyHeader {
                        CharacterHeader(character = group.key)
                    }

                    items(group.value) { player ->
                        ContactListItem(
                            player = player,
                            selectionMode = selectionMode,
                        )
                    }
                }
            }
        }
    }

    /**
     * Flattens every group into one list, so select all and unselect all act on all shown players
     * at once. The label reads selectAllState: when it is true the text offers to unselect all.
     */
    @Composable
    fun SelectAllHeader(groupedPlayers: Map<Char, List<Player>>, selectionMode: Boolean) {
        OurAppTheme {
            val selectAll by viewModel.selectAllState.collectAsState()
            val flatList: MutableList<Player> = mutableListOf()
            groupedPlayers.forEach { players ->
                flatList.addAll(players.value)
            }
            val labelText = if (selectAll) resources.getText(R.string.unselect_all) else resources.getText(R.string.select_all)
            androidx.compose.material.Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background),

                ) {
                Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                    Row(
                        modifier = Modifier.background(MaterialTheme.colorScheme.background),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Outside selection mode the row is left empty, so this header shows
                        // nothing.
                        if (selectionMode) {
                            Checkbox(
                                checked = selectAll,
                                onCheckedChange = { selected -> viewModel.toggleAllPlayersToDelete(flatList, selected) },
                                modifier = (Modifier.padding(16.dp)),
                                colors = CheckboxDefaults.colors(checkedColor = Color(resources.getColor(R.color.style_guide_red))),
                            )
                            ClickableText(
                                text = AnnotatedString(labelText.toString()),
                                onClick = { _ ->
                                    if (selectionMode) {
                                        // Tapping the label passes the opposite of the current
                                        // selectAll value. For example, if all are selected, it
                                        // passes false and unselects them all.
                                        viewModel.toggleAllPlayersToDelete(flatList, !selectAll)
                                    }
                                },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentWidth(Alignment.Start)
                                        .padding(start = 8.dp, top = 16.dp, bottom = 16.dp, end = 8.dp),
                                style =
                                    TextStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = BrandedFonts.montserratFamily,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the letter that starts a group, as a full-width bold bar.
     */
    @Composable
    fun CharacterHeader(character: Char) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ),
        ) {
            Column(modifier = Modifier) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "$character",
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
    }

    /**
     * selected is read from playersToDelete on every recomposition. Changing it here only decides
     * the value sent to addPlayerToDelete, and the checkbox shows what playersToDelete holds the
     * next time this item is drawn.
     */
    @Composable
    fun ContactListItem(player: Player, selectionMode: Boolean) {
        val playersToDelete by viewModel.playersToDelete.collectAsState()
        var selected =
            playersToDelete.contains(
                player,
            )
        Column(modifier = Modifier) {
            Row(
                modifier =
                    Modifier.clickable {
                        if (selectionMode) {
                            selected = !selected
                            viewModel.addPlayerToDelete(player, selected)
                        } else {
                            // In picker mode, a tap either moves an existing measurement to this
                            // player, or records the player as selected, as latest and as the one
                            // to swap, and then closes the sheet. In the normal list mode it opens
                            // the editor preset with this player.
                            if (sessionStart == true) {
                                if (editMeasurement == true) {
                                    viewModel.changeMeasurementPlayer(player.playerId)
                                } else {
                                    viewModel.setSelectedPlayer(player)
                                    viewModel.setLatestPlayer(player.playerId)
                                    viewModel.setPlayerToSwap(player)
                                }
                                dismiss()
                            } else {
                                viewModel.setCreated(true)
                                viewModel.setPresetPlayer(player)
                                PlayerBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (selectionMode) {
                    Checkbox(
                        checked = selected,
                        onCheckedChange = { checked ->
                            selected = checked
                            viewModel.addPlayerToDelete(player, checked)
                        },
                        modifier = (Modifier.padding(16.dp)),
                        colors = CheckboxDefaults.colors(checkedColor = Color(resources.getColor(R.color.style_guide_red))),
                    )
                }
                // This click handler repeats the row's logic, so any change in one must be made in
                // the other, or taps on the name and taps elsewhere on the row will act
                // differently.
                ClickableText(
                    text = AnnotatedString(text = "${player.firstName} ${player.lastName}"),
                    onClick = {
                        if (selectionMode) {
                            selected = !selected
                            viewModel.addPlayerToDelete(player, selected)
                        } else {
                            if (sessionStart == true) {
                                if (editMeasurement == true) {
                                    viewModel.changeMeasurementPlayer(player.playerId)
                                } else {
                                    viewModel.setSelectedPlayer(player)
                                    viewModel.setLatestPlayer(player.playerId)
                                    viewModel.setPlayerToSwap(player)
                                }
                                dismiss()
                            } else {
                                viewModel.setCreated(true)
                                viewModel.setPresetPlayer(player)
                                PlayerBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
                            }
                        }
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.Start)
                            .padding(16.dp),
                    style =
                        TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                        ),
                )
            }
        }
    }

    /**
     * Zero hides the counter. Any other count shows it, for example 3 shows "3 Selected". The
     * composable content is replaced on every nonzero call.
     */
    fun setPlayersToDeleteCount(deleteCount: Int) {
        if (deleteCount == 0) {
            binding.playerManagement.deleteCount.visibility = View.GONE
        } else {
            binding.playerManagement.deleteCount.visibility = View.VISIBLE
            binding.playerManagement.deleteCount.setContent {
                androidx.compose.material.Text(
                    text = "$deleteCount Selected",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .wrapContentHeight(Alignment.CenterVertically),
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            }
        }
    }

    private fun setProgressVisibility(showProgressVisibility: Boolean) {
        if (showProgressVisibility) {
            binding.playerManagement.progressContainer.visibility = View.VISIBLE
        } else {
            binding.playerManagement.progressContainer.visibility = View.GONE
        }
    }

    /**
     * Showing the empty layout also hides the list and connects its button to the same add-player
     * flow as the header button and the menu plus action.
     */
    private fun setEmptyLayoutVisibility(showEmptyLayout: Boolean) {
        if (showEmptyLayout) {
            binding.playerManagement.emptyPlayerLayout.container.visibility =
                View.VISIBLE

            binding.playerManagement.emptyPlayerLayout.addNewPlayerButton.setOnClickListener {
                addNewPlayer()
            }

            binding.playerManagement.playerList.visibility = View.GONE
        } else {
            binding.playerManagement.emptyPlayerLayout.container.visibility =
                View.GONE
            binding.playerManagement.playerList.visibility = View.VISIBLE
        }
    }

    override fun tearDown() {
        super.tearDown()
        // The host activity's releaseInstance is called only after the base class's teardown has
        // finished.
        activity?.releaseInstance()
    }

    /**
     * The returned value is a fraction of the available height, passed to fillMaxHeight.
     */
    private fun selectionModeHeight(selectionMode: Boolean): Float {
        return if (selectionMode) {
            0.8F
        } else {
            0.85F
        }
    }
}
