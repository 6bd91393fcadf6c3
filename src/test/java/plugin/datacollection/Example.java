/*
 * Builds a batch holding two events, encodes it to bytes, parses them back with the checking
 * parser, and prints the batch texts, each event's nine texts and the byte count.
 */
package plugin.datacollection;

/**
 * Composes a batch of two events, writes it to bytes, reads it back and prints what was read.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Each event sets texts 1 to 5; the second adds text6, and neither sets texts 7 to 9.
        EventBatch batch = EventBatch.newBuilder()
                .setText1("batch-1").setText2("device-7").setText3("2026-12-12")
                .setText4("app").setText5("v1")
                .addItem(EventInfo.newBuilder().setText1("click").setText2("button")
                        .setText3("home").setText4("10:00").setText5("user-1").build())
                .addItem(EventInfo.newBuilder().setText1("view").setText2("page")
                        .setText3("settings").setText4("10:01").setText5("user-1")
                        .setText6("scrolled").build())
                .build();
        byte[] bytes = batch.toByteArray();

        // This parser throws InvalidProtocolBufferException on bytes that lack a required field or
        // are cut short.
        EventBatch read = EventBatch.parser.parseFrom(bytes);
        System.out.println("batch: " + read.getText1().toStringUtf8() + " "
                + read.getText2().toStringUtf8() + " " + read.getText3().toStringUtf8() + " "
                + read.getText4().toStringUtf8() + " " + read.getText5().toStringUtf8());
        // Items come back in the order they were added.
        for (int i = 0; i < read.getItemsCount(); i++) {
            EventInfo event = read.getItem(i);
            System.out.println("event " + i + ": " + event.getText1().toStringUtf8() + " "
                    + event.getText2().toStringUtf8() + " " + event.getText3().toStringUtf8() + " "
                    + event.getText4().toStringUtf8() + " " + event.getText5().toStringUtf8() + " "
                    + event.getText6().toStringUtf8() + " " + event.getText7().toStringUtf8() + " "
                    + event.getText8().toStringUtf8() + " " + event.getText9().toStringUtf8());
        }
        // The count includes each event's tag and length prefix.
        System.out.println(bytes.length + " bytes");
    }
}
