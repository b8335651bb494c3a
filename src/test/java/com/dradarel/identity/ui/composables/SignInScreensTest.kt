/*
 * Renders each sign-in flow composable on its own, with real view models whose repositories point
 * at a local port where no server listens. It checks that taps fire the navigation callbacks,
 * empty forms show their validation errors, and a failed sign-in shows the credentials error. Each
 * test gets a fresh in-memory database, and the API URL property is set before Retrofit is built
 * and cleared afterwards.
 */
package com.dradarel.identity.ui.composables

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dradarel.android.FileProviderImpl
import com.dradarel.android.printUncaughtExceptions
import com.dradarel.di.NetworkModule
import com.dradarel.identity.di.NetworkModule as IdentityNetworkModule
import com.dradarel.identity.domain.datasources.ForgotPasswordDataSource
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.identity.domain.datasources.SignUpDataSource
import com.dradarel.identity.domain.repository.ForgotPasswordRepositoryImpl
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.identity.domain.repository.SignUpRepositoryImpl
import com.dradarel.identity.ui.*
import com.dradarel.identity.ui.composables.*
import com.dradarel.identity.ui.viewModels.*
import com.dradarel.room.AppDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Rule
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreensTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    // no server listens there: every call the screens make fails, as offline
    private val retrofit = System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:1/").let {
        NetworkModule.provideRetrofit(FileProviderImpl())
    }

    @org.junit.After
    fun clearApiUrl() {
        // The property is cleared so later tests in the same JVM do not inherit this URL.
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        db.close()
    }
    private fun signInRepo() = SignInRepositoryImpl(SignInDataSource(IdentityNetworkModule.providesSignInService(retrofit)), db.userDao())
    private fun signInVm(): SignInViewModel {
        printUncaughtExceptions()
        // Firebase is set up once per process with fixed options. Initializing the default app a
        // second time would throw, so the step is skipped when an app already exists.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build()
            )
        }
        return SignInViewModel(signInRepo(), FirebaseAnalytics.getInstance(context))
    }
    private fun changeVm() = ChangePasswordViewModel(ForgotPasswordRepositoryImpl(ForgotPasswordDataSource(IdentityNetworkModule.providesForgotPasswordService(retrofit))), signInRepo())
    private fun signUpVm() = SignUpViewModel(SignUpRepositoryImpl(SignUpDataSource(IdentityNetworkModule.providesSignUpService(retrofit))))

    @Test fun splash() {
        var noUser = false
        rule.setContent { SplashScreenComposable(SplashData(SplashActions({}, { noUser = true }), SplashViewModelData(signInVm()))) }
        // The main looper is idled inside the condition so the view model's posted work can run.
        // noUser turns true only when the splash calls its second action.
        rule.waitUntil(5000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); noUser }
    }
    @Test fun landing() {
        var signIn = false
        rule.setContent { LandingPageComposable(LandingPageData(LandingPageActions({ signIn = true }, {}), LandingPageViewModelData(LandingPageViewModel()))) }
        // useUnmergedTree finds the text even when it sits inside a merged parent node.
        rule.onNodeWithText("Measure every pitch and swing with your DradaRel radar.", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Sign In").performClick(); assertTrue(signIn)
    }
    @Test fun signIn() {
        var forgot = false
        rule.setContent { SignInComposable(SignInData(SignInActions({}, { forgot = true }, {}), SignInViewModeData(signInVm()))) }
        // The error is checked absent first, so its later appearance must come from the click.
        rule.onNodeWithText("Incorrect email or password.").assertDoesNotExist()
        rule.onNodeWithText("Forgot password?").performClick(); assertTrue(forgot)
        // The click action in the matcher picks the button over other nodes with that text. With
        // empty fields and no server, the sign-in fails.
        rule.onAllNodes(androidx.compose.ui.test.hasText("Sign In") and androidx.compose.ui.test.hasClickAction())[0].performClick()
        rule.onNodeWithText("Incorrect email or password.").assertIsDisplayed()
    }
    @Test fun signUp() {
        rule.setContent { SignUpComposable(SignUpData(SignUpActions({ _, _ -> }, {}), SignUpViewModelData(signUpVm()))) }
        // The button is scrolled into view before the click, and the empty form then shows both
        // the name error and the email error.
        rule.onAllNodes(androidx.compose.ui.test.hasText("Sign Up") and androidx.compose.ui.test.hasClickAction())[0].performScrollTo().performClick()
        rule.onNodeWithText("First name is required").assertExists()
        rule.onNodeWithText("Please enter a valid email address.").assertExists()
    }
    @Test fun forgot() {
        rule.setContent { ForgotPasswordComposable(ForgotPasswordData(ForgotPasswordActions {}, ForgotPasswordViewModelData(changeVm()))) }
        // Pressing Continue with no email entered shows the email validation error.
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Please enter a valid email address.").assertExists()
    }
    @Test fun newPassword() {
        // Submit with empty password fields leaves the screen showing "Reset Password".
        rule.setContent { CreateNewPasswordComposable(CreateNewPasswordData("a@b.co", 1234, CreateNewPasswordActions {}, CreateNewPasswordViewModelData(changeVm()))) }
        rule.onNodeWithText("Submit").performClick()
        rule.onNodeWithText("Reset Password").assertExists()
    }
}
