/*
 * Plain JUnit tests, with no Robolectric, for EncoderRegistry's lookup order and
 * ByteArrayResource's size and data. The encoders only serve as identities for assertSame; none is
 * ever asked to encode.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.Encoder;

import org.junit.Test;

/**
 * EncoderRegistry's lookup and ByteArrayResource's size.
 */
public class GlidePiecesTest {

    @Test
    public void registryReturnsTheFirstAssignableEncoder() {
        Encoder<Object> anything = (data, file, options) -> true;
        Encoder<CharSequence> text = (data, file, options) -> true;
        Encoder<String> string = (data, file, options) -> true;

        EncoderRegistry registry = new EncoderRegistry();
        registry.append(CharSequence.class, text);
        registry.append(Object.class, anything);
        registry.append(String.class, string);
        // The lookup returns the first registered type the requested class can be assigned to, in
        // append order. So String gets the CharSequence encoder even though a String encoder
        // exists, and Integer falls through to Object.
        assertSame(text, registry.getEncoder(String.class));
        assertSame(anything, registry.getEncoder(Integer.class));

        EncoderRegistry specific = new EncoderRegistry();
        specific.append(String.class, string);
        // The check runs one way only: a String encoder does not serve the supertype Object or the
        // unrelated StringBuilder.
        assertNull(specific.getEncoder(Object.class));
        assertNull(specific.getEncoder(StringBuilder.class));
    }

    @Test
    public void byteArrayResourceReportsItsSize() {
        byte[] data = {1, 2, 3, 4, 5};
        ByteArrayResource resource = new ByteArrayResource(data);
        assertEquals(5, resource.getSize());
        // recycle() leaves the array and its contents in place for get().
        resource.recycle();
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, resource.get());
        assertEquals(0, new ByteArrayResource(new byte[0]).getSize());
        try {
            new ByteArrayResource(null);
            throw new AssertionError("null data accepted");
        } catch (NullPointerException expected) {
            // Preconditions refuses a missing array.
        }
    }
}
