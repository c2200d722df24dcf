/*
 * Stand-in for WorkManager's Room database, in memory: the work items in enqueue order and their
 * tags. It is its own tag DAO (workTagDao()) and work spec DAO (workSpecDao()); every call holds its monitor.
 */
package androidx.work.impl;

import model.WorkItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class WorkDatabase {
    private final LinkedHashMap<String, WorkItem> workItems = new LinkedHashMap<>();
    private final HashMap<String, List<String>> tags = new HashMap<>();

    public WorkDatabase workTagDao() {
        return this;
    }

    public WorkDatabase workSpecDao() {
        return this;
    }

    public synchronized List<String> getTags(String id) {
        return new ArrayList<>(tags.getOrDefault(id, new ArrayList<>()));
    }

    public synchronized void insertTags(String id, Collection<String> newTags) {
        tags.computeIfAbsent(id, key -> new ArrayList<>()).addAll(newTags);
    }

    public synchronized void deleteTags(String id) {
        tags.remove(id);
    }

    public synchronized WorkItem getWorkItem(String id) {
        return workItems.get(id);
    }

    public synchronized WorkItem getUniqueWork(String uniqueName) {
        for (WorkItem item : workItems.values()) {
            if (uniqueName.equals(item.uniqueName)) {
                return item;
            }
        }
        return null;
    }

    /** Up to limit items waiting to be scheduled, oldest first. */
    public synchronized List<WorkItem> getEligibleForScheduling(int limit) {
        ArrayList<WorkItem> items = new ArrayList<>(workItems.values());
        return items.subList(0, Math.min(limit, items.size()));
    }

    public synchronized void insert(WorkItem item) {
        workItems.put(item.id, item);
    }

    public synchronized void delete(String id) {
        workItems.remove(id);
    }
}
