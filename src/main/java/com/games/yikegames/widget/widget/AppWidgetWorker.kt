/*
 * Background job that refreshes the recommendation home-screen widget. doWork fetches the widget
 * list from ApiClient, falling back to LocalDataStore when that call throws, then requests
 * recommendations built from the play history. updateWidgets merges the two lists, stores the
 * result and binds up to seven slots in one shared RemoteViews. Each slot gets a click intent into
 * MainActivity and an image that Glide loads into WidgetBitmapTarget, which pushes the views to
 * every instance of RecommendWidgetProvider once its bitmap is ready.
 */
package com.games.yikegames.widget.widget

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.feedback.ApiClient
import app.storage.LocalDataStore
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.ui.main.activity.MainActivity
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition

class AppWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Square Glide target bound to one image view; each finished load applies the bitmap to the
     * shared RemoteViews and updates all widgets of the given provider component.
     */
    private class WidgetBitmapTarget(
        context: Context,
        size: Int,
        remoteViews: RemoteViews,
        appWidget: ComponentName,
        imageViewId: Int
    ) : AppWidgetTarget(context, size, size, imageViewId, remoteViews, appWidget) {

        // Hands the loaded bitmap to the widget on the main thread
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            APP.handler.post {
                super.onResourceReady(bitmap, transition)
            }
        }
    }

    /**
     * Always returns success, so a failed refresh is not retried by WorkManager; errors are only
     * printed.
     */
    override fun doWork(): Result {
        try {
            var widgetList: MutableList<GoodsBean>? = null
            try {
                // Only a thrown exception switches to the stored list; a response with no body or
                // no data leaves widgetList null, and the update below is skipped.
                widgetList = ApiClient.fetchWidgetList().execute().body()?.data
                LogUtils.d("AppWidgetManager widgetList$widgetList")
            }catch (e:Exception){
                e.printStackTrace()
                widgetList=LocalDataStore.getAppWidgets()
            }

            val playHistory = LocalDataStore.getPlayHistory()
            var recommendList: MutableList<GoodsBean>? = null
            if (!playHistory.isEmpty()){
                // Ids are joined with commas, e.g. a history of 12 and 34 becomes "12,34".
                val ids=playHistory.joinToString(",")
                // A failure here leaves the list null, so the widget list still updates the widget.
                recommendList = try {
                    ApiClient.fetchRecommendList(ids,"0").execute().body()?.data?.list?.toMutableList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }


            }

            // A null or empty list leaves the widget untouched, so the images already shown stay
            // until a later run succeeds.
            if (null != widgetList) {


                LogUtils.d(widgetList)
                if (widgetList.size > 0) {
                    updateWidgets(APP.context, widgetList,recommendList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }

    /**
     * recommendList is null when there is no play history or its request failed; in that case the
     * widget list is bound unchanged.
     */
    private fun updateWidgets(context: Context, widgetList: MutableList<GoodsBean>, recommendList: MutableList<GoodsBean>?) {
        try {
            LogUtils.d("AppWidgetManager updateWidgetApp" + widgetList.size)
            // Drop recommendations that are already shown in the widget list
            val iterator = recommendList?.iterator()
            // Removal goes through the iterator, so the list can shrink while it is walked; an item
            // is removed once however many widget entries share its code.
            while (iterator!=null && iterator.hasNext()){
                var recommended=iterator.next()
                if (widgetList.any { it.code == recommended.code }) {
                    iterator.remove()
                }
            }
            // Recommendations overwrite slots 2 and 3 only when the list has at least three items.
            // Example: seven widget items and filtered recommendations [A, B] put A at index 2 and
            // B at index 3; with exactly three items only index 2 is replaced.
            if (null != recommendList &&  widgetList.size>=3) {
                if (recommendList.size > 0) {
                    widgetList[2] = recommendList[0]
                }
                if (recommendList.size > 1 && widgetList.size > 3) {
                    widgetList[3] = recommendList[1]
                }
            }
            // The merged list, not the raw server list, is what gets stored.
            LocalDataStore.saveAppWidgetList(widgetList)

            val appWidgetProvider = ComponentName(context, RecommendWidgetProvider::class.java)

            val mRemoteViews = RemoteViews(context.packageName, R.layout.widget_recommend)


            // Image views and click containers are paired by index: slot 0 is the large recommend
            // cover, slots 1–3 are the top row and slots 4–6 the bottom row.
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
            for (index in 0 until size) {
                val intent = Intent(context, MainActivity::class.java)
                // A non-empty link wins; otherwise the detail route is built from the code, e.g.
                // code "abc" gives "/page/detail?code=abc". If both are empty, the intent carries
                // no url extra.
                if (!TextUtils.isEmpty(widgetList[index].link)) {
                    intent.putExtra("url", widgetList[index].link)
                } else if (!TextUtils.isEmpty(widgetList[index].code)) {
                    intent.putExtra("url", "/page/detail?code=" + widgetList[index].code)
                }

                // PendingIntent matching ignores extras, so a shared request code would make the
                // slots collide. A random code in 0–9999 keeps each slot's intent separate, and
                // FLAG_CANCEL_CURRENT replaces any earlier one that matches.
                val requestCode = (Math.random() * 10000).toInt()
                val pIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                mRemoteViews.setOnClickPendingIntent(mCoverContainer[index], pIntent)

                val roundedCorners = RoundedCorners(ConvertUtils.dp2px(8.0f))

                var coverUrl = widgetList[index].logo
                var mWidth = ConvertUtils.dp2px(90.0f)
                var mHeight = ConvertUtils.dp2px(90.0f)

                val mGlideOptions: RequestOptions
                // Slot 0 shows the cover field at 188×90 dp with CenterCrop filling the frame. The
                // others show the logo at 90×90 dp, scaled to fit.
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

                // Every load targets the same mRemoteViews, so each finished image pushes the
                // whole view set, including the click intents and the images already applied.
                try {

                    Glide.with(APP.context).asBitmap()
                        .load(coverUrl)
                        .apply(mGlideOptions)
                        .override(mWidth, mHeight)
                        .into(
                            WidgetBitmapTarget(
                                context, mWidth,
                                mRemoteViews, appWidgetProvider, mCoverImages[index]
                            )
                        )

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
