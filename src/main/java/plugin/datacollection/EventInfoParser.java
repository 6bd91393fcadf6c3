package plugin.datacollection;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reads an EventInfo from the wire; the parseFrom methods it inherits also refuse a message that
 * lacks a required field.
 */
class EventInfoParser extends AbstractParser<EventInfo> {
    public EventInfo parsePartialFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Gives back the message even with required fields missing, so mergeFrom can take partial
        // input and build() decides.
        return new EventInfo(input, extensionRegistry);
    }
}
