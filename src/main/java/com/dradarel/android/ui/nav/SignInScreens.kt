/*
 * Wires each sign-in, sign-up and password-reset screen to the navigation controller. Every
 * function builds an Actions object whose lambdas call navController.navigate, fetches one or more
 * Hilt view models, wraps them in a ViewModelData holder, and passes both to the screen's
 * composable inside a Data object. The flows run from splash to home or the landing page, from the
 * landing page to sign-in or sign-up, from sign-up to a confirm step, and from forgot password to
 * email confirmation, a new password and back to sign-in. Leaving the flow for home or the user
 * profile pops SignInGraph inclusively.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.dradarel.identity.ui.ConfirmEmailForgotPasswordActions
import com.dradarel.identity.ui.ConfirmEmailForgotPasswordData
import com.dradarel.identity.ui.ConfirmEmailForgotPasswordViewModelData
import com.dradarel.identity.ui.ConfirmSignUpActions
import com.dradarel.identity.ui.ConfirmSignUpData
import com.dradarel.identity.ui.ConfirmSignUpViewModelData
import com.dradarel.identity.ui.CreateNewPasswordActions
import com.dradarel.identity.ui.CreateNewPasswordData
import com.dradarel.identity.ui.CreateNewPasswordViewModelData
import com.dradarel.identity.ui.ForgotPasswordActions
import com.dradarel.identity.ui.ForgotPasswordData
import com.dradarel.identity.ui.ForgotPasswordViewModelData
import com.dradarel.identity.ui.LandingPageActions
import com.dradarel.identity.ui.LandingPageData
import com.dradarel.identity.ui.LandingPageViewModelData
import com.dradarel.identity.ui.SignInActions
import com.dradarel.identity.ui.SignInData
import com.dradarel.identity.ui.SignInViewModeData
import com.dradarel.identity.ui.SignUpActions
import com.dradarel.identity.ui.SignUpData
import com.dradarel.identity.ui.SignUpViewModelData
import com.dradarel.identity.ui.SplashActions
import com.dradarel.identity.ui.SplashData
import com.dradarel.identity.ui.SplashViewModelData
import com.dradarel.identity.ui.composables.ConfirmEmailForgotPasswordComposable
import com.dradarel.identity.ui.composables.ConfirmEmailSignUpComposable
import com.dradarel.identity.ui.composables.CreateNewPasswordComposable
import com.dradarel.identity.ui.composables.ForgotPasswordComposable
import com.dradarel.identity.ui.composables.LandingPageComposable
import com.dradarel.identity.ui.composables.SignInComposable
import com.dradarel.identity.ui.composables.SignUpComposable
import com.dradarel.identity.ui.composables.SplashScreenComposable
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.identity.ui.viewModels.LandingPageViewModel
import com.dradarel.identity.ui.viewModels.SignInViewModel
import com.dradarel.identity.ui.viewModels.SignUpViewModel
import com.dradarel.navigation.routes.ConfirmEmailForgotPasswordRoute
import com.dradarel.navigation.routes.ConfirmSignUpRoute
import com.dradarel.navigation.routes.CreateNewPasswordRoute
import com.dradarel.navigation.routes.ForgotPasswordRoute
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.LandingPageRoute
import com.dradarel.navigation.routes.SignInGraph
import com.dradarel.navigation.routes.SignInRoute
import com.dradarel.navigation.routes.SignUpRoute
import com.dradarel.navigation.routes.SplashRoute
import com.dradarel.navigation.routes.UserProfileGraph

/**
 * The splash screen has no view model of its own. It reuses SignInViewModel through
 * SplashViewModelData to decide which of its two callbacks fires.
 */
@Composable
fun Splash(
    navController: NavHostController
) {
    // onUserSignedIn goes straight to home and clears the sign-in graph; onNoUser keeps the user
    // inside the sign-in flow.
    val actions = SplashActions(
        onUserSignedIn = {
            navController.navigate(HomeGraph) {
                popUpTo(SignInGraph) {
                    // inclusive = true also removes the graph's own entry. Without it, that entry
                    // would stay beneath HomeGraph and Back could reach it.
                    inclusive = true
                }
            }
        },
        onNoUser = {
            navController.navigate(LandingPageRoute) {
                popUpTo(SplashRoute) {
                    // Popping SplashRoute inclusively means Back from the landing page never shows
                    // the splash check again.
                    inclusive = true
                }
            }
        }
    )

    // hiltViewModel is keyed to the current ViewModelStoreOwner. Inside a NavHost destination that
    // owner is the back stack entry, so each screen normally gets its own instance rather than a
    // shared one.
    val model = hiltViewModel<SignInViewModel>()
    val data = SplashViewModelData(model)
    SplashScreenComposable(
        SplashData(
            actions, data
        )
    )
}

@Composable
fun LandingPage(
    navController: NavHostController
) {
    // Both actions push plain routes with no popUpTo, so Back from sign-in or sign-up returns to
    // the landing page.
    val actions = LandingPageActions(
        onSignIn = {
            navController.navigate(SignInRoute)
        },
        onSignUp = {
            navController.navigate(SignUpRoute)
        }
    )

    val model = hiltViewModel<LandingPageViewModel>()
    val data = LandingPageViewModelData(
        model
    )

    LandingPageComposable(
        LandingPageData(
            actions, data
        )
    )

}

@Composable
fun SignIn(
    navController: NavController
) {
    val actions = SignInActions(
        onSignIn = {
            navController.navigate(HomeGraph) {
                // Same clearing as onUserSignedIn, so a signed-in user cannot navigate Back into
                // the sign-in graph.
                popUpTo(SignInGraph) {
                    inclusive = true
                }
            }
        },
        onForgetPassword = {
            navController.navigate(ForgotPasswordRoute)
        },
        onSignUp = {
            navController.navigate(SignUpRoute)
        }
    )

    val signInViewModel = hiltViewModel<SignInViewModel>()

    // SignInViewModeData takes the same SignInViewModel type that Splash uses. Inside a NavHost,
    // though, the two screens hold separate instances.
    val model = SignInViewModeData(
        signInViewModel
    )

    SignInComposable(
        SignInData(
            actions, signInViewModeData = model
        )
    )

}

@Composable
fun SignUp(
    navController: NavController
) {
    // The email and password typed on this screen travel inside the ConfirmSignUpRoute object. No
    // view model state is handed over to the next screen.
    val actions = SignUpActions(
        onValidSignUp = { email, password ->
            navController.navigate(
                ConfirmSignUpRoute(email, password)
            )
        },
        onSignIn = {
            navController.navigate(SignInRoute)
        }
    )

    val signUpViewModel = hiltViewModel<SignUpViewModel>()

    val model = SignUpViewModelData(
        signUpViewModel
    )

    SignUpComposable(
        SignUpData(
            actions, model
        )
    )
}

@Composable
fun ForgotPassword(
    navController: NavController
) {
    val forgotPasswordActions = ForgotPasswordActions(
        onValidEmail = { email ->
            navController.navigate(
                ConfirmEmailForgotPasswordRoute(email)
            )
        }
    )

    // Forgot password is backed by ChangePasswordViewModel. The confirm and create screens later
    // fetch the same type again, not this instance.
    val forgotPasswordViewModel = hiltViewModel<ChangePasswordViewModel>()

    val model = ForgotPasswordViewModelData(
        forgotPasswordViewModel
    )

    ForgotPasswordComposable(
        ForgotPasswordData(
            forgotPasswordActions, model
        )
    )
}

@Composable
fun ConfirmSignUp(
    navController: NavController,
    email: String,
    password: String
) {
    // A freshly confirmed sign-up lands in UserProfileGraph instead of HomeGraph. It still drops
    // the whole sign-in graph, so Back cannot return to the confirmation screen.
    val actions = ConfirmSignUpActions(
        onSignedIn = {
            navController.navigate(UserProfileGraph) {
                popUpTo(SignInGraph) {
                    inclusive = true
                }
            }
        }
    )

    val changePasswordViewModel = hiltViewModel<ChangePasswordViewModel>()
    // This screen needs two view models. ConfirmSignUpViewModelData receives them in the order
    // change-password first, then sign-up.
    val signUpViewModel = hiltViewModel<SignUpViewModel>()

    val model = ConfirmSignUpViewModelData(
        changePasswordViewModel, signUpViewModel
    )

    // email and password are passed by name but sit in their own positions, which lets actions and
    // model follow positionally. If ConfirmSignUpData reorders its first two parameters, this call
    // stops compiling.
    ConfirmEmailSignUpComposable(
        ConfirmSignUpData(
            email = email,
            password = password,
            actions,
            model
        )
    )
}

@Composable
fun ConfirmEmailForgotPassword(
    navController: NavController,
    email: String
) {
    val actions = ConfirmEmailForgotPasswordActions(
        onValidCode = { confirmedEmail, code ->
            navController.navigate(
                CreateNewPasswordRoute(confirmedEmail, code)
            )
        }
    )

    val changePasswordViewModel = hiltViewModel<ChangePasswordViewModel>()
    val model = ConfirmEmailForgotPasswordViewModelData(changePasswordViewModel)

    ConfirmEmailForgotPasswordComposable(
        ConfirmEmailForgotPasswordData(
            email, actions, model
        )
    )
}

@Composable
fun CreateNewPassword(
    navController: NavController,
    email: String,
    code: Int
) {
    val actions = CreateNewPasswordActions(
        onPasswordReset = {
            navController.navigate(SignInRoute) {
                // Without inclusive, this pops everything above the landing page and keeps the
                // landing page itself, then pushes SignInRoute. For example, a back stack of
                // Landing, SignIn, ForgotPassword, ConfirmEmail, CreateNewPassword becomes
                // Landing, SignIn.
                popUpTo(LandingPageRoute)
            }
        }
    )
    // Like the earlier reset screens, this one fetches its own ChangePasswordViewModel. Only the
    // email and code carry state forward from the confirm step.
    val changePasswordViewModel = hiltViewModel<ChangePasswordViewModel>()
    val model = CreateNewPasswordViewModelData(changePasswordViewModel)

    CreateNewPasswordComposable(
        CreateNewPasswordData(
            email, code, actions, model
        )
    )
}
