/*
 * Defines the sign-in destinations for Navigator. Most are classes, so any instance matches its
 * branch. Only CreateNewPassword, VerifyEmailSignUp and VerifyEmailForgotPassword have their
 * fields copied into the bundle.
 */
package com.dradarel.navigation

class SignInNavigationFlow: NavigationFlow() {
    class SignIn: NavigationFlow()
    class ForgotPassword: NavigationFlow()
     class SignUp : NavigationFlow()
    class CreateNewPassword(val email: String, val code: Int): NavigationFlow()
    class  ConfirmPassword(val email: String): NavigationFlow()
    class HomePage: NavigationFlow()
    class VerifyEmailSignUp(val email: String, val password: String): NavigationFlow()
    class VerifyEmailForgotPassword(val email: String): NavigationFlow()
    object LandingPage : NavigationFlow()
}
