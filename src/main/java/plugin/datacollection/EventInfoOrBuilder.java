/*
 * Marker interface that EventInfo implements, declaring nothing beyond MessageLiteOrBuilder.
 */
package plugin.datacollection;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventInfoOrBuilder extends MessageLiteOrBuilder {

}
