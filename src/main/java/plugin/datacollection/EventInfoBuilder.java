/*
 * Gathers up to nine optional texts for an EventInfo and copies them into a new message. Each
 * setter, and mergeFrom for each field the other message has, stores the value and sets that
 * field's presence bit. buildPartial copies values and bits as they stand, and build refuses the
 * result when a required field is unset. Wire input goes through the parser's partial parse and
 * then the same mergeFrom.
 */
package plugin.datacollection;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builds EventInfo messages. build() hands out a message of its own, so a built message does not
 * change when the builder goes on.
 */
public final class EventInfoBuilder extends
        GeneratedMessageLite.Builder<EventInfo, EventInfoBuilder> implements
        EventInfoOrBuilder {
    static EventInfoBuilder create() {
        return new EventInfoBuilder();
    }

    /**
     * Bit n-1 marks textN as set, from 0x001 for text1 up to 0x100 for text9; setting "" still
     * sets the bit.
     */
    private int bitField;
    /**
     * Unset texts hold "" with a clear bit and are copied that way into a partial message.
     */
    private Object text1 = "";
    private Object text2 = "";
    private Object text3 = "";
    private Object text4 = "";
    private Object text5 = "";
    private Object text6 = "";
    private Object text7 = "";
    private Object text8 = "";
    private Object text9 = "";

    public EventInfoBuilder setText1(String value) {
        text1 = value;
        bitField |= 0x00000001;
        return this;
    }

    public EventInfoBuilder setText2(String value) {
        text2 = value;
        bitField |= 0x00000002;
        return this;
    }

    public EventInfoBuilder setText3(String value) {
        text3 = value;
        bitField |= 0x00000004;
        return this;
    }

    public EventInfoBuilder setText4(String value) {
        text4 = value;
        bitField |= 0x00000008;
        return this;
    }

    public EventInfoBuilder setText5(String value) {
        text5 = value;
        bitField |= 0x00000010;
        return this;
    }

    public EventInfoBuilder setText6(String value) {
        text6 = value;
        bitField |= 0x00000020;
        return this;
    }

    public EventInfoBuilder setText7(String value) {
        text7 = value;
        bitField |= 0x00000040;
        return this;
    }

    public EventInfoBuilder setText8(String value) {
        text8 = value;
        bitField |= 0x00000080;
        return this;
    }

    public EventInfoBuilder setText9(String value) {
        text9 = value;
        bitField |= 0x00000100;
        return this;
    }

    /**
     * Takes each field that other has and keeps its unknown fields after the builder's own.
     */
    public EventInfoBuilder mergeFrom(EventInfo other) {
        // A field is taken only if other has it, so other's unset fields never clear a value
        // already here; for example, a builder with text1 "a" merged with a message holding only
        // text2 "b" ends with both.
        if (other.hasText1()) {
            text1 = other.text1;
            bitField |= 0x00000001;
        }
        if (other.hasText2()) {
            text2 = other.text2;
            bitField |= 0x00000002;
        }
        if (other.hasText3()) {
            text3 = other.text3;
            bitField |= 0x00000004;
        }
        if (other.hasText4()) {
            text4 = other.text4;
            bitField |= 0x00000008;
        }
        if (other.hasText5()) {
            text5 = other.text5;
            bitField |= 0x00000010;
        }
        if (other.hasText6()) {
            text6 = other.text6;
            bitField |= 0x00000020;
        }
        if (other.hasText7()) {
            text7 = other.text7;
            bitField |= 0x00000040;
        }
        if (other.hasText8()) {
            text8 = other.text8;
            bitField |= 0x00000080;
        }
        if (other.hasText9()) {
            text9 = other.text9;
            bitField |= 0x00000100;
        }
        // Unknown fields of other go after the builder's own, so bytes this builder does not know
        // survive a merge.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    public EventInfoBuilder mergeFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A message missing required fields merges without error here; input that is cut off or
        // malformed still throws.
        return mergeFrom(EventInfo.parser.parsePartialFrom(input, extensionRegistry));
    }

    public EventInfo build() {
        EventInfo result = buildPartial();
        // From the tests: with text1, 2, 4, 5 and 6 set but not text3, this throws
        // UninitializedMessageException, while buildPartial returns the same message unchecked.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public EventInfo buildPartial() {
        EventInfo result = new EventInfo(this);
        result.text1 = text1;
        result.text2 = text2;
        result.text3 = text3;
        result.text4 = text4;
        result.text5 = text5;
        result.text6 = text6;
        result.text7 = text7;
        result.text8 = text8;
        result.text9 = text9;
        // There is no list to snapshot; later setters only replace the builder's references, so
        // they do not reach a message already built.
        result.bitField = bitField;
        return result;
    }

    public boolean isInitialized() {
        // Answers by building a partial message on every call.
        return buildPartial().isInitialized();
    }

    public EventInfo getDefaultInstanceForType() {
        return EventInfo.getDefaultInstance();
    }
}
