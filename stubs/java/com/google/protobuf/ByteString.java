/*
 * Stand-in for com.google.protobuf.ByteString (protobuf-javalite): an immutable byte sequence,
 * with only the members unnamed/ProtoMessage and the stand-in GeneratedMessageLite use.
 */
package com.google.protobuf;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }
}
