/*
 * Keeps a per-type queue of log entries in memory and mirrors it to a DatabaseHelper opened under
 * the type's name, so entries stay stored until a consumer has delivered them. The constructor
 * loads stored rows once. offer appends a new entry, trimming the oldest when the deque reaches
 * its cap, and then flush writes each entry that has no row yet. consume pops a batch from the
 * head and hands it to a Consumer. It deletes the batch's rows only when the consumer returns
 * normally; on an exception the batch goes back to the head and an InterruptedException is raised.
 * Methods that change the deque are synchronized on the instance, while isEmpty and size read it
 * without locking.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.model.Entry
import com.navercorp.ntracker.ntrackersdk.util.DatabaseHelper
import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.util.ArrayDeque
import java.util.Deque

class DeliveryQueue(context: Context, type: QueueType) {
    /**
     * Receives a batch taken from the head of the queue. Throwing marks the batch failed and puts
     * it back at the head instead of deleting its stored rows.
     */
    interface Consumer {
        @Throws(Exception::class)
        fun consume(entry: List<Entry>, queueType : QueueType)
    }

    /**
     * typeName is passed to DatabaseHelper when a queue is built, so each queue type opens its
     * helper under a different name.
     */
    enum class QueueType(val typeName:String) {
        EVENT("NLOG_EVENT"),
        ANONYMOUS("NLOG_ANONYMOUS");

        /**
         * A non-null result replaces the configured URL path when a batch of this type is sent,
         * and null keeps the configured path.
         */
        fun overridePath():String? {
            return when(this) {
                EVENT -> null
                ANONYMOUS -> "/anonymous"
            }
        }
    }

    /**
     * Contains entries waiting for delivery.
     */
    private val entryDeque: Deque<Entry>

    /**
     * Database management class
     */
    private val entryDB: DatabaseHelper

    private val type : QueueType

    /**
     * Prevents stored rows from being loaded twice. It is set back to false when loading throws,
     * so the next offer tries again.
     */
    @Volatile
    private var loaded = false

    init{
        this.type = type
        entryDeque = ArrayDeque()
        entryDB = DatabaseHelper(context, type.typeName)
        entryDB.maxCount = MAX_CACHED_ENTRY_SIZE
        entryDB.truncateCount = MAX_TRUNCATE_ENTRY_SIZE

        loadDataFromDB()
    }

    @Synchronized
    private fun loadDataFromDB() {
        if (loaded) {
            return
        }
        loaded = true

        // clear broken data
        if (entryDB.count() > MAX_CACHED_ENTRY_SIZE * 4) {
            entryDB.deleteAllEntries()
        } else {
            entryDB.truncate()
        }

        // load data
        try {
            // Rows already held in memory (offered and flushed before a later load) are skipped,
            // and stored entries go ahead of them because they are older.
            val heldIds = entryDeque.filter { it.isInserted() }.map { it.entryId }.toHashSet()
            val stored = entryDB.entries.filter { it.entryId !in heldIds }
            // Walking backwards with offerFirst keeps the stored order. Rows A, B, C end up as A,
            // B, C, ahead of anything already held.
            for (i in stored.indices.reversed()) {
                entryDeque.offerFirst(stored[i])
            }
            GLog.d(TAG, "load : " + entryDeque.size)
        } catch (e: Exception) {
            // allow a later offer to load again
            loaded = false
            GLog.e(TAG, "failed to load entries", e)
        }
    }

    @Synchronized
    @Throws(Exception::class)
    private fun truncate() {
        // Removes enough entries from the head to leave the cap minus the truncate count. With
        // 2048 queued, 2048 - (2048 - 100) = 100 of the oldest entries are dropped.
        val truncateCount = entryDeque.size - (MAX_CACHED_ENTRY_SIZE - MAX_TRUNCATE_ENTRY_SIZE)
        val deleteEntryIds = ArrayList<Long>(truncateCount)
        for (i in 0 until truncateCount) {
            val entry: Entry = entryDeque.pop()
            // Only entries that already have a row need a database delete; entries never flushed
            // are simply discarded.
            if (entry.isInserted()) {
                deleteEntryIds.add(entry.entryId)
            }
        }

        if (deleteEntryIds.size > 0) {
            entryDB.deleteEntries(deleteEntryIds)
        }
    }

    /**
     * Takes up to `maxCount` entries from the head of the `Deque` and hands them to the consumer.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun consume(consumer: Consumer, maxCount: Int) {
        // With 30 entries queued and maxCount 50, takeCount is 30. An empty deque gives an empty
        // batch that is still handed to the consumer.
        val takeCount = Math.min(entryDeque.size, maxCount)
        val entries: MutableList<Entry> = ArrayList(takeCount)
        val dirtyEntries = ArrayList<Entry>(takeCount)
        for (i in 0 until takeCount) {
            try {
                entries.add(entryDeque.pop())
            } catch (e: Exception) {
                return
            }
        }

        try {
            consumer.consume(entries, type)

            // consume has completed
            val deleteEntryIds: MutableList<Long> = ArrayList(entries.size)
            for (entry in entries) {
                if (entry.isInserted()) {
                    deleteEntryIds.add(entry.entryId)
                }
            }
            if (!deleteEntryIds.isEmpty()) {
                entryDB.deleteEntries(deleteEntryIds)
            }
        } catch (e: Exception) {
            // consume has failed
            for (entry in entries) {
                // The failed entries are flagged and kept for reinsertion. The cause is rethrown
                // as InterruptedException, which DeliveryTask treats as a signal to back off.
                entry.failed = true
            }
            dirtyEntries.addAll(entries)
            throw InterruptedException(e.message)
        } finally {
            // Going in reverse with offerFirst puts the batch back at the head in its original
            // order. Entries reporting isDirty are not re-added.
            for (i in dirtyEntries.indices.reversed()) {
                val entry = dirtyEntries[i]
                if (!entry.isDirty) {
                    // offer failed data
                    entryDeque.offerFirst(entry)
                }
            }
        }
    }

    @Synchronized
    fun flush() {
        if (entryDeque.isEmpty()) {
            return
        }
        try {
            // Each entry without a row is inserted, and the returned id is stored on it so that
            // later deletes can target it. An insert error ends the pass and is only logged, so
            // the remaining entries wait for a later flush.
            for (entry in entryDeque) {
                if (entry.isInserted()) {
                    continue
                }
                entry.entryId = entryDB.insertEntry(entry)
            }
        } catch (e: Exception) {
            GLog.e(TAG, "failed to flush entries", e)
        }
    }

    fun isEmpty(): Boolean {
        return entryDeque.size == 0
    }

    /**
     * Stores a new entry created from the serialized log data.
     */
    @Synchronized
    fun offer(data: ByteArray) {
        // Repeats the load if it failed earlier.
        if (!loaded) {
            loadDataFromDB()
        }

        try {
            // At the cap, the oldest entries are trimmed before the new one is added, so a
            // successful offer leaves at most 2048 entries.
            if (entryDeque.size >= MAX_CACHED_ENTRY_SIZE) {
                truncate()
            }
            val entry = Entry.create(data)
            // A null from Entry.create drops the data without storing anything.
            if (entry == null) {
                GLog.d(TAG, "failed to create entry.")
                return
            }
            entryDeque.offer(entry)
        } catch (e: Exception) {
            return
        }
        // Save cache data to DB
        flush()
    }

    fun size(): Int {
        return entryDeque.size
    }

    companion object {
        private val TAG = DeliveryQueue::class.java.simpleName

        /**
         * Maximum entry caching count in memory
         */
        const val MAX_CACHED_ENTRY_SIZE = 2048

        /**
         * Maximum entry truncating count
         */
        const val MAX_TRUNCATE_ENTRY_SIZE = 100
    }
}
