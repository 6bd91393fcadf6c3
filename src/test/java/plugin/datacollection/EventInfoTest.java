/*
 * Tests EventInfo alone: building with every field including non-ASCII text, refusing a missing
 * required field, the exact bytes written, keeping unknown fields through parsing, rejecting bad
 * input, and empty default instances. WIRE is the expected encoding of event(), which sets texts 1
 * to 5 and 7. Field 6 is therefore absent both in memory and on the wire, and tag 50 is skipped.
 */
package plugin.datacollection;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EventInfoTest {
    // Fields 1 to 5 and 7, each one letter, as protobuf writes them: tag, length, UTF-8 bytes.
    private static final byte[] WIRE = {10, 1, 'a', 18, 1, 'b', 26, 1, 'c', 34, 1, 'd', 42, 1, 'e',
            58, 1, 'g'};

    private static EventInfo event() {
        return EventInfo.newBuilder().setText1("a").setText2("b").setText3("c").setText4("d")
                .setText5("e").setText7("g").build();
    }

    @Test
    public void composesAnEventWithEveryField() {
        // "ü€" checks that multi-byte UTF-8 comes back unchanged through the getter.
        EventInfo event = EventInfo.newBuilder().setText1("1").setText2("2").setText3("3")
                .setText4("4").setText5("5").setText6("6").setText7("7").setText8("8")
                .setText9("ü€").build();

        assertEquals("1", event.getText1().toStringUtf8());
        assertEquals("5", event.getText5().toStringUtf8());
        assertEquals("8", event.getText8().toStringUtf8());
        assertEquals("ü€", event.getText9().toStringUtf8());
        assertTrue(event.hasText6() && event.isInitialized());
    }

    @Test
    public void refusesToBuildWithoutARequiredField() {
        // Only text3 is left out; event() builds without text6, so text6 is not what stops this
        // build.
        EventInfoBuilder builder = EventInfo.newBuilder().setText1("a").setText2("b")
                .setText4("d").setText5("e").setText6("f");
        try {
            builder.build();
            fail("built without field 3");
        } catch (UninitializedMessageException expected) {
        }
        EventInfo partial = builder.buildPartial();
        assertFalse(partial.isInitialized());
        assertFalse(partial.hasText3());
        // The partial message keeps what was set, so text6 is still readable.
        assertEquals("f", partial.getText6().toStringUtf8());
    }

    @Test
    public void writesOnlyPresentFieldsInOrder() throws Exception {
        EventInfo event = event();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo and toByteArray must give the same bytes.
        event.writeTo(out);

        assertArrayEquals(WIRE, event.toByteArray());
        assertArrayEquals(WIRE, out.toByteArray());
        assertEquals(WIRE.length, event.getSerializedSize());
    }

    @Test
    public void readsBackAndKeepsUnknownFieldsAfterTheKnownOnes() throws Exception {
        // Field 15 as a varint (tag 120, value 1) comes first on the wire and goes last on output.
        byte[] in = new byte[WIRE.length + 2];
        // 120 is 15 << 3 with wire type 0.
        in[0] = 120;
        in[1] = 1;
        System.arraycopy(WIRE, 0, in, 2, WIRE.length);

        EventInfo event = EventInfo.parser.parseFrom(in);

        assertEquals("g", event.getText7().toStringUtf8());
        assertFalse(event.hasText6());
        byte[] expected = Arrays.copyOf(WIRE, WIRE.length + 2);
        expected[WIRE.length] = 120;
        expected[WIRE.length + 1] = 1;
        // Known fields come out first in field order and the unknown one last, so output order
        // differs from input order.
        assertArrayEquals(expected, event.toByteArray());
    }

    @Test
    public void refusesBytesThatLackARequiredFieldOrAreCutShort() {
        // The first array drops field 1's three bytes; the second ends right after tag 26 of field
        // 3, before its length.
        byte[][] bad = {Arrays.copyOfRange(WIRE, 3, WIRE.length), Arrays.copyOf(WIRE, 7)};
        for (byte[] bytes : bad) {
            try {
                EventInfo.parser.parseFrom(bytes);
                fail("parsed " + Arrays.toString(bytes));
            } catch (InvalidProtocolBufferException expected) {
            }
        }
    }

    @Test
    public void defaultInstancesAreEmpty() {
        EventInfo event = EventInfo.getDefaultInstance();
        assertEquals("", event.getText1().toStringUtf8());
        assertEquals("", event.getText9().toStringUtf8());
        assertEquals(0, event.getSerializedSize());
        // Neither default instance counts as complete, and each one encodes to zero bytes.
        assertFalse(event.isInitialized());

        EventBatch batch = EventBatch.getDefaultInstance();
        assertEquals("", batch.getText5().toStringUtf8());
        assertEquals(0, batch.getItemsCount());
        assertEquals(0, batch.getSerializedSize());
        assertFalse(batch.isInitialized());
    }
}
