/*
 * Edits a note's title and body and shows its timestamp, keeping all three in the activity-scoped
 * SessionViewModel so the values outlive this fragment's view and are shared with other fragments
 * of the same activity. setup fills the fields from the view model first, then attaches listeners
 * that write each edit back, and stamps the date once. A Compose top bar offers a back arrow that
 * pops the navigation stack, and the options menu callback sets the screen title.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentNotesBinding
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.ui.TopNavigationBar
import com.dradarel.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime

@AndroidEntryPoint
class NotesFragment: Hilt_NotesFragment<FragmentNotesBinding>() {
    override fun getTypedBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentNotesBinding {
        return FragmentNotesBinding.inflate(inflater, container, false)
    }

    private var defaultTitle: String? = null

    private val viewModel by activityViewModels<SessionViewModel>()

    override fun setup() {
        setSoftInputMode()
        binding.composeView.setContent {
            Scaffold(
                topBar = {
                    TopNavigationBar(
                        leftIcon = R.drawable.ic_back_nav_arrow,
                        navigationOnClick = { navi.popBackStack() }
                    )
                }
            ) {
            }
        }
        // Set state
        viewModel.notes.value?.let { binding.notes.setText(it) }
        // Fields are restored before the listeners below are attached, so restoring does not echo
        // the same text back into the view model.
        viewModel.title.value?.let { binding.title.setText(it) }

        binding.title.addTextChangedListener(afterTextChanged = { text: Editable? ->
            viewModel.setTitle(text.toString())
        })
        binding.notes.addTextChangedListener(onTextChanged = { text: CharSequence?, _: Int, _: Int, _: Int ->
            viewModel.setNotes(text.toString())
        })

        // The timestamp is set only when absent, so reopening an existing session keeps its first
        // time instead of resetting it to now.
        if (viewModel.dateTime.value == null) viewModel.setDateTime(LocalDateTime.now())
        binding.dateTime.text = DateUtils.getLocalizedTimeDate(viewModel.dateTime.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the framework does not call onCreateOptionsMenu, so the title below
        // would not be set.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun tearDown() {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val title = getString(com.dradarel.userprofile.R.string.notes)
        setTitle(title)

        super.onCreateOptionsMenu(menu, inflater)
    }
}
