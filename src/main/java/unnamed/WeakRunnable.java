/*
 * Runnable that holds its callback through a WeakReference, so scheduling it does not keep the
 * callback reachable. run calls onRun with itself only if the callback still exists, and prints
 * any exception instead of throwing it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakRunnable implements Runnable{

    interface RunCallback{
        void onRun(WeakRunnable weakRunnable);
    }

    private WeakReference<RunCallback> target;

    public WeakRunnable(RunCallback callback){
        target = new WeakReference<>(callback);
    }

    @Override
    public void run() {
        try {
            if (target != null && target.get()!=null){
                target.get().onRun(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
