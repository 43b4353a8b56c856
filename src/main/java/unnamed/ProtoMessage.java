package unnamed;

public final class ProtoMessage extends LiteMessage<ProtoMessage, ProtoMessageBuilder> implements LiteMessageOrBuilder {
    private int bitField;
    private ByteSequence firstBytes;
    private ByteSequence secondBytes;
    private DetailsMessage details;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public static ProtoMessage parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public ProtoMessage() {
        this.firstBytes = ByteSequence.EMPTY;
        this.secondBytes = this.firstBytes;
    }

    public final DetailsMessage getDetails() {
        return this.details == null ? DetailsMessage.getDefaultInstance() : this.details;
    }

    public final ByteSequence getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteSequence getSecondBytes() {
        return this.secondBytes;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
