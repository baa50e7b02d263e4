package style

import app.style.IconSource
import org.junit.Assert.assertEquals
import org.junit.Test

class FileTypeIconTest {
    @Test
    fun aFileRowsIconFollowsItsExtensionInAnyCase() {
        assertEquals(IconSource.FILE_PDF, IconSource.forFileType(FileTypeIcon.forName("PDF")))
        assertEquals(FileTypeIcon.DOC, FileTypeIcon.forName("docx"))
        assertEquals(FileTypeIcon.EXCEL, FileTypeIcon.forName("xls"))
        assertEquals(FileTypeIcon.POWERPOINT, FileTypeIcon.forName("pptx"))
        assertEquals(IconSource.FILE, FileTypeIcon.forName("zip").icon)
    }
}
