/*
 * Collects a feedback report made of a description typed into phoneInput, a contact typed into
 * nameInput, a type chosen from six radio options, and up to four images. Adding an image first
 * checks or requests a permission. It then opens the system picker and resolves a file path from
 * the returned URI; when no path is found, the content is copied into a temp file. Large files are
 * compressed, and the file is sent as a multipart upload whose callback fills the trailing slot of
 * imageList. imageList is shared with the grid adapter, so every change is followed by setList and
 * a counter refresh. Submission passes through validateInput, and results from the view model's
 * feedbackFlow are handled by FeedbackResponseCollector.
 */
package com.games.yikegames.ui.mine.activity

import ads.launchInActivity
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.recyclerview.widget.GridLayoutManager
import app.network.ServerUrl
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseActivity
import com.games.yikegames.logic.model.FeedBackImgBean
import com.games.yikegames.ui.activity.MediaViewerActivity
import com.games.yikegames.ui.mine.adapter.GeneralFeedBackImgAdapter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.safedk.android.utils.Logger
import compress.ImageCompressor
import app.databinding.SettingsBinding
import decoration.GridSpacingDecoration
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.error.RequestSignInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Interceptor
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
import app.viewmodel.LoginViewModel

/**
 * Implements the EasyPermissions callbacks, so results of requestImagePermission reach
 * onPermissionsGranted or onPermissionsDenied once onRequestPermissionsResult forwards them.
 */
class FeedbackActivity : BaseActivity<SettingsBinding>(R.layout.setting), EasyPermissions.PermissionCallbacks {

    companion object Starter {
        /**
         * Opens the screen through startActivityLogged, with a plain intent and no extras.
         */
        fun startFeedbackActivity(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            startActivityLogged(context, intent)
        }

        // Logs the call before starting the activity; a null intent is ignored
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }


    private val viewModel: LoginViewModel by viewModels()
    /**
     * The add placeholder only reappears while the list holds fewer items than this. After three
     * uploads the list is three images plus the placeholder, and a fourth upload leaves four
     * images and no add slot.
     */
    private val maxImages = 4
    /**
     * The grid adapter is built over this same list. When the add placeholder is present it is the
     * last element, and filling an image always writes into that last element.
     */
    private val imageList: MutableList<FeedBackImgBean> = mutableListOf()

    /**
     * Values 1 to 6 map to optionOne through optionSix. It starts at 1 to match optionOne being
     * checked in initView, and it is sent as a string.
     */
    private var feedbackType = 1

    /**
     * Used only for the character counter text, for example "35/220"; nothing in this file cuts
     * the input at this length.
     */
    private val maxLength = 220
    /**
     * Runs the checks in order: non-blank description, at least one item with a remoteUrl, and a
     * contact that matches the email or the phone pattern. The first failing check shows a toast
     * and returns false.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.phoneInput.text.trim().toString())) {
            ToastUtils.showLong("Please enter the details you want to feedback")
            return false
        }
        val imgList = mutableListOf<String>()
        imageList.forEach {
            if (!TextUtils.isEmpty(it.remoteUrl)) {
                imgList.add(it.remoteUrl!!)
            }
        }
        if (imgList.isEmpty()) {
            ToastUtils.showLong("Please upload img")
            return false
        }

        // Tests the untrimmed contact text, while submission sends the trimmed text. A leading
        // space therefore fails the phone pattern, but it can still pass the loose email pattern.
        if (!isEmailAddress(binding.nameInput.text) && !isPhoneNumber(binding.nameInput.text)) {
            ToastUtils.showLong("Please enter a valid phone number or email address")
            return false
        }
        return true
    }

    private fun isEmailAddress(str: CharSequence): Boolean {
        // Matches any text with at least one character on each side of an @. For example, "a@b"
        // matches, while "@b" and "a@" do not.
        val pattern = Pattern.compile("^(.+)@(.+)$")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    private fun isPhoneNumber(str: CharSequence): Boolean {
        // Accepts an optional leading + followed by 7 to 15 digits in total (6 to 14, plus one
        // more). For example, "+1234567" matches and "123456" does not.
        val pattern = Pattern.compile("^(|\\+)[0-9]{6,14}[0-9]$")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * Built lazily on first use in initData. The delete child view removes its item, a tap on the
     * trailing add placeholder starts the permission and picker path, and a tap on any other item
     * opens the viewer over the uploaded URLs.
     */
    private val imageAdapter: GeneralFeedBackImgAdapter by lazy {
        GeneralFeedBackImgAdapter(imageList).apply {
            animationEnable = false
            addChildClickViewIds(R.id.delete)
            setOnItemChildClickListener { _, view, position ->
                removeImage(position)
            }
            setOnItemClickListener { _, view, position ->
                if (position == imageList.size - 1 && imageList[position].isAdd) {
                    if (hasImagePermission()) {
                        openImagePicker()
                    } else {
                        requestImagePermission()
                    }
                } else {
                    val imgList = arrayListOf<String>()
                    imageList.forEach {
                        if (!TextUtils.isEmpty(it.remoteUrl)) {
                            imgList.add(it.remoteUrl!!)
                        }
                    }
                    // Uploads fill items in order before the trailing placeholder, so a tapped
                    // uploaded item's position also indexes imgList, which holds only items that
                    // have a remoteUrl.
                    MediaViewerActivity.start(this@FeedbackActivity, imgList, position)
                }

            }
        }
    }

    /**
     * Tags the image-permission request, so onPermissionsGranted reacts only to this request.
     */
    private val permissionRequestCode = 1003
    override fun initData() {
        // Seeds the list with the single add placeholder, so the grid starts with one tappable
        // slot.
        imageList.add(FeedBackImgBean())
        // Uses four columns, matching maxImages, so all slots fit on one row, with 6dp spacing
        // from the decoration.
        binding.list.layoutManager = GridLayoutManager(this, 4)
        binding.list.addItemDecoration(
            GridSpacingDecoration(
                4,
                SizeUtils.dp2px(6f)
            )
        )
        binding.list.adapter = imageAdapter

        // Every value from feedbackFlow goes to FeedbackResponseCollector, with loading shown as
        // "loading..." and unauthorized handling off (the third argument is false).
        launchInActivity {
            viewModel.feedbackFlow().collect(
                FeedbackResponseCollector(
                    true, "loading...",
                    false, this@FeedbackActivity
                )
            )
        }
    }

    override fun initView() {
        binding.titleText.text = resources.getString(R.string.feedback)
        binding.iconLeft.setOnClickListener {
            finish()
        }
        binding.ivTitleRight.visibility = View.GONE

        // labelTwo acts as the submit button. Its selected state from updateSubmitButton is only
        // visual, because the click always runs validateInput.
        binding.labelTwo.setOnClickListener {
            if (validateInput()) {
                val imgList = mutableListOf<String>()
                imageList.forEach {
                    if (!TextUtils.isEmpty(it.remoteUrl)) {
                        imgList.add(it.remoteUrl!!)
                    }
                }
                // Arguments in order: trimmed contact, type as a string, uploaded URLs joined by
                // commas such as "u1,u2", and trimmed description.
                viewModel.submitFeedback(
                    binding.nameInput.text.trim().toString(),
                    feedbackType.toString(),
                    imgList.joinToString(","),
                    binding.phoneInput.text.trim().toString(),
                )
            }
        }

        // Checks optionOne before the listener is attached, so no callback fires and feedbackType
        // keeps its default of 1.
        binding.optionGroup.check(binding.optionOne.id)
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.optionOne.id -> {
                    feedbackType = 1
                }

                binding.optionTwo.id -> {
                    feedbackType = 2
                }

                binding.optionThree.id -> {
                    feedbackType = 3
                }

                binding.optionFour.id -> {
                    feedbackType = 4
                }

                binding.optionFive.id -> {
                    feedbackType = 5
                }

                binding.optionSix.id -> {
                    feedbackType = 6
                }
            }
        }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Updates the counter, for example to "35/220", and refreshes the submit state on
            // every edit of the description.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length ?: 0
                binding.labelOne.text = "$len/$maxLength"
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * After the removal, a placeholder is restored only if the list has dropped below four items
     * and holds none. For example, removing one of four uploaded images leaves three images plus a
     * new add slot. Removing from three images plus a placeholder leaves two images and the same
     * placeholder.
     */
    private fun removeImage(position: Int) {
        imageList.removeAt(position)
        if (imageList.size < maxImages) {
            val adds = imageList.filter { it.isAdd }
            if (adds.isEmpty()) {
                imageList.add(FeedBackImgBean())
            }
        }
        imageAdapter.setList(imageList)
        val imgList = imageList.filter {
            !TextUtils.isEmpty(it.remoteUrl)
        }
        // The counter counts only items with a remoteUrl, so the placeholder is excluded.
        binding.labelThree.text = "${imgList.size}/${maxImages}"
    }

    /**
     * Marks labelTwo as selected only when there is an uploaded image and both fields are
     * non-empty. Unlike validateInput, it uses raw lengths, so text made only of spaces counts.
     */
    private fun updateSubmitButton() {
        val imgList = mutableListOf<String>()
        imageList.forEach {
            if (!TextUtils.isEmpty(it.remoteUrl)) {
                imgList.add(it.remoteUrl!!)
            }
        }
        val imgOk = if (imgList.size > 0) true else false
        val descOk = if (binding.phoneInput.text.length > 0) true else false
        val phoneOk = if (binding.nameInput.text.length > 0) true else false

        binding.labelTwo.isSelected = (imgOk && descOk && phoneOk)
    }


    /**
     * Asks for an image from the MediaStore images collection; the chosen URI comes back through
     * pickImageLauncher.
     */
    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        pickImageLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            LogUtils.e("报错")
            return@registerForActivityResult
        }

        // First tries the legacy DATA column for a direct file path; when it yields none, the
        // content is copied into a temp file instead.
        val imageUri = result.data?.data
        var imagePath: String? = null

        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = imageUri?.let { uri ->
            contentResolver.query(uri, proj, null, null, null)
        }

        if (cursor != null) {
            // The first row holds the path; an empty cursor or an absent DATA column gives none.
            val hasRow = cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(proj[0])
            if (hasRow && columnIndex >= 0) imagePath = cursor.getString(columnIndex)
            cursor.close()
        }

        // A null path covers a missing URI, a failed query, no row, or no DATA column; only the
        // last three still have a URI left to copy from.
        if (imagePath != null) {
            compressAndUpload(imagePath)
        } else {
            imageUri?.let { uri ->
                val pathFromIs = resolveContentUriPath(this, uri)
                pathFromIs?.let { compressAndUpload(it) }
            }
        }
    }

    /**
     * Returns null when the URI has no authority or reading it fails; otherwise it returns the
     * path of the temp copy. The stream is closed by use either way.
     */
    private fun resolveContentUriPath(context: Context, uri: Uri): String? {
        if (uri.authority == null) {
            return null
        }
        return try {
            context.contentResolver.openInputStream(uri).use { stream ->
                copyStreamToTempFile(stream)?.path
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the stream in 8 KB chunks into the fixed temp file and overwrites any earlier copy; a
     * null stream returns null without creating a file.
     */
    private fun copyStreamToTempFile(inputStream: InputStream?): File? {
        if (inputStream == null) return null
        val buffer = ByteArray(8 * 1024)
        return getTempPictureFile().also { output ->
            FileOutputStream(output).use { fileOutputStream ->
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
                fileOutputStream.flush()
            }
        }
    }

    /**
     * Every pick that needs a copy reuses this one file name in the app's internal files
     * directory.
     */
    private fun getTempPictureFile(): File {
        return File(PathUtils.getInternalAppFilesPath(), "tempPicture.jpg")
    }

    /**
     * FileUtils.getSize gives a human-readable size string, and only a string containing "MB" is
     * parsed, with a comma turned into a dot. For example, "1,25MB" becomes 1.25, which is above
     * 0.6, so ImageCompressor produces a JPEG limited to width 800 and height 400. Sizes in KB, or
     * 0.6 MB or less, are uploaded as they are.
     */
    private fun compressAndUpload(imagePath: String) {
        val size = FileUtils.getSize(imagePath)
        if (size!!.contains("MB")) {
            val megabytes = size.replace("MB", "").replace(",", ".").toDouble()
            if (megabytes > 0.6) {
                val newFile = ImageCompressor.Builder(APP.context)
                    .setMaxWidth(800f)
                    .setMaxHeight(400f)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .build()
                    .compressToFile(File(imagePath))
                uploadFile(newFile!!)
            } else {
                uploadFile(File(imagePath))
            }
        } else {
            uploadFile(File(imagePath))
        }
    }

    /**
     * Writes into the last element, the add placeholder: the local path when isUploading is true,
     * otherwise the remote URL. It then clears isAdd, appends a new placeholder if the list is
     * under four items, and refreshes the adapter, counter and submit state. It touches views, so
     * the upload callback posts it with runOnUiThread.
     */
    private fun updateImageList(isUploading: Boolean, path: String) {
        try {
            val curr = imageList[imageList.size - 1]
            if (isUploading) {
                curr.localUrl = path
            } else {
                curr.remoteUrl = path
            }
            curr.isAdd = false
            imageList[imageList.size - 1] = curr
            if (imageList.size < maxImages) {
                imageList.add(FeedBackImgBean())
            }
            imageAdapter.setList(imageList)
            val imgList = imageList.filter {
                !TextUtils.isEmpty(it.remoteUrl)
            }
            binding.labelThree.text = "${imgList.size}/${maxImages}"
            updateSubmitButton()
        } catch (es: Exception) {
            es.printStackTrace()
        }
    }

    /**
     * The upload is enqueued, so this method returns before the callback has run, and the
     * returned string is still "". The callback itself puts the uploaded image in the list.
     */
    private fun uploadFile(file: File): String {
        // Shows the progress dialog; both onFailure and onResponse hide it.
        showDialog()
        // A new client is built for each upload, with one-minute timeouts and the request-signing
        // interceptor.
        val client = OkHttpClient().newBuilder().callTimeout(1, TimeUnit.MINUTES).connectTimeout(
            1,
            TimeUnit.MINUTES
        )
            .readTimeout(1, TimeUnit.MINUTES).writeTimeout(
                    1,
                    TimeUnit.MINUTES
                ).addInterceptor(RequestSignInterceptor())
            .addInterceptor { chain: Interceptor.Chain ->
                chain.proceed(chain.request())
            }
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .build()

        var result = ""

        val fileBody: RequestBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        val path = file.name
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", path, fileBody)
            .build()
        val request = Request.Builder()
            .url(ServerUrl.of("https://api.uploads.example/game/upload"))
            .post(body)
            .build()

        // Enqueued through the Firebase performance wrapper so the call is measured. OkHttp runs
        // the callbacks off the main thread, so view work is posted with runOnUiThread.
        FirebasePerfOkHttpClient.enqueue(
            client.newCall(request),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    this@FeedbackActivity.runOnUiThread {
                        hideDialog()
                        LogUtils.e("网络错误", e.message)
                        e.printStackTrace()
                    }
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    this@FeedbackActivity.runOnUiThread {
                        hideDialog()
                    }
                    try {
                        val responseBodyString =
                            response.body?.string()
                        if (responseBodyString != null) {
                            val jsonObject =
                                JSONObject(responseBodyString)
                            // Only a code of 1 counts as success. "data" is read as a string and
                            // parsed again, so it may be a nested object or an encoded JSON
                            // string, and its "url" becomes the item's remoteUrl.
                            val code: Int = jsonObject.optInt("code")
                            if (code == 1) {
                                result = jsonObject.optString("data")
                                val dataObject = JSONObject(result)
                                val url = dataObject.optString("url")
                                LogUtils.e("Upload success", url)
                                this@FeedbackActivity.runOnUiThread {
                                    updateImageList(false, url)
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
            })
        return result
    }

    /**
     * On API 34 and above, full READ_MEDIA_IMAGES access returns true at once; otherwise the
     * partial-access permission READ_MEDIA_VISUAL_USER_SELECTED is checked. API 33 checks
     * READ_MEDIA_IMAGES, and older versions check READ_EXTERNAL_STORAGE.
     */
    private fun hasImagePermission(): Boolean {
        val permission = when {
            Build.VERSION.SDK_INT >= 34 -> {
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    return true
                } else {
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                }
            }
            Build.VERSION.SDK_INT >= 33 -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            else -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        }
        return EasyPermissions.hasPermissions(this, permission)
    }

    /**
     * On API 34 and above, both media permissions are requested together and the method returns
     * early. Otherwise a single permission is chosen the same way hasImagePermission chooses it.
     */
    private fun requestImagePermission() {
        LogUtils.e("requestPermission")
        val permission = when {
            Build.VERSION.SDK_INT >= 34 -> {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                        this,
                        permissionRequestCode,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                        .setRationale(R.string.rationale_file)
                        .setPositiveButtonText(android.R.string.ok)
                        .setNegativeButtonText(android.R.string.cancel)
                        .setTheme(R.style.DialogTheme)
                        .build(),
                )
                return
            }

            Build.VERSION.SDK_INT >= 33 -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            else -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        }
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                this,
                permissionRequestCode,
                permission
            )
                .setRationale(R.string.rationale_file)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.cancel)
                .setTheme(R.style.DialogTheme)
                .build(),
        )
    }

    /**
     * Forwards the results to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("权限获取")
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * The app settings dialog is shown only when some permission is permanently denied; any other
     * denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setThemeResId(R.style.DialogTheme).build()
                .show()
        }
    }

    /**
     * Opens the picker if any granted permission is one of the three image permissions. On API 34
     * and above, being granted only partial access is enough.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == permissionRequestCode) {
            var permit = false
            for (i in perms.indices) {
                if (perms[i] == Manifest.permission.READ_MEDIA_IMAGES || perms[i] == Manifest.permission.READ_EXTERNAL_STORAGE || perms[i] == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") {
                    permit = true
                    break
                }
            }
            if (permit) {
                openImagePicker()
            }
        }
    }
}
