// Plain type standing in for protobuf's ByteString (library internal; never created by a screen).
package com.google.protobuf;

public class ByteString {
}
