// Plain type standing in for protobuf's Timestamp (library internal; never created by a screen).
package com.google.protobuf;

public class Timestamp {
    public long getNanos() { return 0L; }
    public long getSeconds() { return 0L; }
}
