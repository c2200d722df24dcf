/*
 * Stand-in for WorkManager's Room database (WorkDatabase), kept in memory: the work items by id, in
 * the order they were enqueued, and the tags of each item. u() gives the tag DAO and t() the
 * work spec DAO, the two that ResultCallable kind 0 reads. Every DAO call holds the database's
 * monitor, so a caller that needs several calls to be one step synchronizes on the database too.
 */
package androidx.work.impl;

import model.WorkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * In-memory store of the enqueued work.
 */
public final class WorkDatabase {
    /** Work items by id, in insertion order. Guarded by this. */
    final LinkedHashMap<String, WorkItem> workItems = new LinkedHashMap<>();

    /** Tags by work item id. Guarded by this. */
    final HashMap<String, ArrayList<String>> tags = new HashMap<>();

    private final WorkTagDao tagDao = new WorkTagDao(this);

    private final WorkSpecDao specDao = new WorkSpecDao(this);

    public WorkDatabase() {
    }

    /**
     * @return the DAO of the work items' tags
     */
    public WorkTagDao u() {
        return tagDao;
    }

    /**
     * @return the DAO of the work items
     */
    public WorkSpecDao t() {
        return specDao;
    }
}
