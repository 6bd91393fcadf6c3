/*
 * Collects five optional texts and an ordered list of EventInfo items for an EventBatch, then
 * copies them into a new message. Setters and mergeFrom store values and set each text's presence
 * bit in bitField. buildPartial copies the texts, the bits and a snapshot of the list, and build
 * adds the completeness check on top. Wire input is parsed partially first, then merged like any
 * other message.
 */
package plugin.datacollection;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds EventBatch messages. build() hands out a message of its own, so a built message does not
 * change when the builder goes on.
 */
public final class EventBatchBuilder extends
        GeneratedMessageLite.Builder<EventBatch, EventBatchBuilder> implements
        EventBatchOrBuilder {
    static EventBatchBuilder create() {
        return new EventBatchBuilder();
    }

    /**
     * Presence bits: 0x01 to 0x10 mark text1 to text5 as set, so a text set to "" still counts as
     * present; items have no bit.
     */
    private int bitField;
    /**
     * Object-typed: the setters store a String, while mergeFrom stores the other message's value
     * as it stands.
     */
    private Object text1 = "";
    private Object text2 = "";
    private Object text3 = "";
    private Object text4 = "";
    private Object text5 = "";
    /**
     * Kept in call order, which becomes the getItem index order in built messages.
     */
    private List<EventInfo> items = new ArrayList<EventInfo>();

    public EventBatchBuilder setText1(String value) {
        text1 = value;
        bitField |= 0x00000001;
        return this;
    }

    public EventBatchBuilder setText2(String value) {
        text2 = value;
        bitField |= 0x00000002;
        return this;
    }

    public EventBatchBuilder setText3(String value) {
        text3 = value;
        bitField |= 0x00000004;
        return this;
    }

    public EventBatchBuilder setText4(String value) {
        text4 = value;
        bitField |= 0x00000008;
        return this;
    }

    public EventBatchBuilder setText5(String value) {
        text5 = value;
        bitField |= 0x00000010;
        return this;
    }

    public EventBatchBuilder addItem(EventInfo value) {
        items.add(value);
        return this;
    }

    /**
     * Takes each field that other has and keeps its unknown fields after the builder's own.
     */
    public EventBatchBuilder mergeFrom(EventBatch other) {
        // Only present texts overwrite: merging a message holding just text2 leaves text1 and
        // text3 to text5 as they were.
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
        // Items are appended, not replaced, so merging a two-item batch into a builder holding one
        // item gives three.
        items.addAll(other.items);
        // The builder's own unknown fields come first, then those of other.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    public EventBatchBuilder mergeFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // The partial parse skips the completeness check, so bytes missing a required field still
        // merge and only build() rejects them.
        return mergeFrom(EventBatch.parser.parsePartialFrom(input, extensionRegistry));
    }

    public EventBatch build() {
        EventBatch result = buildPartial();
        // As the tests show, this also fails when an added item is itself incomplete.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public EventBatch buildPartial() {
        EventBatch result = new EventBatch(this);
        result.text1 = text1;
        result.text2 = text2;
        result.text3 = text3;
        result.text4 = text4;
        result.text5 = text5;
        // A copy, so that items added later do not reach the built message.
        result.items = Collections.unmodifiableList(new ArrayList<EventInfo>(items));
        result.bitField = bitField;
        return result;
    }

    public boolean isInitialized() {
        // Each call builds a whole partial message, list copy included.
        return buildPartial().isInitialized();
    }

    public EventBatch getDefaultInstanceForType() {
        return EventBatch.getDefaultInstance();
    }
}
