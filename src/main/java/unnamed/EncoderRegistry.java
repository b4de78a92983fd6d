/*
 * Registry of Glide encoders keyed by data class and searched in the order they were appended.
 * Both append and lookup are synchronized on the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<TypedEncoder<?>> encoders = new ArrayList();

    public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull com.bumptech.glide.load.Encoder<Z> encoder) {
        this.encoders.add(new TypedEncoder(dataClass, encoder));
    }

    @Nullable
    public synchronized <Z> com.bumptech.glide.load.Encoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = this.encoders.size();

        // The first match wins, so an encoder appended earlier for a supertype shadows a more
        // specific one appended later.
        for(int i = 0; i < size; ++i) {
            TypedEncoder encoder = this.encoders.get(i);
            if (encoder.handles(dataClass)) {
                return encoder.encoder;
            }
        }

        // Null means no registered class is the requested class or one of its supertypes.
        return null;
    }

    private static final class TypedEncoder<T> {
        private final Class<T> dataClass;
        final com.bumptech.glide.load.Encoder<T> encoder;

        TypedEncoder(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> dataClass) {
            // An entry registered for InputStream handles a FileInputStream request, but not the
            // reverse.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
