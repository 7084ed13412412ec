// Plain type standing in for protobuf-lite internals (library internal; never created by a screen).
package com.google.protobuf;

public class z0_2 {
    public long A() { return 0L; }
    public long B() { return 0L; }
}
