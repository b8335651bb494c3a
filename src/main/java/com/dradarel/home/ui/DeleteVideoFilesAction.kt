/*
 * A no-argument function calling fragment.deleteVideoFiles, which DeleteVideosRowContent passes to
 * fragment.dialog.
 */
package com.dradarel.home.ui

class DeleteVideoFilesAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() = fragment.deleteVideoFiles()
}
