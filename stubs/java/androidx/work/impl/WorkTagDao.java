/*
 * Stand-in for WorkManager's WorkTagDao over the in-memory WorkDatabase: the tags of each work item.
 */
package androidx.work.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads and writes work item tags.
 */
public final class WorkTagDao {
    private final WorkDatabase database;

    WorkTagDao(WorkDatabase database) {
        this.database = database;
    }

    /**
     * @return a copy of the tags of the item, empty when it has none or does not exist
     */
    public List<String> getTags(String id) {
        synchronized (database) {
            ArrayList<String> tags = database.tags.get(id);
            return tags == null ? new ArrayList<>() : new ArrayList<>(tags);
        }
    }

    /**
     * Adds tags to the item, skipping the ones it already has.
     */
    public void insertTags(String id, Collection<String> tags) {
        synchronized (database) {
            ArrayList<String> stored = database.tags.computeIfAbsent(id, key -> new ArrayList<>());
            for (String tag : tags) {
                if (!stored.contains(tag)) {
                    stored.add(tag);
                }
            }
        }
    }

    /**
     * Removes every tag of the item.
     */
    public void deleteTags(String id) {
        synchronized (database) {
            database.tags.remove(id);
        }
    }
}
