package app.classdata;

import app.naming.ClassKey;

/**
 * Finds the record of a class by its key; null when the source has none.
 */
public interface ClassRecordSource {
    ClassRecord getClassDescriptor(ClassKey classId);
}
