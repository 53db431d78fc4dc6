/*
 * Shows a vertically paged feed of images whose URLs come from remote endpoints chosen by the
 * stored config, and lets the user save the current image to the shared Pictures folder. initView
 * picks a loader from the config's source fields. Each loader enqueues an OkHttp request; on
 * success it appends a VideoBean to videoList on the UI thread, builds the recycler for the first
 * item or notifies the adapter after that, then chains the next request while pendingRequests
 * stays above zero. The page listener plays the selected item, records its position and starts a
 * new batch near the end of the list once the counter has reached zero. A download goes through a
 * permission check, a Glide bitmap load, a JPEG write and a media-scan broadcast.
 */
package app.obdezo

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseFragment
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.VideoBean
import com.games.yikegames.ui.main.video.VideoAdapter
import com.games.yikegames.ui.main.video.VideoLayoutManager
import com.games.yikegames.ui.main.video.VideoPageListener
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.LoadingListBinding3
import app.games.menu.ImageMenuBottomSheet
import ads.ElapsedTimer
import ads.EventTracker
import ads.ImageLoader
import ads.ShareHelper
import banner.BannerAdLoader
import intent.AdConfig
import media.MediaManager
import app.storage.LocalDataStore
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.min
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Implements the EasyPermissions callbacks, so results forwarded from onRequestPermissionsResult
 * come back to onPermissionsGranted or onPermissionsDenied.
 */
class ImageVideoFragment : BaseFragment<LoadingListBinding3>(R.layout.loading_list),
    EasyPermissions.PermissionCallbacks {

    /**
     * Created in setupRecycler; setPageListener attaches the page callbacks to this instance, so
     * it stays null until the first item arrives.
     */
    private var layoutManager: VideoLayoutManager? = null
    /**
     * Stays null until the first item is appended; every loader checks for null to decide between
     * building the recycler and notifying an insert.
     */
    var adapter: VideoAdapter? = null
        private set
    /**
     * Passed to VideoAdapter in setupRecycler. Each append is followed by notifyItemInserted for
     * the last index, and playVideoAt reads the url at the selected position.
     */
    val videoList: MutableList<VideoBean> = ArrayList()
    /**
     * Created on the first menu click and reused after that, so later clicks only show it again
     * when it is hidden.
     */
    private var shareDialog: ImageMenuBottomSheet? = null
    /**
     * Kept so onDestroy can cancel the infinite guide animation.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Read once at construction and read again in initView, so loaders use the config current when
     * the view is set up.
     */
    private var config: ConfigBean = LocalDataStore.getConfig()
    /**
     * Both the size of a batch and the prefetch distance: with 20, a new batch may start once
     * position + 10 reaches the list size.
     */
    private var pageSize: Int = 20
    /**
     * Counts requests still to be made in the current batch. Each loader callback decrements it
     * and chains the next request only while it stays above zero; a failed request sets it to
     * zero. At zero, setPageListener treats the batch as finished and may start a new one.
     */
    private var pendingRequests: Int = pageSize
    /**
     * -1 means no page is selected. Resetting it to -1 after each insert makes the next
     * onItemSelected for the same position count as a new page, so that page is played again and
     * the loading toast is not shown.
     */
    private var currentPosition = -1

    /**
     * closeFragment reads its elapsed time for the duration event and sends 0 when it is null; the
     * lifecycle methods pause, stop and release it through safe calls.
     */
    private var player: ElapsedTimer? = null

    companion object {
        fun newInstance(): ImageVideoFragment {
            return ImageVideoFragment()
        }
    }

    /**
     * Subscribes to three LiveEventBus keys with this fragment as lifecycle owner, so the
     * observers stop with the fragment. The banner is shown only when the config asks for it.
     */
    override fun initData() {
        // Replays index 0. If the list is still empty, the index access inside playVideoAt throws
        // and is caught there, so nothing changes.
        LiveEventBus.get<String>("event_refresh_video").observe(this) { playVideoAt(0) }
        LiveEventBus.get<String>("event_share_video").observe(this) { ShareHelper.share(APP.context, "") }
        LiveEventBus.get<String>("event_download_video").observe(this) { downloadImage() }
        // Only the exact string "1" shows the banner; a null anywhere in the config chain compares
        // unequal and skips it.
        if (config.app_adv_param?.img_config?.show_banner == "1") {
            BannerAdLoader.showBanner(requireActivity(), binding.flAdContainer)
        }
    }

    /**
     * Sets the height of the top bar, wires the capsule's menu and close buttons, then starts the
     * first batch with pendingRequests still at its initial pageSize.
     */
    override fun initView() {
        config = LocalDataStore.getConfig()
        // 51dp is converted to pixels because LayoutParams take pixel sizes.
        binding.frameTwo.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(51F)
        )
        val capsule = binding.capsule
        capsule.setOnMenuClickListener {
            EventTracker.trackEvent("video_menu")
            showShareMenu()
        }
        capsule.setOnCloseClickListener { closeFragment() }
        loadVideoSource()
        // Loading is asynchronous, so the shimmer is visible before any callback can run.
        showShimmer()
    }

    private fun showShimmer() {
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    /**
     * Chooses the loader. A missing sourceNew counts as "2" and goes to
     * loadVideoByDataSource("2"). Any other sourceNew falls back to source: "0" goes to
     * loadRawUrl, and "1" or a missing value goes to loadVideoFromParams. Example: sourceNew "1"
     * with source null calls loadVideoFromParams("1"). Any other source value starts nothing.
     */
    private fun loadVideoSource() {
        try {
            val videoSource = config.app_adv_param?.img_config?.sourceNew ?: "2"
            if (videoSource == "2") {
                loadVideoByDataSource(videoSource)
            } else {
                val source = config.app_adv_param?.img_config?.source ?: "1"
                when (source) {
                    "0" -> loadRawUrl(source)
                    "1" -> loadVideoFromParams(source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the sParams entry whose id equals dataSource, GETs its url and reads the JSON field
     * named by that entry's name. Each successful call adds at most one item.
     */
    private fun loadVideoFromParams(dataSource: String) {
        try {
            if (videoList.isEmpty()) clearList()
            var url = ""
            var paramName = ""
            // When several entries match, the last one wins. With no match the url stays empty,
            // Request.Builder.url throws IllegalArgumentException, and the outer catch swallows
            // it, so no request is sent.
            config.app_adv_param?.img_config?.sParams?.forEach { param ->
                if (dataSource == param.id) {
                    url = param.url ?: url
                    paramName = param.name ?: paramName
                }
            }

            val request = Request.Builder().url(url).get().build()
            // OkHttp runs these callbacks on a background thread, so every view or list change
            // goes through runOnUiThread; once the fragment is detached, activity is null and
            // those blocks are skipped.
            httpClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                        // A failure ends the chain, so it ends the batch too.
                        pendingRequests = 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                        // Worked example with pageSize 20: the first 200 response leaves 19, the
                        // next one 18. Any other status sets 0, which ends the batch.
                        pendingRequests = if (response.code == 200) pendingRequests - 1 else 0

                        if (response.code == 200) {
                            val body = response.body
                            // string() reads the whole body. A body that is not JSON makes the
                            // JSONObject constructor throw, and the catch below ends the callback
                            // without adding or chaining.
                            val bodyStr = body?.string() ?: ""
                            // optString returns an empty string when the key is missing, so the
                            // isEmpty check below skips that response.
                            val apiDataString = JSONObject(bodyStr).optString(paramName)
                            activity?.runOnUiThread {
                                if (pendingRequests >= 0 && !TextUtils.isEmpty(apiDataString)) {
                                    videoList.add(VideoBean(apiDataString))
                                    if (videoList.size > 0) {
                                        // The first item creates the layout manager, adapter and
                                        // page listener. Later items only notify an insert at the
                                        // last index.
                                        if (adapter == null) setupRecycler()
                                        else {
                                            currentPosition = -1
                                            adapter!!.notifyItemInserted(videoList.size - 1)
                                        }
                                    }
                                }
                                // Each successful response chains the next request for the same
                                // source until the batch counter runs out. Failures do not chain,
                                // so one failed request ends the chain and zeroes the counter.
                                if (pendingRequests > 0) loadVideoFromParams(dataSource)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works in two steps. This request returns JSON whose "url" field points to a second endpoint,
     * and fetchVideoJson then polls that endpoint for the field named by the matching entry's
     * name, "raw_url" by default.
     */
    private fun loadRawUrl(dataSource: String) {
        try {
            if (videoList.isEmpty()) clearList()
            var url = ""
            var paramName = "raw_url"
            config.app_adv_param?.img_config?.sParams?.forEach { param ->
                if (dataSource == param.id) {
                    url = param.url ?: url
                    paramName = param.name ?: paramName
                }
            }

            val request = Request.Builder().url(url).get().build()
            httpClient().newCall(request).enqueue(object : Callback {
                // On failure only the loading view is hidden; pendingRequests keeps its value.
                override fun onFailure(call: Call, e: IOException) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                        if (response.code == 200) {
                            val body = response.body
                            val bodyString = body?.string() ?: ""
                            // The first response is read by the fixed key "url", not by paramName,
                            // which is kept for the second step.
                            val apiDataString = JSONObject(bodyString).optString("url")
                            if (!TextUtils.isEmpty(apiDataString)) {
                                activity?.runOnUiThread {
                                    if (videoList.isEmpty()) clearList()
                                    // Runs on the UI thread, but fetchVideoJson only enqueues a
                                    // request, so the thread is not blocked.
                                    fetchVideoJson(apiDataString, paramName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the url for dataSource, keeping the last matching entry, and hands it to
     * resolveRedirect. Each item here is the URL a request ends up at, not a value from a response
     * body.
     */
    private fun loadVideoByDataSource(dataSource: String) {
        try {
            if (videoList.isEmpty()) clearList()
            var url = ""
            config.app_adv_param?.img_config?.sParams?.forEach { param ->
                if (dataSource == param.id) {
                    url = param.url ?: url
                }
            }
            resolveRedirect(dataSource, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests url and turns a successful response into one list item through scheduleAddVideo.
     * The counter is updated the same way as in the other loaders.
     */
    private fun resolveRedirect(dataSource: String, url: String) {
        val request = Request.Builder().url(url).get().build()

        httpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    activity?.runOnUiThread { hideLoading() }
                    pendingRequests = 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    activity?.runOnUiThread { hideLoading() }
                    pendingRequests = if (response.isSuccessful) pendingRequests - 1 else 0
                    if (response.isSuccessful) {
                        // response.request is the request that produced the final response, so
                        // after OkHttp follows redirects, which this client leaves enabled, this
                        // is the redirect target rather than the configured url.
                        val finalUrl = response.request.url.toString()
                        LogUtils.d("finalUrl:", finalUrl)
                        if (response.code == 301 || response.code == 302) {
                            val location = response.header("Location")
                            if (location != null) {
                                activity?.runOnUiThread { resolveRedirect(dataSource, location) }
                                return
                            }
                        }
                        // addVideoItem changes the list and adapter, so it is posted to the UI
                        // thread.
                        scheduleAddVideo(dataSource, finalUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The body is never read here, so closing the response in finally releases the
                    // connection on every path, including the early return.
                    response.close()
                }
            }
        })
    }

    private fun scheduleAddVideo(dataSource: String, finalUrl: String) {
        activity?.runOnUiThread { addVideoItem(finalUrl, dataSource) }
    }

    /**
     * Appends finalUrl while the counter is not negative, then chains another lookup for the same
     * dataSource while it is above zero. A batch of 20 makes up to 20 requests to the same
     * configured url, each adding whatever URL that request lands on.
     */
    private fun addVideoItem(finalUrl: String, dataSource: String) {
        if (pendingRequests >= 0 && !TextUtils.isEmpty(finalUrl)) {
            videoList.add(VideoBean(finalUrl))
            if (videoList.size > 0) {
                if (adapter == null) {
                    setupRecycler()
                } else {
                    currentPosition = -1
                    adapter!!.notifyItemInserted(videoList.size - 1)
                }
            }
        }
        if (pendingRequests > 0) loadVideoByDataSource(dataSource)
    }

    /**
     * API 34 and up counts either full READ_MEDIA_IMAGES or the partial
     * READ_MEDIA_VISUAL_USER_SELECTED grant. API 33 needs READ_MEDIA_IMAGES, and older releases
     * need READ_EXTERNAL_STORAGE.
     */
    private fun hasStoragePermission(): Boolean {
        val readImg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
                return true
            }
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return EasyPermissions.hasPermissions(requireContext(), readImg)
    }

    /**
     * Tags the permission request so onPermissionsGranted can tell its own results apart.
     */
    private val requestCode = 1005

    private fun onPageSelected(index: Int) {
    }

    /**
     * On API 34 and up both media permissions are requested together, so either a full or a
     * partial grant lets the download go ahead; older releases ask for one permission chosen by
     * API level.
     */
    private fun requestPermission() {
        LogUtils.e("requestPermission")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    requestCode,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
                    .setRationale(R.string.permission_remind)
                    .setPositiveButtonText(android.R.string.ok)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setTheme(R.style.PermissionDialogTheme)
                    .build()
            )
            return
        }
        val readImg: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }

        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(this, requestCode, readImg)
                .setRationale(R.string.permission_remind)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.cancel)
                .setTheme(R.style.PermissionDialogTheme)
                .build()
        )
    }

    /**
     * Any one of the three storage permissions in the granted list starts a single download of
     * currentImageUrl; the return keeps a double grant from downloading twice.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        if (requestCode == this.requestCode) {
            for (i in list.indices) {
                if (list[i] == Manifest.permission.READ_MEDIA_IMAGES ||
                    list[i] == Manifest.permission.READ_EXTERNAL_STORAGE ||
                    list[i] == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ) {
                    downloadBitmap(currentImageUrl)
                    return
                }
            }
        }
    }

    /**
     * Only a permanent denial opens the app settings dialog; an ordinary denial does nothing, so
     * the next download tap asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setThemeResId(R.style.PermissionDialogTheme).build().show()
        }
    }

    private var currentUrl: String = ""

    /**
     * Polls the same url repeatedly, reading paramName from each JSON body. An item is added and
     * the next call chained only while the counter stays above zero after its decrement: starting
     * from 20, responses 1 to 19 each add and chain, and the 20th brings the counter to 0 and adds
     * nothing.
     */
    private fun fetchVideoJson(url: String, paramName: String) {
        try {
            currentUrl = url
            val request = Request.Builder().url(url).get().build()
            httpClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                        pendingRequests = 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        activity?.runOnUiThread { hideLoading() }
                        pendingRequests = if (response.code == 200) pendingRequests - 1 else 0

                        if (response.code == 200) {
                            val body = response.body
                            val bodyString = body?.string() ?: ""
                            val apiDataString = JSONObject(bodyString).optString(paramName)

                            if (pendingRequests > 0) {
                                activity?.runOnUiThread {
                                    if (!TextUtils.isEmpty(apiDataString)) {
                                        videoList.add(VideoBean(apiDataString))
                                        if (videoList.size > 0) {
                                            if (adapter == null) setupRecycler()
                                            else {
                                                currentPosition = -1
                                                adapter!!.notifyItemInserted(videoList.size - 1)
                                            }
                                        }
                                    }
                                    fetchVideoJson(url, paramName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Touches the binding, so callers post it to the UI thread.
     */
    private fun hideLoading() {
        binding.loadingPage.visibility = View.GONE
    }

    private fun clearList() {}

    /**
     * Called only while adapter is null. It builds the vertical layout manager, wraps videoList in
     * the adapter and attaches the page listener. Any failure is caught and leaves adapter null,
     * so the next item tries again.
     */
    private fun setupRecycler() {
        try {
            val views = binding.listItemRecycler
            layoutManager = VideoLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = VideoAdapter(videoList, context)
            views.layoutManager = layoutManager
            views.adapter = adapter
            setPageListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setPageListener() {
        layoutManager?.setPageListener(object : VideoPageListener {
            // Maps the release direction to 0 for next and 1 for previous before forwarding it.
            override fun onItemReleased(isNext: Boolean, position: Int) {
                LogUtils.e("管理器监听：", "释放位置:$position isNext:$isNext")
                onPageSelected(if (isNext) 0 else 1)
            }

            override fun onItemSelected(position: Int, isToLast: Boolean) {
                LogUtils.e("管理器监听：", "释放位置:$position isBottom:$isToLast")
                // This local hides the parameter. It is true only when the same position is
                // selected again and the layout manager reports the end of the list.
                val isToLast = currentPosition == position && isToLast
                // A new position plays its image. Selecting the same position again without the
                // end flag does nothing here.
                if (!isToLast && currentPosition != position) {
                    playVideoAt(position)
                    if (AdConfig.isAdEnabled()) {
                        val adPerCount: Int = config.app_adv_param?.img_config?.ad_index ?: 5
                        // Example with ad_index 5: positions 5, 10 and 15 fire the event, while 0
                        // to 4 and 6 do not. A missing value counts as 5, and 0 or less turns the
                        // event off.
                        if (adPerCount > 0 && position >= adPerCount && position % adPerCount == 0) {
                            trackEvent("img_refresh")
                        }
                    }
                } else if (isToLast) {
                    ToastUtils.showLong("The img is loading")
                }
                currentPosition = position
                // Prefetch check. With pageSize 20, position 12 and 20 items: 12 + 10 = 22 >= 20,
                // so when no batch is running (counter at 0) the counter is reset to 20 and the
                // configured loader runs again. A nonzero counter means a batch is still running,
                // so none is started.
                if (position + pageSize * 0.5f >= videoList.size && pendingRequests == 0) {
                    pendingRequests = pageSize
                    loadVideoSource()
                }
            }
        })
    }

    /**
     * Set by playVideoAt to the image on screen and read by both download paths; an empty value
     * makes downloadBitmap return without doing anything.
     */
    private var currentImageUrl: String = ""
    /**
     * Downloads right away when the storage permission is held; otherwise it only asks, and
     * onPermissionsGranted performs the download after a grant.
     */
    private fun downloadImage() {
        if (hasStoragePermission()) downloadBitmap(currentImageUrl)
        else requestPermission()
    }

    /**
     * Cancelling the infinite animator ends it, which fires onAnimationEnd and hides the guide
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        player?.stop()
        player?.release()
    }

    override fun onResume() {
        super.onResume()
        MediaManager.refreshState()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        MediaManager.refreshState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("权限获取")
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Always closes the fragment and reports the back press as handled.
     */
    fun handleBackPress(): Boolean {
        //返回键关闭
        closeFragment()
        LogUtils.d("handleBackPress")
        return true
    }

    /**
     * Glide loads the bitmap asynchronously and saveImage runs in onResourceReady, so the toast
     * below appears when the load starts, not when the file is written.
     */
    private fun downloadBitmap(downloadUrl: String) {
        try {
            if (TextUtils.isEmpty(downloadUrl)) return
            Glide.with(this).asBitmap().load(downloadUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveImage(resource)
                    }
                })
            ToastUtils.showLong("Download started")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The name uses the current time in milliseconds, so saves in different milliseconds do not
     * collide. It returns without a message when the Pictures directory is missing and cannot be
     * created. On a write error it skips both the scan and the toast.
     */
    private fun saveImage(image: Bitmap) {
        val imageFileName = "JPEG_down" + System.currentTimeMillis() + ".jpg"
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString())

        if (!storageDir.exists() && !storageDir.mkdirs()) return
        val pictureFile = File(storageDir, imageFileName)
        val savedImagePath = pictureFile.absolutePath
        try {
            val fos: OutputStream = FileOutputStream(pictureFile)
            // Quality 100 is the highest JPEG quality.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        scanMediaFile(savedImagePath)
        ToastUtils.showLong("Image saved")
    }

    /**
     * Broadcasts a media-scan request for the file so it shows up in gallery apps. A null path
     * does nothing.
     */
    private fun scanMediaFile(imagePath: String?) {
        try {
            if (imagePath != null) {
                val contentUri: Uri = Uri.fromFile(File(imagePath))
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                requireActivity().sendBroadcast(mediaScanIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes this fragment through the activity's fragment manager, then reports the duration
     * from player, or 0 when there is none.
     */
    private fun closeFragment() {
        trackEvent("img_close")
        val tran = requireActivity().supportFragmentManager.beginTransaction()
        tran.remove(this)
        tran.commit()
        val params = HashMap<String, Any>()
        params["duration"] = player?.elapsed() ?: 0L
        EventTracker.trackEvent("img_duration", params)
    }

    /**
     * Takes the ImageView from child 0 of the recycler, the first attached item view, and loads
     * the url at position into it. An empty recycler, a missing view or an index out of range
     * throws and is caught, leaving currentImageUrl unchanged.
     */
    private fun playVideoAt(position: Int) {
        try {
            if (position >= 0) {
                hideAnimationView()
            }
            val params = HashMap<String, Any>()
            EventTracker.trackEvent("img_play", params)
            val image = binding.listItemRecycler.getChildAt(0)
                .findViewById<ImageView>(R.id.image)!!
            ImageLoader.loadWithSecondaryPlaceholder(image, videoList[position].url)
            currentImageUrl = videoList[position].url
            // Called on every play, but the guide runs only while consumeFirstImgGuide allows it.
            startBounceAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lazy value creates one client per fragment on first use. Creating it calls
     * requireActivity, so the first call must happen while the fragment is attached.
     */
    private fun httpClient(): OkHttpClient {
        return clientLazy.value
    }

    private val clientLazy = lazy { createHttpClient() }

    /**
     * Adds a 100 MiB HTTP cache in the VideoData folder under the app cache directory, and a
     * network interceptor that sees each request as it goes out.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(Cache(File(requireActivity().application.cacheDir, "VideoData"), 100 * 1024 * 1024L))
            .addNetworkInterceptor(createCacheInterceptor(requireActivity().application))
            .build()
    }

    /**
     * Builds a Chucker interceptor that keeps up to 250000 bytes of each body and reads response
     * bodies even when the app does not.
     */
    private fun createCacheInterceptor(application: Application): Interceptor {
        return ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application))
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
    }

    //播放下滑动画
    private fun startBounceAnimation() {
        // Returns right away unless consumeFirstImgGuide returns true, which gates whether the
        // guide is shown.
        if (!LocalDataStore.consumeFirstImgGuide()) {
            return
        }
        binding.imageView.visibility = View.VISIBLE
        // Moves the guide down 200 pixels and back, 1000 ms each way, repeating until cancelled.
        animator = ObjectAnimator.ofFloat(binding.imageView, "translationY", 0F, 200F)
        animator?.let {
            it.repeatMode = ValueAnimator.REVERSE
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = 1000
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // With infinite repeat this runs only after cancel(), which is when the guide gets
                // hidden.
                override fun onAnimationEnd(animation: Animator) {
                    binding.imageView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.start()
        }
    }

    /**
     * Hides the guide view without touching the animator.
     */
    private fun hideAnimationView() {
        binding.imageView.visibility = View.GONE
    }

    /**
     * Passed to formatDialogStyle from showShareMenu; nothing in this class sets them to true.
     */
    private var cutout = false
    private var landscape = false

    /**
     * Places the dialog at the bottom center. In portrait it fills the screen. In landscape a
     * share dialog takes the shorter screen side as its width and any other dialog the longer
     * side, at full height. Example on a 2340 x 1080 landscape screen: a share dialog is 1080
     * wide.
     */
    private fun formatDialogStyle(sheetDialog: AppCompatDialog?, isLand: Boolean, isCutout: Boolean, isFromShare: Boolean) {
        LogUtils.d("formatDialogStyle:", ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
        val params: WindowManager.LayoutParams? = sheetDialog?.window?.attributes
        params?.width = ScreenUtils.getAppScreenWidth()
        if (isLand && params != null) {
            params.width = min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
        }
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        sheetDialog?.window?.attributes = params
        if (isLand) {
            if (isFromShare) {
                sheetDialog?.window?.setLayout(
                    min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()),
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } else {
                sheetDialog?.window?.setLayout(
                    max(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()),
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            sheetDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Shows the menu, building it the first time, and applies the window layout again on each
     * show; a dialog that is already showing is left alone.
     */
    private fun showShareMenu() {
        val params = HashMap<String, Any>()
        EventTracker.trackEvent("menu_click", params)
        if (shareDialog == null) {
            shareDialog = ImageMenuBottomSheet(requireActivity())
            shareDialog?.show()
            formatDialogStyle(shareDialog, landscape, cutout, true)
        } else if (!(shareDialog?.isShowing ?: false)) {
            shareDialog?.show()
            formatDialogStyle(shareDialog, landscape, cutout, true)
        }
    }

    private fun trackEvent(scenarioId: String) {}

}
