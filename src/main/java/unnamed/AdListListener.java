/*
 * Callback that receives a list of AdItem results together with a localCache flag.
 */
package unnamed;

import java.util.ArrayList;

public interface AdListListener {
    public void onResult(ArrayList<AdItem> ads, boolean localCache);
}
