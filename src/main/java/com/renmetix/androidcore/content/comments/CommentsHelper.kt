package com.renmetix.androidcore.content.comments

import android.content.Context
import android.widget.Toast
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.engine.database.entity.Article
import i18n.Translator

/** The main screen, which the comments screen runs in and takes the configuration's strings from. */
typealias OrganizationApp = CoreActivity

/** The configuration's strings, which give the comments switch's failure messages. */
fun OrganizationApp.getApiStringFactory(): Translator = viewModel.getSetting()!!.themeConfig

/** The commented article under the name its failure messages give it. */
val Article.displayName: String? get() = title

object CommentsHelper {
    /** Shows a failure of the comments screen. */
    fun showError(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
