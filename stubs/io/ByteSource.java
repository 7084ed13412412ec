// Plain type standing in for Okio source internals (library internal; never created by a screen).
package io;

public class ByteSource {
}
