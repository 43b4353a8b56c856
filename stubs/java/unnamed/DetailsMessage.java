/*
 * Stand-in for the generated protobuf-lite message that unnamed/ProtoMessage holds as its details
 * field, whose library is not part of this build. It holds no fields, only the parts of a generated
 * message that ProtoMessage calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DetailsMessage extends GeneratedMessageLite<DetailsMessage, DetailsMessage.Builder> {
    private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();

    public static DetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The schema of a message with no fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new DetailsMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DetailsMessage, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DetailsMessage.class, DEFAULT_INSTANCE);
    }
}
