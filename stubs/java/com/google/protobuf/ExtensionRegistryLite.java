/*
 * Stand-in for com.google.protobuf.ExtensionRegistryLite (protobuf-javalite). unnamed/ProtoMessage
 * only passes one along; its message has no extensions, so the registry holds none.
 */
package com.google.protobuf;

public class ExtensionRegistryLite {
}
