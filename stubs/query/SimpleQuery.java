// Plain type standing in for Room's SimpleSQLiteQuery (library internal; never created by a screen).
package query;

public class SimpleQuery {
    public SimpleQuery(java.lang.String a0, int a1) {}
}
