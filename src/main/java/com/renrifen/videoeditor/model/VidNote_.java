/*
 * Describes the VidNote entity to ObjectBox. It gives the entity's names, its entity id, a
 * Property descriptor for each of its three fields, the id getter and the cursor factory.
 * Everything is a static singleton that the store and VidNoteCursor read, and the EntityInfo
 * methods just return those fields. Static fields are set up in textual order, so __INSTANCE has
 * to be assigned before the Property fields that take it as their owner.
 */
package com.renrifen.videoeditor.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VidNote". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VidNote_ implements EntityInfo<VidNote> {

    public static final String __DB_NAME = "VidNote";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "VidNote";

    public static final Class<VidNote> __ENTITY_CLASS = VidNote.class;

    public static final CursorFactory<VidNote> __CURSOR_FACTORY = new VidNoteCursor.Factory();

    static final VidNoteIdGetter __ID_GETTER = new VidNoteIdGetter();

    public final static VidNote_ __INSTANCE = new VidNote_();

    /**
     * The arguments are the ordinal, the property id, the Java type and the name, followed by the
     * id flag and the DB name. VidNoteCursor reads the property ids of text and comment as 2 and
     * 3.
     */
    public final static Property<VidNote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VidNote> text = new Property<>(__INSTANCE, 1, 2, String.class, "text");

    public final static Property<VidNote> comment = new Property<>(__INSTANCE, 2, 3, String.class, "comment");

    /**
     * The array order follows the ordinals 0, 1, 2 given to the three properties above.
     */
    public final static Property<VidNote>[] __ALL_PROPERTIES = new Property[]{
            id,
            text,
            comment
    };

    public final static Property<VidNote> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VidNote> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VidNote>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VidNote> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VidNote> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VidNote> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity's getter. VidNoteCursor.getId uses it through
     * __ID_GETTER.
     */
    static final class VidNoteIdGetter implements IdGetter<VidNote> {
        @Override
        public long getId(VidNote object) {
            return object.getId();
        }
    }

}
