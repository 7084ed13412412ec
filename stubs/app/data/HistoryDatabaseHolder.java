// Plain type standing in for a gRPC-style client session set holder (library internal; never created by a screen).
package app.data;

public class HistoryDatabaseHolder {
    public Object database;
    public Object owner;
    public java.util.HashSet set;
    public Object status;
}
