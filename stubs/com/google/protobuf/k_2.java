// Plain type standing in for protobuf-lite internals (library internal; never created by a screen).
package com.google.protobuf;

public class k_2 {
}
