/*
 * Writes MediaPart entities to ObjectBox. put packs the non-ID fields into one native collect call
 * and stores the returned ID back into tableID, so a new entity receives its assigned ID. The
 * property IDs it passes come from MediaPart_. Factory lets the store create these cursors.
 */
package com.renrifen.videoeditor.media;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MediaPartCursor extends Cursor<MediaPart> {
    private static final MediaPart_.MediaPartIdGetter ID_GETTER = MediaPart_.__ID_GETTER;

    private static final int __ID_mediaPath = MediaPart_.mediaPath.id;
    private static final int __ID_startTime = MediaPart_.startTime.id;
    private static final int __ID_remove = MediaPart_.remove.id;
    private static final int __ID_videDuration = MediaPart_.videDuration.id;

    public MediaPartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MediaPart_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MediaPart entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MediaPart entity) {
        // The duration is read through getVideDuration(), so a part with a stored duration of 999
        // or less and a set startTime is saved with its elapsed time.
        String mediaPath = entity.mediaPath;
        // A null path passes property ID 0, which makes the call skip the string slot instead of
        // writing a value.
        int __id1 = mediaPath != null ? __ID_mediaPath : 0;
        // flags 3: first and complete put in a single call
        return entity.tableID = collect313311(cursor, entity.tableID, 3,
                __id1, mediaPath, 0, null, 0, null, 0, null,
                __ID_startTime, entity.startTime,
                __ID_videDuration, entity.getVideDuration(),
                __ID_remove, entity.remove ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);
    }


    static final class Factory implements CursorFactory<MediaPart> {
        @Override
        public Cursor<MediaPart> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediaPartCursor(tx, cursor, boxStore);
        }
    }
}
