package unnamed;

import java.util.List;

/**
 * Hears the answer of an {@link AbRequest}: the raw answer text, or a failure reason with its code
 * ("1" no answer, "2" unreadable answer, "3" bad status, "4" invalid request; the receiver adds
 * its own parse codes).
 */
public interface AbRequestCallback {

    /**
     * data is the answer JSON as text; businessIds are the ids the request was sent with.
     */
    void onSuccess(String data, List<Integer> businessIds, boolean isTrigger);

    void onFailure(String reason, List<Integer> businessIds, boolean isTrigger, String code);
}
