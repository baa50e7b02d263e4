package parts;

import java.util.LinkedHashMap;

import markup.ElementType;
import markup.MarkupElement;

/** Pieces of markup that every image container of the article page holds. */
public final class ImageParts {
    private ImageParts() {
    }

    /** An empty layer over the image, which the page's style sheet draws (class "overlay"). */
    public static MarkupElement overlay() {
        LinkedHashMap attributes = new LinkedHashMap();
        attributes.put("class", "overlay");
        return new MarkupElement(ElementType.DIV, attributes, null, 4);
    }
}
