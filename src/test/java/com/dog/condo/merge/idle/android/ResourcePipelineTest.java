/*
 * Checks under Robolectric that the generated R class resolves app_name through the application's
 * resources to the expected text.
 */
package com.dog.condo.merge.idle.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void generatedRResolvesStringResource() {
        assertEquals("Dog Condo", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
