package markup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MarkupElementTest {
    @Test
    fun rendersTagAttributesAndChildrenAsHtml() {
        val element = MarkupElement(ElementType.DIV, "text")
        element.addClass("media")
        element.addClass("file")
        element.setAttribute("x.mp3", "href")
        assertEquals("<div class=\"media file\" href=\"x.mp3\">\n  text\n</div>", element.render())
        element.addChild(MarkupElement(ElementType.SPAN, "inner"))
        assertTrue(element.render().contains("<span >\n  inner\n</span>"))
    }
}
