package ads

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import background.IoScheduler
import com.blankj.utilcode.util.ToastUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.ImageBean
import com.games.yikegames.uitl.getLifecycleScope
import java.io.File
import mainthread.MainScheduler
import stream.HotKeywordObservable
import stream.ImageEmitter
import viewer.ImageItem
import viewer.ImageLoader

class GlideImageLoader : ImageLoader {
    private fun setImageFromFile(view: SubsamplingScaleImageView, file: File) {
        view.setImage(ImageSource.uri(Uri.fromFile(file)))
    }

    private fun showErrorToast(e: Throwable) {
        ToastUtils.showShort(e.message, *arrayOf<Any>())
    }

    private fun createImageObservable(s: String) = HotKeywordObservable.create { it.downloadImageTo(s) }

    /**
     * The download blocks on get(), so it must run off the main thread; subscribeOn(IoScheduler)
     * below provides this.
     */
    private fun ImageEmitter.downloadImageTo(s: String) {
        try {
            val file = com.bumptech.glide.b_2.t(APP.context).n().G0(s).L0().get()
            onNext(file)
            onComplete()
        } catch (e: Exception) {
            // An error after disposal is dropped, so a closed viewer gets no late onError.
            if (!isDisposed) {
                onError(e)
            }
        }
    }

    override fun loadSubsamplingImage(
        subsamplingView: SubsamplingScaleImageView,
        data: ImageItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        (data as? ImageBean)?.url?.let { url ->
            createImageObservable(url)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnNext { file -> setImageFromFile(subsamplingView, file) }
                .doOnError { showErrorToast(it) }
                .autoDispose(LifecycleDisposer(subsamplingView.getLifecycleScope().lifecycle))
        }
    }

    override fun loadImage(view: ImageView, data: ImageItem, viewHolder: RecyclerView.ViewHolder) {
        (data as? ImageBean)?.url?.let { url ->
            com.bumptech.glide.b_2.u(view)
                .s(url)
                .X(view.drawable)
                .B0(view)
        }
    }
}
