/*
 * Stand-in for com.google.protobuf.MessageLiteOrBuilder (protobuf-javalite), with only the member
 * the stand-in GeneratedMessageLite implements.
 */
package com.google.protobuf;

public interface MessageLiteOrBuilder {
    boolean isInitialized();
}
