/*
 * Represents one event record as a protobuf-lite message of nine bytes fields, read from a
 * CodedInputStream and written back in field-number order. The parsing constructor stores each
 * field and sets a presence bit for it in one mask, and the has and get methods, isInitialized,
 * getSerializedSize and writeTo all consult that mask. isInitialized passes only when fields 1 to
 * 5 are present; fields 6 to 9 are optional. Unrecognized fields are kept as raw bytes and
 * appended on output. EventBatch reads these records through the static parser and checks each one
 * with isInitialized.
 */
package plugin.datacollection;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class EventInfo extends
        GeneratedMessageLite implements
        EventInfoOrBuilder {
    // Use EventInfo.newBuilder() to construct.
    EventInfo(GeneratedMessageLite.Builder builder) {
        // On the builder path, the unknown-field bytes collected by the builder are carried over
        // so writeTo can emit them again.
        super(builder);

        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; it leaves text1 to text9 null until the static block at
     * the end of the class runs initFields.
     */
    private EventInfo(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Its bitField is 0, so every has method returns false, every getter returns empty bytes and
     * isInitialized returns false.
     */
    private static final EventInfo defaultInstance = new EventInfo(true);

    public static EventInfo getDefaultInstance() {
        return defaultInstance;
    }

    public EventInfo defaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance();
    }

    /**
     * newBuilderForType yields a fresh builder via createBuilder, while toBuilder yields one
     * prefilled from this message via copyToBuilder and newBuilderFrom.
     */
    public MessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    public MessageLite.Builder toBuilder() {
        return copyToBuilder();
    }

    /**
     * Bytes of fields whose tags this class does not handle; they are copied verbatim on output
     * and counted in getSerializedSize.
     */
    final ByteString unknownFields;

    EventInfo(CodedInputStream in,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Every field gets its empty default first, so a field absent from the input never reads
        // back as null.
        initFields();

        ByteString.Output unknownFieldsOutput = ByteString.newOutput();

        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(unknownFieldsOutput);
        // There is no repeated field here, so the loop needs no second bit mask.
        boolean done = false;

        try {
            while (!done) {
                // Each tag here is (field << 3) | 2, for a length-delimited field: 10, 18 and so
                // on up to 74 map to fields 1 to 9, with 74 = (9 << 3) | 2. readTag returns 0 at
                // end of input, which ends the loop.
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        text1 = in.readBytes();
                        // Each field owns one bit: field n sets 1 << (n - 1), so field 5 sets 0x10
                        // and field 9 sets 0x100. A field seen twice keeps its last value.
                        this.bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        text2 = in.readBytes();
                        this.bitField |= 0x00000002;
                        break;
                    }
                    case 26: {
                        text3 = in.readBytes();
                        this.bitField |= 0x00000004;
                        break;
                    }
                    case 34: {
                        text4 = in.readBytes();
                        this.bitField |= 0x00000008;
                        break;
                    }
                    case 42: {
                        text5 = in.readBytes();
                        this.bitField |= 0x00000010;
                        break;
                    }
                    case 50: {
                        // Fields 6 to 9 are parsed, sized and written like the others, but
                        // isInitialized never checks them.
                        text6 = in.readBytes();
                        this.bitField |= 0x00000020;
                        break;
                    }
                    case 58: {
                        text7 = in.readBytes();
                        this.bitField |= 0x00000040;
                        break;
                    }
                    case 66: {
                        text8 = in.readBytes();
                        this.bitField |= 0x00000080;
                        break;
                    }
                    case 74: {
                        text9 = in.readBytes();
                        this.bitField |= 0x00000100;
                        break;
                    }
                    default: {
                        // Copies an unrecognized field into the unknown-field buffer; a false
                        // result means an end-group tag, which stops parsing of this message.
                        if (!parseUnknownField(in, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the partly parsed message, with whatever fields were read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors become InvalidProtocolBufferException, so parsing reports a single
            // exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // Runs even after a failure; if flushing fails, unknownFields still gets the bytes
                // buffered so far.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Returned by getParserForType and passed by EventBatch to readMessage for each field-6 item.
     */
    public static Parser<EventInfo> parser = new EventInfoParser();

    @Override
    public Parser<EventInfo> getParserForType() {
        return parser;
    }

    /**
     * Presence mask using bits 0x001 to 0x100 for fields 1 to 9; within this class only the
     * parsing constructor sets bits.
     */
    int bitField;
    /**
     * Stored as a String until first read, then as the ByteString the getter converts it to, so
     * later reads skip the UTF-8 conversion.
     */
    Object text1;

    public boolean hasText1() {
        return ((this.bitField & 0x00000001) == 0x00000001);
    }

    /**
     * Returns a value even when hasText1 is false: the initFields default converted to a
     * ByteString. Check hasText1 to tell an unset field from an empty one.
     */
    public ByteString getText1() {
        Object ref = text1;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text1 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Fields 2 to 9 repeat this String-or-ByteString getter and use presence bits 0x002 through
     * 0x100.
     */
    Object text2;

    public boolean hasText2() {
        return ((this.bitField & 0x00000002) == 0x00000002);
    }

    public ByteString getText2() {
        Object ref = text2;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text2 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text3;

    public boolean hasText3() {
        return ((this.bitField & 0x00000004) == 0x00000004);
    }

    public ByteString getText3() {
        Object ref = text3;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text3 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text4;

    public boolean hasText4() {
        return ((this.bitField & 0x00000008) == 0x00000008);
    }

    public ByteString getText4() {
        Object ref = text4;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text4 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text5;

    public boolean hasText5() {
        return ((this.bitField & 0x00000010) == 0x00000010);
    }

    public ByteString getText5() {
        Object ref = text5;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text5 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text6;

    public boolean hasText6() {
        return ((this.bitField & 0x00000020) == 0x00000020);
    }

    public ByteString getText6() {
        Object ref = text6;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text6 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text7;

    public boolean hasText7() {
        return ((this.bitField & 0x00000040) == 0x00000040);
    }

    public ByteString getText7() {
        Object ref = text7;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text7 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text8;

    public boolean hasText8() {
        return ((this.bitField & 0x00000080) == 0x00000080);
    }

    public ByteString getText8() {
        Object ref = text8;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text8 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object text9;

    public boolean hasText9() {
        return ((this.bitField & 0x00000100) == 0x00000100);
    }

    public ByteString getText9() {
        Object ref = text9;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text9 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Nine empty defaults, one per field; the parsing constructor calls this and, for the default
     * instance, so does the static block.
     */
    private void initFields() {
        text1 = "";
        text2 = "";
        text3 = "";
        text4 = "";
        text5 = "";
        text6 = "";
        text7 = "";
        text8 = "";
        text9 = "";
    }

    /**
     * -1 until the first check, then 1 or 0 as the cached answer.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only fields 1 to 5 are checked, and only for presence. A message with those five
        // present, even as empty bytes, passes whatever fields 6 to 9 hold.
        if (!hasText1()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasText2()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasText3()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasText4()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasText5()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written. The writes below must cover exactly
        // the fields getSerializedSize counts, because an enclosing EventBatch prefixes this
        // message with that size.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getText1());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getText2());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getText3());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getText4());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getText5());
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getText6());
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getText7());
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getText8());
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            output.writeBytes(9, getText9());
        }
        // Unknown fields go last and are written raw, because they already include their own tags
        // and lengths.
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Cached total byte length; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A present field costs one tag byte, a length varint and the data: a 10-byte text1 adds 1
        // + 1 + 10 = 12, and a 200-byte text9 adds 1 + 2 + 200 = 203, because 200 needs a two-byte
        // varint.
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getText1());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getText2());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getText3());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getText4());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getText5());
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getText6());
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getText7());
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getText8());
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeBytesSize(9, getText9());
        }
        // Unknown bytes are counted as stored, matching the raw copy in writeTo.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Defers to GeneratedMessageLite for the object substituted during Java serialization.
        return super.writeReplace();
    }

    public static EventInfoBuilder newBuilder() {
        return EventInfoBuilder.create();
    }

    public EventInfoBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Returns a new empty builder with the prototype merged in; copyToBuilder uses it to copy this
     * message.
     */
    public static EventInfoBuilder newBuilderFrom(EventInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EventInfoBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    static {
        // Runs after defaultInstance and parser are initialized, giving the default instance its
        // empty field values.
        defaultInstance.initFields();
    }
}
