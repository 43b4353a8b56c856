/*
 * Stand-in for com.google.protobuf.GeneratedMessageLite (protobuf-javalite), with only the
 * members that unnamed/ProtoMessage uses. The served library does not fit that file: there
 * dynamicMethod takes the method as a number (the library's MethodToInvoke ordinal + 1) and
 * parseFrom declares no checked exception.
 */
package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> implements MessageLiteOrBuilder {
    private static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    private static final int BUILD_MESSAGE_INFO = 3;
    private static final int NEW_MUTABLE_INSTANCE = 4;

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    public boolean isInitialized() {
        return Byte.valueOf((byte) 1).equals(dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null, null));
    }

    protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    protected static Object newMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        return new MessageInfo(info, objects);
    }

    /**
     * Reads a message of the default instance's type. The message info (the field schema) must be
     * present; this stand-in reads only the empty encoding, where every field keeps its default.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite extensionRegistry) {
        Object info = defaultInstance.dynamicMethod(BUILD_MESSAGE_INFO, null, null);
        if (!(info instanceof MessageInfo) || ((MessageInfo) info).info.isEmpty()) {
            throw new RuntimeException("Unable to get message info for " + defaultInstance.getClass().getName());
        }
        if (!data.isEmpty()) {
            throw new UnsupportedOperationException("field decoding is not part of this stand-in");
        }
        return (T) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    private static final class MessageInfo {
        final String info;
        final Object[] objects;

        MessageInfo(String info, Object[] objects) {
            this.info = info;
            this.objects = objects;
        }
    }

    public abstract static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>> {
        protected final MessageType defaultInstance;

        protected Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
