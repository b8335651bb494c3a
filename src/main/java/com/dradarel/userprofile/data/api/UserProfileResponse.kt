/*
 * An empty class with no properties or methods.
 */
package com.dradarel.userprofile.data.api

class UserProfileResponse {
}
