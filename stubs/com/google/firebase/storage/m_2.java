// Stands in for Firebase Storage's UploadTask.TaskSnapshot (obfuscated): b = bytes sent, c = the task (c.m = total bytes).
package com.google.firebase.storage;

public class m_2 {
    public final long b;
    public final h c;

    m_2(long b, h c) {
        this.b = b;
        this.c = c;
    }
}
