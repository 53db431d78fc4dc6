/*
 * Wraps Glide to load a URL or file path into an ImageView, with a chosen scale mode, placeholder
 * and error drawable, and an optional blur or rounded corners. The class holds no state, and every
 * method is a companion function called as ImageLoader.load(view, url) and the like. Each method
 * that takes a nullable url sends null to loadPlaceholder, which loads the portal placeholder
 * resource through Glide. loadSized and loadSizedWithPlaceholder send URLs ending in ".gif" to
 * loadGif, which decodes them as GIFs at a fixed size.
 */
package ads

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.games.yikegames.R
import jp.wasabeef.glide.transformations.BlurTransformation

abstract class ImageLoader {

    companion object {

        // 加载普通图片（支持 Kotlin String）
        fun load(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }
            // Glide.with(view) ties the request to the lifecycle of the view's host. into(view)
            // cancels any earlier request on the same view, so a reused list row ends up showing
            // the last url it was given. The logo is shown while loading and again if the load
            // fails.
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }

        fun loadPlaceholder(view: ImageView) {

            // Because this goes through Glide rather than setting the resource directly,
            // into(view) also cancels a request still loading into this view, so a slow earlier
            // image cannot replace the placeholder later.
            Glide.with(view)
                .load(R.mipmap.ic_portal_placeholder)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.mipmap.ic_portal_placeholder)
                    .error(R.mipmap.ic_portal_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }

        // 加载图片，GIF 按指定尺寸加载
        fun loadSized(view: ImageView, url: String?, width: Int, height: Int) {
            if (url == null) {
                loadPlaceholder(view)
            } else if (url.endsWith(".gif")) {
                loadGif(view, url, width, height)
            } else {
                Glide.with(view)
                    .load(url)
                    .centerCrop()
                    .apply(RequestOptions()
                        .placeholder(R.mipmap.ic_portal_placeholder)
                        .error(R.mipmap.ic_portal_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(view)
            }
        }

        // 加载 GIF
        private fun loadGif(view: ImageView, url: String, w: Int, h: Int) {
            // asGif makes the load fail when the data is not a GIF. With no placeholder or error
            // drawable set, the view is then left empty. override decodes at w by h pixels instead
            // of the view's measured size; for example, 200 and 200 give a 200x200 frame.
            Glide.with(view)
                .asGif()
                .load(url)
                .override(w, h)
                .apply(RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }

        // 加载普通图片（支持 Kotlin String）
        fun loadWithDefaultPlaceholder(view: ImageView, url: String?) {
            // The placeholder and the error drawable are the same resource loadPlaceholder uses,
            // so a null url and a failed load look alike.
            if (url == null) {
                loadPlaceholder(view)
            } else {
                Glide.with(view)
                    .load(url)
                    .centerCrop()
                    .apply(RequestOptions()
                        .placeholder(R.mipmap.ic_portal_placeholder)
                        .error(R.mipmap.ic_portal_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(view)
            }
        }
        // 加载普通图片（支持 Kotlin String）
        fun loadWithDefaultError(view: ImageView, url: String?) {
            // A null url still shows the portal placeholder, while a loading or failed url shows
            // placeholder_alt, so the two cases differ on screen.
            if (url == null) {
                loadPlaceholder(view)
            } else {
                Glide.with(view)
                    .load(url)
                    .centerCrop()
                    .apply(RequestOptions()
                        .placeholder(R.mipmap.placeholder_alt)
                        .error(R.mipmap.placeholder_alt)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(view)
            }
        }

        // 加载普通图片（支持 Kotlin String）
        fun loadWithImagePlaceholder(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.mipmap.placeholder_image)
                    .error(R.mipmap.placeholder_image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }

        // 带自定义占位图的加载
        fun loadWithPlaceholder(view: ImageView, url: String?, placeholderRes: Int) {
            // placeholderRes is used only for a non-null url. A null url shows the portal
            // placeholder, not placeholderRes.
            if(url==null){
                loadPlaceholder(view)
                return
            }
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }

        fun loadWithSecondaryPlaceholder(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }
            // fitCenter scales the whole image to fit inside the view without cropping, leaving
            // empty bands when the aspect ratios differ. loadBitmap builds the same request.
            Glide.with(view)
                .load(url)
                .fitCenter()
                .apply(RequestOptions()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
        // 带固定占位图的加载
        fun loadWithPlaceholderId(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.drawable.logo_alt)
                    .error(R.drawable.logo_alt)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
        // 按 fitCenter 缩放加载图片
        fun loadBitmap(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }
            Glide.with(view)
                .load(url)
                .fitCenter()
                .apply(RequestOptions()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
        fun loadBlurred(view: ImageView, url: String?) {
            if(url==null){
                loadPlaceholder(view)
                return
            }

            // Only the blur transformation is set here, with no centerCrop or fitCenter call.
            Glide.with(view)
                .load(url)
                .apply(
                    // 模糊半径 25，采样 3
                    RequestOptions.bitmapTransform(BlurTransformation(25, 3))
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(view)
        }

        // 带尺寸与占位图的加载
        fun loadSizedWithPlaceholder(view: ImageView, url: String?, width: Int, height: Int) {
            // Same routing as loadSized, but non-GIF loads show the logo instead of the portal
            // placeholder. GIFs still get no placeholder.
            if (url == null) {
                loadPlaceholder(view)
            } else if (url.endsWith(".gif")) {
                loadGif(view, url, width, height)
            } else {
                Glide.with(view)
                    .load(url)
                    .centerCrop()
                    .apply(RequestOptions()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(view)
            }
        }

        // 圆角图片加载
        fun loadRoundedPx(view: ImageView, url: String?, radius: Int) {
            // radius is in pixels, and Glide's RoundedCorners throws IllegalArgumentException
            // unless it is above 0. For example, 16 gives 16 px corners whatever the screen
            // density.
            if(url==null){
                loadPlaceholder(view)
                return
            }
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.mipmap.ic_portal_placeholder)
                    .error(R.mipmap.ic_portal_placeholder)
                    .transform(RoundedCorners(radius))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
        /**
         * url may be a web address or a file path; it is not null-checked.
         */
        fun loadRoundedDp(view: ImageView, url: String, radiusDp: Float) {
            // dp2px multiplies by the display density and rounds; at density 3.0, 4 dp becomes 12
            // px. A radiusDp that rounds to 0 px makes RoundedCorners throw.
            val radiusPx = ConvertUtils.dp2px(radiusDp)
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(R.mipmap.placeholder_logo)
                    .error(R.mipmap.placeholder_logo)
                    .transform(RoundedCorners(radiusPx))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
        /**
         * Like loadRoundedDp but with the caller's drawable for both placeholder and error. There
         * is no null check, so url must be non-null.
         */
        fun loadRoundedWithPlaceholder(view: ImageView, url: String, placeholderId:Int, radiusDp: Float) {
            val radiusPx = ConvertUtils.dp2px(radiusDp)
            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(RequestOptions()
                    .placeholder(placeholderId)
                    .error(placeholderId)
                    .transform(RoundedCorners(radiusPx))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }


        /**
         * No placeholder or error drawable is set, so the view shows nothing while loading and
         * after a failure.
         */
        fun loadNoPlaceholder(view: ImageView, path: String) {
            Glide.with(view)
                .load(path)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view)
        }
    }
}
