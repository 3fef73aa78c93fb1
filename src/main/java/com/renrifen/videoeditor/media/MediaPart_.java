/*
 * Describes the MediaPart entity to ObjectBox: its name, its numeric entity ID, its ID property,
 * its cursor factory and one Property for each stored field. In each Property, the second argument
 * is its index in __ALL_PROPERTIES and the third is the property ID that MediaPartCursor passes
 * when it writes. The interface getters return these static constants.
 */
package com.renrifen.videoeditor.media;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 创建的工具类
 * 标注为@Entity的类名+_ 就是工具格式
 */
public final class MediaPart_ implements EntityInfo<MediaPart> {

    public static final String __DB_NAME = "MediaPart";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "MediaPart";

    public static final Class<MediaPart> __ENTITY_CLASS = MediaPart.class;

    public static final CursorFactory<MediaPart> __CURSOR_FACTORY = new MediaPartCursor.Factory();


    static final MediaPartIdGetter __ID_GETTER = new MediaPartIdGetter();

    /**
     * Static fields initialize in textual order, so this instance must come before the Property
     * fields that reference it, or they would receive null.
     */
    public static final MediaPart_ __INSTANCE = new MediaPart_();

    /**
     * The true flag marks tableID as the ID property; it holds property ID 1.
     */
    public static final Property<MediaPart> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");
    public static final Property<MediaPart> mediaPath = new Property<>(__INSTANCE, 1, 2, String.class, "mediaPath");
    public static final Property<MediaPart> startTime = new Property<>(__INSTANCE, 2, 4, long.class, "startTime");
    public static final Property<MediaPart> remove = new Property<>(__INSTANCE, 3, 5, boolean.class, "remove");
    public static final Property<MediaPart> videDuration = new Property<>(__INSTANCE, 4, 6, int.class, "videDuration");
    /**
     * Each Property's index argument equals its position in this array, so the two must change
     * together.
     */
    public static final Property<MediaPart>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            mediaPath,
            startTime,
            remove,
            videDuration
    };
    public static final Property<MediaPart> __ID_PROPERTY = tableID;

    @Override
    public Class<MediaPart> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "MediaPart";
    }

    @Override
    public Property<MediaPart>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MediaPart> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MediaPart> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MediaPart> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return "MediaPart";
    }

    /**
     * Used by put and by the store to read an entity's ID; a value of 0 marks an entity that has
     * not been stored yet.
     */
    static final class MediaPartIdGetter implements IdGetter<MediaPart> {
        @Override
        public long getId(MediaPart object) {
            return object.tableID;
        }
    }

}
