/*
 * Describes the VidMediaPart entity to ObjectBox: its name, class, numeric entity id, the five
 * stored properties with their ids, which property is the id, and how to read that id and create a
 * cursor. The static Property fields are also what VidMediaPartCursor reads to get the ids it
 * writes under.
 */
package com.renrifen.videoeditor.media;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VidMediaPart_ implements EntityInfo<VidMediaPart> {

    @SuppressWarnings("unchecked")
    public static final VidMediaPart_ __INSTANCE  = new VidMediaPart_();

    /**
     * The two integers are the property's position in __ALL_PROPERTIES and its id, which the
     * cursor passes when writing; true marks tableID as the id property.
     */
    public static final Property<VidMediaPart> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    public static final Property<VidMediaPart> mediaPath = new Property<>(__INSTANCE, 1, 2, String.class, "mediaPath");

    public static final Property<VidMediaPart> startTime = new Property<>(__INSTANCE, 2, 3, long.class, "startTime");

    public static final Property<VidMediaPart> remove = new Property<>(__INSTANCE, 3, 4, boolean.class, "remove");

    public static final Property<VidMediaPart> videDuration = new Property<>(__INSTANCE, 4, 5, int.class, "videDuration");

    /**
     * The order here follows the positions 0 to 4 given in each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VidMediaPart>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            mediaPath,
            startTime,
            remove,
            videDuration
    };

    public static final Property<VidMediaPart> __ID_PROPERTY = tableID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VidMediaPart> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VidMediaPart>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VidMediaPart> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VidMediaPart> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from tableID, the same field put writes the assigned id into.
     */
    static final class VidMediaPartIdGetter implements IdGetter<VidMediaPart> {
        @Override
        public long getId(VidMediaPart entity) {
            return entity.tableID;
        }
    }

    @Override
    public CursorFactory<VidMediaPart> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared with VidMediaPartCursor, which keeps it as its ID_GETTER.
     */
    static final VidMediaPartIdGetter __ID_GETTER = new VidMediaPartIdGetter();
    public static final CursorFactory<VidMediaPart> __CURSOR_FACTORY = new VidMediaPartCursor.Factory();
    /**
     * The entity name and the database name are both the simple class name.
     */
    public static final String __ENTITY_NAME = "VidMediaPart";
    public static final String __DB_NAME = "VidMediaPart";
    public static final Class<VidMediaPart> __ENTITY_CLASS = VidMediaPart.class;
    public static final int __ENTITY_ID = 3;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
