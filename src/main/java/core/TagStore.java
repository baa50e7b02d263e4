package core;

import typemodel.SimpleTypeRef;

/** A simple type that TypeSystem gives back from its queries. */
public interface TagStore extends SimpleTypeRef {
}
