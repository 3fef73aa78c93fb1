// Stands in for ObjectBox's ModelBuilder (objectbox-java's native store does not load here): writes the model, one line per entry, as UTF-8 text.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private void add(String line) {
        model.append(line).append('\n');
    }

    public void lastEntityId(int id, long uid) {
        add("lastEntityId " + id + " " + uid);
    }

    public void lastIndexId(int id, long uid) {
        add("lastIndexId " + id + " " + uid);
    }

    public void lastRelationId(int id, long uid) {
        add("lastRelationId " + id + " " + uid);
    }

    public EntityBuilder entity(String name) {
        add("entity " + name);
        return new EntityBuilder();
    }

    /**
     * Plain text, one entry a line, where ObjectBox's builder makes a FlatBuffers binary the
     * native store reads.
     */
    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            add(" id " + id + " " + uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            add(" lastPropertyId " + id + " " + uid);
            return this;
        }

        public EntityBuilder flags(int flags) {
            add(" flags " + flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            add(" property " + name + " " + type);
            return new PropertyBuilder();
        }

        public void entityDone() {
            add("entityDone");
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            add("  id " + id + " " + uid);
            return this;
        }

        public PropertyBuilder flags(int flags) {
            add("  flags " + flags);
            return this;
        }
    }
}
