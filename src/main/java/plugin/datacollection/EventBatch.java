/*
 * Holds one batch of event records as a protobuf-lite message: five bytes fields plus a list of
 * nested EventInfo messages, parsed from a CodedInputStream and written back in field-number
 * order. The parsing constructor fills the fields and sets a presence bit mask. The has and get
 * methods, isInitialized, getSerializedSize and writeTo all read that same mask, and the first two
 * of these cache their answers on the instance. Fields the parser does not recognize are kept as
 * raw bytes and appended after the known ones on output. A static default instance with nothing
 * set backs the default-instance methods, and builders come from EventBatchBuilder.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf-lite message with required bytes fields 1 to 5 and repeated EventInfo
 * messages in field 6. isInitialized also requires every item to be complete.
 */
public final class EventBatch extends
        GeneratedMessageLite implements
        EventBatchOrBuilder {
    // Use EventBatch.newBuilder() to construct.
    EventBatch(GeneratedMessageLite.Builder builder) {
        // On the builder path, this keeps the unknown-field bytes the builder collected, so
        // writeTo can emit them again.
        super(builder);

        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips initFields, so the text fields and items stay null until the static block at the end
     * of the class fills them for the default instance.
     */
    private EventBatch(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty message whose bitField stays 0, so every has method returns false and
     * isInitialized returns false for it.
     */
    private static final EventBatch defaultInstance = new EventBatch(true);

    public static EventBatch getDefaultInstance() {
        return defaultInstance;
    }

    public EventBatch defaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance();
    }

    /**
     * newBuilderForType goes through createBuilder to a fresh empty builder, while toBuilder goes
     * through copyToBuilder to a builder already merged with this message.
     */
    public MessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    public MessageLite.Builder toBuilder() {
        return copyToBuilder();
    }

    /**
     * Raw bytes of every field the parser did not recognize, kept so that writeTo and
     * getSerializedSize pass them through unchanged; it is empty for the default instance.
     */
    final ByteString unknownFields;

    EventBatch(CodedInputStream in,
               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so a field absent from the input reads back as empty and items
        // is an empty list rather than null.
        initFields();

        // Unknown fields are copied into this buffer as they are met, instead of being dropped.
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();

        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(unknownFieldsOutput);
        boolean done = false;
        // Bit 0x20 here records that items has been replaced by a mutable ArrayList; it is kept
        // apart from bitField because a repeated field has no presence bit.
        int mutableBitField = 0;

        try {
            while (!done) {
                // A tag packs the field number and wire type as (field << 3) | type, so 10 is
                // field 1 with type 2 (length-delimited) and cases 10 to 42 are fields 1 to 5.
                // readTag returns 0 at end of input.
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        text1 = in.readBytes();
                        // After reading fields 1 and 3, for example, bitField is 0x5, so hasText1
                        // and hasText3 are true and hasText2 is false. If a tag repeats, its later
                        // value overwrites the earlier one.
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
                        // The default from initFields is an immutable empty list, so the first
                        // field-6 item allocates a writable list; later items reuse it and keep
                        // their input order.
                        if (((mutableBitField & 0x00000020) != 0x00000020)) {
                            items = new ArrayList<EventInfo>();
                            mutableBitField |= 0x00000020;
                        }
                        // Tag 50 is (6 << 3) | 2, a length-delimited nested message parsed with
                        // EventInfo.parser.
                        items.add(in.readMessage(EventInfo.parser, extensionRegistry));
                        break;
                    }
                    default: {
                        // parseUnknownField copies the field into the unknown-field buffer and
                        // returns false on an end-group tag, which also ends this message.
                        if (!parseUnknownField(in, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the error, so a caller can see what was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is rewrapped, so callers see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so items is never left as a writable list,
            // even inside an unfinished message.
            if (((mutableBitField & 0x00000020) == 0x00000020)) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // A flush failure is ignored; unknownFields still takes whatever bytes reached the
                // buffer.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Shared instance returned by getParserForType.
     */
    public static Parser<EventBatch> parser = new EventBatchParser();

    @Override
    public Parser<EventBatch> getParserForType() {
        return parser;
    }

    /**
     * Presence mask in which bits 0x01 to 0x10 mark fields 1 to 5 as read from input; within this
     * class only the parsing constructor sets bits.
     */
    int bitField;
    /**
     * Holds a String until first read and a ByteString afterwards; the getter converts the value
     * and stores the result, so later calls return it without converting again.
     */
    Object text1;

    public boolean hasText1() {
        return ((this.bitField & 0x00000001) == 0x00000001);
    }

    /**
     * An unset field still returns bytes: the default from initFields, converted to a ByteString.
     * Use hasText1 to tell unset from empty.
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
     * Fields 2 to 5 follow the same String-or-ByteString pattern and use presence bits 0x02, 0x04,
     * 0x08 and 0x10.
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

    /**
     * After parsing, this is either the empty list from initFields or an unmodifiable list built
     * by the parser, so callers can read items but not add to them.
     */
    List<EventInfo> items;

    public int getItemsCount() {
        return items.size();
    }

    /**
     * An index outside 0 to getItemsCount() - 1 throws IndexOutOfBoundsException, as List.get
     * does.
     */
    public EventInfo getItem(int index) {
        return items.get(index);
    }

    private void initFields() {
        text1 = "";
        text2 = "";
        text3 = "";
        text4 = "";
        text5 = "";
        items = Collections.emptyList();
    }

    /**
     * -1 means not yet checked, 0 means false and 1 means true; the first call computes and stores
     * the answer.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Fields 1 to 5 must all have been present in the input. An empty value still counts,
        // because only the presence bit is tested.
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
        // Each nested item must pass its own check; one incomplete item makes the whole batch
        // fail, and an empty list passes.
        for (int i = 0; i < getItemsCount(); i++) {
            if (!getItem(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so that this message's size, and through computeMessageSize each item's
        // size, is cached before writing; writeMessage then prefixes each item with that cached
        // length.
        getSerializedSize();
        // The writes must cover exactly what getSerializedSize counts: the present fields 1 to 5,
        // every item as field 6, then the raw unknown bytes. Otherwise the reported size would not
        // match the bytes written.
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
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(6, items.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Cached byte count; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present field costs a tag byte, a length varint and the data: a 3-byte text1 adds 1
        // + 1 + 3 = 5, and a 20-byte item adds 1 + 1 + 20 = 22 under field 6.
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
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, items.get(i));
        }
        // Unknown fields are counted as stored, because writeTo emits them raw with no extra tag
        // or length.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Delegates to the superclass, which chooses the object that Java serialization writes in
        // place of this one.
        return super.writeReplace();
    }

    public static EventBatchBuilder newBuilder() {
        return EventBatchBuilder.create();
    }

    public EventBatchBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it.
     */
    public static EventBatchBuilder newBuilderFrom(EventBatch prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EventBatchBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    static {
        // Static initializers run in textual order, so this runs after defaultInstance and parser
        // exist and gives the default instance its empty values.
        defaultInstance.initFields();
    }
}
