/*
 * Builds a tree of markup elements and renders it to text. Each element has a tag, a mutable
 * attribute map and a list of children that may be nested elements or plain strings. Callers build
 * the tree with the constructors, addChild, setAttribute and addClass, then call render on the
 * root, which renders children recursively. Child and attribute order in the output follows the
 * order of the list and the map.
 */
package markup;

import kotlin.jvm.internal.Intrinsics;

import strings.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collections.CollectionUtils;
import collections.ListFactory;

public final class MarkupElement {
	public final ElementType tag;
	public final Map attributes;
	public final List children;

	public MarkupElement(ElementType tag, Map attributes, List elements) {
		Intrinsics.checkNotNullParameter(attributes, "attributes");
		Intrinsics.checkNotNullParameter(elements, "elements");
		this.tag = tag;
		this.attributes = attributes;
		this.children = elements;
	}

	/**
	 * Bit 2 of the mask replaces the given map with a new LinkedHashMap, and bit 4 replaces the
	 * given list with a new ArrayList. For example, mask 2 with a null map yields an empty,
	 * insertion-ordered attribute map.
	 */
	public MarkupElement(ElementType tag, Map linkedHashMap, List arrayList, int i) {
		this(tag, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap, (i & 4) != 0 ? new ArrayList() : arrayList);
	}

	/** An element with these attributes and no children yet, as Kotlin callers leave the children out. */
	public MarkupElement(ElementType tag, Map attributes) {
		this(tag, attributes, new ArrayList());
	}

	public MarkupElement(ElementType tag, String content) {
		// Mask 2 gives this text-only element an empty attribute map, and its single child is the
		// content string.
		this(tag, null, ListFactory.of(content), 2);
		Intrinsics.checkNotNullParameter(content, "content");
	}

	public MarkupElement(ElementType tag, Map linkedHashMap, String content) {
		this(tag, linkedHashMap, ListFactory.of(content));
		Intrinsics.checkNotNullParameter(content, "content");
	}

	public final void addChild(MarkupElement element) {
		Intrinsics.checkNotNullParameter(element, "element");
		children.add(element);
	}

	/**
	 * An existing String value for "class" is extended with a space, so "a" plus "b" gives "a b".
	 * If there is no value, or the value is not a String, it is replaced by the new class alone.
	 */
	public final void addClass(String str) {
		Object obj = attributes.get("class");
		String str2 = str;
		if (obj instanceof String) {
			str2 = ((String) obj) + " " + str;
		}
		setAttribute(str2, "class");
	}

	/**
	 * Attributes become name="value" pieces joined by spaces. Each child is rendered on its own
	 * line between the opening and closing tags, and the whole text is passed through trimIndent.
	 */
	public final String render() {
		Map map = attributes;
		ArrayList arrayList = new ArrayList(map.size());
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String str = (String) entry.getKey();
			Object value = entry.getValue();
			// Attributes without a value are rendered as the bare name
			if (value != null) {
				str = str + "=\"" + value + "\"";
			}
			arrayList.add(str);
		}
		// With no attributes this string is empty, and the opening tag still gets its separating
		// space, for example "<div >".
		String F0 = CollectionUtils.joinToString(arrayList, " ", null, null, null, 62);
		ArrayList arrayList2 = new ArrayList();
		Iterator it2 = children.iterator();
		while (it2.hasNext()) {
			Object next = it2.next();
			// Children that are neither elements nor strings produce null and are left out of the
			// output.
			String render = next instanceof MarkupElement ? ((MarkupElement) next).render() : next instanceof String ? (String) next : null;
			if (render != null) {
				arrayList2.add(render);
			}
		}
		ElementType elementType = tag;
		return StringHelper.trimIndent("\n      <" + elementType.tagName + " " + F0 + ">\n        " + CollectionUtils.joinToString(arrayList2, "\n        ", null, null, null, 62) + "\n      </" + elementType.tagName + ">\n    ");
	}

	/**
	 * The value comes first and the name second, and a null value is rejected. A null-valued
	 * attribute, which renders as a bare name, can therefore only come from a map passed to a
	 * constructor.
	 */
	public final void setAttribute(Object value, String name) {
		Intrinsics.checkNotNullParameter(value, "value");
		attributes.put(name, value);
	}
}
