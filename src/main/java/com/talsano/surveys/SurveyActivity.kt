/*
 * Hosts the fragments for the survey the display engine currently holds, one question at a time.
 * onCreate finishes at once when there is no Talsano instance or no current survey. Otherwise it
 * registers as the engine's finish listener, restores or creates the view model, and sets up the
 * window, layout, back handling and background. While resumed, it observes the engine's survey
 * point requests and swaps in a fragment for each point, keyed by point id, sliding in a direction
 * chosen by isNavigatingBack. The view model survives configuration changes through the
 * non-configuration instance and is cleared only on a real finish, which the engine triggers
 * through finishActivity.
 */
package com.talsano.surveys

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.helpers.Observable
import com.talsano.surveys.presentation.base.ActivityFinishListener
import com.talsano.surveys.presentation.base.DisplayEngine
import com.talsano.surveys.presentation.base.SurveyPointFragment
import com.talsano.surveys.presentation.base.SurveyViewModel
import com.talsano.surveys.presentation.theming.ColorHelper
import com.talsano.surveys.utils.AccessibilityUtils
import java.util.UUID

class SurveyActivity : AppCompatActivity(), ActivityFinishListener {
    /**
     * A new value for each activity object, including one recreated after a configuration change;
     * the same value is passed when registering and clearing the finish listener.
     */
    private val activityUUID = UUID.randomUUID().toString()

    /**
     * Stays null when onCreate returns before reading the engine, which is why later callbacks use
     * safe calls.
     */
    var displayEngine: DisplayEngine? = null
        private set

    /**
     * Null until onCreate gets past both early returns.
     */
    var surveyViewModel: SurveyViewModel? = null
        private set

    /**
     * The suppression covers lastCustomNonConfigurationInstance, which initializeViewModel reads.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Verify that the Talsano SDK has been initialized. If not, finish the current activity.
        val talsanoInstance = Talsano.instance
        if (talsanoInstance == null) {
            finish()
            return
        }

        // Obtain the current display engine and survey state.
        // If there is no current survey, finish this activity.
        val localDisplayEngine = talsanoInstance.displayEngine
        // Assigned before the currentSurvey check, so onDestroy still reaches the engine even when
        // this activity finishes at once.
        displayEngine = localDisplayEngine
        if (localDisplayEngine.currentSurvey == null) {
            finish()
            return
        }
        localDisplayEngine.setActivityFinishListener(this, activityUUID)

        // Initialize the ViewModel to maintain user state even if the activity is recreated.
        surveyViewModel = initializeViewModel()

        // Setup UI.
        setupWindow(localDisplayEngine)
        // Called before setContentView. It fades this activity in and gives the previous screen no
        // exit animation.
        overrideStartAnimation()
        setContentView(R.layout.activity_survey)
        registerOnBackPressedCallback()
        // Must follow setContentView, because requireViewById throws when the container is not in
        // the layout.
        setSurveyBackground()
    }

    private fun initializeViewModel(): SurveyViewModel {
        // Reuse the ViewModel instance if it exists (e.g., after a configuration change),
        // otherwise create a new one.
        return lastCustomNonConfigurationInstance as SurveyViewModel?
            ?: SurveyViewModel()
    }

    private fun setupWindow(localDisplayEngine: DisplayEngine) {
        // Turning off decorFitsSystemWindows lets content draw behind the system bars, and
        // SHORT_EDGES lets it extend into display cutouts.
        window.decorView.layoutDirection = localDisplayEngine.layoutDirection
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    private fun registerOnBackPressedCallback() {
        // Back presses never finish the activity here; they only report surveyClosed to the
        // display engine.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                displayEngine?.surveyClosed()
            }
        })
    }

    private fun setSurveyBackground() {
        // Only micro color schemes get a background. The answer color is combined with the survey
        // background dim opacity into one ARGB color.
        val colorScheme = displayEngine?.colorScheme as? MicroColorScheme ?: return
        val dimValue = MicroColorControlOpacity.SurveyBackgroundDim.opacityValue
        val backgroundColor = ColorHelper.getArgbValue(colorScheme.answer, dimValue)
        val container = requireViewById<View>(R.id.survey_point_container)
        container.setBackgroundColor(backgroundColor)
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached only while resumed, so requests emitted while paused do not
        // reach this activity.
        displayEngine?.surveyPointObservable?.addObserver(surveyPointObserver)
    }

    override fun onPause() {
        super.onPause()
        displayEngine?.surveyPointObservable?.removeObserver(surveyPointObserver)
    }

    /**
     * Initialized at construction, so it exists before onResume first uses it even though it is
     * declared later.
     */
    private val surveyPointObserver =
        Observable.Observer { displayRequest: SurveyPointDisplayRequest ->
            attachToActivity(displayRequest)
        }

    private fun attachToActivity(pointDisplayRequest: SurveyPointDisplayRequest) {
        val surveyPoint = pointDisplayRequest.surveyPoint

        // Check if the fragment already exists.
        val fragmentTag = surveyPoint.id.toString()
        var newFragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) as? SurveyPointFragment<*>

        // Create the new fragment if it doesn't exist
        if (newFragment == null) {
            newFragment = createSurveyPointFragment(surveyPoint)
        }

        // Check if the new fragment is already attached to the activity or not.
        // Avoid attaching the same fragment twice.
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.survey_point_container) as? SurveyPointFragment<*>
        // Identity check: if the requested point's fragment is already in the container, no
        // transaction runs and no animation replays.
        if (newFragment !== currentFragment) {
            replaceFragment(
                newFragment,
                pointDisplayRequest.isNavigatingBack,
                fragmentTag,
            )
        }
    }

    private fun createSurveyPointFragment(surveyPoint: SurveyPoint): SurveyPointFragment<*> {
        // Both checkNotNull calls throw IllegalStateException, for an unrecognized answer type or
        // an absent design factory.
        val surveyPointType: SurveyAnswerType =
            checkNotNull(SurveyAnswerType.fromString(surveyPoint.answerType))
        val designFactory = checkNotNull(displayEngine?.provideDesignFactory())
        val pointFragment: SurveyPointFragment<*> =
            designFactory.createSurveyPointFragment(surveyPointType)
        val bundle = Bundle()
        // Fragment arguments survive fragment recreation, so the point stays available to the
        // fragment after a configuration change.
        bundle.putParcelable("SURVEY_POINT", surveyPoint)
        pointFragment.arguments = bundle
        return pointFragment
    }

    private fun replaceFragment(
        pointFragment: SurveyPointFragment<*>,
        isBackwardNavigation: Boolean,
        tag: String,
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        // Remove animations when TalkBack is on.
        if (!AccessibilityUtils.isTalkbackEnabled(this)) {
            val enterAnimation =
                when {
                    isBackwardNavigation -> R.anim.talsano_slide_in_from_left
                    else -> R.anim.talsano_slide_in_from_right
                }
            val exitAnimation =
                when {
                    isBackwardNavigation -> R.anim.talsano_slide_out_to_right
                    else -> R.anim.talsano_slide_out_to_left
                }
            transaction.setCustomAnimations(
                enterAnimation,
                exitAnimation,
                enterAnimation,
                exitAnimation,
            )
        }

        // Not added to the back stack, so the fragment manager never consumes a back press before
        // the callback above.
        transaction.replace(R.id.survey_point_container, pointFragment, tag)
        transaction.commit()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("surveyViewModel"))
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        // Retain the ViewModel across configuration changes.
        return surveyViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        displayEngine?.clearActivityFinishListener(activityUUID)

        // Clear the ViewModel when the activity is truly finishing, not just due to a configuration change.
        if (!isChangingConfigurations) {
            surveyViewModel?.onCleared()
        }
    }

    override fun finishActivity() {
        // Clear the background color for MICRO themes before the activity fully transitions out.
        clearSurveyBackground()
        // The transition override has to come right after finish so it applies to this closing
        // transition.
        finish()
        if (isCurrentSurveyMicroThemed()) {
            // Use a different closing animation if the survey uses MICRO theme.
            overrideFinishAnimation()
        }
    }

    private fun overrideStartAnimation() {
        val startAnimation = android.R.anim.fade_in
        val exitAnimation = 0
        // API 34 and up use overrideActivityTransition; older versions fall back to the deprecated
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, startAnimation, exitAnimation)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(startAnimation, exitAnimation)
        }
    }

    private fun overrideFinishAnimation() {
        val exitAnimation = R.anim.talsano_slide_out_bottom
        // Zero means the activity underneath gets no entering animation while this one slides
        // down.
        val enterAnimation = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, enterAnimation, exitAnimation)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnimation, exitAnimation)
        }
    }

    private fun clearSurveyBackground() {
        // findViewById returns null instead of throwing, so nothing happens when no layout was
        // ever set.
        val container = findViewById<View>(R.id.survey_point_container)
        container?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Any null along the chain makes this false, so the standard finish animation is used.
     */
    private fun isCurrentSurveyMicroThemed() = displayEngine?.currentSurvey?.theme?.type == ThemeType.MICRO
}
