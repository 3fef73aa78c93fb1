// Stands in for ObjectBox's BoxStoreBuilder (objectbox-java's native store does not load here): collects the model and entities and builds the BoxStore.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    /**
     * Creates no database, unlike ObjectBox's build.
     */
    public BoxStore build() {
        return new BoxStore(model, entities);
    }
}
