/*
 * Home-screen widget provider that ties the widget lifecycle to background refreshes and
 * analytics. When the first instance is added, it stores a flag, reports AddWidgets and schedules
 * AppWidgetWorker as unique periodic work. Removing an instance reports RemoveWidgets, and
 * removing the last one cancels that work by the same name. onUpdate asks the worker for a
 * one-time network refresh, while the custom recommend-changed broadcast rebuilds the views
 * straight from LocalDataStore. Event reports fetch the advertising id on a worker thread and are
 * then tracked on the UI thread.
 */
package com.games.yikegames.widget.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.storage.LocalDataStore
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.ui.main.activity.MainActivity
import ads.AdvertisingIdHelper
import ads.EventTracker
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RecommendWidgetProvider : AppWidgetProvider() {
    private val logTag = "RecommendWidgetProvider"

    companion object {
        /**
         * Custom action handled in onReceive; getPlayingRecommendAction exposes it so that senders
         * use the same string.
         */
        private val actionPlayingRecommendChanged =
            "com.games.yikegames.widget.ACTION_PLAYING_RECOMMEND_CHANGED"

        fun getPlayingRecommendAction(): String {
            return actionPlayingRecommendChanged
        }

        /**
         * Runs on the executor thread started by reportWidgetState; if the advertising id cannot
         * be read, "gaid" is left out of the map rather than the event being dropped.
         */
        private fun loadGaidThenReport(
            context: Context,
            map: HashMap<String, Any>,
            isAdd: Boolean
        ) {
            try {
                val gaid = AdvertisingIdHelper.getGaid(context)
                map["gaid"] = gaid
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The event is reported even when the advertising id is unavailable
                ThreadUtils.runOnUiThread {
                    trackWidgetEvent(isAdd, map)
                }
            }
        }

        /**
         * isAdd picks the event name, AddWidgets for true and RemoveWidgets for false, with the
         * same map of promoter code, time, device fields and optional gaid.
         */
        private fun trackWidgetEvent(
            isAdd: Boolean,
            map: HashMap<String, Any>
        ) {
            if (isAdd) {
                EventTracker.trackEvent("AddWidgets", map)
            } else
                EventTracker.trackEvent("RemoveWidgets", map)
        }
    }

    /**
     * Name of the unique periodic work; onEnabled enqueues under it and onDisabled cancels under
     * it, so both must use this same value.
     */
    private val workName = "AppWidgetWorker"

    private fun reportWidgetState(isAdd: Boolean, context: Context) {
        try {
            val map = HashMap<String, Any>()
            // The "#end" marker is stripped from the stored promoter code, e.g. "abc#end" becomes
            // "abc".
            val promoter = LocalDataStore.getPromoter().replace("#end", "")
            val deviceIdValue = DeviceUtils.getUniqueDeviceId()
            val deviceModelValue = DeviceUtils.getModel()
            // Milliseconds are cut to whole seconds, e.g. 5,500 ms gives 5.
            val timeValue = TimeUtils.getNowMills() / 1000
            map["code"] = promoter
            map["time"] = timeValue
            map["deviceModel"] = deviceModelValue
            map["deviceId"] = deviceIdValue
            // A fresh single-thread executor per report keeps the advertising-id lookup off the
            // calling thread.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                loadGaidThenReport(context, map, isAdd)
            }
            // The thread ends once the report ran.
            executor.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds up to seven slots from the stored widget list into a new RemoteViews. A non-null
     * widgetId limits image updates to that one widget; null updates every instance of this
     * provider. Images reach the screen only as each AppWidgetTarget load finishes and pushes the
     * whole RemoteViews.
     */
    private fun buildRecommendViews(context: Context, widgetId: Int?): RemoteViews {
        //主widget 小组件
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_recommend)

        // No network call is made here: the views come only from what LocalDataStore already
        // holds, so an empty store leaves every slot unbound.
        val widgetList = LocalDataStore.getAppWidgets()
        LogUtils.d(logTag, "AppWidgetManager updateWidget", widgetList.size)
        val mCoverImages =
            arrayListOf(
                R.id.iv_recommend_cover,
                R.id.iv_top_first,
                R.id.iv_top_second,
                R.id.iv_top_third,
                R.id.iv_bottom_first,
                R.id.iv_bottom_second,
                R.id.iv_bottom_third

            )
        val mCoverContainer =
            arrayListOf(
                R.id.ll_recommend_cover,
                R.id.ll_top_first,
                R.id.ll_top_second,
                R.id.ll_top_third,
                R.id.ll_bottom_first,
                R.id.ll_bottom_second,
                R.id.ll_bottom_third,

            )

        //最小的数量 防止mCoverImages的数量和widgetList的数量不一致
        val size = Math.min(widgetList.size, mCoverImages.size)
        // Slot binding mirrors AppWidgetWorker.updateWidgets: the link before the code for the
        // url, a random request code per slot, slot 0 as the 188×90 dp cropped cover and the rest
        // as 90×90 dp fitted logos.
        for (index in 0 until size) {
            val intent = Intent(context, MainActivity::class.java)
            if (!TextUtils.isEmpty(widgetList[index].link)) {
                intent.putExtra("url", widgetList[index].link)
            } else if (!TextUtils.isEmpty(widgetList[index].code)) {
                intent.putExtra("url", "/page/detail?code=" + widgetList[index].code)
            }

            // Random request codes stop intents that differ only in their url extra from matching
            // each other.
            val requestCode = (Math.random() * 10000).toInt()
            val pIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(mCoverContainer[index], pIntent)

            val roundedCorners = RoundedCorners(ConvertUtils.dp2px(8.0f))
            var coverUrl = widgetList[index].logo
            var mWidth = ConvertUtils.dp2px(90.0f)
            var mHeight = ConvertUtils.dp2px(90.0f)

            val mGlideOptions: RequestOptions
            if (index == 0) {
                coverUrl=widgetList[index].cover
                mWidth = ConvertUtils.dp2px(188f)
                mGlideOptions =
                    RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                        .error(R.drawable.ic_banner_default)
                        .transform(CenterCrop(), roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                mGlideOptions =
                    RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                        .error(R.drawable.ic_banner_default)
                        .transform(FitCenter(), roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            // The spread intArrayOf targets a single widget id, while the ComponentName branch
            // updates all instances of this provider.
            val widgetBitmapTarget = if (null != widgetId) {
                AppWidgetTarget(
                    context.applicationContext, mWidth,
                    mHeight, mCoverImages[index], remoteViews, *intArrayOf(widgetId)
                )
            } else {
                val appWidgetProvider = ComponentName(context, RecommendWidgetProvider::class.java)
                AppWidgetTarget(
                    context.applicationContext, mWidth,
                    mHeight, mCoverImages[index], remoteViews, appWidgetProvider
                )
            }

            Glide.with(APP.context).asBitmap()
                .load(coverUrl)
                .apply(mGlideOptions)
                .override(mWidth, mHeight)
                .into(
                    widgetBitmapTarget

                )
        }
        return remoteViews
    }

    /**
     * Called for each removed instance: it records that the widget is gone and reports
     * RemoveWidgets, but leaves the scheduled work running until onDisabled.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LocalDataStore.saveAddWidget(false)
        if (context != null) {
            reportWidgetState(false, context)
        }
    }

    /**
     * Runs when the last instance is removed; cancelling by workName stops the periodic refresh
     * enqueued in onEnabled.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.let { WorkManager.getInstance(it).cancelUniqueWork(workName) }
    }

    /**
     * Runs when the first instance is added.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LocalDataStore.saveAddWidget(true)
        LogUtils.d(logTag, "AppWidgetManager onEnabled")
        context?.let {
            reportWidgetState(true, it)

            // WorkManager's minimum periodic interval is 15 minutes, and the job waits while the
            // battery is low.
            val request =
                PeriodicWorkRequest.Builder(
                    AppWidgetWorker::class.java,
                    PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
                    TimeUnit.MILLISECONDS

                )
                    .setConstraints(
                        Constraints.Builder().setRequiresBatteryNotLow(true)
                            .build()
                    )
                    .build()
            // KEEP leaves an already scheduled refresh with its existing timing instead of
            // replacing it.
            WorkManager.getInstance(it)
                .enqueueUniquePeriodicWork(
                    workName,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled, onDeleted and
        // onDisabled, so only the custom action needs handling here.
        super.onReceive(context, intent)
        val action = intent?.action
        LogUtils.d(logTag, "AppWidgetManager onReceive", action)
        if (actionPlayingRecommendChanged == action && context != null) {
            buildRecommendViews(context, null)
        }
    }

    /**
     * The given ids are not used, because the worker refreshes all instances through the
     * provider's ComponentName. This is a plain enqueue, not unique work, so each update broadcast
     * schedules its own run alongside the periodic one.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        try {

            LogUtils.d(logTag, "AppWidgetManager onUpdate")
            WorkManager.getInstance(context)
                .enqueue(OneTimeWorkRequest.from(AppWidgetWorker::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
