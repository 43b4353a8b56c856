/*
 * Protobuf lite message holding two byte strings and an optional nested DetailsMessage. Parsing
 * goes through GeneratedMessageLite, with the shared default instance as the prototype.
 * dynamicMethod answers the runtime's requests for that instance, new mutable copies, builders and
 * the field schema.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageLiteOrBuilder {
    private int bitField;
    private ByteString firstBytes;
    private ByteString secondBytes;
    private DetailsMessage details;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public static ProtoMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public ProtoMessage() {
        this.firstBytes = ByteString.EMPTY;
        // Both fields start as the same empty ByteString, which is immutable, so sharing the
        // reference is harmless.
        this.secondBytes = this.firstBytes;
    }

    public final DetailsMessage getDetails() {
        // Never returns null: an unset details field reads as the DetailsMessage default instance.
        return this.details == null ? DetailsMessage.getDefaultInstance() : this.details;
    }

    public final ByteString getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteString getSecondBytes() {
        return this.secondBytes;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so parsing and building never fail an
                // initialization check.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"", "", "", ""};
                // Field layout that the lite runtime uses to parse and serialize this message,
                // built against the default instance.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                // Any other runtime request gets null here.
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, Builder> {
        private Builder() {
            // Builders start from the default instance and copy on write.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Registers the default instance under this class so the lite runtime can find it by class
        // when parsing.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
