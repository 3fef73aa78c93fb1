// Stands in for ObjectBox's Transaction (objectbox-java's native store does not load here): the cursors' transaction, which holds nothing.
package io.objectbox;

/**
 * Holds no native handle, unlike ObjectBox's Transaction.
 */
public class Transaction {
}
