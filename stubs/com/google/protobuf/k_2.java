// Plain type standing in for a library internal (library internal; never created by a screen).
package com.google.protobuf;

public class k_2 {
}
