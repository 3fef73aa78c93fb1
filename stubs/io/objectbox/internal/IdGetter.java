// Stands in for ObjectBox's IdGetter (objectbox-java's native store does not load here): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
