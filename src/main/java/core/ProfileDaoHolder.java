package core;

import typemodel.TypeRef;

/** A type that TypeSystem builds: an intersection, a common supertype or a default type. */
public interface ProfileDaoHolder extends TypeRef {
}
