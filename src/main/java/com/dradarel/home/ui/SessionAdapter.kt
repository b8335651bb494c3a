/*
 * Builds three pager pages for one session: position 0 is a speed list carrying the session, 1 is
 * speed capture and 2 is video recording.
 */
package com.dradarel.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradarel.data.network.Session

/**
 * Session adapter for pager2
 */
class SessionAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val session: Session
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SpeedListFragment().apply {
                arguments = Bundle().apply {
                    // The list page gets the session as a Parcelable argument under the "session"
                    // key.
                    putParcelable("session", session)
                }
            }
            1 -> SpeedCaptureFragment()
            2 -> VideoRecorderFragment()
            else -> SpeedCaptureFragment()
        }
    }

    /**
     * The pager only asks for positions 0 to 2, so the fallback branch is not normally reached.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
