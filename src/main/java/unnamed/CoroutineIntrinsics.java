/*
 * Gives Java code access to Kotlin's coroutine-suspended marker object.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

class CoroutineIntrinsics {

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

}
