package plugin.datacollection;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reads an EventBatch from the wire; the parseFrom methods it inherits also refuse a message that
 * lacks a required field.
 */
class EventBatchParser extends AbstractParser<EventBatch> {
    public EventBatch parsePartialFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // No required-field check happens here, which lets the builders' mergeFrom accept partial
        // input and leave that check to build().
        return new EventBatch(input, extensionRegistry);
    }
}
