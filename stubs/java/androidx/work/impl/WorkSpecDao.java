/*
 * Stand-in for WorkManager's WorkSpecDao over the in-memory WorkDatabase: insert, look up (by id or
 * by unique name), list and delete work items.
 */
package androidx.work.impl;

import model.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes work items.
 */
public final class WorkSpecDao {
    private final WorkDatabase database;

    WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }

    /**
     * @return the item with that id, or null
     */
    public WorkItem getWorkItem(String id) {
        synchronized (database) {
            return database.workItems.get(id);
        }
    }

    /**
     * @return the item enqueued under that unique name, or null
     */
    public WorkItem getUniqueWork(String uniqueName) {
        synchronized (database) {
            for (WorkItem item : database.workItems.values()) {
                if (uniqueName.equals(item.uniqueName)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * @return up to limit items that are waiting to be scheduled, oldest first
     */
    public List<WorkItem> getEligibleForScheduling(int limit) {
        synchronized (database) {
            ArrayList<WorkItem> items = new ArrayList<>();
            for (WorkItem item : database.workItems.values()) {
                if (items.size() >= limit) {
                    break;
                }
                items.add(item);
            }
            return items;
        }
    }

    /**
     * Stores the item, replacing one with the same id.
     */
    public void insert(WorkItem item) {
        synchronized (database) {
            database.workItems.put(item.id, item);
        }
    }

    /**
     * Removes the item with that id.
     *
     * @return whether there was one
     */
    public boolean delete(String id) {
        synchronized (database) {
            return database.workItems.remove(id) != null;
        }
    }
}
