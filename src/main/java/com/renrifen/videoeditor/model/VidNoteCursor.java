/*
 * Writes VidNote entities into the ObjectBox store. The Factory builds this cursor for a
 * transaction, and VidNote_ hands that factory to the store. On put, the entity's two strings are
 * packed into one collect call, and the id the store returns is written back onto the entity.
 */
package com.renrifen.videoeditor.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "VidNote".
 */
public final class VidNoteCursor extends Cursor<VidNote> {
    /**
     * Property ids are read once from VidNote_ when the class loads, so they must match the ids
     * declared there: 2 for text, 3 for comment.
     */
    private final static VidNote_.VidNoteIdGetter ID_GETTER = VidNote_.__ID_GETTER;
    private final static int __ID_text = VidNote_.text.id;
    private final static int __ID_comment = VidNote_.comment.id;

    public VidNoteCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, VidNote_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VidNote entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(VidNote entity) {
        String text = entity.getText();
        // A property id of 0 marks the slot as unused, so a null text is left out of the write
        // rather than stored.
        int __id2 = text != null ? __ID_text : 0;
        String comment = entity.getComment();
        int __id3 = comment != null ? __ID_comment : 0;

        // The entity's current id is passed in. The two string slots are the only real data; every
        // other slot is padded with zero ids and null or zero values, because VidNote has no
        // further properties.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, text, __id3, comment,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The assigned id is copied back so the caller's object and the return value carry the
        // same id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<VidNote> {
        @Override
        public Cursor<VidNote> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VidNoteCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
