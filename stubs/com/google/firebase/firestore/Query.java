// Stands in for Firestore's Query: filters, ordering and a limit over one collection of the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FieldFilter.Operator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    /** Each filter is {field, Operator or null for equality, value}; each order is {field, 1 ASC or 2 DESC}. */
    final List<Object[]> filters = new ArrayList<>();
    final List<Object[]> orders = new ArrayList<>();
    long limit = Long.MAX_VALUE;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.limit = limit;
        return q;
    }

    /** whereEqualTo with the value before the field. */
    public Query whereEqualTo(Object value, String field) {
        Query q = copy();
        q.filters.add(new Object[]{field, null, FirebaseFirestore.value(value, null)});
        return q;
    }

    public Query where(Filter filter) {
        Filter.UnaryFilter condition = (Filter.UnaryFilter) filter;
        Query q = copy();
        q.filters.add(new Object[]{condition.getField().internalPath, condition.getOperator(), FirebaseFirestore.value(condition.getValue(), null)});
        return q;
    }

    /** orderBy with the direction (1 ascending, 2 descending) before the field. */
    public Query orderBy(int direction, String field) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    /**
     * Takes any limit without the check Firestore makes, which throws IllegalArgumentException
     * unless the limit is positive; here 0 gives no documents.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> doc : firestore.docs(path).entrySet()) {
                if (matches(doc.getValue())) {
                    found.add(new QueryDocumentSnapshot(firestore, doc.getKey(), new java.util.LinkedHashMap<>(doc.getValue())));
                }
            }
        }
        // Documents that tie, and all of them when no order is set, keep the store's insertion
        // order, unlike Firestore, which orders them by document id.
        found.sort((x, y) -> {
            for (Object[] order : orders) {
                int c = compare(x.getData().get(order[0]), y.getData().get(order[0]));
                if (c != 0) {
                    return (Integer) order[1] == 2 ? -c : c;
                }
            }
            return 0;
        });
        return Tasks.forResult(new QuerySnapshot(found.subList(0, (int) Math.min(limit, found.size()))));
    }

    private boolean matches(Map<String, Object> doc) {
        for (Object[] order : orders) {
            if (!doc.containsKey(order[0])) {
                return false;
            }
        }
        for (Object[] filter : filters) {
            Object v = doc.get(filter[0]);
            if (!doc.containsKey(filter[0])) {
                return false;
            }
            int c = compare(v, filter[2]);
            if (filter[1] == null ? c != 0 : !(filter[1] == Operator.LESS_THAN && c < 0)) {
                return false;
            }
        }
        return true;
    }

    /** Values of different kinds order by kind name, as the store keeps no mixed fields in one query. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        try {
            return FirebaseFirestore.compare(a, b);
        } catch (ClassCastException e) {
            return a.getClass().getName().compareTo(b.getClass().getName()) < 0 ? -1 : 1;
        }
    }
}
