/*
 * Shows a legal links screen inside a fragment whose layout hosts a Compose view. setup sets the
 * title and installs the composable content, which lists three link rows separated by dividers.
 * Tapping a row opens its URL through an ACTION_VIEW intent, and the top bar's back arrow pops the
 * navigation back stack.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentLegalBinding
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and it works through a FragmentLegalBinding created in
 * getTypedBinding.
 */
@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment<FragmentLegalBinding>() {

    /**
     * Fixed web addresses that TextRow uses as link targets.
     */
    companion object {
        const val PRIVACY_POLICY = "https://www.vendor.example/pages/privacy-policy"
        const val TERMS_OF_USE = "https://www.vendor.example/pages/terms-of-use"
    }

    override fun setup() {
        val title = getString(R.string.legal)
        setTitle(title)
        // Disposes the composition when the view tree's lifecycle owner is destroyed rather than
        // when the view detaches, so the content lasts as long as the fragment's view.
        binding.moreTabLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.moreTabLayout.setContent {
            LegalTabLayout()
        }
    }

    /**
     * Nothing from setup needs releasing here, because the strategy set above disposes the
     * composition.
     */
    override fun tearDown() {
    }

    /**
     * Shows the action bar again when leaving this screen, before the base class handles the
     * pause.
     */
    override fun onPause() {
        showActionBar()
        super.onPause()
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLegalBinding {
        // attachToParent is false because the fragment returns the root view and the container
        // attaches it later.
        return FragmentLegalBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the fragment take part in the host's options menu before the base class creates
        // the view.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The title comes from the same string resource that setup uses, and the back arrow calls
     * navi.popBackStack().
     */
    @Composable
    fun LegalTabLayout() {

        OurAppTheme {
            Scaffold(
                topBar = {
                    val title = stringResource(id = R.string.legal)
                    TopNavigationBar(
                        R.drawable.ic_back_nav_arrow,
                        { navi.popBackStack() },
                        titleText = title
                    )
                },
                content = { contentPadding ->
                    LazyColumn(
                        contentPadding = contentPadding,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            ) {
                        // One lazy item holds all three rows and their dividers, so they are laid
                        // out as a single block; raising the count would repeat the whole block.
                        items(count = 1) {
                            TextRow(getString(R.string.terms_and_conditions), TERMS_OF_USE)
                            Divider(color = MaterialTheme.colorScheme.outline)
                            TextRow(getString(R.string.privacy_policy), PRIVACY_POLICY)
                            Divider(color = MaterialTheme.colorScheme.outline)
                            // This row reuses TERMS_OF_USE, so it opens the same page as the terms
                            // row.
                            TextRow(getString(R.string.end_user_license_agreement), TERMS_OF_USE)
                            Divider(color = MaterialTheme.colorScheme.outline)
                        }
                    }
                }
            )

        }
    }

    /**
     * Builds a full-width row 52 dp tall, with the label at the start and an export icon at the
     * end; tapping anywhere in the row builds a view intent for url and starts an activity for it.
     */
    @Composable
    fun TextRow(text: String, url: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clickable {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    startActivity(intent)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // A trailing icon tinted like the label, whose content description is a fixed English
            // string.
            Icon(
                painter = painterResource(id = R.drawable.ic_export),
                contentDescription = "Go to Legal",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

}
