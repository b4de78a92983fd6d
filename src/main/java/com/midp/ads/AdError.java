package com.midp.ads;

/**
 * Why a placement could not load or show an ad: the placement id, an error code and the message.
 */
public class AdError {
    /**
     * The codes this class names; code is stored as given and not checked against them.
     */
    public static final int NO_FILL = 1;
    public static final int NOT_ALLOWED = 2;
    public static final int NO_ACTIVITY = 3;

    private final int placementId;
    private final int code;
    private final String message;

    public AdError(int placementId, int code, String message) {
        this.placementId = placementId;
        this.code = code;
        this.message = message;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Log form, e.g. AdError{3,code=1,no fill}.
        return "AdError{" + placementId + ",code=" + code + "," + message + "}";
    }
}
