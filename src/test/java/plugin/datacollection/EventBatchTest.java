/*
 * Tests EventBatch end to end: building with ordered items, refusing incomplete content, the exact
 * wire layout, parsing back, copying through builders and Java serialization. batch() gives a full
 * five-text batch holding two complete events "x" and "y", and most tests start from it. event()
 * fills texts 1 to 5 of one item, varying only text1.
 */
package plugin.datacollection;

import com.google.protobuf.UninitializedMessageException;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EventBatchTest {
    private static EventInfo event(String text1) {
        return EventInfo.newBuilder().setText1(text1).setText2("b").setText3("c").setText4("d")
                .setText5("e").build();
    }

    private static EventBatch batch() {
        return EventBatch.newBuilder().setText1("1").setText2("2").setText3("3").setText4("4")
                .setText5("5").addItem(event("x")).addItem(event("y")).build();
    }

    @Test
    public void composesABatchWithItemsInOrder() {
        EventBatch batch = batch();

        assertEquals("5", batch.getText5().toStringUtf8());
        assertEquals(2, batch.getItemsCount());
        assertEquals("x", batch.getItem(0).getText1().toStringUtf8());
        assertEquals("y", batch.getItem(1).getText1().toStringUtf8());
    }

    @Test
    public void refusesABatchHoldingAnIncompleteEvent() {
        // buildPartial lets an event with only text1 exist, so the batch's own build is what must
        // reject it.
        EventInfo incomplete = EventInfo.newBuilder().setText1("x").buildPartial();
        try {
            ((EventBatchBuilder) batch().toBuilder()).addItem(incomplete).build();
            fail("built a batch holding an incomplete event");
        } catch (UninitializedMessageException expected) {
        }
    }

    @Test
    public void writesItemsAsField6AfterTheTexts() throws Exception {
        EventInfo item = event("x");
        EventBatch batch = EventBatch.newBuilder().setText1("1").setText2("2").setText3("3")
                .setText4("4").setText5("5").addItem(item).build();
        // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with length-delimited type (field << 3 |
        // 2), each followed by length 1 and one byte. 50 is field 6 for the item, followed by its
        // size, which fits one byte only while the item is under 128 bytes.
        byte[] head = {10, 1, '1', 18, 1, '2', 26, 1, '3', 34, 1, '4', 42, 1, '5',
                50, (byte) item.getSerializedSize()};

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(head);
        expected.write(item.toByteArray());
        assertArrayEquals(expected.toByteArray(), batch.toByteArray());
        assertEquals(expected.size(), batch.getSerializedSize());
    }

    @Test
    public void readsBackItemsInOrder() throws Exception {
        EventBatch read = EventBatch.parser.parseFrom(batch().toByteArray());

        assertEquals("3", read.getText3().toStringUtf8());
        assertEquals(2, read.getItemsCount());
        assertEquals("x", read.getItem(0).getText1().toStringUtf8());
        assertEquals("y", read.getItem(1).getText1().toStringUtf8());
    }

    @Test
    public void changesACopyAndLeavesTheOriginal() throws Exception {
        // Field 9 as a varint is unknown to the batch and must reach the copy.
        byte[] bytes = batch().toByteArray();
        byte[] withUnknown = new byte[bytes.length + 2];
        System.arraycopy(bytes, 0, withUnknown, 0, bytes.length);
        // 72 is 9 << 3 with wire type 0; 7 is the value.
        withUnknown[bytes.length] = 72;
        withUnknown[bytes.length + 1] = 7;
        EventBatch original = EventBatch.parser.parseFrom(withUnknown);

        // Starts from original's two items, texts "1" to "5" and its unknown field.
        EventBatchBuilder builder = EventBatch.newBuilderFrom(original).setText2("changed");
        EventBatch copy = builder.addItem(event("z")).build();
        // Added after build, so copy must still show three items because buildPartial copied the
        // list.
        builder.addItem(event("later"));
        EventBatch viaToBuilder = ((EventBatchBuilder) original.toBuilder()).setText1("t").build();

        assertEquals("changed", copy.getText2().toStringUtf8());
        assertEquals("1", copy.getText1().toStringUtf8());
        assertEquals(3, copy.getItemsCount());
        assertEquals("z", copy.getItem(2).getText1().toStringUtf8());
        // The two unknown bytes are written last, so the byte two from the end is tag 72.
        assertEquals(72, copy.toByteArray()[copy.getSerializedSize() - 2]);
        assertEquals("t", viaToBuilder.getText1().toStringUtf8());
        assertEquals("2", original.getText2().toStringUtf8());
        assertEquals(2, original.getItemsCount());
        // A round trip through copyToBuilder gives back the parsed bytes exactly, unknown field
        // included.
        assertArrayEquals(withUnknown, original.copyToBuilder().build().toByteArray());
    }

    @Test
    public void survivesJavaSerialization() throws Exception {
        EventBatch batch = batch();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(batch);
        out.close();

        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))
                .readObject();

        assertTrue(read instanceof EventBatch);
        // Compared by wire bytes, since the deserialized object is a separate instance.
        assertArrayEquals(batch.toByteArray(), ((EventBatch) read).toByteArray());
    }
}
