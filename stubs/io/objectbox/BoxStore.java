// Stands in for ObjectBox's BoxStore (objectbox-java's native store does not load here): the store the app builds at start, holding its model and entities; nothing reads it.
package io.objectbox;

import java.util.List;

public class BoxStore {
    private final byte[] model;
    private final List<EntityInfo<?>> entities;

    /**
     * Opens no database, unlike ObjectBox's BoxStore.
     */
    BoxStore(byte[] model, List<EntityInfo<?>> entities) {
        this.model = model;
        this.entities = entities;
    }
}
