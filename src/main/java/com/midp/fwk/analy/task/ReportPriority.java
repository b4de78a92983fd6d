package com.midp.fwk.analy.task;

/**
 * How soon a queued event is uploaded: {@code now} at once, {@code common} with the next timed
 * upload, {@code lazy} only along with some later upload.
 */
public enum ReportPriority {
    /**
     * Declared order is common, now, lazy, so ordinal() does not follow urgency.
     */
    common, now, lazy
}
