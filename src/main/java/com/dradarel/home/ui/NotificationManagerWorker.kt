/*
 * Shows an export-progress notification from a WorkManager coroutine worker running as a
 * foreground data-sync task. doWork reads its display text, notification id, session id, a JSON
 * user and a progress maximum from input data. It builds an indeterminate notification on a
 * high-importance channel and promotes the worker to foreground with it. When progressMax is
 * positive, it collects the session from the injected repository and repaints a second builder
 * with real progress, cancelling work tagged "notification" once the count is reached. Otherwise
 * it posts the initial notification once.
 */
package com.dradarel.home.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradarel.core.data.R as PR_R
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class NotificationManagerWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Keys for the worker's input data; CHANNEL_ID is the channel both notification builders post
     * to.
     */
    companion object {
        const val TICKER = "TICKER"
        const val TITLE = "TITLE"
        const val CONTENT_TEXT = "CONTENT_TEXT"
        const val PROGRESS_MAX = "PROGRESS_MAX"
        const val ID = "ID"
        const val SESSION_ID = "SESSION_ID"
        const val USER = "USER"
        const val CHANNEL_ID = "PR_CHANNEL_ALERTING"
    }

    /**
     * Must be assigned before doWork reaches the progress branch, or reading it throws
     * UninitializedPropertyAccessException, which is caught and reported as failure.
     */
    @Inject
    lateinit var sessionRepository: SessionRepository

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Parse the worker's input data.
            val gson = Gson()
            val title = inputData.getString(TITLE).orEmpty()
            val ticker = inputData.getString(TICKER).orEmpty()
            val sessionID = inputData.getString(SESSION_ID).orEmpty()
            val contentText = inputData.getString(CONTENT_TEXT).orEmpty()
            // A missing ID falls back to 1, so workers started without one share a notification
            // slot.
            val id = inputData.getInt(ID, 1)
            // The default of 0 selects the one-shot initial notification instead of progress
            // tracking.
            val progressMax = inputData.getInt(PROGRESS_MAX, 0)
            val typeToken = object : TypeToken<User>() {}.type
            // A missing USER string gives null; in the progress branch the !! then throws and
            // doWork returns failure.
            val user = gson.fromJson<User?>(inputData.getString(USER), typeToken)

            // Create basic notification to push while determining if it should push an update or not.
            val notification = buildNotification(appContext, CHANNEL_ID, title, ticker, contentText)

            // Runs the worker as a foreground service showing the indeterminate notification
            // before any progress is known.
            setForeground(ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC))

            // Initialize values to update user on notification
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)
            // Starts with only an icon, so the updates it posts carry no title or ticker, only the
            // progress bar and, at the end, the completion text.
            val notificationBuilder = NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(PR_R.drawable.ic_pr_logo_export)

            // For example, PROGRESS_MAX 5 tracks progress against 5, while 0 or a negative value
            // just posts the built notification.
            when (progressMax > 0) {
                true -> updateNotification(
                    sessionRepository,
                    notificationBuilder,
                    user!!,
                    sessionID,
                    notificationManagerCompat,
                    id,
                    progressMax
                )

                else -> startInitialNotification(appContext, notification, id)
            }

            Result.success()
        } catch (e: Exception) {
            // Cancellation is recognised by its message text and reported as success rather than
            // failure.
            if (e.message == "Job was cancelled") return@withContext Result.success()
            e.printStackTrace()
            Result.failure()
        }
    }

    private fun buildNotification(
        context: Context,
        channelID: String,
        title: String,
        ticker: String,
        text: String,
    ): Notification {
        // Called before every build; the platform accepts creating a channel whose id already
        // exists.
        createNotificationChannel(channelID, context)
        return NotificationCompat.Builder(context, channelID)
            .setContentTitle(title)
            .setTicker(ticker)
            .setContentText(text)
            .setSmallIcon(PR_R.drawable.ic_pr_logo_export)
            .setOnlyAlertOnce(true)
            .setProgress(0, 0, true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .build()
    }

    @SuppressLint("MissingPermission")
    private fun startInitialNotification(context: Context, notification: Notification, id: Int) {
        // Without POST_NOTIFICATIONS, nothing extra is posted; only the foreground notification
        // from setForeground remains.
        if (ActivityCompat.checkSelfPermission(
                context,
                POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        NotificationManagerCompat.from(context).also { it.notify(id, notification) }
    }

    @SuppressLint("MissingPermission")
    private suspend fun updateNotification(
        sessionRepository: SessionRepository,
        notification: NotificationCompat.Builder,
        user: User,
        sessionID: String,
        from: NotificationManagerCompat,
        id: Int,
        progressMax: Int
    ) {
        // coroutineScope suspends until the launched collector ends, so doWork does not return
        // success while the session is still being watched.
        coroutineScope {
            launch {
                sessionRepository.getSpecificHistorySession(user, sessionID).collectLatest {
                    when (it) {
                        // Null emissions are skipped without repainting or posting.
                        null -> return@collectLatest
                        else -> {
                            // With progressMax 10, completed 4 shows a 4 of 10 bar; completed 10
                            // or more removes the bar and shows the completion text with "10".
                            val progressCurrent = it.session.completedVideosExported.toInt()
                            when (progressCurrent < progressMax) {
                                true -> notification.setProgress(
                                    progressMax,
                                    progressCurrent, false
                                )

                                else -> {
                                    notification.setProgress(0, 0, false)
                                        .setContentText(
                                            (applicationContext
                                                .getString(
                                                    PR_R.string.exporting_complete,
                                                    progressMax.toString()
                                                ))
                                        )

                                    // Cancels all work tagged "notification", which stops this
                                    // worker's collection too if it carries that tag.
                                    WorkManager.getInstance(appContext)
                                        .cancelAllWorkByTag("notification")
                                }
                            }
                        }
                    }

                    // The permission is checked again on every emission, so revoking it mid-export
                    // stops further updates.
                    if (ActivityCompat.checkSelfPermission(
                            applicationContext,
                            POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) return@collectLatest
                    // Reuses the same id, so each emission replaces the previous notification
                    // rather than adding a new one.
                    from.notify(id, notification.build())
                }
            }
        }
    }

    /**
     * Uses the same string for the channel's name and description.
     */
    private fun createNotificationChannel(channelID: String, context: Context) {
        val name = context.getString(PR_R.string.app_file_name)
        val descriptionText = context.getString(PR_R.string.app_file_name)
        val channel = NotificationChannel(channelID, name, IMPORTANCE_HIGH).apply {
            description = descriptionText
            enableVibration(true)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }
        channel.also {
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            it.let { notificationManager.createNotificationChannel(channel) }
        }
    }
}
