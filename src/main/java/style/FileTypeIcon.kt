package style

import app.style.IconSource

/** A file attachment's type, told by its extension, with the icon that shows it. */
enum class FileTypeIcon(val icon: IconSource, private vararg val extensions: String) {
    PDF(IconSource.FILE_PDF, "pdf"),
    DOC(IconSource.FILE_DOC, "doc", "docx"),
    EXCEL(IconSource.FILE_EXCEL, "xls", "xlsx"),
    POWERPOINT(IconSource.FILE_POWERPOINT, "ppt", "pptx", "ppsx"),
    OTHER(IconSource.FILE);

    companion object {
        /** The type of the given extension (any case); an unknown one is OTHER. */
        @JvmStatic
        fun forName(extension: String): FileTypeIcon =
            entries.firstOrNull { extension.lowercase() in it.extensions } ?: OTHER
    }
}
