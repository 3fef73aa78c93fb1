/*
 * Writes VidMediaPart objects into the ObjectBox store: put reads each entity field, passes it to
 * the native collect call under the property ids from VidMediaPart_, and writes the returned id
 * back. Factory lets VidMediaPart_ give the store a way to build this cursor per transaction.
 */
package com.renrifen.videoeditor.media;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VidMediaPartCursor extends Cursor<VidMediaPart> {

    private static final VidMediaPart_.VidMediaPartIdGetter ID_GETTER = VidMediaPart_.__ID_GETTER;

    private final static int __ID_mediaPath = VidMediaPart_.mediaPath.id;
    private final static int __ID_startTime = VidMediaPart_.startTime.id;
    private final static int __ID_remove = VidMediaPart_.remove.id;
    private final static int __ID_videDuration = VidMediaPart_.videDuration.id;

    @Override
    public long getId(VidMediaPart entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The duration written is getVideDuration()'s result, not the raw field: with videDuration 0
     * and startTime set 4000 ms earlier, 4000 is stored. Unused collect slots get 0 or null.
     */
    @Override
    public final long put(VidMediaPart entity) {

        String name = entity.mediaPath;

        // a null string property is skipped by passing 0 as its id
        int __id1 = name != null ? __ID_mediaPath : 0;
        long __assignedId = collect313311(cursor, entity.tableID, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, 0, null, 0, null, 0, null, __ID_startTime, entity.startTime, __ID_videDuration, entity.getVideDuration(),
                __ID_remove, entity.remove ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);

        // Writing the id back means a new entity, whose tableID was 0, is updated in place on its
        // next put.
        entity.tableID = __assignedId;

        return __assignedId;
    }

    public VidMediaPartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VidMediaPart_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<VidMediaPart> {
        @Override
        public Cursor<VidMediaPart> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VidMediaPartCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
