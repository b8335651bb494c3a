/*
 * Inflates the video player's generated view binding under the app theme and checks that every
 * view it exposes was found, including the views of the included speed overlay.
 */
package com.dradarel.home.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentVideoPlayerBindingTest {

    @Test
    fun `the video player layout inflates with every view its binding looks up`() {
        // Wrapping the context in R.style.AppTheme lets any theme attribute in the layout resolve
        // during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = FragmentVideoPlayerBinding.inflate(LayoutInflater.from(context))

        assertNotNull(binding.topNavBar)
        assertNotNull(binding.vidvw)
        // the speed overlay is an included layout with its own binding
        assertSame(binding.vidvwSpeed.root, binding.root.findViewById(R.id.vidvw_speed))
        assertNotNull(binding.vidvwSpeed.speed)
        assertNotNull(binding.vidvwSpeed.speedUnits)
    }
}
