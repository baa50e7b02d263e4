package holders

import com.renmetix.androidcore.engine.database.entity.Article

/**
 * A cell that stands for one article: CaptureDispatcher's last kind tells whether the id set that
 * the app store emits holds [item]'s id.
 */
interface ItemHolder {
    fun item(): Article
}
