/*
 * Collects a feedback, complaint or feature report with up to four screenshots and sends it
 * through ActionViewModel. The launch extra "type" picks one of three screen setups in initData
 * and fixes the feedback type code. Images go through a chain of steps: the add-slot click checks
 * media permission, the picker returns a URI, the URI becomes a file path, the file is compressed
 * when large, and it is uploaded with OkHttp. The returned URL is written into the shared
 * imageList that backs the grid. On submit, validation runs first, then the uploaded URLs are
 * joined into the request, and ResponseHandler turns each response state into loading, navigation
 * or a toast.
 */
package com.games.yikegames.ui.mine.activity

import ads.EventTracker
import ads.ImageLoader
import ads.launchInActivity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListFormBinding
import app.error.AuthGuard
import app.error.RequestSignInterceptor
import app.network.ServerUrl
import app.storage.GameCache
import app.viewmodel.ActionViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.FeedBackBean
import com.games.yikegames.logic.model.FeedBackImgBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.activity.MediaViewerActivity
import com.games.yikegames.ui.mine.adapter.FeedBackImgAdapter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import compress.ImageCompressor
import flow.ResponseCollector
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.AppSettingsDialog

class FeedBackSubmitActivity : BaseActivity<ListFormBinding>(R.layout.list_form),
    EasyPermissions.PermissionCallbacks {

    private val viewModel: ActionViewModel by viewModels()
    /**
     * Feedback type code sent with the request. initData overwrites it in every recognized branch,
     * so this default is kept only when the "type" extra is missing or unrecognized.
     */
    private var feedBackType = "6"
    private val maxImageCount = 4
    /**
     * The two length limits below feed only the counter labels; the watchers in initView do not
     * cut the text.
     */
    private val contentMaxLength = 240
    private val contactMaxLength = 30

    companion object {
        /**
         * Opens the complaint form, which shows the target's icon and name. ctype becomes the
         * submitted feedback type.
         */
        fun startComplaint(
            context: Context,
            appIcon: String,
            appName: String,
            subTitle: String,
            ctype: String
        ) {
            context.startActivity(
                Intent(context, FeedBackSubmitActivity::class.java).apply {
                    putExtra("type", "complaints")
                    putExtra("appIcon", appIcon)
                    putExtra("appName", appName)
                    putExtra("subTitle", subTitle)
                    putExtra("ctype", ctype)
                }
            )
        }

        /**
         * Opens the feature form, in which the header and the footer and container sections are
         * hidden; ctype becomes the feedback type.
         */
        fun startFunction(context: Context, subTitle: String, ctype: String) {
            context.startActivity(
                Intent(context, FeedBackSubmitActivity::class.java).apply {
                    putExtra("type", "function")
                    putExtra("subTitle", subTitle)
                    putExtra("ctype", ctype)
                }
            )
        }


        /**
         * Opens the suggestion form. Only the "type" extra is set, because initData uses a fixed
         * type code for this branch.
         */
        fun startSuggestions(context: Context) {
            context.startActivity(
                Intent(context, FeedBackSubmitActivity::class.java).apply {
                    putExtra("type", "suggestions")
                }
            )
        }
    }

    /**
     * Backing list for the image grid. The add slot is kept as the last entry while fewer than
     * four images exist. Uploaded entries come before it, in upload order.
     */
    private val imageList = ArrayList<FeedBackImgBean>()
    /**
     * Lazily built, so the first access in initView creates it around the same imageList instance
     * that later edits mutate.
     */
    private val imageAdapter: FeedBackImgAdapter by lazy {
        FeedBackImgAdapter(imageList).apply {
            animationEnable = false
            addChildClickViewIds(R.id.iv_del)
            setOnItemChildClickListener { adapter, view, position ->
                removeImage(position)
            }
            setOnItemClickListener { adapter, view, position ->
                if (position == imageList.size - 1 && imageList[position].isAdd) {
                    onAddImageClick()
                } else {
                    // The viewer gets only entries that have a remote URL. Uploaded entries come
                    // before the add slot, so the tapped position still indexes the same image in
                    // the filtered list.
                    MediaViewerActivity.start(this@FeedBackSubmitActivity,
                        ArrayList(imageList.filter {
                            !TextUtils.isEmpty(it.remoteUrl)
                        }.map {
                            it.remoteUrl!!
                        }),
                        position
                    )
                }

            }
        }
    }
    private val permissionRequestCode = 1002

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                LogUtils.e("报错")
                return@registerForActivityResult
            }
            val imageUri: Uri? = result.data?.data
            // Asks the provider for the DATA column so that a direct file path can be read without
            // copying when the provider has one.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = imageUri?.let {
                contentResolver.query(it, projection, null, null, null)
            }
            // A null URI leaves the cursor null, so every step here is null-safe. An empty cursor
            // or an absent DATA column (index -1) gives no path.
            val hasRow = cursor?.moveToFirst() == true
            val columnIndex = cursor?.getColumnIndex(projection[0])
            // When hasRow is true the cursor is non-null, so columnIndex is non-null there as
            // well.
            val imagePath = if (hasRow && columnIndex!! >= 0) cursor?.getString(columnIndex) else null
            cursor?.close()
            if (imagePath != null) {
                prepareAndUpload(imagePath)
            } else {
                imageUri?.let { uri ->
                    // Fall back to copying the content into a temporary file
                    getPathFromUri(this, uri)?.let { path ->
                        prepareAndUpload(path)
                    }
                }
            }
        }

    /**
     * Configures the visible sections, hints and labels from the launch extras. Any exception
     * thrown during setup is printed, and the layout's default state remains.
     */
    override fun initData() {
        try {
            when (intent?.getStringExtra("type")) {

                "complaints" -> {
                    // Missing extras fall back to empty strings. An empty ctype therefore submits
                    // an empty feedback type.
                    val appIcon = intent?.getStringExtra("appIcon") ?: ""
                    val appName = intent?.getStringExtra("appName") ?: ""
                    val subTitle = intent?.getStringExtra("subTitle") ?: ""
                    val ctype = intent?.getStringExtra("ctype") ?: ""
                    feedBackType = ctype
                    binding.titleBinding.tvTitle.text = resources.getString(R.string.complaints)
                    binding.tvHeader.text = resources.getString(R.string.submit)
                    ImageLoader.loadWithDefaultError(binding.ivAppIcon, appIcon)
                    binding.tvSubtitle.text = appName
                    binding.tvName.text = resources.getString(R.string.complaint_object)
                    binding.tvExtra4.text = subTitle
                    binding.etSearch.hint = resources.getString(R.string.complaints_content_hint)
                    // Each branch enables the submit button. When no branch matches, the button
                    // keeps whatever state the layout gives it.
                    binding.btnSubmit.isEnabled = true

                }

                "function" -> {
                    val subTitle = intent?.getStringExtra("subTitle") ?: ""
                    val ctype = intent?.getStringExtra("ctype") ?: ""
                    feedBackType = ctype
                    binding.tvExtra4.text = subTitle
                    binding.titleBinding.tvTitle.text = resources.getString(R.string.function)
                    binding.tvName.isVisible = false
                    binding.tvHeader.isVisible = true
                    binding.tvHeader.text = resources.getString(R.string.function)
                    binding.llFooter.visibility = View.GONE
                    binding.llContainer.visibility = View.GONE
                    binding.etSearch.hint = resources.getString(R.string.suggestions_hint)
                    binding.btnSubmit.isEnabled = true
                }

                "suggestions" -> {
                    feedBackType = "14"
                    binding.titleBinding.tvTitle.text = resources.getString(R.string.suggestions)
                    binding.tvHeader.isVisible = false
                    binding.tvExtra4.text = resources.getString(R.string.suggestions)
                    binding.tvName.text = ""
                    binding.llFooter.visibility = View.GONE
                    binding.llContainer.visibility = View.GONE
                    binding.etSearch.hint = resources.getString(R.string.suggestions_hint)
                    binding.btnSubmit.isEnabled = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The feedback collector keeps the loading state and leaves unauthorized failures unhandled.
        launchInActivity {
            viewModel.feedback.collect(
                ResponseHandler(
                    true,
                    "loading...",
                    keepLoading = true,
                    handleAuthFailure = false,
                    activity = this@FeedBackSubmitActivity
                )
            )
        }
    }

    /**
     * Wires the submit, hint and back actions, seeds the grid with one add slot, and attaches the
     * character counters.
     */
    override fun initView() {
        binding.titleBinding.tvTitle.text = ""
        binding.titleBinding.ivBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            // Submission waits for validation, so the request never goes out without at least one
            // uploaded image URL.
            if (validateSubmission()) {
                try {
                    // FeedBackBean receives, in order: null, the type code, the etInput text, the
                    // etSearch text, and the remote URLs joined by commas. For example, two
                    // uploads give "u1,u2".
                    viewModel.sendFeedback(
                        FeedBackBean(
                            null,
                            feedBackType,
                            binding.etInput.text.toString().trim(),
                            binding.etSearch.text.toString().trim(),
                            imageList.filter {
                                !TextUtils.isEmpty(it.remoteUrl)
                            }.map { it.remoteUrl!! }.joinToString(",")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvDesc.setOnClickListener {
            FeedBackCombineHintActivity.start(this)
        }
        // Seeds the single add slot. Without it the grid would show nothing to tap, and the
        // uploads would have no last entry to fill.
        imageList.add(FeedBackImgBean())
        // Three columns, so four images plus no add slot fill one full row and part of a second.
        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        binding.rvList.adapter = imageAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Shows the current length against the limit, for example "12/240".
                binding.tvExtra1.text = "$length/$contentMaxLength"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                binding.tvStatus.text = "$length/$contactMaxLength"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }


    /**
     * Checks run in order and stop at the first failure, showing a toast for it: content present,
     * content length, contact present, at least one uploaded image, and for complaints only the
     * agreement checkbox.
     */
    private fun validateSubmission(): Boolean {
        if (binding.etSearch.text.toString().trim().isEmpty()) {
            ToastUtils.showLong("Please input content")
            return false
        }

        // This measures the character length of the raw text, including surrounding spaces, not a
        // word count.
        if (binding.etSearch.text.length < 10) {
            ToastUtils.showLong("Please enter at least 10 words")
            return false
        }

        if (binding.etInput.text.toString().trim().isEmpty()) {
            ToastUtils.showLong("Please input contact")
            return false
        }

        if (imageList.filter { !TextUtils.isEmpty(it.remoteUrl) }
                .isEmpty()) {
            ToastUtils.showLong("Please upload img")
            return false
        }
        if (intent?.getStringExtra("type") == "complaints" && !binding.cbFirst.isChecked) {
            ToastUtils.showLong("Please check the agreement")
            return false
        }
        return true
    }

    /**
     * Reports whether the picker may open. On API 34 and above, full image access returns at once;
     * otherwise the user-selected partial grant is enough. API 33 uses READ_MEDIA_IMAGES, and
     * older versions use READ_EXTERNAL_STORAGE.
     */
    private fun hasImagePermission(): Boolean {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    return true
                }
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        return EasyPermissions.hasPermissions(this, permission)
    }

    /**
     * Uploads the file at path, first compressing it when its size is above 0.6 MB. Sizes reported
     * in any unit other than MB are uploaded as they are.
     */
    private fun prepareAndUpload(path: String) {
        val sizeInfo = FileUtils.getSize(path)
        if (sizeInfo.contains("MB")) {
            // The size string is parsed as a number after the unit is removed and any comma is
            // turned into a point, so "1,25MB" becomes 1.25. That is above 0.6, so the image is
            // compressed.
            val megabytes = sizeInfo.replace("MB", "").replace(",", ".").toDouble()
            if (megabytes > 0.6) {
                // The image is compressed to a JPEG bounded by 800 by 400, and the compressed file
                // is uploaded in place of the original.
                val file = ImageCompressor.Builder(APP.context).setMaxWidth(800f).setMaxHeight(400f)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG).build()
                    .compressToFile(File(path))
                uploadFile(file)
            } else {
                uploadFile(File(path))
            }
        } else {
            uploadFile(File(path))
        }

    }

    /**
     * A fixed name in internal app storage, so each copy replaces the content of the one before.
     */
    private fun getTempPictureFile(): File {
        return File(
            PathUtils.getInternalAppFilesPath(),
            "tempPicture.jpg"
        )
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. A null stream gives null. The caller
     * owns the input stream and closes it, and the output is closed here by use.
     */
    @Throws(IOException::class)
    private fun copyStreamToTempFile(inputStream: InputStream?): File? {
        if (inputStream == null) {
            return null
        }
        val tempFile = getTempPictureFile()
        FileOutputStream(tempFile).use { outputStream ->
            val buffer = ByteArray(8 * 1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
        }
        return tempFile
    }

    /**
     * Removes the entry and, if the list is then under the limit with no add slot left, appends
     * one. For example, removing one image from four full slots gives three images plus the add
     * slot.
     */
    private fun removeImage(position: Int) {
        imageList.removeAt(position)
        if (imageList.size < maxImageCount) {
            val hasAdd = imageList.filter {
                it.isAdd
            }
            if (hasAdd.isEmpty()) {
                imageList.add(FeedBackImgBean())
            }
        }

        imageAdapter.setList(imageList)

        val hasPath = imageList.filter {
            !TextUtils.isEmpty(it.remoteUrl)
        }
        // The counter counts uploaded entries only, so the add slot is never included.
        binding.tvExtra2.text = "${hasPath.size}/$maxImageCount"
    }

    /**
     * Picks from external image media. The result is handled by pickImageLauncher.
     */
    private fun openImagePicker() {
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        pickImageLauncher.launch(pickIntent)
    }

    /**
     * On API 34 and above, both the full and the user-selected media permissions are requested, so
     * a partial grant still lets the picker open through onPermissionsGranted.
     */
    private fun requestStoragePermission() {
        LogUtils.e("requestPermission")
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                this,
                permissionRequestCode,
                *permissions
            )
                .setRationale(R.string.rationale_file)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.cancel)
                .setTheme(R.style.DialogTheme)
                .build()
        )
    }

    /**
     * Entry point for the add slot: it opens the picker directly, or asks for permission first and
     * then opens it from the grant callback.
     */
    private fun onAddImageClick() {
        if (hasImagePermission()) {
            openImagePicker()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Fills the trailing add slot with the new path and turns it into an image entry, then appends
     * a new add slot while the list has fewer than four entries. For example, [A, B, add] becomes
     * [A, B, C, add], but [A, B, C, add] becomes [A, B, C, D] with no slot.
     */
    private fun updateImageState(isUploading: Boolean, path: String) {
        try {
            // Assumes the last entry is the add slot. This holds because an upload starts only
            // from a tap on that slot.
            val listData = imageList[imageList.size - 1]
            if (isUploading) {
                listData.localUrl = path
            } else {
                listData.remoteUrl = path
            }
            listData.isAdd = false
            imageList[imageList.size - 1] = listData
            if (imageList.size < maxImageCount) {
                imageList.add(FeedBackImgBean())
            }

            imageAdapter.setList(imageList)

            val hasPath = imageList.filter {
                !TextUtils.isEmpty(it.remoteUrl)
            }
            binding.tvExtra2.text = "${hasPath.size}/$maxImageCount"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the file as the multipart part "file" and shows the base dialog until the call
     * finishes. The result reaches the UI only through the callback.
     */
    private fun uploadFile(file: File): String? {
        var res: String? = ""
        showDialog()
        // A new client is built for each upload, with one-minute limits on the whole call and on
        // connect, read and write. Request signing is applied by RequestSignInterceptor.
        val okHttpClient = OkHttpClient().newBuilder()
            .callTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(RequestSignInterceptor())
            .addInterceptor {
                it.proceed(it.request())
            }
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .build()
        val mediaType = "image/*".toMediaTypeOrNull()
        val fileBody = file.asRequestBody(mediaType)
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, fileBody)
            .build()
        val request = Request.Builder()
            .url(ServerUrl.of("https://api.portal.example/game/upload"))
            .post(requestBody)
            .build()
        // Passing the call through FirebasePerfOkHttpClient lets Firebase Performance record it.
        // The callbacks run on an OkHttp worker thread, which is why UI changes are posted to the
        // main thread.
        FirebasePerfOkHttpClient.enqueue(
            okHttpClient.newCall(request),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // On a network failure the dialog is hidden and no list entry changes, so the
                    // add slot stays available for a retry.
                    this@FeedBackSubmitActivity.runOnUiThread {
                        hideDialog()
                        LogUtils.e("网络错误", e.message)
                        e.printStackTrace()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    this@FeedBackSubmitActivity.runOnUiThread {
                        hideDialog()
                    }
                    try {
                        val responseBody = response.body?.string()
                        if (responseBody != null) {
                            val json = JSONObject(responseBody)
                            // Success requires code 1. "data" is read as a string and parsed again
                            // as JSON, so it may be either a nested object or a JSON-encoded
                            // string that holds "url".
                            if (json.optInt("code") == 1) {
                                res = json.optString("data")
                                val data = res.orEmpty()
                                val jsonObject = JSONObject(data)
                                val path = jsonObject.optString("url")
                                LogUtils.e("Upload success", path)
                                this@FeedBackSubmitActivity.runOnUiThread {
                                    // The list mutation and the adapter refresh happen on the main
                                    // thread, because imageList is also changed by UI taps.
                                    updateImageState(false, path)
                                }
                                ToastUtils.showLong("Upload success")
                            } else {
                                LogUtils.e("Upload failure")
                                ToastUtils.showLong("Upload failure")
                            }
                        } else {
                            ToastUtils.showLong("Upload failure")
                            LogUtils.e("Upload failure")
                        }
                    } catch (e: Exception) {
                        ToastUtils.showLong("Upload failure")
                        e.printStackTrace()
                    }
                }
            }
        )
        // The upload is asynchronous; the response is applied by the callback, not through res
        return res
    }

    /**
     * Turns a content URI into a readable file path by copying its bytes into the temporary file.
     * It returns null when the URI has no authority, when the stream cannot be opened, or when the
     * copy fails.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var path: String? = null
        uri.authority?.let {
            try {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    copyStreamToTempFile(inputStream)?.path
                }?.let {
                    path = it
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path
    }

    /**
     * Opens the system settings prompt only if a permission was permanently denied. An ordinary
     * denial does nothing, and the user can tap the add slot again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            AppSettingsDialog.Builder(this)
                .setThemeResId(R.style.DialogTheme)
                .build()
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("权限获取")
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Any one granted media permission for this request code is enough to open the picker, which
     * covers full, partial and legacy storage access.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == permissionRequestCode &&
            (
                    perms.any { it == Manifest.permission.READ_MEDIA_IMAGES } || perms.any {
                        it == Manifest.permission.READ_EXTERNAL_STORAGE
                    } ||
                            perms.any {
                                it == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            }
                    )
        ) {
            openImagePicker()
        }
    }


    /**
     * Maps each response state from the feedback flow to UI effects. showLoading controls the
     * loading overlay, and handleAuthFailure controls whether failures are passed to AuthGuard.
     */
    private class ResponseHandler(
        private val showLoading: Boolean = false,
        private val loadingText: String = "loading...",
        private val keepLoading: Boolean = false,
        private val handleAuthFailure: Boolean = false,
        private val activity: FeedBackSubmitActivity
    ) : ResponseCollector<BaseResponse> {

        override suspend fun emit(value: BaseResponse) {
            handleResponse(value)
        }

        suspend fun handleResponse(value: BaseResponse) {
            when (value) {
                is StartResponse -> {
                    if (showLoading) {
                        // The same loadingText is passed later to dismissLoading in the
                        // CompletionResponse branch.
                        APP.eventViewModel.showLoading(loadingText)
                    }
                }

                is SuccessResponse -> {
                    try {
                        // Records the success with the current game's code and name, or an empty
                        // code when no game is cached.
                        val gamesBean = GameCache.getCurrentGame()
                        EventTracker.trackEvent("menu_detail_success", HashMap<String, String>().apply {
                            this["game_id"] = gamesBean?.code ?: ""
                            this["game_name"] = EventTracker.gameName(gamesBean)
                            this["type"] = "feedback"
                        })
                        // Closes the earlier feedback screens before the success screen opens, so
                        // going back from it does not return into the feedback flow.
                        ActivityUtils.finishActivity(FeedBackAppletActivity::class.java)
                        ActivityUtils.finishActivity(FeedBackCombineHintActivity::class.java)
                        ActivityUtils.finishActivity(FeedBackTypeListActivity::class.java)
                        // After a 100 ms delay, the success screen is shown and this form closes.
                        ThreadUtils.runOnUiThreadDelayed({
                            FeedBackSubmitSuccessActivity.start(activity)
                            activity.finish()
                        }, 100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                is FailureResponse -> {
                    LogUtils.e("请求失败 = $value ")
                    // A failure message, when present, is passed along when the loading overlay is
                    // dismissed.
                    value.info?.let { APP.eventViewModel.dismissLoading(it) }
                    if (handleAuthFailure) {
                        // A missing code is passed as 1.
                        AuthGuard.handleUnauthorized(value.code ?: 1)
                    }
                    // The toast is delayed by 100 ms, so the loading overlay is dismissed before
                    // it appears.
                    ThreadUtils.runOnUiThreadDelayed({
                        APP.eventViewModel.showToast("Submit failure")
                    }, 100)
                }

                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingText)
                    }

                }

                is EmptyResponse -> {

                }

            }
        }
    }
}
