/* Stand-in for the Firebase Realtime Database's DatabaseReference (firebase-database), which no registry serves: see FirebaseDatabase. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    static String[] split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys.toArray(new String[0]);
    }

    public DatabaseReference child(String pathString) {
        String[] more = split(pathString);
        String[] joined = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new DatabaseReference(database, joined);
    }

    /** Replaces this node with the value (null removes it), creating the nodes above it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            // At the root only a map is kept; null or any other value empties the tree, whereas
            // the Realtime Database stores that value.
            if (path.length == 0) {
                database.root.clear();
                if (value instanceof Map) database.root.putAll((Map<String, Object>) value);
            } else if (value == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value);
            }
        }
        // Completes at once; a Realtime Database task waits until the server has committed the
        // write.
        return Tasks.forResult(null);
    }
}
